// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter (gpuimage-library 1.x): a plain holder of its parameter, no shader.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {

    private final float mIntensity;

    public GPUImageSepiaFilter(float intensity) {
        mIntensity = intensity;
    }
}
