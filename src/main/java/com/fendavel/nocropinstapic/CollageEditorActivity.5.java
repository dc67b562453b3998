package com.fendavel.nocropinstapic;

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
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.fendavel.customviews.TouchImageView;
import com.fendavel.nocropsquare.NocropSquareLayout;
import com.fendavel.stickerhelper.StickerView;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TypeFaces;
import com.fendavel.utility.Utility;
import com.glidebitmappool.GlideBitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CollageEditorActivity extends Activity {
	ArrayList<Uri> image_uris = new ArrayList<Uri>();
	ArrayList<TouchImageView> touch_views_list = new ArrayList<TouchImageView>();

	TouchImageView mDynamicView;

	int img_margin = 3;

	Bitmap bitmap_capture;

	public NocropSquareLayout lay_capture_square;
	Context ctx;

	/**
	 * Builds count views, one per entry of image_uris, so count must not exceed its size. All
	 * views share one LayoutParams with weight 1 and split the space equally. Id and tag are the
	 * index.
	 */
	public void GenrateViewsforGrid(int count) {
		touch_views_list.clear();

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		lp.setMargins(img_margin, img_margin, img_margin, img_margin);

		for (int i = 0; i < count; i++) {

			mDynamicView = new TouchImageView(ctx);
			mDynamicView.setId(i);
			mDynamicView.setLayoutParams(lp);

			mDynamicView.setOnClickListener(onTouchViewClick);

			mDynamicView.setCropToPadding(true);
			mDynamicView.setTag(i);

			mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris
					.get(i).toString(), displaywidth, displaywidth));

			touch_views_list.add(mDynamicView);
		}

	}

	/**
	 * weight sets this view's share of the parent LinearLayout, and position indexes image_uris.
	 */
	public TouchImageView GenrateTouchView(int position, float weight) {
		Log.e("touch", "glide");

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, weight);
		lp.setMargins(img_margin, img_margin, img_margin, img_margin);

		mDynamicView = new TouchImageView(ctx);
		mDynamicView.setId(position);
		mDynamicView.setLayoutParams(lp);

		mDynamicView.setOnClickListener(onTouchViewClick);

		mDynamicView.setCropToPadding(true);
		mDynamicView.setTag(position);

		mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris
				.get(position).toString(), displaywidth, displaywidth));
		return mDynamicView;
	}

	/** ********************************* STICKER FUNCTIONALITY ************************************ */

	// sticker
	public RelativeLayout lay_stickerviews;
	public int displaywidth;
	/**
	 * source 0 reads wmPath from assets. The sticker is added to the parent of lay_stickerviews
	 * and aligned top and bottom with R.id.image.
	 */
	private void addStickerItem(String wmPath, int source) {
		resetStickersFocus();
		StickerView stickerView = new StickerView(CollageEditorActivity.this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
		((ViewGroup) lay_stickerviews.getParent()).addView(stickerView, params);
		// source 0 loads the sticker from assets, otherwise from a file path
		stickerView.setWaterMark(source==0?getImageFromAssetsFile(wmPath):GlideBitmapFactory.decodeFile(wmPath));

		mStickers.add(stickerView);
		// Removing deleted stickers keeps them out of later hit tests and focus resets.
		stickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
			@Override
			public void onDelete(StickerView stickerView) {
				if (mStickers.contains(stickerView)) {
					mStickers.remove(stickerView);
				}
			}
		});

	}

	private void addTextStickerItem(String mText, String fontName, int textColor, int bgColor, int fontMode) {

		resetStickersFocus();
		StickerView stickerView = new StickerView(CollageEditorActivity.this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
		((ViewGroup) lay_stickerviews.getParent()).addView(stickerView, params);
		stickerView.setWaterMark((getTextBitmap(mText, fontName, textColor,bgColor, fontMode)));

		mStickers.add(stickerView);
		stickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
			@Override
			public void onDelete(StickerView stickerView) {
				if (mStickers.contains(stickerView)) {
					mStickers.remove(stickerView);
				}
			}
		});

	}


	/**
	 * Renders text at 70px into a bitmap padded 20px on each side. Example: bounds left 3, width
	 * 200, top -52, bottom 14 (height 66). The bitmap is 243 x 120, and the baseline is at 66 + 20
	 * = 86.
	 */
	public Bitmap getTextBitmap(String mText, String fontName, int textColor,int bgColor, int fontMode) {

		Paint paint = new Paint();
		Rect textRect = new Rect();
		paint.setTextSize(70);
		// fontMode 0 uses a bundled typeface, otherwise fontName is a font file path
		if (fontMode == 0) {
			paint.setTypeface(TypeFaces.getTypeFace(ctx, fontName));
		} else {
			paint.setTypeface(Typeface.createFromFile(fontName));
		}

		// getTextBounds is relative to the baseline, so top is negative for glyphs above it.
		paint.getTextBounds(mText, 0, mText.length(), textRect);

		float textWidth = paint.measureText(mText);

		int measuredTextWidth = textRect.left + textRect.width();
		int measuredTextHeight = textRect.bottom + textRect.height();
		Log.i("LCG",
				String.format("measureText %f, getTextBounds %d (%s)",
						textWidth, measuredTextWidth,
						measuredTextHeight, textRect.toShortString()));

		// move the rect so that its top is at 0
		textRect.offset(0, -textRect.top);

		Bitmap bitmap = Bitmap.createBitmap(measuredTextWidth + 40,
				measuredTextHeight + 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.TRANSPARENT);

		Canvas canvas = new Canvas(bitmap);
		paint.setStyle(Paint.Style.FILL);
		// bgColor fills the whole bitmap, padding included.
		canvas.drawColor(bgColor);

		paint.setColor(Color.TRANSPARENT);
		canvas.drawRect(textRect, paint);

		paint.setColor(textColor);
		canvas.drawText(mText, 20,
				textRect.bottom + 20, paint);

		return bitmap;
	}


	private void resetStickersFocus() {
		for (StickerView stickerView : mStickers) {
			stickerView.setFocusable(false);
		}
	}

	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;

	}

	List<StickerView> mStickers = new ArrayList<StickerView>();

	private static int convertDpToPixel(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// 160dpi is the 1:1 baseline, so 10dp at 480dpi gives 30px. Fractions are truncated.
		int px = (int) (dp * (metrics.densityDpi / 160f));
		return px;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			resetStickersFocus();
			int motionX =(int) event.getX();
			// offset the touch point by the 55dp layout above the editing area
			int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
			int motionY = (int) event.getY()-applyDimension;
			Log.e("NoCrop InstaPic", "statusbar "+mStatusBarHeight+"   lay   "+applyDimension);
			for (StickerView sticker : mStickers){
				if (sticker.getContentRect().contains(motionX,motionY))
				{
					resetStickersFocus();
					sticker.setFocusable(true);
				}

			}

		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Returns 0 when the platform has no status_bar_height dimen.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	int mStatusBarHeight;

	/**
	 * **************************** STICKER END ********************************************
	 */

	public void showExitDialog(final Context context) {

		new AlertDialog.Builder(CollageEditorActivity.this)
				.setTitle(R.string.quit_dialog_title)
				.setMessage(R.string.quit_dialog_msg)
				.setPositiveButton(R.string.quit_dialog_yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
                                Utility.total_click++;
                                loadAds();
								Intent dash= new Intent(context, DashBoardActivity.class);
								context.startActivity(dash);
								// finish() keeps this editor off the back stack once the dashboard
								// opens.
								finish();
							}
						})
				.setNegativeButton(R.string.quit_dialog_cancel, null).show();
	}

	/**
	 * The capture runs off the UI thread. The result is handed to AfterSaveActivity through the
	 * memory cache under "bmp_editor", not through the intent.
	 */
	public class AsyncTaskForAftersave extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... params) {
			bitmap_capture = CaptureImage(lay_capture_square);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			// onPostExecute runs on the UI thread, so starting the activity here is allowed.
			MemCacheManager.addBitmapToMemoryCache("bmp_editor", bitmap_capture);
			Intent in = new Intent(ctx, AfterSaveActivity.class);
			in.putExtra("fromwhere", "Collage");
			startActivity(in);

			finish();

		}
	}

	/**
	 * The drawing cache is copied before caching is disabled, because disabling it discards the
	 * cache bitmap.
	 */
	public Bitmap CaptureImage(NocropSquareLayout view) {

		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bmap = Bitmap.createBitmap(view.getDrawingCache(true));

		view.setDrawingCacheEnabled(false);
		return bmap;

	}

	/**
	 * Returns null if reading EXIF or decoding throws, so callers may set a null bitmap.
	 */
	public Bitmap DecodeWithExifRotation(String path, int width, int height) {

		Matrix mtx;
		Bitmap bmp;
		try {

			ExifInterface exif = new ExifInterface(path);
			int exifO = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			int rotate = exifToDegrees(exifO);

			mtx = new Matrix();
			if (exifO != 0)
				mtx.preRotate(rotate);
			bmp = GlideBitmapFactory.decodeFile(path, displaywidth,
					displaywidth);

		} catch (Exception e) {
			return null;

		}

		// The EXIF rotation is applied with filtering. For 90 and 270 degrees the result has width
		// and height swapped.
		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), mtx, true);
	}

	@Override
	public void onBackPressed() {
        Utility.total_click++;
        loadAds();
		showExitDialog(ctx);
	}

	@Override
	public void onResume() {
		super.onResume();

		prepareLocalBGData();

	}

	/**
	 * Only the three pure rotation tags map to degrees. Flipped, transposed and unknown values
	 * give 0.
	 */
	private static int exifToDegrees(int exifOrientation) {

		int degree = 0;

		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {

			degree = 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {

			degree = 180;

		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {

			degree = 270;

		}

		return degree;

	}

}
