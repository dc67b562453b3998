// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter (gpuimage-library 1.x): the parameters are not kept, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

/**
 * Darkens towards vignetteColor from vignetteStart to vignetteEnd (distances from the center).
 */
public class GPUImageVignetteFilter extends GPUImageFilter {

    public GPUImageVignetteFilter(PointF vignetteCenter, float[] vignetteColor, float vignetteStart, float vignetteEnd) {
    }
}
