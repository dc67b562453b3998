/*
 * Shows one sticker pack from the store and, after the user watches a rewarded video ad, downloads
 * all its images into a folder of its own under the app's external files directory. onCreate reads
 * the pack id and cover URL from the intent and fetches the pack's entries as a JSON array. That
 * fills imageList for the grid and background_img_path with the matching download URLs in the same
 * order. The download button only shows the ad; onRewarded calls DownloadTask, which queues one
 * request per URL, and the listener counts finished requests until all have reported. On success
 * the pack id and cover URL are appended to two persisted TinyDB lists.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class DetailStickerStoreActivity extends Activity implements RewardedVideoAdListener {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    private String TAG = DetailStickerStoreActivity.class.getSimpleName();
    private String tag_json_arry = "jarray_req";
    private String tag_string_req = "string_req";
    /**
     * The pack id is appended to this URL to ask for that pack's image list.
     */
    private String URL_JSON_BACKGROUNDS = "http://content.example/instapic_nocrop/web_service/photo.php?backgroundid=";
    /**
     * Each entry's photo name is appended here, giving both the grid thumbnail URL and the
     * download URL.
     */
    private String URL_JSON_IMAGE = "http://content.example/instapic_nocrop/images/photo/";
    /**
     * The grid adapter is built over this list in onCreate, and the JSON response adds to it
     * before notifying the adapter.
     */
    private List<BGImages> imageList = new ArrayList<BGImages>();
    private CustomGirdAdapter adapter;
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private ThinDownloadManager downloadManager;
    RetryPolicy retryPolicy;
    /**
     * Download URLs, index for index with imageList; its size is both the number of requests
     * DownloadTask queues and the count the listener waits for.
     */
    ArrayList<String> background_img_path;
    /**
     * Pack id and cover image URL from the launching intent; both are recorded only after a fully
     * successful download.
     */
    String mPackId, path;
    ProgressBar prgbr_download;
    TextView txt_progress;
    MyDownloadDownloadStatusListenerV1 myDownloadStatusListener = new MyDownloadDownloadStatusListenerV1();
    public String APP_PATH_SD_CARD = "/Stickers/";

    LinearLayout lay_progressbar, lay_download, lay_bgdownlod_back, lay_download_complete;
    TinyDB tinydb;
    ArrayList<Long> arDownloadedBytes;
    /**
     * Ids returned by the download manager, one per queued image.
     */
    ArrayList<Integer> arlDownloadId = new ArrayList<>();
    // The requests of the current download that have finished, and whether any of them failed.
    int downloadsFinished;
    boolean downloadFailed;
    long FulltotalBytes = 0;
    /**
     * Persisted lists of downloaded pack ids and their cover URLs, kept in step: a success appends
     * one entry to each and writes both back.
     */
    ArrayList<String> arlDownloadedPackId = new ArrayList<>();
    String position;
    Context ctx;
    ArrayList<String> ardownloadpath = new ArrayList<>();
    File filesDir;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_detailbgdownload);
        //context
        ctx = DetailStickerStoreActivity.this;

        //getintent
        Intent intent = getIntent();
        // The extras "id" and "path" are the pack id and its cover image URL; "position" is only
        // logged.
        mPackId = intent.getStringExtra("id");
        path = intent.getStringExtra("path");
        position = intent.getStringExtra("position");
        // With pack id 7 this gives "/Stickers//pack7/", so each pack's 00.png, 01.png and so on
        // land in a folder of their own.
        APP_PATH_SD_CARD = APP_PATH_SD_CARD + "/pack" + mPackId + "/";
        Log.e("value", mPackId + "     :" + path + "     po    " + position);

        arlDownloadedPackId.clear();
        ardownloadpath.clear();
        tinydb = new TinyDB(ctx);
        // Loads what earlier downloads saved, so a success here appends to the existing record
        // instead of replacing it.
        arlDownloadedPackId = tinydb.getListString("STKRDownloaded");
        ardownloadpath = tinydb.getListString("STKRDownloadedPath");

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, APP_ID);
        // The ad is requested as soon as the screen opens, because the download button does
        // nothing until an ad has loaded.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        //        Assign the Id's from xml file
        NetworkImageView mCoverImg = (NetworkImageView) findViewById(R.id.thumbnail);
        GridView mGriedView = (GridView) findViewById(R.id.grid_showcase);
        lay_download = (LinearLayout) findViewById(R.id.lay_download);
        lay_progressbar = (LinearLayout) findViewById(R.id.lay_progressbar);
        prgbr_download = (ProgressBar) findViewById(R.id.prgbr_download);
        txt_progress = (TextView) findViewById(R.id.txt_progress);
        lay_bgdownlod_back = (LinearLayout) findViewById(R.id.lay_bgdownlod_back);
        lay_download_complete = (LinearLayout) findViewById(R.id.lay_download_complete);

        // create ListView Adapter
        adapter = new CustomGirdAdapter(this, imageList);
        //set Grid View And Grid View Adapters
        mGriedView.setAdapter(adapter);

        //Set The Cover Image For Staker From Store
        mCoverImg.setImageUrl(path, imageLoader);

        //Blank arryalList
        background_img_path = new ArrayList<String>();

        //Call method for json request
        makeJsonArryReq();

        //DownloadManager
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        //Retry Policy
        retryPolicy = new DefaultRetryPolicy();

        //SetApp Path
        filesDir = getExternalFilesDir(APP_PATH_SD_CARD);

        // Tapping download only plays the ad; DownloadTask is called from onRewarded alone, so no
        // image is queued without the reward callback.
        lay_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedVideo();
            }
        });

        // The completion panel and the back view both simply close the screen.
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

    //    Downloading File From Server
    public void DownloadTask() {
        // With an empty image list (it failed or named no image) nothing is queued, and the
        // download button stays.
        if (background_img_path.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Counters restart on each run, so a retry after a failure is judged only on its own
        // requests.
        downloadsFinished = 0;
        downloadFailed = false;
        lay_progressbar.setVisibility(View.VISIBLE);
        lay_download_complete.setVisibility(View.GONE);
        // Hiding the button while requests run keeps a second set from being queued until the
        // listener shows it again after a failure.
        lay_download.setVisibility(View.GONE);
        txt_progress.setText("1%");
        for (int i = 0; i < background_img_path.size(); i++) {
            // Two-digit names by index: 3 becomes "03", 9 becomes "09" and 10 stays "10", so file
            // names follow the server order.
            String fileName = (i > 9) ? i + "" : "0" + i;
            Uri downloadUri = Uri.parse(background_img_path.get(i));
            Uri destinationUri = Uri.parse(filesDir + "/" + fileName + ".png");
            Log.e("destinationUri", "    :      " + destinationUri);

            DownloadRequest downloadRequest;
            // The last image is queued at LOW priority and every other one at HIGH; all share the
            // retry policy and the one status listener.
            if (i == background_img_path.size() - 1) {
                downloadRequest = new DownloadRequest(downloadUri)
                        .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.LOW)
                        .setRetryPolicy(retryPolicy)
                        .setDownloadContext("MyDownload")
                        .setStatusListener(myDownloadStatusListener);
            } else {
                downloadRequest = new DownloadRequest(downloadUri)
                        .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                        .setRetryPolicy(retryPolicy)
                        .setDownloadContext("MyDownload")
                        .setStatusListener(myDownloadStatusListener);
            }
            // Keeps the id the manager assigned to image i at index i. Progress compares against
            // the size of this list.
            arlDownloadId.add(i, downloadManager.add(downloadRequest));
        }
        Log.e("downlodmanager", "    :" + filesDir + "    size: " + background_img_path.size());
        // The folder path is stored when the requests are queued, before any of them has finished.
        tinydb.putString("STKRDownloadedLocalPath", filesDir.toString());
    }

    //    Method For json request
    private void makeJsonArryReq() {
        // Requests the pack's entries; the first two elements of the response are skipped when
        // parsing.
        JsonArrayRequest req = new JsonArrayRequest(URL_JSON_BACKGROUNDS + mPackId,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());
                        // Parsing json
                        try {
                            // Starting at 2 means an array of length 2 or less adds nothing,
                            // leaving both lists empty.
                            for (int i = 2; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);
                                String photo = obj.getString("photo");
                                BGImages image = new BGImages();
                                image.setTitle(obj.getString("id"));
                                image.setThumbnailUrl(URL_JSON_IMAGE + photo);
                                // Using index i - 2 keeps each download URL at the same position
                                // as its grid item in imageList.
                                background_img_path.add(i - 2, URL_JSON_IMAGE + photo);
                                imageList.add(image);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        // notifying list adapter about data changes
                        // so that it renders the list view with updated data
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the lists stay empty, so a later DownloadTask only shows "Not
                // available".
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, tag_json_arry);
    }

    //    Method OndDestroy to release downloadmanager
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("######## onDestroy ######## ");
        // Releases the download manager's threads when the screen is destroyed.
        downloadManager.release();
    }

    //    Method to get download file length
    private String getBytesDownloaded(int progress, long totalBytes) {
        // progress is a percentage, so bytesCompleted is that share of totalBytes: 25 percent of
        // 4,000,000 gives 1,000,000 and the text "1.0/4.0MB".
        long bytesCompleted = (progress * totalBytes) / 100;
        if (totalBytes >= 1000000) {
            // String.format uses the default locale, so the decimal separator follows the device
            // language.
            return ("" + String.format("%.1f", (float) bytesCompleted / 1000000) + "/" + String.format("%.1f", (float) totalBytes / 1000000)) + "MB";
        }
        // Totals from 1000 up to below a million use Kb: 50 percent of 2000 gives "1.0/2.0Kb";
        // smaller totals print raw bytes, as in "250/500".
        if (totalBytes >= 1000) {
            return ("" + String.format("%.1f", (float) bytesCompleted / 1000) + "/" + String.format("%.1f", (float) totalBytes / 1000)) + "Kb";

        } else {
            return ("" + bytesCompleted + "/" + totalBytes);
        }
    }

    //    Custom Listener for Download Manager
    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {
        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            // The panel switches and the pack is recorded only when every queued request has
            // finished and none failed.
            if (++downloadsFinished == background_img_path.size() && !downloadFailed) {
                // Swaps the progress panel for the completion panel before recording the pack.
                lay_progressbar.setVisibility(View.GONE);
                lay_download_complete.setVisibility(View.VISIBLE);
                lay_download.setVisibility(View.GONE);
                // The id and cover URL are appended together, so the two persisted lists stay
                // aligned by index.
                arlDownloadedPackId.add(mPackId);
                ardownloadpath.add(path);
                tinydb.putListString("STKRDownloadedPath", ardownloadpath);
                tinydb.putListString("STKRDownloaded", arlDownloadedPackId);
            } else if (downloadsFinished == background_img_path.size()) {
                // An image failed: the download button comes back for another try.
                lay_progressbar.setVisibility(View.GONE);
                lay_download.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            int id = downloadRequest.getDownloadId();
            // A failed request counts as finished, and keeps the pack from being recorded.
            downloadFailed = true;
            // Delegating keeps the count and the final panel switch in one place; downloadFailed
            // must be set first so that check sees it.
            onDownloadComplete(downloadRequest);
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

            int id = downloadRequest.getDownloadId();
            System.out.println("######## onProgress ###### " + id + " : " + totalBytes + " : " + downloadedBytes + " : " + progress);
            // Only the request whose id equals the number of ids queued drives the bar and
            // percentage.
            if (id == arlDownloadId.size()) {
                // The bar and the percentage text both take the library's 0 to 100 progress value.
                prgbr_download.setProgress(progress);
                txt_progress.setText(progress + "%");
            }
        }
    }

    private void loadRewardedVideoAd() {
        // Skips a new request while an ad is already loaded.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }

    private void showRewardedVideo() {
        // With no ad loaded yet the tap is ignored and no message is shown.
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
        // A shown ad is used up, so the next one is requested as this one closes.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // This is the only caller of DownloadTask, so the reward is what starts the download.
        DownloadTask();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly.
        finish();
    }
}
