// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter (gpuimage-library 1.x): a plain holder of its parameter, no shader.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {

    private final float mSaturation;

    public GPUImageSaturationFilter(float saturation) {
        mSaturation = saturation;
    }
}
