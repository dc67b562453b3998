package com.fendavel.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a soft shadow around a picture.
 */
public class ShadowViewDecorator {

    public ShadowViewDecorator(Context context) {
    }

    /**
     * Returns a new bitmap: src, with size pixels of room added on each chosen side, over a
     * shadow of its outline that reaches spread pixels past it on those sides, blurred by
     * blurRadius and drawn in color at opacity percent. src is not altered.
     */
    public Bitmap createShadow(Bitmap src, int size, int blurRadius, int color, int opacity, int spread,
                               boolean left, boolean top, boolean right, boolean bottom) {
        int w = src.getWidth();
        int h = src.getHeight();
        int ml = left ? size : 0, mt = top ? size : 0, mr = right ? size : 0, mb = bottom ? size : 0;
        Bitmap out = Bitmap.createBitmap(w + ml + mr, h + mt + mb, Bitmap.Config.ARGB_8888);

        // The shadow layer has blurRadius of empty border, so the blur fades out at the edges
        // instead of piling up there.
        int p = blurRadius;
        Bitmap layer = Bitmap.createBitmap(out.getWidth() + 2 * p, out.getHeight() + 2 * p, Bitmap.Config.ARGB_8888);
        Bitmap outline = src.extractAlpha();
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColor(color);
        new Canvas(layer).drawBitmap(outline, null, new RectF(p + ml - (left ? spread : 0), p + mt - (top ? spread : 0),
                p + ml + w + (right ? spread : 0), p + mt + h + (bottom ? spread : 0)), paint);
        outline.recycle();
        FastBlur.doBlur(layer, blurRadius, true);

        Canvas canvas = new Canvas(out);
        Paint shadowPaint = new Paint();
        shadowPaint.setAlpha(255 * opacity / 100);
        canvas.drawBitmap(layer, -p, -p, shadowPaint);
        canvas.drawBitmap(src, ml, mt, null);
        layer.recycle();
        return out;
    }
}
