package com.fendavel.stickerhelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A view the size of its parent holding one sticker bitmap. While focused (setFocusable(true)) it
 * shows a border, a delete handle on the top-left corner and a scale/rotate handle on the
 * bottom-right one, and the body can be dragged. Unfocused it draws the sticker plain and lets
 * every touch through, as it does for touches outside the sticker.
 */
public class StickerView extends View {

    public interface OnStickerDeleteListener {
        void onDelete(StickerView view);
    }

    private static final int NONE = 0, DRAG = 1, TRANSFORM = 2, DELETE = 3;

    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    private final Matrix mStartMatrix = new Matrix();
    private boolean mPlaced;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private OnStickerDeleteListener mListener;
    private int mMode;
    private float mLastX, mLastY, mCx, mCy, mStartDist, mStartAngle;

    public StickerView(Context context) {
        super(context);
        mRadius = 12 * getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mRadius / 6);
        mLinePaint.setColor(Color.WHITE);
        // A new sticker is the selected one; the callers unfocus the others before adding it.
        setFocusable(true);
    }

    /** Sets the sticker image (may be null), placed centred once the view has a size. */
    public void setWaterMark(Bitmap bitmap) {
        mBitmap = bitmap;
        mPlaced = false;
        place();
        invalidate();
    }

    public void setOnStickerDeleteListener(OnStickerDeleteListener listener) {
        mListener = listener;
    }

    /** Focused shows the border and handles and allows editing. */
    @Override public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        invalidate();
    }

    /**
     * Bounding box of the transformed sticker in this view's coordinates, grown by the handle
     * radius so the corner handles count as inside; empty without a bitmap.
     */
    public Rect getContentRect() {
        Rect out = new Rect();
        if (mBitmap == null) return out;
        RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(r);
        r.inset(-mRadius, -mRadius);
        r.roundOut(out);
        return out;
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place();
    }

    /** Centres the sticker with its longer side at half the view's shorter side. */
    private void place() {
        if (mBitmap == null || mPlaced || getWidth() == 0) return;
        float s = Math.min(getWidth(), getHeight()) / 2f / Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.setScale(s, s);
        mMatrix.postTranslate((getWidth() - mBitmap.getWidth() * s) / 2,
                (getHeight() - mBitmap.getHeight() * s) / 2);
        mPlaced = true;
    }

    /** The four corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = mBitmap.getWidth(), h = mBitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        mMatrix.mapPoints(p);
        return p;
    }

    @Override protected void onDraw(Canvas canvas) {
        if (mBitmap == null) return;
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        if (!isFocusable()) return;
        float[] p = corners();
        Path border = new Path();
        border.moveTo(p[0], p[1]);
        for (int i = 2; i < 8; i += 2) border.lineTo(p[i], p[i + 1]);
        border.close();
        canvas.drawPath(border, mLinePaint);
        // Delete handle: a red disc with a white cross.
        mFillPaint.setColor(Color.RED);
        canvas.drawCircle(p[0], p[1], mRadius, mFillPaint);
        float d = mRadius / 2;
        canvas.drawLine(p[0] - d, p[1] - d, p[0] + d, p[1] + d, mLinePaint);
        canvas.drawLine(p[0] - d, p[1] + d, p[0] + d, p[1] - d, mLinePaint);
        // Scale/rotate handle: a blue disc with a white ring.
        mFillPaint.setColor(Color.BLUE);
        canvas.drawCircle(p[4], p[5], mRadius, mFillPaint);
        canvas.drawCircle(p[4], p[5], d, mLinePaint);
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (!isFocusable() || mBitmap == null) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = corners();
                if (Math.hypot(x - p[0], y - p[1]) <= mRadius) {
                    mMode = DELETE;
                } else if (Math.hypot(x - p[4], y - p[5]) <= mRadius) {
                    mMode = TRANSFORM;
                    mCx = (p[0] + p[4]) / 2;
                    mCy = (p[1] + p[5]) / 2;
                    mStartDist = (float) Math.hypot(x - mCx, y - mCy);
                    mStartAngle = angle(x, y);
                    mStartMatrix.set(mMatrix);
                } else if (inside(x, y)) {
                    mMode = DRAG;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mMode == DRAG) {
                    mMatrix.postTranslate(x - mLastX, y - mLastY);
                } else if (mMode == TRANSFORM) {
                    float s = (float) Math.hypot(x - mCx, y - mCy) / mStartDist;
                    mMatrix.set(mStartMatrix);
                    mMatrix.postScale(s, s, mCx, mCy);
                    mMatrix.postRotate(angle(x, y) - mStartAngle, mCx, mCy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (mMode == DELETE) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) parent.removeView(this);
                    if (mListener != null) mListener.onDelete(this);
                }
                mMode = NONE;
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }

    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - mCy, x - mCx));
    }

    /** Whether the point lies on the (transformed) sticker itself. */
    private boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        float[] q = {x, y};
        inverse.mapPoints(q);
        return q[0] >= 0 && q[1] >= 0 && q[0] <= mBitmap.getWidth() && q[1] <= mBitmap.getHeight();
    }
}
