/*
 * Robolectric tests of the screen shown after an editor saves. Each test starts from one reused
 * temp storage directory emptied of earlier saves, with a 300x200 green picture cached under
 * bmp_editor. They check that saving writes one timestamped PNG into NoCropInstaPic and broadcasts
 * a media scan for it, that sharing saves first and hands the file out through the app's
 * FileProvider, that a failed save is not shown as done, that BitmapWriter overwrites a larger
 * file, and when the rate dialog appears.
 */
package com.fendavel.nocropinstapic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.fendavel.bitmaphelper.BitmapWriter;
import com.fendavel.utility.MemCacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterSaveTest {

    /**
     * Authority that every shared stream URI must carry.
     */
    private static final String PROVIDER = "com.fendavel.nocropinstapic.provider";

    /** The phone's storage, in one place from test to test as on a phone: FileProvider keeps the root it first saw. */
    private static File storage;

    @Before
    public void setUp() throws Exception {
        Phone.start();
        Phone.grantStorage();
        if (storage == null) {
            storage = Files.createTempDirectory("storage").toFile();
        }
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Deleting earlier saves keeps each test's saved() count exact; a failed delete stops the
        // test at once.
        for (File old : saved()) {
            assertTrue(old.delete());
        }
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // visit() opens the screen directly, without an editor, so it relies on this cached
        // picture.
        MemCacheManager.addBitmapToMemoryCache("bmp_editor", picture);
    }

    /** The screen as the square editor's save opens it, after it put its capture under "bmp_editor". */
    private static AfterSaveActivity visit() {
        Intent intent = new Intent(Phone.app(), AfterSaveActivity.class).putExtra("fromwhere", "NoCrop");
        AfterSaveActivity screen = Robolectric.buildActivity(AfterSaveActivity.class, intent).setup().get();
        Phone.settle();
        return screen;
    }

    private static File[] saved() {
        // listFiles gives null while the folder doesn't exist yet, as before the first save, so
        // null becomes an empty array.
        File[] files = new File(Environment.getExternalStorageDirectory(), "NoCropInstaPic").listFiles();
        return files == null ? new File[0] : files;
    }

    /** Checks what the receiving app gets: the saved picture through the app's FileProvider. */
    private static Intent shareOf(Intent started) throws Exception {
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("image/*", started.getType());
        assertEquals(Phone.app().getString(R.string.txt_msg_promotional_share), started.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = started.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PROVIDER, stream.getAuthority());
        try (InputStream in = Phone.app().getContentResolver().openInputStream(stream)) {
            // Decoding both sides compares pixels, so the URI must lead to the saved file itself,
            // not just to some image.
            assertTrue(BitmapFactory.decodeStream(in).sameAs(BitmapFactory.decodeFile(saved()[0].getPath())));
        }
        return started;
    }

    @Test
    public void squareEditorsSaveIsWrittenOnceAsAPngAndTheChooserSharesIt() throws Exception {
        // Goes the whole way from the home screen: a fresh red camera photo is picked, the square
        // editor opens, and its after-save button is tapped.
        EditorActivity editor = Phone.openFromHome(R.id.lay_square_launch, Phone.takePhoto("Camera", "s", Color.RED),
                EditorActivity.class);
        Phone.click(editor, R.id.lay_aftersave);
        AfterSaveActivity screen = Phone.next(AfterSaveActivity.class);
        // Nothing is saved before the save tap, so the saving-state row starts hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lay_saving_state).getVisibility());
        Phone.click(screen, R.id.lay_save);
        assertEquals(screen.getString(R.string.txt_msg_saved_success),
                ((TextView) screen.findViewById(R.id.txt_saving_state)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_check).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.prb_saving).getVisibility());

        assertEquals(1, saved().length);
        File file = saved()[0];
        // IMG_, eight digits, an underscore, six digits and .png.
        assertTrue(file.getName().matches("IMG_\\d{8}_\\d{6}\\.png"));
        assertTrue(BitmapFactory.decodeFile(file.getPath()).sameAs(MemCacheManager.getBitmapFromMemCache("bmp_editor")));
        // The first broadcast must be a media scan for exactly that file.
        Intent scan = shadowOf(Phone.app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());

        // A second save tap followed by share-more must reuse the existing file, so one file
        // remains.
        Phone.click(screen, R.id.lay_save);
        Phone.click(screen, R.id.lay_share_more);
        assertEquals(1, saved().length);
        // Share-more starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shareOf((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void shareToAnAppSavesFirstAndNeedsTheAppInstalled() throws Exception {
        AfterSaveActivity screen = visit();
        // With no WhatsApp package installed the tap shows a toast and starts nothing, yet the
        // picture is already saved.
        Phone.click(screen, R.id.lay_whatsapp);
        assertEquals(screen.getString(R.string.txt_msg_app_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, saved().length);

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Registering Instagram in the shadow package manager lets the next share go straight to
        // it, named as the intent's package.
        shadowOf(Phone.app().getPackageManager()).installPackage(instagram);
        Phone.click(screen, R.id.lay_instagram);
        Intent share = shareOf(shadowOf(screen).getNextStartedActivity());
        assertEquals("com.instagram.android", share.getPackage());
        // Still one file: the second share reused the first save.
        assertEquals(1, saved().length);
    }

    @Test
    public void aFailedSaveIsNotShownAsSavedAndTheNextTapSavesAgain() throws Exception {
        File full = File.createTempFile("storage", null); // storage that takes no folder
        ShadowEnvironment.setExternalStorageDirectory(full.toPath());
        AfterSaveActivity screen = visit();
        // Two taps show that a failure doesn't leave the screen thinking it saved: both report
        // no_media and keep the check mark hidden.
        for (int tap = 0; tap < 2; tap++) {
            Phone.click(screen, R.id.lay_save);
            assertEquals(screen.getString(R.string.no_media),
                    ((TextView) screen.findViewById(R.id.txt_saving_state)).getText().toString());
            assertEquals(View.GONE, screen.findViewById(R.id.btn_check).getVisibility());
        }

        // Once storage works again, share-more must save on its own before sharing, producing the
        // single file.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Phone.click(screen, R.id.lay_share_more);
        assertEquals(1, saved().length);
        shareOf((Intent) shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void pictureWriterReplacesABiggerFileThatWasThere() throws Exception {
        // A 600x600 red JPEG, bigger than the new 300x200 green picture, so reading back width 300
        // and green shows the old content is gone.
        File file = File.createTempFile("picture", ".jpg");
        Bitmap old = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        old.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(file)) {
            old.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        new BitmapWriter(file, picture).execute();
        Phone.settle();
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertEquals(300, written.getWidth());
        Phone.near(Color.GREEN, written.getPixel(10, 10));
    }

    private static void visitsWithoutRateDialog(int visits) {
        // Counts shown dialogs before and after, so a dialog from any of these visits fails the
        // test.
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < visits; i++) {
            visit();
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    private static Dialog visitWithRateDialog() {
        visit();
        // The latest dialog is taken as the rate dialog, and it must still be showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogOnTheFifthVisitAndItsThreeAnswers() {
        // Four quiet visits, then the fifth shows the dialog.
        visitsWithoutRateDialog(4);
        Dialog dialog = visitWithRateDialog();
        // The negative answer closes the dialog and opens nothing.
        dialog.findViewById(R.id.lay_negaive).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(Phone.app()).getNextStartedActivity());
        visitsWithoutRateDialog(10); // after "no", not even the fifteenth visit asks

        Phone.app().getSharedPreferences(AfterSaveActivity.MyPREFERENCES, Context.MODE_PRIVATE).edit().clear().commit(); // new install
        visitsWithoutRateDialog(4);
        dialog = visitWithRateDialog();
        // Remind-later closes it and restarts the count, so nine more visits pass quietly before
        // it asks again.
        dialog.findViewById(R.id.lay_remind).performClick();
        assertFalse(dialog.isShowing());
        visitsWithoutRateDialog(9);
        dialog = visitWithRateDialog(); // ten visits later
        // The positive answer opens the app's store page through the market scheme with its
        // package id.
        dialog.findViewById(R.id.lay_positive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=com.fendavel.nocropinstapic",
                shadowOf(Phone.app()).getNextStartedActivity().getDataString());
    }
}
