package com.fendavel.nocropinstapic;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.fendavel.customviews.TouchImageView;
import com.fendavel.utility.MemCacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorTest {

    @Before
    public void setUp() {
        Phone.start();
    }

    @Test
    public void oneCellPerPhotoThenATemplateASwapAndSave() throws Exception {
        CollageEditorActivity collage = collage(Color.RED, Color.GREEN, Color.BLUE);
        List<TouchImageView> cells = cells(collage);
        assertEquals(3, cells.size());
        assertEquals(Color.GREEN, color(cells.get(1)));
        int firstWidth = cells.get(0).getWidth();

        Phone.click(collage, R.id.lay_grid_template);
        template(collage, 1);
        cells = cells(collage);
        assertEquals(3, cells.size());
        assertNotEquals(firstWidth, cells.get(0).getWidth());
        assertEquals(Color.RED, color(cells.get(0)));

        cells.get(0).performClick();
        assertEquals(View.VISIBLE, collage.findViewById(R.id.lay_single_tool).getVisibility());
        Phone.click(collage, R.id.lay_swipe_images);
        cells.get(1).performClick();
        frame();
        assertEquals(Color.GREEN, color(cells.get(0)));
        assertEquals(Color.RED, color(cells.get(1)));

        Phone.click(collage, R.id.lay_collage_save);
        Phone.next(AfterSaveActivity.class);
        Bitmap saved = MemCacheManager.getBitmapFromMemCache("bmp_editor");
        assertEquals(collage.findViewById(R.id.lay_capture_square).getWidth(), saved.getWidth());
        assertEquals(Color.GREEN, color(saved.getPixel(20, 20)));
    }

    @Test
    public void marginsApplyAndStayWhenTheTemplateChanges() throws Exception {
        CollageEditorActivity collage = collage(Color.RED, Color.GREEN);
        Phone.click(collage, R.id.lay_adjust_space);
        ((SeekBar) collage.findViewById(R.id.skb_margin_outer)).setProgress(20);
        ((SeekBar) collage.findViewById(R.id.skb_margin_inner)).setProgress(10);
        frame();
        View grid = collage.findViewById(R.id.lay_r_capture);
        assertEquals(20, grid.getLeft());
        assertEquals(10, cells(collage).get(0).getLeft());

        Phone.click(collage, R.id.lay_grid_template);
        template(collage, 1);
        assertEquals(20, grid.getLeft());
        assertEquals(10, cells(collage).get(0).getLeft());
    }

    /** The collage editor as the picker opens it, with one photo of each colour. */
    static CollageEditorActivity collage(int... colors) throws Exception {
        ArrayList<Uri> photos = new ArrayList<Uri>();
        for (int color : colors) {
            photos.add(path(Phone.takePhoto("Camera", "p" + photos.size(), color)));
        }
        Phone.grantStorage();
        Intent intent = new Intent(Phone.app(), CollageEditorActivity.class).putParcelableArrayListExtra("image_uris", photos);
        CollageEditorActivity collage = Robolectric.buildActivity(CollageEditorActivity.class, intent).setup().get();
        frame();
        return collage;
    }

    /** A selected photo as the picker hands it on: the Uri of its absolute file path. */
    static Uri path(Uri photo) {
        try (Cursor c = Phone.app().getContentResolver().query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return Uri.parse(c.getString(0));
        }
    }

    /** Settles, then lets a frame pass so that the screen is laid out. */
    static void frame() {
        Phone.settle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The photo cells of the collage, in layout order. */
    static List<TouchImageView> cells(CollageEditorActivity collage) {
        List<TouchImageView> cells = new ArrayList<TouchImageView>();
        collect((ViewGroup) collage.findViewById(R.id.lay_r_capture), cells);
        return cells;
    }

    private static void collect(ViewGroup group, List<TouchImageView> cells) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TouchImageView) {
                cells.add((TouchImageView) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, cells);
            }
        }
    }

    /** Taps the template at position in the templates strip (an HListView: scroller, then row). */
    private static void template(CollageEditorActivity collage, int position) {
        ViewGroup strip = collage.findViewById(R.id.hlist_gridtemplates);
        ((ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(0)).getChildAt(position).performClick();
        frame();
    }

    static int color(TouchImageView cell) {
        return color(cell.getImageBitmap().getPixel(5, 5));
    }

    /** A pure colour, with JPEG's small errors rounded away. */
    static int color(int c) {
        return Color.rgb(Math.round(Color.red(c) / 255f) * 255, Math.round(Color.green(c) / 255f) * 255,
                Math.round(Color.blue(c) / 255f) * 255);
    }
}
