package com.fendavel.filterhelper;

import com.fendavel.filterhelper.GPUImageFilterTools.FilterType;

/**
 * One entry of the filter bar: the filter type it applies. Its label and strength are not kept,
 * as nothing reads them.
 */
public class FilterEffect {

    private final FilterType type;

    public FilterEffect(String name, FilterType type, int degree) {
        this.type = type;
    }

    public FilterType getType() {
        return type;
    }
}
