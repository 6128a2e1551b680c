/*
 * Loads typefaces from the app's "fonts/" assets and keeps each in a static map keyed by file
 * name, so each file is read from assets once and later lookups reuse the same Typeface.
 */
package com.allelia.stmaryssharjah.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fileName, Context context) {
        Typeface typeface = fontCache.get(fileName);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
            } catch (Exception e) {
                // A failed load returns null and stores nothing, so the next call for the same
                // name tries the asset again.
                return null;
            }
            fontCache.put(fileName, typeface);
        }

        return typeface;
    }
}
