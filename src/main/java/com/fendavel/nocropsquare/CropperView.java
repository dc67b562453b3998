package com.fendavel.nocropsquare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The square editor's photo, shown whole ("no crop") and zoomed/panned by touch. Its matrix is
 * built from persistent view state: the orientation (rotations and flips, which survive
 * replaceBitmap because the editor rebuilds the processed bitmap from the unrotated source), the
 * zoom relative to the fit scale and the pan of the image centre from the view centre.
 */
public class CropperView extends ImageView {
    private Bitmap mBitmap;
    private final Matrix mOrient = new Matrix();
    private final Matrix mMatrix = new Matrix();
    /** 1 = whole image fitted in the view. */
    private float mZoom = 1f;
    private float mPanX, mPanY;
    /** Largest image scale (view px per bitmap px) the pinch may reach; 0 until set. */
    private float mMaxZoom;
    private float mLastX, mLastY;
    private ScaleGestureDetector mScaleDetector;

    public CropperView(Context context) {
        super(context);
        init();
    }

    public CropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override public boolean onScale(ScaleGestureDetector d) {
                        zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                        return true;
                    }
                });
    }

    /** Shows a new photo fitted to the centre, with no rotation or flip. */
    @Override public void setImageBitmap(Bitmap bm) {
        mOrient.reset();
        mZoom = 1f;
        mPanX = mPanY = 0;
        replaceBitmap(bm);
    }

    /** Swaps in another version of the photo, keeping orientation, relative zoom and pan. */
    public void replaceBitmap(Bitmap bm) {
        mBitmap = bm;
        super.setImageBitmap(bm);
        applyMatrix();
    }

    public void setMaxZoom(float zoom) {
        mMaxZoom = zoom;
    }

    /** Fills the square with the image, centred. */
    public void cropToCenter() {
        if (mBitmap == null) return;
        RectF r = oriented();
        mZoom = Math.max(getWidth() / r.width(), getHeight() / r.height()) / fitScale(r);
        mPanX = mPanY = 0;
        applyMatrix();
    }

    /** Shows the whole image inside the square, centred. */
    public void fitToCenter() {
        mZoom = 1f;
        mPanX = mPanY = 0;
        applyMatrix();
    }

    public void rotateBitmap(int degrees) {
        mOrient.postRotate(degrees);
        applyMatrix();
    }

    /** mode is "ORIENTATION_FLIP_HORIZONTAL" or "ORIENTATION_FLIP_VERTICAL". */
    public void flipBitmap(String mode) {
        boolean h = "ORIENTATION_FLIP_HORIZONTAL".equals(mode);
        mOrient.postScale(h ? -1 : 1, h ? 1 : -1);
        applyMatrix();
    }

    /** The filter stays on the view, so it applies to every later bitmap too. */
    public void setAdjustmentFilter(ColorFilter filter) {
        setColorFilter(filter);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        mScaleDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                // Carry on dragging with the finger that stays down.
                int i = e.getActionIndex() == 0 ? 1 : 0;
                mLastX = e.getX(i);
                mLastY = e.getY(i);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    mPanX += e.getX() - mLastX;
                    mPanY += e.getY() - mLastY;
                    applyMatrix();
                }
                break;
        }
        mLastX = e.getX();
        mLastY = e.getY();
        return true;
    }

    /** Zooms about the focus point, between the fit and max(setMaxZoom, the crop scale). */
    private void zoomBy(float factor, float fx, float fy) {
        if (mBitmap == null) return;
        RectF r = oriented();
        float fit = fitScale(r);
        float max = Math.max(mMaxZoom, Math.max(getWidth() / r.width(), getHeight() / r.height()));
        float zoom = Math.max(1f, Math.min(mZoom * factor, max / fit));
        fx -= getWidth() / 2f;
        fy -= getHeight() / 2f;
        mPanX = fx + (mPanX - fx) * zoom / mZoom;
        mPanY = fy + (mPanY - fy) * zoom / mZoom;
        mZoom = zoom;
        applyMatrix();
    }

    private RectF oriented() {
        RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mOrient.mapRect(r);
        return r;
    }

    private float fitScale(RectF r) {
        return Math.min(getWidth() / r.width(), getHeight() / r.height());
    }

    private void applyMatrix() {
        if (mBitmap == null || getWidth() == 0) return;
        // The image centre stays inside the view.
        mPanX = Math.max(-getWidth() / 2f, Math.min(mPanX, getWidth() / 2f));
        mPanY = Math.max(-getHeight() / 2f, Math.min(mPanY, getHeight() / 2f));
        float s = fitScale(oriented()) * mZoom;
        mMatrix.setTranslate(-mBitmap.getWidth() / 2f, -mBitmap.getHeight() / 2f);
        mMatrix.postConcat(mOrient);
        mMatrix.postScale(s, s);
        mMatrix.postTranslate(getWidth() / 2f + mPanX, getHeight() / 2f + mPanY);
        setImageMatrix(mMatrix);
    }
}
