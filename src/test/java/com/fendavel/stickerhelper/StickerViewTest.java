/*
 * Exercises StickerView inside a 200x200 FrameLayout. Its 100x100 watermark is placed at 50..150
 * once the parent is sized. The tests dispatch synthetic touches to check pass-through, dragging
 * and the delete handle. The last test checks that OnDragTouchListener keeps a plain view inside
 * its parent.
 */
package com.fendavel.stickerhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fendavel.nocropinstapic.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private FrameLayout parent;
    private StickerView sticker;

    /**
     * Returns whether the view consumed the event; false means the touch passes through to views
     * below.
     */
    private static boolean touch(View v, int action, float x, float y) {
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Before public void setUp() {
        parent = new FrameLayout(ctx);
        sticker = new StickerView(ctx);
        parent.addView(sticker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        sticker.setWaterMark(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        Phone.laidOut(parent, 200, 200); // placed once sized: 50..150
    }

    @Test public void touchesPassThroughWhenUnfocusedOrOutside() {
        // (10, 190) is outside the 50..150 content rect, so the touch is not consumed.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 10, 190));
        sticker.setFocusable(false);
        // An unfocused sticker ignores even a touch at its centre.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 100, 100));
    }

    @Test public void dragMovesTheContentRect() {
        Rect before = sticker.getContentRect();
        assertTrue(before.contains(100, 100));
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, 100, 100));
        touch(sticker, MotionEvent.ACTION_MOVE, 120, 100);
        touch(sticker, MotionEvent.ACTION_UP, 120, 100);
        // A 20 px horizontal drag moves the left edge by exactly 20.
        assertEquals(before.left + 20, sticker.getContentRect().left);
    }

    @Test public void deleteHandleRemovesAndReports() {
        final StickerView[] deleted = {null};
        sticker.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
            @Override public void onDelete(StickerView view) {
                deleted[0] = view;
            }
        });
        // A tap at (50, 50), the content rect's top-left corner, hits the delete handle: the
        // listener receives this sticker and it leaves the parent.
        touch(sticker, MotionEvent.ACTION_DOWN, 50, 50);
        touch(sticker, MotionEvent.ACTION_UP, 50, 50);
        assertSame(sticker, deleted[0]);
        assertEquals(0, parent.getChildCount());
    }

    @Test public void dragListenerKeepsViewInParent() {
        View box = new View(ctx);
        parent.addView(box, new FrameLayout.LayoutParams(50, 50));
        // Laid out again so the added box gets its 50x50 size.
        Phone.laidOut(parent, 200, 200);
        OnDragTouchListener drag = new OnDragTouchListener(box);
        drag.onTouch(box, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag.onTouch(box, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 400, 30, 0));
        // The drag of 390 px to the right is clamped at 200 − 50 = 150. The 20 px move down is
        // kept as it is, giving y 20.
        assertEquals(150f, box.getX(), 0f);
        assertEquals(20f, box.getY(), 0f);
    }
}
