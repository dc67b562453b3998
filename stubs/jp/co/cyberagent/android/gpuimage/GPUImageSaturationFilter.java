// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter (gpuimage-library 1.x): the parameter is not kept, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {

    public GPUImageSaturationFilter(float saturation) {
    }
}
