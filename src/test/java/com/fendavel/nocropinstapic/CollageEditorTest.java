/*
 * Drives the collage editor through Robolectric as a user would: Phone stores solid-colour photos,
 * picks them in the picker and opens the editor. Each test then checks the photo cells found under
 * lay_r_capture by sampling their bitmaps and reading layout positions. Every Phone click or tap
 * settles queued work, and Phone.frame also advances the main looper 100 ms, so sizes and lefts
 * are read only after layout has run. The two private helpers sample a cell's colour and choose a
 * grid template.
 */
package com.fendavel.nocropinstapic;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.fendavel.customviews.TouchImageView;
import com.fendavel.utility.MemCacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorTest {

    @Before
    public void setUp() {
        // Empties the background queue left by an earlier test and routes AsyncTask work into it,
        // so photo decoding runs only when settle or frame drains that queue.
        Phone.start();
    }

    @Test
    public void oneCellPerPhotoThenATemplateASwapAndSave() throws Exception {
        // Phone.collage taps the gallery newest-first from the last position down, so the oldest
        // photo (red) is chosen first and the cells come out red, green, blue, as index 1 being
        // green confirms.
        CollageEditorActivity collage = Phone.collage(Color.RED, Color.GREEN, Color.BLUE);
        List<TouchImageView> cells = Phone.cells(collage);
        assertEquals(3, cells.size());
        Phone.near(Color.GREEN, pixel(cells.get(1)));
        // The first cell's width under the default template, kept to prove that another template
        // re-lays the cells.
        int firstWidth = cells.get(0).getWidth();

        Phone.click(collage, R.id.lay_grid_template);
        template(collage, 1);
        cells = Phone.cells(collage);
        assertEquals(3, cells.size());
        // A changed width shows the new template took effect, and the next check shows the first
        // photo stayed in the first cell through the relayout.
        assertNotEquals(firstWidth, cells.get(0).getWidth());
        Phone.near(Color.RED, pixel(cells.get(0)));

        // Selecting a cell shows the single-cell tools, and swap mode is picked from them.
        cells.get(0).performClick();
        assertEquals(View.VISIBLE, collage.findViewById(R.id.lay_single_tool).getVisibility());
        Phone.click(collage, R.id.lay_swipe_images);
        // With cell 0 selected in swap mode, tapping cell 1 exchanges their photos, so red and
        // green trade places.
        cells.get(1).performClick();
        // Lets a frame pass so the swapped bitmaps are in place before they are sampled.
        Phone.frame();
        Phone.near(Color.GREEN, pixel(cells.get(0)));
        Phone.near(Color.RED, pixel(cells.get(1)));

        Phone.click(collage, R.id.lay_collage_save);
        Phone.next(AfterSaveActivity.class);
        // The save hands its picture over in MemCacheManager under "bmp_editor" rather than in the
        // intent, which is why it is read from there after AfterSaveActivity starts.
        Bitmap saved = MemCacheManager.getBitmapFromMemCache("bmp_editor");
        // The saved picture has the capture square's on-screen width.
        assertEquals(collage.findViewById(R.id.lay_capture_square).getWidth(), saved.getWidth());
        // The point (20, 20) falls in the first cell, which shows green after the swap.
        Phone.near(Color.GREEN, saved.getPixel(20, 20));
    }

    @Test
    public void marginsApplyAndStayWhenTheTemplateChanges() throws Exception {
        CollageEditorActivity collage = Phone.collage(Color.RED, Color.GREEN);
        // Opens the spacing tools that hold the outer and inner margin seek bars.
        Phone.click(collage, R.id.lay_adjust_space);
        ((SeekBar) collage.findViewById(R.id.skb_margin_outer)).setProgress(20);
        ((SeekBar) collage.findViewById(R.id.skb_margin_inner)).setProgress(10);
        // The margins only show in getLeft after a layout pass.
        Phone.frame();
        View grid = collage.findViewById(R.id.lay_r_capture);
        // The outer margin is the grid's offset in its parent and the inner margin is the first
        // cell's offset inside the grid, so a progress of 20 gives 20 px and 10 gives 10 px here.
        assertEquals(20, grid.getLeft());
        assertEquals(10, Phone.cells(collage).get(0).getLeft());

        Phone.click(collage, R.id.lay_grid_template);
        template(collage, 1);
        // Reading the same view again after the template change shows the margins carried over
        // rather than resetting.
        assertEquals(20, grid.getLeft());
        assertEquals(10, Phone.cells(collage).get(0).getLeft());
    }

    @Test
    public void aPhotoThatCannotBeDecodedLeavesItsCellEmpty() throws Exception {
        Phone.takePhoto("Camera", "p0", Color.RED);
        // The second photo gets a MediaStore row like any other, and then its bytes are replaced.
        Uri broken = Phone.takePhoto("Camera", "p1", Color.GREEN);
        // Mode "wt" truncates, so the stored JPEG is gone and only the text remains.
        try (OutputStream out = Phone.app().getContentResolver().openOutputStream(broken, "wt")) {
            out.write("not a picture".getBytes());
        }
        ImagePickerActivity picker = Phone.picker();
        Phone.tapItem((RecyclerView) picker.findViewById(R.id.rc_albums), 0);
        // The gallery lists the newest photo first, so position 1 is the red p0 and position 0 is
        // the broken p1; red is chosen first.
        Phone.tapItem((RecyclerView) picker.findViewById(R.id.rc_gallery), 1);
        Phone.tapItem((RecyclerView) picker.findViewById(R.id.rc_gallery), 0);
        Phone.click(picker, R.id.lay_select_done);
        CollageEditorActivity collage = Phone.next(CollageEditorActivity.class);
        Phone.frame();
        List<TouchImageView> cells = Phone.cells(collage);
        // The broken photo still gets its cell, just with no bitmap.
        assertEquals(2, cells.size());
        Phone.near(Color.RED, pixel(cells.get(0)));
        assertNull(cells.get(1).getImageBitmap());
    }

    /** The colour a cell shows near its top-left corner. */
    private static int pixel(TouchImageView cell) {
        // Throws if the cell has no bitmap, which is why the broken-photo test checks for null
        // directly instead of sampling.
        return cell.getImageBitmap().getPixel(5, 5);
    }

    private static void template(CollageEditorActivity collage, int position) {
        // Phone.row reaches through the strip's scroller to the row of template items; the frame
        // lets the new layout run before cells are read.
        Phone.tap(Phone.row(collage, R.id.hlist_gridtemplates), position);
        Phone.frame();
    }
}
