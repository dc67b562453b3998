/*
 * Runs a full-screen photo editor. It decodes the picked photo with its EXIF rotation and shows it
 * zoomable over a background layer. The user can change that background to a texture, a solid
 * colour, a blurred copy of the photo, or tiled images from bundled asset packs or downloaded
 * folders, and can also draw freehand, add picture and text stickers, and set a caption. Toolbar
 * clicks switch which bars are visible and set the shared iscolor flag, which sends the four
 * colour pickers' output to either the background or the brush. Stickers and the caption come back
 * through onActivityResult from other screens under request codes 1 to 3. The done button
 * snapshots the frame into the memory cache and opens the after-save screen, and clicks are
 * counted toward an interstitial ad request.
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fendavel.adapter.BackgroundSubAdapter;
import com.fendavel.adapter.BackgroundThumbAdapter;
import com.fendavel.colorpicker.LineColorPicker;
import com.fendavel.colorpicker.OnColorChangedListener;
import com.fendavel.freedrawlib.FreeDrawView;
import com.fendavel.freedrawlib.PathDrawnListener;
import com.fendavel.freedrawlib.PathRedoUndoCountChangeListener;
import com.fendavel.stickerhelper.OnDragTouchListener;
import com.fendavel.stickerhelper.StickerView;
import com.fendavel.utility.FastBlur;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.ScalingUtilities;
import com.fendavel.utility.TinyDB;
import com.fendavel.utility.TypeFaces;
import com.fendavel.utility.Utility;
import com.fendavel.zoomimageview.ImageViewTouch;
import com.fendavel.zoomimageview.ImageViewTouchBase;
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

public class FullEditorActivity extends Activity implements View.OnClickListener,PathRedoUndoCountChangeListener,PathDrawnListener,
	SeekBar.OnSeekBarChangeListener {
	/**
	 * Log tag used only by the touch logging in dispatchTouchEvent.
	 */
	private static final String TAG = "NoCrop InstaPic";
	LinearLayout lay_btn_back,lay_btn_backgraound,lay_btn_sticker,lay_btn_text,lay_btn_draw,lay_btn_done,
	lay_bar_back,lay_bgbar_back, lay_drawbar_back,lay_subbg_bar_back,lay_background,lay_bg_store;
	Context ctx;
	public int displaywidth;
	FrameLayout lay_frame_fullscreen;
	ImageViewTouch mImage;
	/**
	 * Pickers 1 and 3 carry the pallete colours and 2 and 4 the pallete1 colours; all four share
	 * onChangeListener, so whichever is touched feeds updateColor.
	 */
	private LineColorPicker HcolorPicker_1, HcolorPicker_2, HcolorPicker_3, HcolorPicker_4;
	String[] pallete1 = {"#19d2b2", "#93ca76", "#abcf53", "#c8dc69", "#e0ebaf", "#1d50a3", "#1673ff", "#27caff",
			"#84a2d4", "#a0d8ef", "#a7eee6", "#c1e4e8", "#ebf7f7", "#986ef2", "#bc54ef", "#cd77fe", "#a37bb8",
			"#a69abe", "#cba6bf", "#d0c0d7", "#e5e6fa", "#6f4b3d", "#b38c6f", "#928179", "#a68f87", "#b3adac",
			"#d3ccc6", "#000000", "#9da1a4", "#c1c6ca", "#e5e5e7", "#ffffff"};
	String[] pallete = {"#b90000", "#a52141", "#ff0000", "#e80030", "#e85464", "#fe4f88", "#e95295", "#eb6fa5",
			"#eb6d71", "#ee827d", "#e597b1", "#f2a0a2", "#f8beba", "#f7d5d3", "#feeff2", "#e0aa12", "#f7b500",
			"#ffd900", "#ffeb01", "#f7511a", "#eb5606", "#ed6801", "#ef7800", "#fc9314", "#f6ac94", "#f6b978",
			"#fcd675", "#f9e58c", "#f2f2b0", "#006e55", "#00a381", "#00a597"};
	/**
	 * Caption text sent to the caption screen (request 3) and replaced by what that screen
	 * returns.
	 */
	String text = "Add a caption...";
	int textcolor = Color.parseColor("#ffffff");
	/**
	 * Default caption backdrop: semi-transparent black, in #AARRGGBB form.
	 */
	int textbgcolor = Color.parseColor("#50000000");
	/**
	 * The thickness bar maps progress 0..29 to a brush width of 1..30 dp in onProgressChanged.
	 */
	private static final int THICKNESS_MIN = 1;
	private static final int THICKNESS_MAX = 30;
	private static final int THICKNESS_STEP = 1;
	/**
	 * Alpha bar progress 0..255 is used as the paint alpha unchanged.
	 */
	private static final int ALPHA_MIN = 0;
	private static final int ALPHA_MAX = 255;
	private static final int ALPHA_STEP = 1;
	private FreeDrawView mFreeDrawView;
	private SeekBar mThicknessBar;
	private SeekBar mAlphaBar;
	LinearLayout lay_top_draw_bar,lay_colorlines_bar,lay_main_tool_bar;
	LinearLayout lay_draw_showcolor;
	LinearLayout lay_draw_redo, lay_draw_undo, lay_draw_clear;
	TextView txt_redo,txt_undo,txt_clear;
	/**
	 * Filled in initviews but only written to the log.
	 */
	int mStatusBarHeight;
	LinearLayout lay_text;
	RelativeLayout lay_caption_text,lay_stickerviews;
	TextView text_emojitext;
	/**
	 * Blur radius for FastBlur, default 5; it keeps its last positive value because the blur bar
	 * listener ignores progress 0.
	 */
	public int prgr=5;
	SeekBar skb_bluramount;
	ImageView img_background;
	/**
	 * scaledBitmap is the square crop fed to the blur, bitmap_capture the final snapshot, and
	 * bmpchoose the decoded photo that also seeds the background image.
	 */
	Bitmap scaledBitmap,bitmap_capture,bmpchoose;
	private BackgroundThumbAdapter mBackgroundThumbAdapter;
	HListView hlist_backgrounds,hlist_sub_backgrounds;
	/**
	 * Background strip entries by index: 0..2 are tool thumbs, 3..11 asset pack thumbs, and 12
	 * onward downloaded folder covers. The parallel Sel list holds 1 for the highlighted entry and
	 * 0 elsewhere.
	 */
	List<String> mBackgroundThumbList = new ArrayList<String>();
	List<Integer> mBackgroundThumbSelList = new ArrayList<Integer>();
	LinearLayout lay_backgrounds_bar,lay_sub_backgrounds_bar, lay_bg_main_bar, lay_child_bg_bar,lay_blur_bar;
	/**
	 * 0 when mBackgroundSubList holds asset paths and 1 when it holds file paths; passed to the
	 * sub adapter and to the sub click handler.
	 */
	int Type=0;
	String StoreBGPath;
	private BackgroundSubAdapter mBackgroundSubAdapter;
	/**
	 * Tile images of the currently opened pack, with their matching selection flags.
	 */
	List<String> mBackgroundSubList = new ArrayList<String>();
	List<Integer> mBackgroundSubSelList = new ArrayList<Integer>();
	LinearLayout lay_draw_main_bar,lay_bottom_bar,lay_caption;
	TextView txt_btn_caption;
	private InterstitialAd mInterstitialAd;
	TinyDB tinydb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.activity_fullscreeneditor);
		ctx = FullEditorActivity.this;
		// Width from the system display metrics, used as both sides of the decode square and the
		// blur square.
		displaywidth=Resources.getSystem().getDisplayMetrics().widthPixels;
		tinydb=new TinyDB(ctx);
		
		// The views and the background strip must exist before the photo is set on them below.
		initviews();
		
		Bundle bundle = getIntent().getExtras();
		// The extra is treated as a file path, since it goes to both ExifInterface and the file
		// decoder.
		String imgurl = bundle.getString("imageUri");
		Log.e("imgurl","imgurl   :" + getIntent().getExtras().getString("imageUri"));
		// The same decoded bitmap is used for the zoomable view, the background image and later
		// the blur source.
		bmpchoose=DecodeWithExifRotation(imgurl,displaywidth,displaywidth);

		mImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_IF_BIGGER);
		mImage.setImageBitmap(bmpchoose, null, -1, -1);
		// The background image shows the unblurred photo until the blur task replaces it.
		img_background.setImageBitmap(bmpchoose);
		
		skb_bluramount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The blur runs once each time the thumb is released, not on every progress step,
				// using the radius held in prgr.
				new AsyncTaskForBlur().execute();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Progress 0 is skipped so the radius given to FastBlur never becomes 0. Sliding
				// down to 0 leaves prgr at the last positive value reported.
				if (progress > 0) {
	                prgr=progress;
	            }
			}
		});
		
		// The ad is only built here and is requested in loadAds. onAdLoaded shows it straight
		// away, so a load that finishes at any later time pops up at once.
		mInterstitialAd = new InterstitialAd(FullEditorActivity.this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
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
	}
	
	/**
	 * Binds every view, routes the click targets to onClick, fills the pickers and drawing
	 * sliders, and last builds the background strip. onCreate needs all of these set before it
	 * touches mImage.
	 */
	private void initviews() {
		lay_frame_fullscreen=(FrameLayout) findViewById(R.id.lay_frame_fullscreen);
		mImage = (ImageViewTouch) findViewById(R.id.image);
		
		txt_btn_caption=(TextView) findViewById(R.id.txt_btn_caption);
		lay_btn_back=(LinearLayout) findViewById(R.id.lay_btn_back);
		lay_btn_backgraound=(LinearLayout) findViewById(R.id.lay_btn_backgraound);
		lay_btn_sticker=(LinearLayout) findViewById(R.id.lay_btn_sticker);
		lay_btn_text=(LinearLayout) findViewById(R.id.lay_btn_text);
		lay_btn_draw=(LinearLayout) findViewById(R.id.lay_btn_draw);
		lay_btn_done=(LinearLayout) findViewById(R.id.lay_btn_done);
		lay_btn_back.setOnClickListener(this);
		lay_btn_backgraound.setOnClickListener(this);
		lay_btn_sticker.setOnClickListener(this);
		lay_btn_text.setOnClickListener(this);
		lay_btn_draw.setOnClickListener(this);
		lay_btn_done.setOnClickListener(this);
		txt_btn_caption.setOnClickListener(this);
		lay_background=(LinearLayout) findViewById(R.id.lay_background);
		
		lay_caption=(LinearLayout) findViewById(R.id.lay_caption);
		lay_bottom_bar=(LinearLayout) findViewById(R.id.lay_bottom_bar);
		lay_drawbar_back=(LinearLayout)findViewById(R.id.lay_drawbar_back);
		lay_bgbar_back=(LinearLayout)findViewById(R.id.lay_bgbar_back);
		lay_drawbar_back.setOnClickListener(this);
		lay_bgbar_back.setOnClickListener(this);
		lay_child_bg_bar=(LinearLayout)findViewById(R.id.lay_child_bg_bar);
		lay_bar_back=(LinearLayout)findViewById(R.id.lay_bar_back);
		lay_blur_bar=(LinearLayout)findViewById(R.id.lay_blur_bar);
		lay_colorlines_bar=(LinearLayout)findViewById(R.id.lay_colorlines_bar);
		lay_bg_main_bar=(LinearLayout)findViewById(R.id.lay_bg_main_bar);
		lay_draw_main_bar=(LinearLayout)findViewById(R.id.lay_draw_main_bar);
		lay_bar_back.setOnClickListener(this);
		HcolorPicker_1 = (LineColorPicker) findViewById(R.id.picker);
		HcolorPicker_2 = (LineColorPicker) findViewById(R.id.picker2);
		HcolorPicker_3 = (LineColorPicker) findViewById(R.id.picker3);
		HcolorPicker_4 = (LineColorPicker) findViewById(R.id.picker4);
		// The hex strings become colour ints once here; Color.parseColor throws on a malformed
		// entry.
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
		// Only the first picker of each palette pair gets a preselected colour.
		HcolorPicker_1.setSelectedColor(colors[0]);
		HcolorPicker_1.setOnColorChangedListener(onChangeListener);
		HcolorPicker_2.setOnColorChangedListener(onChangeListener);
		HcolorPicker_3.setColors(colors);
		HcolorPicker_4.setColors(colors1);
		HcolorPicker_3.setSelectedColor(colors[0]);
		HcolorPicker_3.setOnColorChangedListener(onChangeListener);
		HcolorPicker_4.setOnColorChangedListener(onChangeListener);
		
		// drawing tools
		mFreeDrawView = (FreeDrawView) findViewById(R.id.free_draw_view);
		// Drawing stays off until the draw button turns it on; every other tool button turns it
		// off again.
		mFreeDrawView.setEnabled(false);
		mThicknessBar = (SeekBar) findViewById(R.id.slider_thickness);
		mAlphaBar = (SeekBar) findViewById(R.id.slider_alpha);
		// (30 - 1) / 1 = 29 steps, so the bar covers 1..30 dp once onProgressChanged adds
		// THICKNESS_MIN.
		mThicknessBar.setMax((THICKNESS_MAX - THICKNESS_MIN) / THICKNESS_STEP);
		// Progress is seeded from the view before the listener is attached, so this setProgress
		// does not push a value back into the view.
		mThicknessBar.setProgress((int) mFreeDrawView.getPaintWidth());
		mThicknessBar.setOnSeekBarChangeListener(this);

		mAlphaBar.setMax((ALPHA_MAX - ALPHA_MIN) / ALPHA_STEP);
		mAlphaBar.setProgress(mFreeDrawView.getPaintAlpha());
		mAlphaBar.setOnSeekBarChangeListener(this);
		lay_main_tool_bar=(LinearLayout)findViewById(R.id.lay_main_tool_bar);
		lay_top_draw_bar=(LinearLayout)findViewById(R.id.lay_top_draw_bar);
		lay_draw_redo=(LinearLayout)findViewById(R.id.lay_draw_redo);
		lay_draw_undo=(LinearLayout)findViewById(R.id.lay_draw_undo);
		lay_draw_clear=(LinearLayout)findViewById(R.id.lay_draw_clear);
		lay_draw_redo.setOnClickListener(this);lay_draw_undo.setOnClickListener(this);lay_draw_clear.setOnClickListener(this);
		txt_redo=(TextView)findViewById(R.id.txt_redo);txt_undo=(TextView)findViewById(R.id.txt_undo);txt_clear=(TextView)findViewById(R.id.txt_clear);
		//sticker
		lay_stickerviews=(RelativeLayout)findViewById(R.id.lay_stickerviews);
		// Only ever logged.
		mStatusBarHeight = getStatusBarHeight();
		//text
		lay_caption_text=(RelativeLayout)	findViewById(R.id.lay_caption_text);
		lay_text=(LinearLayout)	findViewById(R.id.lay_text);
		// Lets the user drag the caption box.
		lay_text.setOnTouchListener(new OnDragTouchListener(lay_text));
		text_emojitext=(TextView)findViewById(R.id.text_emojitext);
		
		skb_bluramount=(SeekBar)findViewById(R.id.skb_bluramount);
		img_background=(ImageView)findViewById(R.id.img_background);
		lay_draw_showcolor=(LinearLayout)findViewById(R.id.lay_draw_showcolor);
		hlist_backgrounds=(HListView)findViewById(R.id.hlist_backgrounds);
		hlist_sub_backgrounds=(HListView)findViewById(R.id.hlist_sub_backgrounds);
		lay_backgrounds_bar=(LinearLayout)findViewById(R.id.lay_backgrounds_bar);
		lay_sub_backgrounds_bar=(LinearLayout)findViewById(R.id.lay_sub_backgrounds_bar);
		lay_subbg_bar_back=(LinearLayout)findViewById(R.id.lay_subbg_bar_back);
		lay_subbg_bar_back.setOnClickListener(this);
		lay_bg_store=(LinearLayout)findViewById(R.id.lay_bg_store);
		lay_bg_store.setOnClickListener(this);
		// Builds the background strip; onResume builds it again on every return to this screen.
		prepareLocalBGData();
	}
	
	@Override
	public void onClick(View view) {
		// Every click counts toward the interstitial threshold before the view is handled.
		Utility.total_click++;
        loadAds();
		switch (view.getId()) {
		case R.id.txt_btn_caption:
			// Request 3 returns the edited caption; the current text and colours go along as
			// extras.
			Intent caption = new Intent(ctx, TextInputActivity.class);
			caption.putExtra("fromwhere", "FullEditor");
			caption.putExtra("text", text);
			caption.putExtra("textcolor", textcolor);
			caption.putExtra("textbgcolor", textbgcolor);
			startActivityForResult(caption, 3);	
			break;
		case R.id.lay_bg_store:
			// Started without a result. Folders later recorded under BGDownloadedLocalPath are
			// picked up by the rebuild in onResume.
			startActivity(new Intent(ctx.getApplicationContext(),BackgroundStoreActivity.class));
			break;
		// Leaves an opened pack and returns to the top-level background strip.
		case R.id.lay_subbg_bar_back:
			lay_backgrounds_bar.setVisibility(View.VISIBLE);
			lay_sub_backgrounds_bar.setVisibility(View.GONE);
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_blur_bar.setVisibility(View.GONE);
			lay_colorlines_bar.setVisibility(View.GONE);
			
			break;
		// Leaves background mode and brings back the main tools, the caption bar and the done
		// button.
		case R.id.lay_bgbar_back:
			mFreeDrawView.setEnabled(false);
			lay_bgbar_back.setVisibility(View.GONE);
			lay_bottom_bar.setVisibility(View.GONE);
			lay_main_tool_bar.setVisibility(View.VISIBLE);
			lay_caption.setVisibility(View.VISIBLE);
			lay_btn_done.setVisibility(View.VISIBLE);
			
			break;
		case R.id.lay_draw_clear:
			// undoAll removes every drawn path at once.
			mFreeDrawView.undoAll();
			break;
		case R.id.lay_draw_redo:
			mFreeDrawView.redoLast();
			break;
		case R.id.lay_draw_undo:
			mFreeDrawView.undoLast();
			break;
		case R.id.lay_drawbar_back:
			mFreeDrawView.setEnabled(false);
			lay_bottom_bar.setVisibility(View.GONE);
			lay_main_tool_bar.setVisibility(View.VISIBLE);
			lay_caption.setVisibility(View.VISIBLE);
			lay_btn_done.setVisibility(View.VISIBLE);
			
			lay_drawbar_back.setVisibility(View.GONE);
			break;
		case R.id.lay_bar_back:
			lay_child_bg_bar.setVisibility(View.GONE);
			lay_blur_bar.setVisibility(View.GONE);
			lay_colorlines_bar.setVisibility(View.GONE);
			lay_backgrounds_bar.setVisibility(View.VISIBLE);
			break;
		// Background mode: iscolor true sends picker colours to lay_background instead of the
		// brush.
		case R.id.lay_btn_backgraound:
			mFreeDrawView.setEnabled(false);
			lay_bottom_bar.setVisibility(View.VISIBLE);
			lay_caption.setVisibility(View.GONE);
			lay_draw_main_bar.setVisibility(View.GONE);
			lay_bg_main_bar.setVisibility(View.VISIBLE);
			lay_btn_done.setVisibility(View.GONE);
			
			iscolor=true;
			lay_backgrounds_bar.setVisibility(View.VISIBLE);
			lay_bgbar_back.setVisibility(View.VISIBLE);
			lay_drawbar_back.setVisibility(View.GONE);				

			
			break;
		// Draw mode: iscolor false sends picker colours to the brush, and both drawing listeners
		// are set again on each entry.
		case R.id.lay_btn_draw:
			iscolor=false;
			mFreeDrawView.setEnabled(true);
			lay_bottom_bar.setVisibility(View.VISIBLE);
			lay_caption.setVisibility(View.GONE);
			lay_draw_main_bar.setVisibility(View.VISIBLE);
			lay_bg_main_bar.setVisibility(View.GONE);
			lay_btn_done.setVisibility(View.GONE);
			lay_bgbar_back.setVisibility(View.GONE);
			lay_drawbar_back.setVisibility(View.VISIBLE);
			
			mFreeDrawView.setOnPathDrawnListener(this);
			mFreeDrawView.setPathRedoUndoCountChangeListener(this);
			
			
			//start drawing
			break;
		// Request 1 returns a sticker name and type. The bars are reset to the main layout right
		// away, not after the result arrives.
		case R.id.lay_btn_sticker:
			mFreeDrawView.setEnabled(false);
			Intent sticker = new Intent(ctx, ShowStickersActivity.class);
			sticker.putExtra("fromwhere", "FullEditor");
			startActivityForResult(sticker, 1);
			
			lay_bottom_bar.setVisibility(View.GONE);
			lay_main_tool_bar.setVisibility(View.VISIBLE);
			lay_caption.setVisibility(View.VISIBLE);
			lay_btn_done.setVisibility(View.VISIBLE);
			lay_drawbar_back.setVisibility(View.GONE);
			lay_bgbar_back.setVisibility(View.GONE);
			break;
		// Request 2 returns the text, font and colours for a text sticker.
		case R.id.lay_btn_text:
			mFreeDrawView.setEnabled(false);
			Intent text = new Intent(ctx, TextInputActivity.class);
			text.putExtra("fromwhere", "FullEditor");
			startActivityForResult(text, 2);
			lay_bottom_bar.setVisibility(View.GONE);
			lay_main_tool_bar.setVisibility(View.VISIBLE);
			lay_caption.setVisibility(View.VISIBLE);
			lay_btn_done.setVisibility(View.VISIBLE);
			lay_drawbar_back.setVisibility(View.GONE);
			lay_bgbar_back.setVisibility(View.GONE);
			break;
		case R.id.lay_btn_back:
			showExitDialog(ctx);
			break;
		// Hides the tool bars before the snapshot task starts; the task's post step shows the main
		// ones again.
		case R.id.lay_btn_done:
			lay_main_tool_bar.setVisibility(View.GONE);
			lay_btn_done.setVisibility(View.GONE);
			lay_bottom_bar.setVisibility(View.GONE);
			lay_caption.setVisibility(View.GONE);
			lay_drawbar_back.setVisibility(View.GONE);
			lay_bgbar_back.setVisibility(View.GONE);
			AsyncTaskForAftersave task = new AsyncTaskForAftersave();
			task.execute();
			break;

		default:
			break;
		}

	}
	
	/////////////for prepare background
	private void prepareLocalBGData() {
		mBackgroundThumbList.clear();
		for (int i = 0; i < 3; i++) {
			String str_data="backgrounds/ic_tool_"+i+".png";
			mBackgroundThumbList.add(str_data);
		}
		
		for (int i = 0; i < 9; i++) {
			String str_data="backgrounds/pack_"+i+"/collection_thumb.png";
			mBackgroundThumbList.add(str_data);
		}
		
		CreateStoreBGData();
	}

	/**
	 * Finds the download folder by cutting the final name off the path stored under
	 * BGDownloadedLocalPath. For example, "/x/bg/p1/00.png" loses "00.png" and becomes
	 * "/x/bg/p1//". That folder is then searched recursively for pack covers.
	 */
	private void CreateStoreBGData() {
		
		// for local storage
		StoreBGPath = tinydb.getString("BGDownloadedLocalPath");
		Log.e("BGDownloadedLocalPath", "    :" + StoreBGPath);
		
		String StrNewName=StoreBGPath.substring(StoreBGPath.lastIndexOf("/") + 1);
		Log.e("subFiles  :=", "    :" + StrNewName);
		System.out.println(StoreBGPath.replace(StrNewName, "/"));
		// With nothing downloaded the path is "", which replace would turn into "/" (the whole device).
		StoreBGPath = StoreBGPath.isEmpty() ? "" : StoreBGPath.replace(StrNewName, "/");
		Log.e("subFiles  :=", "    :" + StoreBGPath);
		
		try {
			// Any failure while listing, including a folder that cannot be listed, ends in the
			// catch and leaves only the 12 built-in entries.
			List<File> list_files = getListFiles(new File(StoreBGPath));
			Log.e("StoreBG size"," "+list_files.size());
			for (int i = 0; i < list_files.size(); i++) {
				// Each match is a folder's "00.png" cover; PrepareSubBGData later strips that name
				// to open the folder.
				mBackgroundThumbList.add(list_files.get(i).toString());
			}
		} catch (Exception e) {
			Log.e("File Exception",e+"");
		}
		CreateLocalBGList();
	}
	
	/**
	 * Rebuilds the selection flags and the adapter from scratch so the strip always matches the
	 * current list. A click on an entry opens texture, colour, blur or pack mode.
	 */
	private void CreateLocalBGList() {
		for (int i = 0; i < mBackgroundThumbList.size(); i++) {
			Log.e("mBackgroundThumbList", "    :" + mBackgroundThumbList.get(i));
		}
		Log.e("final size"," "+mBackgroundThumbList.size());
		// set background adapter here:-------------------------------------
		mBackgroundThumbSelList.clear();
		// prepareBGThumbSelList only appends, so the clear just above keeps the flags the same
		// length as the list.
		prepareBGThumbSelList(mBackgroundThumbList.size());
		 mBackgroundThumbAdapter = new BackgroundThumbAdapter(ctx, mBackgroundThumbList, mBackgroundThumbSelList);
		 hlist_backgrounds.setAdapter(mBackgroundThumbAdapter);
		hlist_backgrounds.setSelector(R.drawable.btn_state_trans);
		hlist_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> av, View v, final int position, long arg3) {
						if (mBackgroundThumbAdapter.getSelectFilter() != position) {
							mBackgroundThumbAdapter.setSelectFilter(position);
						}
						// Index 0 puts the fixed texture drawable on lay_background and hides the
						// image layer.
						if (position == 0) {
							lay_background.setVisibility(View.VISIBLE);
							img_background.setVisibility(View.GONE);
							lay_background.setBackgroundResource(R.drawable.texture_0);
						}else {
							// Index 2 is blur mode. The setProgress call fires onProgressChanged
							// but not onStopTrackingTouch, so it keeps the bar in step with prgr
							// without starting a new blur.
							if (position == 2) {
								lay_child_bg_bar.setVisibility(View.VISIBLE);
								lay_blur_bar.setVisibility(View.VISIBLE);
								lay_colorlines_bar.setVisibility(View.GONE);
								lay_backgrounds_bar.setVisibility(View.GONE);
								skb_bluramount.setProgress(prgr);
								lay_background.setVisibility(View.GONE);
								img_background.setVisibility(View.VISIBLE);
							}else{
								
								// Index 1 is solid colour mode; the colour then comes from the
								// pickers through updateColor.
								if (position == 1) {
									lay_child_bg_bar.setVisibility(View.VISIBLE);
									lay_blur_bar.setVisibility(View.GONE);
									lay_colorlines_bar.setVisibility(View.VISIBLE);
									lay_backgrounds_bar.setVisibility(View.GONE);
									lay_sub_backgrounds_bar.setVisibility(View.GONE);
									lay_background.setVisibility(View.VISIBLE);
									img_background.setVisibility(View.GONE);
								}
								else {
									// Index 3 and above open a pack's tiles.
									PrepareSubBGData(position,mBackgroundThumbList.get(position));
								}
								
							}
						}
						Log.e("click on  ll", "    :" + mBackgroundThumbList.get(position));
						// Single selection: every flag is reset to 0, then the clicked entry is
						// set to 1.
						mBackgroundThumbSelList.clear();
						prepareBGThumbSelList(mBackgroundThumbList.size());
						mBackgroundThumbSelList.set(position, 1);
						mBackgroundThumbAdapter.notifyDataSetChanged();
					}
		});
	}
	
	/**
	 * Indices 3..11 map to the asset folders pack_0..pack_8; for example, position 5 gives subpos
	 * 2 and "backgrounds/pack_2". Higher indices are downloaded folders: "…/p1/00.png" becomes
	 * "…/p1/", and its .png files other than the 00.png cover become tiles.
	 */
	public void PrepareSubBGData(int POstion,String thumbpath) {
		if (POstion < 12) {
			Type=0;
			int subpos=POstion-3;
			PrepareLocalSubBGData(subpos,"backgrounds/pack_" + subpos);
		}else{
			Log.e("subFiles  :=", "    :" + thumbpath);
			Type=1;
			System.out.println(thumbpath.replace("/00.png", "/"));
			String newthumbpath=null;
			newthumbpath=thumbpath.replace("/00.png", "/");
			Log.e("subFiles  :=", "    :" + newthumbpath);
			try {
				// The old tiles are dropped before listing, so a failed listing cannot show them.
				mBackgroundSubList.clear();
				List<File> list_files = getListSubFiles(new File(newthumbpath));
				for (int i = 0; i < list_files.size(); i++) {
					// The cover image is skipped; only the other files become tiles.
					if (list_files.get(i).toString().toLowerCase().endsWith("00.png")){
						Log.e("loooogg ", "    :" );
					}else{
						mBackgroundSubList.add(list_files.get(i).toString());
					}
				}
			} catch (Exception e) {
				Log.e("Exception",e+"");
			}
		}
		// Type tells CreateSubBGListList and the adapter whether the paths are assets or files.
		CreateSubBGListList(Type);
	}
	
	/**
	 * Lists an asset folder, leaves out the collection_thumb.png cover, and prefixes every other
	 * name with its folder so getImageFromAssetsFile can open it. POstion here is the pack number,
	 * not the strip index.
	 */
	public void PrepareLocalSubBGData(int POstion,String subpath) {
				try {
					String[] subFiles = getResources().getAssets().list(subpath);
					Log.e("kukdoo", "    :" + subpath);
					mBackgroundSubList.clear();
					if (subFiles != null) {
						for (int j = 0; j < subFiles.length; j++) {
							if (subFiles[j].toString().equals("collection_thumb.png")){
								Log.e("lffffff ", "    :" + subFiles[j].toString());
							}else{
								mBackgroundSubList.add("backgrounds/pack_" + POstion + "/" + subFiles[j].toString());
								Log.e("lllllllll", subFiles[j]);
							}
						}
					}
				} catch (IOException e) {
					Log.e("Exception",e+"");
				}
	}
	
	/**
	 * The Type parameter hides the field of the same name, and the click listener captures this
	 * final copy. Each click decodes the chosen tile and repeats it across lay_background.
	 */
	public void CreateSubBGListList(final int Type){
		prepareBGSubSelList(mBackgroundSubList.size());
		mBackgroundSubAdapter = new BackgroundSubAdapter(ctx, mBackgroundSubList, mBackgroundSubSelList,Type);
		hlist_sub_backgrounds.setAdapter(mBackgroundSubAdapter);
		hlist_sub_backgrounds.setSelector(R.drawable.btn_state_trans);
		hlist_sub_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> av, View v, final int position, long arg3) {
						Log.e("click on", "    :" + mBackgroundSubList.get(position));
						lay_background.setVisibility(View.VISIBLE);
						Bitmap bmp=null;
						if (Type==0) {
							bmp=getImageFromAssetsFile(mBackgroundSubList.get(position));
						}else{
							bmp=GlideBitmapFactory.decodeFile(mBackgroundSubList.get(position).toString());
						}
						@SuppressWarnings("deprecation")
						BitmapDrawable bit=new BitmapDrawable(getResources(),bmp);
						// REPEAT on both axes tiles the small image over the whole layout.
						bit.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
						lay_background.setBackground(bit);
						mBackgroundSubSelList.clear();
						prepareBGSubSelList(mBackgroundSubList.size());
						mBackgroundSubSelList.set(position, 1);
						mBackgroundSubAdapter.notifyDataSetChanged();
					}
		});
		// Swaps the top-level strip for the pack strip; lay_subbg_bar_back reverses this.
		lay_backgrounds_bar.setVisibility(View.GONE);
		lay_sub_backgrounds_bar.setVisibility(View.VISIBLE);
	}

	/**
	 * Clears and then adds one zero per tile, unlike prepareBGThumbSelList, which only appends.
	 */
	private void prepareBGSubSelList(int size) {
		mBackgroundSubSelList.clear();
		for (int i = 0; i < size; i++) {
			mBackgroundSubSelList.add(0);
		}
	}
	/**
	 * Recursive: collects every .png under the folder, including subfolders, in listFiles order,
	 * which is not sorted.
	 */
	private List<File> getListSubFiles(File parentDir) {
	    ArrayList<File> inFiles = new ArrayList<File>();
	    File[] files = parentDir.listFiles();
	    for (File file : files) {
	        if (file.isDirectory()) {
	            inFiles.addAll(getListSubFiles(file));
	        } else {
	            if(file.getName().endsWith(".png")){
	                inFiles.add(file);
	            }
	        }
	    }
	    return inFiles;
	}
	
	/**
	 * Recursive: keeps only file names ending in "00.png", the cover of each downloaded pack.
	 */
	private List<File> getListFiles(File parentDir) {
	    ArrayList<File> inFiles = new ArrayList<File>();
	    File[] files = parentDir.listFiles();
	    for (File file : files) {
	        if (file.isDirectory()) {
	            inFiles.addAll(getListFiles(file));
	            Log.e("folder names", "    :" + file.getName());
	        } else {
	            if(file.getName().endsWith("00.png")){
	                inFiles.add(file);
	                Log.e("file names", "    :" + file.getName());
	            }
	        }
	    }
	    return inFiles;
	}

	/**
	 * Appends size zeros; callers clear the list first.
	 */
	private void prepareBGThumbSelList(int size) {
		for (int i = 0; i < size; i++) {
			mBackgroundThumbSelList.add(0);
		}
	}

	/**
	 * True in background mode and false in draw mode. It starts false, so picker changes go to the
	 * brush until the background button is pressed.
	 */
	boolean iscolor;
	OnColorChangedListener onChangeListener = new OnColorChangedListener() {
		@Override
		public void onColorChanged(int color) {
			updateColor(color);
		}
	};
	
	/**
	 * In draw mode the chosen colour also shows in lay_draw_showcolor for 2.5 s. Each pick posts
	 * its own hide, so in a quick run of picks the swatch disappears 2.5 s after the first one.
	 */
	@SuppressLint("DefaultLocale")
	private void updateColor(int color) {
		String hex = Integer.toHexString(color).toUpperCase();
		if(iscolor){
			lay_background.setBackgroundColor(color);
		}else{
			lay_draw_showcolor.setVisibility(View.VISIBLE);
			mFreeDrawView.setPaintColor(color);
			lay_draw_showcolor.setBackgroundColor(color);
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					lay_draw_showcolor.setVisibility(View.GONE);
				}
			}, 2500);

		}
		
	}
	
	/**
	 * Shared by the thickness and alpha bars. For example, thickness progress 9 gives 9 * 1 + 1 =
	 * 10 dp, and alpha progress 128 gives alpha 128. Any bar other than the thickness bar is
	 * treated as alpha.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (seekBar.getId() == mThicknessBar.getId()) {
			mFreeDrawView.setPaintWidthDp(progress * THICKNESS_STEP
					+ THICKNESS_MIN);
		} else {
			mFreeDrawView.setPaintAlpha(progress * ALPHA_STEP + ALPHA_MIN);
		}
	}
	
	/**
	 * Request 1 is a sticker, 2 a text sticker and 3 the caption; any other code or a result that
	 * is not OK does nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (requestCode == 1) {
	        if(resultCode == Activity.RESULT_OK){ 
	        	String stickername=data.getStringExtra("stickername");
	        	int stickertype=data.getIntExtra("stickertype", 0);
	        	addStickerItem(stickername, stickertype);
	        }
	    }
	    if (requestCode == 2) {
	        if(resultCode == Activity.RESULT_OK){ 
	        	String text=data.getStringExtra("text");
	        	String typeface=data.getStringExtra("typeface");
	        	int textcolor=data.getIntExtra("textcolor", Color.WHITE);
	        	int textbgcolor=data.getIntExtra("textbgcolor", Color.WHITE);
	        	int fonttype=data.getIntExtra("fonttype", 0);
	        	// An empty string adds nothing, because matches("") is true only for "".
	        	if (!text.matches("")) {
	        		addTextStickerItem(text, typeface, textcolor,textbgcolor,fonttype);
				}
	        }
	    }
	    if (requestCode == 3) {
	        if(resultCode == Activity.RESULT_OK){ 
	        	// Writes the fields, so the next caption edit starts from this result.
	        	text=data.getStringExtra("text");
	        	textcolor=data.getIntExtra("textcolor", -1);
	        	textbgcolor=data.getIntExtra("textbgcolor", -1);
	        	// An empty caption hides the box and resets the button label.
	        	if (!text.matches("")) {
	        		lay_text.setVisibility(View.VISIBLE);
	        		text_emojitext.setText(text);
	        		text_emojitext.setTextColor(textcolor);
	            	lay_text.setBackgroundColor(textbgcolor);
	            	txt_btn_caption.setText("Edit Caption");
				}else{
					lay_text.setVisibility(View.GONE);
					txt_btn_caption.setText("Add a caption...");
				}
	        }
	    }
	}
	
	/**
	 * Each sticker gets its own full-size StickerView, added to the parent of lay_stickerviews and
	 * aligned to the photo's top and bottom, after earlier stickers lose focus. Type 0 names an
	 * asset; any other type is a file path.
	 */
	private void addStickerItem(String stickername, int stickertype) {
		resetStickersFocus();
		final StickerView mStickerView = new StickerView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
		((ViewGroup) lay_stickerviews.getParent()).addView(mStickerView, params);
		
		if (stickertype==0) {
			mStickerView.setWaterMark(getImageFromAssetsFile(stickername));
		}else{
			mStickerView.setWaterMark(GlideBitmapFactory.decodeFile(stickername));
		}
		
		// Tracked so dispatchTouchEvent can hit-test it; the delete listener removes it again.
		mStickers.add(mStickerView);
		mStickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
					@Override
					public void onDelete(StickerView stickerView) {
						if (mStickers.contains(stickerView)) {
							mStickers.remove(stickerView);
						}
					}
				});
	}
	
	/**
	 * Works like addStickerItem, but the picture is a rendered text bitmap.
	 */
	private void addTextStickerItem(String text,String typeface, int color,int bgcolor,int fonttype) {
		resetStickersFocus();
		final StickerView mStickerView = new StickerView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
		((ViewGroup) lay_stickerviews.getParent()).addView(mStickerView, params);
		
		mStickerView.setWaterMark(getTextBitmap(text, typeface, color,bgcolor,fonttype));
		mStickers.add(mStickerView);
		mStickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
					@Override
					public void onDelete(StickerView stickerView) {
						if (mStickers.contains(stickerView)) {
							mStickers.remove(stickerView);
						}
					}
				});
	}
	
	/**
	 * Draws text at 70 px with a 20 px margin on every side over a bgcolor fill. fonttype 0 looks
	 * the font up by name through TypeFaces; otherwise typeface is a font file path. Example:
	 * bounds with left 2, top -50, bottom 15 and width 300 give a 342 x 120 bitmap, and the
	 * baseline lands at y = 65 + 20 = 85.
	 */
	public Bitmap getTextBitmap(String      text,String typeface, int color,int bgcolor,int fonttype) {
	    Paint   paint = new Paint();
	    Rect    bounds = new Rect();
	    paint.setTextSize((float) 70.0);
	    if (fonttype==0) {
	    	paint.setTypeface(TypeFaces.getTypeFace(ctx, typeface));
		}else {
	    	paint.setTypeface(Typeface.createFromFile(typeface));
		}
	    paint.getTextBounds(text, 0, text.length(), bounds);
	    float    measurement = paint.measureText(text);
	    int      quantized_width = bounds.left+bounds.width();
	    int      quantized_height = bounds.bottom+bounds.height();
	    Log.i("LCG", String.format("measureText %f, getTextBounds %d (%s)", measurement, quantized_width, quantized_height, bounds.toShortString()));
	    // Shifts the bounds so their top is 0; bounds.bottom then equals the text height used for
	    // the baseline.
	    bounds.offset(0, -bounds.top);
	    Bitmap  b = Bitmap.createBitmap(quantized_width+40, quantized_height+40, Bitmap.Config.ARGB_8888);
	    // Starts fully transparent before the background colour is painted over it.
	    b.eraseColor(0);
	    Canvas c = new Canvas(b);
	    paint.setStyle(Paint.Style.FILL);
	    c.drawColor(bgcolor);
	    paint.setColor(Color.TRANSPARENT);
	    c.drawRect(bounds, paint);
	    paint.setColor(color);
	    c.drawText(text, 20.0f, bounds.bottom+20, paint);
	    return b;
	}

	/**
	 * Removes focus from every sticker; touch handling then gives it back to at most one.
	 */
	private void resetStickersFocus() {
		for (StickerView stickerView : mStickers) {
			stickerView.setFocusable(false);
		}
	}
	
	/**
	 * Returns null if the asset cannot be opened or decoded, and callers pass that result on to
	 * the view as is.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		InputStream is;
		try {
			is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
	
	/**
	 * All live stickers, in the order they were added.
	 */
	List<StickerView> mStickers = new ArrayList<StickerView>();

	/**
	 * On each finger down, every sticker loses focus and the one whose content rect holds the
	 * point gets it back. Where stickers overlap, the last-added one wins because each hit clears
	 * the others first. The event is then dispatched as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			resetStickersFocus();
			final int x = (int) ev.getX();
			// 0 dp converts to 0 px, so y is the raw touch Y.
			final int off = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
			final int y = (int) ev.getY() - off;

			Log.e(TAG, "statusbar "+mStatusBarHeight + "   lay   "+off);
			for (StickerView stickerView : mStickers) {
				Rect contentRect = stickerView.getContentRect();
				if (contentRect.contains(x, y)) {
					resetStickersFocus();
					stickerView.setFocusable(true);
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Reads the platform's status_bar_height dimen; the result is 0 when the resource is missing.
	 */
	private int getStatusBarHeight() { 
	      int result = 0;
	      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = getResources().getDimensionPixelSize(resourceId);
	      } 
	      return result;
	}
	
	/**
	 * Copies the drawing cache into a new bitmap so the result stays valid after the cache is
	 * turned off.
	 */
	public Bitmap CaptureImage(FrameLayout layoutToCapture) {
	    layoutToCapture.setDrawingCacheEnabled(true);
	    layoutToCapture.buildDrawingCache();
	    Bitmap bmp = Bitmap.createBitmap(layoutToCapture.getDrawingCache(true));
	    layoutToCapture.setDrawingCacheEnabled(false);

	    return bmp;
	}
	
	/**
	 * Decodes the photo to fit a displaywidth square, then applies the EXIF rotation. It returns
	 * null on any failure, such as an unreadable path or a file that is not a picture. The
	 * imgWidth and imgHeight arguments do not affect the decode.
	 */
	public Bitmap DecodeWithExifRotation(String imagePath,int imgWidth,int imgHeight) {
		Bitmap bitmap;
		int orientation;
        int degrees;
        Matrix matrix;
        try {
                // The orientation is read before decoding; a path that cannot be read throws here
                // and ends in the catch.
                ExifInterface exif = new ExifInterface(imagePath);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = exifToDegrees(orientation);
                matrix = new Matrix();
                // ORIENTATION_NORMAL is 1, so this branch runs even then, but degrees is 0 and a
                // 0° rotation leaves the matrix unchanged.
                if (orientation != 0f) {
                    matrix.preRotate(degrees);
                }
                bitmap=GlideBitmapFactory.decodeFile(imagePath, displaywidth, displaywidth);
        } catch (Exception e) {
            return null;
        }
        // Applies the rotation with filtering; at 90 or 270 degrees the width and height swap.
        return bitmap == null ? null : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
	/**
	 * Confirming counts as a click, opens the dashboard and finishes this screen; cancel only
	 * closes the dialog.
	 */
	public void showExitDialog(final Context ctx) {
		AlertDialog.Builder alert = new AlertDialog.Builder(FullEditorActivity.this).setTitle(R.string.quit_dialog_title).setMessage(R.string.quit_dialog_msg).setPositiveButton(R.string.quit_dialog_yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Utility.total_click++;
                loadAds();
				Intent dashboard = new Intent(ctx, DashBoardActivity.class);
                ctx.startActivity(dashboard);
				finish();
			}
		}).setNegativeButton(R.string.quit_dialog_cancel, null);
		alert.show();
	}
	/**
	 * The back key goes through the same confirmation.
	 */
	@Override
	public void onBackPressed() {
		showExitDialog(ctx);
	}
	
	/**
	 * Empty drawing callbacks that the listener interfaces require.
	 */
	@Override
	public void onUndoCountChanged(int count) {
	}
	
	/**
	 * The thickness and alpha bars only need onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public void onRedoCountChanged(int count) {

	}
	
	@Override
	public void onPathStart() {
	}
	
	@Override
	public void onNewPathDrawn() {
	}
	
	/**
	 * Rebuilds the background strip on every resume, so folders recorded while the user was in the
	 * store screen appear; the list is cleared first.
	 */
	@Override
	public void onResume() {
		super.onResume();
		prepareLocalBGData();
	}
	
	/**
	 * Called from onAdLoaded; it shows the ad only once it has loaded.
	 */
	public void displayInterstitial() {
	    if (mInterstitialAd.isLoaded()) {
	        mInterstitialAd.show();
	    }
	}
	
	/**
	 * Requests an ad on the 15th counted click and resets the counter. Clicks 1 to 14 do nothing,
	 * the 15th loads an ad, and the 16th starts a new count at 1.
	 */
	protected void loadAds() {
		if (Utility.total_click == 15) {
			Utility.total_click = 0;
			AdRequest adRequest = new AdRequest.Builder().build();
	        mInterstitialAd.loadAd(adRequest);
		}
	}
	
	/**
	 * Crops bmpchoose to a displaywidth square on the UI thread, blurs it on a worker thread with
	 * radius prgr, and shows the result on img_background.
	 */
	public class AsyncTaskForBlur extends AsyncTask<String, Void, String> {

		Bitmap blur;

		@Override
		protected void onPreExecute() {
	        blur=null;
			scaledBitmap = ScalingUtilities.createScaledBitmap(bmpchoose,
					displaywidth, displaywidth, ScalingUtilities.ScalingLogic.CROP);
		}

		@Override
		protected String doInBackground(String... pads) {
			// prgr is read when this step runs, not when the task was started.
			blur = FastBlur.doBlur(scaledBitmap, prgr, true);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			img_background.setImageBitmap(blur);
		}
	}
	
	/**
	 * Maps the three pure rotation tags to degrees; every other value, flips included, gives 0.
	 */
	private static int exifToDegrees(int exifOrientation) {
    	int rotation = 0;
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotation = 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotation = 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotation = 270;
        }
        return rotation;
    }
	
	/**
	 * Does no work in its background step. Its post step caches the capture under "bmp_editor",
	 * shows the main bars again, and replaces this screen with the after-save screen.
	 */
	public class AsyncTaskForAftersave extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			// The capture draws the view, so it runs here on the UI thread.
			bitmap_capture=CaptureImage(lay_frame_fullscreen);
		}
		@Override
		protected String doInBackground(String... pads) {
			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			MemCacheManager.addBitmapToMemoryCache("bmp_editor", bitmap_capture);
			lay_main_tool_bar.setVisibility(View.VISIBLE);
			lay_btn_done.setVisibility(View.VISIBLE);
			lay_caption.setVisibility(View.VISIBLE);
			Intent aftersave = new Intent(ctx, AfterSaveActivity.class);
			aftersave.putExtra("fromwhere", "FullEditor");
			startActivity(aftersave);
			FullEditorActivity.this.finish();
		}
	}
}
