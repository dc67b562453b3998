/*
 * Decodes image files at reduced resolution and then passes each bitmap to
 * BitmapProcessing.modifyOrientation. The sized overload picks a power-of-two sample factor from a
 * target width and height. The Uri overload turns the Uri into a path with UriToUrl and returns
 * null when that fails. The two-argument overload picks the factor from an estimated pixel size
 * compared with MemoryManagement.free.
 */
package com.fendavel.bitmaphelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fendavel.helper.MemoryManagement;
import com.fendavel.helper.UriToUrl;

public class BitmapLoader {
    
    public Bitmap load(Context mContext, int[] result, String url) throws Exception {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample factor can be chosen before the real decode.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, opts);
        
        int photoWidth = opts.outWidth;
        int photoHeight = opts.outHeight;
        
        int outWidth = result[0];
        int outHeight = result[1];
        
        int inSampleSize = 1;
        
        // The factor doubles while both halved sides are still larger than the target, so both
        // decoded sides stay above it. For a 4000x3000 photo and a 1000x750 target, the halves are
        // 2000x1500; factor 2 gives 1000x750, which is not larger, so the loop stops at 2 and
        // decodes 2000x1500.
        if (photoWidth > outWidth || photoHeight > outHeight) {
            int halfWidth = photoWidth / 2;
            int halfHeight = photoHeight / 2;
            
            while (halfWidth / inSampleSize > outWidth && halfHeight / inSampleSize > outHeight) {
                inSampleSize *= 2;
            }
        }
        
        opts.inSampleSize = inSampleSize; 
        opts.inJustDecodeBounds = false;
        
        Bitmap bitmap;
        bitmap = BitmapFactory.decodeFile(url, opts);
        bitmap = BitmapProcessing.modifyOrientation(bitmap, url);
        
        return bitmap;
    }
    
    @SuppressWarnings("deprecation")
	public Bitmap load(Context mContext, int[] result, Uri uri) throws Exception {
        String url = UriToUrl.get(mContext, uri);
        
        if (url != null)
            return load(mContext, result, url);
        else
            return null;
    }
    
    
    public Bitmap load(Context context, String url) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();        
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(url, options);

        // Estimates the size in megabytes at 4 bytes per pixel. times is the floor of that
        // estimate divided by MemoryManagement.free(context), and the factor becomes 2 to that
        // power, so a ratio of 2.3 gives 4 and any ratio below 1 gives 1.
        float byteSize = (float) options.outWidth * options.outHeight * 4 / 1024 / 1024;
        double times = Math.floor(byteSize / MemoryManagement.free(context));

        options.inSampleSize = (int) Math.pow(2, times);

        options.inJustDecodeBounds = false;

        Bitmap b = BitmapFactory.decodeFile(url, options);
        b = BitmapProcessing.modifyOrientation(b, url);

        return b;
    }
}
