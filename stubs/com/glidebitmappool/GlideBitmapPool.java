// Stand-in for com.glidebitmappool.GlideBitmapPool (glide-bitmap-pool library): keeps no pool.
package com.glidebitmappool;

public class GlideBitmapPool {

    /**
     * Nothing is pooled: GlideBitmapFactory decodes every file into a new bitmap.
     */
    public static void initialize(int maxSize) {
    }
}
