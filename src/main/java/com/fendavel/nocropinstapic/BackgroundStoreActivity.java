/*
 * Lists downloadable backgrounds fetched as a JSON array from the store web service, leaving out
 * entries recorded in TinyDB. onCreate checks connectivity. If online, it sends a Volley request
 * whose response fills the parallel lists Title and ThumbnailUrl; if not, it shows a snackbar
 * whose CLOSE action finishes the activity. OnUpdateList runs after each response and on every
 * onResume, removing ids and URLs found under BGDownloaded and BGDownloadedPath before refreshing
 * the adapter. Tapping a row opens DetailBGStore with that row's id, image URL and position.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.fendavel.adapter.BGStoreListAdapter;
import com.fendavel.app.AppController;
import com.fendavel.utility.ConnectionDetector;
import com.fendavel.utility.TinyDB;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundStoreActivity extends Activity {

    /* TAG */
    private String TAG = BackgroundStoreActivity.class.getSimpleName();

    // background store json url
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    private String URL_JSON = "http://store.example/instapic_nocrop/web_service/background.php?categoryid=3";
    private String URL_JSON_IMAGE = "http://store.example/instapic_nocrop/images/background/";
    private ProgressDialog pDialog;
    // arraylist & list view
    private ListView listView;
    private BGStoreListAdapter mBGStoreListAdapter;
    /**
     * Title holds ids and ThumbnailUrl holds full image URLs, index-aligned; the adapter and the
     * click handler both rely on one position meaning the same item in each list.
     */
    ArrayList<String> Title = new ArrayList<String>();
    ArrayList<String> ThumbnailUrl = new ArrayList<String>();
    Context ctx;
    LinearLayout lay_store_back;

    /* No Internet variables */
    CoordinatorLayout coordinatorLayout;
    ConnectionDetector cd;
    ArrayList<String> arlDownloadedPackId = new ArrayList<String>();
    ArrayList<String> ardownloadpath = new ArrayList<String>();
    TinyDB tinydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_backgroundstore);
        Title.clear();
        ThumbnailUrl.clear();

        ctx = BackgroundStoreActivity.this;

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        cd = new ConnectionDetector(getApplicationContext());
        // The request sent from here completes later on the main thread, which is why the adapter
        // can still be created further down.
        checkConnection();

        arlDownloadedPackId.clear();
        tinydb = new TinyDB(ctx);
        arlDownloadedPackId = tinydb.getListString("BGDownloaded");
        ardownloadpath = tinydb.getListString("BGDownloadedPath");

        lay_store_back = (LinearLayout) findViewById(R.id.lay_store_back);
        listView = (ListView) findViewById(R.id.list);

        mBGStoreListAdapter = new BGStoreListAdapter(this, Title, ThumbnailUrl);
        listView.setAdapter(mBGStoreListAdapter);

        TextView tv = (TextView) findViewById(android.R.id.empty);
        // The empty view shows while the lists are empty, for example before the response arrives
        // or after an error.
        listView.setEmptyView(tv);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Intent i = new Intent(ctx, DetailBGStore.class);
                i.putExtra("id", Title.get(position));
                i.putExtra("path", ThumbnailUrl.get(position));
                // position is passed as a string, not an int extra.
                i.putExtra("position", "" + position);
                startActivity(i);
            }
        });

        for (int i = 0; i < arlDownloadedPackId.size(); i++) {
            Log.e("arlDownloadedPackId   :", "      ---" + arlDownloadedPackId.get(i));
        }

        mBGStoreListAdapter.notifyDataSetChanged();

        lay_store_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Creating json array request (For Json Array response)
     */
    private void makeJsonArryReq() {

        // Volley delivers both callbacks on the main thread, so the lists and adapter are only
        // touched from there.
        JsonArrayRequest req = new JsonArrayRequest(URL_JSON, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("Testhobhai", response.toString());

                // Parsing json; the first two entries are skipped
                try {
                    for (int i = 2; i < response.length(); i++) {

                        JSONObject obj = response.getJSONObject(i);
                        String photo = obj.getString("photo");
                        Title.add(obj.getString("id"));
                        // Each URL is the image base path followed by the entry's photo name.
                        ThumbnailUrl.add(URL_JSON_IMAGE + photo);
                    }
                } catch (JSONException e) {
                    Toast.makeText(getApplicationContext(), "Not available",
                            Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                OnUpdateList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // On a network or server error the lists stay as they were, so the empty view
                // remains.
                Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req, tag_json_arry);
    }

    /* It check the connectivity status */
    private void checkConnection() {
        boolean isConnected = cd.isConnectingToInternet();

        // Showing the status in Snackbar
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            // Proceed further
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            // Making json array request
            makeJsonArryReq();
        } else {
            message = "Sorry! Not connected to internet";
            color = Color.RED;

            Snackbar snackbar = Snackbar
                    .make(coordinatorLayout, message, Snackbar.LENGTH_LONG)
                    .setAction("CLOSE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(color);

            snackbar.show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        OnUpdateList();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void OnUpdateList() {
        arlDownloadedPackId.clear();
        ardownloadpath.clear();

        // Both lists are reloaded from TinyDB each time rather than reusing the copies read in
        // onCreate.
        tinydb = new TinyDB(ctx);
        arlDownloadedPackId = tinydb.getListString("BGDownloaded");
        ardownloadpath = tinydb.getListString("BGDownloadedPath");

        for (int i = 0; i < arlDownloadedPackId.size(); i++) {
            Log.e("remove   :", "      ---" + arlDownloadedPackId.get(i));
            // Passing a String selects ArrayList.remove(Object), which drops the first equal
            // element rather than an index; for example, Title [7, 8, 9] with BGDownloaded [8]
            // becomes [7, 9].
            Title.remove(arlDownloadedPackId.get(i));
        }

        for (int j = 0; j < ardownloadpath.size(); j++) {
            Log.e("remove   :", "      ---" + ardownloadpath.get(j));
            // Ids and URLs are removed independently, so the two lists stay aligned only if the
            // stored ids and paths name the same items.
            ThumbnailUrl.remove(ardownloadpath.get(j));
        }

        for (int i = 0; i < ThumbnailUrl.size(); i++) {
            Log.e("ThumbnailUrl   :", "      ---" + ThumbnailUrl.get(i));
        }

        mBGStoreListAdapter.notifyDataSetChanged();

    }

}
