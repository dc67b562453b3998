package com.fendavel.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ScalingUtilities {

    /** CROP fills dstWidth x dstHeight and cuts the overflow equally from both sides; FIT keeps the whole picture inside it. */
    public enum ScalingLogic {
        CROP, FIT
    }

    /** @return a new mutable ARGB_8888 bitmap of src scaled as logic says */
    public static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, ScalingLogic logic) {
        int w = src.getWidth();
        int h = src.getHeight();
        Rect srcRect = new Rect(0, 0, w, h);
        int outW = dstWidth;
        int outH = dstHeight;
        // Compare the aspect ratios w/h and dstWidth/dstHeight without dividing.
        boolean wider = (long) w * dstHeight > (long) h * dstWidth;
        if (logic == ScalingLogic.CROP) {
            if (wider) {
                int cropW = (int) ((long) h * dstWidth / dstHeight);
                srcRect.left = (w - cropW) / 2;
                srcRect.right = srcRect.left + cropW;
            } else {
                int cropH = (int) ((long) w * dstHeight / dstWidth);
                srcRect.top = (h - cropH) / 2;
                srcRect.bottom = srcRect.top + cropH;
            }
        } else if (wider) {
            outH = Math.max(1, Math.round((float) dstWidth * h / w));
        } else {
            outW = Math.max(1, Math.round((float) dstHeight * w / h));
        }
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, srcRect, new Rect(0, 0, outW, outH), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
