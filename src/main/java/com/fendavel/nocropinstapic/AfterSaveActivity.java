/*
 * Shows the finished edit after an editor closes and lets the user save it as a PNG or share it.
 * It picks colours and a header from the caller's "fromwhere" extra and takes the edited bitmap
 * from MemCacheManager under "bmp_editor". Saving runs in AsyncTaskForSave. Each share task first
 * starts a save if none has happened, then sends the file through FileProvider, either to a
 * chooser or to one app. The flags saved and click_active and the field image_file tie these paths
 * together. Taps bump a global counter that loads an interstitial ad, and each visit bumps a
 * stored count that can open a rate-us dialog.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TypeFaces;
import com.fendavel.utility.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AfterSaveActivity extends Activity implements
		View.OnClickListener {

	Context ctx;
	LinearLayout lay_af_back, lay_share_more, lay_save, lay_whatsapp,
			lay_instagram, lay_fb, lay_google, lay_twitter, lay_save_parent,
			lay_save_actionbar, lay_saving_state;
	ProgressBar prb_saving;
	TextView txt_saving_state,txt_title_save,text_msg;
	Button btn_check;
	ImageView img_text_header;
	Bitmap bmp_save;
	File image_file = null;
	public static final String APP_PATH_SD_CARD = "/NoCropInstaPic/";
	String apppackagename;
	/**
	 * Set true as soon as a save is queued, so repeated taps don't queue more; the save itself
	 * resets it to false if writing fails.
	 */
	boolean saved = false;
	/**
	 * True while a single-app share task is pending; it turns further share and save taps into
	 * no-ops until that task's onPostExecute clears it.
	 */
	boolean click_active = false;
	AsyncTaskForSave task_save;
	private AdView mAdView;
	/**
	 * Visits to this screen, read from and written back to the "rateus" preferences in onCreate.
	 */
	int count = 0;
	/* SharePreference */
	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "rateus";
	SharedPreferences.Editor editor;
	/**
	 * Visit count at which the rate dialog appears: 5 unless a value stored by the remind button
	 * overrides it.
	 */
	int total_count = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

		setContentView(R.layout.activity_aftersave);

		ctx = AfterSaveActivity.this;
		/* Ad View */
		mAdView = (AdView) findViewById(R.id.ads_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		/* Admob InterstitialAd */
		mInterstitialAd = new InterstitialAd(ctx);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));

		// Loading is started only by loadAds, so this listener shows a requested ad as soon as it
		// arrives.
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

		initviews();

		// get data via the key
		String fromwhere = getIntent().getExtras().getString("fromwhere")
				.toString();

		// Each known source sets its own colours and header but reads the same cached bitmap; any
		// other value leaves bmp_save null and keeps the layout's default look.
		if (fromwhere.equals("Collage")) {
			lay_save_actionbar
					.setBackgroundResource(R.color.clg_palettes_hard_dark);
			lay_save_parent
					.setBackgroundResource(R.color.clg_palettes_soft_light);
			img_text_header.setImageResource(R.drawable.text_collage);
			bmp_save = MemCacheManager.getBitmapFromMemCache("bmp_editor");
		} else if (fromwhere.equals("NoCrop")) {
			lay_save_actionbar.setBackgroundResource(R.color.btn_bg_normal);
			lay_save_parent.setBackgroundResource(R.color.btn_bg_selected);
			img_text_header.setImageResource(R.drawable.text_ac);
			bmp_save = MemCacheManager.getBitmapFromMemCache("bmp_editor");
		} else if (fromwhere.equals("InstaShape")) {
			lay_save_actionbar.setBackgroundResource(R.color.theme_color);
			lay_save_parent.setBackgroundResource(R.color.theme_color_light);
			img_text_header.setImageResource(R.drawable.title_text_shape);
			bmp_save = MemCacheManager.getBitmapFromMemCache("bmp_editor");
		} else if (fromwhere.equals("FullEditor")) {
			lay_save_actionbar.setBackgroundResource(R.color.btn_fe_bg_normal);
			lay_save_parent.setBackgroundResource(R.color.btn_fe_bg_selected);
			img_text_header.setImageResource(R.drawable.title_text_story);
			bmp_save = MemCacheManager.getBitmapFromMemCache("bmp_editor");
		} 

		// An AsyncTask can run only once, so every caller checks `saved` and then replaces this with
		// a new instance to run. A failed save clears `saved`, so the next tap tries again.
		task_save = new AsyncTaskForSave();
		
		/* SharePreference */
		sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
		editor = sharedpreferences.edit();
		
		count = sharedpreferences.getInt("count", 0);
		total_count = sharedpreferences.getInt("total_count", 5);
		
		// Worked example: with nothing stored, the fifth visit gives count 5, which equals
		// total_count 5, so the dialog opens. The test is equality, so once count passes
		// total_count the dialog stays away until total_count is raised past it.
		count++;
		
		editor.putInt("count", count);
		editor.commit();
		
		if (count==total_count) {
			showRateDialog();
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Both back paths count a click toward the interstitial threshold and then start
		// DashBoardActivity.
		Utility.total_click++;
		loadAds();

		Intent i = new Intent(ctx, DashBoardActivity.class);
		startActivity(i);
		finish();
	}

	private void initviews() {

		lay_save_parent = (LinearLayout) findViewById(R.id.lay_save_parent);
		lay_save_actionbar = (LinearLayout) findViewById(R.id.lay_save_actionbar);
		img_text_header = (ImageView) findViewById(R.id.img_text_header);

		lay_af_back = (LinearLayout) findViewById(R.id.lay_af_back);
		lay_share_more = (LinearLayout) findViewById(R.id.lay_share_more);
		lay_save = (LinearLayout) findViewById(R.id.lay_save);

		lay_whatsapp = (LinearLayout) findViewById(R.id.lay_whatsapp);
		lay_instagram = (LinearLayout) findViewById(R.id.lay_instagram);
		lay_fb = (LinearLayout) findViewById(R.id.lay_fb);
		lay_google = (LinearLayout) findViewById(R.id.lay_google);
		lay_twitter = (LinearLayout) findViewById(R.id.lay_twitter);

		txt_saving_state = (TextView) findViewById(R.id.txt_saving_state);
		prb_saving = (ProgressBar) findViewById(R.id.prb_saving);
		btn_check = (Button) findViewById(R.id.btn_check);
		lay_saving_state = (LinearLayout) findViewById(R.id.lay_saving_state);

		txt_title_save = (TextView) findViewById(R.id.txt_title_save);
		text_msg = (TextView) findViewById(R.id.text_msg);
		
		lay_af_back.setOnClickListener(this);
		lay_share_more.setOnClickListener(this);
		lay_save.setOnClickListener(this);

		lay_whatsapp.setOnClickListener(this);
		lay_instagram.setOnClickListener(this);
		lay_fb.setOnClickListener(this);
		lay_google.setOnClickListener(this);
		lay_twitter.setOnClickListener(this);
		
		txt_title_save.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
		text_msg.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
		txt_saving_state.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.lay_af_back:
			
			Utility.total_click++;
			loadAds();

			Intent i = new Intent(ctx, DashBoardActivity.class);
			startActivity(i);
			finish();

			break;

		case R.id.lay_share_more:
			
			Utility.total_click++;
			loadAds();
			
			// A new task is created on each tap, without the click_active guard that the
			// single-app shares use.
			new AsyncTaskForShareAll().execute();

			break;

		case R.id.lay_save:
			
			Utility.total_click++;
			loadAds();
			
			// The save runs at most once until a failure clears saved, and never while a
			// single-app share is pending.
			if (!click_active) {
				if (saved==false) {
					task_save = new AsyncTaskForSave();
					task_save.execute();
					saved = true;
				}
			}
			
			break;

		case R.id.lay_whatsapp:
			
			Utility.total_click++;
			loadAds();
			
			if (!click_active) {
				// The package name is kept in a field because AsyncTaskForShare reads it later, in
				// onPostExecute.
				apppackagename = "com.whatsapp";
				new AsyncTaskForShare().execute();
				click_active = true;
			}

			break;

		case R.id.lay_instagram:
			
			Utility.total_click++;
			loadAds();
			
			if (!click_active) {
				apppackagename = "com.instagram.android";
				new AsyncTaskForShare().execute();
				click_active = true;
			}

			break;

		case R.id.lay_fb:
			
			Utility.total_click++;
			loadAds();
			
			if (!click_active) {
				apppackagename = "com.facebook.katana";
				new AsyncTaskForShare().execute();
				click_active = true;
			}

			break;

		case R.id.lay_google:
			
			Utility.total_click++;
			loadAds();
			
			if (!click_active) {
				apppackagename = "com.google.android.apps.plus";
				new AsyncTaskForShare().execute();
				click_active = true;
			}

			break;

		case R.id.lay_twitter:
			
			Utility.total_click++;
			loadAds();
			
			if (!click_active) {
				apppackagename = "com.twitter.android";
				new AsyncTaskForShare().execute();
				click_active = true;
			}

			break;

		default:

			break;

		}

	}

	public boolean saveImageToExternalStorage(Bitmap finalBitmap) {

		// Names have one-second resolution, in the form IMG_yyyyMMdd_HHmmss.png, inside the
		// NoCropInstaPic folder at the root of external storage.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String currentDateandTime = sdf.format(new Date());

		String fname = "IMG_" + currentDateandTime + ".png";
		String filepath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + APP_PATH_SD_CARD;

		try {
			File file = new File(filepath);
			if (!file.exists()) {
				file.mkdirs();
			}

			// image_file is assigned before the write, so the share code uses whatever this call
			// last set.
			image_file = new File(filepath, fname);
			image_file.createNewFile();
			OutputStream out = new FileOutputStream(image_file);
			try {
				// PNG is lossless, so the quality argument of 100 doesn't change the output; the
				// finally block closes the stream even if compress or flush throws.
				finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			} finally {
				out.close();
			}

			// The scan broadcast lets the gallery list the new file; any exception up to here
			// lands in the catch and reports failure.
			galleryAddPic();
			saved = true;
			return true;
		} catch (Exception e) {
			Log.e("saveToExternalStorage()", e.getMessage());
			// Clearing saved lets the next save or share tap queue a fresh attempt.
			saved = false;
			return false;
		}
	}

	private void galleryAddPic() {
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(image_file);
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

	/**
	 * Runs the save off the main thread. onPostExecute shows the success text only when the save
	 * succeeded, else the no-storage text.
	 */
	public class AsyncTaskForSave extends AsyncTask<String, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			lay_saving_state.setVisibility(View.VISIBLE);
			btn_check.setVisibility(View.GONE);
			prb_saving.setVisibility(View.VISIBLE);
			txt_saving_state.setText(R.string.txt_msg_saving);

		}

		@Override
		protected Boolean doInBackground(String... params) {
			// Runs on a worker thread, so saveImageToExternalStorage sets saved and image_file off
			// the main thread.
			return saveImageToExternalStorage(bmp_save);
		}

		@Override
		protected void onPostExecute(Boolean result) {
			prb_saving.setVisibility(View.GONE);
			if (result) {
				btn_check.setVisibility(View.VISIBLE);
				txt_saving_state.setText(R.string.txt_msg_saved_success);
			} else {
				txt_saving_state.setText(R.string.no_media);
			}
		}
	}

	public class AsyncTaskForShareAll extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			// execute() on the default serial executor runs tasks one at a time. The save queued
			// here therefore finishes its background work before this task's doInBackground, and
			// image_file is set by the time onPostExecute builds the share.
			if (saved==false) {
				task_save = new AsyncTaskForSave();
				task_save.execute();
				saved = true;
			}

		}

		@Override
		protected String doInBackground(String... params) {
			// Does nothing; the task exists only so that onPostExecute runs after the queued save.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/*");
			// getUriForFile needs the authority of a FileProvider declared for this app and a file
			// inside one of its configured paths; otherwise it throws.
			Uri uri = FileProvider.getUriForFile(
                    ctx, "com.fendavel.nocropinstapic.provider", image_file);
			share.putExtra(Intent.EXTRA_STREAM, uri);
			share.putExtra(Intent.EXTRA_TEXT, ctx.getString(R.string.txt_msg_promotional_share));
			try {
				startActivity(Intent.createChooser(share, "Share photo"));
			} catch (Exception e) {

			}

		}
	}

	public class AsyncTaskForShare extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			// Same ordering as in AsyncTaskForShareAll: the queued save completes its background
			// work before onPostExecute shares image_file.
			if (saved==false) {
				task_save = new AsyncTaskForSave();
				task_save.execute();
				saved = true;
			}

		}

		@Override
		protected String doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {

			// A missing target package gets a toast instead, so no activity start is attempted for
			// it.
			if (isAppInstalled(apppackagename)) {
				shareToApp(apppackagename);
			} else {
				Toast.makeText(ctx,
						R.string.txt_msg_app_not_available,
						Toast.LENGTH_SHORT).show();
			}

			// Cleared on both branches so the share and save buttons respond again.
			click_active = false;

		}
	}

	/**
	 * Sends to whatever package is passed in. setPackage limits delivery to
	 * that app.
	 */
	public void shareToApp(String apppackagename) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");// image
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// put image to intent
		Uri uri = FileProvider.getUriForFile(
                ctx, "com.fendavel.nocropinstapic.provider", image_file);
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		// add text to intent (which appears with image)
		intent.putExtra(Intent.EXTRA_TEXT, ctx.getString(R.string.txt_msg_promotional_share));
		intent.setPackage(apppackagename);// share only to the chosen app
		startActivity(intent);
	}

	private boolean isAppInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			// getPackageInfo throws NameNotFoundException when the package is not installed, which
			// is the only way this method returns false.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	
	/* Admob Interstitial Ad */
	private InterstitialAd mInterstitialAd;

	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	protected void loadAds() {
		// Worked example: starting from 0, the seventh counted tap reaches 7, resets the counter
		// and requests an ad, which the listener shows once it is loaded. The counter is a static
		// field in Utility, so it outlives this screen.
		if (Utility.total_click>=7) {
			Utility.total_click = 0;
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}

	}

	/* Rate Dialog */

	/**
	 * Dialog for rate application
	 */
	public void showRateDialog() {
		final Dialog dialog = new Dialog(ctx);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so back and outside taps don't close it; only the three buttons do.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.review_dialog);

		LinearLayout lay_positive = (LinearLayout) dialog
				.findViewById(R.id.lay_positive);
		LinearLayout lay_negaive = (LinearLayout) dialog
				.findViewById(R.id.lay_negaive);
		LinearLayout lay_remind = (LinearLayout) dialog
				.findViewById(R.id.lay_remind);
		TextView txt_negative = (TextView) dialog
				.findViewById(R.id.txt_negative);
		TextView txt_remind = (TextView) dialog.findViewById(R.id.txt_remind);
		TextView txt_positive = (TextView) dialog
				.findViewById(R.id.txt_positive);
		TextView txt_dialog_msg = (TextView) dialog.findViewById(R.id.txt_dialog_msg);
		TextView txt_dialog_title = (TextView) dialog.findViewById(R.id.txt_dialog_title);
		
		txt_dialog_title.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
		txt_dialog_msg.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
		txt_positive.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
		txt_remind.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));
		txt_negative.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));

	
		lay_positive.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final String appPackageName = ctx.getPackageName();
				// Opens the store page for this app's own package. If no app handles market:
				// links, the exception is swallowed and the dialog still closes.
				Uri uri = Uri.parse("market://details?id=" + appPackageName);
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					ctx.startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
				}
				
				dialog.dismiss();
			}
		});
		
		lay_remind.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Worked example: at total_count 5, remind stores 15, so the dialog reappears on
				// the fifteenth counted visit.
				total_count = total_count + 10;
				editor.putInt("total_count", total_count);
				editor.commit();
				
				dialog.dismiss();
			}
		});
		
		lay_negaive.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Changes only this instance's fields and commits nothing, so the next onCreate
				// reads the stored values again.
				count = 0;
				
				total_count = 5;
				
				dialog.dismiss();
			}
		});
		
		dialog.show();
	}

	
}
