// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter (gpuimage-library 1.x): a plain holder of its parameters, no shader.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

/**
 * Darkens towards vignetteColor from vignetteStart to vignetteEnd (distances from the center).
 */
public class GPUImageVignetteFilter extends GPUImageFilter {

    private final PointF mVignetteCenter;
    private final float[] mVignetteColor;
    private final float mVignetteStart;
    private final float mVignetteEnd;

    public GPUImageVignetteFilter(PointF vignetteCenter, float[] vignetteColor, float vignetteStart, float vignetteEnd) {
        mVignetteCenter = vignetteCenter;
        mVignetteColor = vignetteColor;
        mVignetteStart = vignetteStart;
        mVignetteEnd = vignetteEnd;
    }
}
