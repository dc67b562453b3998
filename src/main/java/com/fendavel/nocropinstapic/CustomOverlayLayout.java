package com.fendavel.nocropinstapic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The shape editor's overlay: its children are masked with a shape drawable. Mode 6 (DST_OUT)
 * cuts the shape out of them, mode 5 (DST_IN) keeps only the shape. The mask is drawn in
 * dispatchDraw, so it also shows in a drawing-cache capture. It takes no touches.
 */
public class CustomOverlayLayout extends FrameLayout {
    /** The shape rendered at the view's size; null until there is a size and a shape. */
    public Bitmap mFinalMask;
    /** The shape drawable; callers null both fields before init to rebuild them. */
    public Drawable mDrawableMask;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CustomOverlayLayout(Context context) {
        super(context);
    }

    public CustomOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** drawableId 0 gives no mask; mode 5 keeps the shape, any other (6) cuts it out. */
    public void init(int drawableId, int mode) {
        if (mDrawableMask == null && drawableId != 0) {
            mDrawableMask = ContextCompat.getDrawable(getContext(), drawableId);
        }
        mPaint.setXfermode(new PorterDuffXfermode(mode == 5 ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.DST_OUT));
        if (mFinalMask == null) mFinalMask = makeMask(getWidth(), getHeight());
        invalidate();
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mFinalMask = makeMask(w, h);
    }

    private Bitmap makeMask(int w, int h) {
        if (mDrawableMask == null || w <= 0 || h <= 0) return null;
        Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mDrawableMask.setBounds(0, 0, w, h);
        mDrawableMask.draw(new Canvas(mask));
        return mask;
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        if (mFinalMask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Children go into a layer that the mask then cuts.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(mFinalMask, 0, 0, mPaint);
        canvas.restoreToCount(count);
    }
}
