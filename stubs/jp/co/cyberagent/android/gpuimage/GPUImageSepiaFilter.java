// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter (gpuimage-library 1.x): the parameter is not kept, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSepiaFilter extends GPUImageFilter {

    public GPUImageSepiaFilter(float intensity) {
    }
}
