package com.fendavel.zoomimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view showing its bitmap through two matrices: the base one fits the bitmap to the view
 * (shrinking it only if it is bigger), and the user one holds the zoom (relative to that fit) and
 * pan. The image is kept centred where it is smaller than the view and edge to edge where it is
 * bigger.
 */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType { FIT_IF_BIGGER }

    private Bitmap mBitmap;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mUserMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private float mMinZoom = 1f, mMaxZoom = 4f;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** FIT_IF_BIGGER, the one type the app uses, is how the view always fits. */
    public void setDisplayType(DisplayType type) {
    }

    /**
     * Shows the bitmap (may be null) with matrix as the initial user transform (null for none).
     * Zoom limits are relative to the fitted size; -1 picks 1 and 4. The fit waits for a size.
     */
    public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minZoom, float maxZoom) {
        mBitmap = bitmap;
        super.setImageBitmap(bitmap);
        mUserMatrix.set(matrix);
        mMinZoom = minZoom == -1 ? 1f : minZoom;
        mMaxZoom = maxZoom == -1 ? 4f : maxZoom;
        fit();
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** The user zoom, 1 being the fitted size. */
    protected float getScale() {
        mUserMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    protected void zoomTo(float scale, float focusX, float focusY) {
        float f = Math.max(mMinZoom, Math.min(scale, mMaxZoom)) / getScale();
        mUserMatrix.postScale(f, f, focusX, focusY);
        apply();
    }

    protected void panBy(float dx, float dy) {
        mUserMatrix.postTranslate(dx, dy);
        apply();
    }

    private void fit() {
        if (mBitmap == null || getWidth() == 0) return;
        float bw = mBitmap.getWidth(), bh = mBitmap.getHeight();
        float s = Math.min(1f, Math.min(getWidth() / bw, getHeight() / bh));
        mBaseMatrix.setScale(s, s);
        mBaseMatrix.postTranslate((getWidth() - bw * s) / 2, (getHeight() - bh * s) / 2);
        apply();
    }

    private void apply() {
        if (mBitmap == null || getWidth() == 0) return;
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mUserMatrix);
        RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mDisplayMatrix.mapRect(r);
        mUserMatrix.postTranslate(fix(r.left, r.right, getWidth()), fix(r.top, r.bottom, getHeight()));
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mUserMatrix);
        setImageMatrix(mDisplayMatrix);
    }

    /** Shift that centres a span smaller than the view, or closes a gap at an edge. */
    private static float fix(float start, float end, float size) {
        if (end - start < size) return (size - end - start) / 2;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }
}
