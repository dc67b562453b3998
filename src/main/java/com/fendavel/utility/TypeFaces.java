/*
 * Loads a typeface from the app's assets by file name once and keeps it in a static map, so every
 * later call with that name returns the same object.
 */
package com.fendavel.utility;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Typefaces from the assets root, each loaded once and then reused.
 */
public class TypeFaces {

    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    /**
     * Synchronized so two threads can't both load an uncached name; if createFromAsset throws,
     * nothing is put in the map.
     */
    public static synchronized Typeface getTypeFace(Context ctx, String name) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(ctx.getAssets(), name);
            cache.put(name, typeface);
        }
        return typeface;
    }
}
