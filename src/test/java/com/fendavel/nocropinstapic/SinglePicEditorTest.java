/*
 * Sends one cell of a two-photo collage through the single-picture editor, applying an effect, a
 * right turn and raised brightness, then hands the editor's result back to the collage with
 * Phone.answer. The second test opens the editor on a file that is not a picture and checks that
 * it closes cleanly.
 */
package com.fendavel.nocropinstapic;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SinglePicEditorTest {

    @Before
    public void setUp() {
        Phone.start();
    }

    @Test
    public void aFilteredTurnedBrightenedPhotoComesBackIntoItsCell() throws Exception {
        CollageEditorActivity collage = Phone.collage(Color.GRAY, Color.BLUE);
        // The cell must be selected before the single-edit button opens the editor on its photo.
        Phone.cells(collage).get(0).performClick();
        Phone.click(collage, R.id.lay_edit_single);
        SinglePicEditorActivity editor = Phone.next(SinglePicEditorActivity.class);

        Phone.click(editor, R.id.lay_edit_effects);
        Phone.tap(Phone.row(editor, R.id.list_tools), 3);
        Phone.click(editor, R.id.lay_edit_rotate);
        Phone.click(editor, R.id.lay_rotate_right);
        Phone.click(editor, R.id.lay_edit_adjustment);
        Phone.click(editor, R.id.lay_brightness);
        ((SeekBar) editor.findViewById(R.id.skb_brightness)).setProgress(160);
        Phone.click(editor, R.id.lay_single_edit_done);
        // Passes the editor's result back to the collage's onActivityResult, which replaces only
        // cell 0.
        Phone.answer(collage, editor);

        Bitmap cell = Phone.cells(collage).get(0).getImageBitmap();
        assertEquals(480, cell.getWidth()); // the 640x480 photo, turned
        assertTrue(Color.red(cell.getPixel(5, 5)) > Color.red(Color.GRAY) + 50);
        // Cell 1 was not edited, so it must still show the blue photo.
        Phone.near(Color.BLUE, Phone.cells(collage).get(1).getImageBitmap().getPixel(5, 5));
    }

    @Test
    public void aFileThatIsNoPictureClosesTheEditorWithAMessageAndFreesTheScreen() throws Exception {
        SinglePicEditorActivity editor = Phone.openOnNoPicture(SinglePicEditorActivity.class);
        assertTrue(editor.isFinishing());
        assertEquals(editor.getString(R.string.error_img_not_found), ShadowToast.getTextOfLatestToast());
        // The editor must clear FLAG_NOT_TOUCHABLE and hide its progress layout on this path, or
        // the screen would stay blocked.
        assertEquals(0, editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals(View.GONE, editor.findViewById(R.id.lay_prb_task).getVisibility());
    }
}
