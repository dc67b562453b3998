// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageColorMatrixFilter (gpuimage-library 1.x): the parameters are not kept, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

/**
 * Multiplies each pixel's RGBA by a 4x4 matrix, mixed with the original by intensity.
 */
public class GPUImageColorMatrixFilter extends GPUImageFilter {

    public GPUImageColorMatrixFilter(float intensity, float[] colorMatrix) {
    }
}
