package com.fendavel.stickerhelper;

import android.view.MotionEvent;
import android.view.View;

/** Drags the given view with the finger, kept within its parent. */
public class OnDragTouchListener implements View.OnTouchListener {
    private final View mView;
    private float mDx, mDy;

    public OnDragTouchListener(View view) {
        mView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Raw coordinates, since the view moves under the finger.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDx = mView.getX() - e.getRawX();
            mDy = mView.getY() - e.getRawY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View parent = (View) mView.getParent();
            mView.setX(Math.max(0, Math.min(e.getRawX() + mDx, parent.getWidth() - mView.getWidth())));
            mView.setY(Math.max(0, Math.min(e.getRawY() + mDy, parent.getHeight() - mView.getHeight())));
        }
        return true;
    }
}
