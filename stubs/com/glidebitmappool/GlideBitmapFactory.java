// Stand-in for com.glidebitmappool.GlideBitmapFactory (glide-bitmap-pool library): plain BitmapFactory decoding.
package com.glidebitmappool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files. Both methods return null when the file can't be decoded.
 */
public class GlideBitmapFactory {

    public static Bitmap decodeFile(String pathName) {
        return BitmapFactory.decodeFile(pathName);
    }

    /**
     * Samples the picture down by powers of two while both sides stay at least reqWidth x reqHeight.
     */
    public static Bitmap decodeFile(String pathName, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }
}
