// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter (gpuimage-library 1.x): the parameter is not kept, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {

    public GPUImageBrightnessFilter(float brightness) {
    }
}
