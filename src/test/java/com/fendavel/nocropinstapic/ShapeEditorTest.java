/*
 * Opens the shape editor on one red photo and checks its result in pixels, in the photo's image
 * matrix and in the view state. The tests cover picking a shape and inverting it with the mode
 * toggle, the opacity slider, moving the photo through the overlay, and saving to the memory cache
 * followed by the after-save screen. They also walk every shape category, check pinch zoom and
 * two-finger dragging against exact matrix values, and check colour, tiled asset and
 * downloaded-folder backgrounds. Phone.near compares colours with some tolerance, Phone.shot
 * renders a view to a bitmap, and the last test opens the editor on a file that is not a picture.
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
import android.widget.ImageView;
import android.widget.SeekBar;

import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TinyDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShapeEditorTest {

    /**
     * Trace: half of white's 255 over red's 0 is 127.5, which gives 0x7f in green and blue, while
     * red stays at 0xff.
     */
    private static final int PINK = 0xfffe7f7f; // white overlay at half opacity over the red photo

    @Before
    public void setUp() {
        Phone.start();
    }

    private static ShapeEditorActivity open() throws Exception {
        // The photo is solid red, so any red pixel shows the photo and any pink pixel shows the
        // overlay above it.
        return Phone.openFromHome(R.id.lay_shape_launch, Phone.takePhoto("Camera", "shape", Color.RED),
                ShapeEditorActivity.class);
    }

    /** Scale, x and y offset of the photo. */
    private static String matrixOf(ImageView photo) {
        // Android's Matrix keeps its values row by row, so index 0 is the x scale, 2 the x
        // translation and 5 the y translation.
        float[] v = new float[9];
        photo.getImageMatrix().getValues(v);
        return v[0] + " " + v[2] + " " + v[5];
    }

    @Test
    public void userPicksAShapeAndModeSetsOpacityMovesThePhotoAndSaves() throws Exception {
        ShapeEditorActivity editor = open();
        View square = editor.findViewById(R.id.lay_square);
        ImageView photo = editor.findViewById(R.id.img_main_editor);
        Phone.near(Color.RED, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10));

        Phone.click(editor, R.id.lay_shapes);
        ViewGroup bar = editor.findViewById(R.id.lay_shape_bar);
        Phone.tap(bar, 1); // the "simple" shapes
        Phone.tap(bar, 0); // a rhombus over the middle of the square
        // Before the mode toggle, the shape is a window: red at the centre, inside the rhombus,
        // and the overlay at the corner (5, 5), outside it.
        Phone.near(Color.RED, Phone.shot(square).getPixel(160, 160)); // the photo shows through the shape
        Phone.near(PINK, Phone.shot(square).getPixel(5, 5));
        Phone.click(editor, R.id.lay_mode_change); // mode on: the overlay only in the shape
        Phone.near(PINK, Phone.shot(square).getPixel(160, 160));
        Phone.near(Color.RED, Phone.shot(square).getPixel(5, 5));
        // A second toggle restores the first mode, so the centre is red again.
        Phone.click(editor, R.id.lay_mode_change);
        Phone.near(Color.RED, Phone.shot(square).getPixel(160, 160));

        Phone.click(editor, R.id.lay_alpha);
        SeekBar opacity = editor.findViewById(R.id.alpha_seekBar);
        // The slider starts at 50, the half opacity that PINK assumes; progress 80 becomes a view
        // alpha of 0.8.
        assertEquals(50, opacity.getProgress());
        opacity.setProgress(80);
        assertEquals(0.8f, editor.findViewById(R.id.mask_layout).getAlpha(), 0.001f);

        // Trace: the finger moves by (150-100, 130-100), so the photo's translation becomes (50,
        // 30) at scale 1.
        Phone.touch(square, MotionEvent.ACTION_DOWN, 100, 100); // through the overlay to the photo
        Phone.touch(square, MotionEvent.ACTION_MOVE, 150, 130);
        Phone.touch(square, MotionEvent.ACTION_UP, 150, 130);
        assertEquals("1.0 50.0 30.0", matrixOf(photo));

        // Saving renders the square view into a bitmap of the same size, stores it under
        // "bmp_editor" in the memory cache and starts the after-save screen.
        Phone.click(editor, R.id.lay_aftersave);
        Bitmap saved = MemCacheManager.getBitmapFromMemCache("bmp_editor");
        assertEquals(square.getWidth() + "x" + square.getWidth(), saved.getWidth() + "x" + saved.getHeight());
        Phone.near(Color.RED, saved.getPixel(160, 160));
        // Trace: 0.8 × 255 is 204, or 0xcc, in green and blue over the red photo, and a
        // bottom-right pixel lies outside the shape.
        Phone.near(0xffffcccc, saved.getPixel(310, 310)); // the overlay at 80 %
        assertTrue(editor.isFinishing());
        // peekNextStartedActivity leaves the intent queued, so Phone.next can still open the
        // after-save screen.
        assertEquals("InstaShape", shadowOf(Phone.app()).peekNextStartedActivity().getStringExtra("fromwhere"));
        Phone.next(AfterSaveActivity.class);
    }

    @Test
    public void eachCategoryListsItsShapesAndItsLastMasksThePhotoWithTheShapeItShows() throws Exception {
        ShapeEditorActivity editor = open();
        ViewGroup bar = editor.findViewById(R.id.lay_shape_bar);
        CustomOverlayLayout mask = editor.findViewById(R.id.mask_layout);
        // The number of shapes each of the eight categories lists, so index sizes[category] - 1 is
        // the last shape in that category.
        int[] sizes = {20, 20, 27, 24, 27, 12, 26, 14};
        for (int category = 0; category < sizes.length; category++) {
            Phone.tap(bar, category);
            assertEquals(sizes[category], bar.getChildCount());
            Bitmap shown = ((BitmapDrawable) bar.getChildAt(sizes[category] - 1).getBackground()).getBitmap();
            Phone.tap(bar, sizes[category] - 1);
            // sameAs compares pixels, so the mask must be drawn from the same bitmap as the tile's
            // thumbnail and not merely one of the same size.
            assertTrue("category " + category, shown.sameAs(((BitmapDrawable) mask.mDrawableMask).getBitmap()));
            Phone.click(editor, R.id.lay_shape_back);
            // Back leaves the category's shapes and refills the bar with the eight category tiles.
            assertEquals(8, bar.getChildCount());
        }
    }

    @Test
    public void twoFingersZoomALiftedFingerEndsTheGestureAndCloseFingersOnlyDrag() throws Exception {
        ShapeEditorActivity editor = open();
        View square = editor.findViewById(R.id.lay_square);
        ImageView photo = editor.findViewById(R.id.img_main_editor);
        Phone.touch(square, MotionEvent.ACTION_DOWN, 100, 100);
        Phone.touch(square, Phone.SECOND, 100, 100, 200, 100);
        // Trace: the gap grows from 100 to 200, a scale of 2 about the midpoint (150, 100), so the
        // translation is 150 − 2 × 150 = −150 and 100 − 2 × 100 = −100.
        Phone.touch(square, MotionEvent.ACTION_MOVE, 50, 100, 250, 100); // twice as far apart, about (150, 100)
        assertEquals("2.0 -150.0 -100.0", matrixOf(photo));
        // Once a finger lifts, the later one-finger move and up must leave the matrix unchanged.
        Phone.touch(square, Phone.SECOND + 1, 50, 100, 250, 100); // POINTER_UP
        Phone.touch(square, MotionEvent.ACTION_MOVE, 90, 140);
        Phone.touch(square, MotionEvent.ACTION_UP, 90, 140);
        assertEquals("2.0 -150.0 -100.0", matrixOf(photo));
        Phone.touch(square, MotionEvent.ACTION_DOWN, 100, 100);
        // Fingers 5 px apart start a drag, not a zoom: the first finger moves by (+10, −10), which
        // turns (−150, −100) into (−140, −110).
        Phone.touch(square, Phone.SECOND, 100, 100, 105, 100); // under 10 px apart: a drag
        Phone.touch(square, MotionEvent.ACTION_MOVE, 110, 90, 115, 90);
        assertEquals("2.0 -140.0 -110.0", matrixOf(photo));
    }

    @Test
    public void backgroundsAreAColourATextureOrAPackPicture() throws Exception {
        // The folder holds two pictures, and the path saved in TinyDB is how the editor finds the
        // downloaded pack.
        File pack = Phone.pack("Backgrounds/pack7", Color.GRAY, Color.GREEN); // as the store leaves it
        new TinyDB(Phone.app()).putString("BGDownloadedLocalPath", pack.toString());
        ShapeEditorActivity editor = open();
        ImageView backdrop = editor.findViewById(R.id.img_background);
        Phone.click(editor, R.id.lay_colors);
        // A touch on the colour picker view sets the backdrop's background to the touched colour.
        Phone.touch(editor.findViewById(R.id.picker2), MotionEvent.ACTION_DOWN, 1, 5);
        assertEquals(Color.parseColor("#b90000"), ((ColorDrawable) backdrop.getBackground()).getColor());

        Phone.click(editor, R.id.lay_backgraounds);
        ViewGroup thumbs = Phone.row(editor, R.id.hlist_backgrounds);
        ViewGroup subs = Phone.row(editor, R.id.hlist_sub_backgrounds);
        // The last of the 11 thumbnails, index 10, is the downloaded pack; the rest come from
        // assets.
        assertEquals(11, thumbs.getChildCount());
        Phone.tap(thumbs, 3); // pack_2, without its thumbnail
        assertEquals(View.GONE, editor.findViewById(R.id.lay_backgrounds_bar).getVisibility());
        // Choosing a pack hides the pack bar and lists that pack's pictures in the sub-bar.
        assertEquals(3, subs.getChildCount());
        Phone.tap(subs, 1);
        BitmapDrawable tile = (BitmapDrawable) backdrop.getBackground();
        // Asset backgrounds are tiled in REPEAT mode, and the picture must match the asset file
        // pixel for pixel.
        assertEquals(Shader.TileMode.REPEAT, tile.getTileModeX());
        assertTrue(BitmapFactory.decodeStream(editor.getAssets().open("backgrounds/pack_2/bg_1.png")).sameAs(tile.getBitmap()));
        Phone.click(editor, R.id.lay_subbg_bar_back);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lay_backgrounds_bar).getVisibility());

        Phone.tap(thumbs, 10); // the downloaded pack
        // Only one of the folder's two pictures is offered, the green one, and it is shown
        // stretched with no tile mode.
        assertEquals(1, subs.getChildCount());
        Phone.tap(subs, 0);
        BitmapDrawable picture = (BitmapDrawable) backdrop.getBackground();
        assertEquals(Color.GREEN, picture.getBitmap().getPixel(5, 5));
        assertNull(picture.getTileModeX()); // stretched, not tiled

        // The sub-bar is rebuilt from the folder on each tap, so the new file shows up as a second
        // entry whose thumbnail has a null bitmap instead of a failure.
        Files.write(new File(pack, "02.png").toPath(), "not a picture".getBytes());
        Phone.click(editor, R.id.lay_subbg_bar_back);
        Phone.tap(thumbs, 10);
        assertEquals(2, subs.getChildCount());
        assertNull(((BitmapDrawable) ((ImageView) subs.getChildAt(1).findViewById(R.id.img_thumb)).getDrawable()).getBitmap());
    }

    @Test
    public void aFileThatIsNoPictureLeavesThePhotoEmpty() throws Exception {
        ShapeEditorActivity editor = Phone.openOnNoPicture(ShapeEditorActivity.class);
        // A file that cannot be decoded leaves a BitmapDrawable with a null bitmap rather than no
        // drawable at all.
        assertNull(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.img_main_editor)).getDrawable()).getBitmap());
    }
}
