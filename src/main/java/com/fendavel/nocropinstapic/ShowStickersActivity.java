/*
 * Lets the user pick a sticker: a horizontal strip of pack thumbnails sits above a grid of that
 * pack's stickers, and tapping a grid cell returns the sticker's title and a source flag through
 * setResult, then closes. The strip lists seven bundled asset packs first, then one entry per
 * downloaded pack found on disk under the folder stored in TinyDB. mStickerThumbList holds those
 * entries, and mStickerThumbSelList holds a parallel 0/1 flag marking the highlighted one.
 * Choosing a thumbnail refills stickersList, which the grid adapter shares, from assets or from
 * files. Every tap also bumps a shared click counter that requests an interstitial ad after seven
 * clicks, and the ad shows as soon as it loads.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendavel.adapter.StickerThumbAdapter;
import com.fendavel.stickerhelper.StickerGridAdaper;
import com.fendavel.stickerhelper.Stickers;
import com.fendavel.utility.TinyDB;
import com.fendavel.utility.Utility;
import com.glidebitmappool.GlideBitmapFactory;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShowStickersActivity extends Activity implements View.OnClickListener {
    GridView StickerGridView;
    HListView list_sticker_thumb;
    Context ctx;
    ImageView img_title_text;
    LinearLayout lay_back_sticker;
    LinearLayout lay_download_sticker;
    LinearLayout lay_sticker_actionbar;
    private StickerGridAdaper mAdapter;
    /**
     * Shared by reference with mAdapter, so it is cleared and refilled in place rather than
     * replaced. The grid reads it again after notifyDataSetChanged.
     */
    private List<Stickers> stickersList = new ArrayList<Stickers>();
    StickerThumbAdapter mStickerThumbAdapter;
    TinyDB tinydb;
    /**
     * Indexes 0-6 hold asset paths of the bundled thumbnails. Later indexes hold the absolute path
     * of each downloaded pack's 00.png. The strip's click listener uses the index to decide where
     * the pack comes from.
     */
    List<String> mStickerThumbList = new ArrayList<>();
    /**
     * Holds one flag per strip entry: 1 for the selected pack, 0 otherwise. It must be as long as
     * mStickerThumbList before any set(i, 1).
     */
    List<Integer> mStickerThumbSelList = new ArrayList<>();
    private InterstitialAd mInterstitialAd;
    /**
     * 0 means the grid shows a bundled asset pack and 1 a downloaded pack. It goes back with the
     * chosen sticker as stickertype.
     */
    int Type = 0;//Local
    String StoreBGPath;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_showsticker);
        ctx = this;
        // Must run after setContentView, since it looks up views in that layout.
        initviews();
        // Created before prepareLocalStickerData below, which reads the stored download path
        // through it.
        tinydb = new TinyDB(ctx);
        mAdView = (AdView) findViewById(R.id.ads_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // Showing the ad from onAdLoaded means each load started by loadAds ends with the ad on
        // screen as soon as it is ready. A failed load is only logged.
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

        // The adapter gets both lists by reference, so later edits followed by
        // notifyDataSetChanged are what it displays.
        mStickerThumbAdapter = new StickerThumbAdapter(ctx, mStickerThumbList, mStickerThumbSelList);

        list_sticker_thumb.setAdapter(mStickerThumbAdapter);
        list_sticker_thumb.setOnItemClickListener(new HListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Utility.total_click = Utility.total_click + 1;
                loadAds();
                if (mStickerThumbAdapter.getSelectFilter() != i) {
                    mStickerThumbAdapter.setSelectFilter(i);
                }


                // Positions 0-6 are bundled packs whose asset folders are named by index, e.g.
                // tapping 3 loads stickers/sticker_local_3. Any later position is a downloaded
                // pack, looked up by its stored 00.png path.
                if (i < 7) {
                    Type = 0;
                    prepareStickersData("stickers/sticker_local_" + i);
                } else {
                    Type = 1;
                    prepareStoreStickersData(mStickerThumbList.get(i));
                }
                // Rebuilds the flags from scratch (clear, refill with a 0 per entry, then mark the
                // tapped one), so exactly one entry is highlighted.
                mStickerThumbSelList.clear();
                prepareBGThumbSelList(mStickerThumbList.size());
                mStickerThumbSelList.set(i, 1);

                mStickerThumbAdapter.notifyDataSetChanged();


            }
        });

        mAdapter = new StickerGridAdaper(ctx, stickersList);
        StickerGridView.setAdapter(mAdapter);
        StickerGridView.setSelector(R.drawable.sticker_selector);
        StickerGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                Utility.total_click = Utility.total_click + 1;
                loadAds();
                // The picked sticker's title and the current Type go back as result extras with
                // RESULT_OK, and then the activity closes.
                Stickers mStickers = stickersList.get(i);
                Intent intent = new Intent();
                intent.putExtra("stickername", mStickers.getTitle());
                intent.putExtra("stickertype", Type);
                setResult(RESULT_OK, intent);
                finish();
                mAdapter.notifyDataSetChanged();
            }
        });

        // Fills the strip (bundled, then downloaded) before loading pack 0, so the grid starts on
        // the first bundled pack with its thumbnail selected.
        prepareLocalStickerData();
        prepareStickersData("stickers/sticker_local_0");
    }

    /**
     * Loads a bundled pack from assets. The folder listing is used only for its count. Files are
     * then opened by the fixed scheme Path/sticker_local_N.png for N from 0 to count-1, so a
     * folder with 3 entries yields sticker_local_0 to sticker_local_2. Every bitmap is decoded as
     * the list is built.
     */
    private void prepareStickersData(String Path) {
        stickersList.clear();
        String[] files= null;
        try {
            files = getResources().getAssets().list(Path);
            Log.e("countfiles", "    :" + files.length);
        } catch (IOException e) {
            Log.e("Exception", "" + e);
        }

        for (int s = 0; s < files.length; s++) {
            Stickers stickers = new Stickers(Path + "/sticker_local_" + s + ".png", getImageFromAssetsFile(Path + "/sticker_local_" + s + ".png"));
            stickersList.add(stickers);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loads a downloaded pack from the folder of the given 00.png path: replacing /00.png with /
     * turns .../pack/00.png into .../pack/. Only the number of PNGs found below that folder is
     * used, and files are then opened by the two-digit names 00, 01, and so on.
     */
    private void prepareStoreStickersData(String STKRPath) {
        stickersList.clear();
        Log.e("STKRPath", "    :" + STKRPath);
        System.out.println(STKRPath.replace("/00.png", "/"));
        String subFiles = STKRPath.replace("/00.png", "/");
        Log.e("subFiles  :=", "    :" + subFiles);
        List<File> listFiles;
        try {
            listFiles = getListSubFiles(new File(subFiles));
            stickersList.clear();
            for (int i = 0; i < listFiles.size(); i++) {
                String name;
                // Pads to two digits: 5 becomes 05, 9 becomes 09, and 12 stays 12.
                if (i > 9) {
                    name = Integer.toString(i);
                } else {
                    name = "0" + Integer.toString(i);
                }
                Stickers mStickers = new Stickers(subFiles + name + ".png", GlideBitmapFactory.decodeFile(subFiles + name + ".png"));
                stickersList.add(mStickers);
                Log.e("loooogg ", "    :" + subFiles + name + ".png");
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks the directory tree depth-first and collects every file ending in .png, including files
     * in subfolders. The order follows listFiles and is not sorted.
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
     * Decodes an asset into a full bitmap. If opening fails, it prints the stack trace and returns
     * null, and that null goes into the Stickers entry.
     */
    private Bitmap getImageFromAssetsFile(String filepath) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        InputStream is;
        try {
            is = am.open(filepath);
            image = BitmapFactory.decodeStream(is);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Both action-bar buttons route to this activity's onClick, which tells them apart by view id.
     */
    public void initviews() {
        list_sticker_thumb = (HListView) findViewById(R.id.list_sticker_thumb);
        StickerGridView = (GridView) findViewById(R.id.grid_sticker);
        lay_download_sticker = (LinearLayout) findViewById(R.id.lay_download_sticker);
        lay_back_sticker = (LinearLayout) findViewById(R.id.lay_back_sticker);
        lay_download_sticker.setOnClickListener(this);
        lay_back_sticker.setOnClickListener(this);
        lay_sticker_actionbar = (LinearLayout) findViewById(R.id.lay_sticker_actionbar);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_download_sticker:
                Utility.total_click = Utility.total_click + 1;
                loadAds();
                // Opens the store without waiting for a result. Packs downloaded there show up
                // through the rebuild in onResume.
                Intent intent = new Intent(ctx, StickerStoreActivity.class);
                startActivity(intent);
                break;
            case R.id.lay_back_sticker:
                Utility.total_click = Utility.total_click + 1;
                loadAds();
                finish();
                break;
        }
    }

    /**
     * Rebuilds the strip from an empty list: seven bundled thumbnail asset paths, then the
     * downloaded packs. Repeated calls from onCreate and onResume therefore never duplicate
     * entries.
     */
    private void prepareLocalStickerData() {
        mStickerThumbList.clear();
        for (int i = 0; i < 7; i++) {
            String BGNAME = "stickers/sticker_thumb_" + i + ".png";
            mStickerThumbList.add(BGNAME);
        }
        CreateStoreStickerData();

    }

    private void CreateStoreStickerData() {
        StoreBGPath = tinydb.getString("STKRDownloadedLocalPath");
        Log.e("STKRDownloadedLocalPath", "    :" + StoreBGPath);
        // Takes the text after the last slash, and the replace below removes it to leave the
        // parent folder, e.g. a/b/c becomes a/b/.
        String last = StoreBGPath.substring(StoreBGPath.lastIndexOf("/") + 1);
        Log.e("subFiles  :=", "    :" + last);
        System.out.println(StoreBGPath.replace(last, ""));
        StoreBGPath = StoreBGPath.replace(last, "");
        Log.e("subFiles  :=", "    :" + StoreBGPath);
        List<File> listFiles = null;
        try {
            // Each downloaded pack contributes its 00.png file as its strip entry. If the folder
            // can't be listed, the exception is caught and only the bundled packs appear.
            listFiles = getListFiles(new File(StoreBGPath));
            Log.e("StoreBG size", " " + listFiles.size());
            for (int i = 0; i < listFiles.size(); i++) {
                mStickerThumbList.add(listFiles.get(i).toString());
            }
        } catch (Exception e) {
            Log.e("File Exception", "" + e);
        }
        // Resizes the flags to match the new strip and marks the first bundled pack, agreeing with
        // the grid showing pack 0.
        mStickerThumbSelList.clear();
        prepareBGThumbSelList(mStickerThumbList.size());
        mStickerThumbSelList.set(0, 1);
    }

    /**
     * Works like getListSubFiles but keeps only files whose names end in 00.png, found at any
     * depth, which gives one entry per pack folder.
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
                    Log.e("file names", "    :" + file.getName());
                }
            }
        }
        return inFiles;
    }

    /**
     * Appends tsize zeros. Callers clear the list first, since appending to a filled list would
     * leave it longer than the strip.
     */
    private void prepareBGThumbSelList(int tsize) {
        for (int i = 0; i < tsize; i++) {
            mStickerThumbSelList.add(0);
        }
        mStickerThumbAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utility.total_click = Utility.total_click + 1;
        loadAds();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the thumbnails on every resume, so packs downloaded in StickerStoreActivity
        // appear when the user returns. The rebuild selects the first bundled pack, so the grid
        // shows that pack again.
        prepareLocalStickerData();
        Type = 0;
        prepareStickersData("stickers/sticker_local_0");
    }


    /**
     * Gives every RecyclerView item the same spacing on all four sides. The second constructor
     * reads that size in pixels from a dimension resource.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    /**
     * Turns RecyclerView touches into ClickListener calls: a single tap reports onClick and a long
     * press reports onLongClick, each with the child under the finger and its position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ShowStickersActivity.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ShowStickersActivity.ClickListener clickListener) {


            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true on tap-up makes gestureDetector.onTouchEvent report the tap
                    // inside onInterceptTouchEvent, which is where onClick fires.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recycleView.getChildPosition(child));
                    }
                }
            });


        }


        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }


            // Returning false never takes over the gesture, so scrolling and the child's own touch
            // handling continue.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Shows the ad only once it has finished loading, and otherwise does nothing.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Requests a new interstitial once the shared click count reaches 7 and resets the count, so
     * about every seventh tap triggers a load. The listener set in onCreate then shows it.
     */
    protected void loadAds() {
        if (Utility.total_click >= 7) {
            Utility.total_click = 0;
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }
}
