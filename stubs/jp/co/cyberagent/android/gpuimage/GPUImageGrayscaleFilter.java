// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter (gpuimage-library 1.x): no shader, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
