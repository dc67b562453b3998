// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter (gpuimage-library 1.x): a plain holder of its parameter, no shader.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {

    private final float mBrightness;

    public GPUImageBrightnessFilter(float brightness) {
        mBrightness = brightness;
    }
}
