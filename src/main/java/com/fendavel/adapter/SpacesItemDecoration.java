package com.fendavel.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space between the items of a horizontal list, and verticalSpace above and below each item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int verticalSpace;

    public SpacesItemDecoration(int space, int verticalSpace) {
        this.space = space;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item but the first is pushed away from the one before it.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
        outRect.top = verticalSpace;
        outRect.bottom = verticalSpace;
    }
}
