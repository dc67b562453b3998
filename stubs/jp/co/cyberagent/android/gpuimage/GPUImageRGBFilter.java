// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter (gpuimage-library 1.x): a plain holder of its parameters, no shader.
package jp.co.cyberagent.android.gpuimage;

/**
 * Scales the red, green and blue channels.
 */
public class GPUImageRGBFilter extends GPUImageFilter {

    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public GPUImageRGBFilter(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }
}
