/*
 * Robolectric tests of TouchImageView with a 200x100 red bitmap set before a 100x100 layout. By
 * default the picture must cover the whole cell, under CENTER_INSIDE it must shrink to a centred
 * fit, and a plain down-up tap must still reach the click listener.
 */
package com.fendavel.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fendavel.nocropinstapic.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
    private TouchImageView cell;

    @Before public void setUp() {
        cell = new TouchImageView(RuntimeEnvironment.getApplication());
        Bitmap bm = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.RED);
        cell.setImageBitmap(bm); // before layout, as the collage does
        Phone.laidOut(cell, 100, 100);
    }

    private int pixel(int x, int y) {
        return Phone.shot(cell).getPixel(x, y);
    }

    @Test public void fillsByDefaultAndFitsInsideOnSnap() {
        // Covering the 100x100 cell keeps the 200x100 picture at full height and cuts its sides,
        // so even row 5 is red.
        assertEquals(Color.RED, pixel(50, 5));
        cell.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 200x100 inside 100x100 is 100x50, centred.
        assertEquals(0, pixel(50, 5));
        // The centred 100x50 picture covers rows 25 to 74, so row 5 above it is empty while row 50
        // is red.
        assertEquals(Color.RED, pixel(50, 50));
    }

    @Test public void singleTapReachesOnClickListener() {
        final boolean[] clicked = {false};
        cell.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                clicked[0] = true;
            }
        });
        // Both events share the down time t, and the up comes 50 ms later, short enough to count
        // as a tap rather than a long press.
        long t = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        assertTrue(clicked[0]);
    }
}
