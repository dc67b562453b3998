/*
 * Tests the square editor end to end: open stores a 640x480 photo, red on the left half and blue
 * on the right, and opens EditorActivity through the home-screen tile and the gallery result. Each
 * test then clicks the editor's tools and checks the resulting geometry through the photo view's
 * image matrix, the drawables shown, and the picture saved to MemCacheManager. Queued background
 * work is always drained by Phone's click and tap helpers before anything is asserted, so the
 * checks see finished results.
 */
package com.fendavel.nocropinstapic;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fendavel.nocropsquare.CropperView;
import com.fendavel.utility.MemCacheManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Set by open, which every test calls first.
     */
    private EditorActivity editor;
    /**
     * The view showing the photo, whose image matrix and drawable the tests inspect.
     */
    private CropperView photo;

    @Before
    public void setUp() {
        Phone.start();
    }

    /** Opens the square editor from the home screen with a 640x480 photo, red on the left half and blue on the right. */
    private void open() throws Exception {
        // Takes a solid photo only to get a MediaStore row, then overwrites its content with the
        // two-colour picture below.
        Uri uri = Phone.takePhoto("Camera", "square", Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(bitmap).drawRect(320, 0, 640, 480, blue);
        try (OutputStream out = Phone.app().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // Grants storage, taps the square tile, answers the gallery request with this uri and
        // starts the editor it launches.
        editor = Phone.openFromHome(R.id.lay_square_launch, uri, EditorActivity.class);
        photo = editor.findViewById(R.id.img_nocrop);
    }

    private void pick(int strip, int position) {
        // strip is the id of an HListView; Phone.row finds its row of items, and the tap settles.
        Phone.tap(Phone.row(editor, strip), position);
    }

    /** A finger put down at x and lifted there. */
    private static void touch(View v, float x) {
        // Both events are at y 5, so only x matters to the views touched.
        Phone.touch(v, MotionEvent.ACTION_DOWN, x, 5);
        Phone.touch(v, MotionEvent.ACTION_UP, x, 5);
    }

    /** Where the photo's top-left and bottom-right corners are drawn in the 360 px square. */
    private float[] corners() {
        // The loaded photo is 1280x960, twice the stored size. Fitted to the 360 square, the scale
        // is 360/1280 = 0.28125, so the height is 270, centred between y 45 and 315.
        float[] p = {0, 0, 1280, 960};
        photo.getImageMatrix().mapPoints(p);
        return p;
    }

    private static Bitmap bitmapOf(Drawable d) {
        // Throws if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) d).getBitmap();
    }

    private int resOf(View v) {
        // The drawable resource a view's background was inflated from, which shows which icon a
        // toggle currently has.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void userTurnsThePhotoPicksAColourAndSaves() throws Exception {
        open();
        assertArrayEquals(new float[]{0, 45, 360, 315}, corners(), 0.01f); // whole photo, fitted
        Phone.click(editor, R.id.lay_rotate_c);
        // Turning clockwise moves the top-left corner to the top right (315, 0) and the
        // bottom-right to (45, 360). The photo now stands 360 high and 270 wide.
        assertArrayEquals(new float[]{315, 0, 45, 360}, corners(), 0.01f);
        Phone.click(editor, R.id.lay_flip_h);
        // A horizontal flip mirrors x about 180: 315 becomes 45 and 45 becomes 315.
        assertArrayEquals(new float[]{45, 0, 315, 360}, corners(), 0.01f);

        Phone.click(editor, R.id.lay_btn_background);
        pick(R.id.hlist_backgrounds, 1);
        // A touch at x 1 on the colour picker sets the backdrop colour, pinned here as #b90000.
        touch(editor.findViewById(R.id.picker), 1);
        int colour = Color.parseColor("#b90000");
        assertEquals(colour, ((ColorDrawable) editor.findViewById(R.id.lay_background).getBackground()).getColor());

        Phone.click(editor, R.id.lay_aftersave);
        Bitmap saved = MemCacheManager.getBitmapFromMemCache("bmp_editor");
        assertEquals("360x360", saved.getWidth() + "x" + saved.getHeight());
        // The upright photo spans x 45..315, so x 10 is backdrop.
        assertEquals(colour, saved.getPixel(10, 180)); // backdrop beside the upright photo
        // Turning clockwise put the left (red) half on top, and the horizontal flip keeps it
        // there. JPEG rounding is why the check uses ranges.
        int top = saved.getPixel(180, 10); // the red half is now on top
        assertTrue(Color.red(top) > 240 && Color.blue(top) < 16);
        assertTrue(editor.isFinishing());
        AfterSaveActivity after = Phone.next(AfterSaveActivity.class);
        // The saved picture goes through MemCacheManager, and AfterSaveActivity learns its origin
        // from the "fromwhere" extra.
        assertEquals("NoCrop", after.getIntent().getStringExtra("fromwhere"));
    }

    @Test
    public void snapCropsAndFitsShadowGoesOnAndOff() throws Exception {
        open();
        View snap = editor.findViewById(R.id.btn_snap_crop);
        Phone.click(editor, R.id.lay_snap_crop);
        // Snap crop fills the square: the scale is 360/960 = 0.375, the width becomes 480, centred
        // from -60 to 420.
        assertArrayEquals(new float[]{-60, 0, 420, 360}, corners(), 0.01f);
        // The button's icon changes with the mode.
        assertEquals(R.drawable.ic_resize, resOf(snap));
        // A second click returns to the fitted layout.
        Phone.click(editor, R.id.lay_snap_crop);
        assertArrayEquals(new float[]{0, 45, 360, 315}, corners(), 0.01f);
        assertEquals(R.drawable.ic_resize_snap, resOf(snap));

        View shadow = editor.findViewById(R.id.btn_shadow_tool);
        Phone.click(editor, R.id.lay_btn_shadow_tool);
        Bitmap shadowed = bitmapOf(photo.getDrawable());
        // The shadow is added to the bitmap itself, so its width grows from 1280 to 1300.
        assertEquals(1300, shadowed.getWidth()); // 10 px of shadow on each side
        // (5, 490) is inside the left shadow strip at half of the 980 px height, so it is partly
        // opaque.
        assertNotEquals(0, Color.alpha(shadowed.getPixel(5, 490)));
        assertEquals(R.drawable.ic_shadow_on, resOf(shadow));
        Phone.click(editor, R.id.lay_btn_shadow_tool);
        // Turning the shadow off restores the original width.
        assertEquals(1280, bitmapOf(photo.getDrawable()).getWidth());
        assertEquals(R.drawable.ic_shadow_off, resOf(shadow));
    }

    @Test
    public void backgroundsTextureBlurAmountAndPacks() throws Exception {
        open();
        View backdrop = editor.findViewById(R.id.lay_background);
        ImageView blurred = editor.findViewById(R.id.img_background);
        Phone.click(editor, R.id.lay_btn_background);
        assertEquals(12, Phone.row(editor, R.id.hlist_backgrounds).getChildCount()); // 3 tools, 9 packs
        pick(R.id.hlist_backgrounds, 0);
        // Item 0 sets a drawable-resource texture as the backdrop.
        assertEquals(R.drawable.texture_0, resOf(backdrop));

        // Blur: the square crop of the photo behind it, red meeting blue at x 180.
        pick(R.id.hlist_backgrounds, 2);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lay_bg_blurimg).getVisibility());
        // At the starting amount the blur barely spreads, so 10 px left of the seam is still
        // nearly free of blue (within 8).
        assertEquals(0, Color.blue(bitmapOf(blurred.getDrawable()).getPixel(170, 180)), 8);
        SeekBar amount = editor.findViewById(R.id.skb_bluramount);
        // Dragging to 80% of the bar raises the amount, so blue bleeds past x 170.
        touch(amount, amount.getWidth() * 0.8f);
        Bitmap strong = bitmapOf(blurred.getDrawable());
        assertTrue(Color.blue(strong.getPixel(170, 180)) > 60);
        touch(amount, 0); // dragging to 0 keeps the last amount
        assertEquals(0, amount.getProgress());
        // The blurred picture keeps the pixel it had at the strong amount.
        assertEquals(strong.getPixel(170, 180), bitmapOf(blurred.getDrawable()).getPixel(170, 180));

        // A built-in pack: its backgrounds without the pack's thumbnail, laid as tiles.
        Phone.click(editor, R.id.lay_bar_back);
        pick(R.id.hlist_backgrounds, 3);
        // The built-in pack is read from assets/backgrounds/pack_0.
        int tiles = Phone.app().getAssets().list("backgrounds/pack_0").length - 1;
        assertEquals(tiles, Phone.row(editor, R.id.hlist_sub_backgrounds).getChildCount());
        pick(R.id.hlist_sub_backgrounds, 0);
        BitmapDrawable tile = (BitmapDrawable) backdrop.getBackground();
        // A pack background is tiled rather than stretched.
        assertEquals(Shader.TileMode.REPEAT, tile.getTileModeX());
        // Picking a pack hides the blurred-photo layer.
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.lay_bg_blurimg).getVisibility());
    }

    @Test
    public void framesFiltersAndAdjustments() throws Exception {
        open();
        ImageView overlay = editor.findViewById(R.id.img_frame_overlay);
        Phone.click(editor, R.id.lay_btn_frame);
        // The frames strip shows 13 items.
        assertEquals(13, Phone.row(editor, R.id.hlist_frames).getChildCount());
        pick(R.id.hlist_frames, 3);
        Bitmap frame = bitmapOf(overlay.getDrawable());
        // Frame 3 is drawn at the square's 360 px size: opaque at the edge (x 3) and clear in the
        // centre.
        assertEquals(360, frame.getWidth());
        assertEquals(255, Color.alpha(frame.getPixel(3, 180)));
        assertEquals(0, Color.alpha(frame.getPixel(180, 180)));
        pick(R.id.hlist_frames, 0);
        // Item 0 removes the frame, leaving the edge transparent.
        assertEquals(0, Color.alpha(bitmapOf(overlay.getDrawable()).getPixel(3, 180)));

        Phone.click(editor, R.id.lay_btn_filter);
        assertTrue(Phone.row(editor, R.id.list_tools).getChildCount() > 1);
        pick(R.id.list_tools, 1);
        // A filter replaces the photo bitmap without changing its 1280 width.
        assertEquals(1280, bitmapOf(photo.getDrawable()).getWidth());

        Phone.click(editor, R.id.lay_btn_adjustments);
        Phone.click(editor, R.id.lay_contrast);
        SeekBar contrast = editor.findViewById(R.id.skb_contrast);
        assertEquals(View.VISIBLE, contrast.getVisibility());
        // Progress 100 on the contrast bar gives a matrix whose red scale, array entry 0, is 2.
        contrast.setProgress(100);
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) photo.getColorFilter()).getColorMatrix(m);
        assertEquals(2, m.getArray()[0], 0.01f);
        Phone.click(editor, R.id.lay_reset_adjustments);
        ((ColorMatrixColorFilter) photo.getColorFilter()).getColorMatrix(m);
        // Reset returns the colour matrix to identity and puts the bar back at 50, its neutral
        // middle.
        assertEquals(new ColorMatrix(), m);
        assertEquals(50, contrast.getProgress());
    }

    @Test
    public void backAsksBeforeQuitting() throws Exception {
        open();
        // Back does not quit at once but shows a quit dialog.
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.quit_dialog_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the dialog and the editor stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(editor.isFinishing());
        // The editor's own back button asks the same question; the positive answer closes it.
        Phone.click(editor, R.id.lay_back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles so the queued work from the answer runs before finishing is checked.
        Phone.settle();
        assertTrue(editor.isFinishing());
        Intent home = shadowOf(Phone.app()).getNextStartedActivity();
        // Quitting starts the home screen.
        assertEquals(DashBoardActivity.class.getName(), home.getComponent().getClassName());
    }
}
