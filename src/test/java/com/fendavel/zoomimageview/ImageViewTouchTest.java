package com.fendavel.zoomimageview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    private static Bitmap red(int size) {
        Bitmap bm = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bm.eraseColor(Color.RED);
        return bm;
    }

    /** FIT_IF_BIGGER, set before layout: small images keep their size, big ones are fitted. */
    @Test public void fitIfBiggerIsAppliedOnceSized() {
        ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication());
        view.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
        view.setImageBitmap(red(50), null, -1, -1);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        assertEquals(Color.RED, out.getPixel(50, 50));
        assertEquals(0, out.getPixel(10, 10));

        view.setImageBitmap(red(400), null, -1, -1);
        out.eraseColor(0);
        view.draw(new Canvas(out));
        assertEquals(Color.RED, out.getPixel(10, 10));
    }
}
