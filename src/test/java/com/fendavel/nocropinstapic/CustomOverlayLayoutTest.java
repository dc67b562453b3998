/*
 * Renders CustomOverlayLayout to a bitmap and checks how its two masking modes treat a red child
 * under a square mask.
 */
package com.fendavel.nocropinstapic;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomOverlayLayoutTest {
    /** Red overlay masked by a square shape over 25..75; init runs before layout, as in onCreate. */
    private static Bitmap render(int mode) {
        CustomOverlayLayout overlay = new CustomOverlayLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        child.setBackgroundColor(Color.RED);
        overlay.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A 25 px inset on the 100x100 view leaves the black mask square over 25..75 in both
        // directions.
        overlay.mDrawableMask = new InsetDrawable(new ColorDrawable(Color.BLACK), 25);
        // init is called before the view is measured and laid out, the same order the activities
        // use.
        overlay.init(0, mode);
        // The shot is an ARGB_8888 bitmap that starts transparent, so a pixel the overlay does not
        // draw reads as 0.
        return Phone.shot(Phone.laidOut(overlay, 100, 100));
    }

    @Test public void mode6CutsTheShapeOutAndMode5KeepsOnlyIt() {
        Bitmap hole = render(6);
        // Mode 6 clears the masked square to transparency and keeps red outside it; mode 5 is the
        // reverse.
        assertEquals(0, hole.getPixel(50, 50));
        assertEquals(Color.RED, hole.getPixel(5, 5));
        Bitmap inverse = render(5);
        assertEquals(Color.RED, inverse.getPixel(50, 50));
        assertEquals(0, inverse.getPixel(5, 5));
    }
}
