// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter (gpuimage-library 1.x): a plain holder, no shader.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
