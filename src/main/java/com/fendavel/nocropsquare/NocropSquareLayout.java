package com.fendavel.nocropsquare;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The square editing area the editors capture to save (drawing cache). Sized like
 * RelativeSquareLayout, but measured with an exact square spec so the children lay out in the
 * square.
 */
public class NocropSquareLayout extends RelativeLayout {
    public NocropSquareLayout(Context context) {
        super(context);
    }

    public NocropSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Portrait (or undefined) follows the offered width, landscape the offered height.
        int size = orientation == Configuration.ORIENTATION_PORTRAIT
                || orientation == Configuration.ORIENTATION_UNDEFINED
                ? MeasureSpec.getSize(widthMeasureSpec) : MeasureSpec.getSize(heightMeasureSpec);
        int square = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(square, square);
    }
}
