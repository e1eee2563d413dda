/*
 * Walks a view tree depth first and collects each NumberPicker in child order. It does not search
 * inside a picker, so a picker nested in another picker is not returned.
 */
package com.qm.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** Finds the number wheels a screen shows, in layout order. */
public final class Wheels {
    private Wheels() {
    }

    public static List<NumberPicker> in(View view) {
        return collect(view, new ArrayList<>());
    }

    /**
     * Adds to the list it was given and returns that same list, so the whole recursion fills a
     * single result.
     */
    private static List<NumberPicker> collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
