/*
 * Turns touches into calls on the base view's zoomTo and panBy. A ScaleGestureDetector drives
 * pinch zoom around the fingers' focus, and a GestureDetector handles double taps and one-finger
 * drags. Every event goes to both detectors, the scale one first, and drags are ignored while a
 * pinch is in progress.
 */
package com.fendavel.zoomimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** The zoomable photo: pinch zoom, double-tap zoom (in, or back to the fit) and drag. */
public class ImageViewTouch extends ImageViewTouchBase {
    private final GestureDetector mGestures;
    private final ScaleGestureDetector mScaleDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDoubleTap(MotionEvent e) {
                // A user zoom above 1.01 snaps back to 1, the fitted size, and anything else zooms
                // to 3 around the tap, so a zoom left a hair above 1 by pinching still counts as
                // fitted.
                zoomTo(getScale() > 1.01f ? 1f : 3f, e.getX(), e.getY());
                return true;
            }

            @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScaleDetector.isInProgress()) return false;
                // The scroll distances run from the current point back to the previous one, so
                // they are negated before panning.
                panBy(-dx, -dy);
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override public boolean onScale(ScaleGestureDetector d) {
                        zoomTo(getScale() * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                        return true;
                    }
                });
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        mScaleDetector.onTouchEvent(e);
        mGestures.onTouchEvent(e);
        // Returning true after ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true;
    }
}
