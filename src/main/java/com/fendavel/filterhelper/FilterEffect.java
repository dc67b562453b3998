package com.fendavel.filterhelper;

import com.fendavel.filterhelper.GPUImageFilterTools.FilterType;

/**
 * One entry of the filter bar: its label, the filter type it applies and a strength.
 */
public class FilterEffect {

    private final String name;
    private final FilterType type;
    private final int degree;

    public FilterEffect(String name, FilterType type, int degree) {
        this.name = name;
        this.type = type;
        this.degree = degree;
    }

    public FilterType getType() {
        return type;
    }
}
