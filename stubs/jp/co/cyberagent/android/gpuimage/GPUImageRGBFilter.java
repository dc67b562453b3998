// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter (gpuimage-library 1.x): the parameters are not kept, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

/**
 * Scales the red, green and blue channels.
 */
public class GPUImageRGBFilter extends GPUImageFilter {

    public GPUImageRGBFilter(float red, float green, float blue) {
    }
}
