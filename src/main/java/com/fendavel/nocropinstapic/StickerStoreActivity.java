/*
 * Lists sticker packs offered by a remote JSON service so the user can open one in
 * DetailStickerStoreActivity. On create it checks connectivity. When online, it shows a progress
 * dialog and queues a Volley array request whose items fill the parallel Title and ThumbnailUrl
 * lists behind the list adapter. When offline, it shows a red Snackbar whose action closes the
 * screen. Packs already recorded as downloaded in TinyDB are dropped from both lists after each
 * response and on every resume.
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
import com.fendavel.adapter.StickerStoreListAdapter;
import com.fendavel.app.AppController;
import com.fendavel.utility.ConnectionDetector;
import com.fendavel.utility.TinyDB;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerStoreActivity extends Activity {
    private String TAG = BackgroundStoreActivity.class.getSimpleName();
    private String tag_json_obj = "jobj_req", tag_json_arry = "jarray_req";
    private ProgressDialog pDialog;
    private ListView listView;
    private StickerStoreListAdapter mStickerStoreListAdapter;
    ConnectionDetector cd;
    CoordinatorLayout coordinatorLayout;
    Context ctx;
    LinearLayout lay_store_back;
    TinyDB tinydb;
    private String URL_JSON ="http://stickerstore.example/instapic_nocrop/web_service/background.php?categoryid=4";
    private String URL_JSON_IMAGE ="http://stickerstore.example/instapic_nocrop/images/background/";
    /**
     * Title and ThumbnailUrl are parallel: index i in each describes the same pack, and the
     * adapter and the click listener read them together.
     */
    ArrayList<String> Title = new ArrayList<String>();
    ArrayList<String> ThumbnailUrl = new ArrayList<String>();
    /**
     * Holds the ids and image URLs of packs already downloaded, read from TinyDB. OnUpdateList
     * removes these values from the two lists above.
     */
    ArrayList<String> arlDownloadedPackId = new ArrayList<String>();
    ArrayList<String> ardownloadpath = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_stickerstore);
        ctx = this;
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        lay_store_back=(LinearLayout)findViewById(R.id.lay_store_back);
        listView = (ListView) findViewById(R.id.list);
        Title.clear();
        ThumbnailUrl.clear();
        arlDownloadedPackId.clear();
        ardownloadpath.clear();
        tinydb = new TinyDB(ctx);
        arlDownloadedPackId = tinydb.getListString("STKRDownloaded");
        ardownloadpath = tinydb.getListString("STKRDownloadedPath");
        cd = new ConnectionDetector(getApplicationContext());
        // Starts the network request before the adapter is created below. The adapter gets its
        // items only when the response arrives.
        checkConnection();
        mStickerStoreListAdapter = new StickerStoreListAdapter(StickerStoreActivity.this, Title, ThumbnailUrl);
        listView.setAdapter(mStickerStoreListAdapter);
        TextView emptyText = (TextView) findViewById(android.R.id.empty);
        listView.setEmptyView(emptyText);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the tapped pack's id, thumbnail URL and list position (as a string) to
                // the detail screen.
                Intent intent = new Intent(ctx, DetailStickerStoreActivity.class);
                intent.putExtra("id", Title.get(i));
                intent.putExtra("path", ThumbnailUrl.get(i));
                intent.putExtra("position", "" + i);
                startActivity(intent);
            }
        });
        mStickerStoreListAdapter.notifyDataSetChanged();
        lay_store_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    private void makeJsonArryReq() {
        showProgressDialog();
        JsonArrayRequest req = new JsonArrayRequest(URL_JSON,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("Testhobhai", response.toString());
                        hideProgressDialog();
                        try {
                            // Starts at index 2, so the first two entries of the response are
                            // skipped. Each later object supplies an id and a photo file name,
                            // which is appended to the image base URL.
                            for (int i = 2; i < response.length(); i++) {
                                JSONObject resobj = response.getJSONObject(i);
                                String image = resobj.getString("photo");
                                Title.add(resobj.getString("id"));
                                ThumbnailUrl.add(URL_JSON_IMAGE + image);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                        mStickerStoreListAdapter.notifyDataSetChanged();
                        // Applies the downloaded-pack filter to the fresh data, since the filter
                        // run by onResume came before the response.
                        OnUpdateList();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                hideProgressDialog();
            }
        });
        AppController.getInstance().addToRequestQueue(req, tag_json_arry);
    }

    /**
     * Removes by value, not by index: each stored id is removed from Title and each stored URL
     * from ThumbnailUrl, first match only. ArrayList.remove ignores values that are not present.
     */
    public void OnUpdateList() {
        arlDownloadedPackId.clear();
        ardownloadpath.clear();
        // A fresh TinyDB read picks up packs downloaded in the detail screen since this activity
        // started.
        tinydb = new TinyDB(ctx);
        arlDownloadedPackId = tinydb.getListString("STKRDownloaded");
        ardownloadpath = tinydb.getListString("STKRDownloadedPath");
        // Hide packs that are already downloaded
        for (int i = 0; i < arlDownloadedPackId.size(); i++) {
            Log.e("remove   :", "      ---" + arlDownloadedPackId.get(i));
            Title.remove(arlDownloadedPackId.get(i));
        }
        for (int i = 0; i < ardownloadpath.size(); i++) {
            Log.e("remove   :", "      ---" + ardownloadpath.get(i));
            ThumbnailUrl.remove(ardownloadpath.get(i));
        }
        for (int i = 0; i < ThumbnailUrl.size(); i++) {
            Log.e("ThumbnailUrl   :", "      ---" + ThumbnailUrl.get(i));
        }
        mStickerStoreListAdapter.notifyDataSetChanged();
    }

    /**
     * Needs pDialog to exist. It is created in showSnack only on the connected path, before
     * makeJsonArryReq calls this.
     */
    private void showProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideProgressDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Runs again on return from the detail screen, so a pack just downloaded drops out of the
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();
        OnUpdateList();
    }

    /**
     * The connectivity result alone decides the path: online loads the list, offline shows the
     * Snackbar.
     */
    private void checkConnection() {
        boolean isConnected = cd.isConnectingToInternet();
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        String message;
        if (isConnected) {
            // The dialog is built here, before the request, and can't be cancelled, so the screen
            // stays blocked until the response or error listener hides it.
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            makeJsonArryReq();
        } else {
            message = "Sorry! Not connected to internet";
            Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).setAction("CLOSE", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            snackbar.show();
        }
    }


}
