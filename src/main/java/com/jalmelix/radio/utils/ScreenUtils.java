package com.jalmelix.radio.utils;

import android.content.Context;

/**
 * Screen sizes in pixels, for sizing dialog windows.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * percent of value, rounded down: percentOfScreen(2000, 80) is 1600.
     */
    public static int percentOfScreen(int value, int percent) {
        return value * percent / 100;
    }
}
