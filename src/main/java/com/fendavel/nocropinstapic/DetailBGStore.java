/*
 * Shows one background pack and lets the user download its images after watching a rewarded video.
 * onCreate reads the pack id and thumbnail URL from the intent, loads the stored lists of
 * downloaded packs, starts loading an ad and requests the pack's image list as a JSON array; that
 * response fills both the grid and background_img_path. Tapping download shows the ad if one is
 * loaded, and the reward callback calls DownloadTask, which queues every URL with a four-thread
 * download manager into a per-pack external files folder. One shared status listener counts
 * finished requests and, once all have ended without failure, appends the pack to the stored lists
 * and shows the done button.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.fendavel.adapter.BGImages;
import com.fendavel.adapter.CustomGirdAdapter;
import com.fendavel.app.AppController;
import com.fendavel.utility.TinyDB;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.RetryPolicy;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailBGStore extends Activity implements RewardedVideoAdListener {

    Context ctx;
    private static final String APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    LinearLayout lay_download, lay_progressbar, lay_bgdownlod_back, lay_download_complete;
    ProgressBar prgbr_download;
    TextView txt_progress;
    TinyDB tinydb;
    String position;
    String mPackId, path;
    File filesDir;

    ArrayList<Long> arDownloadedBytes;
    private RewardedVideoAd mRewardedVideoAd;
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private ThinDownloadManager downloadManager;
    RetryPolicy retryPolicy;

    /**
     * A single listener instance serves every queued request, so downloadsFinished and
     * downloadFailed are shared across the whole pack.
     */
    MyDownloadDownloadStatusListenerV1 myDownloadStatusListener = new MyDownloadDownloadStatusListenerV1();
    public String APP_PATH_SD_CARD = "/Backgrounds/";

    /**
     * Holds the ids returned by the download manager; onProgress compares request ids against this
     * list's size.
     */
    ArrayList<Integer> arlDownloadId = new ArrayList<>();
    // The requests of the current download that have finished, and whether any of them failed.
    int downloadsFinished;
    boolean downloadFailed;
    long FulltotalBytes = 0;

    /**
     * These two lists mirror the TinyDB keys "BGDownloaded" and "BGDownloadedPath" and are written
     * back whole after a pack completes.
     */
    ArrayList<String> arlDownloadedPackId = new ArrayList<>();
    ArrayList<String> ardownloadpath = new ArrayList<>();

    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    private String TAG = DetailBGStore.class.getSimpleName();
    private String tag_json_arry = "jarray_req";
    private String tag_string_req = "string_req";
    private String URL_JSON_BACKGROUNDS = "http://bgstore.example/instapic_nocrop/web_service/photo.php?backgroundid=";
    private String URL_JSON_IMAGE = "http://bgstore.example/instapic_nocrop/images/photo/";
    private List<BGImages> imageList = new ArrayList<BGImages>();
    private CustomGirdAdapter adapter;
    /**
     * Full image URLs in server order; the index of each URL becomes the file number in
     * DownloadTask.
     */
    ArrayList<String> background_img_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_detailbgdownload);

        ctx = this;

        // A missing extra leaves the field null, so the request URL ends in "null" and the folder
        // becomes "packnull".
        mPackId = getIntent().getStringExtra("id");
        path = getIntent().getStringExtra("path");
        position = getIntent().getStringExtra("position");

        // With id "7" this gives "/Backgrounds//pack7/", which getExternalFilesDir later uses as
        // the folder type.
        APP_PATH_SD_CARD = APP_PATH_SD_CARD + "/pack" + mPackId + "/";

        Log.e("value", mPackId + "     :" + path + "     po    " + position);

        arlDownloadedPackId.clear();
        ardownloadpath.clear();

        tinydb = new TinyDB(ctx);

        // The stored lists replace the empty ones, so a completed pack is appended after entries
        // saved earlier.
        arlDownloadedPackId = tinydb.getListString("BGDownloaded");
        ardownloadpath = tinydb.getListString("BGDownloadedPath");

        MobileAds.initialize(this, APP_ID);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Loading starts here so an ad can be ready by the time download is tapped;
        // showRewardedVideo does nothing while none is loaded.
        loadRewardedVideoAd();

        NetworkImageView thumbNail = (NetworkImageView) findViewById(R.id.thumbnail);
        GridView gridView = (GridView) findViewById(R.id.grid_showcase);
        lay_download = (LinearLayout) findViewById(R.id.lay_download);
        lay_progressbar = (LinearLayout) findViewById(R.id.lay_progressbar);
        prgbr_download = (ProgressBar) findViewById(R.id.prgbr_download);
        txt_progress = (TextView) findViewById(R.id.txt_progress);
        lay_bgdownlod_back = (LinearLayout) findViewById(R.id.lay_bgdownlod_back);
        lay_download_complete = (LinearLayout) findViewById(R.id.lay_download_complete);

        adapter = new CustomGirdAdapter(this, imageList);
        gridView.setAdapter(adapter);
        thumbNail.setImageUrl(path, imageLoader);

        background_img_path = new ArrayList<String>();
        // The response arrives asynchronously. Until it does, background_img_path stays empty, and
        // a download started then queues nothing and says the pack is not available.
        makeJsonArryReq();
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        retryPolicy = new DefaultRetryPolicy();
        // Must run after the path is built at the top of onCreate, since the folder name depends
        // on the pack id.
        filesDir = getExternalFilesDir(APP_PATH_SD_CARD);

        // While no ad is loaded the tap has no effect and no message is shown.
        lay_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the download starts once the rewarded video has been watched
                showRewardedVideo();
            }
        });

        lay_download_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lay_bgdownlod_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Queues one request per image URL; reached only from onRewarded, so every run follows a
     * watched video.
     */
    public void DownloadTask() {

        // Without images (the list failed or named none) the download button stays.
        if (background_img_path.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Resetting the counters lets a repeated download count from zero instead of adding to the
        // last run's totals.
        downloadsFinished = 0;
        downloadFailed = false;
        lay_progressbar.setVisibility(View.VISIBLE);
        lay_download_complete.setVisibility(View.GONE);
        lay_download.setVisibility(View.GONE);

        txt_progress.setText("1%");

        for (int i = 0; i < background_img_path.size(); i++) {

            // Names get a leading zero below ten: i = 3 gives "03", i = 9 gives "09", i = 10 gives
            // "10" and i = 100 gives "100".
            String fileName = "0" + i;

            if (i > 9) {
                fileName = i + "";
            }

            Uri downloadUri = Uri.parse(background_img_path.get(i));
            // With i = 3 the image is saved as filesDir + "/03.png", whatever the source file's
            // format.
            Uri destinationUri = Uri.parse(filesDir + "/" + fileName + ".png");

            Log.e("destinationUri", "    :      " + destinationUri);

            DownloadRequest downloadRequest;

            // The last image is queued at LOW priority and all others at HIGH, so the manager
            // favours the earlier images.
            if (i == background_img_path.size() - 1) {
                downloadRequest = new DownloadRequest(downloadUri)
                        .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.LOW)
                        .setRetryPolicy(retryPolicy)
                        .setDownloadContext("MyDownload")    //Optional
                        .setStatusListener(myDownloadStatusListener);
            }
            else {
                downloadRequest = new DownloadRequest(downloadUri)
                        .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                        .setRetryPolicy(retryPolicy)
                        .setDownloadContext("MyDownload")    //Optional
                        .setStatusListener(myDownloadStatusListener);
            }
            // add(i, ...) inserts each returned id at the loop index.
            arlDownloadId.add(i, downloadManager.add(downloadRequest));
        }

        Log.e("downlodmanager", "    :" + filesDir + "    size: " + background_img_path.size());
        // The folder path is stored as soon as requests are queued, before any image has finished.
        tinydb.putString("BGDownloadedLocalPath", filesDir.toString());
    }

    /**
     * Method to make json array request where response starts with [
     */
    private void makeJsonArryReq() {

        JsonArrayRequest req = new JsonArrayRequest(URL_JSON_BACKGROUNDS + mPackId,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());

                        try {
                            // Starting at index 2 skips the first two array elements; with five
                            // elements, indices 2 to 4 become paths 0 to 2.
                            for (int i = 2; i < response.length(); i++) {

                                JSONObject obj = response.getJSONObject(i);
                                String photo = obj.getString("photo");

                                BGImages image = new BGImages();
                                image.setTitle(obj.getString("id"));
                                image.setThumbnailUrl(URL_JSON_IMAGE + photo);

                                // Because background_img_path starts empty, i - 2 always equals
                                // its current size, so this appends in order.
                                background_img_path.add(i - 2, URL_JSON_IMAGE + photo);
                                imageList.add(image);
                            }

                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        // The first image is the pack's thumbnail, shown above the grid.
                        if (!imageList.isEmpty()) {
                            // Only the grid list loses its first entry; background_img_path keeps
                            // it, so that image is downloaded too.
                            imageList.remove(0);
                        }

                        // notifying list adapter about data changes
                        // so that it renders the list view with updated data
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, leaving background_img_path empty for
                // DownloadTask.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, tag_json_arry);
    }

    /**
     * Receives status for every queued image. Only the request whose id equals the number of
     * stored ids drives the progress bar; the completion state waits for every queued image.
     */
    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {
        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {

            // Only once every queued request has finished, and none failed, is the pack recorded
            // as downloaded and the done button shown.
            if (++downloadsFinished == background_img_path.size() && !downloadFailed) {
                // Reached when the finished count equals the number of URLs, so it runs once per
                // successful pack.
                lay_progressbar.setVisibility(View.GONE);
                lay_download_complete.setVisibility(View.VISIBLE);
                lay_download.setVisibility(View.GONE);

                // Id and path are appended together, so entries added here share the same index in
                // both lists.
                arlDownloadedPackId.add(mPackId);
                ardownloadpath.add(path);

                tinydb.putListString("BGDownloadedPath", ardownloadpath);

                tinydb.putListString("BGDownloaded", arlDownloadedPackId);
            } else if (downloadsFinished == background_img_path.size()) {
                // An image failed: the download button comes back, so that the pack can be
                // downloaded again.
                lay_progressbar.setVisibility(View.GONE);
                lay_download.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            // A failed request counts as finished, and keeps the pack from being recorded.
            downloadFailed = true;
            // Routing a failure through onDownloadComplete keeps one place where the finished
            // count is compared to the total.
            onDownloadComplete(downloadRequest);
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            // The id is the one the manager returned from add in DownloadTask.
            int id = downloadRequest.getDownloadId();

            System.out.println("######## onProgress ###### " + id + " : " + totalBytes + " : " + downloadedBytes + " : " + progress);

            if (id == arlDownloadId.size()) {
                // Progress is the percentage of that single request, not of the whole pack; a
                // report of 40 shows 40% whatever the other images have done.
                prgbr_download.setProgress(progress);
                txt_progress.setText(progress + "%");
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("######## onDestroy ######## ");

        // Frees the manager created in onCreate once the activity is gone.
        downloadManager.release();
    }

    /**
     * progress times totalBytes is computed as a long before dividing, so large files do not
     * overflow an int.
     */
    private String getBytesDownloaded(int progress, long totalBytes) {
        long bytesCompleted = (progress * totalBytes) / 100;
        // Example: progress 40 of 2,500,000 bytes gives 1,000,000 and the text "1.0/2.5MB",
        // formatted in the default locale.
        if (totalBytes >= 1000000) {
            return (String.format("%.1f", bytesCompleted / 1000000f)
                    + "/"
                    + String.format("%.1f", totalBytes / 1000000f) + "MB");

        }
        // Example: progress 20 of 1,500 bytes gives 300 and "0.3/1.5Kb"; below 1,000 bytes the raw
        // counts are joined, as "50/100".
        if (totalBytes >= 1000) {

            return (String.format("%.1f", bytesCompleted / 1000f)
                    + "/"
                    + String.format("%.1f", totalBytes / 1000f) + "Kb");

        } else {
            return ("" + bytesCompleted + "/" + totalBytes);
        }
    }

    private void loadRewardedVideoAd() {
        // Skipping the load while an ad is already loaded keeps the ready ad for the next tap.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }

    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown ad cannot be shown again, so a new one is requested for the next download tap.
        loadRewardedVideoAd();
    }

    /**
     * The download starts only here, so closing the video before the reward is granted leaves the
     * pack undownloaded.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Reward the user.
        DownloadTask();

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    /**
     * Back simply closes the activity; queued downloads end with it when onDestroy releases the
     * manager.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
