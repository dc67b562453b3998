// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImage (gpuimage-library 1.x): no OpenGL ES here, so nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Ignores the filter set: getBitmapWithFilterApplied returns an unfiltered copy of the picture.
 */
public class GPUImage {

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
