package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.fendavel.adapter.BackgroundSubAdapter;
import com.fendavel.adapter.BackgroundThumbAdapter;
import com.fendavel.adapter.Templates;
import com.fendavel.adapter.TemplatesAdapter;
import com.fendavel.colorpicker.LineColorPicker;
import com.fendavel.customviews.TouchImageView;
import com.fendavel.helper.Toaster;
import com.fendavel.nocropsquare.NocropSquareLayout;
import com.fendavel.stickerhelper.StickerView;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TinyDB;
import com.fendavel.utility.Utility;
import com.google.android.gms.ads.InterstitialAd;
import it.sephiroth.android.library.widget.HListView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollageEditorActivity extends Activity {

    /**
     * Saves the collage: captures the square layout in the background, then hands the result to
     * AfterSaveActivity on the UI thread.
     */
    public class AsyncTaskForAftersave extends AsyncTask<String, Void, String> {
        @Override protected void onPreExecute() { }
        @Override protected String doInBackground(String... params) {
            // This fills a field instead of returning a result. onPostExecute runs only after this
            // returns, so it always sees the captured bitmap.
            bitmap_capture = CaptureImage(lay_capture_square);
            return null;
        }
        @Override protected void onPostExecute(String sResponse) {
            // The bitmap reaches AfterSaveActivity through the memory cache under "bmp_editor",
            // not through the intent. It has to be stored before the activity starts.
            MemCacheManager.addBitmapToMemoryCache("bmp_editor", bitmap_capture);
            Intent mSaveIntent = new Intent(ctx, AfterSaveActivity.class);
            mSaveIntent.putExtra("fromwhere", "Collage");
            startActivity(mSaveIntent);
            // Closing the editor means Back from the save screen does not return to this collage.
            finish();
        }
    }

    private static final String TAG = "NoCrop InstaPic";
    private LineColorPicker HcolorPicker_1;
    private LineColorPicker HcolorPicker_2;
    Button btn_snap_crop;
    public NocropSquareLayout lay_capture_square;
    TouchImageView mDynamicView;
    TouchImageView mSingleTouchView;
    TouchImageView mSwapView;

    public LinearLayout lay_child_bg_bar, lay_colorlines_bar, lay_layout_bar;
    LinearLayout lay_backgrounds_bar;
    public RelativeLayout lay_stickerviews;
    public LinearLayout lay_background;
    LinearLayout lay_bg_store;
    LinearLayout lay_empty_1, lay_empty_2, lay_empty_3, lay_empty_4;
    LinearLayout lay_collage_save, lay_collage_back;
    LinearLayout lay_bottom_bar;
    LinearLayout lay_sub_backgrounds_bar;
    LinearLayout lay_change_single, lay_swap_cancel, lay_edit_single, lay_swipe_images;
    public LinearLayout lay_bar_back;
    LinearLayout lay_subbg_bar_back;
    LinearLayout lay_swap_msg;
    LinearLayout lay_adjust_space;
    LinearLayout lay_r_capture;
    LinearLayout lay_snap;
    LinearLayout lay_grid_template;
    LinearLayout lay_space_manage;
    LinearLayout lay_stickers;
    LinearLayout lay_texts;
    LinearLayout lay_backgrounds;
    LinearLayout lay_root;
    LinearLayout lay_single_tool;
    LinearLayout laytwo, laythree, layfour, layone;
    public int displaywidth;
    private SeekBar skb_margin_outer, skb_margin_inner;
    HListView hlist_gridtemplates, hlist_backgrounds, hlist_sub_backgrounds;
    private BackgroundSubAdapter mBackgroundSubAdapter;
    private BackgroundThumbAdapter mBackgroundThumbAdapter;
    private TemplatesAdapter mTemplatesAdapter;
    private InterstitialAd mInterstitialAd;

    Context ctx;
    TinyDB tinydb;
    public String viewtag;
    Bitmap swapbitmap;
    /**
     * True from the first swap tap until the next photo tap, a cancel, or any tool tab that resets
     * it.
     */
    boolean isSwapEnable = false;

    /**
     * Each entry's index matches the numeric tag of its TouchImageView. Every reorder of the
     * bitmaps has to reorder this list the same way.
     */
    ArrayList<Uri> image_uris = new ArrayList<Uri>();
    ArrayList<TouchImageView> touch_views_list = new ArrayList<TouchImageView>();
    int lay_margin = 3;
    int img_margin = 3;
    List<StickerView> mStickers = new ArrayList<StickerView>();

    List<TouchImageView> mTouchviewsList;
    List<Integer> mTemplatesSelList = new ArrayList<Integer>();
    private List<Templates> TemplatesList = new ArrayList<Templates>();

    /**
     * 32 colors as "#rrggbb" strings.
     */
    String[] pallete1 = new String[] { "#19d2b2",
            "#93ca76",
            "#abcf53",
            "#c8dc69",
            "#e0ebaf",
            "#1d50a3",
            "#1673ff",
            "#27caff",
            "#84a2d4",
            "#a0d8ef",
            "#a7eee6",
            "#c1e4e8",
            "#ebf7f7",
            "#986ef2",
            "#bc54ef",
            "#cd77fe",
            "#a37bb8",
            "#a69abe",
            "#cba6bf",
            "#d0c0d7",
            "#e5e6fa",
            "#6f4b3d",
            "#b38c6f",
            "#928179",
            "#a68f87",
            "#b3adac",
            "#d3ccc6",
            "#000000",
            "#9da1a4",
            "#c1c6ca",
            "#e5e5e7",
            "#ffffff", };
    
    /**
     * 32 colors as "#rrggbb" strings.
     */
    String[] pallete = new String[] { "#b90000",
            "#a52141",
            "#ff0000",
            "#e80030",
            "#e85464",
            "#fe4f88",
            "#e95295",
            "#eb6fa5",
            "#eb6d71",
            "#ee827d",
            "#e597b1",
            "#f2a0a2",
            "#f8beba",
            "#f7d5d3",
            "#feeff2",
            "#e0aa12",
            "#f7b500",
            "#ffd900",
            "#ffeb01",
            "#f7511a",
            "#eb5606",
            "#ed6801",
            "#ef7800",
            "#fc9314",
            "#f6ac94",
            "#f6b978",
            "#fcd675",
            "#f9e58c",
            "#f2f2b0",
            "#006e55",
            "#00a381",
            "#00a597", };

    /**
     * Every photo tap updates the current selection first, whether it finishes a swap or selects a
     * single photo.
     */
    private View.OnClickListener onTouchViewClick = new View.OnClickListener() {
        public void onClick(View v) {
            mSingleTouchView = (TouchImageView) v;

            if (isSwapEnable) {
                // Second tap of a swap: exchange the bitmaps and the matching uris
                mSwapView.setImageBitmap(mSingleTouchView.getImageBitmap());
                // swapbitmap was read at the first tap. The target's own bitmap was already copied
                // to mSwapView above, so the order of these two calls matters.
                mSingleTouchView.setImageBitmap(swapbitmap);
                isSwapEnable = false;
                RemoveAllSelectedBG();
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                // Tags must parse as integers, or parseInt throws NumberFormatException. Tapping
                // the same photo twice swaps an index with itself, which leaves the list
                // unchanged.
                Collections.swap(image_uris, Integer.parseInt(mSingleTouchView.getTag().toString()), Integer.parseInt(mSwapView.getTag().toString()));
            } else {
                RemoveAllSelectedBG();
                SingleClickShow(mSingleTouchView);
            }

        }

    };

    int mStatusBarHeight;
    boolean isSnappedToCenter = true;
    Bitmap bitmap_capture;

    String StoreBGPath;

    List<String> mBackgroundThumbList = new ArrayList<String>();
    List<Integer> mBackgroundThumbSelList = new ArrayList<Integer>();
    int Type = 0;
    List<String> mBackgroundSubList = new ArrayList<String>();
    List<Integer> mBackgroundSubSelList = new ArrayList<Integer>();

    /**
     * Every tool click counts toward Utility.total_click and calls loadAds before the switch,
     * whichever tool was hit.
     */
    private View.OnClickListener onLayToolclick = new View.OnClickListener() {
        public void onClick(View v) {
            Utility.total_click++;

            loadAds();
            switch (v.getId()) {

            // Tab cases share one pattern: clear the selection and any pending swap, show this
            // tab's bar, hide the others, and mark only this tab with the light color.
            case R.id.lay_backgrounds:

                RemoveAllSelectedBG();
                viewtag = null;
                isSwapEnable = false;
                lay_space_manage.setVisibility(View.GONE);
                lay_backgrounds_bar.setVisibility(View.VISIBLE);
                 lay_sub_backgrounds_bar.setVisibility(View.GONE);
                 lay_child_bg_bar.setVisibility(View.GONE);
                 lay_single_tool.setVisibility(View.GONE);
                 lay_layout_bar.setVisibility(View.GONE);
                 lay_swap_msg.setVisibility(View.GONE);
                lay_backgrounds.setBackgroundResource(R.color.clg_palettes_hard_light);
                lay_grid_template.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_adjust_space.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_snap.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_stickers.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_texts.setBackgroundResource(R.color.clg_palettes_hard_dark);

                break;

            case R.id.lay_adjust_space:

                RemoveAllSelectedBG();
                viewtag = null;
                lay_space_manage.setVisibility(View.VISIBLE);
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                isSwapEnable = false;
                lay_backgrounds_bar.setVisibility(View.GONE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);
                lay_child_bg_bar.setVisibility(View.GONE);
                lay_single_tool.setVisibility(View.GONE);
                lay_layout_bar.setVisibility(View.GONE);
                lay_adjust_space.setBackgroundResource(R.color.clg_palettes_hard_light);
                lay_grid_template.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_snap.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_backgrounds.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_stickers.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_texts.setBackgroundResource(R.color.clg_palettes_hard_dark);

                break;

            // A tap on the root area drops the selection and any swap in progress.
            case R.id.lay_root:

                RemoveAllSelectedBG();
                viewtag = null;
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                isSwapEnable = false;

                break;

            case R.id.lay_collage_back:

                showExitDialog(ctx);

                break;

            case R.id.lay_collage_save:

                // An AsyncTask instance can run only once, so each save needs a new task.
                new AsyncTaskForAftersave().execute();

                break;

            case R.id.lay_snap:

                RemoveAllSelectedBG();
                viewtag = null;
                SnapAllViews();
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                isSwapEnable = false;
                break;

            case R.id.lay_grid_template:

                RemoveAllSelectedBG();
                viewtag = null;
                isSwapEnable = false;
                lay_space_manage.setVisibility(View.GONE);
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                lay_backgrounds_bar.setVisibility(View.GONE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);
                lay_child_bg_bar.setVisibility(View.GONE);
                lay_single_tool.setVisibility(View.GONE);
                lay_layout_bar.setVisibility(View.VISIBLE);
                 lay_grid_template.setBackgroundResource(R.color.clg_palettes_hard_light);
                 lay_snap.setBackgroundResource(R.color.clg_palettes_hard_dark);
                 lay_adjust_space.setBackgroundResource(R.color.clg_palettes_hard_dark);
                 lay_backgrounds.setBackgroundResource(R.color.clg_palettes_hard_dark);
                 lay_stickers.setBackgroundResource(R.color.clg_palettes_hard_dark);
                 lay_texts.setBackgroundResource(R.color.clg_palettes_hard_dark);


                break;

            case R.id.lay_change_single:

                // The picker opens only while external storage is mounted. Otherwise the user gets
                // a no-media message.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                    Intent mGalleryIntent = new Intent();
                    // Restricts the picker to JPEG content.
                    mGalleryIntent.setType("image/jpeg");
                    mGalleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 2 marks a replacement photo. The other codes are 1 for the
                    // single-photo editor, 3 for stickers and 4 for text.
                    startActivityForResult(mGalleryIntent, 2);
                } else {
                    Toaster.make(ctx.getApplicationContext(), R.string.no_media);
                }

                // Runs whether or not the picker opened.
                RemoveAllSelectedBG();
                viewtag = null;
                isSwapEnable = false;
                lay_swap_msg.setVisibility(View.GONE);

                break;

            case R.id.lay_bg_store:

                startActivity(new Intent(ctx.getApplicationContext(), BackgroundStoreActivity.class));

                break;

            // Goes from the sub-background bar back to the main background bar.
            case R.id.lay_subbg_bar_back:

                 lay_backgrounds_bar.setVisibility(View.VISIBLE);
                 lay_sub_backgrounds_bar.setVisibility(View.GONE);

                break;

            // Leaves the child and color bars and shows the main background bar again.
            case R.id.lay_bar_back:

                lay_child_bg_bar.setVisibility(View.GONE);
                lay_colorlines_bar.setVisibility(View.GONE);
                lay_backgrounds_bar.setVisibility(View.VISIBLE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);


                break;

            case R.id.lay_stickers:
            {
                RemoveAllSelectedBG();
                viewtag = null;
                isSwapEnable = false;
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                Intent mStickerIntent = new Intent(ctx, ShowStickersActivity.class);
                mStickerIntent.putExtra("fromwhere", "Collage");
                startActivityForResult(mStickerIntent,3);
                break;

            }
            // Relies on mSingleTouchView having been set by an earlier photo tap. Its tag selects
            // the uri to edit.
            case R.id.lay_edit_single:
            {
                RemoveAllSelectedBG();
                viewtag = null;
                isSwapEnable = false;
                lay_swap_msg.setVisibility(View.GONE);
                Intent mEditIntent = new Intent(ctx, SinglePicEditorActivity.class);
                mEditIntent
                        .putExtra("imageUri",
                                image_uris.get(Integer.parseInt(mSingleTouchView.getTag().toString()))
                                        .toString());
                startActivityForResult(mEditIntent, 1);
            }
            break;

            case R.id.lay_swap_cancel:

                // Undoes the 0.6 alpha dimming from the swap start. The bitmaps and the uri order
                // were never touched.
                isSwapEnable = false;
                mSingleTouchView.setAlpha(1f);
                lay_swap_msg.setVisibility(View.GONE);

                break;

            // Works on whichever photo was last tapped, so a photo has to be selected before this
            // tool is used.
            case R.id.lay_swipe_images:

                // First tap of a swap: remember the selected view and its bitmap
                isSwapEnable = true;
                lay_swap_msg.setVisibility(View.VISIBLE);
                // Taken before anything changes, because the second tap overwrites this view's
                // bitmap.
                swapbitmap = mSingleTouchView.getImageBitmap();
                mSwapView = new TouchImageView(ctx);
                // mSwapView is the selected view object itself, not a copy.
                mSwapView = mSingleTouchView;
                // The dimming marks the first photo of the swap while the user picks the second
                // one.
                mSingleTouchView.setAlpha(0.6f);

                break;

            case R.id.lay_texts:
            {
                RemoveAllSelectedBG();
                viewtag = null;
                isSwapEnable = false;
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                Intent mTextIntent = new Intent(ctx, TextInputActivity.class);
                mTextIntent.putExtra("fromwhere", "Collage");
                startActivityForResult(mTextIntent,4);

                break;
            }
            }
        }
    };


}
