// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageFilter (gpuimage-library 1.x): a plain holder, no shader.
package jp.co.cyberagent.android.gpuimage;

/**
 * The filter that leaves the picture as it is; the base of every filter.
 */
public class GPUImageFilter {
}
