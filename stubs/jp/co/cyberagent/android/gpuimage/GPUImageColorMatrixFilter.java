// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter (gpuimage-library 1.x): a plain holder of its parameters, no shader.
package jp.co.cyberagent.android.gpuimage;

/**
 * Multiplies each pixel's RGBA by a 4x4 matrix, mixed with the original by intensity.
 */
public class GPUImageColorMatrixFilter extends GPUImageFilter {

    private final float mIntensity;
    private final float[] mColorMatrix;

    public GPUImageColorMatrixFilter(float intensity, float[] colorMatrix) {
        mIntensity = intensity;
        mColorMatrix = colorMatrix;
    }
}
