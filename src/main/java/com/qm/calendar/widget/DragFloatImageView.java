/*
 * An image view that follows the finger when dragged and then slides horizontally to the nearer
 * side margin on release. All handling is in dispatchTouchEvent: ACTION_DOWN records the start
 * point, ACTION_MOVE shifts the view once travel passes the touch slop and clamps it inside the
 * margins, and ACTION_UP or ACTION_CANCEL animates the snap.
 */
package com.qm.calendar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.km.ui.e.b_2;
import com.km.ui.e.d_2;
import com.km.ui.imageview.KMImageView;

public class DragFloatImageView extends KMImageView {

    private int scaledTouchSlop;
    private int statusHeight;
    private int screenWidth;
    private int screenHeight;
    private int lastX;
    private int lastY;
    private int startX;
    private int startY;
    /**
     * Stays true from the first move past the slop until the next ACTION_DOWN, so a release snaps
     * the view and the gesture is consumed.
     */
    private boolean isDrag;
    private int screenWidthHalf;
    private int marginX;
    private int marginY;

    public DragFloatImageView(Context context) {
        this(context, null);
    }

    public DragFloatImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = b_2.a(getContext());
        screenWidthHalf = screenWidth / 2;
        screenHeight = b_2.b(getContext());
        statusHeight = d_2.a(context);
        scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginX = b_2.b(context, 16.0F);
        marginY = b_2.b(context, 60.0F);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Screen coordinates keep the deltas steady while setX and setY move the view under the
        // finger.
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    // Compares the view's centre with half of screenWidth to choose the side.
                    if (getX() + getWidth() / 2 >= screenWidthHalf) {
                        // With screenWidth 1080, marginX 48 and width 150, the view ends at x 882,
                        // so its right edge sits 48 pixels from the screen edge.
                        animate().setDuration(300).x(screenWidth - marginX - getWidth()).start();
                    } else {
                        animate().setDuration(300).x(marginX).start();
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                lastX = rawX;
                lastY = rawY;
                startX = rawX;
                startY = rawY;
                isDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dX = rawX - lastX;
                int dY = rawY - lastY;
                // Slop is measured from the down point, so moves made before it is exceeded are
                // never applied to the view.
                if (Math.abs(rawX - startX) > scaledTouchSlop || Math.abs(rawY - startY) > scaledTouchSlop) {
                    isDrag = true;

                    float x = getX() + dX;
                    float y = getY() + dY;

                    x = Math.max(x, marginX);
                    x = Math.min(x, screenWidth - marginX - getWidth());

                    // The top limit adds statusHeight so the view stays below the status bar.
                    y = Math.max(y, marginY + statusHeight);
                    y = Math.min(y, screenHeight - marginY - getHeight());

                    setX(x);
                    setY(y);
                }
                lastX = rawX;
                lastY = rawY;
                break;
        }
        // Once dragging, events no longer reach super, so the view's own touch handling, such as a
        // click on release, does not run.
        return isDrag || super.dispatchTouchEvent(event);
    }
}
