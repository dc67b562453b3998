/*
 * Checks, on Robolectric's simulated Android, the behaviour that screen code depends on in the
 * preference store, the static bitmap memory cache, bitmap scaling, Uri-to-path resolution, EXIF
 * orientation and blurring. Each test builds its own input, either a small bitmap of known colour
 * blocks or a temporary file, runs one helper, and reads exact sizes or pixels back. Tests share
 * state only through that store and the static cache.
 */
package com.fendavel.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;

import com.fendavel.bitmaphelper.BitmapProcessing;
import com.fendavel.helper.UriToUrl;
import com.fendavel.nocropinstapic.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The rules the screens rely on in the utility, helper and bitmaphelper classes. */
@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {

    /**
     * The application context used by every test; the first test also compares it with an
     * activity's context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void tinyDbSharesOneStoreAndKeepsListsIntact() {
        // Writing through an activity and reading through the application context proves both
        // contexts reach one store.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The second entry holds spaces, slashes, commas, semicolons, pipes, hashes and
        // ampersands, so any delimiter in the list encoding would split it and fail the
        // comparison.
        ArrayList<String> list = new ArrayList<>(Arrays.asList("7", "https://x.example/a b/c_1-2.png?w=1&h=2,3;4|5#6"));
        new TinyDB(activity).putListString("paths", list);
        TinyDB db = new TinyDB(app);
        assertEquals(list, db.getListString("paths"));

        // A key never written gives an empty list, not null; the add below would also throw if
        // that list were unmodifiable.
        ArrayList<String> missing = db.getListString("missing");
        assertTrue(missing.isEmpty());
        missing.add("1"); // callers add to it and write it back
        // An empty list must come back with no elements at all.
        db.putListString("emptied", new ArrayList<String>());
        assertTrue(db.getListString("emptied").isEmpty());
        // A missing string key reads as an empty string, not null.
        assertEquals("", db.getString("missing"));
    }

    @Test
    public void memCacheReplacesKeepsLargeBitmapsAndRemovesOnNull() {
        Bitmap first = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // 4000 x 3000 x 4 bytes is 48,000,000 bytes; the cache must still keep a bitmap this large
        // and must replace the earlier value under the same key.
        Bitmap photo = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        MemCacheManager.addBitmapToMemoryCache("bmp_editor", first);
        MemCacheManager.addBitmapToMemoryCache("bmp_editor", photo);
        assertSame(photo, MemCacheManager.getBitmapFromMemCache("bmp_editor"));
        // Putting null removes the entry rather than storing it.
        MemCacheManager.addBitmapToMemoryCache("bmp_editor", null);
        assertNull(MemCacheManager.getBitmapFromMemCache("bmp_editor"));
    }

    @Test
    public void scalingCropsToExactSizeAndFitKeepsAspect() {
        // 400x200: red left quarter, green middle half, blue right quarter.
        Bitmap src = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(src);
        canvas.drawColor(Color.GREEN);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 100, 200, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(300, 0, 400, 200, paint);

        // CROP scales 200 high down to 100, making the width 200, then keeps the middle 100
        // columns, which are source x 100 to 300, all green; the red and blue quarters are cut
        // off.
        Bitmap crop = ScalingUtilities.createScaledBitmap(src, 100, 100, ScalingUtilities.ScalingLogic.CROP);
        assertEquals(100, crop.getWidth());
        assertEquals(100, crop.getHeight());
        // Callers draw on the result, so it must be mutable.
        assertTrue(crop.isMutable());
        assertEquals(Color.GREEN, crop.getPixel(5, 50));
        assertEquals(Color.GREEN, crop.getPixel(94, 50));

        // FIT scales by 100/400 = 0.25, giving 100 x 50 and keeping the 2:1 aspect.
        Bitmap fit = ScalingUtilities.createScaledBitmap(src, 100, 100, ScalingUtilities.ScalingLogic.FIT);
        assertEquals(100, fit.getWidth());
        assertEquals(50, fit.getHeight());
    }

    @Test
    public void uriToUrlResolvesFileAndContentUris() throws Exception {
        // A file Uri resolves to its path unchanged.
        assertEquals("/sdcard/DCIM/a.jpg", UriToUrl.get(app, Uri.fromFile(new File("/sdcard/DCIM/a.jpg"))));
        // The returned Uri must resolve to the path of an existing file; the path doubles as the
        // failure message.
        String path = UriToUrl.get(app, Phone.takePhoto("Camera", "b", Color.RED));
        assertTrue(path, new File(path).isFile()); // the photo's own file
    }

    @Test
    public void modifyOrientationTurnsAPhotoTaggedRotate90() throws Exception {
        // 40x20: red left half, blue right half. Turned clockwise, red ends up on top.
        Bitmap src = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(src);
        canvas.drawColor(Color.BLUE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 20, 20, paint);
        // BitmapFactory ignores the EXIF tag, so the pixels are stored unturned and any turn has
        // to come from modifyOrientation.
        File file = File.createTempFile("rotated", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            src.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        Bitmap turned = BitmapProcessing.modifyOrientation(BitmapFactory.decodeFile(file.getAbsolutePath()),
                file.getAbsolutePath());
        // Turning 40 x 20 by 90 degrees swaps the sides to 20 x 40.
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
        // (10,5) lies in the top half and (10,35) in the bottom half; loose bounds allow for JPEG
        // colour error.
        assertTrue(Color.red(turned.getPixel(10, 5)) > 200 && Color.blue(turned.getPixel(10, 5)) < 60);
        assertTrue(Color.blue(turned.getPixel(10, 35)) > 200 && Color.red(turned.getPixel(10, 35)) < 60);
        file.delete();
    }

    @Test
    public void fastBlurSoftensASharpEdge() {
        // 20x20: black left half, white right half.
        Bitmap src = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(src);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawRect(0, 0, 10, 20, paint);

        // With false, the blur works on a copy, so the source stays as drawn.
        Bitmap blurred = FastBlur.doBlur(src, 3, false);
        // Column 9 is the last black column, within radius 3 of the white edge, so it mixes to a
        // grey strictly between 0 and 255.
        int edge = Color.red(blurred.getPixel(9, 10));
        assertTrue("edge value " + edge, edge > 0 && edge < 255);
        // Column 0 is nine columns from the edge, beyond the radius, so it stays pure black.
        assertEquals(Color.BLACK, blurred.getPixel(0, 10));
        assertEquals(Color.BLACK, src.getPixel(9, 10)); // the copy was blurred, not the source
        // With true, the source itself is blurred and returned, as the next line confirms.
        assertSame(src, FastBlur.doBlur(src, 3, true));
        assertTrue(Color.red(src.getPixel(9, 10)) > 0);
    }
}
