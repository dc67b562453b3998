/*
 * Turns a decoded photo upright using the orientation recorded in its EXIF header. The one static
 * method reads the tag from the file at the given path, builds a Matrix for the recorded rotation
 * or mirror, and draws the bitmap through it into a new bitmap.
 */
package com.fendavel.bitmaphelper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapProcessing {

    /**
     * @return bitmap turned and/or mirrored as the EXIF orientation of the photo at path says;
     * the same bitmap for normal or undefined orientation, null for null
     */
    public static Bitmap modifyOrientation(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) {
            return null;
        }
        // A file without the tag reads as ORIENTATION_NORMAL, which no case matches, so it falls
        // to the default. An unreadable path throws IOException to the caller.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.postScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // postScale is applied after the rotation, so the order matters: this is a quarter
                // turn followed by a left-right mirror.
                matrix.postRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postRotate(270);
                matrix.postScale(-1, 1);
                break;
            default:
                return bitmap;
        }
        // For a quarter turn the result has width and height swapped. For example, a 4000x3000
        // bitmap with ROTATE_90 comes back as 3000x4000. The final true turns on filtering while
        // the pixels are resampled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
