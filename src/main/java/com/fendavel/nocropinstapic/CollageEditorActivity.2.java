package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.fendavel.adapter.Templates;
import com.fendavel.adapter.TemplatesAdapter;
import com.fendavel.colorpicker.LineColorPicker;
import com.fendavel.colorpicker.OnColorChangedListener;
import com.fendavel.customviews.TouchImageView;
import com.fendavel.nocropsquare.NocropSquareLayout;
import com.fendavel.utility.TinyDB;
import com.fendavel.utility.Utility;
import com.glidebitmappool.GlideBitmapPool;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;
import java.util.ArrayList;
import java.util.List;

public class CollageEditorActivity extends Activity {
    Button btn_snap_crop;
    TouchImageView mSingleTouchView;
    List<TouchImageView> mTouchviewsList;
    LinearLayout lay_space_manage, lay_single_tool;
    LinearLayout lay_bottom_bar, lay_subbg_bar_back, lay_backgrounds_bar, lay_sub_backgrounds_bar;
    LinearLayout lay_snap, lay_backgrounds, lay_adjust_space, lay_change_single, lay_swipe_images, lay_edit_single, lay_swap_cancel, lay_stickers, lay_texts;

    LinearLayout lay_swap_msg, lay_root;
    LinearLayout lay_collage_save, lay_collage_back;

    LinearLayout lay_grid_template, lay_bg_store;
    public LinearLayout lay_layout_bar, lay_colorlines_bar, lay_background, lay_child_bg_bar;
    public LinearLayout lay_bar_back;
    private SeekBar skb_margin_outer, skb_margin_inner;
    boolean isSnappedToCenter = true;
    public NocropSquareLayout lay_capture_square;
    public RelativeLayout lay_stickerviews;

    private LineColorPicker HcolorPicker_1;
    private LineColorPicker HcolorPicker_2;

    Context ctx;
    public int displaywidth;

    HListView hlist_backgrounds, hlist_sub_backgrounds, hlist_gridtemplates;

    TinyDB tinydb;

    private InterstitialAd mInterstitialAd;
    /**
     * Tag of the selected touch view, or null when none is selected.
     */
    public String viewtag;

    LinearLayout lay_r_capture;

    ArrayList<Uri> image_uris = new ArrayList<Uri>();

    /**
     * Outer and inner margins in pixels. Both start at 3 and the seek bars cap them at 30.
     */
    int lay_margin = 3, img_margin = 3;

    int mStatusBarHeight;

    private TemplatesAdapter mTemplatesAdapter;
    private List<Templates> TemplatesList = new ArrayList<Templates>();

    /**
     * Parallel to TemplatesList: 1 marks the selected template, 0 the rest, and both have the same
     * size.
     */
    List<Integer> mTemplatesSelList = new ArrayList<Integer>();

    OnColorChangedListener onChangeListener = new OnColorChangedListener() {
        @Override
        public void onColorChanged(int newColor) {
            updateColor(newColor);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_collageeditor);

        // Width of the whole physical display, not of this window.
        displaywidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        ctx = this;

        tinydb = new TinyDB(ctx);

        // Must run before the template list setup below, because hlist_gridtemplates is only
        // assigned inside initviews().
        initviews();

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // There is no separate show step: an interstitial appears the moment a load finishes.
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


        // Replaces the empty default list. The intent must carry "image_uris", or the size() call
        // below fails on null.
        image_uris = getIntent().getParcelableArrayListExtra("image_uris");

        // 10 * 1024 * 1024 = 10,485,760 bytes for the bitmap pool.
        GlideBitmapPool.initialize(10 * 1024 * 1024); // 10mb max size

        mStatusBarHeight = getStatusBarHeight();
        // The adapter is given these two lists themselves, so later changes to them show after
        // notifyDataSetChanged().
        mTemplatesAdapter = new TemplatesAdapter(ctx, TemplatesList, mTemplatesSelList);
        hlist_gridtemplates.setAdapter(mTemplatesAdapter);
        hlist_gridtemplates.setSelector(R.drawable.filter_selector);
        hlist_gridtemplates.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // A tap on the template already selected does nothing, so the grid is not rebuilt.
                if (mTemplatesAdapter.getSelectFilter() != pos) {
                    mTemplatesAdapter.setSelectFilter(pos);

                    Templates mTemplate = TemplatesList.get(pos);
                    // Titles hold the cell count as digits, made as "" + i when the templates are
                    // prepared; any other title throws NumberFormatException here.
                    CreateGridLayout(Integer.parseInt(mTemplate.getTitle()));

                    // Rebuilds the selection flags so exactly one entry, the tapped one, is 1 and
                    // all others are 0.
                    mTemplatesSelList.clear();
                    prepareTemplatesSelList(TemplatesList.size());
                    mTemplatesSelList.set(pos, 1);
                    mTemplatesAdapter.notifyDataSetChanged();
                }
            }
        });


        CreateFirstLayout(image_uris.size());
        for (Uri s : image_uris) {
            Log.d("Img uri:", " " + image_uris);
        }
        skb_margin_outer.setMax(30);
        skb_margin_outer.setProgress(lay_margin);
        skb_margin_outer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("", "    Contrast");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The cast holds only while lay_r_capture sits inside a RelativeLayout. The same
                // value is used for all four margins.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lay_r_capture.getLayoutParams();

                params.setMargins(progress, progress, progress, progress);
                lay_r_capture.setLayoutParams(params);

                // The outer margin changes every cell's size, so each image saves its values and
                // is refitted.
                for (int i = 0; i < mTouchviewsList.size(); i++) {
                    TouchImageView mtv = mTouchviewsList.get(i);
                    mtv.savePreviousImageValues();
                    mtv.fitImageToView();
                }
            }
        });
        skb_margin_inner.setMax(30);
        skb_margin_inner.setProgress(img_margin);
        skb_margin_inner.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("", "    Contrast");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The inner margin goes to each cell; the outer layout is left unchanged.
                for (int i = 0; i < mTouchviewsList.size(); i++) {
                    TouchImageView mtv = mTouchviewsList.get(i);
                    mtv.setMargin(progress);
                }
            }
        });


    }

    /**
     * Only appends zeros, so callers clear the list first, or it grows past the template count.
     */
    private void prepareTemplatesSelList(int size) {
        for (int i = 0; i < size; i++) {
            mTemplatesSelList.add(0);
        }
        mTemplatesAdapter.notifyDataSetChanged();
    }

    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Utility.total_click is a shared static counter. A request is made only at 15 or more clicks
     * and resets it to 0. The listener above shows the ad as soon as it loads.
     */
    protected void loadAds() {
        if (Utility.total_click >= 15) {
            Utility.total_click = 0;

            AdRequest mAdRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(mAdRequest);

        }
    }

    /**
     * The range is inclusive at both ends. Each asset is fol followed by the number and ".png", so
     * i = 4 loads fol + "4.png". The first entry starts selected (1) and the rest start at 0.
     */
    private void prepareTamplatesData(int start, int end, String fol) {
        for (int i = start; i <= end; i++) {
            Templates mTemplates = new Templates("" + i, getImageFromAssetsFile(fol + i + ".png"));
            TemplatesList.add(mTemplates);
            if (i == start) {
                mTemplatesSelList.add(1);
            } else {
                mTemplatesSelList.add(0);
            }
        }

        mTemplatesAdapter.notifyDataSetChanged();
    }

    /**
     * The flag flips once per call, after every view has been handled, not once per view.
     */
    public void SnapAllViews() {
        for (int i = 0; i < mTouchviewsList.size(); i++) {
            TouchImageView mtv = mTouchviewsList.get(i);
            snapImage(mtv);
        }

        isSnappedToCenter = !isSnappedToCenter;
    }

    /**
     * Appends without clearing, so a second call on the same tree adds every view again. Any
     * ViewGroup is searched rather than added, and only leaf TouchImageViews are collected.
     */
    void getAllTouchView(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);

            if (child instanceof ViewGroup) {
                getAllTouchView((ViewGroup) child);
            } else if (child instanceof TouchImageView) {
                mTouchviewsList.add((TouchImageView) child);
            }
        }
    }

    /**
     * Toggles selection by tag string: none selected selects this view, the same tag deselects it,
     * another tag switches. Each tapped view needs a non-null tag. Only mSingleTouchView is
     * highlighted, so it must already refer to the tapped view.
     */
    public void SingleClickShow(TouchImageView mTouchView) {
        if (viewtag == null) {
            viewtag = mTouchView.getTag().toString();
            hideview(true);
            Log.d("oooo", "case 1    viewtag :" + viewtag + "    mtage :" + mTouchView.getTag().toString());
        } else if (viewtag != null && viewtag.equals(mTouchView.getTag().toString())) {
            hideview(false);
            viewtag = null;
            Log.d("oooo", "case 2    viewtag :" + viewtag + "    mtage :" + mTouchView.getTag().toString());

        } else if (viewtag != null && !viewtag.equals(mTouchView.getTag().toString())) {
            hideview(true);
            viewtag = mTouchView.getTag().toString();
            Log.d("oooo", "case 3");
        }
    }

    /**
     * true shows the single-image tools for the selected view; false clears all highlights and
     * brings back the bottom bar. Both paths hide the sub-bars and reset every tool tab to the
     * dark colour.
     */
    public void hideview(boolean ismain) {

        if (ismain) {
            mSingleTouchView.setBackgroundResource(R.drawable.touchview_selected);
            // The 5 px padding shrinks the image area, so the image is saved and refitted after
            // it.
            mSingleTouchView.setPadding(5, 5, 5, 5);
            mSingleTouchView.savePreviousImageValues();
            mSingleTouchView.fitImageToView();
            lay_space_manage.setVisibility(View.GONE);
            lay_single_tool.setVisibility(View.VISIBLE);
            lay_swap_msg.setVisibility(View.GONE);

            lay_space_manage.setVisibility(View.GONE);
            lay_backgrounds_bar.setVisibility(View.GONE);
            lay_sub_backgrounds_bar.setVisibility(View.GONE);
            lay_child_bg_bar.setVisibility(View.GONE);
            lay_layout_bar.setVisibility(View.GONE);
            lay_backgrounds.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_grid_template.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_adjust_space.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_snap.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_stickers.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_texts.setBackgroundResource(R.color.clg_palettes_hard_dark);
        } else {
            RemoveAllSelectedBG();
            lay_space_manage.setVisibility(View.GONE);
            lay_single_tool.setVisibility(View.GONE);
            lay_swap_msg.setVisibility(View.GONE);
            lay_bottom_bar.setVisibility(View.VISIBLE);
            lay_space_manage.setVisibility(View.GONE);
            lay_backgrounds_bar.setVisibility(View.GONE);
            lay_sub_backgrounds_bar.setVisibility(View.GONE);
            lay_child_bg_bar.setVisibility(View.GONE);
            lay_layout_bar.setVisibility(View.GONE);
            lay_backgrounds.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_grid_template.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_adjust_space.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_snap.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_stickers.setBackgroundResource(R.color.clg_palettes_hard_dark);
            lay_texts.setBackgroundResource(R.color.clg_palettes_hard_dark);

        }
    }

    /**
     * Undoes the selection look on every cell: no background, no padding, image refitted and alpha
     * back to 1.
     */
    public void RemoveAllSelectedBG() {
        for (int i = 0; i < mTouchviewsList.size(); i++) {
            TouchImageView mView = mTouchviewsList.get(i);
            mView.setBackgroundResource(0);
            mView.setPadding(0, 0, 0, 0);
            mView.savePreviousImageValues();
            mView.fitImageToView();
            mView.setAlpha(1f);
        }
    }

    public void initviews() {
        lay_root = (LinearLayout) findViewById(R.id.lay_root);
        lay_root.setOnClickListener(onLayToolclick);

        skb_margin_outer = (SeekBar) findViewById(R.id.skb_margin_outer);
        skb_margin_inner = (SeekBar) findViewById(R.id.skb_margin_inner);
        lay_bottom_bar = (LinearLayout) findViewById(R.id.lay_bottom_bar);
        lay_snap = (LinearLayout) findViewById(R.id.lay_snap);
        lay_adjust_space = (LinearLayout) findViewById(R.id.lay_adjust_space);
        lay_backgrounds = (LinearLayout) findViewById(R.id.lay_backgrounds);
        lay_stickers = (LinearLayout) findViewById(R.id.lay_stickers);
        lay_texts = (LinearLayout) findViewById(R.id.lay_texts);
        lay_grid_template = (LinearLayout) findViewById(R.id.lay_grid_template);

        lay_snap.setOnClickListener(onLayToolclick);
        lay_adjust_space.setOnClickListener(onLayToolclick);
        lay_backgrounds.setOnClickListener(onLayToolclick);
        lay_stickers.setOnClickListener(onLayToolclick);
        lay_texts.setOnClickListener(onLayToolclick);
        lay_grid_template.setOnClickListener(onLayToolclick);

        lay_capture_square = (NocropSquareLayout) findViewById(R.id.lay_capture_square);
        lay_r_capture = (LinearLayout) findViewById(R.id.lay_r_capture);
        lay_space_manage = (LinearLayout) findViewById(R.id.lay_space_manage);
        lay_single_tool = (LinearLayout) findViewById(R.id.lay_single_tool);
        lay_edit_single = (LinearLayout) findViewById(R.id.lay_edit_single);
        lay_change_single = (LinearLayout) findViewById(R.id.lay_change_single);
        lay_swipe_images = (LinearLayout) findViewById(R.id.lay_swipe_images);
        lay_swap_msg = (LinearLayout) findViewById(R.id.lay_swap_msg);
        lay_swap_cancel = (LinearLayout) findViewById(R.id.lay_swap_cancel);

        lay_swap_cancel.setOnClickListener(onLayToolclick);
        lay_single_tool.setOnClickListener(onLayToolclick);
        lay_edit_single.setOnClickListener(onLayToolclick);
        lay_change_single.setOnClickListener(onLayToolclick);
        lay_swipe_images.setOnClickListener(onLayToolclick);
        btn_snap_crop = (Button) findViewById(R.id.btn_snap_crop);
        hlist_backgrounds = (HListView) findViewById(R.id.hlist_backgrounds);
        hlist_sub_backgrounds = (HListView) findViewById(R.id.hlist_sub_backgrounds);
        lay_backgrounds_bar = (LinearLayout) findViewById(R.id.lay_backgrounds_bar);
        lay_sub_backgrounds_bar = (LinearLayout) findViewById(R.id.lay_sub_backgrounds_bar);
        lay_subbg_bar_back = (LinearLayout) findViewById(R.id.lay_subbg_bar_back);
        lay_bg_store = (LinearLayout) findViewById(R.id.lay_bg_store);
        lay_bg_store.setOnClickListener(onLayToolclick);


        lay_subbg_bar_back.setOnClickListener(onLayToolclick);

        lay_bg_store = (LinearLayout) findViewById(R.id.lay_bg_store);
        lay_bg_store.setOnClickListener(onLayToolclick);
        prepareLocalBGData();

        hlist_gridtemplates = (HListView) findViewById(R.id.hlist_gridtemplates);

        lay_layout_bar = (LinearLayout) findViewById(R.id.lay_layout_bar);
        lay_bar_back = (LinearLayout) findViewById(R.id.lay_bar_back);
        lay_colorlines_bar = (LinearLayout) findViewById(R.id.lay_colorlines_bar);
        lay_child_bg_bar = (LinearLayout) findViewById(R.id.lay_child_bg_bar);
        lay_bar_back.setOnClickListener(onLayToolclick);
        lay_background = (LinearLayout) findViewById(R.id.lay_background);
        lay_stickerviews = (RelativeLayout) findViewById(R.id.lay_stickerviews);
        lay_collage_save = (LinearLayout) findViewById(R.id.lay_collage_save);
        lay_collage_back = (LinearLayout) findViewById(R.id.lay_collage_back);
        lay_collage_back.setOnClickListener(onLayToolclick);
        lay_collage_save.setOnClickListener(onLayToolclick);
        HcolorPicker_1 = (LineColorPicker) this.findViewById(R.id.picker);
        HcolorPicker_2 = (LineColorPicker) this.findViewById(R.id.picker2);
        // Color.parseColor throws IllegalArgumentException for any entry it cannot parse, so every
        // palette string must be a valid colour.
        int[] mAllPalletes = new int[pallete.length];
        for (int i = 0; i < mAllPalletes.length; i++) {
            mAllPalletes[i] = Color.parseColor(pallete[i]);
        }
        int[] mAllPalletes1 = new int[pallete1.length];
        for (int i = 0; i < mAllPalletes1.length; i++) {
            mAllPalletes1[i] = Color.parseColor(pallete1[i]);
        }
        HcolorPicker_1.setColors(mAllPalletes);
        HcolorPicker_2.setColors(mAllPalletes1);
        // Only the first picker gets an initial selection.
        HcolorPicker_1.setSelectedColor(mAllPalletes[0]);
        // Both pickers share one listener, so either one ends in updateColor().
        HcolorPicker_1.setOnColorChangedListener(onChangeListener);
        HcolorPicker_2.setOnColorChangedListener(onChangeListener);

        // The grid template tab starts highlighted and all other tabs dark.
        lay_grid_template.setBackgroundResource(R.color.clg_palettes_hard_light);
        lay_snap.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_adjust_space.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_backgrounds.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_stickers.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_texts.setBackgroundResource(R.color.clg_palettes_hard_dark);
    }
}
