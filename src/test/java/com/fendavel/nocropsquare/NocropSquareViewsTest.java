/*
 * Checks that the cropper view keeps a flip or rotation when its bitmap is replaced. A 100x100
 * view shows a 200x100 bitmap that is red on the left half and blue on the right, and tests sample
 * the rendered pixels.
 */
package com.fendavel.nocropsquare;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.fendavel.nocropinstapic.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NocropSquareViewsTest {
    private CropperView view;

    /** 200x100: left half red, right half blue. */
    private static Bitmap halves() {
        Bitmap bm = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.RED);
        Canvas c = new Canvas(bm);
        c.clipRect(100, 0, 200, 100);
        c.drawColor(Color.BLUE);
        return bm;
    }

    private int pixel(int x, int y) {
        return Phone.shot(view).getPixel(x, y);
    }

    @Before public void setUp() {
        // The view is sized before it gets the bitmap, so the bitmap is fitted to 100x100 from the
        // start.
        view = Phone.laidOut(new CropperView(RuntimeEnvironment.getApplication()), 100, 100);
        view.setImageBitmap(halves());
    }

    @Test public void flipSurvivesReplaceBitmap() {
        view.flipBitmap("ORIENTATION_FLIP_HORIZONTAL");
        view.replaceBitmap(halves());
        // After a horizontal flip, blue shows at x 10 and red at x 90.
        assertEquals(Color.BLUE, pixel(10, 50));
        assertEquals(Color.RED, pixel(90, 50));
    }

    @Test public void rotationSurvivesReplaceBitmapAndRefits() {
        view.rotateBitmap(90);
        view.replaceBitmap(halves());
        // Now 100x200, fitted to 50x100 in the middle; the left (red) half is on top.
        assertEquals(Color.RED, pixel(50, 10));
        assertEquals(Color.BLUE, pixel(50, 90));
        // The fitted 50 px wide image spans x 25..75, so x 10 is blank.
        assertEquals(0, pixel(10, 50));
    }
}
