/*
 * Drives the photo picker through the Phone helpers, tapping rows of its RecyclerViews and
 * clicking its buttons, then reads the views, the latest toast and the next started activity to
 * check the outcome. The first test walks from the album list into an album and back again, and
 * checks that a selection made in one album survives a switch to another and reaches the collage
 * editor as file Uris. The second test covers the nine-photo limit and the three ways to unselect
 * a photo: a second tap, the close icon in the selected strip and the delete button. Each test
 * begins from Phone.start() in setUp.
 */
package com.fendavel.nocropinstapic;

import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    @Before
    public void setUp() {
        Phone.start();
    }

    @Test
    public void collageTileOpensAnAlbumAndDoneOpensTheCollageWithTheChosenPhotos() throws Exception {
        // Blue is taken after red, so the Holiday album holds the newest photo and is expected at
        // position 0 of the album list.
        Uri red = Phone.takePhoto("Camera", "red", Color.RED);
        Uri blue = Phone.takePhoto("Holiday", "blue", Color.BLUE);
        ImagePickerActivity picker = Phone.picker();
        RecyclerView albums = picker.findViewById(R.id.rc_albums);
        // One row per album name, so the two photos in two albums give two rows.
        assertEquals(2, albums.getAdapter().getItemCount());
        String album = text(albums.getChildAt(0), R.id.txt_album_name);
        Phone.tapItem(albums, 0); // the album of the newest photo comes first
        assertEquals(album, text(picker.findViewById(R.id.view_root), R.id.txt_ac_title));
        // A single chosen photo is below the minimum, so done must show the min-count toast and
        // start no activity.
        Phone.tapItem((RecyclerView) picker.findViewById(R.id.rc_gallery), 0);
        Phone.click(picker, R.id.lay_select_done);
        assertEquals(picker.getString(R.string.msg_min_count), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        Phone.click(picker, R.id.lay_back); // back to the albums
        // Going back removes the gallery list from the hierarchy and restores the album-list
        // title.
        assertNull(picker.findViewById(R.id.rc_gallery));
        assertEquals(picker.getString(R.string.txt_choose_album), text(picker.findViewById(R.id.view_root), R.id.txt_ac_title));
        // Album 1 is Camera, which holds the red photo; the blue photo picked earlier stays
        // selected, so the count reads 2.
        Phone.tapItem((RecyclerView) picker.findViewById(R.id.rc_albums), 1);
        Phone.tapItem((RecyclerView) picker.findViewById(R.id.rc_gallery), 0);
        assertEquals("2", text(picker.findViewById(R.id.view_root), R.id.tv_selected_images));
        Phone.click(picker, R.id.lay_select_done);
        CollageEditorActivity collage = Phone.next(CollageEditorActivity.class);
        // The extras keep the order in which the photos were tapped, blue first and red second,
        // and each is a file-path Uri rather than the content Uri the test took.
        assertEquals(Arrays.asList(path(blue), path(red)), collage.getIntent().getParcelableArrayListExtra("image_uris"));
    }

    @Test
    public void nineAtMostAndAPhotoIsUnselectedByTapOrByItsCloseIcon() throws Exception {
        // Ten photos are one more than the limit, and red steps of 20 (0 to 180) keep every photo
        // a distinct colour.
        for (int i = 0; i < 10; i++) {
            Phone.takePhoto("Camera", "p" + i, Color.rgb(20 * i, 0, 0));
        }
        ImagePickerActivity picker = Phone.picker();
        Phone.tapItem((RecyclerView) picker.findViewById(R.id.rc_albums), 0);
        RecyclerView photos = picker.findViewById(R.id.rc_gallery);
        for (int i = 0; i < 10; i++) {
            Phone.tapItem(photos, i);
        }
        // The tenth tap is refused with the max-count toast, so photo 9 is never marked and the
        // count stays at 9.
        assertEquals(picker.getString(R.string.msg_max_count), ShadowToast.getTextOfLatestToast());
        assertEquals("9", text(picker.findViewById(R.id.view_root), R.id.tv_selected_images));
        assertEquals(View.GONE, marked(photos, 9));

        // A second tap on a marked photo unselects it, which drops the count from 9 to 8.
        Phone.tapItem(photos, 0);
        assertEquals(View.GONE, marked(photos, 0));
        RecyclerView strip = picker.findViewById(R.id.rc_selected_photos);
        strip.scrollToPosition(0);
        Phone.frame();
        // Photo 0 has already left the selection, so the first entry in the strip is now photo 1;
        // its close icon drops the count to 7.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_selected_close).performClick();
        Phone.frame();
        assertEquals(View.GONE, marked(photos, 1));
        assertEquals(View.VISIBLE, marked(photos, 2));
        assertEquals("7", text(picker.findViewById(R.id.view_root), R.id.tv_selected_images));

        // Delete clears the whole selection, so photo 2 loses its mark and the empty placeholder
        // shows.
        Phone.click(picker, R.id.lay_delete);
        Phone.frame();
        assertEquals(View.GONE, marked(photos, 2));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.selected_photos_empty).getVisibility());
    }

    /** A selected photo as the picker hands it on: the Uri of its absolute file path. */
    private static Uri path(Uri photo) {
        // Reads the MediaStore DATA column, the absolute file path, for the content Uri;
        // try-with-resources closes the cursor.
        try (Cursor c = Phone.app().getContentResolver().query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return Uri.parse(c.getString(0));
        }
    }

    private static int marked(RecyclerView photos, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // test scrolls to the row and runs a frame before the lookup.
        photos.scrollToPosition(position);
        Phone.frame();
        return photos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view_selected).getVisibility();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
