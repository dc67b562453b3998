// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter (gpuimage-library 1.x): a plain holder of its parameter, no shader.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {

    private final float mContrast;

    public GPUImageContrastFilter(float contrast) {
        mContrast = contrast;
    }
}
