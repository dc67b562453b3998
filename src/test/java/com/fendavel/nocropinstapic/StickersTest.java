/*
 * Opens the square editor on a gray photo, then the sticker chooser from it, and checks what the
 * chooser returns and whether a StickerView appears after Phone.answer delivers the result. The
 * tests cover the bundled packs, packs written under Stickers/ after them, and backing out with no
 * choice.
 */
package com.fendavel.nocropinstapic;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fendavel.stickerhelper.StickerView;
import com.fendavel.utility.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

    private EditorActivity editor;

    @Before
    public void setUp() throws Exception {
        Phone.start();
        // Every test starts from this editor, so the field keeps it for openChooser and for
        // delivering the chooser's result.
        editor = Phone.openFromHome(R.id.lay_square_launch, Phone.takePhoto("Camera", "s", Color.GRAY), EditorActivity.class);
    }

    @Test
    public void chosenStickerAppearsInTheSquareEditor() {
        ShowStickersActivity stickers = openChooser();
        // Seven bundled packs and no downloaded ones yet.
        assertEquals(7, Phone.row(stickers, R.id.list_sticker_thumb).getChildCount());
        shadowOf((GridView) stickers.findViewById(R.id.grid_sticker)).performItemClick(1);
        assertTrue(stickers.isFinishing());
        // A bundled sticker is returned as an asset path built from its pack folder and index.
        assertEquals("stickers/sticker_local_0/sticker_local_1.png", shadowOf(stickers).getResultIntent().getStringExtra("stickername"));
        Phone.answer(editor, stickers);
        assertFalse(Phone.sticker(editor.getWindow().getDecorView()).getContentRect().isEmpty());
    }

    /** Packs as the sticker store leaves them: every pack under Stickers/ is offered, its stickers read by number. */
    @Test
    public void downloadedPacksFollowTheBundledOnesAndTheirStickersLoadByNumber() throws Exception {
        // Twelve stickers whose red channel equals their index, so the picked sticker's colour
        // shows which file was loaded.
        int[] colours = new int[12];
        for (int i = 0; i < colours.length; i++) {
            colours[i] = Color.rgb(i, 100, 200);
        }
        Phone.pack("Stickers/pack7", colours);
        File last = Phone.pack("Stickers/pack9", Color.RED, Color.RED);
        // The saved path is what makes the chooser list the downloaded packs.
        new TinyDB(Phone.app()).putString("STKRDownloadedLocalPath", last.toString());
        ShowStickersActivity stickers = openChooser();
        ViewGroup thumbs = Phone.row(stickers, R.id.list_sticker_thumb);
        // Both folders under Stickers/ are offered after the seven bundled packs, not only the one
        // the saved path names.
        assertEquals(7 + 2, thumbs.getChildCount());
        GridView grid = stickers.findViewById(R.id.grid_sticker);
        thumbs.getChildAt(2).performClick();
        // Bundled pack 2 has four stickers.
        assertEquals(4, grid.getCount());
        thumbs.getChildAt(7).performClick();
        // The two downloaded packs appear in whatever order the folder lists them, so the test
        // opens whichever of entries 7 and 8 has 12 stickers.
        if (grid.getCount() != 12) {
            thumbs.getChildAt(8).performClick(); // the packs come in the order the folder lists them
        }
        shadowOf(grid).performItemClick(10);
        assertEquals(1, shadowOf(stickers).getResultIntent().getIntExtra("stickertype", 0));
        // Type 1 marks a sticker from a file rather than an asset, and grid position 10 must map
        // to the file 10.png.
        assertTrue(shadowOf(stickers).getResultIntent().getStringExtra("stickername").endsWith("/pack7/10.png"));
        Phone.answer(editor, stickers);
        StickerView sticker = Phone.sticker(editor.getWindow().getDecorView());
        // The centre pixel must be the colour with index 10, which shows the sticker was read from
        // 10.png.
        assertEquals(Color.rgb(10, 100, 200), Phone.shot(sticker).getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2));
    }

    @Test
    public void backAddsNoSticker() {
        ShowStickersActivity stickers = openChooser();
        Phone.click(stickers, R.id.lay_back_sticker);
        assertTrue(stickers.isFinishing());
        Phone.answer(editor, stickers);
        // Phone.sticker returns null when the editor holds no StickerView.
        assertNull(Phone.sticker(editor.getWindow().getDecorView()));
    }

    private ShowStickersActivity openChooser() {
        Phone.click(editor, R.id.lay_btn_sticker);
        return Phone.next(ShowStickersActivity.class);
    }
}
