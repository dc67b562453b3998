/*
 * Loads the photo left in MemCacheManager under "bmp_editor" and shows a copy scaled to 1280 px in
 * a CropperView. Behind it sits a background the user picks: a texture, a solid color, a blurred
 * square crop of the photo, or images from asset or downloaded packs. Startup chains three tasks:
 * AsyncTaskForGetBitmap prepares the working bitmap, AsyncTaskForThumbFilter renders one
 * GPU-filter thumbnail per effect into an LruCache, and the filter toolbar is then built from that
 * cache. Filter and shadow share one GPUImage and the flags doeffects, doshadow and isshadow, and
 * each run rebuilds bmp_processed from bmpchoose; the five adjustment sliders instead combine into
 * one ColorMatrix filter on the view. Most clicks raise Utility.total_click so that an
 * interstitial ad is requested once the count reaches 15. Saving captures the square layout,
 * stores it under "bmp_editor" and hands off to AfterSaveActivity.
 */
package com.fendavel.nocropinstapic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.fendavel.adapter.BackgroundSubAdapter;
import com.fendavel.adapter.BackgroundThumbAdapter;
import com.fendavel.adapter.FramesThumbAdapter;
import com.fendavel.colorpicker.LineColorPicker;
import com.fendavel.colorpicker.OnColorChangedListener;
import com.fendavel.common.BaseActivity;
import com.fendavel.filterhelper.EffectService;
import com.fendavel.filterhelper.FilterAdapter;
import com.fendavel.filterhelper.FilterEffect;
import com.fendavel.filterhelper.GPUImageFilterTools;
import com.fendavel.nocropsquare.CropperView;
import com.fendavel.nocropsquare.NocropSquareLayout;
import com.fendavel.stickerhelper.StickerView;
import com.fendavel.utility.FastBlur;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.ScalingUtilities;
import com.fendavel.utility.ShadowViewDecorator;
import com.fendavel.utility.TinyDB;
import com.fendavel.utility.TypeFaces;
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

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Handles clicks from every tool row itself. The inner AsyncTask classes are non-static, so they
 * read and write this activity's fields (bmpchoose, prgr, FramePath, bmp_processed) directly; that
 * is how each task gets its input and delivers its result.
 */
public class EditorActivity extends BaseActivity implements OnClickListener 
{

	private static final String TAG = "NoCrop InstaPic";
	public NocropSquareLayout lay_square;
	public RelativeLayout lay_stickerviews;
	public LinearLayout lay_actionbar,  lay_background, lay_bg_blurimg;
	public LinearLayout lay_aftersave, lay_back;
	public LinearLayout lay_btn_background, lay_btn_transform, lay_btn_frame,
	lay_btn_shadow_tool, lay_btn_sticker, lay_btn_text, lay_btn_adjustments, lay_btn_filter;
	public LinearLayout lay_rotate_ac, lay_flip_h, lay_flip_v, lay_rotate_c,
	lay_transform_bar, lay_filter_bar;
	public LinearLayout lay_colorlines_bar, lay_blur_bar, lay_child_bg_bar, lay_bar_back,  lay_snap_crop;
	public Button btn_shadow_tool, btn_snap_crop;
	public SeekBar skb_bluramount;
	/**
	 * Full screen width in pixels, taken from the system display metrics; used as both sides of
	 * the square background crop and of the frame overlay.
	 */
	public int displaywidth;
	private ImageView img_background, img_frame_overlay;
	/**
	 * Small source image read from MemCacheManager under "bmp_thumb"; each filter is applied to it
	 * once to make the toolbar thumbnails.
	 */
	Bitmap bmp_filter_thumb;
	/**
	 * Blur radius passed to FastBlur. It starts at 5, and the blur seek bar only overwrites it
	 * with values above 0, so dragging to 0 keeps the last positive radius.
	 */
	public int prgr=5;
	public LinearLayout lay_frame_overlay, lay_prb_task;
	HListView hlist_frames, hlist_backgrounds, hlist_sub_backgrounds;
	LinearLayout lay_frames_bar, lay_backgrounds_bar, lay_sub_backgrounds_bar, lay_bg_store, lay_subbg_bar_back;
	/**
	 * FramePath is the asset chosen in the frames list and read by AsyncTaskForFrames; StoreBGPath
	 * is the folder scanned for downloaded background packs.
	 */
	String FramePath, StoreBGPath;
	/**
	 * Output of getproccesedbitmap: bmpchoose with the selected GPU filter and/or the shadow
	 * applied, ready to be handed to the cropper.
	 */
	Bitmap bmp_processed;
	Context ctx;
	public LinearLayout lay_adjust_back_bar, lay_adjustments_bar, lay_seek_adjustment, lay_reset_adjustments;
	private SeekBar skbBrightness, skbContrast, skbSaturation, skbWarmth, skbExposure;
	private LinearLayout layBrightness, layContrast, laySaturation, layWarmth, layExposure;
	TextView txt_brightness, txt_contrast, txt_saturation, txt_warmth, txt_exposure;
	Intent intent;
	TinyDB tinydb;
	CropperView img_nocrop;
	/**
	 * Working copy of the photo. It first holds the full bitmap from MemCacheManager and, after
	 * AsyncTaskForGetBitmap, the copy whose longer side is 1280 px; every filter or shadow pass
	 * starts again from it.
	 */
	Bitmap bmpchoose;
	GPUImageFilter filter;
	FilterAdapter adapter;
	HListView bottomToolBar;
	Bitmap bitmap;
	/**
	 * One GPUImage shared by the thumbnail task, the toolbar click and getproccesedbitmap, so
	 * whichever filter was set last is the one applied next.
	 */
	GPUImage mGpuImage;
	int mStatusBarHeight;
	/**
	 * Static so the capture outlives this activity's finish(); it is set in AsyncTaskForAftersave
	 * before the hand-off.
	 */
	public static Bitmap bitmap_capture;
	/**
	 * Holds the filter thumbnails under the keys "thumb0", "thumb1" and so on, and is passed to
	 * FilterAdapter.
	 */
	private LruCache<String, Bitmap> mMemoryCache;
	List<FilterEffect> filters;
	/**
	 * Two color strips. A color picked on either one becomes the solid background through
	 * updateColor.
	 */
	private LineColorPicker HcolorPicker_1, HcolorPicker_2;
	private InterstitialAd mInterstitialAd;
	/**
	 * Color strings for the second picker, parsed with Color.parseColor in initviews in the same
	 * order.
	 */
	String[] pallete1 = {"#19d2b2", "#93ca76", "#abcf53", "#c8dc69",
			"#e0ebaf", "#1d50a3", "#1673ff", "#27caff","#84a2d4",
			"#a0d8ef", "#a7eee6", "#c1e4e8","#ebf7f7","#986ef2",
			"#bc54ef", "#cd77fe", "#a37bb8", "#a69abe", "#cba6bf",
			"#d0c0d7", "#e5e6fa", "#6f4b3d", "#b38c6f", "#928179",
			"#a68f87", "#b3adac","#d3ccc6", "#000000", "#9da1a4",
			"#c1c6ca", "#e5e5e7", "#ffffff"};
	
	/**
	 * Color strings for the first picker; its first entry is preselected in initviews.
	 */
	String[] pallete = { "#b90000", "#a52141", "#ff0000", "#e80030",
			"#e85464", "#fe4f88", "#e95295", "#eb6fa5","#eb6d71",
			"#ee827d", "#e597b1", "#f2a0a2","#f8beba","#f7d5d3",
			"#feeff2", "#e0aa12", "#f7b500", "#ffd900", "#ffeb01",
			"#f7511a", "#eb5606", "#ed6801", "#ef7800", "#fc9314",
			"#f6ac94", "#f6b978", "#fcd675","#f9e58c", "#f2f2b0", 
			"#006e55", "#00a381", "#00a597"};
	
	/**
	 * Shadow toggle in which true means the shadow is off. It is flipped before use, so the first
	 * tap turns the shadow on.
	 */
	public Boolean isshadow = true;
	/**
	 * isSnappedToCenter picks the next snapImage action. doshadow and doeffects stay false until
	 * the shadow button or a filter is first used, so getproccesedbitmap skips those steps until
	 * then.
	 */
	boolean isSnappedToCenter = true, doshadow = false, doeffects = false;
	/**
	 * One entry per filter: 1 for the selected thumbnail and 0 for the rest. FilterAdapter
	 * receives it to mark the selection.
	 */
	List<Integer> mSelectionsList = new ArrayList<Integer>();
	List<StickerView> mStickers = new ArrayList<StickerView>();
	private FramesThumbAdapter mFramesThumbAdapter;
	private BackgroundThumbAdapter mBackgroundThumbAdapter;
	private BackgroundSubAdapter mBackgroundSubAdapter;
	private ShadowViewDecorator mDecorator;
	/**
	 * Each thumbnail path list is paired with a list of 0/1 flags of the same length, marking the
	 * selected item for its adapter.
	 */
	List<String> mFramesThumbList= new ArrayList<String>();
	List<Integer> mFramesThumbSelList= new ArrayList<Integer>();
	List<String> mBackgroundThumbList= new ArrayList<String>();
	List<Integer> mBackgroundThumbSelList= new ArrayList<Integer>();
	/**
	 * Source of the current sub-background list: 0 for asset packs decoded from the APK, 1 for
	 * downloaded packs decoded from files.
	 */
	int Type=0;
	List<String> mBackgroundSubList= new ArrayList<String>();
	List<Integer> mBackgroundSubSelList= new ArrayList<Integer>();

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		setContentView(R.layout.activity_editor);
		ctx = this;
		// Width comes from the system resources rather than this window, giving the full physical
		// screen width.
		displaywidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
		mStatusBarHeight = getStatusBarHeight();
		tinydb= new TinyDB(ctx);
		// Views must be bound here before InitialStart and the seek bar listener below use them.
		initviews();

		// Get max available VM memory, exceeding this amount will throw an
		// OutOfMemory exception. Stored in kilobytes as LruCache takes an
		// int in its constructor.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

		// Use 1/8th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 8;

		// Example: with a 256 MB heap, maxMemory is 262144 KB and the cache holds up to 32768 KB
		// of thumbnails.
		mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// The cache size will be measured in kilobytes rather than
				// number of items.
				return bitmap.getByteCount() / 1024;
			}
		};


		// The filter list sets how many thumbnails are rendered and how many toolbar items exist.
		filters = EffectService.getInst().getLocalFilters();
		mGpuImage = new GPUImage(getApplicationContext());
		// Starts the load chain: GetBitmap, then ThumbFilter, then the filter toolbar.
		// mMemoryCache and mGpuImage must already exist at this point.
		new AsyncTaskForGetBitmap().execute();
		InitialStart();

		mInterstitialAd = new InterstitialAd(this);

		// set the ad unit ID
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		// An ad is shown as soon as a request finishes loading; requests are only sent from
		// loadAds.
		mInterstitialAd.setAdListener(new AdListener() { 
			public void onAdLoaded() {
				Log.e("","Ad Load");
				displayInterstitial();
			}
			public void onAdFailedToLoad(int errorCode) {
				Log.e("","Ad fail");
			}
		});

		skb_bluramount.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The blur is recomputed only when the finger lifts, not on every progress step.
				new AsyncTaskForBlur().execute();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress 0 is ignored, so prgr always stays a positive radius.
				if(progress>0)
				{
					prgr=progress;
				}
			}
		});

	}

	/**
	 * Does nothing when no ad has loaded yet.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	protected void loadAds() {

		// Every counted click raises Utility.total_click. At 15 or more the counter resets to 0
		// and one ad request is sent, so after each request it takes another 15 counted clicks to
		// send the next.
		if (Utility.total_click >= 15) {

			Utility.total_click = 0;
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);

		}

	}
	/**
	 * Binds every view, wires the click listeners and builds the background, adjustment, color and
	 * frame lists. It is called once from onCreate, before InitialStart.
	 */
	private void initviews() {
		lay_background = (LinearLayout) findViewById(R.id.lay_background);
		lay_bg_blurimg = (LinearLayout) findViewById(R.id.lay_bg_blurimg);
		lay_square = (NocropSquareLayout)findViewById(R.id.lay_square);
		lay_prb_task = (LinearLayout) findViewById(R.id.lay_prb_task);
		img_background = (ImageView) findViewById(R.id.img_background);
		img_nocrop = (CropperView) findViewById(R.id.img_nocrop);
		// Transparent, so the background layer beneath shows around the photo.
		img_nocrop.setBackgroundColor(0);

		lay_btn_background = (LinearLayout) findViewById(R.id.lay_btn_background);
		lay_btn_transform = (LinearLayout) findViewById(R.id.lay_btn_transform);
		lay_btn_frame = (LinearLayout) findViewById(R.id.lay_btn_frame);
		lay_btn_shadow_tool = (LinearLayout) findViewById(R.id.lay_btn_shadow_tool);
		lay_btn_sticker = (LinearLayout) findViewById(R.id.lay_btn_sticker);
		lay_btn_text = (LinearLayout) findViewById(R.id.lay_btn_text);
		img_frame_overlay = (ImageView) findViewById(R.id.img_frame_overlay);
		lay_frame_overlay = (LinearLayout) findViewById(R.id.lay_frame_overlay);
		lay_blur_bar = (LinearLayout) findViewById(R.id.lay_blur_bar);

		lay_colorlines_bar = (LinearLayout) findViewById(R.id.lay_colorlines_bar);
		lay_transform_bar = (LinearLayout) findViewById(R.id.lay_transform_bar);
		lay_child_bg_bar = (LinearLayout) findViewById(R.id.lay_child_bg_bar);
		lay_bar_back = (LinearLayout) findViewById(R.id.lay_bar_back);
		lay_actionbar = (LinearLayout) findViewById(R.id.lay_actionbar);
		lay_stickerviews = (RelativeLayout) findViewById(R.id.lay_stickerviews);
		lay_filter_bar = (LinearLayout) findViewById(R.id.lay_filter_bar);
		lay_btn_filter = (LinearLayout) findViewById(R.id.lay_btn_filter);
		bottomToolBar = (HListView) findViewById(R.id.list_tools);

		lay_rotate_ac = (LinearLayout) findViewById(R.id.lay_rotate_ac);
		lay_flip_h = (LinearLayout) findViewById(R.id.lay_flip_h);
		lay_flip_v = (LinearLayout) findViewById(R.id.lay_flip_v);
		lay_rotate_c = (LinearLayout) findViewById(R.id.lay_rotate_c);
		lay_back = (LinearLayout) findViewById(R.id.lay_back);
		lay_aftersave = (LinearLayout) findViewById(R.id.lay_aftersave);
		lay_snap_crop = (LinearLayout) findViewById(R.id.lay_snap_crop);
		skb_bluramount = (SeekBar) findViewById(R.id.skb_bluramount);
		btn_snap_crop = (Button) findViewById(R.id.btn_snap_crop);
		btn_shadow_tool = (Button) findViewById(R.id.btn_shadow_tool);

		lay_adjust_back_bar = (LinearLayout) findViewById(R.id.lay_adjust_back_bar);
		lay_btn_adjustments = (LinearLayout) findViewById(R.id.lay_btn_adjustments);
		lay_adjustments_bar = (LinearLayout) findViewById(R.id.lay_adjustments_bar);
		lay_seek_adjustment = (LinearLayout) findViewById(R.id.lay_seek_adjustment);
		lay_reset_adjustments = (LinearLayout) findViewById(R.id.lay_reset_adjustments);


		lay_adjust_back_bar.setOnClickListener(this);
		lay_btn_adjustments.setOnClickListener(this);
		lay_reset_adjustments.setOnClickListener(this);

		//Code for Frames
		hlist_frames = (HListView)findViewById(R.id.hlist_frames);
		lay_frames_bar = (LinearLayout) findViewById(R.id.lay_frames_bar);

		//Code for Backgrounds
		hlist_backgrounds = (HListView)findViewById(R.id.hlist_backgrounds);
		hlist_sub_backgrounds = (HListView)findViewById(R.id.hlist_sub_backgrounds);
		lay_backgrounds_bar = (LinearLayout) findViewById(R.id.lay_backgrounds_bar);
		lay_sub_backgrounds_bar = (LinearLayout) findViewById(R.id.lay_sub_backgrounds_bar);
		lay_subbg_bar_back = (LinearLayout) findViewById(R.id.lay_subbg_bar_back);
		lay_subbg_bar_back.setOnClickListener(this);
		lay_bg_store = (LinearLayout) findViewById(R.id.lay_bg_store);
		lay_bg_store.setOnClickListener(this);
		// Builds the background thumbnails now; onResume builds them again.
		prepareLocalBGData();

		skbBrightness= (SeekBar) findViewById(R.id.skb_brightness);
		skbContrast= (SeekBar) findViewById(R.id.skb_contrast);
		skbSaturation= (SeekBar) findViewById(R.id.skb_saturation);
		skbWarmth= (SeekBar) findViewById(R.id.skb_warmth);
		skbExposure= (SeekBar) findViewById(R.id.skb_exposure);

		// Sets the slider ranges and start positions before any adjustment row can be tapped.
		InitSeekbarEvents();

		layBrightness= (LinearLayout) findViewById(R.id.lay_brightness);
		layContrast= (LinearLayout) findViewById(R.id.lay_contrast);
		laySaturation= (LinearLayout) findViewById(R.id.lay_saturation);
		layWarmth= (LinearLayout) findViewById(R.id.lay_warmth);
		layExposure= (LinearLayout) findViewById(R.id.lay_exposure);

		layBrightness.setOnClickListener(this);
		layContrast.setOnClickListener(this);
		laySaturation.setOnClickListener(this);
		layWarmth.setOnClickListener(this);
		layExposure.setOnClickListener(this);

		txt_brightness = (TextView) findViewById(R.id.txt_brightness);
		txt_contrast = (TextView) findViewById(R.id.txt_contrast);
		txt_saturation = (TextView) findViewById(R.id.txt_saturation);
		txt_warmth = (TextView) findViewById(R.id.txt_warmth);
		txt_exposure = (TextView) findViewById(R.id.txt_exposure);

		txt_brightness.setTypeface(TypeFaces.getTypeFace(ctx,"Roboto-Regular.ttf"));
		txt_contrast.setTypeface(TypeFaces.getTypeFace(ctx,"Roboto-Regular.ttf"));
		txt_saturation.setTypeface(TypeFaces.getTypeFace(ctx,"Roboto-Regular.ttf"));
		txt_warmth.setTypeface(TypeFaces.getTypeFace(ctx,"Roboto-Regular.ttf"));
		txt_exposure.setTypeface(TypeFaces.getTypeFace(ctx,"Roboto-Regular.ttf"));


		lay_btn_background.setOnClickListener(this);
		lay_btn_transform.setOnClickListener(this);
		lay_btn_frame.setOnClickListener(this);
		lay_btn_shadow_tool.setOnClickListener(this);
		lay_btn_sticker.setOnClickListener(this);
		lay_btn_text.setOnClickListener(this);
		lay_rotate_ac.setOnClickListener(this);
		lay_flip_h.setOnClickListener(this);
		lay_flip_v.setOnClickListener(this);
		lay_rotate_c.setOnClickListener(this);
		lay_aftersave.setOnClickListener(this);
		lay_back.setOnClickListener(this);
		lay_snap_crop.setOnClickListener(this);
		lay_btn_filter.setOnClickListener(this);
		lay_bar_back.setOnClickListener(this);

		HcolorPicker_1 = (LineColorPicker) findViewById(R.id.picker);
		HcolorPicker_2 = (LineColorPicker) findViewById(R.id.picker2);

		// Each hex string becomes an ARGB int at the same index for its picker.
		int[] colors = new int[pallete.length];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = Color.parseColor(pallete[i]);
		}

		int[] colors1 = new int[pallete1.length];
		for (int i = 0; i < colors1.length; i++) {
			colors1[i] = Color.parseColor(pallete1[i]);
		}

		HcolorPicker_1.setColors(colors);
		HcolorPicker_2.setColors(colors1);
		HcolorPicker_1.setSelectedColor(colors[0]);

		// The frames list is built last, once hlist_frames is bound.
		prepareLocalFrameData();
	}


	/**
	 * Marks Transform as the selected tool at start, attaches the shared color listener to both
	 * pickers and creates the shadow decorator used by getproccesedbitmap.
	 */
	private void InitialStart()
	{
		lay_btn_transform.setBackgroundResource(R.color.btn_bg_selected);
		lay_btn_background.setBackgroundResource(R.color.btn_bg_normal);
		lay_btn_frame.setBackgroundResource(R.color.btn_bg_normal);
		lay_btn_filter.setBackgroundResource(R.color.btn_bg_normal);
		lay_btn_sticker.setBackgroundResource(R.color.btn_bg_normal);
		lay_btn_text.setBackgroundResource(R.color.btn_bg_normal);

		HcolorPicker_1.setOnColorChangedListener(onChangeListener);
		HcolorPicker_2.setOnColorChangedListener(onChangeListener);

		mDecorator =new ShadowViewDecorator(this);
	}

	/**
	 * Every tool row and bar button reaches here by view id. Most cases first raise
	 * Utility.total_click and call loadAds, then change which bars are visible or start work.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lay_aftersave:
			Utility.total_click++;

			loadAds();
			// Saving runs through AsyncTaskForAftersave, which captures the square layout and
			// finishes this activity.
			new AsyncTaskForAftersave().execute();
			break;

		case R.id.lay_back:
			Utility.total_click++;

			loadAds();
			showExitDialog(ctx);
			break;

		// Each of the five adjustment rows shows the shared slider panel with only its own seek
		// bar visible. It gives itself the light highlight, and the other rows get
		// btn_bg_selected.
		case R.id.lay_brightness:
			Utility.total_click++;

			loadAds();	
			lay_seek_adjustment.setVisibility(View.VISIBLE);

			skbBrightness.setVisibility(View.VISIBLE);
			skbContrast.setVisibility(View.GONE);
			skbSaturation.setVisibility(View.GONE);
			skbWarmth.setVisibility(View.GONE);
			skbExposure.setVisibility(View.GONE);

			layBrightness.setBackgroundResource(R.color.save_drop_clr_light);
			layContrast.setBackgroundResource(R.color.btn_bg_selected);
			laySaturation.setBackgroundResource(R.color.btn_bg_selected);
			layWarmth.setBackgroundResource(R.color.btn_bg_selected);
			layExposure.setBackgroundResource(R.color.btn_bg_selected);
			break;

		case R.id.lay_contrast:
			Utility.total_click++;

			loadAds();	
			lay_seek_adjustment.setVisibility(View.VISIBLE);

			skbBrightness.setVisibility(View.GONE);
			skbContrast.setVisibility(View.VISIBLE);
			skbSaturation.setVisibility(View.GONE);
			skbWarmth.setVisibility(View.GONE);
			skbExposure.setVisibility(View.GONE);

			layBrightness.setBackgroundResource(R.color.btn_bg_selected);
			layContrast.setBackgroundResource(R.color.save_drop_clr_light);
			laySaturation.setBackgroundResource(R.color.btn_bg_selected);
			layWarmth.setBackgroundResource(R.color.btn_bg_selected);
			layExposure.setBackgroundResource(R.color.btn_bg_selected);
			break;

		case R.id.lay_saturation:
			Utility.total_click++;

			loadAds();
			lay_seek_adjustment.setVisibility(View.VISIBLE);

			skbBrightness.setVisibility(View.GONE);
			skbContrast.setVisibility(View.GONE);
			skbSaturation.setVisibility(View.VISIBLE);
			skbWarmth.setVisibility(View.GONE);
			skbExposure.setVisibility(View.GONE);

			layBrightness.setBackgroundResource(R.color.btn_bg_selected);
			layContrast.setBackgroundResource(R.color.btn_bg_selected);
			laySaturation.setBackgroundResource(R.color.save_drop_clr_light);
			layWarmth.setBackgroundResource(R.color.btn_bg_selected);
			layExposure.setBackgroundResource(R.color.btn_bg_selected);
			break;

		case R.id.lay_warmth:
			Utility.total_click++;

			loadAds();
			lay_seek_adjustment.setVisibility(View.VISIBLE);

			skbBrightness.setVisibility(View.GONE);
			skbContrast.setVisibility(View.GONE);
			skbSaturation.setVisibility(View.GONE);
			skbWarmth.setVisibility(View.VISIBLE);
			skbExposure.setVisibility(View.GONE);

			layBrightness.setBackgroundResource(R.color.btn_bg_selected);
			layContrast.setBackgroundResource(R.color.btn_bg_selected);
			laySaturation.setBackgroundResource(R.color.btn_bg_selected);
			layWarmth.setBackgroundResource(R.color.save_drop_clr_light);
			layExposure.setBackgroundResource(R.color.btn_bg_selected);
			break;

		case R.id.lay_exposure:
			Utility.total_click++;

			loadAds();	
			lay_seek_adjustment.setVisibility(View.VISIBLE);

			skbBrightness.setVisibility(View.GONE);
			skbContrast.setVisibility(View.GONE);
			skbSaturation.setVisibility(View.GONE);
			skbWarmth.setVisibility(View.GONE);
			skbExposure.setVisibility(View.VISIBLE);

			layBrightness.setBackgroundResource(R.color.btn_bg_selected);
			layContrast.setBackgroundResource(R.color.btn_bg_selected);
			laySaturation.setBackgroundResource(R.color.btn_bg_selected);
			layWarmth.setBackgroundResource(R.color.btn_bg_selected);
			layExposure.setBackgroundResource(R.color.save_drop_clr_light);
			break;

		// Returns from the color or blur child bar to the list of background thumbnails.
		case R.id.lay_bar_back:
			Utility.total_click++;

			loadAds();
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_blur_bar.setVisibility(View.GONE);
			lay_colorlines_bar.setVisibility(View.GONE);
			lay_backgrounds_bar.setVisibility(View.VISIBLE);
			lay_transform_bar.setVisibility(View.GONE);
			lay_filter_bar.setVisibility(View.GONE);
			lay_frames_bar.setVisibility(View.GONE);
			break;

		// Opens the background store; when the user comes back, onResume rescans the downloaded
		// packs.
		case R.id.lay_bg_store:
			Intent i=new Intent(ctx.getApplicationContext(),BackgroundStoreActivity.class);
			startActivity(i);
			break;

		// Leaves a pack's image list for the pack thumbnails; no click is counted here.
		case R.id.lay_subbg_bar_back:
			lay_backgrounds_bar.setVisibility(View.VISIBLE);
			lay_sub_backgrounds_bar.setVisibility(View.GONE);
			break;

		// Flip and rotate are delegated to the cropper; bmpchoose itself is not changed by them.
		case R.id.lay_flip_h:
			Utility.total_click++;

			loadAds();
			img_nocrop.flipBitmap("ORIENTATION_FLIP_HORIZONTAL");
			break;

		case R.id.lay_flip_v:
			Utility.total_click++;

			loadAds();
			img_nocrop.flipBitmap("ORIENTATION_FLIP_VERTICAL");
			break;

		case R.id.lay_rotate_ac:
			Utility.total_click++;

			loadAds();
			img_nocrop.rotateBitmap(-90);
			break;

		case R.id.lay_rotate_c:
			Utility.total_click++;

			loadAds();
			img_nocrop.rotateBitmap(90);
			break;

		case R.id.lay_snap_crop:
			Utility.total_click++;

			loadAds();
			snapImage();
			break;
		// Swaps the filter bar for the adjustments bar; lay_adjust_back_bar swaps them back and
		// hides the slider panel.
		case R.id.lay_btn_adjustments:
			Utility.total_click++;

			loadAds();
			lay_seek_adjustment.setVisibility(View.VISIBLE);

			lay_adjustments_bar.setVisibility(View.VISIBLE);
			lay_filter_bar.setVisibility(View.GONE);
			break;
		case R.id.lay_adjust_back_bar:
			Utility.total_click++;

			loadAds();
			lay_seek_adjustment.setVisibility(View.GONE);

			lay_adjustments_bar.setVisibility(View.GONE);
			lay_filter_bar.setVisibility(View.VISIBLE);
			break;
		case R.id.lay_reset_adjustments:
			Utility.total_click++;

			loadAds();
			// The sliders go back to their start positions (each move reapplies all five, with
			// warmth 65, which is not fully neutral), then the filter to the identity matrix.
			// Moving any slider afterwards applies that small warmth tint again.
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
			ColorMatrix matrix= new ColorMatrix();
			img_nocrop.setAdjustmentFilter(new ColorMatrixColorFilter(matrix));
			break;
		// The first tap sets doshadow and flips isshadow to false, which turns the shadow on and
		// shows ic_shadow_on. The next tap flips it back, and the bitmap is rebuilt without a
		// shadow but keeps any chosen filter.
		case R.id.lay_btn_shadow_tool:
			Utility.total_click++;

			loadAds();
			doshadow = true;
			isshadow = !isshadow;
			if (isshadow == false) {
				btn_shadow_tool.setBackgroundResource(R.drawable.ic_shadow_on);
			} else {
				btn_shadow_tool
				.setBackgroundResource(R.drawable.ic_shadow_off);
			}
			new AsyncTaskForFilter().execute();
			break;

		// Each main tool button highlights itself and resets the other five to btn_bg_normal. It
		// then shows its own bar and hides the rest, including the adjustment panel.
		case R.id.lay_btn_frame:
			Utility.total_click++;

			loadAds();
			lay_btn_frame.setBackgroundResource(R.color.btn_bg_selected);
			lay_btn_transform.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_text.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_background.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_sticker.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_filter.setBackgroundResource(R.color.btn_bg_normal);

			lay_frames_bar.setVisibility(View.VISIBLE);
			lay_transform_bar.setVisibility(View.GONE);
			lay_filter_bar.setVisibility(View.GONE);
			lay_backgrounds_bar.setVisibility(View.GONE);
			lay_sub_backgrounds_bar.setVisibility(View.GONE);
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_seek_adjustment.setVisibility(View.GONE);
			lay_adjustments_bar.setVisibility(View.GONE);
			break;

		case R.id.lay_btn_transform:
			Utility.total_click++;

			loadAds();
			lay_btn_transform
			.setBackgroundResource(R.color.btn_bg_selected);
			lay_btn_sticker.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_background.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_text.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_frame.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_filter.setBackgroundResource(R.color.btn_bg_normal);

			lay_transform_bar.setVisibility(View.VISIBLE);
			lay_frames_bar.setVisibility(View.GONE);
			lay_filter_bar.setVisibility(View.GONE);
			lay_backgrounds_bar.setVisibility(View.GONE);
			lay_sub_backgrounds_bar.setVisibility(View.GONE);
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_seek_adjustment.setVisibility(View.GONE);
			lay_adjustments_bar.setVisibility(View.GONE);
			break;

		case R.id.lay_btn_sticker:
			Utility.total_click++;

			loadAds();
			lay_btn_sticker.setBackgroundResource(R.color.btn_bg_selected);
			lay_btn_filter.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_frame.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_transform.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_background.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_text.setBackgroundResource(R.color.btn_bg_normal);

			lay_filter_bar.setVisibility(View.GONE);
			lay_transform_bar.setVisibility(View.GONE);
			lay_frames_bar.setVisibility(View.GONE);
			lay_backgrounds_bar.setVisibility(View.GONE);
			lay_sub_backgrounds_bar.setVisibility(View.GONE);
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_seek_adjustment.setVisibility(View.GONE);
			lay_adjustments_bar.setVisibility(View.GONE);

			// The sticker and text tools open a picker screen. The request codes 1 and 2 tell
			// onActivityResult which kind of item comes back.
			intent = new Intent(ctx, ShowStickersActivity.class);
			intent.putExtra("fromwhere", "NoCrop");
			startActivityForResult(intent, 1);
			break;

		case R.id.lay_btn_text:
			Utility.total_click++;

			loadAds();
			lay_btn_text.setBackgroundResource(R.color.btn_bg_selected);

			lay_btn_background.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_filter.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_frame.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_transform.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_sticker.setBackgroundResource(R.color.btn_bg_normal);

			lay_filter_bar.setVisibility(View.GONE);
			lay_transform_bar.setVisibility(View.GONE);
			lay_frames_bar.setVisibility(View.GONE);
			lay_backgrounds_bar.setVisibility(View.GONE);
			lay_sub_backgrounds_bar.setVisibility(View.GONE);
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_seek_adjustment.setVisibility(View.GONE);
			lay_adjustments_bar.setVisibility(View.GONE);

			intent = new Intent(ctx, TextInputActivity.class);
			intent.putExtra("fromwhere", "NoCrop");
			startActivityForResult(intent, 2);
			break;

		case R.id.lay_btn_background:
			Utility.total_click++;

			loadAds();
			lay_btn_background.setBackgroundResource(R.color.btn_bg_selected);

			lay_btn_text
			.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_sticker
			.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_transform
			.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_frame
			.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_filter.setBackgroundResource(R.color.btn_bg_normal);

			lay_frames_bar.setVisibility(View.GONE);
			lay_transform_bar.setVisibility(View.GONE);
			lay_filter_bar.setVisibility(View.GONE);
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_seek_adjustment.setVisibility(View.GONE);
			lay_adjustments_bar.setVisibility(View.GONE);

			// The background tool always opens on the pack thumbnails, never directly on one
			// pack's images.
			lay_backgrounds_bar.setVisibility(View.VISIBLE);
			lay_sub_backgrounds_bar.setVisibility(View.GONE);
			break;

		case R.id.lay_btn_filter:
			Utility.total_click++;

			loadAds();
			lay_btn_filter.setBackgroundResource(R.color.btn_bg_selected);

			lay_btn_frame
			.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_transform
			.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_sticker
			.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_background.setBackgroundResource(R.color.btn_bg_normal);
			lay_btn_text
			.setBackgroundResource(R.color.btn_bg_normal);

			lay_filter_bar.setVisibility(View.VISIBLE);
			lay_transform_bar.setVisibility(View.GONE);
			lay_frames_bar.setVisibility(View.GONE);
			lay_backgrounds_bar.setVisibility(View.GONE);
			lay_sub_backgrounds_bar.setVisibility(View.GONE);
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_seek_adjustment.setVisibility(View.GONE);
			lay_adjustments_bar.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Turns off the transition animation when leaving, so only the fade set in onCreate plays
		// on entry.
		overridePendingTransition(0, 0);
		super.onStop();
	}

	/**
	 * Scales the photo so its longer side is exactly 1280 px, up or down, and sets the cropper's
	 * maximum zoom to twice its width divided by 1280. Example: a 4000x3000 photo gives sampleSize
	 * 3.125 and a 1280x960 copy; a 640x480 photo gives 0.5 and is enlarged to 1280x960.
	 */
	private Bitmap loadNewImage(Bitmap bitmap) {
		Log.i(TAG, "bitmap: " + bitmap.getWidth() + " " + bitmap.getHeight());

		// Compress maxsize
		int maxImageSize = 1280;
		float sampleSize = Math.max(bitmap.getWidth(), bitmap.getHeight())
				/ (float) maxImageSize;

		// Check for zoom size fix
		if (img_nocrop.getWidth() != 0) {
			img_nocrop.setMaxZoom(img_nocrop.getWidth() * 2 / (float) maxImageSize);
		} else {
			img_nocrop.getViewTreeObserver()
			.addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener() {
						public boolean onPreDraw() {
							// The listener removes itself at once, so the limit is set on the
							// first draw only.
							img_nocrop.getViewTreeObserver()
							.removeOnPreDrawListener(this);
							img_nocrop.setMaxZoom(img_nocrop.getWidth() * 2
									/ (float) maxImageSize);
							return true;
						}
					});
		}

		// Compress bitmap
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
				(int) (bitmap.getWidth() / sampleSize),
				(int) (bitmap.getHeight() / sampleSize), true);
		return scaledBitmap;
	}


	/**
	 * Fills 13 asset paths and then builds the list: index 0 is the no-frame thumbnail, and
	 * indices 1 to 12 are frame_1.png to frame_12.png.
	 */
	private void prepareLocalFrameData()
	{
		mFramesThumbList.clear();

		for (int i = 0; i <13 ; i++) {

			String file="";
			if(i == 0){
				file="frames/no_frame.png";
			}
			else {
				file="frames/frame_"+i+".png";
			}
			mFramesThumbList.add(file);
		}
		CreateFrameList();
	}

	/**
	 * Appends zeros without clearing, so callers clear mFramesThumbSelList first to keep exactly
	 * one flag per frame.
	 */
	private void prepareFramesSelList(int templatesize) {
		for (int i = 0; i < templatesize; i++) {
			mFramesThumbSelList.add(0);
		}
	}

	/**
	 * Starts with the no-frame item marked as selected. On a click the flags are rebuilt so that
	 * only the tapped index holds 1, and the frame loads in the background. Position 0 loads
	 * frames/bg_transparent.png instead of its thumbnail, which leaves the overlay transparent.
	 */
	private void CreateFrameList() {
		mFramesThumbSelList.clear();
		prepareFramesSelList(mFramesThumbList.size());
		mFramesThumbSelList.set(0, 1);

		mFramesThumbAdapter= new FramesThumbAdapter(ctx, mFramesThumbList,mFramesThumbSelList);
		hlist_frames.setAdapter(mFramesThumbAdapter);
		hlist_frames.setSelector(R.drawable.filter_selector);
		hlist_frames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the frame that is already selected still reloads the overlay; only the
				// setSelectFilter call is skipped.
				if (mFramesThumbAdapter.getSelectFilter() != position) {
					mFramesThumbAdapter.setSelectFilter(position);
				}
				Log.e("click on  ll","    :"+mFramesThumbList.get(position));
				if(position == 0){
					FramePath = "frames/bg_transparent.png";
				}else 	FramePath = mFramesThumbList.get(position);

				new AsyncTaskForFrames().execute();
				mFramesThumbSelList.clear();
				prepareFramesSelList(mFramesThumbList.size());
				mFramesThumbSelList.set(position, 1);
				mFramesThumbAdapter.notifyDataSetChanged();

			}
		});
	}

	/**
	 * Rebuilds the background thumbnails in a fixed order. Indices 0 to 2 are the texture, color
	 * and blur tools, 3 to 11 are the nine asset packs, and downloaded packs follow from 12;
	 * onItemClick and PrepareSubBGData rely on these index ranges.
	 */
	private void prepareLocalBGData()
	{
		mBackgroundThumbList.clear();
		for (int i = 0; i <3 ; i++) {

			String file="backgrounds/ic_tool_"+i+".png";
			mBackgroundThumbList.add(file);
		}
		for (int i = 0; i <9 ; i++) {

			String file="backgrounds/pack_"+i+"/collection_thumb.png";
			mBackgroundThumbList.add(file);
		}
		CreateStoreBGData();
	}

	/**
	 * Finds the covers of downloaded packs from the path saved in TinyDB under
	 * "BGDownloadedLocalPath". Its last segment is replaced by "/", giving the parent folder,
	 * which getListFiles scans for files ending in 00.png. Example: ".../BG/pack_x" becomes
	 * ".../BG//". replace swaps every occurrence of that segment text. A missing folder throws
	 * inside the try; the catch logs it, and only the local thumbnails remain.
	 */
	private void CreateStoreBGData()
	{

		StoreBGPath = tinydb.getString("BGDownloadedLocalPath");
		Log.e("BGDownloadedLocalPath","    :"+StoreBGPath );

		String subfolder = StoreBGPath.substring(StoreBGPath.lastIndexOf("/")+1);
		Log.e("subFiles  :=","    :"+subfolder);
		System.out.println(StoreBGPath.replace(subfolder, "/") );
		// With nothing downloaded the path is "", which replace would turn into "/" (the whole device).
		StoreBGPath = StoreBGPath.isEmpty() ? "" : StoreBGPath.replace(subfolder, "/");
		Log.e("subFiles  :=","    :"+StoreBGPath);
		try {
			List<File> listFile = getListFiles(new File(StoreBGPath));

			Log.e("StoreBG size"," " +listFile.size());

			for (int i = 0; i < listFile.size(); i++) {
				mBackgroundThumbList.add(listFile.get(i).toString());
			}
		} catch (Exception e) {
			Log.e("File Exception",""+e);
		}

		CreateLocalBGList();
	}
	/**
	 * Resets the selection flags to all zeros, so no thumbnail is marked, and rebinds the adapter.
	 * On a click, positions 0 to 2 switch the background mode in place, and any higher position
	 * opens that pack's images; afterwards only the tapped index is flagged.
	 */
	private void CreateLocalBGList() {
		for (int i = 0; i < mBackgroundThumbList.size(); i++) {
			Log.e("mBackgroundThumbList","    :"+mBackgroundThumbList.get(i));
		}
		Log.e("final size"," " +mBackgroundThumbList.size());
		mBackgroundThumbSelList.clear();
		prepareBGThumbSelList(mBackgroundThumbList.size());

		mBackgroundThumbAdapter= new BackgroundThumbAdapter(ctx, mBackgroundThumbList,mBackgroundThumbSelList);
		hlist_backgrounds.setAdapter(mBackgroundThumbAdapter);
		hlist_backgrounds.setSelector(R.drawable.btn_state_trans);
		hlist_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mBackgroundThumbAdapter.getSelectFilter() != position) {
					mBackgroundThumbAdapter.setSelectFilter(position);
				}
				if(position == 0){
					lay_background.setVisibility(View.VISIBLE);
					lay_bg_blurimg.setVisibility(View.INVISIBLE);
					lay_background.setBackgroundResource(R.drawable.texture_0);        
				}
				else if(position == 2){
					lay_child_bg_bar.setVisibility(View.VISIBLE);
					lay_blur_bar.setVisibility(View.VISIBLE);
					lay_colorlines_bar.setVisibility(View.GONE);
					lay_backgrounds_bar.setVisibility(View.GONE);
					lay_transform_bar.setVisibility(View.GONE);
					lay_filter_bar.setVisibility(View.GONE);
					lay_frames_bar.setVisibility(View.GONE);

					// Setting the seek bar to prgr keeps it in step with the stored radius. The
					// image shown is whatever img_background last held, which is the unblurred
					// square crop until a blur has run.
					skb_bluramount.setProgress(prgr);
					img_background.setVisibility(View.VISIBLE);
					lay_background.setVisibility(View.GONE);
					lay_bg_blurimg.setVisibility(View.VISIBLE);
				}
				else if(position == 1){
					lay_child_bg_bar.setVisibility(View.VISIBLE);
					lay_blur_bar.setVisibility(View.GONE);
					lay_colorlines_bar.setVisibility(View.VISIBLE);
					lay_backgrounds_bar.setVisibility(View.GONE);
					lay_transform_bar.setVisibility(View.GONE);
					lay_filter_bar.setVisibility(View.GONE);
					lay_frames_bar.setVisibility(View.GONE);
					lay_background.setVisibility(View.VISIBLE);
					lay_bg_blurimg.setVisibility(View.INVISIBLE);

				}
				else{
					PrepareSubBGData(position, mBackgroundThumbList.get(position));
				}
				Log.e("click on  ll","    :"+mBackgroundThumbList.get(position));
				mBackgroundThumbSelList.clear();
				prepareBGThumbSelList(mBackgroundThumbList.size());
				mBackgroundThumbSelList.set(position, 1);
				mBackgroundThumbAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Positions 3 to 11 map to the asset folders pack_0 to pack_8 (position minus 3). From 12 on,
	 * the list entry is the path of a downloaded cover, and its folder is found by replacing
	 * "/00.png" with "/". Example: position 5 opens backgrounds/pack_2.
	 */
	public void PrepareSubBGData(int position, String subfolder) {

		if (position < 12) {
			Type = 0;
			PrepareLocalSubBGData(position - 3, "backgrounds/pack_" + (position - 3));
		} else {
			Log.e("subFiles  :=", "    :" + subfolder);
			Type = 1;
			System.out.println(subfolder.replace("/00.png", "/"));
			subfolder = subfolder.replace("/00.png", "/");
			Log.e("subFiles  :=", "    :" + subfolder);

			try {
				mBackgroundSubList.clear();
				// Every .png under the folder, except covers ending in 00.png, becomes a
				// sub-background. A missing folder is logged and leaves the list empty, because it
				// was cleared just before.
				List<File> listFile2 = getListSubFiles(new File(subfolder));

				for (int j = 0; j < listFile2.size(); j++) {
					if (listFile2.get(j).toString().toLowerCase().endsWith("00.png")) {
						Log.e("loooogg ", "    :");
					} else {
						mBackgroundSubList.add(listFile2.get(j).toString());
					}
				}
			} catch (Exception e) {
				Log.e("Exception", "" + e);
			}
		}
		// Builds the list for whichever branch ran, with Type already set.
		CreateSubBGListList(Type);
	}

	/**
	 * Lists the asset folder and adds each entry except collection_thumb.png as a full asset path.
	 * The position argument must match the pack number in subfolder, since the paths are rebuilt
	 * from it.
	 */
	public void PrepareLocalSubBGData(int position, String subfolder)
	{
		try {
			String[] files = getResources().getAssets().list(subfolder);
			Log.e("kukdoo","    :"+subfolder);
			mBackgroundSubList.clear();
			if (files != null) {
				for(int i=0;i<files.length;i++){
					if(files[i].toString().equals("collection_thumb.png"))
					{
						Log.e("lffffff ", "    :"+files[i].toString());
					}
					else
					{
						mBackgroundSubList.add("backgrounds/pack_"+position+"/"+files[i].toString());
						Log.e("lllllllll", files[i]);
					}
				}

			}
		} catch (IOException e) {
			Log.e("Exception",""+e);
		}
	}
	/**
	 * Replaces the pack bar with a list of the pack's images. A tap reads the Type field at that
	 * moment: asset images are tiled in both directions over lay_background, while a downloaded
	 * image is set as one drawable stretched over the layout.
	 */
	public void CreateSubBGListList(int type){
		prepareBGSubSelList(mBackgroundSubList.size());
		mBackgroundSubAdapter= new BackgroundSubAdapter(ctx,mBackgroundSubList,mBackgroundSubSelList,type);
		hlist_sub_backgrounds.setAdapter(mBackgroundSubAdapter);
		hlist_sub_backgrounds.setSelector(R.drawable.btn_state_trans);
		hlist_sub_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Log.e("click on","    :"+mBackgroundSubList.get(position));
				// Picking an image always leaves blur mode by hiding the blur layer.
				lay_background.setVisibility(View.VISIBLE);
				lay_bg_blurimg.setVisibility(View.INVISIBLE);

				if(Type==0){
					bitmap = getImageFromAssetsFile(mBackgroundSubList.get(position));
					BitmapDrawable background = new BitmapDrawable(getResources(),bitmap);
					background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
					lay_background.setBackground(background);
				}
				else{
					bitmap = GlideBitmapFactory.decodeFile(mBackgroundSubList.get(position).toString());
					BitmapDrawable background = new BitmapDrawable(getResources(),bitmap);
					lay_background.setBackground(background);
				}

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
	 * Clears first, so repeated calls still give exactly one flag per item.
	 */
	private void prepareBGSubSelList(int templatesize) {
		mBackgroundSubSelList.clear();
		for (int i = 0; i < templatesize; i++) {
			mBackgroundSubSelList.add(0);
		}
	}

	/**
	 * Collects every .png file depth-first, descending into subfolders. listFiles returns null for
	 * a missing or unreadable folder; the loop then throws into the caller's catch.
	 */
	private List<File> getListSubFiles(File parentDir) {
		ArrayList<File> inFiles = new ArrayList<File>();
		File[] files = parentDir.listFiles();

		for (File file : files) {
			if (file.isDirectory()) {
				inFiles.addAll(getListSubFiles(file));
			} else {
				if (file.getName().endsWith(".png")) {
					inFiles.add(file);
				}
			}
		}
		return inFiles;
	}
	/**
	 * Same walk as getListSubFiles, but keeps only files whose names end in 00.png: the pack
	 * covers shown as thumbnails.
	 */
	private List<File> getListFiles(File parentDir) {
		ArrayList<File> inFiles = new ArrayList<File>();
		File[] files = parentDir.listFiles();
		for (File file : files) {
			if (file.isDirectory()) {
				inFiles.addAll(getListFiles(file));
				Log.e("folder names", "    :" + file.getName());
			} else {
				if (file.getName().endsWith("00.png")) {
					inFiles.add(file);
					Log.e("file names", "    :" +file.getName());
				}
			}
		}
		return inFiles;
	}

	/**
	 * Appends zeros without clearing; CreateLocalBGList clears the list first.
	 */
	private void prepareBGThumbSelList(int templatesize) {
		for (int i = 0; i < templatesize; i++) {
			mBackgroundThumbSelList.add(0);
		}
	}

	/**
	 * Renders the layout with its drawing cache enabled and builds a bitmap from that cache before
	 * disabling the cache again.
	 */
	public Bitmap CaptureImage(NocropSquareLayout layoutToCapture) {

		layoutToCapture.setDrawingCacheEnabled(true);
		layoutToCapture.buildDrawingCache();
		Bitmap bm = Bitmap.createBitmap(layoutToCapture.getDrawingCache(true));
		layoutToCapture.setDrawingCacheEnabled(false);
		return bm;
	}

	/**
	 * Draws overlay first and then bitmap on top of it, both stretched into the visible rect of
	 * img_background. The canvas is a transparent ARGB_8888 bitmap the size of the blur layer.
	 */
	public Bitmap mergeImages(Bitmap overlay, Bitmap bitmap) {

		Bitmap output = Bitmap.createBitmap(lay_bg_blurimg.getWidth(), lay_bg_blurimg.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		int size = Math.min(output.getWidth(), output.getHeight());
		Rect rect = new Rect();
		// getLocalVisibleRect fills rect in the view's own coordinates, covering the part of
		// img_background that is on screen.
		img_background.getLocalVisibleRect(rect);
		canvas.drawBitmap(overlay, null, rect, paint);
		canvas.drawBitmap(bitmap, null, rect, paint);
		return output;
	}

	/**
	 * Alternates between cropToCenter and fitToCenter. Since isSnappedToCenter starts true, the
	 * first tap crops and shows ic_resize, and the next fits and shows ic_resize_snap.
	 */
	private void snapImage() {
		if (isSnappedToCenter) {
			btn_snap_crop.setBackgroundResource(R.drawable.ic_resize);
			img_nocrop.cropToCenter();

		} else {
			btn_snap_crop.setBackgroundResource(R.drawable.ic_resize_snap);
			img_nocrop.fitToCenter();

		}
		isSnappedToCenter = !isSnappedToCenter;
	}

	/**
	 * Shared by both pickers, so the last color picked on either strip wins.
	 */
	OnColorChangedListener onChangeListener = new OnColorChangedListener() 
	{
		@Override
		public void onColorChanged(int c) 
		{
			updateColor((c));
		}
	};

	/**
	 * Sets the chosen ARGB color as lay_background's solid background, replacing any texture or
	 * pack image.
	 */
	@SuppressLint("DefaultLocale")
	private void updateColor(int color) {
		String s = Integer.toHexString(color).toUpperCase();

		lay_background.setBackgroundColor(color);
	}

	/**
	 * Square-crops bmpchoose to displaywidth on the UI thread, blurs it in the background with
	 * radius prgr and shows the result in img_background. Example: on a 1080 px screen with prgr
	 * 5, a 1080x1080 crop is blurred with radius 5.
	 */
	public class AsyncTaskForBlur extends AsyncTask<String, Void, String> {
		Bitmap inputBitmap,sBitmap;
		@Override
		protected void onPreExecute() {
			inputBitmap=null;
			// Reads bmpchoose after AsyncTaskForGetBitmap has replaced it, so the blur source is
			// the 1280 px copy, not the full photo.
			sBitmap = ScalingUtilities.createScaledBitmap(bmpchoose, displaywidth, displaywidth, ScalingUtilities.ScalingLogic.CROP);
		}

		protected String doInBackground(String... urls) {
			inputBitmap = FastBlur.doBlur(sBitmap, prgr, true);
			return null;
		}
		protected void onPostExecute(String result) 
		{
			img_background.setImageBitmap(inputBitmap);
		}
	}

	/**
	 * Keeps the first bitmap stored under a key; a later put for the same key is skipped unless
	 * that entry was evicted.
	 */
	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		if (getBitmapFromMemCache(key) == null) {
			mMemoryCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return mMemoryCache.get(key);
	}

	/**
	 * Built only after all the thumbnails are cached. A tap on a new position sets that filter on
	 * mGpuImage, marks it alone as selected, sets doeffects and reprocesses the photo; tapping the
	 * current selection does nothing.
	 */
	private void initFilterToolBar() {

		adapter = new FilterAdapter(ctx, mMemoryCache, mSelectionsList);
		bottomToolBar.setAdapter(adapter);
		bottomToolBar.setSelector(R.drawable.btn_state_trans);
		bottomToolBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (adapter.getSelectFilter() != position) {
					adapter.setSelectFilter(position);
					GPUImageFilter filter = GPUImageFilterTools.createFilterForType(ctx,
							filters.get(position).getType());
					mGpuImage.setFilter(filter);

					mSelectionsList.clear();
					prepareTamplatesData(filters.size());
					mSelectionsList.set(position, 1);
					adapter.notifyDataSetChanged();
					doeffects = true;
					new AsyncTaskForFilter().execute();
				}
			}
		});
	}

	/**
	 * Appends one 0 per filter. The click handler clears the list first; the thumbnail task fills
	 * it while it is still empty.
	 */
	private void prepareTamplatesData(int templatesize) {
		for (int i = 0; i < templatesize; i++) {
			mSelectionsList.add(0);
		}
	}

	/**
	 * Blocks touch on the whole window while it runs and fills one selection flag per filter. It
	 * then applies each filter in turn to bmp_filter_thumb and caches each result. When done, it
	 * hides the progress view, builds the filter toolbar and restores touch.
	 */
	public class AsyncTaskForThumbFilter extends
	AsyncTask<String, Void, Bitmap> {

		@Override
		protected void onPreExecute() {
			lay_prb_task.setVisibility(View.VISIBLE);
			prepareTamplatesData(filters.size());
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);


		}

		@Override
		protected Bitmap doInBackground(String... imgUrl) {

			for (int i = 0; i < filters.size(); i++) {
				FilterEffect effect=filters.get(i);
				filter = GPUImageFilterTools.createFilterForType(ctx,effect.getType());
				mGpuImage.setFilter(filter);
				// Example: the third filter's thumbnail is stored under "thumb2". After the loop
				// mGpuImage still holds the last filter, but that is only used once a toolbar tap
				// sets doeffects, and the same tap replaces the filter first.
				addBitmapToMemoryCache("thumb" + i, mGpuImage.getBitmapWithFilterApplied(bmp_filter_thumb));
			}
			return null;
		}

		protected void onPostExecute(final Bitmap mShowBitmap) {
			lay_prb_task.setVisibility(View.GONE);
			initFilterToolBar();

			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

		}
	}
	/**
	 * Loads the photo stored under "bmp_editor", prepares the scaled working copy and the
	 * unblurred square background, then starts the thumbnail task.
	 */
	public class AsyncTaskForGetBitmap extends AsyncTask<String, Void, Bitmap> 
	{
		Bitmap sBitmap;
		@Override
		protected void onPreExecute() 
		{
			bmpchoose=MemCacheManager.getBitmapFromMemCache("bmp_editor");
		}
		protected Bitmap doInBackground(String... params) 
		{
			// The square background is cropped from the full photo before bmpchoose is replaced by
			// the 1280 px copy, so the order of these two lines matters.
			sBitmap = ScalingUtilities.createScaledBitmap(bmpchoose, displaywidth, displaywidth, ScalingUtilities.ScalingLogic.CROP);
			bmpchoose = loadNewImage(bmpchoose);
			bmp_filter_thumb=MemCacheManager.getBitmapFromMemCache("bmp_thumb");
			return null;
		}
		protected void onPostExecute(final Bitmap mShowBitmap) 
		{
			img_nocrop.setImageBitmap(bmpchoose);
			img_background.setImageBitmap(sBitmap);
			// The thumbnails are started only after bmp_filter_thumb has been read.
			new AsyncTaskForThumbFilter().execute();
		}
	}

	/**
	 * Rebuilds bmp_processed off the UI thread and swaps it into the cropper with replaceBitmap.
	 */
	public class AsyncTaskForFilter extends
	AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... imgUrl) {
			getproccesedbitmap();
			return null;
		}

		protected void onPostExecute(String result) 
		{

			img_nocrop.replaceBitmap(bmp_processed);

		}
	}

	/**
	 * Always starts from bmpchoose, so filters and shadows never stack on an earlier result. The
	 * filter is applied first and the shadow is drawn around the filtered image; with neither
	 * enabled, bmp_processed is bmpchoose itself.
	 */
	public void getproccesedbitmap() {
		bmp_processed = bmpchoose;

		if (doeffects == true) {
			bmp_processed = mGpuImage.getBitmapWithFilterApplied(bmp_processed);
		}

		if(doshadow == true && isshadow == false){
			// The arguments go straight to ShadowViewDecorator; 0xFF000000 is opaque black.
			bmp_processed=mDecorator.createShadow(bmp_processed, 10, 5, 0xFF000000, 30, 10, true, true, true, true);

		}
	}

	/**
	 * Request 1 returns a sticker name and type. Request 2 returns text with its typeface, colors
	 * and font type, both colors defaulting to white. Nothing is added when the user cancels or
	 * the text is empty.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {

		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				String stickername = intent.getStringExtra("stickername");
				int type = intent.getIntExtra("stickertype", 0);
				addStickerItem(stickername, type);
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				String text = intent.getStringExtra("text");
				String typeface = intent.getStringExtra("typeface");
				int textcolor = intent.getIntExtra("textcolor", Color.WHITE);
				int textbgcolor = intent.getIntExtra("textbgcolor", Color.WHITE);
				int fonttype = intent.getIntExtra("fonttype", 0);
				// matches("") is true only for an empty string.
				if(!text.matches("")){
					addTextStickerItem(text,typeface, textcolor, textbgcolor,
							fonttype);
				}
			}
		}
	}
	/**
	 * Adds a full-size StickerView as a sibling of lay_stickerviews inside its parent, aligned top
	 * and bottom to the view with id image. mStickers tracks it until its delete callback removes
	 * it. Type 0 loads the sticker from assets; any other type decodes it from a file path.
	 */
	private void addStickerItem(String stickername, int type) {
		resetStickersFocus();

		StickerView iv_sticker_item = new StickerView(this);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
		((ViewGroup) lay_stickerviews.getParent()).addView(iv_sticker_item,
				layoutParams);
		Bitmap bmp = null;
		if(type == 0){
			bmp = getImageFromAssetsFile(stickername);
		}else bmp = GlideBitmapFactory.decodeFile(stickername);

		iv_sticker_item.setWaterMark(bmp);

		mStickers.add(iv_sticker_item);

		iv_sticker_item
		.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {

			@Override
			public void onDelete(StickerView view) {
				if(mStickers.contains(view))
					mStickers.remove(view);
			}

		});
	}

	/**
	 * Same placement as addStickerItem, but the image is rendered from the text by getTextBitmap.
	 */
	private void addTextStickerItem(String stickername,String typeface, int textcolor, int textbgcolor,
			int fonttype) {
		resetStickersFocus();

		StickerView iv_sticker_item = new StickerView(this);
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
		((ViewGroup) lay_stickerviews.getParent()).addView(iv_sticker_item,
				layoutParams);
		iv_sticker_item.setWaterMark(getTextBitmap(stickername,typeface, textcolor, textbgcolor,
				fonttype));

		mStickers.add(iv_sticker_item);

		iv_sticker_item
		.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {

			@Override
			public void onDelete(StickerView view) {
				if(mStickers.contains(view))
					mStickers.remove(view);
			}

		});
	}


	/**
	 * Draws the text at size 70 onto a bitmap filled with textbgcolor, 40 px wider and 40 px
	 * taller than its bounds. fonttype 0 looks the typeface up by name through TypeFaces; other
	 * values load it from a font file path. Example: bounds left 4, right 60, top -50, bottom 0
	 * give a 100x90 bitmap, with the text drawn at x 20, the baseline at y 70 and the glyph tops
	 * at y 20.
	 */
	public Bitmap getTextBitmap(String text, String typeface, int textcolor,
			int textbgcolor, int fonttype) {
		float f_size = 70;

		Paint tpaint = new Paint();

		Rect bounds = new Rect();
		tpaint.setTextSize(f_size);
		if (fonttype == 0) {

			Typeface font = TypeFaces.getTypeFace(ctx,typeface);
			tpaint.setTypeface(font);
		} else {
			tpaint.setTypeface(Typeface.createFromFile(typeface));
		}

		tpaint.getTextBounds(text, 0, text.length(), bounds);

		final float textWidth = tpaint.measureText(text);
		final int bwidth = (bounds.left + bounds.width());
		int x = bwidth + 40;
		final int bheight = (bounds.bottom + bounds.height());
		int y = bheight + 40;
		Log.i("LCG", String.format("measureText %f, getTextBounds %d (%s)",
				textWidth, bwidth, bheight, bounds.toShortString()));

		// Shifts bounds so its top is 0; bounds.bottom then equals the text height and sets the
		// baseline below it.
		bounds.offset(0, -bounds.top);

		Bitmap myBitmap = Bitmap.createBitmap(x, y, Config.ARGB_8888);
		myBitmap.eraseColor(Color.TRANSPARENT);

		Canvas myCanvas = new Canvas(myBitmap);

		tpaint.setStyle(Paint.Style.FILL);
		// drawColor fills the whole bitmap and replaces the transparent erase before it.
		myCanvas.drawColor(textbgcolor);

		tpaint.setColor(Color.TRANSPARENT);
		myCanvas.drawRect(bounds, tpaint);

		tpaint.setColor(textcolor);
		myCanvas.drawText(text, 20, (bounds.bottom + 20), tpaint);

		return myBitmap;
	}

	/**
	 * Clears focus on every sticker; dispatchTouchEvent then refocuses at most one.
	 */
	private void resetStickersFocus()
	{
		for(StickerView view : mStickers){
			view.setFocusable(false);
		}
	}

	/**
	 * Returns null when the asset cannot be opened or decoded.
	 */
	private Bitmap getImageFromAssetsFile(String fileName)
	{
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try
		{
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return image;
	}

	/**
	 * Scales by densityDpi / 160 and truncates. Example: 55 dp at 480 dpi gives 165 px.
	 */
	private static int convertDpToPixel(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int x = (int) (dp * (metrics.densityDpi / 160f));
		return x;
	}

	/**
	 * On each finger down, before the children see the event, all stickers lose focus, and the
	 * touch point, shifted up by 55 dp, is tested against each sticker's content rect. Each hit
	 * clears focus again before focusing, so with overlapping stickers the last-added one under
	 * the finger ends up focused. The event then continues through normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			resetStickersFocus();

			int x = (int) ev.getX();
			int y = (int) ev.getY() -
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55,
					getResources().getDisplayMetrics());

			for(StickerView view : mStickers){
				if (view.getContentRect().contains(x, y)) {
					resetStickersFocus();
					view.setFocusable(true);
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * get status bar height
	 */
	private int getStatusBarHeight() {
		int result = 0;
		// Stays 0 when the platform has no status_bar_height dimension.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
/////seekbar code

	public void InitSeekbarEvents() {

		// setProgress runs before the listener is attached, so setting the start values applies no
		// filter.
		skbBrightness.setMax(200);
		skbBrightness.setProgress(100);

		skbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {

				Log.d("All Values","Brightness"+ (seekBar.getProgress() - 100)+
						"    Contrast"+ convertContrastValue(skbContrast.getProgress())+
						"    Saturation"+ (skbSaturation.getProgress()- 100) +
						"    Warmth"+ convertContrastValue(skbWarmth.getProgress())+
						"    Exposure"+ convertContrastValue(skbExposure.getProgress())
				);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// The brightness offset is progress minus 100, from -100 to 100.
				ApplyMatrix(adjustBrightness(progress - 100),
						adjustContrast(convertContrastValue(skbContrast.getProgress())),
						adjustSaturation(skbSaturation.getProgress()-100),
						adjustTemperature(getRforWarmth(skbWarmth.getProgress()),getGforWarmth(skbWarmth.getProgress()),getBforWarmth(skbWarmth.getProgress())),
						adjustExposure(convertContrastValue(skbExposure.getProgress()))
				);
			}
		});
		skbContrast.setMax(100);
		skbContrast.setProgress(50);

		skbContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				Log.d("",
						"    Contrast"+ convertContrastValue(skbContrast.getProgress())
				);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				ApplyMatrix(adjustBrightness(skbBrightness.getProgress()-100),
						adjustContrast(convertContrastValue(progress)),
						adjustSaturation(skbSaturation.getProgress()-100),
						adjustTemperature(getRforWarmth(skbWarmth.getProgress()),getGforWarmth(skbWarmth.getProgress()),getBforWarmth(skbWarmth.getProgress())),
						adjustExposure(convertContrastValue(skbExposure.getProgress()))
				);
			}
		});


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
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				ApplyMatrix(adjustBrightness(skbBrightness.getProgress()-100),
						adjustContrast(convertContrastValue(skbContrast.getProgress())),
						adjustSaturation(progress-100),
						adjustTemperature(getRforWarmth(skbWarmth.getProgress()),getGforWarmth(skbWarmth.getProgress()),getBforWarmth(skbWarmth.getProgress())),
						adjustExposure(convertContrastValue(skbExposure.getProgress()))
				);
			}
		});

		skbWarmth.setMax(100);
		skbWarmth.setProgress(65);

		skbWarmth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

				Log.d("Warmth",
						"Warmth    "+ skbWarmth.getProgress() +
								"R    "+ getBforWarmth(skbWarmth.getProgress()));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				ApplyMatrix(adjustBrightness(skbBrightness.getProgress()-100),
						adjustContrast(convertContrastValue(skbContrast.getProgress())),
						adjustSaturation(skbSaturation.getProgress()-100),
						adjustTemperature(getRforWarmth(progress),getGforWarmth(progress),getBforWarmth(progress)),
						adjustExposure(convertContrastValue(skbExposure.getProgress()))
				);

			}
		});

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
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				ApplyMatrix(adjustBrightness(skbBrightness.getProgress()-100),
						adjustContrast(convertContrastValue(skbContrast.getProgress())),
						adjustSaturation(skbSaturation.getProgress()-100),
						adjustTemperature(getRforWarmth(skbWarmth.getProgress()),getGforWarmth(skbWarmth.getProgress()),getBforWarmth(skbWarmth.getProgress())),
						adjustExposure(convertContrastValue(progress))
				);
			}
		});
	}

	/**
	 * Combines the five matrices with postConcat, so a pixel passes through brightness first, then
	 * contrast, saturation and temperature, and exposure last. The order matters because offsets
	 * and scales do not commute. The result replaces the cropper's adjustment filter.
	 */
	public void ApplyMatrix(ColorMatrix mBrightness, ColorMatrix mContrast, ColorMatrix mSaturation, ColorMatrix mTemperature, ColorMatrix mExposure) {

		ColorMatrix cm = new ColorMatrix();

		cm.postConcat(mBrightness);
		cm.postConcat(mContrast);
		cm.postConcat(mSaturation);
		cm.postConcat(mTemperature);
		cm.postConcat(mExposure);

		img_nocrop.setAdjustmentFilter(new ColorMatrixColorFilter(cm));
	}

//Brightness
	public static ColorMatrix adjustBrightness(int brightness)
	{
		ColorMatrix cm = new ColorMatrix();
		adjustBrightness(cm, brightness);

		Log.d("Value", " Value Brightness   " + brightness);
		return cm;
	}

	/**
	 * Clamps the value to -100..100 and adds it as an offset in 0-255 channel units; 0 leaves the
	 * matrix unchanged. Example: +40 maps a red of 100 to 140.
	 */
	public static void adjustBrightness(ColorMatrix cm, float value)
	{
		value = cleanValue(value, 100);
		if (value == 0)
		{
			return;
		}

		float[] mat = new float[]
				{
						1, 0, 0, 0, value,
						0, 1, 0, 0, value,
						0, 0, 1, 0, value,
						0, 0, 0, 1, 0,
						0, 0, 0, 0, 1,
				};
		cm.postConcat(new ColorMatrix(mat));
	}

//Contrast
	public static ColorMatrix adjustContrast(float contrast)
	{
		ColorMatrix cm = new ColorMatrix();
		setContrast(cm, contrast);

		Log.d("Value", " Value Contrast   " + contrast);
		return cm;
	}

	/**
	 * Scales each color channel by contrast+1 around the midpoint 127.5; the offset (-0.5*c +
	 * 0.5)*255 keeps 127.5 fixed. Example: input 0 gives the identity; input 1 gives scale 2 and
	 * offset -127.5, so 100 becomes 72.5; input -1 gives scale 0 and offset 127.5, which is flat
	 * gray.
	 */
	private static void setContrast(ColorMatrix cm, float contrast) {
		contrast = contrast + 1.0f;
		float o = (-.5f * contrast   + .5f ) * 255.f;
		cm.set(new float[] {contrast	, 0			, 0			, 0, o,
				0			, contrast	, 0			, 0, o,
				0			, 0			, contrast	, 0, o,
				0			, 0			, 0			, 1, 0	});
	}
///saturation

	public static ColorMatrix adjustSaturation(int saturation)
	{
		ColorMatrix cm = new ColorMatrix();
		adjustSaturation(cm, saturation);

		Log.d("Value", " Value Saturation   " + saturation);
		return cm;
	}

	/**
	 * Clamps the value to -100..100 and blends each pixel with its luminance-weighted gray. x is 1
	 * at 0, falls to 0 (full gray) at -100, and rises to 4 at +100 because positive values are
	 * tripled. Example: +50 gives x = 2.5, pushing colors 2.5 times as far from gray.
	 */
	public static void adjustSaturation(ColorMatrix cm, float value)
	{
		value = cleanValue(value, 100);
		if (value == 0)
		{
			return;
		}

		float x = 1 + ((value > 0) ? 3 * value / 100 : value / 100);
		// Luminance weights for R, G and B; they sum to 1, so gray pixels stay unchanged.
		float lumR = 0.3086f;
		float lumG = 0.6094f;
		float lumB = 0.0820f;

		float[] mat = new float[]
				{
						lumR * (1 - x) + x,		lumG * (1 - x),			lumB * (1 - x),			0,	0,
						lumR * (1 - x),			lumG * (1 - x) + x,		lumB * (1 - x),			0,	0,
						lumR * (1 - x),			lumG * (1 - x),			lumB * (1 - x) + x,		0,	0,
						0,						0,						0,						1,	0,
						0,						0,						0,						0,	1
				};

		cm.postConcat(new ColorMatrix(mat));
	}

	//Temperature
	public static ColorMatrix adjustTemperature(int red, int gren, int BLue)
	{
		ColorMatrix cm = new ColorMatrix();
		adjustTemperature(cm, red, gren, BLue);

		Log.d("Value", " Value Temperature   " + red+ "   " +gren+ "   " +BLue);
		return cm;
	}

	/**
	 * Scales each channel by its value over 255, so 255 leaves that channel as it is and 0 removes
	 * it.
	 */
	public static void adjustTemperature(ColorMatrix cm, int red, int green, int blue)
	{
		cm.set(new float[] {
				red/255.0f ,			0,					0,				0,	0,
				0,						green/255.0f,		0,				0,	0,
				0,						0,					blue/255.0f,	0,	0,
				0,						0,					0,				1,	0
		});
	}
	//Exposure
	public static ColorMatrix adjustExposure(float exposure)
	{
		ColorMatrix cm = new ColorMatrix();
		adjustExposure(cm, exposure);

		Log.d("Value", " Value Exposure   " + exposure);
		return cm;
	}

	/**
	 * Multiplies R, G and B by 2 to the power of value. With the -1..1 range from
	 * convertContrastValue, 0 keeps the colors, 1 doubles them and -1 halves them.
	 */
	public static void adjustExposure(ColorMatrix cm, float value)
	{
		float t = (float)Math.pow(2, value);

		cm.set(new float[] {
				t, 0, 0, 0, 0,
				0, t, 0, 0, 0,
				0, 0, t, 0, 0,
				0, 0, 0, 1, 0
		});
	}

	/**
	 * Clamps p_val to [-p_limit, p_limit]. Example: 150 with a limit of 100 gives 100.
	 */
	protected static float cleanValue(float p_val, float p_limit)
	{
		return Math.min(p_limit, Math.max(-p_limit, p_val));
	}

	/**
	 * Red stays 255 up to 66. Above that it follows a falling power curve of temp - 60, clamped to
	 * 0..255 and truncated. Example: slider 100 gives 329.7 × 40^-0.1332 ≈ 201.
	 */
	public int getRforWarmth (float temperature)
	{
		double temp = temperature;

		double red;

		if (temp <= 66)
			red = 255;

		else
		{
			red = temp - 60;
			red = 329.698727446 * (Math.pow(red, -0.1332047592));
			if (red < 0)
				red = 0;
			if (red > 255)
				red = 255;
		}

		return new Double(red).intValue();
	}

	/**
	 * Up to 66, green follows a log curve of temp; above 66 it follows a falling power curve of
	 * temp - 60. Both are clamped to 0..255 and truncated. Example: the start value 65 gives about
	 * 254; 0 gives log(0) = -Infinity, clamped to 0; 100 gives about 218.
	 */
	public int getGforWarmth(float temperature)
	{
		double temp = temperature;

		double green;
		if (temp <= 66)
		{
			green = temp;
			green = 99.4708025861 * Math.log(green) - 161.1195681661;
			if (green < 0)
				green = 0;
			if (green > 255)
				green = 255;
		}
		else

		{
			green = temp - 60;
			green = 288.1221695283 * (Math.pow(green, -0.0755148492));
			if (green < 0)
				green = 0;
			if (green > 255)
				green = 255;
		}

		return new Double(green).intValue();
	}

	/**
	 * Blue is 255 from 66 up and 0 at 19 and below. In between it follows a log curve of temp -
	 * 10, clamped and truncated. Example: 65 gives 138.52 × ln 55 − 305.04 ≈ 250, so the start
	 * position dims blue slightly.
	 */
	public int getBforWarmth(float temperature)
	{
		double temp = temperature;

		double blue;
		if (temp >= 66)
			blue = 255;
		else if (temp <= 19)
			blue = 0;
		else
		{
			blue = temp - 10;
			blue = 138.5177312231 * Math.log(blue) - 305.0447927307;
			if (blue < 0)
				blue = 0;
			if (blue > 255)
				blue = 255;
		}

		return new Double(blue).intValue();
	}
/////***********************************/////

	
	@Override
	public void onBackPressed() 
	{
		Utility.total_click++;
		loadAds();
		showExitDialog(ctx);
	}
	/**
	 * Rebuilds the background thumbnails so that packs downloaded in the store appear. It also
	 * runs right after onCreate, so the list is built twice at launch.
	 */
	@Override
	public void onResume() {
		super.onResume();
		prepareLocalBGData();
	}
	/**
	 * Confirming counts a click, opens the dashboard and finishes this activity; cancel only
	 * dismisses the dialog.
	 */
	public void showExitDialog (final Context context) {
		new AlertDialog.Builder(EditorActivity.this)
		.setTitle(R.string.quit_dialog_title)
		.setMessage(R.string.quit_dialog_msg)
		.setPositiveButton(R.string.quit_dialog_yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Utility.total_click++;
				loadAds();
				Intent intent = new Intent (context, DashBoardActivity.class);
				context.startActivity(intent);
				finish();
			}

		}).setNegativeButton(R.string.quit_dialog_cancel, null).show();
	}

	/**
	 * Maps 0..100 to -1..1 (progress / 50 - 1). Example: 50 gives 0 and 75 gives 0.5. Exposure
	 * uses the same mapping.
	 */
	private float convertContrastValue(int progress) {
		return -0.5f + progress / 50.0f - 0.5f;
	}


	/**
	 * doInBackground does no work, so the task only runs the capture before it and the hand-off
	 * after it, both on the UI thread.
	 */
	public class AsyncTaskForAftersave extends
	AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			// The capture is stored under "bmp_editor" for AfterSaveActivity, and this activity
			// then finishes. It draws the view, so it runs here on the UI thread.
			bitmap_capture=CaptureImage(lay_square);
		}

		@Override
		protected String doInBackground(String... imgUrl) {
			return null;
		}

		protected void onPostExecute(String result) 
		{
			MemCacheManager.addBitmapToMemoryCache("bmp_editor", bitmap_capture);	
			Intent intent = new Intent(ctx, AfterSaveActivity.class);
			intent.putExtra("fromwhere", "NoCrop");
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Loads the chosen frame asset and draws it over the bg_transparent drawable at the size of
	 * the blur layer. The result is scaled to fit a displaywidth square and shown as the overlay
	 * above the photo.
	 */
	public class AsyncTaskForFrames extends
	AsyncTask<String, Void, String> 
	{
		Bitmap scaledBitmap;
		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected String doInBackground(String... params)
		{
			Bitmap bitmap2	= getImageFromAssetsFile(FramePath);
			scaledBitmap	= ScalingUtilities.createScaledBitmap(mergeImages(BitmapFactory.decodeResource(ctx.getResources(),R.drawable.bg_transparent), bitmap2), displaywidth, displaywidth, ScalingUtilities.ScalingLogic.FIT);
			return null;
		}
		protected void onPostExecute(final String mShowBitmap)
		{
			img_frame_overlay.setImageBitmap(scaledBitmap);
		}
	}

}
