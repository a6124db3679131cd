package com.jalmelix.radio.utils.CustomWidgets;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads each font from assets/fonts/ once and keeps it, so every view with the same font shares
 * one Typeface.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    /**
     * Returns null when the font cannot be loaded (for example a missing file); the null is kept
     * too, so a missing font is not looked up again.
     */
    public static Typeface get(String fontFileName, Context context) {
        if (!fontCache.containsKey(fontFileName)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fontCache.put(fontFileName, typeface);
        }
        return fontCache.get(fontFileName);
    }
}
