package com.fendavel.utility;

import android.graphics.Bitmap;

/**
 * Box blur: each pixel becomes the mean of the (2 * radius + 1) pixels around it, first along the
 * rows and then along the columns. Edge pixels repeat beyond the border.
 */
public class FastBlur {

    /**
     * Blurs sentBitmap itself when canReuseInBitmap is true (it must then be mutable), otherwise
     * a copy of it.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap ? sentBitmap : sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        blurLines(pix, tmp, h, w, w, 1, radius);
        blurLines(tmp, pix, w, h, 1, w, radius);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages count lines of len pixels each; line k starts at k * lineStep and its pixels are
     * pixelStep apart.
     */
    private static void blurLines(int[] in, int[] out, int count, int len, int lineStep, int pixelStep, int r) {
        int div = 2 * r + 1;
        for (int k = 0; k < count; k++) {
            int base = k * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, len) * pixelStep];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                out[base + i * pixelStep] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div);
                // Slide the window one pixel on: add the pixel entering it, drop the one leaving.
                int pIn = in[base + clamp(i + r + 1, len) * pixelStep];
                int pOut = in[base + clamp(i - r, len) * pixelStep];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                g += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                b += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return Math.max(0, Math.min(len - 1, i));
    }
}
