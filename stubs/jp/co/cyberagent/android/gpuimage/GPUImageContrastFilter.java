// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter (gpuimage-library 1.x): the parameter is not kept, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {

    public GPUImageContrastFilter(float contrast) {
    }
}
