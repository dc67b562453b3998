/*
 * Lists downloadable fonts from the store and, after the user watches a rewarded video ad,
 * downloads the chosen font as a .ttf named after its id. When a connection is reported, the list
 * is fetched as a JSON array into three parallel lists of ids, preview URLs and font URLs;
 * otherwise a snackbar offers to close the screen. A row tap saves the position and shows the ad,
 * and onRewarded calls DownloadFont for that row. A finished download appends the row's values to
 * persisted TinyDB lists, and OnUpdateList removes every persisted value from the displayed lists.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.fendavel.adapter.FontStoreListAdapter;
import com.fendavel.app.AppController;
import com.fendavel.utility.ConnectionDetector;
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
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FontStoreActivity extends Activity implements RewardedVideoAdListener{
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    private String TAG = BackgroundStoreActivity.class.getSimpleName();

    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    /**
     * Fixed category 5; the response's first two entries are skipped when parsing.
     */
    private String URL_JSON = "http://content.example/instapic_nocrop/web_service/font.php?categoryid=5";
    /**
     * Preview names are appended to this background images URL, and font file names to the font
     * URL below.
     */
    private String URL_JSON_IMAGE = "http://content.example/instapic_nocrop/images/background/";
    private String URL_JSON_FONT = "http://content.example/instapic_nocrop/font/";
    private FontStoreListAdapter mFontStoreListAdapter;

    private ListView listView;

    LinearLayout lay_store_back;
    /**
     * Row last tapped; the reward callback reads it to pick the font, so it is set before the ad
     * is shown.
     */
    int mPosition;
    /**
     * Parallel lists feeding the adapter: the JSON id, the font URL and the preview URL of each
     * row share one index.
     */
    ArrayList<String> Title = new ArrayList<>();
    ArrayList<String> FontFileUrl = new ArrayList<>();
    ArrayList<String> ThumbnailUrl = new ArrayList<>();

    //    Download Manager Needed Components
    RetryPolicy retryPolicy;
    /**
     * Id of the most recently queued request; DownloadFont queues a new one only when the manager
     * no longer knows this id, and the listener acts only on a completion with this id.
     */
    int downloadId;
    /** The row whose font that download fetches. */
    int downloadPosition;
    MyDownloadDownloadStatusListenerV1 myDownloadStatusListener = new MyDownloadDownloadStatusListenerV1();
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private ThinDownloadManager downloadManager;
    public String APP_PATH_SD_CARD = "/Fonts/";

    //    Get List Needed Component
    TinyDB tinydb;
    /**
     * Persisted values of downloaded fonts: ids, remote font URLs and preview URLs, appended
     * together on each completed download.
     */
    ArrayList<String> FontDownloadedId = new ArrayList<>();
    ArrayList<String> FontFilePath = new ArrayList<>();
    ArrayList<String> FontPreviewPath = new ArrayList<>();
    File filesDir;
    Context ctx;
    ConnectionDetector cd;
    CoordinatorLayout coordinatorLayout;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_fontstore);
        ctx = FontStoreActivity.this;
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, APP_ID);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        //        Assign the Id's from xml file
        coordinatorLayout = (CoordinatorLayout)findViewById(R.id.coordinatorLayout);
        lay_store_back = (LinearLayout) findViewById(R.id.lay_store_back);
        listView = (ListView) findViewById(R.id.list_font);

        //        List Clear
        Title.clear();
        FontFileUrl.clear();
        ThumbnailUrl.clear();

        //        Check Connection
        cd = new ConnectionDetector(getApplicationContext());
        // Runs before TinyDB and the download manager are set up; the JSON callback arrives later
        // on the main thread, after onCreate has set them.
        checkConnection();

        tinydb = new TinyDB(ctx);
        //        Array List CLear
        FontDownloadedId.clear();
        FontFilePath.clear();
        FontPreviewPath.clear();

        //        Get Downloaded File
        FontDownloadedId = tinydb.getListString("FontDownloadedId");
        FontFilePath = tinydb.getListString("FontDownloadedPath");
        FontPreviewPath = tinydb.getListString("FontPreviewPath");
        // DownloadFont both writes into this folder and uses it as the bound for the name check;
        // if it is null, isInsideFolder refuses every download.
        filesDir = getExternalFilesDir(APP_PATH_SD_CARD);

        //DownloadManager
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);

        //Retry Policy
        retryPolicy = new DefaultRetryPolicy();

        mFontStoreListAdapter = new FontStoreListAdapter(this, Title, ThumbnailUrl,FontFileUrl);
        listView.setAdapter(mFontStoreListAdapter);
        listView.setItemsCanFocus(false);
        TextView emptyText = (TextView) findViewById(android.R.id.empty);
        // The empty view shows until rows arrive, including when no connection meant no request
        // was made.
        listView.setEmptyView(emptyText);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // getting values from selected ListItem
                mPosition = position;
                // The row is remembered here and read again when the reward arrives.
                showRewardedVideo();
            }
        });

//        Back Button
        lay_store_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //    Method For json request
    private void makeJsonArryReq() {
        JsonArrayRequest req = new JsonArrayRequest(URL_JSON,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("Testhobhai" , response.toString());
                        // Parsing json
                        try {
                            // Starts at 2, skipping the first two elements; a shorter array adds
                            // no rows.
                            for (int i = 2; i < response.length(); i++) {
                                JSONObject obj = response.getJSONObject(i);
                                String PreviewUrl = obj.getString("photo");
                                String FontUrl = obj.getString("filename");
                                // The JSON id becomes the row title and, later, the font's file
                                // name.
                                Title.add(obj.getString("id"));
                                ThumbnailUrl.add(URL_JSON_IMAGE + PreviewUrl);
                                FontFileUrl.add(URL_JSON_FONT +FontUrl);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        // notifying list adapter about data changes
                        // so that it renders the list view with updated data
                        mFontStoreListAdapter.notifyDataSetChanged();
                        // Filtering runs after every load, so fonts already downloaded never
                        // appear as rows.
                        OnUpdateList();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, tag_json_arry);
    }

    //    Downloading File From Server
    public void DownloadFont(String url) {
        Uri downloadUri = Uri.parse(url);
        // Named after the row's id: id 12 gives "12.ttf" in filesDir.
        String fontFileName = Title.get(mPosition) + ".ttf";
        // The resolved path must lie inside filesDir, so an id holding separators or ".." that
        // would leave it is refused with only a log line.
        if (!isInsideFolder(filesDir, new File(filesDir, fontFileName))) {
            Log.e("fontpath", "invalid font name: " + fontFileName);
            return;
        }
        Uri destinationUri = Uri.parse(filesDir + "/" + fontFileName);
        Log.e("fontpath",""+destinationUri);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(retryPolicy)
                .setDownloadContext("MyDownload")
                .setStatusListener(myDownloadStatusListener);
        // Only one font downloads at a time: while the manager still knows the previous id, the
        // new request is dropped without notice.
        if (downloadManager.query(downloadId) == ThinDownloadManager.STATUS_NOT_FOUND) {
            downloadId = downloadManager.add(downloadRequest);
            // Records the row this request belongs to, so the completion handler does not depend
            // on taps made later.
            downloadPosition = mPosition;
        }
        // Stored whenever the name check passes, even when no request was queued.
        tinydb.putString("StoreFontPath", filesDir.toString());
    }

    private boolean isInsideFolder(File base, File file) {
        if (base == null) {
            return false;
        }
        try {
            // The trailing separator keeps a sibling folder with the same leading text, such as
            // "Fonts2" beside "Fonts", from passing.
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    /**
     * Reloads the persisted lists and removes each stored value from its matching display list;
     * List.remove(Object) drops only the first equal entry, and each of the three lists is
     * filtered separately by its own values.
     */
    public void OnUpdateList() {
        //        Array List CLear
        FontDownloadedId.clear();
        FontFilePath.clear();
        FontPreviewPath.clear();

        //        Get Downloaded File
        tinydb = new TinyDB(ctx);
        FontDownloadedId = tinydb.getListString("FontDownloadedId");
        FontFilePath = tinydb.getListString("FontDownloadedPath");
        FontPreviewPath = tinydb.getListString("FontPreviewPath");

        for (int i = 0; i < FontDownloadedId.size(); i++) {
            Log.e("remove   :", "      ---" + FontDownloadedId.get(i));
            Title.remove(FontDownloadedId.get(i));
        }
        for (int i = 0; i < FontFilePath.size(); i++) {
            Log.e("remove   :", "      ---" + FontFilePath.get(i));
            FontFileUrl.remove(FontFilePath.get(i));
        }
        for (int i = 0; i < FontPreviewPath.size(); i++) {
            Log.e("remove   :", "      ---" + FontPreviewPath.get(i));
            ThumbnailUrl.remove(FontPreviewPath.get(i));
        }

        mFontStoreListAdapter.notifyDataSetChanged();
    }

    //    Method Get Connections State
    private void checkConnection() {
        // showSnack both reports the state and, when connected, starts the list request; without a
        // connection nothing is requested.
        boolean isConnected = cd.isConnectingToInternet();
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        if (isConnected) {
            //            Method For json request boolean
            makeJsonArryReq();
        } else {
            // The long snackbar goes away on its own unless CLOSE is tapped, which finishes the
            // activity.
            Snackbar snackbar = Snackbar.make(coordinatorLayout, "Sorry! Not connected to internet", Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FontStoreActivity.this.finish();
                        }
                    });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
    }

    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {

        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            int id = downloadRequest.getDownloadId();
            // Completions of any other request id are ignored.
            if (id == downloadId) {
                // The row the download was queued for, whichever row has been tapped since.
                FontDownloadedId.add(Title.get(downloadPosition));
                // The remote font URL, not the local file, is stored as the path; the file itself
                // sits at StoreFontPath, then the id, then ".ttf".
                FontFilePath.add(FontFileUrl.get(downloadPosition));
                FontPreviewPath.add(ThumbnailUrl.get(downloadPosition));
                // All three lists are written back after appending, keeping their entries at
                // matching indexes.
                tinydb.putListString("FontDownloadedId", FontDownloadedId);
                tinydb.putListString("FontDownloadedPath", FontFilePath);
                tinydb.putListString("FontPreviewPath", FontPreviewPath);
                Toast.makeText(ctx, "Download Complete", Toast.LENGTH_LONG).show();
                // Removes the new font from the displayed rows, which shifts later rows up; the
                // next tap's mPosition refers to that new order.
                OnUpdateList();
            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            // A failure records and shows nothing, so the row stays listed.
            int id = downloadRequest.getDownloadId();

        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

            int id = downloadRequest.getDownloadId();
            System.out.println("######## onProgress ###### " + id + " : " + totalBytes
                    + " : " + downloadedBytes + " : " + progress);
        }
    }

    private void loadRewardedVideoAd() {
        // Skips a new request while an ad is already loaded.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }

    private void showRewardedVideo() {
        // With no ad loaded yet the row tap is ignored silently.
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
        // Uses the position saved at the tap: the URL is that row's font URL, and DownloadFont
        // takes the file name from Title at the same position.
        DownloadFont(FontFileUrl.get(mPosition));
    }
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
    }
}
