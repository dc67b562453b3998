/*
 * An editor screen that loads a photo from a file path in the launching intent, shows it in an
 * image view the user can drag, pinch-zoom and twist under a shape overlay, and lets the user
 * change the overlay's shape, mode and opacity, the background behind it, and a GPU filter.
 * onCreate wires the views and starts AsyncTaskForGetBitmap; its onPostExecute starts
 * AsyncTaskForThumbFilter, which fills mMemoryCache with one filtered thumbnail per filter before
 * initFilterToolBar builds the filter list, and picking a filter runs AsyncTaskForFilter on
 * bmp_orignal. The background list joins asset packs and packs found on disk under the path stored
 * in TinyDB, and it is rebuilt on every resume. Tab clicks show one panel, hide the others and
 * count toward the click threshold in loadAds. Saving draws lay_square into a bitmap, stores it in
 * MemCacheManager under "bmp_editor", opens AfterSaveActivity and finishes this screen.
 */
package com.fendavel.nocropinstapic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.fendavel.adapter.BackgroundSubAdapter;
import com.fendavel.adapter.BackgroundThumbAdapter;
import com.fendavel.colorpicker.LineColorPicker;
import com.fendavel.colorpicker.OnColorChangedListener;
import com.fendavel.filterhelper.EffectService;
import com.fendavel.filterhelper.FilterAdapter;
import com.fendavel.filterhelper.FilterEffect;
import com.fendavel.filterhelper.GPUImageFilterTools;
import com.fendavel.nocropsquare.NocropSquareLayout;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TinyDB;
import com.fendavel.utility.Utility;
import com.glidebitmappool.GlideBitmapFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Implements both listener interfaces itself: onClick serves the bottom tabs and panel buttons,
 * and onTouch serves only img_main_editor.
 */
public class ShapeEditorActivity extends Activity implements View.OnClickListener,
        View.OnTouchListener {

    /**
     * Tag string for this screen, also sent to AfterSaveActivity as the "fromwhere" extra.
     */
    private static final String TAG = "InstaShape";
    /**
     * States of the gesture machine in onTouch: no gesture, one finger dragging, or two fingers
     * scaling and rotating.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    Context ctx;
    /**
     * Read only in CreateStoreBGData, for the saved download path under the key
     * "BGDownloadedLocalPath".
     */
    TinyDB tinydb;

    // backgrounds
    List<String> mBackgroundThumbList = new ArrayList<>();
    /**
     * Parallel to mBackgroundThumbList, one flag per entry, where 1 marks the selected thumbnail
     * and 0 the rest; it is rebuilt in full on every click.
     */
    List<Integer> mBackgroundThumbSelList = new ArrayList<>();
    /**
     * Holds the stored download path first and then the directory derived from it, which is listed
     * for downloaded packs.
     */
    String StoreBGPath;
    /**
     * 0 while mBackgroundSubList holds asset paths and 1 while it holds file system paths; the sub
     * list click handler reads it to choose the decoder.
     */
    int Type = 0;

    /**
     * Full image paths of the open pack, asset-relative for Type 0 and file system paths for Type
     * 1, with the pack's cover left out.
     */
    List<String> mBackgroundSubList = new ArrayList<>();
    /**
     * Selection flags parallel to mBackgroundSubList, built the same way as
     * mBackgroundThumbSelList.
     */
    List<Integer> mBackgroundSubSelList = new ArrayList<>();

    /**
     * Resource id of the current shape, passed to mask_layout.init; it starts as a random pick
     * from shapes_randome and changes when a shape button is tapped.
     */
    int shapedrawableId;
    //  ---------- shapes ---------

    int shapemode;
    /**
     * Category icons for the first shape row; button i gets the tag "shape_" + i, and
     * CreateShapesLayout maps that tag to a pack, so this order must match the switch there: 0
     * core, 1 simple, 2 music, 3 love, 4 funny, 5 celebration, 6 other, 7 vehicle.
     */
    int[] Shapes_img = {
            R.drawable.ic_shape_core,
            R.drawable.ic_shape_simple,
            R.drawable.ic_shape_music,
            R.drawable.ic_shape_love,
            R.drawable.ic_shape_funny,
            R.drawable.ic_shape_celebration,
            R.drawable.ic_shape_other,
            R.drawable.ic_shape_vehicle
    };

    /**
     * Shape pack arrays: CreateShapesLayoutBar tags button i with the pack's name prefix plus i,
     * and onShapeBarBtnclick turns that tag back into a drawable by name, so entry i must be the
     * resource whose name ends in i; for example, index 5 here gives the tag "shape_celebration5".
     */
    int[] shapes_celebrations = {
            R.drawable.shape_celebration0,
            R.drawable.shape_celebration1,
            R.drawable.shape_celebration2,
            R.drawable.shape_celebration3,
            R.drawable.shape_celebration4,
            R.drawable.shape_celebration5,
            R.drawable.shape_celebration6,
            R.drawable.shape_celebration7,
            R.drawable.shape_celebration8,
            R.drawable.shape_celebration9,
            R.drawable.shape_celebration10,
            R.drawable.shape_celebration11
    };

    /**
     * Held to the same order rule as the other packs: index 13 gives the tag "shape_vehicle13".
     */
    int[] shape_vehicles = {
            R.drawable.shape_vehicle0,
            R.drawable.shape_vehicle1,
            R.drawable.shape_vehicle2,
            R.drawable.shape_vehicle3,
            R.drawable.shape_vehicle4,
            R.drawable.shape_vehicle5,
            R.drawable.shape_vehicle6,
            R.drawable.shape_vehicle7,
            R.drawable.shape_vehicle8,
            R.drawable.shape_vehicle9,
            R.drawable.shape_vehicle10,
            R.drawable.shape_vehicle11,
            R.drawable.shape_vehicle12,
            R.drawable.shape_vehicle13
    };

    /**
     * Index i must be shape_love i, because the button tag is built from the index and not from
     * the id.
     */
    int[] shapes_love = {
            R.drawable.shape_love0,
            R.drawable.shape_love1,
            R.drawable.shape_love2,
            R.drawable.shape_love3,
            R.drawable.shape_love4,
            R.drawable.shape_love5,
            R.drawable.shape_love6,
            R.drawable.shape_love7,
            R.drawable.shape_love8,
            R.drawable.shape_love9,
            R.drawable.shape_love10,
            R.drawable.shape_love11,
            R.drawable.shape_love12,
            R.drawable.shape_love13,
            R.drawable.shape_love14,
            R.drawable.shape_love15,
            R.drawable.shape_love16,
            R.drawable.shape_love17,
            R.drawable.shape_love18,
            R.drawable.shape_love19,
            R.drawable.shape_love20,
            R.drawable.shape_love21,
            R.drawable.shape_love22,
            R.drawable.shape_love23
    };

    int[] shapes_funny = {
            R.drawable.shape_funny0,
            R.drawable.shape_funny1,
            R.drawable.shape_funny2,
            R.drawable.shape_funny3,
            R.drawable.shape_funny4,
            R.drawable.shape_funny5,
            R.drawable.shape_funny6,
            R.drawable.shape_funny7,
            R.drawable.shape_funny8,
            R.drawable.shape_funny9,
            R.drawable.shape_funny10,
            R.drawable.shape_funny11,
            R.drawable.shape_funny12,
            R.drawable.shape_funny13,
            R.drawable.shape_funny14,
            R.drawable.shape_funny15,
            R.drawable.shape_funny16,
            R.drawable.shape_funny17,
            R.drawable.shape_funny18,
            R.drawable.shape_funny19,
            R.drawable.shape_funny20,
            R.drawable.shape_funny21,
            R.drawable.shape_funny22,
            R.drawable.shape_funny23,
            R.drawable.shape_funny24,
            R.drawable.shape_funny25,
            R.drawable.shape_funny26
    };

    int[] shapes_music = {
            R.drawable.shape_music0,
            R.drawable.shape_music1,
            R.drawable.shape_music2,
            R.drawable.shape_music3,
            R.drawable.shape_music4,
            R.drawable.shape_music5,
            R.drawable.shape_music6,
            R.drawable.shape_music7,
            R.drawable.shape_music8,
            R.drawable.shape_music9,
            R.drawable.shape_music10,
            R.drawable.shape_music11,
            R.drawable.shape_music12,
            R.drawable.shape_music13,
            R.drawable.shape_music14,
            R.drawable.shape_music15,
            R.drawable.shape_music16,
            R.drawable.shape_music17,
            R.drawable.shape_music18,
            R.drawable.shape_music19,
            R.drawable.shape_music20,
            R.drawable.shape_music21,
            R.drawable.shape_music22,
            R.drawable.shape_music23,
            R.drawable.shape_music24,
            R.drawable.shape_music25,
            R.drawable.shape_music26
    };

    int[] shapes_other = {
            R.drawable.shape_other0,
            R.drawable.shape_other1,
            R.drawable.shape_other2,
            R.drawable.shape_other3,
            R.drawable.shape_other4,
            R.drawable.shape_other5,
            R.drawable.shape_other6,
            R.drawable.shape_other7,
            R.drawable.shape_other8,
            R.drawable.shape_other9,
            R.drawable.shape_other10,
            R.drawable.shape_other11,
            R.drawable.shape_other12,
            R.drawable.shape_other13,
            R.drawable.shape_other14,
            R.drawable.shape_other15,
            R.drawable.shape_other16,
            R.drawable.shape_other17,
            R.drawable.shape_other18,
            R.drawable.shape_other19,
            R.drawable.shape_other20,
            R.drawable.shape_other21,
            R.drawable.shape_other22,
            R.drawable.shape_other23,
            R.drawable.shape_other24,
            R.drawable.shape_other25
    };

    /**
     * Pack for tag "shape_0"; button i resolves to the drawable named "shape_core" + i.
     */
    int[] shapes_core = {
            R.drawable.shape_core0,
            R.drawable.shape_core1,
            R.drawable.shape_core2,
            R.drawable.shape_core3,
            R.drawable.shape_core4,
            R.drawable.shape_core5,
            R.drawable.shape_core6,
            R.drawable.shape_core7,
            R.drawable.shape_core8,
            R.drawable.shape_core9,
            R.drawable.shape_core10,
            R.drawable.shape_core11,
            R.drawable.shape_core12,
            R.drawable.shape_core13,
            R.drawable.shape_core14,
            R.drawable.shape_core15,
            R.drawable.shape_core16,
            R.drawable.shape_core17,
            R.drawable.shape_core18,
            R.drawable.shape_core19
    };

    /**
     * Pack for tag "shape_1"; its 20 entries yield tags "shape_simple0" through "shape_simple19".
     */
    int[] shapes_simple = {
            R.drawable.shape_simple0,
            R.drawable.shape_simple1,
            R.drawable.shape_simple2,
            R.drawable.shape_simple3,
            R.drawable.shape_simple4,
            R.drawable.shape_simple5,
            R.drawable.shape_simple6,
            R.drawable.shape_simple7,
            R.drawable.shape_simple8,
            R.drawable.shape_simple9,
            R.drawable.shape_simple10,
            R.drawable.shape_simple11,
            R.drawable.shape_simple12,
            R.drawable.shape_simple13,
            R.drawable.shape_simple14,
            R.drawable.shape_simple15,
            R.drawable.shape_simple16,
            R.drawable.shape_simple17,
            R.drawable.shape_simple18,
            R.drawable.shape_simple19,
    };

    /**
     * Pool for the shape shown at launch; onCreate picks one of its 25 entries at random, and it
     * is never used to build buttons.
     */
    int[] shapes_randome = {
            R.drawable.shape_celebration1,
            R.drawable.shape_celebration3,
            R.drawable.shape_celebration9,

            R.drawable.shape_core7,
            R.drawable.shape_core9,
            R.drawable.shape_core12,
            R.drawable.shape_core15,
            R.drawable.shape_core17,

            R.drawable.shape_funny2,
            R.drawable.shape_funny8,
            R.drawable.shape_funny18,

            R.drawable.shape_love4,
            R.drawable.shape_love8,
            R.drawable.shape_love10,
            R.drawable.shape_love14,

            R.drawable.shape_music2,
            R.drawable.shape_music3,
            R.drawable.shape_music16,
            R.drawable.shape_music24,

            R.drawable.shape_other1,
            R.drawable.shape_other2,
            R.drawable.shape_simple8,
            R.drawable.shape_simple11,
            R.drawable.shape_simple13,
            R.drawable.shape_simple19
    };

    /** Off at start, with shapemode 6 and the mode-off icon; on goes with mode 5. */
    public Boolean ismodeon = false;

    //  ---------- effect filter ---------

    GPUImageFilter filter;

    //  ---------- touch handling ---------
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; each move event rebuilds matrix from it, so
     * changes are measured from the gesture's start and not added up per event.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * Current gesture state, one of NONE, DRAG or ZOOM.
     */
    private int mode = NONE;
    /**
     * First finger position at ACTION_DOWN, the origin for drag offsets.
     */
    private PointF start = new PointF();
    /**
     * Midpoint of the two fingers when the second one lands, used as the scaling pivot.
     */
    private PointF mid = new PointF();
    /**
     * Finger spacing when the second finger lands; the zoom factor is the current spacing divided
     * by this.
     */
    private float oldDist = 1f;
    /**
     * Angle in degrees between the two fingers when the second one lands, the baseline for
     * rotation.
     */
    private float d = 0f;
    private float newRot = 0f;
    /**
     * Set only while a two-finger gesture is in progress and cleared on down or up, so rotation is
     * applied only after a second finger has landed.
     */
    private float[] lastEvent = null;

    FilterAdapter adapter;
    Bitmap bitmap_capture;
    private BackgroundThumbAdapter mBackgroundThumbAdapter;
    private BackgroundSubAdapter mBackgroundSubAdapter;

    Intent intent;
    /**
     * Screen width in pixels, used as both bounds when decoding the photo.
     */
    public int displaywidth;
    /**
     * Filter definitions; position i here matches cache key "thumb" + i, list position i in the
     * filter bar and flag i in mSelectionsList.
     */
    List<FilterEffect> filters;
    /**
     * Hex colors for the first color line, parsed to ints in initviews in the same order.
     */
    String[] pallete = {"#19d2b2", "#93ca76", "#abcf53", "#c8dc69", "#e0ebaf",
            "#1d50a3", "#1673ff", "#27caff", "#84a2d4", "#a0d8ef", "#a7eee6", "#c1e4e8", "#ebf7f7",
            "#986ef2", "#bc54ef", "#cd77fe", "#a37bb8", "#a69abe", "#cba6bf", "#d0c0d7", "#e5e6fa",
            "#6f4b3d", "#b38c6f", "#928179", "#a68f87", "#b3adac", "#d3ccc6",
            "#000000", "#9da1a4", "#c1c6ca", "#e5e5e7", "#ffffff"};
    /**
     * Hex colors for the second color line, parsed the same way.
     */
    String[] pallete1 = {"#b90000", "#a52141", "#ff0000", "#e80030", "#e85464", "#fe4f88",
            "#e95295", "#eb6fa5", "#eb6d71", "#ee827d", "#e597b1", "#f2a0a2", "#f8beba", "#f7d5d3",
            "#feeff2", "#e0aa12", "#f7b500", "#ffd900", "#ffeb01", "#f7511a", "#eb5606", "#ed6801",
            "#ef7800", "#fc9314", "#f6ac94", "#f6b978", "#fcd675", "#f9e58c", "#f2f2b0", "#006e55",
            "#00a381", "#00a597"};
    /**
     * One GPUImage is shared by the thumbnail task and the full image filter task; it renders with
     * whichever filter was set on it last.
     */
    GPUImage mGpuImage;
    /**
     * The square container captured as the saved image.
     */
    NocropSquareLayout lay_square;
    /**
     * The shape overlay above the photo; its alpha follows the opacity seek bar.
     */
    CustomOverlayLayout mask_layout;
    /**
     * Per-filter selection flags for FilterAdapter, parallel to filters.
     */
    List<Integer> mSelectionsList = new ArrayList<>();
    /**
     * bmp_orignal is the decoded photo, bmp_filter_thumb the small source for filter previews, and
     * bmp_effect the filtered full image on display.
     */
    Bitmap bmp_filter_thumb, bmp_effect, bmp_orignal;

    //  ---------- Main Other View For Side Menu Controls ---------
    public LinearLayout lay_shape_type_bar,
            lay_alpha_bar, lay_nav_back, lay_aftersave,lay_prb_task, lay_filter_bar, lay_shape_back, lay_colorlines;
    //----
    LinearLayout lay_shapes, lay_mode_change, lay_effects, lay_colors, lay_backgraounds,
            lay_alpha, lay_backgrounds_bar,lay_subbg_bar_back,lay_sub_backgrounds_bar,lay_bg_store;
    //--------------
    ImageView img_background, img_main_editor;
    public Button btn_shape_bar;
    public Button btn_mode;
    SeekBar alpha_seekBar;
    public HorizontalScrollView hsv_shape_bar;
    public LinearLayout lay_shape_bar;
    private LineColorPicker HcolorPicker_2, HcolorPicker_1;
    HListView hlist_backgrounds,hlist_sub_backgrounds,bottomToolBar;

    private InterstitialAd mInterstitialAd;

    /**
     * Holds the filtered thumbnails keyed "thumb" + index; the capacity and sizeOf are both in
     * kilobytes.
     */
    private LruCache<String, Bitmap> mMemoryCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before setContentView so the layout is measured without the status
        // bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shapeeditor);
        ctx = this;
        shapemode = 6;
        // nextInt returns 0 to length - 1, so with 25 entries idx falls in 0..24 and always
        // indexes the pool.
        int idx = new Random().nextInt(shapes_randome.length);
        shapedrawableId = shapes_randome[idx];
        tinydb = new TinyDB(ctx);

//  ---------- Initiate Main View Frequently global  ---------

        initviews();

        //********** Admob interstitial ads *****************************
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

        // Ads are only requested by loadAds; when a request finishes loading, this listener shows
        // the interstitial at once, and a failed load only logs.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.e("", "Ad Load");
                displayInterstitial();
            }

            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Log.e("", "Ad fail");
            }
        });

        // System display metrics give the full screen width in pixels and are not tied to this
        // activity's window.
        displaywidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        // Maximum heap size in kilobytes.
        final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = memClass / 8;

        // sizeOf reports each bitmap in kilobytes to match the capacity unit; a 200 by 200
        // ARGB_8888 bitmap uses 160000 bytes and counts as 156.
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };

        filters = EffectService.getInst().getLocalFilters();
        mGpuImage = new GPUImage(getApplicationContext());

        // The decode runs in the background, so the rest of onCreate runs before the photo or the
        // filter thumbnails exist.
        new AsyncTaskForGetBitmap().execute();

        // Opacity starts at half; setProgress(50) also goes through OpacityChangeListener when the
        // value changes, and that maps to the same 0.5.
        mask_layout.setAlpha(0.5f);
        alpha_seekBar.setProgress(50);
        // Both masks are cleared before init; the same clear-then-init sequence is used each time
        // the shape or mode changes.
        mask_layout.mFinalMask = null;
        mask_layout.mDrawableMask = null;
        mask_layout.init(shapedrawableId,shapemode);

        // Shows the shapes tab as selected at start.
        lay_shapes.setBackgroundResource(R.color.theme_color_light);
        lay_mode_change.setBackgroundResource(R.color.theme_color);
        lay_alpha.setBackgroundResource(R.color.theme_color);
        lay_effects.setBackgroundResource(R.color.theme_color);
        lay_colors.setBackgroundResource(R.color.theme_color);
        lay_backgraounds.setBackgroundResource(R.color.theme_color);

        mGpuImage = new GPUImage(getApplicationContext());

        // These background views are looked up here and not in initviews, so prepareLocalBGData
        // and the background cases in onClick depend on this running first.
        hlist_backgrounds = (HListView) findViewById(R.id.hlist_backgrounds);
        hlist_sub_backgrounds = (HListView) findViewById(R.id.hlist_sub_backgrounds);
        lay_backgrounds_bar = (LinearLayout) findViewById(R.id.lay_backgrounds_bar);
        lay_sub_backgrounds_bar = (LinearLayout) findViewById(R.id.lay_sub_backgrounds_bar);
        lay_subbg_bar_back = (LinearLayout) findViewById(R.id.lay_subbg_bar_back);
        lay_subbg_bar_back.setOnClickListener(this);

        lay_bg_store = (LinearLayout) findViewById(R.id.lay_bg_store);
        lay_bg_store.setOnClickListener(this);

        // Fills the background list; onResume calls it again right after, and its clear step keeps
        // the list from doubling.
        prepareLocalBGData();
    }

//  ---------- Initiate Main View & Frequently Views  ---------

    public void initviews() {
        lay_shapes = (LinearLayout) findViewById(R.id.lay_shapes);
        lay_mode_change = (LinearLayout) findViewById(R.id.lay_mode_change);
        lay_effects = (LinearLayout) findViewById(R.id.lay_effects);
        lay_colors = (LinearLayout) findViewById(R.id.lay_colors);
        lay_backgraounds = (LinearLayout) findViewById(R.id.lay_backgraounds);
        lay_alpha = (LinearLayout) findViewById(R.id.lay_alpha);

        // The overlay that mask_layout.init draws the chosen shape into.
        mask_layout = (CustomOverlayLayout) findViewById(R.id.mask_layout);

        img_main_editor = (ImageView) findViewById(R.id.img_main_editor);
        img_background = (ImageView) findViewById(R.id.img_background);

        lay_shapes.setOnClickListener(this);
        lay_mode_change.setOnClickListener(this);
        lay_effects.setOnClickListener(this);
        lay_colors.setOnClickListener(this);
        lay_backgraounds.setOnClickListener(this);
        lay_alpha.setOnClickListener(this);

        // Only the photo gets gestures, so dragging moves the picture under the overlay while the
        // shape stays put.
        img_main_editor.setOnTouchListener(this);

        alpha_seekBar = (SeekBar) findViewById(R.id.alpha_seekBar);
        alpha_seekBar.setOnSeekBarChangeListener(OpacityChangeListener);

        hsv_shape_bar = (HorizontalScrollView) findViewById(R.id.hsv_shape_bar);
        lay_shape_bar = (LinearLayout) findViewById(R.id.lay_shape_bar);

        // The shape row starts with the category buttons; choosing one replaces them with that
        // pack's shapes.
        SetShapeBarView(Shapes_img);

        lay_shape_type_bar = (LinearLayout) findViewById(R.id.lay_shape_type_bar);
        lay_shape_back = (LinearLayout) findViewById(R.id.lay_shape_back);
        lay_shape_back.setOnClickListener(this);

        lay_alpha_bar = (LinearLayout) findViewById(R.id.lay_alpha_bar);

        btn_mode = (Button) findViewById(R.id.btn_mode);


        lay_colorlines = (LinearLayout) findViewById(R.id.lay_colorlines);
        HcolorPicker_1 = (LineColorPicker) findViewById(R.id.picker);
        HcolorPicker_2 = (LineColorPicker) findViewById(R.id.picker2);

        // Each hex string becomes an ARGB int at the same index, ready for the picker.
        int[] color1 = new int[pallete.length];
        for (int i = 0; i < color1.length; i++)
            color1[i] = Color.parseColor(pallete[i]);

        int[] color2 = new int[pallete1.length];
        for (int i = 0; i < color2.length; i++)
            color2[i] = Color.parseColor(pallete1[i]);

        HcolorPicker_1.setColors(color1);
        HcolorPicker_2.setColors(color2);

        // Preselected before any listener is attached, so it does not recolor the background.
        HcolorPicker_1.setSelectedColor(color1[0]);

        // Both color lines share one listener, so a pick from either goes through updateColor.
        HcolorPicker_1.setOnColorChangedListener(onChangeListener);
        HcolorPicker_2.setOnColorChangedListener(onChangeListener);

        lay_filter_bar = (LinearLayout) findViewById(R.id.lay_filter_bar);
        bottomToolBar = (HListView) findViewById(R.id.list_tools);

        lay_nav_back = (LinearLayout) findViewById(R.id.lay_nav_back);
        lay_aftersave = (LinearLayout) findViewById(R.id.lay_aftersave);
        lay_prb_task = (LinearLayout) findViewById(R.id.lay_prb_task);

        lay_nav_back.setOnClickListener(this);
        lay_aftersave.setOnClickListener(this);

        lay_square = (NocropSquareLayout) findViewById(R.id.lay_square);

    }

    /**
     * The switch keys on view ids; tabs for shapes, backgrounds, colors, effects and opacity each
     * show their own panel, hide the others and tint only their own tab light.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_shapes:
                // Each tab click adds to the shared counter and calls loadAds, which requests an
                // ad only once the counter reaches 15.
                Utility.total_click++;
                loadAds();
                lay_shape_type_bar.setVisibility(View.VISIBLE);
                lay_backgrounds_bar.setVisibility(View.GONE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);
                lay_alpha_bar.setVisibility(View.GONE);
                lay_colorlines.setVisibility(View.GONE);
                lay_filter_bar.setVisibility(View.GONE);

                lay_shapes.setBackgroundResource(R.color.theme_color_light);
                lay_mode_change.setBackgroundResource(R.color.theme_color);
                lay_alpha.setBackgroundResource(R.color.theme_color);
                lay_effects.setBackgroundResource(R.color.theme_color);
                lay_colors.setBackgroundResource(R.color.theme_color);
                lay_backgraounds.setBackgroundResource(R.color.theme_color);
                break;
            case R.id.lay_backgraounds:
                Utility.total_click++;
                loadAds();
                lay_backgrounds_bar.setVisibility(View.VISIBLE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);
                lay_alpha_bar.setVisibility(View.GONE);
                lay_shape_type_bar.setVisibility(View.GONE);
                lay_filter_bar.setVisibility(View.GONE);
                lay_colorlines.setVisibility(View.GONE);

                lay_backgraounds.setBackgroundResource(R.color.theme_color_light);
                lay_shapes.setBackgroundResource(R.color.theme_color);
                lay_mode_change.setBackgroundResource(R.color.theme_color);
                lay_alpha.setBackgroundResource(R.color.theme_color);
                lay_effects.setBackgroundResource(R.color.theme_color);
                lay_colors.setBackgroundResource(R.color.theme_color);
                break;
            case R.id.lay_colors:
                Utility.total_click++;
                loadAds();
                lay_colorlines.setVisibility(View.VISIBLE);
                lay_alpha_bar.setVisibility(View.GONE);
                lay_backgrounds_bar.setVisibility(View.GONE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);
                lay_shape_type_bar.setVisibility(View.GONE);
                lay_filter_bar.setVisibility(View.GONE);

                lay_colors.setBackgroundResource(R.color.theme_color_light);
                lay_shapes.setBackgroundResource(R.color.theme_color);
                lay_mode_change.setBackgroundResource(R.color.theme_color);
                lay_alpha.setBackgroundResource(R.color.theme_color);
                lay_effects.setBackgroundResource(R.color.theme_color);
                lay_backgraounds.setBackgroundResource(R.color.theme_color);
                break;
            case R.id.lay_mode_change:
                Utility.total_click++;
                loadAds();
                lay_mode_change.setBackgroundResource(R.color.theme_color_light);
                lay_shapes.setBackgroundResource(R.color.theme_color);
                lay_alpha.setBackgroundResource(R.color.theme_color);
                lay_effects.setBackgroundResource(R.color.theme_color);
                lay_colors.setBackgroundResource(R.color.theme_color);
                lay_backgraounds.setBackgroundResource(R.color.theme_color);
                // Flips between mode 5 (on) and mode 6 (off), rebuilds the overlay with the
                // current shape in the new mode and swaps the icon; the panels stay as they were.
                if (ismodeon) {
                    ismodeon = false;
                    shapemode = 6;
                    mask_layout.mFinalMask = null;
                    mask_layout.mDrawableMask = null;
                    mask_layout.init(shapedrawableId, shapemode);
                    btn_mode.setBackgroundResource(R.drawable.ic_mode_off);
                } else {
                    ismodeon = true;
                    shapemode = 5;
                    mask_layout.mFinalMask = null;
                    mask_layout.mDrawableMask = null;
                    mask_layout.init(shapedrawableId, shapemode);
                    btn_mode.setBackgroundResource(R.drawable.ic_mode_on);
                }
                break;
            case R.id.lay_effects:
                Utility.total_click++;
                loadAds();
                lay_filter_bar.setVisibility(View.VISIBLE);
                lay_colorlines.setVisibility(View.GONE);
                lay_alpha_bar.setVisibility(View.GONE);
                lay_backgrounds_bar.setVisibility(View.GONE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);
                lay_shape_type_bar.setVisibility(View.GONE);
                lay_effects.setBackgroundResource(R.color.theme_color_light);
                lay_shapes.setBackgroundResource(R.color.theme_color);
                lay_mode_change.setBackgroundResource(R.color.theme_color);
                lay_alpha.setBackgroundResource(R.color.theme_color);
                lay_colors.setBackgroundResource(R.color.theme_color);
                lay_backgraounds.setBackgroundResource(R.color.theme_color);
                break;
            case R.id.lay_alpha:
                Utility.total_click++;
                loadAds();
                lay_alpha_bar.setVisibility(View.VISIBLE);
                lay_backgrounds_bar.setVisibility(View.GONE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);
                lay_colorlines.setVisibility(View.GONE);
                lay_shape_type_bar.setVisibility(View.GONE);
                lay_filter_bar.setVisibility(View.GONE);
                lay_alpha.setBackgroundResource(R.color.theme_color_light);
                lay_shapes.setBackgroundResource(R.color.theme_color);
                lay_mode_change.setBackgroundResource(R.color.theme_color);
                lay_effects.setBackgroundResource(R.color.theme_color);
                lay_colors.setBackgroundResource(R.color.theme_color);
                lay_backgraounds.setBackgroundResource(R.color.theme_color);
                break;
            // Sub Lay //
            case R.id.lay_shape_back:
                Utility.total_click++;
                loadAds();
                lay_shape_back.setVisibility(View.GONE);
                if (lay_shape_bar.getChildCount() > 0) {
                    lay_shape_bar.removeAllViews();
                }
                SetShapeBarView(Shapes_img);
                break;
            case R.id.lay_nav_back:
                Utility.total_click++;
                loadAds();
                showExitDialog(ctx);
                break;
            case R.id.lay_aftersave:
                Utility.total_click++;
                loadAds();
                // Capturing and moving to the save screen happen in AsyncTaskForCapture.
                new AsyncTaskForCapture().execute();
                break;
            case R.id.lay_bg_store:
                // On return, onResume rebuilds the background list so packs fetched in the store
                // show up.
                startActivity(new Intent(ctx.getApplicationContext(),BackgroundStoreActivity.class));
                break;
            case R.id.lay_subbg_bar_back:
                // Returns from a pack's backgrounds to the pack thumbnails.
                lay_backgrounds_bar.setVisibility(View.VISIBLE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    //  ---------- Shape Bar Click  ---------
    private View.OnClickListener onShapeBtnclick = new View.OnClickListener() {

        // The tag "shape_i" picks a category; the row is emptied and refilled with that category's
        // shapes, and the back button appears.
        public void onClick(View v) {
            String btnTag = v.getTag().toString();
            lay_shape_back.setVisibility(View.VISIBLE);
            if (lay_shape_bar.getChildCount() > 0)
                lay_shape_bar.removeAllViews();
            CreateShapesLayout(btnTag);
        }
    };

    //  ---------- Shape Button Click  ---------
    private View.OnClickListener onShapeBarBtnclick = new View.OnClickListener() {
        // The tag holds a drawable name such as "shape_love3"; getIdentifier looks it up in this
        // package, and it returns 0 when no such resource exists.
        public void onClick(View v) {
            String btnTag = v.getTag().toString();
            Resources res = v.getResources();
            shapedrawableId = res.getIdentifier(btnTag, "drawable", ctx.getPackageName());
            mask_layout.mFinalMask = null;
            mask_layout.mDrawableMask = null;
            mask_layout.init(shapedrawableId,shapemode);
        }
    };

    //  ---------- Color Picker ---------
    OnColorChangedListener onChangeListener = new OnColorChangedListener() {
        @Override
        public void onColorChanged(int color) {
            updateColor(color);
        }
    };
    //  ---------- touch setting start  ---------

    @Override
    public boolean onTouch(View v, MotionEvent rawEvent) {
        // The cast holds because this listener is set only on img_main_editor.
        ImageView view = (ImageView) v;

        // Masking removes the pointer index bits, so a second or later finger going down or up
        // matches the POINTER cases whichever finger it is.
        switch (rawEvent.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // The first finger saves the current transform and starts a drag.
                savedMatrix.set(matrix);
                start.set(rawEvent.getX(), rawEvent.getY());
                mode = DRAG;
                lastEvent = null;
                break;

            case MotionEvent.ACTION_UP:
            // Any finger going up ends the gesture; a finger left on screen does nothing until a
            // fresh ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only when the fingers are more than 10 px apart, which keeps oldDist
                // from being near zero in the later division; at 5 px apart the mode stays DRAG.
                oldDist = spacing(rawEvent);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, rawEvent);
                    mode = ZOOM;
                }

                // Saved even when the spacing check fails, but rotation is only read inside the
                // ZOOM branch.
                lastEvent = new float[4];
                lastEvent[0] = rawEvent.getX(0);
                lastEvent[1] = rawEvent.getX(1);
                lastEvent[2] = rawEvent.getY(0);
                lastEvent[3] = rawEvent.getY(1);
                // Baseline angle; later moves rotate by the change from this value.
                d = rotation(rawEvent);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // The offset is the total movement since ACTION_DOWN: a finger that went down
                    // at (100,100) and is now at (130,90) gives a translation of (30,-10) from the
                    // saved matrix.
                    matrix.set(savedMatrix);
                    float dx = rawEvent.getX() - start.x;
                    float dy = rawEvent.getY() - start.y;
                    matrix.postTranslate(dx, dy);
                } else if (mode == ZOOM) {
                    float newDist = spacing(rawEvent);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // With an oldDist of 200 and a newDist of 300, the scale is 1.5 about the
                        // midpoint saved at the second finger's landing.
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }

                    // Rotation is added after the scale and turns by the change in the fingers'
                    // angle about a pivot at the translation plus half the view scaled by sx; with
                    // tx 50, ty 80, sx 2 and a 400 by 600 view, the pivot is (450, 680).
                    if (lastEvent != null && rawEvent.getPointerCount() == 2) {
                        newRot = rotation(rawEvent);
                        float r = newRot - d;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx = values[Matrix.MTRANS_X];
                        float ty = values[Matrix.MTRANS_Y];
                        float sx = values[Matrix.MSCALE_X];
                        float xc = (view.getWidth() / 2) * sx;
                        // The height is also scaled by sx; with rotation, MSCALE_X mixes scale and
                        // cosine.
                        float yc = (view.getHeight() / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                break;
        }
        // The matrix is applied after every event, down and up included, so the view always shows
        // the latest state.
        view.setImageMatrix(matrix);
        // Returning true consumes the event, which the view needs in order to receive the moves
        // and pointer events that follow.
        return true;
    }

    // Determine the space between the first two fingers
    private float spacing(MotionEvent rawEvent) {
        // Straight-line distance between pointers 0 and 1; at (0,0) and (30,40) it is 50.
        float x = rawEvent.getX(0) - rawEvent.getX(1);
        float y = rawEvent.getY(0) - rawEvent.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Calculate the mid point of the first two fingers
    private void midPoint(PointF rawpoint, MotionEvent rawEvent) {
        // Average of the two pointer positions, written into the given point and not returned.
        float x = rawEvent.getX(0) + rawEvent.getX(1);
        float y = rawEvent.getY(0) + rawEvent.getY(1);
        rawpoint.set(x / 2, y / 2);
    }

    // Calculate the degree to be rotated by.
    private float rotation(MotionEvent rawEvent) {
        // atan2 of the vector from pointer 1 to pointer 0, in degrees from -180 to 180; dx 10 and
        // dy 10 give 45.
        double delta_x = (rawEvent.getX(0) - rawEvent.getX(1));
        double delta_y = (rawEvent.getY(0) - rawEvent.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Swaps in an identity matrix and switches the view to MATRIX scaling, which puts the image
     * back at its origin with no zoom or turn.
     */
    public void resetView(View view) {
        ImageView view1 = (ImageView) view;
        matrix = new Matrix();
        view1.setScaleType(ImageView.ScaleType.MATRIX);
        view1.setImageMatrix(matrix);
    }

    /**
     * True only when both translations are negative but within 25 px times the scale change since
     * the gesture began; with an x ratio of 2, tx must lie between -50 and 0.
     */
    private boolean ShouldScroll(Matrix _matrix) {
        float deltaXTolerance = 25f;
        float deltaYTolerance = 25f;

        float[] values = new float[9];
        _matrix.getValues(values);

        float[] savedValues = new float[9];
        savedMatrix.getValues(savedValues);

        float scaleX = values[Matrix.MSCALE_X] / savedValues[Matrix.MSCALE_X];
        float scaleY = values[Matrix.MSCALE_Y] / savedValues[Matrix.MSCALE_Y];

        float tx = values[Matrix.MTRANS_X];
        float ty = values[Matrix.MTRANS_Y];

        boolean xInRange = (tx < 0 && tx > scaleX * -deltaXTolerance) ? true : false;
        boolean yInRange = (ty < 0 && ty > scaleY * -deltaYTolerance) ? true : false;

        return xInRange && yInRange;
    }

    //  ---------- touch setting end  ---------

    //  ---------- Background setting start  ---------
    private void prepareLocalBGData() {
        // Entry 0 is the tool thumbnail and entries 1 to 9 are asset packs pack_0 to pack_8;
        // downloaded packs follow from index 10, the split that PrepareSubBGData relies on.
        mBackgroundThumbList.clear();
        // Runs once, adding only backgrounds/ic_tool_0.png.
        for (int i = 0; i < 1; i++) {
            String subFiles = "backgrounds/ic_tool_" + i + ".png";
            mBackgroundThumbList.add(subFiles);
        }
        for (int i = 0; i < 9; i++) {
            String subFiles = "backgrounds/pack_" + i + "/collection_thumb.png";
            mBackgroundThumbList.add(subFiles);
        }
        // Appends downloaded packs to the list and then builds the adapter.
        CreateStoreBGData();
    }

    private void CreateStoreBGData(){
        StoreBGPath = tinydb.getString("BGDownloadedLocalPath");
        Log.e("BGDownloadedLocalPath","    :"+StoreBGPath);

        // The text after the last slash is found and replaced with a slash; for a/b/c this gives
        // a/b followed by slashes, the containing directory, which is then searched for packs.
        int index = StoreBGPath.lastIndexOf("/");
        String afterSlash = StoreBGPath.substring(index + 1);
        Log.e("CreateStoreBGData  :=","    :"+afterSlash);
        System.out.println(StoreBGPath.replace(afterSlash, "/"));
        // With nothing downloaded the path is "", which replace would turn into "/" (the whole device).
        StoreBGPath = StoreBGPath.isEmpty() ? "" : StoreBGPath.replace(afterSlash, "/");
        Log.e("CreateStoreBGData  :=","    :"+StoreBGPath);
        try {
            // The recursive search keeps only files ending in "00.png", one cover per downloaded
            // pack; any exception, such as listing a directory that does not exist, is caught here
            // and leaves only the asset entries.
            List<File> fileTree = getListFiles(new File(StoreBGPath));
            Log.e("StoreBG size", " " +fileTree.size());
            for (int i = 0; i < fileTree.size(); i++) {
                mBackgroundThumbList.add(fileTree.get(i).toString());
            }
        } catch (Exception ex) {
            Log.e("File Exception", "" + ex);
        }
        // Builds the adapter whether or not downloads were found.
        CreateLocalBGList();
    }

    /**
     * Builds a new adapter on each call, so thumbnails added since the last resume appear.
     */
    private void CreateLocalBGList() {
        for (int i = 0; i < mBackgroundThumbList.size(); i++) {
            Log.e("mBackgroundThumbList", "    :" + mBackgroundThumbList.get(i));
        }
        Log.e("final size", " " +mBackgroundThumbList.size());
        // Flags are reset to one zero per thumbnail before the adapter reads them.
        mBackgroundThumbSelList.clear();
        prepareBGThumbSelList(mBackgroundThumbList.size());

        mBackgroundThumbAdapter = new BackgroundThumbAdapter(ctx, mBackgroundThumbList, mBackgroundThumbSelList);
        hlist_backgrounds.setAdapter(mBackgroundThumbAdapter);
        hlist_backgrounds.setSelector(R.drawable.btn_state_trans);
        hlist_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's own selected index is updated only when it changes.
                if (mBackgroundThumbAdapter.getSelectFilter() != position) {
                    mBackgroundThumbAdapter.setSelectFilter(position);
                }
                // load Sub background //
                if (position == 0) {
                    img_background.setBackgroundResource(R.drawable.texture_0);
                } else {
                    PrepareSubBGData(position, mBackgroundThumbList.get(position));
                }
                Log.e("click on  ll", "    :" + mBackgroundThumbList.get(position));
                // Flags are rebuilt to all zeros and then the clicked position is set to 1, so
                // exactly one thumbnail is marked.
                mBackgroundThumbSelList.clear();
                prepareBGThumbSelList(mBackgroundThumbList.size());
                mBackgroundThumbSelList.set(position, 1);
                mBackgroundThumbAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Depth-first walk: it descends into every subfolder and keeps files whose names end in
     * "00.png", in the order listFiles returns them.
     */
    private List<File> getListFiles(File parentDir) {
        List<File> SubList = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                List<File> subfiles = getListFiles(file);
                SubList.addAll(subfiles);
                Log.e("folder names", "    :" + file.getName());
            } else {
                if (file.getName().endsWith("00.png")) {
                    SubList.add(file);
                    Log.e("file names", "    :" + file.getName());
                }
            }
        }
        return SubList;
    }

    /**
     * Appends and does not clear, so each caller clears mBackgroundThumbSelList first.
     */
    private void prepareBGThumbSelList(int size) {
        for (int i = 0; i < size; i++) {
            mBackgroundThumbSelList.add(0);
        }
    }

    /**
     * Positions 1 to 9 open asset pack pos - 1, so position 3 opens pack_2; from 10 on, the cover
     * path ".../00.png" becomes the pack directory ".../" and every other png under it is listed.
     */
    public void PrepareSubBGData(int pos, String assetsList) {
        if (pos < 10) {
            Type =0;
            PrepareLocalSubBGData(pos - 1, "backgrounds/pack_" + (pos - 1));
        } else {
            Log.e("subFiles  :=","    :"+assetsList);
            Type =1;
            System.out.println(assetsList.replace("/00.png", "/"));
            String finalPath = assetsList.replace("/00.png", "/");
            Log.e("subFiles  :=","    :"+finalPath);
            try {
                // Cleared before listing so a failure leaves an empty list and not the previous
                // pack.
                mBackgroundSubList.clear();
                List<File> fileTree = getListSubFiles(new File(finalPath));
                for (int i = 0; i < fileTree.size(); i++) {
                    // The cover itself is left out of the pack's images.
                    if(fileTree.get(i).toString().toLowerCase().endsWith("00.png")){
                        Log.e("loooogg ", "    :");
                    }else {
                        mBackgroundSubList.add(fileTree.get(i).toString());
                    }
                }
            } catch (Exception ex) {
                Log.e("Exception", "" + ex);
            }
        }
        // Both branches end by building the sub list for the Type just set and swapping the bars.
        CreateSubBGListList(Type);
    }

    /**
     * Lists the asset folder and stores each entry as a full asset path so getImageFromAssetsFile
     * can open it; the folder's collection_thumb.png cover is skipped.
     */
    public void PrepareLocalSubBGData(int pos, String assetsList) {
        String[] files = null;

        try {
            files = getResources().getAssets().list(assetsList);
            Log.e("kukdoo", "    :" + assetsList);
            mBackgroundSubList.clear();
            if (files != null) for (int i = 0; i < files.length; i++) {
                if (files[i].toString().equals("collection_thumb.png")) {
                    Log.e("lffffff ", "    :" + files[i].toString());
                } else {
                    mBackgroundSubList.add("backgrounds/pack_" + pos + "/" + files[i].toString());
                    Log.e("lllllllll", files[i]);
                }
            }
        } catch (IOException e) {
            Log.e("Exception", "" + e);
        }
    }

    /**
     * Builds a new adapter and flags for the current mBackgroundSubList, then replaces the pack
     * thumbnails with this list.
     */
    public void CreateSubBGListList(int type) {
        prepareBGSubSelList(mBackgroundSubList.size());
        mBackgroundSubAdapter = new BackgroundSubAdapter(ctx, mBackgroundSubList, mBackgroundSubSelList,type);

        hlist_sub_backgrounds.setAdapter(mBackgroundSubAdapter);
        hlist_sub_backgrounds.setSelector(R.drawable.btn_state_trans);
        hlist_sub_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("click on", "    :" + mBackgroundSubList.get(position));

                // Reads the Type field at click time, which PrepareSubBGData set along with the
                // list.
                if (Type == 0) {
                    // Asset images are tiled in both directions so a small texture fills the
                    // background.
                    Bitmap bitmap = getImageFromAssetsFile(mBackgroundSubList.get(position));
                    BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
                    ob.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    img_background.setBackground(ob);
                }else
                {
                    // Downloaded images are decoded from disk and set with no tile mode, so the
                    // drawable is drawn once across the view's bounds.
                    Bitmap bitmap = GlideBitmapFactory.decodeFile(mBackgroundSubList.get(position).toString());
                    BitmapDrawable ob = new BitmapDrawable(getResources(), bitmap);
                    img_background.setBackground(ob);
                }
                // The clear here repeats the one inside prepareBGSubSelList; then only the clicked
                // position is marked.
                mBackgroundSubSelList.clear();
                prepareBGSubSelList(mBackgroundSubList.size());
                mBackgroundSubSelList.set(position, 1);
                mBackgroundSubAdapter.notifyDataSetChanged();
            }
        });
        lay_backgrounds_bar.setVisibility(View.GONE);
        lay_sub_backgrounds_bar.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike prepareBGThumbSelList, this clears first, so one call always leaves exactly size
     * zeros.
     */
    private void prepareBGSubSelList(int size) {
        mBackgroundSubSelList.clear();
        for (int i = 0; i < size; i++) {
            mBackgroundSubSelList.add(0);
        }
    }

    /**
     * Same walk as getListFiles, but it keeps every file ending in ".png".
     */
    private List<File> getListSubFiles(File parentDir) {
        List<File> SubList = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                List<File> subfiles = getListSubFiles(file);
                SubList.addAll(subfiles);
            } else {
                if (file.getName().endsWith(".png")) {
                    SubList.add(file);
                }
            }
        }
        return SubList;
    }

    /**
     * Returns null when the asset cannot be opened; BitmapFactory also returns null for data it
     * cannot decode, and both callers pass the result on as is.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            // file path relative to the assets folder
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    //  ---------- Background setting end  ---------

    //  ---------- shape setting start  ---------

    public void SetShapeBarView(int[] _shapes_img) {

        // One fixed-size button per icon; the tag "shape_" + i is what onShapeBtnclick reads, and
        // btn_shape_bar ends up holding the last button made.
        for (int i = 0; i < _shapes_img.length; i++) {
            btn_shape_bar = new Button(ctx);
            btn_shape_bar.setId(i);
            btn_shape_bar.setOnClickListener(onShapeBtnclick);

            btn_shape_bar.setBackgroundResource(_shapes_img[i]);

            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, while the size comes from a dimension resource.
            lllp.setMargins(10, 0, 10, 0);
            lllp.gravity = Gravity.CENTER;
            lllp.height = (int) getResources().getDimension(R.dimen.prog_btn_size);
            lllp.width = (int) getResources().getDimension(R.dimen.prog_btn_size);

            btn_shape_bar.setLayoutParams(lllp);

            btn_shape_bar.setTag("shape_" + i);
            lay_shape_bar.addView(btn_shape_bar);
        }
    }

    /**
     * Name prefix of the open pack; CreateShapesLayout sets it before CreateShapesLayoutBar builds
     * tags from it.
     */
    String ShapesTypeName;

    /**
     * Maps a category tag to its name prefix and shape array; an unknown tag does nothing, leaving
     * the row the caller already emptied.
     */
    public void CreateShapesLayout(String _btnTag) {
        switch (_btnTag) {
            case "shape_0":
                ShapesTypeName = "shape_core";
                CreateShapesLayoutBar(shapes_core);
                break;
            case "shape_1":
                ShapesTypeName = "shape_simple";
                CreateShapesLayoutBar(shapes_simple);
                break;
            case "shape_2":
                ShapesTypeName = "shape_music";
                CreateShapesLayoutBar(shapes_music);
                break;
            case "shape_3":
                ShapesTypeName = "shape_love";
                CreateShapesLayoutBar(shapes_love);
                break;
            case "shape_4":
                ShapesTypeName = "shape_funny";
                CreateShapesLayoutBar(shapes_funny);
                break;
            case "shape_5":
                ShapesTypeName = "shape_celebration";
                CreateShapesLayoutBar(shapes_celebrations);
                break;
            case "shape_6":
                ShapesTypeName = "shape_other";
                CreateShapesLayoutBar(shapes_other);
                break;
            case "shape_7":
                ShapesTypeName = "shape_vehicle";
                CreateShapesLayoutBar(shape_vehicles);
                break;
        }
    }

    /**
     * Appends one button per shape to lay_shape_bar, so the caller must empty the row first; the
     * button order follows the array.
     */
    public void CreateShapesLayoutBar(int[] _shape_pack1) {
        for (int i = 0; i < _shape_pack1.length; i++) {
            Button btndyn = new Button(ctx);
            btndyn.setId(i);
            btndyn.setOnClickListener(onShapeBarBtnclick);

            btndyn.setBackgroundResource(_shape_pack1[i]);

            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lllp.setMargins(10, 0, 10, 0);
            lllp.gravity = Gravity.CENTER;
            lllp.height = (int) getResources().getDimension(R.dimen.prog_shape_btn_size);
            lllp.width = (int) getResources().getDimension(R.dimen.prog_shape_btn_size);

            btndyn.setLayoutParams(lllp);

            // tag is the drawable resource name, looked up on click
            btndyn.setTag(ShapesTypeName + i);
            lay_shape_bar.addView(btndyn);
        }
    }

    /**
     * Only progress changes matter; the start and stop callbacks are empty on purpose.
     */
    private SeekBar.OnSeekBarChangeListener OpacityChangeListener =
            new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Progress is divided by 100, so 75 gives an alpha of 0.75.
                    float opt = progress / 100f;
                    mask_layout.setAlpha(opt);
                }
            };

    //  ---------- shape setting end  ---------


    //  ---------- color setting start  ---------

    @SuppressLint("DefaultLocale")
    private void updateColor(int color) {
        String hexColor =
                Integer.toHexString(color).toUpperCase();
        // A solid color replaces the background drawable, so it removes any texture chosen before.
        img_background.setBackgroundColor(color);
    }

    //  ---------- color setting end  ---------

    //  ---------- Filter setting start  ---------

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Asks for no transition animation when this screen stops.
        overridePendingTransition(0, 0);
        super.onStop();
    }

    /**
     * Keeps the first bitmap stored under a key; a later put with the same key is ignored.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * LruCache.get returns null on a miss and marks a hit as recently used.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Appends size zeros without clearing; the filter click handler clears the list first.
     */
    private void prepareTamplatesData(int size) {
        for (int i = 0; i < size; i++) {
            mSelectionsList.add(0);
        }
    }

    /**
     * Renders one preview per filter into mMemoryCache, then builds the filter bar from it.
     */
    public class AsyncTaskForThumbFilter extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {

            prepareTamplatesData(filters.size());

            // Shows the progress layout and makes the window ignore touches until onPostExecute
            // clears the flag.
            lay_prb_task.setVisibility(View.VISIBLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Runs each filter over bmp_filter_thumb in list order and stores the result as
            // "thumb" + i; this also sets the filter field and leaves mGpuImage on the last
            // filter.
            for (int i = 0; i < filters.size(); i++) {
                FilterEffect effect = filters.get(i);
                filter = GPUImageFilterTools.createFilterForType(ctx, effect.getType());
                mGpuImage.setFilter(filter);
                addBitmapToMemoryCache("thumb" + i, mGpuImage.getBitmapWithFilterApplied(bmp_filter_thumb));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            // The bar is built only after every thumbnail is cached, so the adapter finds them
            // all.
            initFilterToolBar();
            lay_prb_task.setVisibility(View.GONE);
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Clicking a new position sets its filter on mGpuImage, marks only that flag and reapplies it
     * to the full photo; tapping the selected position again does nothing.
     */
    private void initFilterToolBar() {
        adapter = new FilterAdapter(ctx, mMemoryCache, mSelectionsList);
        bottomToolBar.setAdapter(adapter);
        bottomToolBar.setSelector(R.drawable.filter_selector);
        bottomToolBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter.getSelectFilter() != position) {
                    adapter.setSelectFilter(position);
                    FilterEffect effect = filters.get(position);
                    GPUImageFilter filter = GPUImageFilterTools.createFilterForType(ctx, effect.getType());
                    mGpuImage.setFilter(filter);
                    mSelectionsList.clear();
                    prepareTamplatesData(filters.size());
                    mSelectionsList.set(position, 1);
                    adapter.notifyDataSetChanged();
                    new AsyncTaskForFilter().execute();
                }
            }
        });
    }

    /**
     * Loads both source bitmaps off the main thread and then starts the thumbnail task.
     */
    public class AsyncTaskForGetBitmap extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // The "imageUri" extra is used as a file path, both for EXIF and for decoding;
            // bmp_orignal stays null if the decode fails.
            bmp_orignal = DecodeWithExifRotation(getIntent().getExtras().getString("imageUri"), displaywidth, displaywidth);
            // The preview source comes from MemCacheManager under "bmp_thumb".
            bmp_filter_thumb = MemCacheManager.getBitmapFromMemCache("bmp_thumb");
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {

            img_main_editor.setImageBitmap(bmp_orignal);

            // Started here so bmp_filter_thumb is set before the thumbnails are rendered.
            new AsyncTaskForThumbFilter().execute();
        }
    }

    /**
     * Applies mGpuImage's current filter to the full photo and shows the result.
     */
    public class AsyncTaskForFilter extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

            // Drops the previous result before a new render starts.
            bmp_effect = null;
        }

        @Override
        protected String doInBackground(String... params) {
            bmp_effect = mGpuImage.getBitmapWithFilterApplied(bmp_orignal);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            img_main_editor.setImageBitmap(bmp_effect);
        }
    }

    /**
     * Saves the composed square and hands it to the save screen.
     */
    public class AsyncTaskForCapture extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            // The capture runs in onPreExecute, on the main thread, where views can be drawn;
            // doInBackground has no work.
            bitmap_capture = CaptureImage(lay_square);
            MemCacheManager.addBitmapToMemoryCache("bmp_editor", bitmap_capture);
        }

        @Override
        protected String doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Opens AfterSaveActivity with this screen's tag and finishes the editor, so Back will
            // not return here.
            Intent intent = new Intent(ctx, AfterSaveActivity.class);
            intent.putExtra("fromwhere", "InstaShape");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Turns on the drawing cache, builds it, makes a bitmap from it and turns the cache off again
     * before returning that bitmap.
     */
    public Bitmap CaptureImage(NocropSquareLayout layoutToCapture) {

        layoutToCapture.setDrawingCacheEnabled(true);
        Bitmap bitmap_capture;
        layoutToCapture.buildDrawingCache();
        bitmap_capture = Bitmap.createBitmap(layoutToCapture.getDrawingCache(true));
        layoutToCapture.setDrawingCacheEnabled(false);

        return bitmap_capture;
    }

    // Decodes the image at display width and rotates it by its EXIF orientation.
    public Bitmap DecodeWithExifRotation(String filepath, int reqWidth, int reqHeight) {
        ExifInterface exif;
        Bitmap decodeImage;
        Matrix matrix;

        try {
            exif = new ExifInterface(filepath);
            // If the file has no orientation tag, ORIENTATION_NORMAL is returned.
            int rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            matrix = new Matrix();
            // Compares the raw tag value and not degrees; exifToDegrees gives 0 for tags other
            // than the three rotations, so those leave the matrix unrotated.
            if (rotation != 0f) {
                matrix.preRotate(exifToDegrees(rotation));
            }
             // Decodes with displaywidth as both bounds and does not use reqWidth and reqHeight;
             // any exception here, such as an unreadable EXIF header, makes the method return
             // null.
             decodeImage = GlideBitmapFactory.decodeFile(filepath, displaywidth, displaywidth);
        } catch (Exception ex) {
            return null;
        }
        // The rotation swaps dimensions for 90 and 270. Example: an 800x600 decode tagged
        // ORIENTATION_ROTATE_90 comes back 600x800. Filtering gives smoother resampling. A file
        // the decoder cannot read also gives null.
        return decodeImage == null ? null : Bitmap.createBitmap(decodeImage, 0, 0, decodeImage.getWidth(), decodeImage.getHeight(), matrix, true);
    }

    /**
     * Only the 90, 180 and 270 rotation tags map to degrees; normal, flipped and transposed tags
     * give 0.
     */
    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Back counts as a click and asks before leaving, just like the back button in the layout.
        Utility.total_click++;
        loadAds();
        showExitDialog(ctx);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too; it rebuilds the background list so packs downloaded in the
        // store appear.
        prepareLocalBGData();
    }

    public void showExitDialog(Context ctx) {

        // Yes counts a click, opens DashBoardActivity through the ctx parameter and finishes this
        // screen; Cancel only closes the dialog.
        new AlertDialog.Builder(ShapeEditorActivity.this)
                .setTitle(R.string.quit_dialog_title)
                .setMessage(R.string.quit_dialog_msg)
                .setPositiveButton(R.string.quit_dialog_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                                Utility.total_click++;
                                loadAds();
                                Intent intent = new Intent(ctx, DashBoardActivity.class);
                                ctx.startActivity(intent);
                                finish();
                            }
                        }).setNegativeButton(R.string.quit_dialog_cancel, null)
                .show();
    }

    public void displayInterstitial() {
        // show is called only once a load has finished, so calling this early does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void loadAds() {
        // The counter is a static shared through Utility; when it reaches 15 (for example, 14
        // earlier clicks plus this one), it resets to 0 and one ad request is made, which the
        // listener shows once loaded.
        if (Utility.total_click >= 15) {
            Utility.total_click = 0;
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
}
