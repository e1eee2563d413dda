package com.km.ui.util;

import android.content.Context;

public class DensityUtil {

    /**
     * Density-independent pixels to pixels, rounded: 36dp at density 3.0 gives 108.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
