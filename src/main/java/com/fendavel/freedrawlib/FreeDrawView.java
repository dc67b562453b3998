package com.fendavel.freedrawlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws strokes with the finger in the current colour, width and alpha (later changes affect only
 * later strokes). Finished strokes form the undo history; a new stroke clears the redo history.
 * When disabled it neither draws nor takes touches.
 */
public class FreeDrawView extends View {
    /** A stroke with the paint it was drawn with. */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = new Paint(paint);
        }
    }

    private final ArrayList<Stroke> mStrokes = new ArrayList<>();
    private final ArrayList<Stroke> mRedo = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stroke mCurrent;
    private PathDrawnListener mDrawnListener;
    private PathRedoUndoCountChangeListener mCountListener;

    public FreeDrawView(Context context) {
        this(context, null);
    }

    public FreeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.BLACK);
        setPaintWidthDp(4);
    }

    /** Sets the colour, keeping the chosen alpha. */
    public void setPaintColor(int color) {
        int alpha = mPaint.getAlpha();
        mPaint.setColor(color);
        mPaint.setAlpha(alpha);
    }

    public void setPaintWidthDp(float dp) {
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    /** Stroke width in px. */
    public float getPaintWidth() {
        return mPaint.getStrokeWidth();
    }

    public void setPaintAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public int getPaintAlpha() {
        return mPaint.getAlpha();
    }

    public void setOnPathDrawnListener(PathDrawnListener listener) {
        mDrawnListener = listener;
    }

    public void setPathRedoUndoCountChangeListener(PathRedoUndoCountChangeListener listener) {
        mCountListener = listener;
    }

    public void undoLast() {
        if (mStrokes.isEmpty()) return;
        mRedo.add(mStrokes.remove(mStrokes.size() - 1));
        changed(true);
    }

    public void redoLast() {
        if (mRedo.isEmpty()) return;
        mStrokes.add(mRedo.remove(mRedo.size() - 1));
        changed(true);
    }

    /** Undoes every stroke; redo brings them back one by one in the order they were drawn. */
    public void undoAll() {
        if (mStrokes.isEmpty()) return;
        for (int i = mStrokes.size() - 1; i >= 0; i--) mRedo.add(mStrokes.get(i));
        mStrokes.clear();
        changed(true);
    }

    /** Reports the undo count, and the redo count too when it changed. */
    private void changed(boolean redo) {
        invalidate();
        if (mCountListener == null) return;
        mCountListener.onUndoCountChanged(mStrokes.size());
        if (redo) mCountListener.onRedoCountChanged(mRedo.size());
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Stroke(mPaint);
                mCurrent.path.moveTo(x, y);
                if (mDrawnListener != null) mDrawnListener.onPathStart();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) mCurrent.path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrent == null) break;
                mCurrent.path.lineTo(x, y);
                mStrokes.add(mCurrent);
                mCurrent = null;
                boolean hadRedo = !mRedo.isEmpty();
                mRedo.clear();
                changed(hadRedo);
                if (mDrawnListener != null) mDrawnListener.onNewPathDrawn();
                break;
            case MotionEvent.ACTION_CANCEL:
                mCurrent = null;
                break;
        }
        invalidate();
        return true;
    }

    @Override protected void onDraw(Canvas canvas) {
        for (Stroke s : mStrokes) canvas.drawPath(s.path, s.paint);
        if (mCurrent != null) canvas.drawPath(mCurrent.path, mCurrent.paint);
    }
}
