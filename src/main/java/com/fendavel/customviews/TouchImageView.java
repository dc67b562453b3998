package com.fendavel.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A collage cell: the photo is zoomed and panned by touch inside the content area (within the
 * padding), and a single tap goes to the OnClickListener. The fit mode is CENTER_CROP (default) or
 * CENTER_INSIDE; the drawing itself always uses a matrix. The user's zoom and pan are kept in
 * relative terms (zoom over the fit, image point at the content centre), so a refit after the
 * cell's size or padding changes keeps them.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 3f;

    private Bitmap mBitmap;
    private ScaleType mFit = ScaleType.CENTER_CROP;
    private final Matrix mMatrix = new Matrix();
    private final float[] mValues = new float[9];
    /** Content size the current matrix was built for; 0 before the first fit. */
    private int mPrevW, mPrevH;
    /** Saved relative state: zoom over the fit scale, and the image fraction at the centre. */
    private float mZoom = 1f, mCenterX = .5f, mCenterY = .5f;
    private GestureDetector mGestures;
    private ScaleGestureDetector mScaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScaleDetector.isInProgress()) return false;
                mMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override public boolean onScale(ScaleGestureDetector d) {
                        float base = baseScale(mPrevW, mPrevH);
                        float s = currentScale();
                        float to = Math.max(base, Math.min(s * d.getScaleFactor(), base * MAX_ZOOM));
                        mMatrix.postScale(to / s, to / s, d.getFocusX() - getPaddingLeft(),
                                d.getFocusY() - getPaddingTop());
                        applyMatrix();
                        return true;
                    }
                });
    }

    /** Sets the photo (may be null) and fits it afresh. */
    @Override public void setImageBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
        resetZoom();
    }

    /** The bitmap as given to setImageBitmap. */
    public Bitmap getImageBitmap() {
        return mBitmap;
    }

    /** Stores the fit mode (CENTER_CROP or CENTER_INSIDE) and refits; drawing stays MATRIX. */
    @Override public void setScaleType(ScaleType type) {
        mFit = type;
        fitImageToView();
    }

    public void resetZoom() {
        mZoom = 1f;
        mCenterX = mCenterY = .5f;
        fitImageToView();
    }

    /** Remembers the current zoom and pan relative to the content size they were made for. */
    public void savePreviousImageValues() {
        if (mBitmap == null || mPrevW == 0) return;
        mMatrix.getValues(mValues);
        float s = mValues[Matrix.MSCALE_X];
        mZoom = s / baseScale(mPrevW, mPrevH);
        mCenterX = (mPrevW / 2f - mValues[Matrix.MTRANS_X]) / s / mBitmap.getWidth();
        mCenterY = (mPrevH / 2f - mValues[Matrix.MTRANS_Y]) / s / mBitmap.getHeight();
    }

    /** Fits the image to the current content area, applying the saved relative zoom and pan. */
    public void fitImageToView() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mBitmap == null || w <= 0 || h <= 0) return;
        float s = baseScale(w, h) * mZoom;
        mMatrix.setScale(s, s);
        mMatrix.postTranslate(w / 2f - mCenterX * mBitmap.getWidth() * s,
                h / 2f - mCenterY * mBitmap.getHeight() * s);
        mPrevW = w;
        mPrevH = h;
        applyMatrix();
    }

    /** Sets the four margins of this cell's LinearLayout.LayoutParams. */
    public void setMargin(int margin) {
        ((LinearLayout.LayoutParams) getLayoutParams()).setMargins(margin, margin, margin, margin);
        requestLayout();
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        savePreviousImageValues();
        fitImageToView();
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (mBitmap == null || mPrevW == 0) return super.onTouchEvent(e);
        mScaleDetector.onTouchEvent(e);
        mGestures.onTouchEvent(e);
        return true;
    }

    private float baseScale(int w, int h) {
        float sx = w / (float) mBitmap.getWidth(), sy = h / (float) mBitmap.getHeight();
        return mFit == ScaleType.CENTER_INSIDE ? Math.min(sx, sy) : Math.max(sx, sy);
    }

    private float currentScale() {
        mMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /** Keeps the image over the content area (centred on an axis where it is smaller). */
    private void applyMatrix() {
        mMatrix.getValues(mValues);
        float s = mValues[Matrix.MSCALE_X];
        mMatrix.postTranslate(fix(mValues[Matrix.MTRANS_X], mBitmap.getWidth() * s, mPrevW),
                fix(mValues[Matrix.MTRANS_Y], mBitmap.getHeight() * s, mPrevH));
        setImageMatrix(mMatrix);
    }

    private static float fix(float trans, float size, float view) {
        if (size <= view) return (view - size) / 2f - trans;
        return Math.max(view - size, Math.min(trans, 0)) - trans;
    }
}
