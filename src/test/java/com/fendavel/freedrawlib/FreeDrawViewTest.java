/*
 * Robolectric tests of FreeDrawView's undo and redo bookkeeping. The test class is itself the
 * count listener and the path listener: it keeps the latest undo and redo counts, with -1 meaning
 * never reported, and logs each stroke's start and finish. Each stroke is a horizontal line from x
 * 10 to 90 at a chosen y, and drawing is checked by sampling x 50 on a snapshot of the 100x100
 * view.
 */
package com.fendavel.freedrawlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import com.fendavel.nocropinstapic.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FreeDrawViewTest implements PathRedoUndoCountChangeListener, PathDrawnListener {
    private FreeDrawView view;
    private int undo = -1, redo = -1;
    private final List<String> events = new ArrayList<>();

    @Override public void onUndoCountChanged(int count) {
        undo = count;
    }

    @Override public void onRedoCountChanged(int count) {
        redo = count;
    }

    @Override public void onPathStart() {
        events.add("start");
    }

    @Override public void onNewPathDrawn() {
        events.add("drawn");
    }

    @Before public void setUp() {
        view = Phone.laidOut(new FreeDrawView(RuntimeEnvironment.getApplication()), 100, 100);
        view.setPaintColor(Color.RED);
        view.setPathRedoUndoCountChangeListener(this);
        view.setOnPathDrawnListener(this);
    }

    /**
     * Returns whether the view took the ACTION_DOWN, which is what a disabled view must refuse.
     */
    private boolean stroke(float y) {
        boolean taken = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90, y, 0));
        return taken;
    }

    private int pixel(int x, int y) {
        return Phone.shot(view).getPixel(x, y);
    }

    @Test public void undoRedoCountsAndNewStrokeClearsRedo() {
        stroke(20);
        stroke(40);
        assertEquals(2, undo);
        assertEquals("[start, drawn, start, drawn]", events.toString());
        assertEquals(Color.RED, pixel(50, 40));

        // Undoing the y 40 stroke moves it to the redo side and clears its pixels.
        view.undoLast();
        assertEquals(1, undo);
        assertEquals(1, redo);
        assertEquals(0, pixel(50, 40));
        view.redoLast();
        assertEquals(Color.RED, pixel(50, 40));
        // Undone again so a redo entry is pending when the next stroke is drawn.
        view.undoLast();

        stroke(60);
        // A new stroke empties the redo side, leaving two undoable strokes at y 20 and 60 and
        // nothing to redo.
        assertEquals(2, undo);
        assertEquals(0, redo);

        // undoAll moves both strokes to the redo side, leaving the canvas blank at y 20.
        view.undoAll();
        assertEquals(0, undo);
        assertEquals(2, redo);
        assertEquals(0, pixel(50, 20));
    }

    @Test public void disabledNeitherDrawsNorTakesTouches() {
        view.setEnabled(false);
        // The untouched -1 and the empty log show that no listener was called at all.
        assertFalse(stroke(20));
        assertEquals(0, pixel(50, 20));
        assertEquals(-1, undo);
        assertTrue(events.isEmpty());
    }
}
