/*
 * Robolectric test of LineColorPicker. With red, green and blue across a 300x30 picker and red
 * preselected, a tap in the middle must pick green, report it to the listener and draw green as
 * the one segment reaching the top edge.
 */
package com.fendavel.colorpicker;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.fendavel.nocropinstapic.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LineColorPickerTest {
    @Test public void tapSelectsHighlightsAndReportsTheColourUnderIt() {
        LineColorPicker picker = new LineColorPicker(RuntimeEnvironment.getApplication());
        picker.setColors(new int[] {Color.RED, Color.GREEN, Color.BLUE});
        picker.setSelectedColor(Color.RED);
        final int[] got = {0};
        picker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override public void onColorChanged(int color) {
                got[0] = color;
            }
        });
        Phone.laidOut(picker, 300, 30);

        // x 150 lies in the middle third of the 300-pixel width, the green segment.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 15, 0));
        assertEquals(Color.GREEN, got[0]);

        Bitmap out = Phone.shot(picker);
        // Only the selected segment reaches the top edge.
        assertEquals(Color.GREEN, out.getPixel(150, 1));
        // The unselected red segment leaves the top row transparent but is still drawn at
        // mid-height.
        assertEquals(0, out.getPixel(50, 1));
        assertEquals(Color.RED, out.getPixel(50, 15));
    }
}
