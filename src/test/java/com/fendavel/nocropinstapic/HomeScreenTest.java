/*
 * Tests the home screen from launch: its tiles, the storage request and gallery result behind the
 * square tile, pictures shared into it, error handling, the new-feature badge, and exiting with
 * back. Every test relies on Phone.start, which routes AsyncTask work into a queue so that
 * Phone.settle runs it at a known point. Error cases are checked by the latest toast, the activity
 * finishing and the activities it started.
 */
package com.fendavel.nocropinstapic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.fendavel.utility.MemCacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        Phone.start();
    }

    @Test
    public void launcherShowsTheTilesWithTheirTexts() {
        // Phone.home builds DashBoardActivity from the package's launch intent, as the launcher
        // would.
        DashBoardActivity home = Phone.home();
        int[] tiles = {R.id.txt_square_launch, R.id.txt_shape_launch, R.id.txt_collage_launch, R.id.txt_story_launch};
        for (int id : tiles) {
            TextView text = home.findViewById(id);
            // Each text's parent tile must be visible and labelled.
            assertEquals(View.VISIBLE, ((View) text.getParent()).getVisibility());
            assertFalse(text.getText().toString().isEmpty());
        }
        assertTrue(home.findViewById(R.id.lay_settings).isClickable());
    }

    @Test
    public void squareTileAsksForStorageThenAPhotoAndOpensTheEditorWithIt() throws Exception {
        Uri photo = Phone.takePhoto("Camera", "square", Color.RED);
        DashBoardActivity home = Phone.home();
        // Storage has not been granted in this test, so this tap may only ask for it.
        Phone.click(home, R.id.lay_square_launch);
        // Both storage permissions are requested together, write then read.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // Drains every started activity to show that no gallery request was started before
        // permission.
        for (Intent asked; (asked = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        }

        EditorActivity editor = Phone.openFromHome(R.id.lay_square_launch, photo, EditorActivity.class);
        // The editor's picture is handed over through MemCacheManager; the red channel is allowed
        // 2 of JPEG rounding.
        assertEquals(255, Color.red(MemCacheManager.getBitmapFromMemCache("bmp_editor").getPixel(10, 10)), 2);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void sharedPictureOpensTheSquareEditor() throws Exception {
        Uri photo = Phone.takePhoto("Camera", "shared", Color.BLUE);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo);
        // Starting the home screen with an ACTION_SEND intent goes straight to the square editor,
        // without the tile.
        Robolectric.buildActivity(DashBoardActivity.class, share).setup();
        Phone.settle();
        // Fails unless the next started screen is EditorActivity.
        Phone.next(EditorActivity.class);
        assertEquals(255, Color.blue(MemCacheManager.getBitmapFromMemCache("bmp_editor").getPixel(10, 10)), 2);
        // Sharing fills both the editor picture and its thumbnail in the cache.
        assertEquals(255, Color.blue(MemCacheManager.getBitmapFromMemCache("bmp_thumb").getPixel(10, 10)), 2);
    }

    @Test
    public void aPhotoThatCannotBeReadShowsAnErrorAndOpensNoEditor() {
        Phone.grantStorage();
        DashBoardActivity home = Phone.home();
        Phone.click(home, R.id.lay_square_launch);
        // The tap's gallery request, with storage already granted.
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        // Media id 999 was never stored in this test, so the returned uri points to no photo.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/999")));
        Phone.settle();
        errorAndNoEditor(home);
    }

    @Test
    public void aSharedFileThatIsNoPictureShowsAnErrorAndOpensNoEditor() throws Exception {
        // A file named like a JPEG whose contents are plain text.
        File notes = File.createTempFile("notes", ".jpg");
        Files.write(notes.toPath(), "not a picture".getBytes());
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(notes));
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, share).setup().get();
        Phone.settle();
        errorAndNoEditor(home);
    }

    private static void errorAndNoEditor(DashBoardActivity home) {
        // The error is a toast, and the home screen closes.
        assertEquals(home.getString(R.string.error_img_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        // Any activity still started must have no component, so none of the app's editors was
        // opened.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void badgeStopsBlinkingAfterTheFifthStoryLaunch() {
        Phone.grantStorage();
        // Each launch is a fresh home screen, so the count of story launches has to persist across
        // instances.
        for (int i = 0; i < 5; i++) {
            DashBoardActivity home = Phone.home();
            View badge = home.findViewById(R.id.img_blink);
            // For the first five launches the badge is shown and blinking.
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertNotNull(badge.getAnimation());
            Phone.click(home, R.id.lay_story_launch);
            // The story tile goes straight to a gallery request, since storage is granted.
            assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        }
        // After the fifth story launch the badge is gone.
        assertEquals(View.GONE, Phone.home().findViewById(R.id.img_blink).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesToThePhoneHomeScreen() {
        Phone.grantStorage();
        DashBoardActivity home = Phone.home();
        // The first back only shows the exit message.
        home.onBackPressed();
        assertEquals(home.getString(R.string.txt_exit_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // 2100 ms moves the clock past the 2 s window.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        home.onBackPressed(); // too late: only the message again
        assertNull(shadowOf(home).getNextStartedActivity());
        // Two presses, two toasts.
        assertEquals(2, ShadowToast.shownToastCount());
        // Pressed within 2 s of the previous press, back leaves the app.
        home.onBackPressed();
        Intent out = shadowOf(home).getNextStartedActivity();
        // Leaving starts the phone's home screen with ACTION_MAIN and CATEGORY_HOME.
        assertTrue(out.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.ACTION_MAIN, out.getAction());
    }
}
