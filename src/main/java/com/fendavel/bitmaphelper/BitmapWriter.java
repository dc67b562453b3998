/*
 * Writes a bitmap to a file as a quality-100 JPEG on a background thread through a 10 KB buffer.
 * It returns true on success and false on any exception. onPostExecute then recycles the bitmap
 * whether or not the write worked, so the caller must not draw or reuse that bitmap after the task
 * finishes.
 */
package com.fendavel.bitmaphelper;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapWriter extends AsyncTask<Void, Void, Boolean> {
    
    private File file;
    private Bitmap bitmap;
    private final int BUFFER_SIZE = 10 * 1024; 
    
    public BitmapWriter(File file, Bitmap bitmap) {
        this.file = file;
        this.bitmap = bitmap;
    }
    
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // createNewFile only creates the file when it is missing; its result is ignored
            // because the stream below opens the file either way.
            file.createNewFile();
            // Replaces whatever the file held before with the JPEG.
            FileOutputStream fileStream = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fileStream, BUFFER_SIZE);
            
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                bos.flush();
            } finally {
                // Closing the buffered stream in finally also closes the underlying file stream,
                // even when compress throws.
                bos.close();
            }
            fileStream.close();
            
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    
    @Override
    protected void onPostExecute(Boolean result) {
        try {
            // Recycling frees the pixel memory on the main thread after the write, and any
            // exception from it is swallowed.
            bitmap.recycle();
            bitmap = null;
        } catch (Exception e) {
        }
    }
}
