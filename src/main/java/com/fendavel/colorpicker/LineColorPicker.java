package com.fendavel.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal line of equal colour segments. The colour under a tap or drag is selected, drawn
 * at full height (the others are drawn in a narrower band) and reported to the listener: on every
 * touch-down, and whenever a drag moves onto another colour.
 */
public class LineColorPicker extends View {
    private int[] mColors = new int[0];
    private int mSelected;
    private OnColorChangedListener mListener;
    private final Paint mPaint = new Paint();

    public LineColorPicker(Context context) {
        super(context);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        mColors = colors;
        invalidate();
    }

    /** Marks the colour as selected, without telling the listener. */
    public void setSelectedColor(int color) {
        mSelected = color;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        mListener = listener;
    }

    @Override protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) mColors.length;
        float inset = getHeight() / 5f;
        for (int i = 0; i < mColors.length; i++) {
            mPaint.setColor(mColors[i]);
            float in = mColors[i] == mSelected ? 0 : inset;
            canvas.drawRect(i * w, in, (i + 1) * w, getHeight() - in, mPaint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (mColors.length == 0) return false;
        int i = (int) (e.getX() * mColors.length / getWidth());
        int color = mColors[Math.max(0, Math.min(i, mColors.length - 1))];
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN || color != mSelected) {
            mSelected = color;
            invalidate();
            if (mListener != null) mListener.onColorChanged(color);
        }
        return true;
    }
}
