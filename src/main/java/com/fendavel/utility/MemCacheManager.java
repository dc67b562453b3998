package com.fendavel.utility;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Hands bitmaps from one screen to the next under fixed keys ("bmp_editor", "bmp_thumb",
 * "bmp_single_edited"). A plain map, not a size-bounded cache: a hand-off bitmap must still be
 * there when the next screen reads it, however large it is.
 */
public class MemCacheManager {

    private static HashMap<String, Bitmap> cache;

    public static synchronized void initializeCache() {
        if (cache == null) {
            cache = new HashMap<String, Bitmap>();
        }
    }

    /** Replaces the value under key. */
    public static synchronized void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        initializeCache();
        cache.put(key, bitmap);
    }

    public static synchronized Bitmap getBitmapFromMemCache(String key) {
        initializeCache();
        return cache.get(key);
    }
}
