// Stand-in for MagicViews' FontUtils: loads typefaces from the app's assets by file name
// (at the assets root, or else under assets/fonts/) and caches them.
package com.ivankocijan.magicviews.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class FontUtils {

    private static final String TAG = "FontUtils";

    /**
     * A name whose file is missing maps to null, so it is looked up only once.
     */
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontUtils() {
    }

    /**
     * Gives textView the font in the asset fontName. A missing font leaves its typeface as it is.
     */
    public static void setTypeface(Context context, String fontName, TextView textView) {
        Typeface typeface = getTypeface(context, fontName);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /**
     * Returns null when no asset of that name exists.
     */
    private static synchronized Typeface getTypeface(Context context, String fontName) {
        if (CACHE.containsKey(fontName)) {
            return CACHE.get(fontName);
        }
        Typeface typeface = load(context, fontName);
        if (typeface == null) {
            typeface = load(context, "fonts/" + fontName);
        }
        if (typeface == null) {
            Log.w(TAG, "Font asset not found: " + fontName);
        }
        CACHE.put(fontName, typeface);
        return typeface;
    }

    private static Typeface load(Context context, String path) {
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
