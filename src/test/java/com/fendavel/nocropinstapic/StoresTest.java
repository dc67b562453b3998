/*
 * Runs the background, sticker and font stores against a local ContentServer, started once for the
 * class, which serves the lists, pack pictures and font files. The tests follow a purchase from
 * the store list through the download to the editor that offers the new content, and check that a
 * bought item drops out of the store list. Some tests remove a picture from the server, point a
 * screen at an empty or unknown pack, tap a second font during a download, or cut the network, and
 * then check the download button, the toasts and the TinyDB records. Phone.until waits for
 * asynchronous work to produce the expected state.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fendavel.utility.TinyDB;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // One server serves every test; a test that changes its files must put them back.
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Before
    public void setUp() {
        Phone.start();
    }

    @Test
    public void backgroundPackBoughtWithTheRewardIsDownloadedAndOfferedInTheSquareEditor() throws Exception {
        // The square editor links to the background store from its background panel.
        EditorActivity editor = Phone.openFromHome(R.id.lay_square_launch, Phone.takePhoto("Camera", "bg", Color.RED), EditorActivity.class);
        Phone.click(editor, R.id.lay_btn_background);
        Phone.click(editor, R.id.lay_bg_store);
        BackgroundStoreActivity store = Phone.next(BackgroundStoreActivity.class);
        ListView packs = store.findViewById(R.id.list);
        // The store fills its list asynchronously, so the test waits for the two packs before
        // reading them.
        Phone.until(() -> packs.getCount() == 2);
        assertEquals("101", packs.getItemAtPosition(0));

        packs.performItemClick(null, 0, 0);
        DetailBGStore pack = Phone.next(DetailBGStore.class);
        GridView pictures = pack.findViewById(R.id.grid_showcase);
        // The server folder has four pictures, and 00.png, the thumbnail, is left out of the
        // showcase, which leaves three.
        Phone.until(() -> pictures.getCount() == 3); // the pack's thumbnail is not shown
        Phone.click(pack, R.id.lay_download);
        File dir = new File(Phone.app().getExternalFilesDir(null), "Backgrounds/pack101");
        // Waiting for all four files to decode, and not only for the completion view, keeps the
        // test from reading a file that is still being written.
        Phone.until(() -> pack.findViewById(R.id.lay_download_complete).getVisibility() == View.VISIBLE
                && decodes(dir, "00.png", "01.png", "02.png", "03.png"));

        Phone.click(pack, R.id.lay_download_complete);
        // Resuming the store reloads its list, which now leaves out the bought pack 101 and leaves
        // only 102.
        back(store);
        assertEquals(1, packs.getCount());
        assertEquals("102", packs.getItemAtPosition(0));

        back(editor);
        ViewGroup strip = Phone.row(editor, R.id.hlist_backgrounds);
        // The new pack is one extra entry after the bundled ones, so it sits last, at index 12,
        // with its thumbnail shown.
        assertEquals(3 + 9 + 1, strip.getChildCount());
        assertNotNull(((BitmapDrawable) ((ImageView) strip.getChildAt(12).findViewById(R.id.img_thumb)).getDrawable()).getBitmap());
        Phone.tap(strip, 12);
        ViewGroup subs = Phone.row(editor, R.id.hlist_sub_backgrounds);
        assertEquals(3, subs.getChildCount());
        Phone.tap(subs, 0); // the picture the folder lists first
        Bitmap shown = ((BitmapDrawable) editor.findViewById(R.id.lay_background).getBackground()).getBitmap();
        // Folder listing order is not fixed, so the first entry may be any of the three
        // non-thumbnail pictures.
        assertTrue(shown.sameAs(decoded(dir, "01.png")) || shown.sameAs(decoded(dir, "02.png"))
                || shown.sameAs(decoded(dir, "03.png")));
    }

    @Test
    public void stickerPackBoughtWithTheRewardIsDownloadedAndItsStickerReachesTheEditor() throws Exception {
        EditorActivity editor = Phone.openFromHome(R.id.lay_square_launch, Phone.takePhoto("Camera", "st", Color.RED), EditorActivity.class);
        Phone.click(editor, R.id.lay_btn_sticker);
        ShowStickersActivity stickers = Phone.next(ShowStickersActivity.class);
        Phone.click(stickers, R.id.lay_download_sticker);
        StickerStoreActivity store = Phone.next(StickerStoreActivity.class);
        ListView packs = store.findViewById(R.id.list);
        Phone.until(() -> packs.getCount() == 2);

        packs.performItemClick(null, 0, 0);
        DetailStickerStoreActivity pack = Phone.next(DetailStickerStoreActivity.class);
        GridView pictures = pack.findViewById(R.id.grid_showcase);
        // Sticker pack 201 has three showcase pictures.
        Phone.until(() -> pictures.getCount() == 3);
        Phone.click(pack, R.id.lay_download);
        File dir = new File(Phone.app().getExternalFilesDir(null), "Stickers/pack201");
        Phone.until(() -> pack.findViewById(R.id.lay_download_complete).getVisibility() == View.VISIBLE
                && decodes(dir, "00.png", "01.png", "02.png"));

        Phone.click(pack, R.id.lay_download_complete);
        back(store);
        assertEquals(1, packs.getCount());
        assertEquals("202", packs.getItemAtPosition(0));
        back(stickers);
        ViewGroup strip = Phone.row(stickers, R.id.list_sticker_thumb);
        // The downloaded pack follows the seven bundled ones.
        assertEquals(7 + 1, strip.getChildCount());
        Phone.tap(strip, 7);
        GridView grid = stickers.findViewById(R.id.grid_sticker);
        assertEquals(3, grid.getCount());
        grid.performItemClick(null, 1, 1);
        Phone.answer(editor, stickers);
        assertFalse(Phone.sticker(editor.getWindow().getDecorView()).getContentRect().isEmpty());
    }

    @Test
    public void fontBoughtWithTheRewardIsDownloadedAndListedForTexts() throws Exception {
        EditorActivity editor = Phone.openFromHome(R.id.lay_square_launch, Phone.takePhoto("Camera", "ft", Color.RED), EditorActivity.class);
        Phone.click(editor, R.id.lay_btn_text);
        TextInputActivity input = Phone.next(TextInputActivity.class);
        Phone.click(input, R.id.lay_show_font);
        Phone.click(input, R.id.lay_font_store);
        FontStoreActivity store = Phone.next(FontStoreActivity.class);
        ListView fonts = store.findViewById(R.id.list_font);
        Phone.until(() -> fonts.getCount() == 2);

        fonts.performItemClick(null, 0, 0);
        Phone.until(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, fonts.getCount());
        assertEquals("302", fonts.getItemAtPosition(0));
        File font = new File(Phone.app().getExternalFilesDir(null), "Fonts/301.ttf");
        // Equal length with the served file means the download wrote the whole font.
        assertEquals(new File("stubs/storeserver/content/category5/301.ttf").length(), font.length());

        back(input);
        ListView offered = input.findViewById(R.id.list_font);
        // The downloaded font follows the 14 fonts already listed, so it is item 14.
        assertEquals(14 + 1, offered.getCount());
        offered.performItemClick(null, 14, 14);
        ((TextView) input.findViewById(R.id.edt_text)).setText("Shop");
        Phone.click(input, R.id.lay_show_done);
        assertEquals(font.getPath(), shadowOf(input).getResultIntent().getStringExtra("typeface"));
        // Font type 1 marks a downloaded font, passed back as the path of its file.
        assertEquals(1, shadowOf(input).getResultIntent().getIntExtra("fonttype", 0));
        Phone.answer(editor, input);
        assertFalse(Phone.sticker(editor.getWindow().getDecorView()).getContentRect().isEmpty());
    }

    @Test
    public void packWithAPictureMissingOnTheServerIsNotRecordedAndCanBeDownloadedAgain() throws Exception {
        Class<?>[] screens = {DetailBGStore.class, DetailStickerStoreActivity.class};
        String[] packs = {"category3/102", "category4/202"};
        String[] records = {"BGDownloaded", "STKRDownloaded"};
        for (int i = 0; i < screens.length; i++) {
            String id = packs[i].split("/")[1];
            // The same checks run for a background pack and a sticker pack, each opened directly
            // with its id.
            Activity pack = detail(screens[i].asSubclass(Activity.class), id);
            GridView pictures = pack.findViewById(R.id.grid_showcase);
            Phone.until(() -> pictures.getCount() > 0);
            Path missing = ContentServer.content.resolve(packs[i] + "/01.png");
            // The pack's list still names 01.png, so the download must fail partway through.
            Files.delete(missing); // listed, but gone from the server
            try {
                Phone.click(pack, R.id.lay_download);
                Phone.until(() -> pack.findViewById(R.id.lay_download).getVisibility() == View.VISIBLE);
            } finally {
                // The finally block restores the file even when the wait fails, so later tests and
                // the second download find the full pack.
                Files.copy(ContentServer.given.resolve(packs[i] + "/01.png"), missing);
            }
            assertEquals(View.GONE, pack.findViewById(R.id.lay_progressbar).getVisibility());
            assertEquals("Not available", ShadowToast.getTextOfLatestToast());
            // A failed download must not add the id to the TinyDB list of downloaded packs.
            assertFalse(new TinyDB(pack).getListString(records[i]).contains(id));

            Phone.click(pack, R.id.lay_download);
            Phone.until(() -> pack.findViewById(R.id.lay_download_complete).getVisibility() == View.VISIBLE);
            // With the file back, the same screen downloads the pack and records its id.
            assertTrue(new TinyDB(pack).getListString(records[i]).contains(id));
        }
    }

    @Test
    public void backgroundPackWithoutPicturesOrWithoutItsListKeepsItsDownloadButton() throws Exception {
        // An empty pack folder on the server makes a pack whose list has no pictures.
        Files.createDirectories(ContentServer.content.resolve("category3/103")); // a pack with no pictures
        DetailBGStore empty = detail(DetailBGStore.class, "103");
        // The screen logs under its own tag once the list arrives, which is taken as the sign that
        // loading is done.
        Phone.until(() -> !ShadowLog.getLogsForTag("DetailBGStore").isEmpty()); // its list has come
        DetailBGStore unknown = detail(DetailBGStore.class, "999");
        // Waits until the server has logged the request for pack 999.
        Phone.until(() -> ContentServer.requests.toString().contains("photo.php?backgroundid=999")); // answered 404
        for (DetailBGStore pack : new DetailBGStore[] {empty, unknown}) {
            // For both packs, download must do nothing but show the "Not available" toast and keep
            // the button.
            Phone.click(pack, R.id.lay_download);
            assertEquals(View.VISIBLE, pack.findViewById(R.id.lay_download).getVisibility());
            assertEquals(View.GONE, pack.findViewById(R.id.lay_progressbar).getVisibility());
            assertEquals("Not available", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void fontTappedWhileAnotherDownloadsLeavesTheDownloadedOneRecorded() throws Exception {
        FontStoreActivity store = Robolectric.buildActivity(FontStoreActivity.class).setup().get();
        ListView fonts = store.findViewById(R.id.list_font);
        Phone.until(() -> fonts.getCount() == 2);
        fonts.performItemClick(null, 0, 0);
        // Runs main-looper tasks one at a time until downloadId is set, so the second tap lands
        // while the first font is still downloading.
        while (store.downloadId == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // the video pays out: 301 starts downloading
        }
        fonts.performItemClick(null, 1, 1); // 302 tapped while 301 downloads
        Phone.until(() -> "Download Complete".equals(ShadowToast.getTextOfLatestToast()));
        // Only font 301 finished and was recorded; the tap on 302 during that download adds
        // nothing to the list.
        assertEquals("[301]", new TinyDB(store).getListString("FontDownloadedId").toString());
        assertEquals(1, fonts.getCount());
        assertEquals("302", fonts.getItemAtPosition(0));
    }

    @Test
    public void storesWithoutConnectionSayItAndAskNothing() {
        // A null active network makes the stores see no connection.
        shadowOf((ConnectivityManager) Phone.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Clearing the log lets the loop below see only the requests these three stores make.
        ContentServer.requests.clear();
        Class<?>[] stores = {BackgroundStoreActivity.class, StickerStoreActivity.class, FontStoreActivity.class};
        int[] lists = {R.id.list, R.id.list, R.id.list_font};
        for (int i = 0; i < stores.length; i++) {
            Activity store = Robolectric.buildActivity(stores[i].asSubclass(Activity.class)).setup().get();
            Phone.settle();
            assertEquals("Sorry! Not connected to internet", ((TextView) store.findViewById(R.id.snackbar_text)).getText().toString());
            assertEquals(0, ((ListView) store.findViewById(lists[i])).getCount());
        }
        for (String request : ContentServer.requests) {
            // No store may call the web service while offline.
            assertFalse(request, request.contains("web_service"));
        }
    }

    /** The user comes back to a screen after the ones it started have closed. */
    private static void back(Activity screen) {
        // Calls onResume directly, which makes the screen reload its lists as it would on the
        // user's return.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        Phone.settle();
    }

    /** A pack's screen as its store opens it, for the pack with this id. */
    private static <T extends Activity> T detail(Class<T> screen, String id) {
        // The store passes the pack id as the "id" extra, so the screen is built the same way.
        T pack = Robolectric.buildActivity(screen, new Intent(Phone.app(), screen).putExtra("id", id)).setup().get();
        Phone.settle();
        return pack;
    }

    private static Bitmap decoded(File dir, String name) {
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(new File(dir, name).getPath());
    }

    private static boolean decodes(File dir, String... names) {
        // True only when every named file decodes, so a file still being written or still missing
        // fails the check.
        for (String name : names) {
            if (decoded(dir, name) == null) {
                return false;
            }
        }
        return true;
    }
}
