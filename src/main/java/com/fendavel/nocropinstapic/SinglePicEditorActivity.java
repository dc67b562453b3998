/*
 * Runs a single-photo editor: the image path from the launching intent is decoded twice, into
 * bmpchoose (the source that filters are rendered from) and bmp_processed (the image shown and
 * saved), while a background chain of tasks builds filter thumbnails into an in-memory cache and
 * then wires up the filter strip. Rotate and flip tasks transform both bitmaps. Picking a filter
 * re-renders bmp_processed from bmpchoose with the shared GPUImage. The five adjustment seek bars
 * only preview a combined ColorMatrix on the ImageView. Done bakes that matrix into an RGB_565
 * copy of bmp_processed, stores it in MemCacheManager under "bmp_single_edited" and finishes with
 * RESULT_OK, so the caller reads the result from that cache rather than from the intent. Every tap
 * handled by onClick also counts toward a shared click total that periodically requests an
 * interstitial ad.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fendavel.bitmaphelper.BitmapLoader;
import com.fendavel.filterhelper.EffectService;
import com.fendavel.filterhelper.FilterAdapter;
import com.fendavel.filterhelper.FilterEffect;
import com.fendavel.filterhelper.GPUImageFilterTools;
import com.fendavel.helper.Toaster;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TypeFaces;
import com.fendavel.utility.Utility;
import com.glidebitmappool.GlideBitmapFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class SinglePicEditorActivity extends Activity implements View.OnClickListener {

    ImageView img_pic_editor;
    LinearLayout lay_edit_tool;
    /**
     * Holds filter thumbnails keyed "thumb" plus the filter index. Its budget is counted in
     * kilobytes, as sizeOf below returns, and this same instance is handed to FilterAdapter.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    HListView bottomToolBar;
    List<FilterEffect> filters;
    FilterAdapter adapter;
    /**
     * bmpchoose is the unfiltered source that filters are rendered from, and bmp_processed is the
     * current result that is shown and saved. bmp_filter_thumb is the small image the thumbnails
     * are rendered from, and converted receives the final baked copy. Rotate and flip tasks
     * replace both bmpchoose and bmp_processed, so the two keep the same orientation.
     */
    Bitmap bmpchoose,bmp_filter_thumb,bmp_processed,converted;
    String imageUrl;
    /**
     * Tracks whether lay_edit_tool is meant to be visible. ShowViews flips it, and the three tab
     * buttons set it back to true.
     */
    boolean isShow = true;
    Context ctx;
    GPUImage mGpuImage;
    Matrix matrix;
    /**
     * Full screen width in pixels, used as both bounds when decoding the photo.
     */
    public int displaywidth;
    private LinearLayout lay_rotate_left;
    private LinearLayout lay_rotate_right;
    private LinearLayout lay_flip_horizontal;
    private LinearLayout lay_flip_vertical;
    private LinearLayout layBrightness;
    private LinearLayout layContrast;
    private LinearLayout laySaturation;
    private LinearLayout layWarmth;
    private LinearLayout layExposure;
    private SeekBar skbBrightness;
    private SeekBar skbContrast;
    private SeekBar skbSaturation;
    private SeekBar skbWarmth;
    private SeekBar skbExposure;
    LinearLayout lay_edit_rotate;
    LinearLayout lay_edit_effects;
    LinearLayout lay_edit_adjustment;
    LinearLayout lay_single_edit_back;
    /**
     * The combined adjustment matrix last built by ApplyMatrix. Done applies it to the saved
     * bitmap, so the saved colours match the preview on the ImageView.
     */
    ColorMatrix AdjustmentMatrix;
    LinearLayout lay_single_edit_done;
    private LinearLayout lay_edit_rotate_bar;
    LinearLayout lay_reset_adjustments;
    LinearLayout lay_adjust_back_bar;
    LinearLayout lay_edit_seek_adjustment;
    LinearLayout lay_edit_adjustments_bar;
    LinearLayout lay_edit_filter_bar;
    LinearLayout lay_prb_task;
    TextView txt_brightness,txt_contrast,txt_saturation,txt_warmth,txt_exposure;
    /**
     * Written by the rotate and flip buttons just before a task is made. Each AsyncTaskForRotate
     * copies it when constructed.
     */
    String TranslationMode="ROTATE_RIGHT";
    GPUImageFilter filter;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    /**
     * Holds one entry per filter, 0 or 1, with 1 marking the picked filter. The same list object
     * is passed to FilterAdapter and is refilled in place rather than replaced.
     */
    List<Integer> mSelectionsList = new ArrayList<>();

    /**
     * Order matters here. initviews must run before anything touches the views. The thumbnail task
     * is started before the two full-size decodes, so its background load runs while the main
     * thread decodes. AdjustmentMatrix is set to identity at the end, so Done works even if no
     * slider was moved.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Hide the status bar */
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        setContentView(R.layout.activity_singlepic_editor);
        ctx = this;
        // Resources.getSystem() reports the device display rather than this window. The value
        // feeds DecodeWithExifRotation, so it must be set before the decodes below.
        displaywidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        initviews();

        mAdView = (AdView) findViewById(R.id.ads_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // An interstitial is shown as soon as it finishes loading. Loads are requested only by
        // loadAds, not at creation.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("", "Ad Load");
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "Ad fail");
            }
        });

        // Example: with a 256 MB heap limit, maxMemory is 262144 KB and the cache gets 32768 KB,
        // one eighth.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;

        // sizeOf reports kilobytes so the total matches cacheSize. If a thumbnail is a 60 by 60
        // ARGB_8888 bitmap, it is 14400 bytes, which integer division counts as 14 KB.
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @SuppressWarnings("deprecation")
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };

        // filters drives every index-based step: thumbnail keys, the size of the selection list
        // and the filter applied on a tap.
        filters = EffectService.getInst().getLocalFilters();
        mGpuImage = new GPUImage(getApplicationContext());
        // The extra is used as a file path for ExifInterface and the decoders.
        imageUrl = getIntent().getStringExtra("imageUri");
        (new BitmapWorkerTask()).execute();
        // Both decodes must succeed before the image is shown, and each applies the photo's EXIF
        // rotation.
        bmpchoose = DecodeWithExifRotation(imageUrl,displaywidth,displaywidth);
        bmp_processed = DecodeWithExifRotation(imageUrl,displaywidth,displaywidth);
        // A path that cannot be decoded closes the editor; BitmapWorkerTask shows the not-found
        // message.
        if (bmpchoose == null || bmp_processed == null) finish();
        // Shows the unfiltered decode first; later filter and rotate tasks swap in bmp_processed.
        img_pic_editor.setImageBitmap(bmpchoose);
        AdjustmentMatrix = new ColorMatrix();
    }

    /**
     * Appends size zeros and never clears the list. Callers that rebuild it clear it first;
     * otherwise it would grow by another size entries. AsyncTaskForThumbFilter fills it once, and
     * each filter tap clears and refills it.
     */
    private void prepareTamplatesData(int size) {
        for (int i = 0; i < size; i++) {
            mSelectionsList.add(0);
        }
    }

    /**
     * Keeps the first bitmap stored under a key. A second put for the same key is ignored while
     * the first is still cached, so re-rendering a thumbnail under an existing key has no effect.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap ) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Binds every view and registers this activity as the click listener for each one, so
     * onClick's switch on view id is the single dispatcher. InitSeekbarEvents must run after the
     * seek bars are found.
     */
    public void initviews(){
        img_pic_editor = (ImageView) findViewById(R.id.img_pic_editor);
        img_pic_editor.setOnClickListener(this);
        lay_edit_tool = (LinearLayout)findViewById(R.id.lay_edit_tool);
        lay_edit_rotate = (LinearLayout)findViewById(R.id.lay_edit_rotate);
        lay_edit_effects = (LinearLayout)findViewById(R.id.lay_edit_effects);
        lay_edit_adjustment = (LinearLayout)findViewById(R.id.lay_edit_adjustment);
        lay_single_edit_back = (LinearLayout)findViewById(R.id.lay_single_edit_back);
        lay_single_edit_done =  (LinearLayout)findViewById(R.id.lay_single_edit_done);

        lay_edit_rotate.setOnClickListener(this);
        lay_edit_effects.setOnClickListener(this);
        lay_edit_adjustment.setOnClickListener(this);
        lay_single_edit_done.setOnClickListener(this);
        lay_single_edit_back.setOnClickListener(this);

        lay_rotate_left = (LinearLayout) findViewById(R.id.lay_rotate_left);
        lay_rotate_right = (LinearLayout) findViewById(R.id.lay_rotate_right);
        lay_flip_horizontal = (LinearLayout) findViewById(R.id.lay_flip_horizontal);
        lay_flip_vertical = (LinearLayout) findViewById(R.id.lay_flip_vertical);

        lay_rotate_left.setOnClickListener(this);
        lay_rotate_right.setOnClickListener(this);
        lay_flip_horizontal.setOnClickListener(this);
        lay_flip_vertical.setOnClickListener(this);


        lay_edit_rotate_bar = (LinearLayout) findViewById(R.id.lay_edit_rotate_bar);
        lay_reset_adjustments  = (LinearLayout)findViewById(R.id.lay_reset_adjustments);
        lay_adjust_back_bar  = (LinearLayout)findViewById(R.id.lay_adjust_back_bar);
        lay_edit_seek_adjustment   = (LinearLayout)findViewById(R.id.lay_edit_seek_adjustment);
        lay_edit_adjustments_bar  = (LinearLayout)findViewById(R.id.lay_edit_adjustments_bar);
        lay_edit_filter_bar = (LinearLayout) findViewById(R.id.lay_edit_filter_bar);


        bottomToolBar = (HListView) findViewById(R.id.list_tools);

        layBrightness = (LinearLayout) findViewById(R.id.lay_brightness);
        layContrast = (LinearLayout) findViewById(R.id.lay_contrast);
        laySaturation = (LinearLayout) findViewById(R.id.lay_saturation);
        layWarmth = (LinearLayout) findViewById(R.id.lay_warmth);
        layExposure = (LinearLayout) findViewById(R.id.lay_exposure);
        layBrightness.setOnClickListener(this);
        layContrast.setOnClickListener(this);
        laySaturation.setOnClickListener(this);
        layWarmth.setOnClickListener(this);
        layExposure.setOnClickListener(this);
        lay_adjust_back_bar.setOnClickListener(this);
        lay_reset_adjustments.setOnClickListener(this);
        txt_brightness = (TextView)findViewById(R.id.txt_brightness);
        txt_contrast = (TextView)findViewById(R.id.txt_contrast);
        txt_saturation = (TextView)findViewById(R.id.txt_saturation);
        txt_warmth = (TextView)findViewById(R.id.txt_warmth);
        txt_exposure = (TextView)findViewById(R.id.txt_exposure);
        txt_brightness.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
        txt_contrast.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
        txt_saturation.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
        txt_warmth.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
        txt_exposure.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));

        skbBrightness = (SeekBar) findViewById(R.id.skb_brightness);
        skbContrast = (SeekBar) findViewById(R.id.skb_contrast);
        skbSaturation = (SeekBar) findViewById(R.id.skb_saturation);
        skbWarmth = (SeekBar) findViewById(R.id.skb_warmth);
        skbExposure = (SeekBar) findViewById(R.id.skb_exposure);
        lay_prb_task = (LinearLayout)findViewById(R.id.lay_prb_task);
        InitSeekbarEvents();
        // Rotate starts highlighted. Each tab case in onClick gives the chosen tab soft_dark and
        // the other two hard_dark.
        lay_edit_rotate.setBackgroundResource(R.color.clg_palettes_soft_dark);
        lay_edit_effects.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_edit_adjustment.setBackgroundResource(R.color.clg_palettes_hard_dark);
    }

    /**
     * Every click first bumps the shared click counter and may request an ad, then dispatches on
     * the view id. Ids without a case only count toward ads.
     */
    @Override
    public void onClick(View v) {
        Utility.total_click++;
        loadAds();
        switch (v.getId()) {
            // Tapping the photo hides or shows the whole tool panel.
            case R.id.img_pic_editor:
                ShowViews();
                break;
            // Hides the sub-panels, then takes the normal back path. That path finishes without
            // setResult, so the caller sees RESULT_CANCELED and no edited bitmap is stored.
            case R.id.lay_single_edit_back:
                lay_edit_seek_adjustment.setVisibility(View.GONE);
                lay_edit_adjustments_bar.setVisibility(View.GONE);
                lay_edit_filter_bar.setVisibility(View.GONE);
                lay_edit_rotate_bar.setVisibility(View.GONE);
                Activity a=(Activity)ctx;
                a.onBackPressed();
                break;

            // Bakes the current filter, rotation and adjustments into a copy off the UI thread.
            // The activity finishes only when that task posts back.
            case R.id.lay_single_edit_done:
                lay_edit_seek_adjustment.setVisibility(View.GONE);
                lay_edit_adjustments_bar.setVisibility(View.GONE);
                lay_edit_filter_bar.setVisibility(View.GONE);
                lay_edit_rotate_bar.setVisibility(View.GONE);
                (new AsyncTaskForEditedBitmap()).execute();
                break;

            // Each of the three tab cases shows its own bar, hides the others and forces the panel
            // visible. It also resets isShow, so the next photo tap hides the panel.
            case R.id.lay_edit_rotate:
                lay_edit_seek_adjustment.setVisibility(View.GONE);
                lay_edit_adjustments_bar.setVisibility(View.GONE);
                lay_edit_filter_bar.setVisibility(View.GONE);
                lay_edit_tool.setVisibility(View.VISIBLE);
                lay_edit_rotate_bar.setVisibility(View.VISIBLE);
                isShow = true;

                lay_edit_rotate.setBackgroundResource(R.color.clg_palettes_soft_dark);
                lay_edit_effects.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_edit_adjustment.setBackgroundResource(R.color.clg_palettes_hard_dark);
                break;

            case R.id.lay_edit_effects:
                lay_edit_seek_adjustment.setVisibility(View.GONE);
                lay_edit_adjustments_bar.setVisibility(View.GONE);
                lay_edit_tool.setVisibility(View.VISIBLE);
                lay_edit_rotate_bar.setVisibility(View.GONE);
                lay_edit_filter_bar.setVisibility(View.VISIBLE);
                isShow = true;

                lay_edit_effects.setBackgroundResource(R.color.clg_palettes_soft_dark);
                lay_edit_adjustment.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_edit_rotate.setBackgroundResource(R.color.clg_palettes_hard_dark);
                break;
            case R.id.lay_edit_adjustment:
                lay_edit_seek_adjustment.setVisibility(View.VISIBLE);
                lay_edit_adjustments_bar.setVisibility(View.VISIBLE);
                lay_edit_filter_bar.setVisibility(View.GONE);
                lay_edit_tool.setVisibility(View.VISIBLE);
                lay_edit_rotate_bar.setVisibility(View.GONE);
                isShow = true;

                lay_edit_adjustment.setBackgroundResource(R.color.clg_palettes_soft_dark);
                lay_edit_effects.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_edit_rotate.setBackgroundResource(R.color.clg_palettes_hard_dark);
                break;
            // The mode is written before the task is constructed, because AsyncTaskForRotate
            // copies it in its field initializer.
            case R.id.lay_rotate_left:
                TranslationMode = "ROTATE_LEFT";
                (new AsyncTaskForRotate()).execute();
                break;
            case R.id.lay_rotate_right:
                TranslationMode = "ROTATE_RIGHT";
                (new AsyncTaskForRotate()).execute();
                break;
            case R.id.lay_flip_horizontal:
                TranslationMode = "FLIP_HORIZONTAL";
                (new AsyncTaskForRotate()).execute();
                break;
            case R.id.lay_flip_vertical:
                TranslationMode = "FLIP_VERTICAL";
                (new AsyncTaskForRotate()).execute();
                break;

            // The five adjustment cases show only the matching seek bar and highlight only the
            // matching button. No filter is recomputed here, since hidden bars keep their values.
            case R.id.lay_brightness:
                lay_edit_seek_adjustment.setVisibility(View.VISIBLE);
                skbBrightness.setVisibility(View.VISIBLE);
                skbContrast.setVisibility(View.GONE);
                skbSaturation.setVisibility(View.GONE);
                skbWarmth.setVisibility(View.GONE);
                skbExposure.setVisibility(View.GONE);
                layBrightness.setBackgroundResource(R.color.clg_palettes_hard_light);
                layContrast.setBackgroundResource(R.color.clg_palettes_soft_dark);
                laySaturation.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layWarmth.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layExposure.setBackgroundResource(R.color.clg_palettes_soft_dark);
                break;
            case R.id.lay_contrast:
                lay_edit_seek_adjustment.setVisibility(View.VISIBLE);
                skbBrightness.setVisibility(View.GONE);
                skbContrast.setVisibility(View.VISIBLE);
                skbSaturation.setVisibility(View.GONE);
                skbWarmth.setVisibility(View.GONE);
                skbExposure.setVisibility(View.GONE);
                layBrightness.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layContrast.setBackgroundResource(R.color.clg_palettes_hard_light);
                laySaturation.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layWarmth.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layExposure.setBackgroundResource(R.color.clg_palettes_soft_dark);
                break;
            case R.id.lay_saturation:
                lay_edit_seek_adjustment.setVisibility(View.VISIBLE);
                skbBrightness.setVisibility(View.GONE);
                skbContrast.setVisibility(View.GONE);
                skbSaturation.setVisibility(View.VISIBLE);
                skbWarmth.setVisibility(View.GONE);
                skbExposure.setVisibility(View.GONE);
                layBrightness.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layContrast.setBackgroundResource(R.color.clg_palettes_soft_dark);
                laySaturation.setBackgroundResource(R.color.clg_palettes_hard_light);
                layWarmth.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layExposure.setBackgroundResource(R.color.clg_palettes_soft_dark);
                break;
            case R.id.lay_warmth:
                lay_edit_seek_adjustment.setVisibility(View.VISIBLE);
                skbBrightness.setVisibility(View.GONE);
                skbContrast.setVisibility(View.GONE);
                skbSaturation.setVisibility(View.GONE);
                skbWarmth.setVisibility(View.VISIBLE);
                skbExposure.setVisibility(View.GONE);
                layBrightness.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layContrast.setBackgroundResource(R.color.clg_palettes_soft_dark);
                laySaturation.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layWarmth.setBackgroundResource(R.color.clg_palettes_hard_light);
                layExposure.setBackgroundResource(R.color.clg_palettes_soft_dark);
                break;
            case R.id.lay_exposure:
                lay_edit_seek_adjustment.setVisibility(View.VISIBLE);
                skbBrightness.setVisibility(View.GONE);
                skbContrast.setVisibility(View.GONE);
                skbSaturation.setVisibility(View.GONE);
                skbWarmth.setVisibility(View.GONE);
                skbExposure.setVisibility(View.VISIBLE);
                layBrightness.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layContrast.setBackgroundResource(R.color.clg_palettes_soft_dark);
                laySaturation.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layWarmth.setBackgroundResource(R.color.clg_palettes_soft_dark);
                layExposure.setBackgroundResource(R.color.clg_palettes_hard_light);
                break;
            // Clears the preview filter, then restores each slider's max and default. setProgress
            // calls a bar's listener only when the value changes, and that listener rebuilds
            // AdjustmentMatrix from the defaults. The warmth default of 65 gives channel factors
            // of 255, 254 and 250 over 255, so the rebuilt matrix is close to identity but not
            // exactly identity.
            case R.id.lay_reset_adjustments:
                ColorMatrix cm = new ColorMatrix();
                img_pic_editor.setColorFilter(new ColorMatrixColorFilter(cm));
                skbBrightness.setMax(200);
                skbBrightness.setProgress(100);
                skbContrast.setMax(100);
                skbContrast.setProgress(50);
                skbSaturation.setMax(200);
                skbSaturation.setProgress(100);
                skbWarmth.setMax(100);
                skbWarmth.setProgress(65);
                skbExposure.setMax(100);
                skbExposure.setProgress(50);
                break;
            // Closes only the adjustment bars; the preview filter and slider values stay as they
            // are.
            case R.id.lay_adjust_back_bar:
                lay_edit_seek_adjustment.setVisibility(View.GONE);
                lay_edit_adjustments_bar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles based on isShow, not on the panel's actual visibility. The rotate, effects and
     * adjustment buttons show the panel and set isShow to match.
     */
    private void ShowViews() {
        if (isShow)
            lay_edit_tool.setVisibility(View.GONE);
        else
            lay_edit_tool.setVisibility(View.VISIBLE);
        isShow = !isShow;
    }

    /**
     * Defers to Activity, which finishes without setting a result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each bar's max and default progress are set before its listener is attached, so setup does
     * not call ApplyMatrix. Every listener rebuilds all five matrices from the current progress of
     * every bar, using its own progress argument for its own bar, so the preview always reflects
     * all sliders together.
     */
    public void InitSeekbarEvents() {
        // Brightness progress 0..200 maps to an offset of progress minus 100, so 100 is neutral
        // and 150 adds 50 to each colour channel.
        skbBrightness.setMax(200);
        skbBrightness.setProgress(100);
        skbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Logs the mapped values of all five sliders when a drag ends.
                Log.d("All Values", "Brightness" + (seekBar.getProgress() - 100) + "    Contrast" + convertContrastValue(skbContrast.getProgress()) + "    Saturation" + (skbSaturation.getProgress() - 100) + "    Warmth" + convertContrastValue(skbWarmth.getProgress()) + "    Exposure" + convertContrastValue(skbExposure.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Warmth progress goes unchanged into each of the three warmth channel functions.
                // Contrast and exposure progress pass through convertContrastValue first.
                ApplyMatrix(adjustBrightness(progress - 100), adjustContrast(convertContrastValue(skbContrast.getProgress())),
                        adjustSaturation(skbSaturation.getProgress() - 100), adjustTemperature(getRforWarmth(skbWarmth.getProgress()), getGforWarmth(skbWarmth.getProgress()), getBforWarmth(skbWarmth.getProgress())),
                        adjustExposure(convertContrastValue(skbExposure.getProgress())));
            }
        });

        // Contrast progress 0..100 passes through convertContrastValue, so 50 is neutral.
        skbContrast.setMax(100);
        skbContrast.setProgress(50);
        skbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("", "    Contrast" + convertContrastValue(skbContrast.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                ApplyMatrix(adjustBrightness(skbBrightness.getProgress() - 100), adjustContrast(convertContrastValue(progress)),
                        adjustSaturation(skbSaturation.getProgress() - 100), adjustTemperature(getRforWarmth(skbWarmth.getProgress()), getGforWarmth(skbWarmth.getProgress()), getBforWarmth(skbWarmth.getProgress())),
                        adjustExposure(convertContrastValue(skbExposure.getProgress())));
            }
        });
        // Saturation uses the same 0..200 range and minus-100 offset as brightness.
        skbSaturation.setMax(200);
        skbSaturation.setProgress(100);
        skbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                ApplyMatrix(adjustBrightness(skbBrightness.getProgress() - 100), adjustContrast(convertContrastValue(skbContrast.getProgress())),
                        adjustSaturation(progress - 100), adjustTemperature(getRforWarmth(skbWarmth.getProgress()), getGforWarmth(skbWarmth.getProgress()), getBforWarmth(skbWarmth.getProgress())),
                        adjustExposure(convertContrastValue(skbExposure.getProgress())));
            }
        });
        // Warmth progress is the temperature input of the three warmth functions; 65 yields levels
        // of 255, 254 and 250.
        skbWarmth.setMax(100);
        skbWarmth.setProgress(65);
        skbWarmth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("Warmth", "Warmth    " + skbWarmth.getProgress() + "R    " + getBforWarmth(skbWarmth.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                ApplyMatrix(adjustBrightness(skbBrightness.getProgress() - 100), adjustContrast(convertContrastValue(skbContrast.getProgress())),
                        adjustSaturation(skbSaturation.getProgress() - 100), adjustTemperature(getRforWarmth(progress), getGforWarmth(progress), getBforWarmth(progress)),
                        adjustExposure(convertContrastValue(skbExposure.getProgress())));
            }



        });
        // Exposure progress 0..100 passes through convertContrastValue into a power-of-two gain,
        // so 50 gives a factor of 1.
        skbExposure.setMax(100);
        skbExposure.setProgress(50);
        skbExposure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                ApplyMatrix(adjustBrightness(skbBrightness.getProgress() - 100), adjustContrast(convertContrastValue(skbContrast.getProgress())),
                        adjustSaturation(skbSaturation.getProgress() - 100), adjustTemperature(getRforWarmth(skbWarmth.getProgress()), getGforWarmth(skbWarmth.getProgress()), getBforWarmth(skbWarmth.getProgress())),
                        adjustExposure(convertContrastValue(progress)));
            }
        });
    }

    /**
     * Starts from identity each time, so earlier slider states do not accumulate. postConcat
     * applies each added matrix after the ones already in place, so a colour passes through
     * brightness, contrast, saturation, temperature and exposure in that order.
     */
    public void ApplyMatrix(ColorMatrix cmBrightness, ColorMatrix cmContrast, ColorMatrix cmSaturation, ColorMatrix cmTemperature, ColorMatrix cmExposure) {
        AdjustmentMatrix = new ColorMatrix();
        AdjustmentMatrix.postConcat(cmBrightness);
        AdjustmentMatrix.postConcat(cmContrast);
        AdjustmentMatrix.postConcat(cmSaturation);
        AdjustmentMatrix.postConcat(cmTemperature);
        AdjustmentMatrix.postConcat(cmExposure);
        // Only the ImageView's drawing is filtered. bmp_processed keeps its pixels until Done
        // bakes AdjustmentMatrix into the copy.
        img_pic_editor.setColorFilter(new ColorMatrixColorFilter(AdjustmentMatrix));
    }

    /**
     * Builds a fresh matrix. An offset of 0 leaves it as identity, because the helper returns
     * early.
     */
    public static ColorMatrix adjustBrightness(int value){
        ColorMatrix cmMatrixBrightness = new ColorMatrix();
        adjustBrightness(cmMatrixBrightness,value);
        Log.d("Value", " Value Brightness   " + value);
        return cmMatrixBrightness;
    }

    /**
     * Adds value to the red, green and blue outputs after clamping it to -100..100. For example,
     * 250 is clamped to 100, and -30 darkens each channel by 30 out of 255.
     */
    public static void adjustBrightness(ColorMatrix cm, float value) {
        value = cleanValue(value, 100);
        if (value == 0) {
            return;
        }
        float[] mat = new float[]{
                1, 0, 0, 0, value,
                0, 1, 0, 0, value,
                0, 0, 1, 0, value,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1
        };
        cm.postConcat(new ColorMatrix(mat));
    }

    /**
     * setContrast replaces the whole matrix with set, so the fresh identity created here is fully
     * overwritten.
     */
    public static ColorMatrix adjustContrast(float value)
    {
        ColorMatrix cmMatrixContrast = new ColorMatrix();
        setContrast(cmMatrixContrast,value);
        Log.d("Value", " Value Contrast   " + value);
        return cmMatrixContrast;
    }

    /**
     * Scales each channel around the mid-grey point 127.5. With value 0, scale is 1 and translate
     * is 0, giving identity. With value 1, scale is 2 and translate is -127.5, so 127.5 stays put
     * and 200 becomes 272.5 before clamping. With value -1, scale is 0 and every channel becomes
     * 127.5.
     */
    private static void setContrast(ColorMatrix cm, float value)
    {
        float scale = value + 1.f;
        float translate = (-.5f * scale + .5f) * 255.f;
        cm.set(new float[] {
                scale, 0, 0, 0, translate,
                0, scale, 0, 0, translate,
                0, 0, scale, 0, translate,
                0, 0, 0, 1, 0});
    }

    /**
     * Takes a saturation offset in -100..100; 0 leaves identity through the helper's early return.
     */
    public static ColorMatrix adjustSaturation(int value){
        ColorMatrix cmMatrixAdjustSaturation = new ColorMatrix();
        adjustSaturation(cmMatrixAdjustSaturation,value);
        Log.d("Value", " Value Saturation   " + value);
        return cmMatrixAdjustSaturation;
    }


    /**
     * Mixes each channel with a luminance sum built from the weights below, after clamping value
     * to -100..100.
     */
    public static void adjustSaturation(ColorMatrix cm, float value) {
        value = cleanValue(value, 100);
        if (value == 0) {
            return;
        }
        // Positive values climb three times as fast as negative ones. 100 gives x = 4, 50 gives
        // 2.5, -50 gives 0.5, and -100 gives 0. At x = 0 every row equals the luminance weights,
        // so the result is grey.
        float x = 1 + ((value > 0) ? 3 * value / 100 : value / 100);
        // The three weights sum to 1, so a grey pixel keeps its value at any x.
        float lumR = 0.3086f;
        float lumG = 0.6094f;
        float lumB = 0.0820f;
        float[] mat = new float[]{
                lumR * (1 - x) + x, lumG * (1 - x), lumB * (1 - x), 0, 0,
                lumR * (1 - x), lumG * (1 - x) + x, lumB * (1 - x), 0, 0,
                lumR * (1 - x), lumG * (1 - x), lumB * (1 - x) + x, 0, 0,
                0, 0, 0, 1, 0,
                0, 0, 0, 0, 1
        };
        cm.postConcat(new ColorMatrix(mat));
    }

    /**
     * Takes channel levels 0..255 from the warmth functions and returns a matrix that scales each
     * channel by its level over 255.
     */
    public static ColorMatrix adjustTemperature(int R,int G,int B){
        ColorMatrix cmMatrixAdjustTemperature = new ColorMatrix();
        adjustTemperature(cmMatrixAdjustTemperature, R,G,B);
        Log.d("Value", " Value Temperature   " + R + "   " + G + "   " + B);
        return cmMatrixAdjustTemperature;
    }

    /**
     * A pure per-channel gain with no offset, leaving alpha unchanged. With R, G and B of 255, 0
     * and 0, green and blue are removed entirely.
     */
    public static void adjustTemperature(ColorMatrix cm, int RValue,int GValue,int BValue)
    {
        cm.set(new float[] {
                RValue/255f , 0 , 0 , 0 , 0,
                0 , GValue /255f , 0 , 0 , 0,
                0 , 0 , BValue /255f , 0 , 0,
                0 , 0 , 0 , 1 , 0 });
    }

    /**
     * value comes from convertContrastValue, so it lies in -1..1 for slider progress 0..100.
     */
    public static ColorMatrix adjustExposure(float value){
        ColorMatrix cmMatrixExposure = new ColorMatrix();
        adjustExposure(cmMatrixExposure,value);
        Log.d("Value", " Value Exposure   " + value);
        return cmMatrixExposure;
    }

    public static void adjustExposure(ColorMatrix cm, float value)
    {
        // The gain is 2 to the power of value: progress 0 gives 0.5, 50 gives 1 and 100 gives 2,
        // applied to red, green and blue alike.
        float f = (float) Math.pow(2, value);
        cm.set(new float[] {
                f , 0 , 0 , 0 , 0,
                0 , f , 0 , 0 , 0,
                0 , 0 , f , 0 , 0,
                0 , 0 , 0 , 1 , 0 });
    }

    /**
     * Clamps p_val into -p_limit..p_limit. With a limit of 100, 130 becomes 100 and -130 becomes
     * -100.
     */
    protected static float cleanValue(float p_val, float p_limit) {
        return Math.min(p_limit, Math.max(-p_limit, p_val));
    }

    /**
     * Returns the red level for a temperature input, clamped to 0..255 and truncated to int.
     * Inputs up to 66 give 255. Above that, the level falls off as a power of temp minus 60; for
     * example, 100 gives about 201.
     */
    public int getRforWarmth(float temperature) {

        double temp = temperature;
        double Result;
        if (temp <= 66) {
            Result = 255;
        }
        else {
            Result = 329.698727446 * Math.pow(temp - 60, -0.1332047592);
            if (Result < 0) {
                Result = 0;
            }
            if (Result > 255) {
                Result = 255;
            }
        }
        return new Double(Result).intValue();
    }

    /**
     * Returns the green level, clamped to 0..255 and truncated. Up to 66, it rises with the
     * natural log of temp: 65 gives about 254, and 5 gives a slightly negative value that is
     * clamped to 0. An input of 0 makes Math.log return negative infinity, which the clamp also
     * turns into 0.
     */
    public int getGforWarmth(float temperature) {

        double temp = temperature;
        double Result;
        if (temp <= 66) {
            Result = 99.4708025861 * Math.log(temp) - 161.1195681661;
            if (Result < 0) {
                Result = 0;
            }
            if (Result > 255) {
                Result = 255;
            }
        }
        else {
            // Above 66, green falls as a power of temp minus 60; 100 gives about 218.
            Result = 288.1221695283 * Math.pow(temp - 60, -0.0755148492);
            if (Result < 0) {
                Result = 0;
            }
            if (Result > 255) {
                Result = 255;
            }
        }
        return new Double(Result).intValue();
    }

    /**
     * Returns the blue level, clamped to 0..255 and truncated. Inputs of 66 and above give 255,
     * and 19 and below give 0. Between them it follows the log of temp minus 10, so 65 gives about
     * 250 and 30 gives about 109.
     */
    public int getBforWarmth(float temperature) {

        double temp = temperature;
        double Result;
        if (temp >= 66.0000000000) {
            Result = 255;
        }
        else if (temp <= 19.0000000000) {
            Result = 0;
        }
        else {
            Result = 138.5177312231 * Math.log(temp - 10) - 305.0447927307;
            if (Result < 0) {
                Result = 0;
            }
            if (Result > 255) {
                Result = 255;
            }
        }
        return new Double(Result).intValue();
    }

    /**
     * Returns null if reading EXIF or decoding throws, or the decoder returns null.
     */
    public Bitmap DecodeWithExifRotation(String decodPath, int reqWidth, int reqHeight) {
        // Once control reaches the createBitmap below, matrix has been assigned, since every
        // failure inside the try returns null first.
        Matrix matrix = null;
        Bitmap b;
        try {
            ExifInterface exif = new ExifInterface(decodPath);
            // A missing orientation tag reads as ORIENTATION_NORMAL, which exifToDegrees turns
            // into 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotationAmount = exifToDegrees(orientation);
            matrix = new Matrix();
            if (orientation != 0.0f) {
                matrix.preRotate(rotationAmount);
            }
            // Decodes with displaywidth as both bounds.
            b = GlideBitmapFactory.decodeFile(decodPath, displaywidth,displaywidth);
        }
        catch (Exception e) {
            return null;
        }
		// createBitmap applies the EXIF rotation with filtering. For 90 or 270 degrees, width and
		// height swap, so a 1200 by 900 decode comes out 900 by 1200.
		return b == null ? null : Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
    }

    /**
     * Maps only the three pure rotation tags to degrees. Every other orientation, including the
     * mirrored ones, gives 0.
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

    /**
     * Runs after every thumbnail has been cached, so the adapter can find each one under its thumb
     * key. A tap on the already selected position does nothing. Any other tap sets the shared
     * GPUImage's filter on the UI thread and then renders it in AsyncTaskForFilter.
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
                    // The filter is built from the type at the tapped index, the same index used
                    // in that filter's thumbnail key.
                    GPUImageFilter filter = GPUImageFilterTools.createFilterForType(ctx, filters.get(position).getType());
                    mGpuImage.setFilter(filter);
                    // Rebuilds the selection list as all zeros and marks only the tapped position.
                    // For example, with 12 filters and a tap on 3, entries 0..11 are 0 except
                    // entry 3.
                    mSelectionsList.clear();
                    prepareTamplatesData(filters.size());
                    mSelectionsList.set(position, 1);
                    adapter.notifyDataSetChanged();
                    (new AsyncTaskForFilter()).execute();

                }
            }
        });
    }

    /**
     * The first stage of the start-up chain. It blocks touches and shows the progress overlay,
     * then loads a small copy of the image. It then either starts AsyncTaskForThumbFilter or
     * reports the failure and unblocks.
     */
    private class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {

        DisplayMetrics metrics;
        BitmapLoader bitmapLoader = new BitmapLoader();
        public BitmapWorkerTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            lay_prb_task.setVisibility(View.VISIBLE);
            // Block touches while the filter thumbnails are being prepared
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            Bitmap thumb;
            try {
                // Loads the image at 60 by 60 for the filter strip. The result is kept in
                // bmp_filter_thumb, which AsyncTaskForThumbFilter reads, and any exception yields
                // null.
                bmp_filter_thumb = bitmapLoader.load(getApplicationContext(), new int[]{60, 60}, imageUrl);
                thumb = bmp_filter_thumb;
            } catch (Exception e) {
                thumb = null;
            }
            return thumb;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                (new AsyncTaskForThumbFilter()).execute();
            } else {
                Toaster.make(getApplicationContext(), R.string.error_img_not_found);
                // Lifts the touch block set in onPreExecute, as AsyncTaskForThumbFilter does.
                lay_prb_task.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * The second start-up stage: renders each filter onto the small thumbnail and caches it, then
     * wires up the filter strip and removes the touch block and the overlay.
     */
    public class AsyncTaskForThumbFilter extends AsyncTask<String, Void, Bitmap> {

        protected void onPreExecute() {
            // Sizes mSelectionsList on the UI thread to one zero per filter before any filter can
            // be tapped.
            prepareTamplatesData(filters.size());
        }

        /**
         * Changes the shared mGpuImage filter for each filter in turn, so mGpuImage ends up
         * holding the last one. A tap in the strip sets its own filter before rendering.
         */
        protected Bitmap doInBackground(String... arg01) {
            for (int i = 0; i < filters.size(); i++) {
                FilterEffect effect = filters.get(i);
                filter = GPUImageFilterTools.createFilterForType(ctx, effect.getType());
                mGpuImage.setFilter(filter);
                // The key, "thumb" plus the loop index, ties each cached thumbnail to its position
                // in filters.
                addBitmapToMemoryCache("thumb" + i, mGpuImage.getBitmapWithFilterApplied(bmp_filter_thumb));
            }
            return null;
        }

        protected void onPostExecute(Bitmap bmp) {
            // Touches stay blocked until here, so the strip is built before the user can pick a
            // filter.
            initFilterToolBar();
            lay_prb_task.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Renders mGpuImage's current filter onto bmpchoose, the unfiltered source, so picking another
     * filter replaces the earlier one instead of stacking on it. Rotation still carries over,
     * because the rotate tasks also transform bmpchoose.
     */
    public class AsyncTaskForFilter extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
        }

        protected String doInBackground(String... arg01) {
            bmp_processed = mGpuImage.getBitmapWithFilterApplied(bmpchoose);
            return null;
        }

        protected void onPostExecute(String arg) {
            // The seek-bar colour filter on the ImageView stays in place over the new bitmap.
            img_pic_editor.setImageBitmap(bmp_processed);
        }
    }

    /**
     * Applies the mode captured at construction to both working bitmaps in the background, then
     * shows the new bmp_processed.
     */
    public class AsyncTaskForRotate extends AsyncTask<String, Void, String> {
        // The mode of the button that made this task, read when it is made on the UI thread.
        final String mode = TranslationMode;

        protected void onPreExecute() {

        }

        protected String doInBackground(String... args) {
            getTranslatedbitmap(mode);
            return null;
        }
        protected void onPostExecute(String arg) {
            img_pic_editor.setImageBitmap(bmp_processed);
        }
    }

    /**
     * Produces the final image for the caller: bmp_processed with AdjustmentMatrix baked in.
     */
    public class AsyncTaskForEditedBitmap extends AsyncTask<String, Void, String> {
        protected void onPreExecute() {
        }
        protected String doInBackground(String... args) {
            // Passing true to copy gives a mutable bitmap, which the Canvas needs. The RGB_565
            // config holds no alpha channel.
            converted = bmp_processed.copy(Bitmap.Config.RGB_565, true);
            Canvas c = new Canvas(converted);
            Paint paint = new Paint();
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(AdjustmentMatrix);
            paint.setColorFilter(filter);
            // Draws the same-sized source at the origin through the colour filter, so the copy
            // shows the source as adjusted by the matrix.
            c.drawBitmap(bmp_processed, 0, 0, paint);
            return null;
        }
        protected void onPostExecute(String arg) {
            // The caller receives no extras; it must read the edited image from MemCacheManager
            // under this key.
            MemCacheManager.addBitmapToMemoryCache("bmp_single_edited",converted);
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * Applies the same transform to both bitmaps, so a filter picked later starts from the same
     * orientation as the image on screen. Runs on a background thread, and the UI reads
     * bmp_processed only in onPostExecute. The mode is the task's own, so a later tap does not
     * change a queued transform.
     */
    public void getTranslatedbitmap(String TranslationMode) {
        // Uses a fresh matrix per call, so each tap turns the current image once more; two right
        // rotations give 180 degrees. ROTATE_RIGHT turns 90 degrees clockwise, and each flip
        // mirrors the image through a negative scale on one axis.
        matrix = new Matrix();
        if (TranslationMode == "ROTATE_RIGHT")
            matrix.postRotate(90);
        else if (TranslationMode == "ROTATE_LEFT")
            matrix.postRotate(-90);
        else if (TranslationMode == "FLIP_HORIZONTAL")
            matrix.postScale(-1, 1);
        else if (TranslationMode == "FLIP_VERTICAL")
            matrix.postScale(1, -1);
        // createBitmap maps the transformed bounds back to the origin, so a 900 by 1200 image
        // rotated either way becomes 1200 by 900. Each new bitmap replaces the field it was made
        // from.
        bmp_processed = Bitmap.createBitmap(bmp_processed, 0, 0, bmp_processed.getWidth(), bmp_processed.getHeight(), matrix, true);
        bmpchoose = Bitmap.createBitmap(bmpchoose, 0, 0, bmpchoose.getWidth(), bmpchoose.getHeight(), matrix, true);
    }

    /**
     * Shows the ad only once it has finished loading; called from onAdLoaded.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Utility.total_click is static and shared, and onClick increments it before calling here.
     * When it reaches 15 it resets to 0 and requests an interstitial, so the 15th, 30th and later
     * multiples of 15 clicks each trigger a load, which onAdLoaded then shows.
     */
    protected void loadAds() {
        if (Utility.total_click >= 15) {
            Utility.total_click = 0;
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Maps progress 0..100 onto -1..1 as p/50 - 1: 0 gives -1, 50 gives 0, 75 gives 0.5 and 100
     * gives 1.
     */
    private float convertContrastValue(int p) {
        float c = ((float) p / (float) 50) - 0.5f;
        return c - 0.5f;
    }


}
