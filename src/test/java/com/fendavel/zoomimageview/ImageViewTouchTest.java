/*
 * Checks that an ImageViewTouch set to FIT_IF_BIGGER before layout draws a 50 x 50 bitmap in a 100
 * x 100 view at its own size.
 */
package com.fendavel.zoomimageview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.fendavel.nocropinstapic.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    /** FIT_IF_BIGGER, set before layout: a small image keeps its size (the story editor's test fits a big one). */
    @Test public void fitIfBiggerKeepsASmallImageItsSize() {
        ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication());
        view.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        Bitmap red = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        view.setImageBitmap(red, null, -1, -1);
        Bitmap out = Phone.shot(Phone.laidOut(view, 100, 100));
        // Kept at 50 x 50 and centred, the image covers 25 to 75 on each axis: the centre is red
        // and (10,10) stays transparent; a stretched image would fill it.
        assertEquals(Color.RED, out.getPixel(50, 50));
        assertEquals(0, out.getPixel(10, 10));
    }
}
