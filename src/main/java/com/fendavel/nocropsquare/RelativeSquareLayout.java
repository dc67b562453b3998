/*
 * Measures the layout as a normal RelativeLayout, then replaces its reported size with a square.
 * The side is the offered width in portrait or undefined orientation, and the offered height
 * otherwise. Children are measured by the superclass against the original specs, before the square
 * size is applied.
 */
package com.fendavel.nocropsquare;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RelativeSquareLayout extends RelativeLayout {
    public RelativeSquareLayout(Context context) {
        super(context);
    }

    public RelativeSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int orientation = getContext().getResources().getConfiguration().orientation;

        // Undefined orientation takes the width branch. For example, an offered width of 1080 px
        // gives a 1080 by 1080 layout.
        if (orientation == Configuration.ORIENTATION_PORTRAIT
                || orientation == Configuration.ORIENTATION_UNDEFINED) {
            // In portrait
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        } else {
            // In landscape
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), height);
        }
    }
}
