/*
 * Drives the full-screen story editor under Robolectric the way a user would, then checks pixels,
 * visibility, colours and intent extras. Each test calls open() itself, so it gets a new editor on
 * a freshly taken photo. The helpers wrap the trip to the text input screen and back, a horizontal
 * pointer stroke, reading the photo's zoom, and setting a slider. Phone supplies the device
 * plumbing: launching from home, clicks, touches, screenshots, and passing activity results back
 * with answer().
 */
package com.fendavel.nocropinstapic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fendavel.stickerhelper.StickerView;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StoryEditorTest {

    /**
     * Both the drawing test and the backdrop test touch a picker at (1, 5), at its left end, and
     * compare drawn, saved or background pixels against this value.
     */
    private static final int DARK = 0xffb90000; // the first colour of pickers 1 and 3

    @Before
    public void setUp() {
        // Runs before every test, so each open() starts from the same simulated device.
        Phone.start();
    }

    /**
     * The photo is solid blue, so any sampled blue pixel proves the photo shows through, and
     * anything else proves a drawing or backdrop covers it.
     */
    private static FullEditorActivity open() throws Exception {
        return Phone.openFromHome(R.id.lay_story_launch, Phone.takePhoto("Camera", "story", Color.BLUE),
                FullEditorActivity.class);
    }

    /** Caption button, then the text input: what it opened with; then text typed (null: back). */
    private static String caption(FullEditorActivity editor, String text) {
        Phone.click(editor, R.id.txt_btn_caption);
        TextInputActivity input = Phone.next(TextInputActivity.class);
        EditText typed = input.findViewById(R.id.edt_text);
        // The result joins the field's starting text, its text colour and its background colour in
        // hex, so one assertEquals checks all three. For example, a field that has never been used
        // reads "Add a caption... ffffffff 50000000".
        String was = typed.getText() + " " + Integer.toHexString(typed.getCurrentTextColor())
                + " " + Integer.toHexString(((ColorDrawable) typed.getBackground()).getColor());
        // A null text stands for the user backing out without pressing done, so the editor should
        // keep whatever caption it had.
        if (text == null) {
            input.onBackPressed();
        } else {
            typed.setText(text);
            Phone.click(input, R.id.lay_show_done);
        }
        // The editor only sees the input's result after this hand-back, so assertions on the
        // caption must come after caption() returns.
        Phone.answer(editor, input);
        return was;
    }

    private static String text(FullEditorActivity editor, int id) {
        return ((TextView) editor.findViewById(id)).getText().toString();
    }

    private static int visible(FullEditorActivity editor, int id) {
        return editor.findViewById(id).getVisibility();
    }

    /**
     * Drags from x 20 to x 300 on one row, so x 150 is always well inside the line that tests
     * sample.
     */
    private static void stroke(View view, float y) {
        Phone.touch(view, MotionEvent.ACTION_DOWN, 20, y);
        Phone.touch(view, MotionEvent.ACTION_MOVE, 300, y);
        Phone.touch(view, MotionEvent.ACTION_UP, 300, y);
    }

    /**
     * Index 0 of the matrix values is the horizontal scale, which is the zoom factor as long as
     * the photo is not rotated.
     */
    private static float scale(ImageView photo) {
        float[] m = new float[9];
        photo.getImageMatrix().getValues(m);
        return m[0];
    }

    /**
     * Setting progress directly fires the bar's change listener just as a drag would. Per the
     * comments on its callers, thickness progress p gives a p + 1 dp brush.
     */
    private static void slide(FullEditorActivity editor, int bar, int progress) {
        ((SeekBar) editor.findViewById(bar)).setProgress(progress);
    }

    @Test
    public void userZoomsCaptionsDrawsAndSavesTheStory() throws Exception {
        FullEditorActivity editor = open();
        ImageView photo = editor.findViewById(R.id.image);
        Phone.near(Color.BLUE, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10));
        assertEquals(0.5625f, scale(photo), 0.01f); // 640 px fitted into 360
        // The first finger goes down at x 60, and the second at x 260, 200 px away.
        Phone.touch(photo, MotionEvent.ACTION_DOWN, 60, 320);
        Phone.touch(photo, Phone.SECOND, 60, 320, 260, 320);
        Phone.touch(photo, MotionEvent.ACTION_MOVE, 40, 320, 280, 320); // the pinch starts
        Phone.touch(photo, MotionEvent.ACTION_MOVE, 10, 320, 310, 320);
        // 0.5625 × 300 / 240 = 0.703: the zoom is measured from the 240 px spread at the first
        // move, not from the 200 px at touch-down, which would give 0.84.
        assertEquals(0.703f, scale(photo), 0.01f);

        // On first use the input shows the hint text, white text and a translucent black fill.
        assertEquals("Add a caption... ffffffff 50000000", caption(editor, "Sunset"));
        TextView caption = editor.findViewById(R.id.text_emojitext);
        assertEquals("Sunset", caption.getText().toString());
        assertEquals(Color.WHITE, caption.getCurrentTextColor());
        // The caption layer takes the same background colour the input screen showed.
        assertEquals(0x50000000, ((ColorDrawable) editor.findViewById(R.id.lay_text).getBackground()).getColor());
        assertEquals(View.VISIBLE, visible(editor, R.id.lay_text));
        // The button label changes once a caption exists, and changes back when it is emptied (see
        // the next test).
        assertEquals("Edit Caption", text(editor, R.id.txt_btn_caption));

        Phone.click(editor, R.id.lay_btn_draw);
        Phone.touch(editor.findViewById(R.id.picker3), MotionEvent.ACTION_DOWN, 1, 5);
        slide(editor, R.id.slider_thickness, 9); // 10 dp
        View drawing = editor.findViewById(R.id.free_draw_view);
        stroke(drawing, 100);
        // y 104 is 4 px off the line drawn at y 100. That is inside a 10 dp brush, so this checks
        // the chosen thickness and not just the centre row.
        assertEquals(DARK, Phone.shot(drawing).getPixel(150, 104));
        Phone.click(editor, R.id.lay_drawbar_back);

        // Done renders the screen into the memory cache under "bmp_editor" and finishes the
        // editor.
        Phone.click(editor, R.id.lay_btn_done);
        Bitmap saved = MemCacheManager.getBitmapFromMemCache("bmp_editor");
        assertEquals("360x640", saved.getWidth() + "x" + saved.getHeight()); // the whole screen
        // The saved bitmap is the size of the screen, so drawing coordinates carry over to it one
        // to one.
        assertEquals(DARK, saved.getPixel(150, 100));
        Phone.near(Color.BLUE, saved.getPixel(5, 5)); // no tool bar in the picture
        assertTrue(editor.isFinishing());
        // The after-save screen is started with fromwhere set to "FullEditor".
        assertEquals("FullEditor", shadowOf(Phone.app()).peekNextStartedActivity().getStringExtra("fromwhere"));
        Phone.next(AfterSaveActivity.class);
    }

    @Test
    public void captionReopensWithItsTextKeepsItOnBackAndHidesWhenEmptied() throws Exception {
        FullEditorActivity editor = open();
        caption(editor, "Sunset");
        // Reopening shows the current caption instead of the hint, with the same colours. Backing
        // out then leaves "Sunset" in place.
        assertEquals("Sunset ffffffff 50000000", caption(editor, null));
        assertEquals("Sunset", text(editor, R.id.text_emojitext));
        // Submitting an empty text removes the caption: the layer is hidden and the label returns
        // to the hint.
        caption(editor, "");
        assertEquals(View.GONE, visible(editor, R.id.lay_text));
        assertEquals("Add a caption...", text(editor, R.id.txt_btn_caption));
    }

    @Test
    public void stickersAndTextsAreAddedOverThePhotoAndATouchSelectsOne() throws Exception {
        FullEditorActivity editor = open();
        // Stickers are added to the parent of lay_stickerviews. The indexes below assume two
        // children were already there, so the first sticker lands at index 2.
        ViewGroup layer = (ViewGroup) editor.findViewById(R.id.lay_stickerviews).getParent();
        Phone.click(editor, R.id.lay_btn_sticker);
        ShowStickersActivity stickers = Phone.next(ShowStickersActivity.class);
        shadowOf((GridView) stickers.findViewById(R.id.grid_sticker)).performItemClick(1);
        Phone.answer(editor, stickers);
        StickerView picture = (StickerView) layer.getChildAt(2);
        // A newly added sticker is the focused one.
        assertTrue(picture.isFocusable());

        // The empty text goes first, so if it added nothing, "Hi" lands at index 3.
        for (String typed : new String[]{"", "Hi"}) {
            Phone.click(editor, R.id.lay_btn_text);
            TextInputActivity input = Phone.next(TextInputActivity.class);
            ((EditText) input.findViewById(R.id.edt_text)).setText(typed);
            Phone.click(input, R.id.lay_show_done);
            Phone.answer(editor, input);
        }
        assertEquals(4, layer.getChildCount()); // nothing for the empty text
        StickerView words = (StickerView) layer.getChildAt(3);
        assertTrue(words.isFocusable());
        // Only the newest sticker is focusable, so adding one takes focus from the others.
        assertFalse(picture.isFocusable());

        // The tap lands inside the picture's content rect and is sent to the decor view, so it
        // passes through the whole view tree and hands focus back to the picture.
        int x = picture.getContentRect().centerX(), y = picture.getContentRect().top + 15;
        Phone.touch(editor.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, x, y);
        Phone.touch(editor.getWindow().getDecorView(), MotionEvent.ACTION_UP, x, y);
        assertTrue(picture.isFocusable());
        assertFalse(words.isFocusable());
    }

    @Test
    public void brushDrawsOnlyInDrawModeWithItsSizeOpacityAndColourThenUndoRedoAndClear() throws Exception {
        FullEditorActivity editor = open();
        View drawing = editor.findViewById(R.id.free_draw_view);
        stroke(drawing, 60);
        // Outside draw mode a stroke leaves the drawing view fully transparent.
        assertEquals(0, Phone.shot(drawing).getPixel(150, 60));

        Phone.click(editor, R.id.lay_btn_draw);
        Phone.touch(editor.findViewById(R.id.picker4), MotionEvent.ACTION_DOWN, 1, 5); // 0xff19d2b2
        // Picking a colour shows a colour preview, which is gone after the main looper idles for
        // 2.5 s.
        assertEquals(View.VISIBLE, visible(editor, R.id.lay_draw_showcolor));
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, visible(editor, R.id.lay_draw_showcolor));

        slide(editor, R.id.slider_thickness, 2); // 3 dp
        slide(editor, R.id.slider_alpha, 128);
        stroke(drawing, 60);
        slide(editor, R.id.slider_thickness, 19); // 20 dp
        stroke(drawing, 200);
        Bitmap shot = Phone.shot(drawing);
        // Alpha progress 128 becomes 0x80 in the stroke colour. near() tolerates the rounding that
        // blending adds.
        Phone.near(0x8019d2b2, shot.getPixel(150, 60));
        // y 64 is 4 px from the 3 dp line at y 60, so it stays blank, while the 20 dp line at y
        // 200 still covers y 209, which is 9 px away.
        assertEquals(0, shot.getPixel(150, 64));
        Phone.near(0x8019d2b2, shot.getPixel(150, 209));

        // Undo removes only the last, thick stroke.
        Phone.click(editor, R.id.lay_draw_undo);
        assertEquals(0, Phone.shot(drawing).getPixel(150, 209));
        Phone.click(editor, R.id.lay_draw_redo);
        Phone.near(0x8019d2b2, Phone.shot(drawing).getPixel(150, 209));
        Phone.click(editor, R.id.lay_draw_clear);
        assertEquals(0, Phone.shot(drawing).getPixel(150, 60));
        // Clearing keeps the strokes for redo: two redos bring back at least the thin stroke at y
        // 60.
        Phone.click(editor, R.id.lay_draw_redo);
        Phone.click(editor, R.id.lay_draw_redo);
        assertNotEquals(0, Phone.shot(drawing).getPixel(150, 60));
    }

    @Test
    public void backdropsAreATextureAColourABlurOfThePhotoOrAPackTiledBehindIt() throws Exception {
        // Makes a downloaded-pack folder with gray and green images. Storing its path before
        // open() lets the last thumbnail (12) stand for that pack.
        File pack = Phone.pack("Backgrounds/pack7", Color.GRAY, Color.GREEN); // as the store leaves it
        new TinyDB(Phone.app()).putString("BGDownloadedLocalPath", pack.toString());
        FullEditorActivity editor = open();
        View backdrop = editor.findViewById(R.id.lay_background);
        ImageView blur = editor.findViewById(R.id.img_background);
        View frame = editor.findViewById(R.id.lay_frame_fullscreen);
        Phone.click(editor, R.id.lay_btn_backgraound);
        // Taps pick thumbnails by position: 0 is the plain texture, 1 a colour, 2 a blur of the
        // photo, 11 pack_8 and 12 the downloaded pack.
        ViewGroup thumbs = Phone.row(editor, R.id.hlist_backgrounds);
        ViewGroup subs = Phone.row(editor, R.id.hlist_sub_backgrounds);
        Phone.tap(thumbs, 0);
        // A texture or colour backdrop hides the blurred image view.
        assertEquals(View.GONE, blur.getVisibility());
        assertTrue(backdrop.getBackground() instanceof BitmapDrawable); // the plain texture
        Phone.tap(thumbs, 1);
        // The colour thumbnail opens a picker whose left end gives DARK.
        Phone.touch(editor.findViewById(R.id.picker), MotionEvent.ACTION_DOWN, 1, 5);
        assertEquals(DARK, ((ColorDrawable) backdrop.getBackground()).getColor());
        Phone.click(editor, R.id.lay_bar_back);

        Phone.tap(thumbs, 2);
        SeekBar amount = editor.findViewById(R.id.skb_bluramount);
        // The blur amount starts at 5.
        assertEquals(5, amount.getProgress());
        Phone.frame(); // the bar is laid out
        // Touching the middle of the bar changes the amount, and the blurred bitmap read next must
        // still be the square crop.
        Phone.touch(amount, MotionEvent.ACTION_DOWN, amount.getWidth() / 2f, 5);
        Phone.touch(amount, MotionEvent.ACTION_UP, amount.getWidth() / 2f, 5);
        Bitmap blurred = ((BitmapDrawable) blur.getDrawable()).getBitmap();
        assertEquals("360x360", blurred.getWidth() + "x" + blurred.getHeight()); // the photo, cropped square
        Phone.click(editor, R.id.lay_bar_back);

        for (int i : new int[]{11, 12}) { // pack_8, then the downloaded one
            Phone.tap(thumbs, i);
            // pack_8 offers three tiles and the downloaded pack one, each tapped at index 0.
            assertEquals(i == 11 ? 3 : 1, subs.getChildCount());
            Phone.tap(subs, 0);
            BitmapDrawable tile = (BitmapDrawable) backdrop.getBackground();
            assertEquals(Shader.TileMode.REPEAT, tile.getTileModeY());
            Bitmap shown = i == 11 ? BitmapFactory.decodeStream(editor.getAssets().open("backgrounds/pack_8/bg_0.png"))
                    : BitmapFactory.decodeFile(new File(pack, "01.png").getPath());
            assertTrue(shown.sameAs(tile.getBitmap()));
            // 80 % height maps the frame's row 80 to the tile row it repeats from, so the frame
            // pixel shows the tiled backdrop.
            Phone.near(shown.getPixel(5, 80 % shown.getHeight()), Phone.shot(frame).getPixel(5, 80)); // over the photo
            Phone.click(editor, R.id.lay_subbg_bar_back);
        }
        Phone.click(editor, R.id.lay_bgbar_back);
        // Closing the backgrounds bar hides the whole bottom bar too.
        assertEquals(View.GONE, visible(editor, R.id.lay_bottom_bar));
    }

    @Test
    public void aFileThatIsNoPictureOpensTheEditorWithoutAPhoto() throws Exception {
        FullEditorActivity editor = Phone.openOnNoPicture(FullEditorActivity.class);
        // The image view still holds a BitmapDrawable, but with a null bitmap instead of a photo.
        assertNull(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap());
    }
}
