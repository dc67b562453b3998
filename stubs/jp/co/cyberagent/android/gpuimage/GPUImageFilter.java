// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageFilter (gpuimage-library 1.x): no shader, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

/**
 * The filter that leaves the picture as it is; the base of every filter.
 */
public class GPUImageFilter {
}
