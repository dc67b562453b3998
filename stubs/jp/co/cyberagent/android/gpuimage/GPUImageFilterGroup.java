// Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup (gpuimage-library 1.x): a plain holder of its filters.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

/**
 * Applies its filters one after the other.
 */
public class GPUImageFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> mFilters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        mFilters = filters;
    }
}
