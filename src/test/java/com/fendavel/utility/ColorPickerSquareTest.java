/*
 * Draws a colour picker square at hue 120 on a 101x101 view and reads pixels back as HSV. This
 * checks that the drawing matches the way touches are mapped to saturation and value.
 */
package com.fendavel.utility;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.fendavel.nocropinstapic.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerSquareTest {
    /** Saturation grows to the right and value falls downwards, as the touch mapping reads it. */
    @Test public void drawsSaturationAcrossAndValueDown() {
        ColorPickerSquare square = new ColorPickerSquare(RuntimeEnvironment.getApplication());
        square.setHue(120f);
        // With 101 px, column and row 100 are the last ones, and 25 and 50 fall at a quarter and a
        // half of the 0..100 range.
        Bitmap out = Phone.shot(Phone.laidOut(square, 101, 101));

        float[] hsv = new float[3];
        // Top-right corner: full saturation and full value at the set hue.
        Color.colorToHSV(out.getPixel(100, 0), hsv);
        assertEquals(120f, hsv[0], 3f);
        assertEquals(1f, hsv[1], .03f);
        assertEquals(1f, hsv[2], .03f);
        // At (25, 50), saturation is 25 / 100 = 0.25 and value is 1 − 50 / 100 = 0.5.
        Color.colorToHSV(out.getPixel(25, 50), hsv);
        assertEquals(.25f, hsv[1], .03f);
        assertEquals(.5f, hsv[2], .03f);
    }
}
