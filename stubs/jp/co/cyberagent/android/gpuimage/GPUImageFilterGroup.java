// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup (gpuimage-library 1.x): the filters are not kept, as nothing is rendered.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

/**
 * Applies its filters one after the other.
 */
public class GPUImageFilterGroup extends GPUImageFilter {

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
    }
}
