/*
 * Serves as the launcher screen of a photo app: each tile click bumps a shared click counter that
 * periodically requests an interstitial ad, and the editor tiles first check storage permissions.
 * A photo picked from the gallery, taken with the camera or shared into the app is decoded off the
 * main thread at screen size plus an 80-pixel thumbnail. Both bitmaps are stored in
 * MemCacheManager under fixed keys, then an editor is started and this screen finishes; the
 * click's wheretogo value picks the editor, and shared images always get the plain editor.
 * imageUri, source_id, wheretogo and the two bitmap fields carry state from the click through the
 * activity result and the worker task to the launch. A SharedPreferences counter of story-tile
 * clicks decides whether a blinking hint is still shown.
 */
package com.fendavel.nocropinstapic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendavel.bitmaphelper.BitmapLoader;
import com.fendavel.helper.Toaster;
import com.fendavel.helper.UriToUrl;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TypeFaces;
import com.fendavel.utility.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/*
 * Home screen that launches the editors
 */
@SuppressLint("NewApi")
public class DashBoardActivity extends Activity implements View.OnClickListener {

    LinearLayout lay_square_launch, lay_shape_launch, lay_collage_launch, lay_story_launch, lay_instagram, lay_fb, lay_settings;
    TextView txt_square_launch, txt_shape_launch, txt_collage_launch, txt_story_launch, txt_version;
    /**
     * Content URI of the image being edited: created before a camera capture or taken from the
     * gallery result, then read by the worker task and by StartNewActivity for the shape and full
     * editors.
     */
    public Uri imageUri;
    private String imageUrl;
    /**
     * 1 for a camera capture, 2 for a gallery pick, and left at 0 for a shared image; backToMain
     * deletes imageUri's media entry only when it is 1.
     */
    private int source_id;
    Context ctx;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;

    private AdView mAdView;
    public InterstitialAd mInterstitialAd;

    ImageView img_blink;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "newfeatures";
    SharedPreferences.Editor editor;
    /**
     * count is how many times the story tile was clicked, persisted as mcount; onCreate replaces
     * total_count's initial 6 with the stored mtotal_count, or 5 when none is stored.
     */
    int count = 0;
    int total_count = 6;
    /**
     * checkPermissions walks this array and requests only the entries not yet granted.
     */
    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,

    };
    /**
     * 80 by 80 thumbnail decoded alongside the full image and cached under bmp_thumb; both loading
     * tasks write it from their background thread.
     */
    Bitmap bmp_filter_thumb;
    Intent intent;
    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is set leaves
     * to the home screen.
     */
    boolean doubleBackToExitPressedOnce = false;

    @SuppressWarnings("ResultOfMethodCallIgnored")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Make the app full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.activity_home_screen);

        ctx = DashBoardActivity.this;

        // Called before any loading task can run, since both tasks write their bitmaps into this
        // cache.
        MemCacheManager.initializeCache();

        // initviews reads ctx to load the typefaces, so ctx must be assigned first.
        initviews();


        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // Example: with nothing stored, count is 0 and total_count 5, so the hint blinks; after
        // five story clicks count is 5 and the next onCreate hides it.
        count = sharedpreferences.getInt("mcount", 0);
        total_count = sharedpreferences.getInt("mtotal_count", 5);
        if (count >= total_count) {
            img_blink.setVisibility(View.GONE);
        } else {
            // Alpha runs from 1 to 0 in 500 ms and back again, without end, so the hint blinks
            // once per second.
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(500); //You can manage the blinking time with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            img_blink.startAnimation(anim);
        }


        // Prepare the Interstitial Ad Activity

        mInterstitialAd = new InterstitialAd(ctx);
        // Insert the Ad Unit ID

        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // A requested ad is shown as soon as it arrives; loadAds is the only place a load is
        // requested.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Log.e("", "Ad Load");
                displayInterstitial();
            }

            public void onAdFailedToLoad(int errorCode) {
                Log.e("", "Ad fail");
            }
        });

        // Kept in a field because AsyncTaskForGetShareBitmap reads the shared stream from it when
        // the task is constructed.
        intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only a single shared image starts any work here; any other launch just shows the tiles.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                // Shared text is not handled
            } else if (type.startsWith("image/")) {
                new AsyncTaskForGetShareBitmap().execute();

                }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                // Multiple shared images are not handled
            }
        }

    }


    /**
     * Decodes an image shared into the app and opens the plain editor; unlike the gallery path it
     * loads straight from the content URI rather than from a resolved path.
     */
    public class AsyncTaskForGetShareBitmap extends AsyncTask<String, Void, String> {

        /**
         * Read from the outer intent while the task is constructed. It shadows the activity's
         * imageUri, which stays unset on this path.
         */
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        BitmapLoader bitmapLoadernew;
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        public AsyncTaskForGetShareBitmap() {
            bitmapLoadernew = new BitmapLoader();
        }


        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {

            // Without a stream extra nothing is loaded and mGetBitmap keeps its earlier value,
            // normally null, so onPostExecute reports the error.
            if (imageUri != null) {
                try {
                    // Sized to the screen in pixels, as the gallery path loads its photo.
                    mGetBitmap = bitmapLoadernew.load(getApplicationContext(), new int[]{metrics.widthPixels,
                            metrics.heightPixels}, imageUri);
                    // Loaded after the full image, so if the full load throws this line is
                    // skipped.
                    bmp_filter_thumb = bitmapLoadernew.load(getApplicationContext(), new int[]{80, 80}, imageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // A null bitmap means the load failed. As for a gallery photo, the activity then
            // shows an error and closes.
            if (mGetBitmap != null) {
                // Uses the same cache keys as setImage, so the shared path and the gallery path
                // leave the editor the same data.
                MemCacheManager.addBitmapToMemoryCache("bmp_editor", mGetBitmap);
                MemCacheManager.addBitmapToMemoryCache("bmp_thumb", bmp_filter_thumb);


                // Case 1 opens EditorActivity whatever wheretogo holds.
                StartNewActivity(1);
            } else {
                Toaster.make(getApplicationContext(),
                        R.string.error_img_not_found);
                backToMain();
            }
        }

    }

    /*
     * Method for view Initialization
     */
    public void initviews() {

        img_blink = (ImageView) findViewById(R.id.img_blink);
        lay_square_launch = (LinearLayout) findViewById(R.id.lay_square_launch);
        lay_shape_launch = (LinearLayout) findViewById(R.id.lay_shape_launch);
        lay_collage_launch = (LinearLayout) findViewById(R.id.lay_collage_launch);
        lay_story_launch = (LinearLayout) findViewById(R.id.lay_story_launch);
        lay_instagram = (LinearLayout) findViewById(R.id.lay_instagram);
        lay_fb = (LinearLayout) findViewById(R.id.lay_fb);
        lay_settings = (LinearLayout) findViewById(R.id.lay_settings);


        txt_square_launch = (TextView) findViewById(R.id.txt_square_launch);
        txt_shape_launch = (TextView) findViewById(R.id.txt_shape_launch);
        txt_collage_launch = (TextView) findViewById(R.id.txt_collage_launch);
        txt_story_launch = (TextView) findViewById(R.id.txt_story_launch);
        txt_version = (TextView) findViewById(R.id.txt_version);

        // Each label gets the same typeface, loaded through TypeFaces with ctx.
        txt_square_launch.setTypeface(TypeFaces.getTypeFace(ctx,
                "Roboto-Regular.ttf"));
        txt_shape_launch.setTypeface(TypeFaces.getTypeFace(ctx,
                "Roboto-Regular.ttf"));
        txt_collage_launch.setTypeface(TypeFaces.getTypeFace(ctx,"Roboto-Regular.ttf"));
        txt_story_launch.setTypeface(TypeFaces.getTypeFace(ctx, "Roboto-Regular.ttf"));

        txt_version.setTypeface(TypeFaces.getTypeFace(ctx,
                "Roboto-Regular.ttf"));

        // All seven tiles route to onClick, which tells them apart by view id.
        lay_square_launch.setOnClickListener(this);
        lay_shape_launch.setOnClickListener(this);
        lay_collage_launch.setOnClickListener(this);
        lay_story_launch.setOnClickListener(this);
        lay_instagram.setOnClickListener(this);
        lay_fb.setOnClickListener(this);
        lay_settings.setOnClickListener(this);

    }

    /*
     * Handle Component Click Event
     */
    @Override
    public void onClick(View v) {
        // Every case counts the click and calls loadAds first, so an ad can be requested even when
        // a permission check then stops the action.
        switch (v.getId()) {
            case R.id.lay_square_launch:

                // Example: with total_click at 6 this makes 7, and loadAds requests an ad and
                // resets the counter to 0.
                Utility.total_click++;
                loadAds();

                // From API 23 permissions are granted at run time; if any is missing,
                // checkPermissions starts the request and returns false, so this click does
                // nothing and the user must tap again after granting.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
				/*
				 * Check permissions
				 */
                    if (checkPermissions()) {
                        // wheretogo picks the editor that StartNewActivity opens once the picked
                        // image is loaded: 1 plain, 2 shape, 3 full.
                        wheretogo = 1;
                        // displayGallery is reached through reflection, so renaming it makes these
                        // tiles do nothing without any error.
                        flyOut("displayGallery");
                    }
                } else {
                    wheretogo = 1;
                    flyOut("displayGallery");
                }
                break;
            case R.id.lay_shape_launch:

                Utility.total_click++;
                loadAds();
                if (android.os.Build.VERSION.SDK_INT >= 23) {
				/*
				 * Check permissions
				 */
                    if (checkPermissions()) {
                        wheretogo = 2;
                        flyOut("displayGallery");
                    }
                } else {

                    wheretogo = 2;
                    flyOut("displayGallery");
                }
                break;
            case R.id.lay_collage_launch:

                Utility.total_click++;
                loadAds();
                if (android.os.Build.VERSION.SDK_INT >= 23) {
				/*
				 * Check permissions
				 */
                    if (checkPermissions()) {
                        // The collage tile skips the gallery and lets ImagePickerActivity choose
                        // the images.
                        Intent i = new Intent(ctx.getApplicationContext(),
                                ImagePickerActivity.class);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(ctx.getApplicationContext(),
                            ImagePickerActivity.class);
                    startActivity(i);
                }

                break;
            case R.id.lay_story_launch:

                Utility.total_click++;
                loadAds();
                // The story count is saved before the permission check, so it rises even when the
                // gallery does not open.
                count++;
                editor.putInt("mcount", count);
                editor.commit();
                if (android.os.Build.VERSION.SDK_INT >= 23) {
				/*
				 * Check permissions
				 */
                    if (checkPermissions()) {
                        wheretogo = 3;
                        flyOut("displayGallery");
                    }
                } else {
                    wheretogo = 3;
                    flyOut("displayGallery");
                }

                break;
            case R.id.lay_instagram:

                Utility.total_click++;
                loadAds();
                // Opens the page in whichever app handles the web link.
                Intent instaintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/examplephotoapp/"));
                startActivity(instaintent);
                break;
            case R.id.lay_fb:

                Utility.total_click++;
                loadAds();
                Intent fbintent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePhotoApp/"));
                startActivity(fbintent);
                break;
            case R.id.lay_settings:

                Utility.total_click++;
                loadAds();
                Intent i = new Intent(ctx.getApplicationContext(),
                        SettingsActivity.class);
                startActivity(i);
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Request the storage permissions if they are missing
        checkPermissions();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Starts at the plain editor; each editor tile sets it before the gallery opens, and setImage
     * reads it after the image loads.
     */
    int wheretogo = 1;

    /*
     * Launch a method by its name
     */
    public void flyOut(final String methodName) {
        callMethod(methodName);
    }

    /**
     * Calls a method by its name
     *
     * @param methodName called
     */
    public void callMethod(String methodName) {
		/*
		 * Finish Activity
		 */
        if (methodName.equals("finish")) {
            finish();
        } else {
            try {
                Class<?> c = getClass();

                Method method;
                // getDeclaredMethod finds only a method declared on the runtime class itself with
                // no parameters; any failure in lookup or invoke is caught below and ignored.
                method = c.getDeclaredMethod(methodName);

                method.invoke(this);
            } catch (Exception ex) {
            }
        }
    }

    /*
     * Calling Gallery
     */
    public void displayGallery() {
        // The picker opens only when shared storage reports it is mounted; otherwise a toast says
        // there is no media.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && !Environment.getExternalStorageState().equals(
                Environment.MEDIA_CHECKING)) {
            Intent photoPickerIntent = new Intent();
            // Only JPEG images are offered, and the result returns to onActivityResult with
            // request code 1.
            photoPickerIntent.setType("image/jpeg");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(photoPickerIntent, 1);

        } else {
            Toaster.make(ctx.getApplicationContext(), R.string.no_media);
        }

    }

    /*
     * Calling Camera
     */
    public void displayCamera() {
        // The MediaStore row is created before capture so the camera writes into it; request code
        // 0 routes the result to the camera branch of onActivityResult.
        imageUri = getOutputMediaFile();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 0);
    }

    /**
     * Requests all missing permissions in one call and returns true only when none are missing.
     * The answer arrives later in onRequestPermissionsResult, so on a false return the caller's
     * action is dropped, not queued.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : PERMISSIONS) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 0 is the camera: success loads the captured image, and any other result
        // deletes the empty row made by getOutputMediaFile.
        if (requestCode == 0) {
            try {
                if (resultCode == RESULT_OK) {
                    displayPhotoActivity(1);
                } else {
                    UriToUrl.deleteUri(ctx.getApplicationContext(), imageUri);
                }
            } catch (Exception e) {
                Toaster.make(ctx.getApplicationContext(),
                        R.string.error_img_not_found);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {

            // Gallery branch: a cancelled pick never gets here and leaves the screen as it is;
            // data carries the chosen content URI.
            try {
                imageUri = data.getData();
                // Source 2 marks a gallery image, which backToMain must not delete.
                displayPhotoActivity(2);
            } catch (Exception e) {
                Toaster.make(ctx.getApplicationContext(),
                        R.string.error_img_not_found);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSIONS: {
                // The results are not acted on here
                break;
            }

        }

    }


    /*
     * Create a media store entry for a camera image
     */
    public Uri getOutputMediaFile() {

        // Stored as the row's description, not used as a folder.
        final String IMAGE_DIRECTORY_NAME = "Created By :" + getString(R.string.app_name);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, getString(R.string.app_name));
        values.put(MediaStore.Images.Media.DESCRIPTION, IMAGE_DIRECTORY_NAME);

        // The insert returns the new row's content URI, which the camera app is told to write the
        // photo into.
        Uri uri = ctx.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri;

    }

    // Calling photo preview
    public void displayPhotoActivity(int source_id) {
        // Set before loading so that backToMain, on a later failure, knows whether a camera entry
        // should be deleted.
        this.source_id = source_id;
        try {
            loadImage();
        } catch (Exception e) {
            Toaster.make(getApplicationContext(),
                    R.string.error_img_not_found);
            backToMain();
        }
    }

    private void loadImage() throws Exception {
        // A new task is made for each load, since an AsyncTask can be executed only once.
        BitmapWorkerTask task = new BitmapWorkerTask();
        task.execute();
    }


    /**
     * Full-size bitmap from the share task; the gallery and camera path passes its bitmap straight
     * to setImage instead.
     */
    Bitmap mGetBitmap;

    /**
     * Cache the loaded bitmap and open the chosen editor
     *
     * @param iBitmap image to set
     */
    private void setImage(Bitmap iBitmap) {
        try {
            if (iBitmap != null) {
                MemCacheManager.addBitmapToMemoryCache("bmp_editor", iBitmap);
                // The worker sets bmp_filter_thumb before it loads the full image, so a non-null
                // iBitmap means this thumbnail comes from the same run.
                MemCacheManager.addBitmapToMemoryCache("bmp_thumb", bmp_filter_thumb);

                // wheretogo still holds the tile that opened the gallery, since only clicks write
                // it.
                StartNewActivity(wheretogo);

            } else {
                Toaster.make(getApplicationContext(),
                        R.string.error_img_not_found);
                backToMain();
            }
        } catch (Exception ex) {
            Toaster.make(getApplicationContext(), R.string.error_img_not_found);
            backToMain();
        }
    }

    /**
     * Finish activity and release the camera image if one was created
     */
    private void backToMain() {
        recycleBitmap();
        // Only a camera capture (source 1) made its own media entry, so only then is imageUri
        // deleted; a gallery image is left in place.
        if (DashBoardActivity.this.source_id == 1) {
            UriToUrl.deleteUri(getApplicationContext(), imageUri);
        }

        finish();
    }

    /**
     * bitmap recycler
     */
    private void recycleBitmap() {
        try {
            bitmap().recycle();
        } catch (Exception ex) {
        }
    }

    /*
     * Load Selected image
     */
    @SuppressLint("StaticFieldLeak")
    private class BitmapWorkerTask extends AsyncTask<Void, Void, Bitmap> {
        BitmapLoader bitmapLoader;

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        public BitmapWorkerTask() {
            // Runs on the calling thread when the task is created, turning the content URI into
            // the path both loads use; imageUri must therefore be set before loadImage.
            imageUrl = UriToUrl.get(getApplicationContext(), imageUri);

            bitmapLoader = new BitmapLoader();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Void... arg0) {

            try {

                // Thumbnail first, then the full image sized to the screen's pixel width and
                // height; if either load throws, the task returns null.
                bmp_filter_thumb = bitmapLoader.load(getApplicationContext(), new int[]{80, 80}, imageUrl);
                return bitmapLoader.load(getApplicationContext(), new int[]{metrics.widthPixels,
                        metrics.heightPixels}, imageUrl);

            } catch (Exception e) {

                return null;
            }
        }

        @Override
        protected void onPostExecute(final Bitmap iBitmap) {
            // A null result shows the error and finishes this screen; setImage checks for null
            // again.
            if (iBitmap != null) {
                setImage(iBitmap);
            } else {
                Toaster.make(getApplicationContext(),
                        R.string.error_img_not_found);
                backToMain();
            }
        }
    }

    /**
     * @return always null, no bitmap is held here
     */
    private Bitmap bitmap() {
        return null;
    }

    /*
     * Method for Launching new Activity
     */
    public void StartNewActivity(int number) {
        Intent i;
        // Any number other than 1, 2 or 3 starts nothing and leaves this screen open.
        switch (number) {
            case 1:
                i = new Intent(ctx.getApplicationContext(), EditorActivity.class);
                startActivity(i);
                finish();
                break;
            case 2:
                i = new Intent(ctx.getApplicationContext(), ShapeEditorActivity.class);
                // The shape and full editors also get the resolved path of imageUri in the
                // imageUri extra; the plain editor gets no extra and has only the cached bitmaps.
                i.putExtra("imageUri", UriToUrl.get(getApplicationContext(), imageUri));
                startActivity(i);
                finish();
                break;
            case 3:
                i = new Intent(ctx.getApplicationContext(), FullEditorActivity.class);
                i.putExtra("imageUri", UriToUrl.get(getApplicationContext(), imageUri));
                startActivity(i);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Example: a press at 0 ms sets the flag and shows the toast; a second press before 2000
        // ms opens the home screen, and one after that shows the toast again. Leaving sends a home
        // intent instead of finishing, so this activity stays in its task.
        if (doubleBackToExitPressedOnce) {
            Intent a = new Intent(Intent.ACTION_MAIN);
            a.addCategory(Intent.CATEGORY_HOME);
            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(a);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.txt_exit_msg, Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread and bound to its looper, so the reset runs on
        // the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    //####################### ADS CODE ############################################


    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (mInterstitialAd.isLoaded()) {
            // Reached from onAdLoaded, so an ad is shown the moment it finishes loading.
            mInterstitialAd.show();
        }
    }


    public void loadAds() {
        // Each tile click adds one before calling here; on the seventh the counter resets and one
        // ad request is made, whose result goes to the listener set in onCreate.
        if (Utility.total_click >= 7) {
            Utility.total_click = 0;

            AdRequest adRequest = new AdRequest.Builder().build();

            mInterstitialAd.loadAd(adRequest);

        }
    }

    //####################### ENDS ADS CODE #######################################

}
