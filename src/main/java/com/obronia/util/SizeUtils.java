package com.obronia.util;

import android.content.Context;

public class SizeUtils {

    /**
     * dp to px with the context's display density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds: 10dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dpValue * density + 0.5f);
    }
}
