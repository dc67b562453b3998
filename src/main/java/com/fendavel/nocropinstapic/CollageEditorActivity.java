/*
 * Runs the collage editor. The picked image uris arrive in the launching intent, and
 * CreateFirstLayout uses their count to choose a first style and the matching template thumbnails.
 * Each template tap calls CreateGridLayout again, which rebuilds the nested LinearLayouts and then
 * gathers the touch views into mTouchviewsList; the margin sliders, snap and highlight code all
 * walk that list. One click listener drives the tool bars, switching which bottom bar is visible
 * and resetting the selection state kept in viewtag, isSwapEnable and mSingleTouchView.
 * Backgrounds come from asset packs or downloaded folders, and stickers and text return through
 * onActivityResult. Saving captures lay_capture_square into the memory cache for
 * AfterSaveActivity.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.fendavel.adapter.BackgroundSubAdapter;
import com.fendavel.adapter.BackgroundThumbAdapter;
import com.fendavel.adapter.Templates;
import com.fendavel.adapter.TemplatesAdapter;
import com.fendavel.colorpicker.LineColorPicker;
import com.fendavel.colorpicker.OnColorChangedListener;
import com.fendavel.customviews.TouchImageView;
import com.fendavel.helper.Toaster;
import com.fendavel.helper.UriToUrl;
import com.fendavel.nocropsquare.NocropSquareLayout;
import com.fendavel.stickerhelper.StickerView;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.TinyDB;
import com.fendavel.utility.TypeFaces;
import com.fendavel.utility.Utility;
import com.glidebitmappool.GlideBitmapFactory;
import com.glidebitmappool.GlideBitmapPool;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity that builds the chosen collage style in code under lay_r_capture. CreateGridLayout maps
 * each style number to one fixed tree of containers and touch views.
 *
 * Thumbnail strip order is fixed: positions 0 and 1 are tool entries, 2 to 10 are the nine asset
 * packs, and 11 onward are downloaded packs. PrepareSubBGData relies on this order.
 */
public class CollageEditorActivity extends Activity {

    /**
     * Saves the collage: captures the square layout on the UI thread, as drawing a view needs,
     * then hands the result to AfterSaveActivity.
     */
    public class AsyncTaskForAftersave extends AsyncTask<String, Void, String> {
        @Override protected void onPreExecute() {
            // This fills a field instead of returning a result, and onPostExecute reads it.
            bitmap_capture = CaptureImage(lay_capture_square);
        }
        /**
         * Nothing runs off the UI thread. This returns null at once and onPostExecute ignores its
         * string argument, so the task only splits the capture and the hand-off into two UI-thread
         * steps.
         */
        @Override protected String doInBackground(String... params) {
            return null;
        }
        @Override protected void onPostExecute(String sResponse) {
            // The capture travels through the shared memory cache under the key bmp_editor rather
            // than as an Intent extra. The intent itself only carries fromwhere set to Collage.
            MemCacheManager.addBitmapToMemoryCache("bmp_editor", bitmap_capture);
            Intent mSaveIntent = new Intent(ctx, AfterSaveActivity.class);
            mSaveIntent.putExtra("fromwhere", "Collage");
            startActivity(mSaveIntent);
            // finish closes the editor once the next screen is started, so backing out of
            // AfterSaveActivity does not return to this collage.
            finish();
        }
    }

    private static final String TAG = "NoCrop InstaPic";
    /**
     * Two line pickers. The first shows the pallete entries and the second the pallete1 entries.
     * Both report to onChangeListener, which paints lay_background with the chosen color.
     */
    private LineColorPicker HcolorPicker_1;
    private LineColorPicker HcolorPicker_2;
    /**
     * Its background icon switches between ic_resize and ic_resize_snap in snapImage, to show the
     * snap mode that was just applied.
     */
    Button btn_snap_crop;
    /**
     * The square container that CaptureImage turns into a bitmap when the collage is saved.
     */
    public NocropSquareLayout lay_capture_square;
    /**
     * Scratch reference reused by every view-building path in this class. After a layout is built
     * it points at the last touch view created, not at any selected one.
     */
    TouchImageView mDynamicView;
    /**
     * The touch view tapped last. onTouchViewClick sets it before any selection or swap logic
     * runs. The edit, change, swap-cancel and result handlers all act on it, using its tag as the
     * index into image_uris.
     */
    TouchImageView mSingleTouchView;
    /**
     * First view of a pending swap. It is kept, together with swapbitmap, until a second touch
     * view is tapped.
     */
    TouchImageView mSwapView;

    /**
     * Bottom bars: lay_child_bg_bar and lay_colorlines_bar hold the color pickers, and
     * lay_layout_bar holds the template strip.
     */
    public LinearLayout lay_child_bg_bar, lay_colorlines_bar, lay_layout_bar;
    LinearLayout lay_backgrounds_bar;
    // sticker
    public RelativeLayout lay_stickerviews;
    /**
     * Backing view whose background takes the texture, tiled asset, downloaded image or plain
     * color chosen in the background bars.
     */
    public LinearLayout lay_background;
    LinearLayout lay_bg_store;
    /**
     * Empty LinearLayouts used as weighted spacers in the offset styles. A style that uses them
     * creates them anew each time.
     */
    LinearLayout lay_empty_1, lay_empty_2, lay_empty_3, lay_empty_4;
    LinearLayout lay_collage_save, lay_collage_back;
    LinearLayout lay_bottom_bar;
    /**
     * Holds hlist_sub_backgrounds. It is shown in place of lay_backgrounds_bar after a pack
     * thumbnail is tapped.
     */
    LinearLayout lay_sub_backgrounds_bar;
    /**
     * Buttons that act on mSingleTouchView while one touch view is selected.
     */
    LinearLayout lay_change_single, lay_swap_cancel, lay_edit_single, lay_swipe_images;
    public LinearLayout lay_bar_back;
    LinearLayout lay_subbg_bar_back;
    LinearLayout lay_swap_msg;
    LinearLayout lay_adjust_space;
    /**
     * Root of the collage tree. CreateGridLayout empties and refills it and gives it
     * RelativeLayout params. The outer margin slider casts and edits those same params.
     */
    LinearLayout lay_r_capture;
    LinearLayout lay_snap;
    LinearLayout lay_grid_template;
    LinearLayout lay_space_manage;
    LinearLayout lay_stickers;
    LinearLayout lay_texts;
    LinearLayout lay_backgrounds;
    LinearLayout lay_root;
    LinearLayout lay_single_tool;
    /**
     * Container slots reused by every style. Each style assigns new LinearLayouts to them, so they
     * only ever point into the current tree.
     */
    LinearLayout laytwo, laythree, layfour, layone;
    /**
     * Whole display width in pixels. It is the requested decode size for both sides of every
     * image, whatever size the slot has.
     */
    public int displaywidth;
    /**
     * Outer and inner margin sliders. onCreate caps both at 30.
     */
    private SeekBar skb_margin_outer, skb_margin_inner;
    /**
     * hlist_gridtemplates shows the layout thumbnails, hlist_backgrounds the tool and pack
     * thumbnails, and hlist_sub_backgrounds the backgrounds inside one pack.
     */
    HListView hlist_gridtemplates, hlist_backgrounds, hlist_sub_backgrounds;
    private BackgroundSubAdapter mBackgroundSubAdapter;
    private BackgroundThumbAdapter mBackgroundThumbAdapter;
    private TemplatesAdapter mTemplatesAdapter;
    /**
     * Full-screen ad. loadAds loads it only once enough clicks have been counted, and the listener
     * shows it as soon as the load finishes.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Set to this activity in onCreate before initviews, which needs it to build adapters and
     * dialogs.
     */
    Context ctx;
    /**
     * Key-value store that CreateStoreBGData reads for the path of the downloaded background
     * packs.
     */
    TinyDB tinydb;
    /**
     * Tag of the selected touch view as a string, or null when nothing is selected.
     * SingleClickShow compares it with the tapped view's tag to select, switch or deselect.
     */
    public String viewtag;
    /**
     * Bitmap of mSwapView, taken at the first tap of a swap. It is handed to the second view when
     * that view is tapped.
     */
    Bitmap swapbitmap;
    /**
     * True between a tap on lay_swipe_images and the next tap on a touch view. Every tool action
     * and onActivityResult set it back to false.
     */
    boolean isSwapEnable = false;

    /**
     * Each entry's index matches the numeric tag of its TouchImageView. Every reorder of the
     * bitmaps has to reorder this list the same way.
     * Order decides which image goes into which slot. The loop styles read it by index, and its
     * size is passed to GenrateViewsforGrid.
     */
    ArrayList<Uri> image_uris = new ArrayList<Uri>();
    /**
     * Views made by GenrateViewsforGrid, indexed and tagged from 0 to size-1, which a style then
     * places by index. The list is cleared on each call, so it only holds the latest grid's views.
     */
    ArrayList<TouchImageView> touch_views_list = new ArrayList<TouchImageView>();
    /**
     * Outer and inner margins in pixels. Both start at 3 and the seek bars cap them at 30.
     *
     * setMargins takes pixels, so both margins are 3px whatever the screen density. lay_margin
     * insets lay_r_capture on all four sides, 6px per axis in total.
     */
    int lay_margin = 3;
    int img_margin = 3;
    /**
     * Every sticker or text sticker on screen. An entry leaves the list through that sticker's
     * delete listener, and focus changes walk the whole list.
     */
    List<StickerView> mStickers = new ArrayList<StickerView>();

    /**
     * Every TouchImageView in the current tree, in depth-first order, rebuilt by CreateGridLayout.
     * Its order can differ from tag order: in styles 149 and 151 the view tagged 8 is added first,
     * so it sits at index 0.
     */
    List<TouchImageView> mTouchviewsList;
    /**
     * One flag per template thumbnail: 1 for the selected entry and 0 for the rest. It is kept at
     * the same length and order as TemplatesList.
     */
    List<Integer> mTemplatesSelList = new ArrayList<Integer>();
    /**
     * Template thumbnails. Each title is a style number in text form, which the template click
     * handler parses for CreateGridLayout.
     */
    private List<Templates> TemplatesList = new ArrayList<Templates>();

    /**
     * Colors for the second picker, 32 entries. initviews parses them with Color.parseColor.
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
     * Colors for the first picker, also 32 entries. Its first entry becomes the first picker's
     * starting selection.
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
     * Click handler shared by every touch view. A tap either completes a pending swap or toggles
     * the selection of the tapped view.
     */
    private View.OnClickListener onTouchViewClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Stored first, because both branches and the later tool actions read this field
            // rather than the v argument.
            mSingleTouchView = (TouchImageView) v;

            if (isSwapEnable) {
                // Second tap of a swap: exchange the bitmaps and the matching uris
                mSwapView.setImageBitmap(mSingleTouchView.getImageBitmap());
                mSingleTouchView.setImageBitmap(swapbitmap);
                isSwapEnable = false;
                // RemoveAllSelectedBG also restores the alpha that lay_swipe_images lowered on the
                // first view.
                RemoveAllSelectedBG();
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                // Tags are image_uris indexes, so swapping by tag keeps each uri with the bitmap
                // that came from it. Example: uris [a, b, c], first view tag 0, tapped view tag 2,
                // gives [c, b, a]. Tapping the first view again swaps an index with itself and
                // changes nothing.
                Collections.swap(image_uris, Integer.parseInt(mSingleTouchView.getTag().toString()), Integer.parseInt(mSwapView.getTag().toString()));
            } else {
                // Clears every highlight before SingleClickShow decides whether the tapped view
                // becomes selected or is deselected.
                RemoveAllSelectedBG();
                SingleClickShow(mSingleTouchView);
            }

        }

    };

    /**
     * Status bar height from getStatusBarHeight. dispatchTouchEvent only logs it.
     */
    int mStatusBarHeight;
    /**
     * Snap mode for the next SnapAllViews call: true applies CENTER_INSIDE and false applies
     * CENTER_CROP. It starts true and flips after each call.
     */
    boolean isSnappedToCenter = true;
    /**
     * AsyncTaskForAftersave writes this in onPreExecute and reads it in onPostExecute.
     */
    Bitmap bitmap_capture;

    /**
     * Folder that holds the downloaded packs, derived in CreateStoreBGData from the stored path.
     */
    String StoreBGPath;

    /**
     * Thumbnail paths for hlist_backgrounds. The first 11 are asset paths and any later ones are
     * file paths of downloaded packs.
     */
    List<String> mBackgroundThumbList = new ArrayList<String>();
    /**
     * Selection flags (0 or 1), one per entry of mBackgroundThumbList.
     */
    List<Integer> mBackgroundThumbSelList = new ArrayList<Integer>();
    /**
     * Source of the open pack: 0 for an asset pack, 1 for a downloaded folder. PrepareSubBGData
     * sets it and the sub list's click handler reads it.
     */
    int Type = 0;
    /**
     * Background paths of the open pack. They are asset-relative when Type is 0 and file paths
     * when Type is 1.
     */
    List<String> mBackgroundSubList = new ArrayList<String>();
    /**
     * Selection flags (0 or 1), one per entry of mBackgroundSubList.
     */
    List<Integer> mBackgroundSubSelList = new ArrayList<Integer>();

    /**
     * One handler for every tool button and bar control, dispatched by view id.
     */
    private View.OnClickListener onLayToolclick = new View.OnClickListener() {
        public void onClick(View v) {
            // Every tap on a control served here adds to the shared counter, and loadAds asks for
            // an ad once the counter reaches 15.
            Utility.total_click++;

            loadAds();
            switch (v.getId()) {

            // Opens the background strip and closes the other bars, after clearing the selection
            // and any pending swap.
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
                // The tapped tool gets the light color and the other five tools the dark one,
                // which marks the active tool. The other bar-opening cases repeat this scheme.
                lay_backgrounds.setBackgroundResource(R.color.clg_palettes_hard_light);
                lay_grid_template.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_adjust_space.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_snap.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_stickers.setBackgroundResource(R.color.clg_palettes_hard_dark);
                lay_texts.setBackgroundResource(R.color.clg_palettes_hard_dark);

                break;

            // Shows the two margin sliders in lay_space_manage and hides the other bars.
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

            // A tap that reaches lay_root clears the selection and swap state without changing
            // which bar is open.
            case R.id.lay_root:

                RemoveAllSelectedBG();
                viewtag = null;
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                isSwapEnable = false;

                break;

            // The back control. The exit dialog decides whether the editor is left.
            case R.id.lay_collage_back:

                showExitDialog(ctx);

                break;

            // Saving runs through AsyncTaskForAftersave, which captures the square and opens
            // AfterSaveActivity.
            case R.id.lay_collage_save:

                new AsyncTaskForAftersave().execute();

                break;

            // Applies the current snap mode to every view and then flips the mode; see snapImage.
            case R.id.lay_snap:

                RemoveAllSelectedBG();
                viewtag = null;
                SnapAllViews();
                lay_single_tool.setVisibility(View.GONE);
                lay_swap_msg.setVisibility(View.GONE);
                isSwapEnable = false;
                break;

            // Opens the template strip. lay_layout_bar is the only bar left visible.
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

            // Replaces the selected image with one picked from the gallery. The result arrives as
            // request code 2.
            case R.id.lay_change_single:

                // The picker only opens when external storage reports MEDIA_MOUNTED. Otherwise a
                // no_media message is shown and nothing is picked.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                        && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                    Intent mGalleryIntent = new Intent();
                    mGalleryIntent.setType("image/jpeg");
                    mGalleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // onActivityResult matches request 2 and writes the new image into
                    // mSingleTouchView and its slot in image_uris.
                    startActivityForResult(mGalleryIntent, 2);
                } else {
                    Toaster.make(ctx.getApplicationContext(), R.string.no_media);
                }

                // Runs whether or not the picker opened. viewtag is cleared here but
                // mSingleTouchView is kept, because the result handler still writes into it.
                RemoveAllSelectedBG();
                viewtag = null;
                isSwapEnable = false;
                lay_swap_msg.setVisibility(View.GONE);

                break;

            // Opens the background store. onResume rebuilds the thumbnail strip on return, which
            // brings in newly downloaded packs.
            case R.id.lay_bg_store:

                startActivity(new Intent(ctx.getApplicationContext(), BackgroundStoreActivity.class));

                break;

            // Goes back from a pack's backgrounds to the thumbnail strip.
            case R.id.lay_subbg_bar_back:

                 lay_backgrounds_bar.setVisibility(View.VISIBLE);
                 lay_sub_backgrounds_bar.setVisibility(View.GONE);

                break;

            // Goes back from the color pickers to the thumbnail strip.
            case R.id.lay_bar_back:

                lay_child_bg_bar.setVisibility(View.GONE);
                lay_colorlines_bar.setVisibility(View.GONE);
                lay_backgrounds_bar.setVisibility(View.VISIBLE);
                lay_sub_backgrounds_bar.setVisibility(View.GONE);


                break;

            // Opens the sticker picker with fromwhere set to Collage. The chosen sticker returns
            // as request code 3.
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
            // Opens the single-picture editor on the uri of the selected slot, found through the
            // view's tag. The edited bitmap returns as request code 1 through the memory cache.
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

            // Leaves swap mode and restores the first view's alpha. The view keeps its selection
            // frame, because viewtag and the background are left alone.
            case R.id.lay_swap_cancel:

                isSwapEnable = false;
                mSingleTouchView.setAlpha(1f);
                lay_swap_msg.setVisibility(View.GONE);

                break;

            case R.id.lay_swipe_images:

                // First tap of a swap: remember the selected view and its bitmap
                isSwapEnable = true;
                lay_swap_msg.setVisibility(View.VISIBLE);
                // The bitmap is kept separately because the first view's own bitmap is overwritten
                // before the second view receives this one.
                swapbitmap = mSingleTouchView.getImageBitmap();
                mSwapView = new TouchImageView(ctx);
                mSwapView = mSingleTouchView;
                // The dimmed first view marks the pending swap until RemoveAllSelectedBG or swap
                // cancel restores full alpha.
                mSingleTouchView.setAlpha(0.6f);

                break;

            // Opens text input with fromwhere set to Collage. The text and its style return as
            // request code 4.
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


    /**
     * Shared by both color pickers. Any pick replaces the background with a plain color.
     */
    OnColorChangedListener onChangeListener = new OnColorChangedListener() {
        @Override
        public void onColorChanged(int newColor) {
            updateColor(newColor);
        }
    };

    /**
     * Sets up the views, the ad and the template strip, then builds the first collage from the
     * image uris passed in the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_collageeditor);

        // Read from Resources.getSystem rather than from this activity, so it is the full display
        // width in pixels.
        displaywidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        ctx = this;

        tinydb = new TinyDB(ctx);

        // initviews needs ctx and also builds the background strip, so it runs after ctx is set
        // and before the ad and template setup below.
        initviews();

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
        // On load the ad is shown at once. A failure is only logged, and no ad appears until
        // loadAds requests again.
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


        // The launcher passes the chosen images as a parcelable Uri list under the image_uris key.
        // It replaces the empty list the field started with; a missing extra leaves the field
        // null.
        image_uris = getIntent().getParcelableArrayListExtra("image_uris");

        // The bitmap pool must exist before CreateFirstLayout decodes the first images through
        // GlideBitmapFactory. Its cap is 10 MB.
        GlideBitmapPool.initialize(10 * 1024 * 1024); // 10mb max size

        mStatusBarHeight = getStatusBarHeight();
        // The adapter must exist before CreateFirstLayout runs, because prepareTamplatesData calls
        // its notifyDataSetChanged while filling the lists.
        mTemplatesAdapter = new TemplatesAdapter(ctx, TemplatesList, mTemplatesSelList);
        hlist_gridtemplates.setAdapter(mTemplatesAdapter);
        hlist_gridtemplates.setSelector(R.drawable.filter_selector);
        hlist_gridtemplates.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Tapping the template that is already selected does nothing, so the layout is not
                // rebuilt and each image keeps its pan and zoom.
                if (mTemplatesAdapter.getSelectFilter() != pos) {
                    mTemplatesAdapter.setSelectFilter(pos);

                    Templates mTemplate = TemplatesList.get(pos);
                    // The template title is its style number in text form, so this rebuilds
                    // lay_r_capture in the chosen style with the same images and margins.
                    CreateGridLayout(Integer.parseInt(mTemplate.getTitle()));

                    // The flags are rebuilt as all zeros and the tapped entry is set to 1.
                    // Example: five templates and a tap on position 2 give 0, 0, 1, 0, 0.
                    mTemplatesSelList.clear();
                    prepareTemplatesSelList(TemplatesList.size());
                    mTemplatesSelList.set(pos, 1);
                    mTemplatesAdapter.notifyDataSetChanged();
                }
            }
        });


        // Chooses the first style and fills the template strip from the number of images; see
        // CreateFirstLayout.
        CreateFirstLayout(image_uris.size());
        for (Uri s : image_uris) {
            Log.d("Img uri:", " " + image_uris);
        }
        // Outer margin. Each step moves lay_r_capture in from all four sides by one more pixel.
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
                // Stored so that the next CreateGridLayout applies the same outer margin to the
                // rebuilt tree.
                lay_margin = progress;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lay_r_capture.getLayoutParams();

                // Example: progress 10 leaves a 10 px gap on every side, which gives the collage
                // 20 px less width and 20 px less height.
                params.setMargins(progress, progress, progress, progress);
                lay_r_capture.setLayoutParams(params);

                // Every touch view is refitted after the size change, with savePreviousImageValues
                // called first as in the other refit paths of this class.
                for (int i = 0; i < mTouchviewsList.size(); i++) {
                    TouchImageView mtv = mTouchviewsList.get(i);
                    mtv.savePreviousImageValues();
                    mtv.fitImageToView();
                }
            }
        });
        // Inner margin. It reaches every current view through setMargin and views built later
        // through img_margin.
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
                img_margin = progress;
                for (int i = 0; i < mTouchviewsList.size(); i++) {
                    TouchImageView mtv = mTouchviewsList.get(i);
                    // Applied to each existing view directly. Views built later get img_margin
                    // through the LayoutParams that the style code creates.
                    mtv.setMargin(progress);
                }
            }
        });


    }

    /**
     * Appends size zeros and notifies the adapter. Callers clear the list first, so the count of
     * flags matches the count of templates.
     */
    private void prepareTemplatesSelList(int size) {
        for (int i = 0; i < size; i++) {
            mTemplatesSelList.add(0);
        }
        mTemplatesAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the interstitial only if a load has finished; otherwise nothing happens.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Limits ad requests. Once 15 counted clicks have built up, the counter returns to 0 and a new
     * ad is requested. Example: the fifteenth tool tap requests an ad, the listener shows it when
     * it loads, and counting starts again from 0.
     */
    protected void loadAds() {
        if (Utility.total_click >= 15) {
            Utility.total_click = 0;

            AdRequest mAdRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(mAdRequest);

        }
    }

    /**
     * Adds one template for each style number from start to end inclusive, using the asset
     * thumbnail fol + number + .png, and marks the first one as selected. Example: start 10 and
     * end 25 add 16 templates titled 10 to 25, flagged 1 followed by fifteen 0s.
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
     * Every view gets the same mode, because the flag only flips after the loop. Starting from
     * true, the first call fits each image inside its slot and the second fills each slot by
     * cropping.
     */
    public void SnapAllViews() {
        for (int i = 0; i < mTouchviewsList.size(); i++) {
            TouchImageView mtv = mTouchviewsList.get(i);
            snapImage(mtv);
        }

        isSnappedToCenter = !isSnappedToCenter;
    }

    /**
     * Depth-first walk in child order. A child that is a ViewGroup is searched rather than
     * collected; any other child that is a TouchImageView is appended, so the list keeps the order
     * of the visit.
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
     * Three-way toggle keyed on the tag. With nothing selected, the view is selected. The selected
     * view tapped again is deselected. Another view takes over the selection. Each selecting
     * branch calls hideview(true), which frames mSingleTouchView; the click handler has already
     * set that field to the tapped view.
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
     * With ismain true, mSingleTouchView is framed and its tools open. With false, all frames are
     * cleared and the bottom bar is shown. Both branches close the other bars and set every tool
     * to the dark color.
     */
    public void hideview(boolean ismain) {

        if (ismain) {
            // The selection frame is the touchview_selected background plus 5 px padding, and the
            // image is refitted to the smaller inner area. RemoveAllSelectedBG undoes both.
            mSingleTouchView.setBackgroundResource(R.drawable.touchview_selected);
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
            // Only this deselect path shows lay_bottom_bar. Nothing in this class hides it.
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
     * Removes every selection mark: background, padding and alpha. The refit follows the padding
     * change so each image fills its whole slot again. Needs the mTouchviewsList that
     * CreateGridLayout builds.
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

    /**
     * Finds every view, connects the click handler and the pickers, and builds the background
     * thumbnail strip. onCreate calls it once.
     */
    public void initviews() {
        lay_root = (LinearLayout) findViewById(R.id.lay_root);
        // Taps that reach the root clear the selection through the lay_root case.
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

        // lay_single_tool gets the handler too. Its id has no case in the switch, so a tap on it
        // only counts a click and may load an ad.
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
        // Needs hlist_backgrounds, found above, and ctx, which onCreate set before calling here.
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
        // Each hex string becomes a color int through Color.parseColor, keeping the list order.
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
        // Only the first picker gets a starting selection; none is set here for the second.
        HcolorPicker_1.setSelectedColor(mAllPalletes[0]);
        HcolorPicker_1.setOnColorChangedListener(onChangeListener);
        HcolorPicker_2.setOnColorChangedListener(onChangeListener);

        // Starting tool colors: templates light, all other tools dark, to match the template strip
        // being the open bar.
        lay_grid_template.setBackgroundResource(R.color.clg_palettes_hard_light);
        lay_snap.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_adjust_space.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_backgrounds.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_stickers.setBackgroundResource(R.color.clg_palettes_hard_dark);
        lay_texts.setBackgroundResource(R.color.clg_palettes_hard_dark);
    }

	/**
	 * Rebuilds the thumbnail list: two tool entries, then the nine built-in pack thumbnails, then
	 * the downloaded packs through CreateStoreBGData. Runs from initviews and again from every
	 * onResume.
	 */
	private void prepareLocalBGData(){
	
		mBackgroundThumbList.clear();		
		// Positions 0 and 1 are the tool icons. The click handler treats them as the texture entry
		// and the color entry.
		for (int i = 0; i < 2; i++) {
			mBackgroundThumbList.add("backgrounds/ic_tool_" + i + ".png");	
			}
			
		// Positions 2 to 10 map to pack_0 to pack_8. PrepareSubBGData reverses this mapping by
		// subtracting 2.
		for (int i = 0; i < 9; i++) {
			mBackgroundThumbList.add("backgrounds/pack_" + i + "/collection_thumb.png");	
		}	
		
		
		CreateStoreBGData();
	}	


private void CreateStoreBGData()
{
	

		// The stored value is a path whose last segment is dropped to get the folder to scan.
		StoreBGPath = tinydb.getString("BGDownloadedLocalPath");				
		Log.e("BGDownloadedLocalPath", "    :"+  StoreBGPath);
						
		// Last path segment, the text after the final slash. Example: /a/b/c gives c, and the
		// replace below turns the path into /a/b//, which File reads as the folder /a/b.
		String subFiles =  StoreBGPath.substring(StoreBGPath.lastIndexOf("/") +1);
		Log.e("subFiles  :=", "    :"+  subFiles);		
		System.out.println( StoreBGPath.replace(subFiles, "/"));	
		
		// With nothing downloaded the path is "", which replace would turn into "/" (the whole device).
		StoreBGPath = StoreBGPath.isEmpty() ? "" : StoreBGPath.replace(subFiles, "/");	
		Log.e("subFiles  :=", "    :"+  StoreBGPath);	
		
	// Any failure while listing, such as a folder that cannot be listed, is logged, and the strip
	// then keeps only the built-in entries.
	try {
		List<File> packThumbs = getListFiles(new File(  StoreBGPath));	
		
		Log.e("StoreBG size", " " +  packThumbs.size());	
		
		for (int i = 0; i < packThumbs.size(); i++)
		{
		
			// The full path of each thumbnail found is added, so downloaded packs take positions
			// 11 and up.
			mBackgroundThumbList.add(packThumbs.get(i).toString());	
		}
		
		}
		catch(Exception e)
		{
			Log.e("File Exception", "" +  e);
		}	
		
		
		// Runs after the catch as well, so the strip is rebuilt even when no downloaded pack was
		// found.
		CreateLocalBGList();
}

/**
 * Gathers, recursively, every file under parentDir whose name ends with 00.png; each one counts as
 * the thumbnail of a pack. Results follow listFiles order, with a folder's files inserted where
 * the folder was met, and are not sorted.
 */
private List<File> getListFiles(File parentDir) 
{
    ArrayList<File> inFiles = new ArrayList<File>();
    File[] files = parentDir.listFiles();
    for (File file : files) {
        if (file.isDirectory())
        {
            inFiles.addAll(getListFiles(file));
            Log.e("folder names", "    :"+  file.getName());	
        }    
        else 
        {          
        
        	if(file.getName().endsWith("00.png")){
            inFiles.add(file);
			Log.e("file names", "    :"+  file.getName());				
        		}
        }
    }

    return inFiles;
}

		/**
		 * Resets the selection flags to all zeros and binds a fresh adapter and click handler, so
		 * after a rebuild no thumbnail is marked.
		 */
		private void CreateLocalBGList(){

			for (int i = 0; i < mBackgroundThumbList.size(); i++) {
				Log.e("mBackgroundThumbList", "    :"+  mBackgroundThumbList.get(i));	
				}			
			
		
				Log.e("final size", " " +  mBackgroundThumbList.size());
				
	

			mBackgroundThumbSelList.clear();		
			prepareBGThumbSelList(mBackgroundThumbList.size());
			// A new adapter on every call, since onResume runs this path again.
			mBackgroundThumbAdapter = new BackgroundThumbAdapter(ctx, mBackgroundThumbList, mBackgroundThumbSelList);
			hlist_backgrounds.setAdapter(mBackgroundThumbAdapter);
			hlist_backgrounds.setSelector(R.drawable.btn_state_trans);
			hlist_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
					
					// The adapter's own selection only moves to a new position; the flag list
					// below is rebuilt on every tap.
					if(mBackgroundThumbAdapter.getSelectFilter() != pos){
						mBackgroundThumbAdapter.setSelectFilter(pos);
					}
					
					// Position 0 shows lay_background with the texture_0 drawable.
					if(pos == 0){
						lay_background.setVisibility(View.VISIBLE);
						lay_background.setBackgroundResource(R.drawable.texture_0);
					} 		
					else if(pos == 1){
						lay_child_bg_bar.setVisibility(View.VISIBLE);	
						lay_colorlines_bar.setVisibility(View.VISIBLE);	
						lay_backgrounds_bar.setVisibility(View.GONE);
						lay_sub_backgrounds_bar.setVisibility(View.GONE);					
					}
					
					else{
					
					 // Positions from 2 up open a pack and show its backgrounds.
					 PrepareSubBGData(pos,mBackgroundThumbList.get(pos));

					}
				

					Log.e("click on  ll", "    :"+  mBackgroundThumbList.get(pos));	
					
					// Example: 13 thumbnails and a tap on position 5 give twelve 0s with a 1 at
					// position 5.
					mBackgroundThumbSelList.clear();	
					prepareBGThumbSelList(mBackgroundThumbList.size());					
					
					mBackgroundThumbSelList.set(pos, 1);
					mBackgroundThumbAdapter.notifyDataSetChanged();
				
				}
			});
		
		}
	
		/**
		 * Appends num zeros. Unlike prepareBGSubSelList it does not clear first, so its callers
		 * do.
		 */
		private void prepareBGThumbSelList(int num){
			for (int i = 0; i < num; i++) {
				mBackgroundThumbSelList.add(0);
			}
		}
	
			
/**
 * Fills mBackgroundSubList for the pack at strip position i, then opens the sub strip. Positions
 * below 11 are asset packs and the rest are downloaded; Type records which, for the adapter and
 * the click handler.
 */
public void  PrepareSubBGData(int i, String thumb_name){
	if ( i < 11) {
	
		Type = 0;
		// Strip position to pack number: position 2 is pack_0 and position 10 is pack_8.
		i = i - 2;
		
		String SubFoldersDir = "backgrounds"+"/pack_"+i;
		
		PrepareLocalSubBGData(i,SubFoldersDir);
		
		Log.e("dddd :=", "    :"+  thumb_name);	
		
	} else {
		
		Log.e("subFiles  :=", "    :"+  thumb_name);	
		
		
		Type = 1;
		System.out.println(thumb_name.replace("/00.png", "/"));	
		
		// The pack folder is the thumbnail path without its 00.png name. Example: /a/p/00.png
		// gives /a/p/.
		String SubFolders = thumb_name.replace("/00.png", "/");	
		Log.e("subFiles  :=", "    :"+  SubFolders);		
		
		try {

			
			// Cleared before listing, so a listing that fails leaves the pack with no backgrounds.
			mBackgroundSubList.clear();	
			List<File> Allbg = getListSubFiles(new File(SubFolders));
			for (int m = 0; m < Allbg.size(); m++) {
				// the "00.png" file is the pack's thumbnail and is not a background
				if(Allbg.get(m).toString().toLowerCase().endsWith("00.png")){
				
					Log.e("loooogg ", "    :");	

					}else{
						mBackgroundSubList.add(Allbg.get(m).toString());									
					}
			}
			
			
		} catch (Exception e) {
			Log.e("Exception", ""+e);

		}		
	}	
	

	
	// Runs for both kinds of pack, after the list has been filled.
	CreateSubBGListList(Type);	
	
}	



/**
 * Lists the asset folder SubFolders and stores each file as backgrounds/pack_i/name, skipping the
 * collection_thumb.png thumbnail.
 */
public  void PrepareLocalSubBGData(int i, String SubFolders){
		
	
	    try {

	        
	        // AssetManager.list returns bare file names, so the full asset paths are rebuilt below
	        // from i.
	        String[] Allbg = getResources().getAssets().list(SubFolders);	
				
			
			Log.e("kukdoo", "    :"+  SubFolders);	
			
			// Cleared only after list succeeds. If list throws, the backgrounds of the previous
			// pack stay in the list.
			mBackgroundSubList.clear();	
			if(Allbg!=null){
				   for (int m = 0; m < Allbg.length; m++) {
							if(Allbg[m].equals("collection_thumb.png")){
								
								Log.e("lffffff ", "    :"+  Allbg[m]);	
	
								}else{
								mBackgroundSubList.add("backgrounds"+"/pack_"+i+"/"+Allbg[m]);				
								Log.e("lllllllll", Allbg[m]);		
							}	
				   		}	
				}	
			
			} catch (IOException e) {
						    	Log.e("Exception", ""+e);
			    }    
	   
}
/**
 * Binds a new adapter for the current mBackgroundSubList and switches the bar over to it.
 */
public void CreateSubBGListList(int type)
{	

	// prepareBGSubSelList clears first, so the flags match the new list length.
	prepareBGSubSelList(mBackgroundSubList.size());		
			mBackgroundSubAdapter = new BackgroundSubAdapter(ctx, mBackgroundSubList, mBackgroundSubSelList, type);
			hlist_sub_backgrounds.setAdapter(mBackgroundSubAdapter);
			hlist_sub_backgrounds.setSelector(R.drawable.btn_state_trans);
			hlist_sub_backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
												
					Log.e("click on", "    :"+  mBackgroundSubList.get(pos));	
	
					lay_background.setVisibility(View.VISIBLE);	
					
					// An asset background is tiled across lay_background in both directions, so a
					// small image repeats rather than stretching.
					if(Type == 0){
						
						 Bitmap BGtmp = getImageFromAssetsFile(mBackgroundSubList.get(pos));
						 
						 
							BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BGtmp);
				            bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
				            lay_background.setBackground(bitmapDrawable);
						 		
						 
				    } else {
				    	
				    	// A downloaded background is decoded and set without tiling, so
				    	// BitmapDrawable scales it to fill the view's bounds.
				    	Bitmap BGtmp = GlideBitmapFactory.decodeFile(mBackgroundSubList.get(pos));	
				    	BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), BGtmp);					
				            lay_background.setBackground(bitmapDrawable);
				    	
				    	
				    }
					
					// The flags are rebuilt so that only the tapped background is marked.
					mBackgroundSubSelList.clear();	
					prepareBGSubSelList(mBackgroundSubList.size());					
					
					mBackgroundSubSelList.set(pos, 1);
					mBackgroundSubAdapter.notifyDataSetChanged();
				
				}
			});
		
			// The bars swap last, once the adapter is ready.
			lay_backgrounds_bar.setVisibility(View.GONE);				
			lay_sub_backgrounds_bar.setVisibility(View.VISIBLE);
	
}

/*this code is for getting of files from storage sdcard*/


private List<File> getListSubFiles(File parentDir) 
{
    // Collects every .png file under parentDir, recursively. The caller removes the pack
    // thumbnail.
    ArrayList<File> inFiles = new ArrayList<File>();
    File[] files = parentDir.listFiles();
    for (File file : files) {
        if (file.isDirectory()) {
            inFiles.addAll(getListSubFiles(file));
        } else {

        		if(file.getName().endsWith(".png")){
            inFiles.add(file);	
        		}
        }
    }
	
    return inFiles;
}


/**
 * Clears and then adds num zeros, so callers need not clear first.
 */
private void prepareBGSubSelList(int num){

	mBackgroundSubSelList.clear();	
	for (int i = 0; i < num; i++) {
		mBackgroundSubSelList.add(0);
	}
}
	  
    /**
     * A color replaces whatever texture or image background was set before.
     */
    private void updateColor(int color)
    {
        lay_background.setBackgroundColor(color);
        
    }

	/*
	 * on Activity Result
	 */
	
  @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
				// Every result, including a cancelled one, first clears the selection, the swap
				// mode and the single-image bar.
				RemoveAllSelectedBG();	
				viewtag  = null;
				isSwapEnable = false ;
			
            	   
            	   lay_swap_msg.setVisibility(View.GONE);
            	   lay_single_tool.setVisibility(View.GONE);	  
            	   
            	   
        		// Request 1, the single-picture editor. On RESULT_OK the edited bitmap is read
        		// from the memory cache under bmp_single_edited and set on the selected view.
        		// image_uris is left unchanged.
        		if (requestCode == 1) {
        		            if (resultCode == RESULT_OK) {                
        					Bitmap  	SingleTouchedBMP = MemCacheManager.getBitmapFromMemCache("bmp_single_edited");          
        					mSingleTouchView.setImageBitmap(SingleTouchedBMP);
        		            } 
        		  }
        	                          

        		else  if(requestCode == 2)
        		{         	              			
      			try{       				
      			
      			
      				// Gallery pick. UriToUrl turns the content uri into a path string, which is
      				// stored at the selected view's tag index and then decoded with its EXIF
      				// rotation. An exception here, as when no data comes back, is swallowed and
      				// leaves the slot as it was.
      				String image_url = UriToUrl.get(getApplicationContext(), data.getData());
      				// Uri.parse of a plain path gives a Uri whose toString is that same path, and
      				// that string is what the decoders receive later.
      				image_uris.set(Integer.parseInt(mSingleTouchView.getTag().toString()),Uri.parse(image_url));    				     				      				
      				
      			mSingleTouchView.setImageBitmap(DecodeWithExifRotation(image_url, displaywidth ,displaywidth ));
      				Log.d("NoCrop InstaPic", "uri   " + data.getData().toString() +"  tag  "  +  Integer.parseInt(mSingleTouchView.getTag().toString()) + "    dtat   " + image_url);
      			      		 
            }catch(Exception e){    				
      		}     
        		             				
        		   }
        			    
                else if (requestCode == 3) {
                    if (resultCode == RESULT_OK) {
        
                        // Sticker name and source type; type 0 means addStickerItem treats the
                        // name as an asset path.
                        String stickerURI =data.getStringExtra("stickername");
                        int stickerType = data.getIntExtra("stickertype", 0);
        
                        addStickerItem(stickerURI, stickerType);
                    }                
                }

                else if (requestCode == 4) {
                    if (resultCode == RESULT_OK) {
        
                        // Missing color extras default to white for both the text and its
                        // background.
                        String text=data.getStringExtra("text"),
                                tface=data.getStringExtra("typeface");
                        int tcolor=data.getIntExtra("textcolor", Color.WHITE),
                                tbgcolor=data.getIntExtra("textbgcolor", Color.WHITE),
                                ttype=data.getIntExtra("fonttype", 0);
        
                        if(!text.matches(""))
                            addTextStickerItem(text, tface, tcolor, tbgcolor, ttype);
        
                    }
                }
            }

	 /**
	  * Resets zoom, then sets one view's scale type from isSnappedToCenter and updates the snap
	  * button icon. SnapAllViews calls this for every view, so the icon is set once per view, each
	  * time with the same value.
	  */
	 private void snapImage(final TouchImageView v) {
	     
	     // Zoom is reset first, so the new scale type applies to the unzoomed image.
	     v.resetZoom();
		 
		 
		 for(Uri r : image_uris)
		 {
			 Log.d("Img uri:", " " +image_uris);
		 }
	
	     // With true, CENTER_INSIDE shows the whole image, leaving empty bands. With false,
	     // CENTER_CROP fills the slot and cuts off the overflow.
	     if(isSnappedToCenter){
	    	 btn_snap_crop.setBackgroundResource(R.drawable.ic_resize);
             v.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	     }
	     else{
	         btn_snap_crop.setBackgroundResource(R.drawable.ic_resize_snap);
	         v.setScaleType(ImageView.ScaleType.CENTER_CROP);
	     }
	   
	  }
	 
	 /*
	  * Create First Layout
	  */
	 
	 
	 public void CreateFirstLayout(int id) {
         
		 // Maps an image count to its first style and template range: 2 to style 0 and templates
		 // 0-9, 3 to 10 and 10-25, 4 to 26 and 26-50, 5 to 51 and 51-94, 6 to 95 and 95-112, 7 to
		 // 113 and 113-132, 8 to 133 and 133-144, 9 to 145 and 145-151. Any other count builds
		 // nothing and adds no templates.
		 switch (id) {
		 
         case 2:
        	 
        	 CreateGridLayout(0);  
       
			prepareTamplatesData(0, 9, "templates/thumb_clg_layout_");
		
         
             break;				
             
         case 3:
        	 
        	 CreateGridLayout(10);
				prepareTamplatesData(10,25, "templates/thumb_clg_layout_");
				
				break;        
             
         case 4:
        	 
        	 CreateGridLayout(26);
				prepareTamplatesData(26,50 , "templates/thumb_clg_layout_");
				
				break;
				
				
         case 5:
        	 
        	 CreateGridLayout(51);
				prepareTamplatesData(51,94, "templates/thumb_clg_layout_");
				
				break;
         case 6:
        	 
        	 CreateGridLayout(95);
				prepareTamplatesData(95,112, "templates/thumb_clg_layout_");
				
				break;
         case 7:
        	 
        	 CreateGridLayout(113);
				prepareTamplatesData(113,132, "templates/thumb_clg_layout_");
				
				break;
         case 8:
        	 
        	 CreateGridLayout(133);
				prepareTamplatesData(133,144, "templates/thumb_clg_layout_");
				
				break;   
       
         case 9:
        	 
        	 CreateGridLayout(145);
				prepareTamplatesData(145,151, "templates/thumb_clg_layout_");
				
				break;
         }
         
	 }
	 
	 
	
	// Rebuilds the capture layout for the chosen collage style and then collects its touch views.
	public void CreateGridLayout(int grid_number)
	{
		// Fresh params on every call. Each style sets the outer margin on them from lay_margin, so
		// a rebuild keeps the margin chosen on the slider.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// The old tree is dropped whole. Each rebuild decodes every slot again from image_uris, so
		// pan, zoom and any bitmap set without a matching uri change, such as a single-picture
		// edit, are not carried into the new layout.
		lay_r_capture.removeAllViews();
		
		LinearLayout.LayoutParams param_layout;
		// LinearLayout.HORIZONTAL lays children side by side and VERTICAL stacks them.
		// Every child here is MATCH_PARENT along its parent's orientation and
		// has a weight, so LinearLayout shares out a negative leftover by weight, and a larger
		// weight gives a smaller slot. Example, margins aside: weights 1 and 2 across width W.
		// Each child first measures W, so the leftover is W - 2W = -W. The weight-1 child gets W -
		// W/3 = 2W/3 and the weight-2 child gets W - 2W/3 = W/3. With n equal weights each child
		// gets W/n.
		switch (grid_number) {
		// Style 0: one equal slot per image in a row, so each of n images gets W/n, for example
		// W/2 with two images. Every view shares one param_layout and so carries the same
		// img_margin. The slot sizes given for the styles below leave margins out.
		case 0:
					
					   // Every style begins this way: lay_margin on all four sides, the root
					   // orientation, then the params applied.
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
					   lay_r_capture.setLayoutParams(params);
					   
					    param_layout = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
					    
					    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
					    
					    // One equally weighted touch view per selected image
					    for(int i=0;i<image_uris.size();i++) 
					    	{  
					    	// setId and setTag both take the loop index. The tag is what ties the
					    	// view to its entry in image_uris.
					    	mDynamicView = new TouchImageView(ctx);  
					    	mDynamicView.setId(i);  
					    	   mDynamicView.setLayoutParams(param_layout); 
					    	   mDynamicView.setOnClickListener(onTouchViewClick);
					    	   mDynamicView.setCropToPadding(true);
					    	   mDynamicView.setTag(i);
					    	   // Decoded to displaywidth square bounds with its EXIF rotation. A
					    	   // null result leaves the slot empty.
					    	   mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth));
					    	   
					    	   lay_r_capture.addView(mDynamicView); 
					    	}  
			
					   break;
			// Style 1: the column form of style 0, so each of n images gets H/n.
			case 1:
						 
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
					   lay_r_capture.setLayoutParams(params);
					   
					    param_layout = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
					    
					    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
					    
					    for(int i=0;i<image_uris.size();i++) 
					    	{  
					    	mDynamicView = new TouchImageView(ctx);  
					    	mDynamicView.setId(i);  
					    	   mDynamicView.setLayoutParams(param_layout); 
					    	   mDynamicView.setOnClickListener(onTouchViewClick);
					    	   mDynamicView.setCropToPadding(true);
					    	   mDynamicView.setTag(i);
					    	   mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth));
					    	   
					    	   lay_r_capture.addView(mDynamicView); 
					    	}  
			
					   break;
			// Style 2: two images in a row. View 0 has weight 2 and view 1 weight 1, so view 0
			// gets the left W/3 and view 1 the remaining 2W/3.
			case 2:
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
					  lay_r_capture.setLayoutParams(params);
					 
					   lay_r_capture.addView(GenrateTouchView(0,2));
					   lay_r_capture.addView(GenrateTouchView(1,1));
					   
					   break;
			// Style 3: style 2 mirrored. View 0 gets 2W/3 and view 1 gets W/3.
			case 3:
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
				   lay_r_capture.setLayoutParams(params);
				  
				    lay_r_capture.addView(GenrateTouchView(0,1));
				  
				    lay_r_capture.addView(GenrateTouchView(1,2));
				  
				   break;
				
			// Style 4: a column. View 0 on top gets H/3 and view 1 below gets 2H/3.
			case 4:
							
				  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
				  lay_r_capture.setLayoutParams(params);
				 
				   lay_r_capture.addView(GenrateTouchView(0,2));
				   lay_r_capture.addView(GenrateTouchView(1,1));
				   
				   break;
		// Style 5: a column. View 0 on top gets 2H/3 and view 1 gets H/3.
		case 5:
						
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
					  lay_r_capture.setLayoutParams(params);
					
					   lay_r_capture.addView(GenrateTouchView(0,1));
					  
					   lay_r_capture.addView(GenrateTouchView(1,2));
					   
					   break;
		// Style 6: two W/2 columns. In the left column the weight-2 spacer takes the top H/3 and
		// view 0 the lower 2H/3; the right column puts view 1 in the upper 2H/3 above its spacer.
		// The columns carry img_margin as well, so each image is inset twice.
		case 6:
		{
							
			  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
			   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
			  lay_r_capture.setLayoutParams(params);
		    
			  param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
			   layone = new LinearLayout(ctx);
			   laytwo = new LinearLayout(ctx);
			   layone.setLayoutParams(param_layout);
			   laytwo.setLayoutParams(param_layout);
			   
			   laytwo.setOrientation(LinearLayout.VERTICAL);
			   layone.setOrientation(LinearLayout.VERTICAL);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   // Empty spacers push the images into opposite corners
			   LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		
			   lay_empty_1 = new LinearLayout(ctx);
				 lay_empty_1.setLayoutParams(param_layout_e);
				     
				      LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
					
						   lay_empty_2 = new LinearLayout(ctx);
						   lay_empty_2.setLayoutParams(param_layout_e2);
			   
			   layone.addView(lay_empty_1);
			   layone.addView(GenrateTouchView(0,1));
			   
			   laytwo.addView(GenrateTouchView(1,1));
			   laytwo.addView(lay_empty_2);
			   
			   break;
		}
			   
	// Style 7: two H/2 rows. Row one has view 0 in the left 2W/3 and a spacer in the right W/3.
	// Row two puts its spacer on the left and view 1 on the right.
	case 7:
	{
		
	   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
	   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
	  lay_r_capture.setLayoutParams(params);
     
	  param_layout = new LinearLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
	    
	    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
	   layone = new LinearLayout(ctx);
	   laytwo = new LinearLayout(ctx);
	   layone.setLayoutParams(param_layout);
	   laytwo.setLayoutParams(param_layout);
	   
	   laytwo.setOrientation(LinearLayout.HORIZONTAL);
	   layone.setOrientation(LinearLayout.HORIZONTAL);
	   
	   lay_r_capture.addView(layone);
	   lay_r_capture.addView(laytwo);
	   LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);

	   lay_empty_1 = new LinearLayout(ctx);
		 lay_empty_1.setLayoutParams(param_layout_e);
		     
		      LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
			
				   lay_empty_2 = new LinearLayout(ctx);
				   lay_empty_2.setLayoutParams(param_layout_e2);
				   
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(lay_empty_1);
				   laytwo.addView(lay_empty_2);
				   laytwo.addView(GenrateTouchView(1,1));
	  
	   break;
	}
	// Style 8: style 6 with the stagger reversed. View 0 fills the top 2H/3 of the left column and
	// view 1 the bottom 2H/3 of the right column.
	case 8:
	{
	
	   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
	   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
	  lay_r_capture.setLayoutParams(params);
    
	  param_layout = new LinearLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
	    
	    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
	   layone = new LinearLayout(ctx);
	   laytwo = new LinearLayout(ctx);
	   layone.setLayoutParams(param_layout);
	   laytwo.setLayoutParams(param_layout);
	   
	   laytwo.setOrientation(LinearLayout.VERTICAL);
	   layone.setOrientation(LinearLayout.VERTICAL);
	   
	   lay_r_capture.addView(layone);
	   lay_r_capture.addView(laytwo);
	   LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
	            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);

	   lay_empty_1 = new LinearLayout(ctx);
		 lay_empty_1.setLayoutParams(param_layout_e);
		     
		      LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
			
				   lay_empty_2 = new LinearLayout(ctx);
				   lay_empty_2.setLayoutParams(param_layout_e2);
			   
			   layone.addView(GenrateTouchView(0,1));
			   layone.addView(lay_empty_1);
			   
			   laytwo.addView(lay_empty_2);
			   laytwo.addView(GenrateTouchView(1,1));
	  
	   break;
	}
	   
	// Style 9: style 7 reversed. Row one has a W/3 spacer and then view 0; row two has view 1 and
	// then a spacer.
	case 9:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);

		   lay_empty_1 = new LinearLayout(ctx);
			 lay_empty_1.setLayoutParams(param_layout_e);
			     
			      LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
				
					   lay_empty_2 = new LinearLayout(ctx);
					   lay_empty_2.setLayoutParams(param_layout_e2);
				   
				   layone.addView(lay_empty_1);
				   layone.addView(GenrateTouchView(0,1));
				   
				   laytwo.addView(GenrateTouchView(1,1));
				   laytwo.addView(lay_empty_2);
		  
		   break;
	}
	
	// Style 10: the top half holds view 0 alone; the bottom half holds views 1 and 2 side by side
	// at W/2 each. The views come from GenrateViewsforGrid, and the rows get no img_margin of
	// their own. layone keeps LinearLayout's default horizontal orientation, which has no effect
	// with a single child.
	case 10:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   // Creates one view per image in advance; the lines that follow place them by index.
		   GenrateViewsforGrid(image_uris.size());
		
		   layone.addView(touch_views_list.get(0));
		   laytwo.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
		    break;
	// Style 11: the left W/2 column stacks views 0 and 1 at H/2 each; the right column holds view
	// 2.
	case 11:
				
			   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
			   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
			  lay_r_capture.setLayoutParams(params);
		    
			  param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			   layone = new LinearLayout(ctx);
			   laytwo = new LinearLayout(ctx);
			   layone.setLayoutParams(param_layout);
			   laytwo.setLayoutParams(param_layout);
			  
			   layone.setOrientation(LinearLayout.VERTICAL);
			   laytwo.setOrientation(LinearLayout.VERTICAL);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   
			   GenrateViewsforGrid(image_uris.size());
			
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   laytwo.addView(touch_views_list.get(2));
			   break;
	// Style 12: two rows. layone has no orientation set, so it stays horizontal and puts views 0
	// and 1 side by side on top; view 2 fills the bottom row.
	case 12:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
				  lay_r_capture.setLayoutParams(params);
			    
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				    
				   layone = new LinearLayout(ctx);
				   laytwo = new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				   laytwo.setLayoutParams(param_layout);
				 
				   laytwo.setOrientation(LinearLayout.HORIZONTAL);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   
				   GenrateViewsforGrid(image_uris.size());
				
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				   break;
	// Style 13: the left half holds view 0 and the right half stacks views 1 and 2.
	case 13:
					
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
				  lay_r_capture.setLayoutParams(params);
			    
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				    
				   layone = new LinearLayout(ctx);
				   laytwo = new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				   laytwo.setLayoutParams(param_layout);
				   
				   laytwo.setOrientation(LinearLayout.VERTICAL);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   
				   GenrateViewsforGrid(image_uris.size());
				
				   layone.addView(touch_views_list.get(0));
				   laytwo.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				   break;
	// Style 14: built like style 0, one equal slot per image in a row.
	case 14:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		   
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
		    
		    for(int i=0;i<image_uris.size();i++) 
		    	{  
		    	mDynamicView = new TouchImageView(ctx);  
		    	mDynamicView.setId(i);  
		    	   mDynamicView.setLayoutParams(param_layout); 
		    	   mDynamicView.setOnClickListener(onTouchViewClick);
		    	   mDynamicView.setCropToPadding(true);
		    	     mDynamicView.setTag(i);
		    	   mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth));
		    	   
		    	   lay_r_capture.addView(mDynamicView); 
		    	}  

				   break;

	// Style 15: built like style 1, one equal slot per image in a column.
	case 15:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		  lay_r_capture.setLayoutParams(params);
		  
	    	    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
			    
			    for(int i=0;i<image_uris.size();i++) 
			    	{  
			    	mDynamicView = new TouchImageView(ctx);  
			    	mDynamicView.setId(i);  
			    	   mDynamicView.setLayoutParams(param_layout); 
			    	   mDynamicView.setOnClickListener(onTouchViewClick);
			    	   mDynamicView.setCropToPadding(true);
			    	   mDynamicView.setTag(i);
			    	   mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth));
			    	   
			    	   lay_r_capture.addView(mDynamicView); 
			    	}  
		   
		   break;
		   
	// Style 16: layone, weight 1, takes the top 2H/3 with view 0; laytwo, weight 2, takes the
	// bottom H/3 with views 1 and 2 side by side.
	case 16:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
				  lay_r_capture.setLayoutParams(params);
			    
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				    
				   layone = new LinearLayout(ctx);
				  
				   layone.setLayoutParams(param_layout);
				  
				   LinearLayout.LayoutParams param_new = new LinearLayout.LayoutParams(
					         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
					    
					  laytwo = new LinearLayout(ctx);
					  laytwo.setLayoutParams(param_new);
					  
					  laytwo.setOrientation(LinearLayout.HORIZONTAL);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				  
				   GenrateViewsforGrid(image_uris.size());
					
				   layone.addView(touch_views_list.get(0));
				   laytwo.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				   break;
	// Style 17: layone, weight 2, is the left W/3 with views 0 and 1 stacked; laytwo, weight 1, is
	// the right 2W/3 with view 2.
	case 17:
	{
					
					   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
					   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
					  lay_r_capture.setLayoutParams(params);
				    
					  LinearLayout.LayoutParams param_new2 = new LinearLayout.LayoutParams(
							         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
							    
					  layone = new LinearLayout(ctx);
					  layone.setLayoutParams(param_new2);
					  
					   param_layout = new LinearLayout.LayoutParams(
					         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
					    
					   laytwo = new LinearLayout(ctx);
					   laytwo.setLayoutParams(param_layout);
					   
					   layone.setOrientation(LinearLayout.VERTICAL);
					   laytwo.setOrientation(LinearLayout.VERTICAL);
					   
					   lay_r_capture.addView(layone);
					   lay_r_capture.addView(laytwo);
					   
					   GenrateViewsforGrid(image_uris.size());
					
					   layone.addView(touch_views_list.get(0));
					   layone.addView(touch_views_list.get(1));
					   laytwo.addView(touch_views_list.get(2));
					   
			    break;
	}
			    
	// Style 18: the top row, weight 2, is H/3 and keeps the default horizontal orientation, so
	// views 0 and 1 sit side by side; view 2 fills the bottom 2H/3.
	case 18:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  LinearLayout.LayoutParams param_new2 = new LinearLayout.LayoutParams(
				         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
				    
		  layone = new LinearLayout(ctx);
		  layone.setLayoutParams(param_new2);
		  
		   param_layout = new LinearLayout.LayoutParams(
		         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
	    break;
	}
	// Style 19: view 0 fills the left 2W/3 and the right W/3 stacks views 1 and 2.
	case 19:
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		  lay_r_capture.setLayoutParams(params);
	    
		   param_layout = new LinearLayout.LayoutParams(
		         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   
		   LinearLayout.LayoutParams param_new3 = new LinearLayout.LayoutParams(
			         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
			    
			  laytwo = new LinearLayout(ctx);
			  laytwo.setLayoutParams(param_new3);
			  
			  laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
			
		   layone.addView(touch_views_list.get(0));
		   laytwo.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
		   break;
	// Style 20: three H/3 rows. Only the middle row gets children, views 0 to 2 side by side, so
	// the top and bottom rows stay empty and show the background.
	case 20:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   laythree.setOrientation(LinearLayout.VERTICAL);
	    	   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   GenrateViewsforGrid(image_uris.size());
			
		   laytwo.addView(touch_views_list.get(0));
		   laytwo.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
		   break;
	// Style 21: three W/3 columns. Only the middle column gets children, views 0 to 2 stacked, and
	// the outer two stay empty.
	case 21:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   laythree.setOrientation(LinearLayout.VERTICAL);
	    	   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   GenrateViewsforGrid(image_uris.size());
		 
		   laytwo.addView(touch_views_list.get(0));
		   laytwo.addView(touch_views_list.get(1));
		   laytwo.addView(touch_views_list.get(2));
		   
		   break;
	// Style 22: three W/3 columns with weight-8 spacers. Left: view 0 (weight 2) over a spacer, so
	// view 0 gets H - 2H/10 = 4H/5. Middle: spacer, view 1, spacer; the leftover is H - 3H = -2H
	// over a total weight of 17, so each spacer gets H/17 and view 1 gets 15H/17. Right: a spacer
	// over view 2, which takes the lower 4H/5.
	case 22:
	{
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   laythree.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		 LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
			
				   lay_empty_1 = new LinearLayout(ctx);
					 lay_empty_1.setLayoutParams(param_layout_e);
					     
					   LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_2 = new LinearLayout(ctx);
						 lay_empty_2.setLayoutParams(param_layout_e2);
						 
					 LinearLayout.LayoutParams param_layout_e3 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_3 = new LinearLayout(ctx);
						 lay_empty_3.setLayoutParams(param_layout_e3);
						 
						 LinearLayout.LayoutParams param_layout_e4 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
					
					   lay_empty_4 = new LinearLayout(ctx);
							 lay_empty_4.setLayoutParams(param_layout_e4);  
					   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(lay_empty_1);
		   laytwo.addView(lay_empty_2);
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(lay_empty_3);
		   laythree.addView(lay_empty_4);
		   laythree.addView(GenrateTouchView(2,2));
		   
	   break;
	}
	   
	// Style 23: the row form of style 22. Row one puts view 0 in the left 4W/5, row two centres
	// view 1 at 15W/17 between W/17 spacers, and row three puts view 2 in the right 4W/5.
	case 23:
	{
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   laythree.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		 LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
			
				   lay_empty_1 = new LinearLayout(ctx);
					 lay_empty_1.setLayoutParams(param_layout_e);
					     
					   LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_2 = new LinearLayout(ctx);
						 lay_empty_2.setLayoutParams(param_layout_e2);
						 
					 LinearLayout.LayoutParams param_layout_e3 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_3 = new LinearLayout(ctx);
						 lay_empty_3.setLayoutParams(param_layout_e3);
						 
						 LinearLayout.LayoutParams param_layout_e4 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
					
					   lay_empty_4 = new LinearLayout(ctx);
							 lay_empty_4.setLayoutParams(param_layout_e4);  
					   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(lay_empty_1);
		   laytwo.addView(lay_empty_2);
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(lay_empty_3);
		   laythree.addView(lay_empty_4);
		   laythree.addView(GenrateTouchView(2,2));
		   
	   break;
	}
	// Style 24: columns as in style 22 with the outer two flipped. View 0 takes the bottom 4H/5 of
	// the left column and view 2 the top 4H/5 of the right column.
	case 24:
	{
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   laythree.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		 LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
			
				   lay_empty_1 = new LinearLayout(ctx);
					 lay_empty_1.setLayoutParams(param_layout_e);
					     
					   LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_2 = new LinearLayout(ctx);
						 lay_empty_2.setLayoutParams(param_layout_e2);
						 
					 LinearLayout.LayoutParams param_layout_e3 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_3 = new LinearLayout(ctx);
						 lay_empty_3.setLayoutParams(param_layout_e3);
						 
						 LinearLayout.LayoutParams param_layout_e4 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
					
					   lay_empty_4 = new LinearLayout(ctx);
							 lay_empty_4.setLayoutParams(param_layout_e4);  
					   
		   layone.addView(lay_empty_1);
		   layone.addView(GenrateTouchView(0,2));
		   
		   laytwo.addView(lay_empty_2);
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(lay_empty_3);
		   laythree.addView(GenrateTouchView(2,2));
		   laythree.addView(lay_empty_4);
		   
	   break;
	}
	   
	// Style 25: rows as in style 23 with the outer two flipped. View 0 takes the right 4W/5 of the
	// top row and view 2 the left 4W/5 of the bottom row.
	case 25:
	{
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		  lay_r_capture.setLayoutParams(params);
	    
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   laythree.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		 LinearLayout.LayoutParams param_layout_e = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
			
				   lay_empty_1 = new LinearLayout(ctx);
					 lay_empty_1.setLayoutParams(param_layout_e);
					     
					   LinearLayout.LayoutParams param_layout_e2 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_2 = new LinearLayout(ctx);
						 lay_empty_2.setLayoutParams(param_layout_e2);
						 
					 LinearLayout.LayoutParams param_layout_e3 = new LinearLayout.LayoutParams(
					            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
				
				   lay_empty_3 = new LinearLayout(ctx);
						 lay_empty_3.setLayoutParams(param_layout_e3);
						 
						 LinearLayout.LayoutParams param_layout_e4 = new LinearLayout.LayoutParams(
						            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,8.0f);
					
					   lay_empty_4 = new LinearLayout(ctx);
							 lay_empty_4.setLayoutParams(param_layout_e4);  
					   
		   layone.addView(lay_empty_1);
		   layone.addView(GenrateTouchView(0,2));
		   
		   laytwo.addView(lay_empty_2);
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(lay_empty_3);
		   laythree.addView(GenrateTouchView(2,2));
		   laythree.addView(lay_empty_4);
		   break;
	}
		   
	// Style 26: two W/2 columns of two H/2 views each: 0 over 1 on the left, 2 over 3 on the
	// right.
	case 26:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		   
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
			 GenrateViewsforGrid(image_uris.size());
				
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   laytwo.addView(touch_views_list.get(2));
			   laytwo.addView(touch_views_list.get(3));
		    
		   break;
	// Style 27: view 0 fills the top half and views 1 to 3 share the bottom half at W/3 each.
	case 27:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laytwo.addView(touch_views_list.get(3));
		    
		   break;
		   
	// Style 28: the left half stacks views 0 to 2 at H/3 each and view 3 fills the right half.
	case 28:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  layone.addView(touch_views_list.get(1));
				  layone.addView(touch_views_list.get(2));
				  laytwo.addView(touch_views_list.get(3));
		    
		   break;
	// Style 29: views 0 to 2 share the top half at W/3 each and view 3 fills the bottom half.
	case 29:
							
							   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
							   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
							   lay_r_capture.setLayoutParams(params);
							    param_layout = new LinearLayout.LayoutParams(
							            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							    
							   layone = new LinearLayout(ctx);
							   laytwo = new LinearLayout(ctx);
							   layone.setLayoutParams(param_layout);
							   laytwo.setLayoutParams(param_layout);
							   laytwo.setOrientation(LinearLayout.HORIZONTAL);
							   layone.setOrientation(LinearLayout.HORIZONTAL);
							   
								lay_r_capture.addView(layone);
							   lay_r_capture.addView(laytwo);
							 
								   GenrateViewsforGrid(image_uris.size());
									  
									   layone.addView(touch_views_list.get(0));
									  layone.addView(touch_views_list.get(1));
									  layone.addView(touch_views_list.get(2));
									  laytwo.addView(touch_views_list.get(3));
							    
							   break;
	// Style 30: view 0 fills the left half and the right half stacks views 1 to 3.
	case 30:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laytwo.addView(touch_views_list.get(3));
		    
		   break;
	// Style 31: three W/3 columns holding view 0, view 1, and views 2 and 3 stacked.
	case 31:
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   laythree.setOrientation(LinearLayout.VERTICAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laythree.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
				   
				   break;
	// Style 32: three columns holding view 0, views 1 and 2 stacked, and view 3.
	case 32:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
				   
				   break;
				   
	// Style 33: three columns holding views 0 and 1 stacked, view 2, and view 3.
	case 33:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  layone.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
		    
		   break;
	// Style 34: three H/3 rows holding view 0, view 1, and views 2 and 3 side by side.
	case 34:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laythree.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
				   break;
	// Style 35: three rows holding view 0, views 1 and 2 side by side, and view 3.
	case 35:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				  laytwo.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
		    
		    break;
	// Style 36: three rows holding views 0 and 1 side by side, view 2, and view 3.
	case 36:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   laythree = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		   laythree.setLayoutParams(param_layout);
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
			lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		  
			   GenrateViewsforGrid(image_uris.size());
				  
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				  laytwo.addView(touch_views_list.get(2));
				  laythree.addView(touch_views_list.get(3));
		    
		    break;
	// Style 37: two W/2 columns with uneven splits set by GenrateTouchView weights. Left: view 0
	// (weight 1) takes the top 2H/3 and view 1 (weight 2) the lower H/3. Right: view 2 takes the
	// top H/3 and view 3 the lower 2H/3, so the two seams do not line up.
	case 37:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   
		   break;
		   	
	// Style 38: columns as in style 37 with the weights swapped. Left: view 0 at H/3 over view 1
	// at 2H/3. Right: view 2 at 2H/3 over view 3 at H/3.
	case 38:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   layone.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,2));
		   
		   break;
	// Style 39: two H/2 rows. Top: view 0 at W/3, then view 1 at 2W/3. Bottom: view 2 at 2W/3,
	// then view 3 at W/3.
	case 39:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,2));
		   
		   break;
		   
	// Style 40: rows as in style 39 with the weights swapped. Top: view 0 at 2W/3, then view 1 at
	// W/3. Bottom: view 2 at W/3, then view 3 at 2W/3.
	case 40:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		   laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		   laytwo.setLayoutParams(param_layout);
		  
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   layone.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   break;
		   
	// Style 41: param_layout is replaced after layone takes it, so layone keeps weight 1 and gets
	// the top 2H/3 for view 0, while laytwo gets weight 2 and the bottom H/3 for views 1 to 3.
	case 41:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
			layone.addView(touch_views_list.get(0));
			laytwo.addView(touch_views_list.get(1));
			laytwo.addView(touch_views_list.get(2));
			laytwo.addView(touch_views_list.get(3));
			   
			   break;
	// Style 42: layone, weight 2, is the left W/3 with views 0 to 2 stacked; laytwo, weight 1, is
	// the right 2W/3 with view 3.
	case 42:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		 
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    
		   layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
			layone.addView(touch_views_list.get(0));
			layone.addView(touch_views_list.get(1));
			layone.addView(touch_views_list.get(2));
			laytwo.addView(touch_views_list.get(3));
		    
		   break;
		   
	// Style 43: layone, weight 2, is the top H/3 with views 0 to 2 in a row; laytwo is the bottom
	// 2H/3 with view 3.
	case 43:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
			layone.addView(touch_views_list.get(0));
			layone.addView(touch_views_list.get(1));
			layone.addView(touch_views_list.get(2));
			laytwo.addView(touch_views_list.get(3));
		    
		   break;
		   
	// Style 44: view 0 fills the left 2W/3 and the right W/3 stacks views 1 to 3.
	case 44:
		
			   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
			   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
			   lay_r_capture.setLayoutParams(params);
			   param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			   layone = new LinearLayout(ctx);
			    layone.setLayoutParams(param_layout);
			    
			    layone.setOrientation(LinearLayout.HORIZONTAL);
			    
			    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
			   laytwo = new LinearLayout(ctx);
			   laytwo.setLayoutParams(param_layout);
			 
			   laytwo.setOrientation(LinearLayout.VERTICAL);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   
			   GenrateViewsforGrid(image_uris.size());
				layone.addView(touch_views_list.get(0));
				laytwo.addView(touch_views_list.get(1));
				laytwo.addView(touch_views_list.get(2));
				laytwo.addView(touch_views_list.get(3));
			    
			   break;
	// Style 45: the same equal-slot row loop as style 0.
	case 45:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  
	    	    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
			    
			    for(int i=0;i<image_uris.size();i++) 
			    	{  
			    	mDynamicView = new TouchImageView(ctx);  
			    	mDynamicView.setId(i);  
			    	   mDynamicView.setLayoutParams(param_layout); 
			    	   mDynamicView.setOnClickListener(onTouchViewClick);
			    	   mDynamicView.setCropToPadding(true);
			    	   mDynamicView.setTag(i);
			    	   mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth));
			    	   
			    	   lay_r_capture.addView(mDynamicView); 
			    	}  
		    
		   break;
	// Style 46: the same equal-slot column loop as style 1.
	case 46:

		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  
	    	    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    
			    param_layout.setMargins(img_margin, img_margin, img_margin, img_margin);
			    
			    for(int i=0;i<image_uris.size();i++) 
			    	{  
			    	mDynamicView = new TouchImageView(ctx);  
			    	mDynamicView.setId(i);  
			    	   mDynamicView.setLayoutParams(param_layout); 
			    	   mDynamicView.setOnClickListener(onTouchViewClick);
			    	   mDynamicView.setCropToPadding(true);
			    	   mDynamicView.setTag(i);
			    	   mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris.get(i).toString(),displaywidth,displaywidth));
			    	   
			    	   lay_r_capture.addView(mDynamicView); 
			    	}  
		    
		   break;
	// Style 47: the top row takes 2H/3, with view 0 at 2W/3 and view 1 at W/3; the bottom row
	// takes H/3, with view 2 at 2W/3 and view 3 at W/3.
	case 47:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,2));
		   
		   break;
		   
	// Style 48: the rows of style 47 with each row's weights swapped, so views 0 and 2 get W/3 and
	// views 1 and 3 get 2W/3.
	case 48:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   break;
	// Style 49: the left column (weight 2) is W/3, with view 0 at H/3 over view 1 at 2H/3; the
	// right column is 2W/3, with view 2 at H/3 over view 3 at 2H/3.
	case 49:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   
		   break;
	// Style 50: the same column contents as style 49 with the widths swapped: the left column is
	// 2W/3 and the right W/3.
	case 50:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		 
		   laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,2));
		   laytwo.addView(GenrateTouchView(3,1));
		   
		   break;
	// Style 51, the first of the five-image styles: the top half holds views 0 and 1 and the
	// bottom half views 2 to 4.
	case 51:
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		  
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   laytwo.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   
		   break;
	// Style 52: the left half stacks views 0 and 1 and the right half stacks views 2 to 4.
	case 52:
				
				  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
				   lay_r_capture.setLayoutParams(params);
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				    
				    laytwo = new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				    laytwo.setLayoutParams(param_layout);
				   
				    layone.setOrientation(LinearLayout.VERTICAL);
				    laytwo.setOrientation(LinearLayout.VERTICAL);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   
				  GenrateViewsforGrid(image_uris.size());
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				   
				   laytwo.addView(touch_views_list.get(2));
				   laytwo.addView(touch_views_list.get(3));
				   laytwo.addView(touch_views_list.get(4));
				   break;
	// Style 53: the top half holds views 0 to 2 and the bottom half views 3 and 4.
	case 53:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		  
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   layone.addView(touch_views_list.get(2));
		   
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   
		   break;
	// Style 54: the left half stacks views 0 to 2 and the right half views 3 and 4.
	case 54:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   
		layone.addView(touch_views_list.get(0));
		layone.addView(touch_views_list.get(1));
		layone.addView(touch_views_list.get(2));
		   
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   
		   break;
		   
	// Style 55: three W/3 columns holding view 0, views 1 and 2 stacked, and views 3 and 4
	// stacked.
	case 55:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   GenrateViewsforGrid(image_uris.size());
				   
				   layone.addView(touch_views_list.get(0));
				   laytwo.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				   
				   laythree.addView(touch_views_list.get(3));
				   laythree.addView(touch_views_list.get(4));
				   
				   break;
	// Style 56: three columns holding views 0 and 1, views 2 and 3, and view 4, each column
	// stacked.
	case 56:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   laytwo.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   
		   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Style 57: three H/3 rows holding view 0, views 1 and 2, and views 3 and 4.
	case 57:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   
			   laytwo.addView(touch_views_list.get(1));
			   laytwo.addView(touch_views_list.get(2));
			   
			   laythree.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Style 58: three rows holding views 0 and 1, views 2 and 3, and view 4.
	case 58:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   
			   laytwo.addView(touch_views_list.get(2));
			   laytwo.addView(touch_views_list.get(3));
			   
			   laythree.addView(touch_views_list.get(4));
			   
		   break;
	// Style 59: three rows holding views 0 and 1, view 2 alone in a vertical middle row, and views
	// 3 and 4.
	case 59:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
				   lay_r_capture.setLayoutParams(params);
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				    
				    laytwo = new LinearLayout(ctx);
				    laythree= new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				    laytwo.setLayoutParams(param_layout);
				    laythree.setLayoutParams(param_layout);
				   
				    layone.setOrientation(LinearLayout.HORIZONTAL);
				    laytwo.setOrientation(LinearLayout.VERTICAL);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   
					   GenrateViewsforGrid(image_uris.size());
					   layone.addView(touch_views_list.get(0));
					   layone.addView(touch_views_list.get(1));
					   
					   laytwo.addView(touch_views_list.get(2));
					   
					   laythree.addView(touch_views_list.get(3));
					   laythree.addView(touch_views_list.get(4));
				   
				   break;
	// Style 60: three columns holding views 0 and 1, view 2, and views 3 and 4.
	case 60:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   
			   laytwo.addView(touch_views_list.get(2));
			   
			   laythree.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Style 61: three rows holding view 0, views 1 to 3, and view 4.
	case 61:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   
			   laytwo.addView(touch_views_list.get(1));
			   laytwo.addView(touch_views_list.get(2));
			   laytwo.addView(touch_views_list.get(3));
			   
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Style 62: three columns holding view 0, views 1 to 3 stacked, and view 4.
	case 62:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
				   lay_r_capture.setLayoutParams(params);
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				    
				    laytwo = new LinearLayout(ctx);
				    laythree= new LinearLayout(ctx);
				   layone.setLayoutParams(param_layout);
				    laytwo.setLayoutParams(param_layout);
				    laythree.setLayoutParams(param_layout);
				   
				    layone.setOrientation(LinearLayout.HORIZONTAL);
				    laytwo.setOrientation(LinearLayout.VERTICAL);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				   
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   
					   GenrateViewsforGrid(image_uris.size());
					   layone.addView(touch_views_list.get(0));
					  
					   laytwo.addView(touch_views_list.get(1));
					   laytwo.addView(touch_views_list.get(2));
					   laytwo.addView(touch_views_list.get(3));
					   
					   laythree.addView(touch_views_list.get(4));
				   
				   break;
				   
	// Style 63: three rows holding view 0, view 1, and views 2 to 4.
	case 63:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   
			   laytwo.addView(touch_views_list.get(1));
			   
			   laythree.addView(touch_views_list.get(2));
			   laythree.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Style 64: three rows holding views 0 to 2, view 3, and view 4.
	case 64:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   
			   layone.addView(touch_views_list.get(2));
			 
			   laytwo.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Style 65: three columns holding views 0 to 2 stacked, view 3, and view 4.
	case 65:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   layone.addView(touch_views_list.get(1));
			   
			   layone.addView(touch_views_list.get(2));
			 
			   laytwo.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
		   
		   break;
	// Style 66: three columns holding view 0, view 1, and views 2 to 4 stacked.
	case 66:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		    
		    laytwo = new LinearLayout(ctx);
		    laythree= new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    laytwo.setLayoutParams(param_layout);
		    laythree.setLayoutParams(param_layout);
		   
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
			   GenrateViewsforGrid(image_uris.size());
			   layone.addView(touch_views_list.get(0));
			   
			   laytwo.addView(touch_views_list.get(1));
			   
			   laythree.addView(touch_views_list.get(2));
			   laythree.addView(touch_views_list.get(3));
			   laythree.addView(touch_views_list.get(4));
			 
		   break;
		   
	// Style 67: the top 2H/3 holds views 0 and 1; the bottom H/3, with weight 2, holds views 2 to
	// 4.
	case 67:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   laytwo.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   break;
	// Style 68: the left 2W/3 stacks views 0 and 1 and the right W/3 stacks views 2 to 4.
	case 68:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   laytwo.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));

		   break;
	// Style 69: the top H/3, with weight 2, holds views 0 to 2; the bottom 2H/3 holds views 3 and
	// 4.
	case 69:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   layone.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		     
		   break;

	// Style 70: the left W/3 stacks views 0 to 2 and the right 2W/3 stacks views 3 and 4.
	case 70:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   GenrateViewsforGrid(image_uris.size());
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   
		   layone.addView(touch_views_list.get(2));
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		     
		   break;
		   
	// Style 71: the top 2H/3 row has view 0 at 2W/3 and view 1 at W/3; the bottom H/3 row has
	// views 2 to 4 at W/3 each. It is built with GenrateTouchView, so touch_views_list is not
	// used.
	case 71:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;
	// Style 72: the left W/3 column stacks views 0 to 2 at H/3 each; the right 2W/3 column has
	// view 3 at 2H/3 over view 4 at H/3.
	case 72:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,2));
		   
		   break;  
	// Style 73: the top H/3 row holds views 0 to 2; the bottom 2H/3 row has view 3 at W/3 and view
	// 4 at 2W/3.
	case 73:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   
		   laytwo.addView(GenrateTouchView(3,2));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;  
	// Style 74: the left 2W/3 column has view 0 at H/3 over view 1 at 2H/3; the right W/3 column
	// stacks views 2 to 4.
	case 74:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break; 
	// Style 75: the top 2H/3 row has view 0 at W/3 and view 1 at 2W/3; the bottom H/3 row holds
	// views 2 to 4.
	case 75:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;
		   
	// Style 76: the left W/3 stacks views 0 to 2; the right 2W/3 has view 3 at H/3 over view 4 at
	// 2H/3.
	case 76:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   
		   laytwo.addView(GenrateTouchView(3,2));
		   laytwo.addView(GenrateTouchView(4,1));
		   break;
	// Style 77: the top H/3 row holds views 0 to 2; the bottom 2H/3 row has view 3 at 2W/3 and
	// view 4 at W/3.
	case 77:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,2));
		   break;
	// Style 78: the left 2W/3 has view 0 at 2H/3 over view 1 at H/3; the right W/3 stacks views 2
	// to 4.
	case 78:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;
	// Style 79 adds a third level of nesting. The left W/3 stacks views 0 and 1. The right 2W/3
	// column has view 2 on top at 2H/3 and, below it, laythree (weight 2) at H/3 with views 3 and
	// 4 side by side. laythree goes into laytwo, not into the root.
	case 79:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(laythree);
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
	// Style 80: the top H/3 row holds views 0 and 1; the bottom 2H/3 row has laythree (weight 2)
	// on the left at W/3, stacking views 3 and 4, and then view 2 at 2W/3.
	case 80:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(laythree);
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
		   
	// Style 81: the left 2W/3 column has laythree on top at H/3, with views 3 and 4 side by side,
	// and then view 0 at 2H/3; the right W/3 column stacks views 1 and 2.
	case 81:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		    
		   layone.addView(laythree);
		   layone.addView(GenrateTouchView(0,1));
		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		  
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
		  
	// Style 82: the top 2H/3 row has view 0 at 2W/3 and laythree at W/3, stacking views 3 and 4;
	// the bottom H/3 row holds views 1 and 2.
	case 82:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(laythree);
		  		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		  
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
		   
	// Style 83: the left W/3 stacks views 0 and 1; the right 2W/3 has laythree on top at H/3, with
	// views 3 and 4 side by side, and then view 2 at 2H/3.
	case 83:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(laythree);
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   break;
		   
	// Style 84: the top H/3 row holds views 0 and 1; the bottom 2H/3 row has view 2 at 2W/3 and
	// then laythree at W/3, stacking views 3 and 4.
	case 84:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		   laythree.setOrientation(LinearLayout.VERTICAL);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(laythree);
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   break;
		   
	// Style 85: the left 2W/3 has view 0 at 2H/3 over laythree at H/3, with views 3 and 4 side by
	// side; the right W/3 stacks views 1 and 2.
	case 85:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(laythree);
		   
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
	// Style 86: the top 2H/3 row has laythree at W/3, stacking views 3 and 4, and then view 0 at
	// 2W/3; the bottom H/3 row holds views 1 and 2.
	case 86:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		   layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laytwo = new LinearLayout(ctx);
		   laytwo.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   laythree = new LinearLayout(ctx);
		   laythree.setLayoutParams(param_layout);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		    
		   layone.addView(laythree);
		   layone.addView(GenrateTouchView(0,1));
		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		  
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,1));
		  
		   break;
		   
	// Style 87: three equal columns. Left: view 0 at H/3 over view 1 at 2H/3. Middle: view 2.
	// Right: view 3 at 2H/3 over view 4 at H/3. laytwo and laythree share layone's param_layout
	// object.
	case 87:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laythree = new LinearLayout(ctx);
		    laythree.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,2));
		   
		   break;
	// Style 88: columns as in style 87 with the outer splits swapped: view 0 at 2H/3 over view 1
	// at H/3, and view 3 at H/3 over view 4 at 2H/3.
	case 88:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laythree = new LinearLayout(ctx);
		    laythree.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    laythree.setOrientation(LinearLayout.VERTICAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,2));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
	// Style 89: three equal rows. Top: view 0 at 2W/3 and view 1 at W/3. Middle: view 2. Bottom:
	// view 3 at W/3 and view 4 at 2W/3.
	case 89:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laythree = new LinearLayout(ctx);
		    laythree.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,2));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,2));
		   laythree.addView(GenrateTouchView(4,1));
		   
		   break;
	
	// Style 90: rows as in style 89 with the outer splits swapped: view 0 at W/3 and view 1 at
	// 2W/3, then view 3 at 2W/3 and view 4 at W/3.
	case 90:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		    laythree = new LinearLayout(ctx);
		    laythree.setLayoutParams(param_layout);
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   lay_r_capture.addView(laythree);
		   
		   layone.addView(GenrateTouchView(0,2));
		   layone.addView(GenrateTouchView(1,1));
		   
		   laytwo.addView(GenrateTouchView(2,1));
		   
		   laythree.addView(GenrateTouchView(3,1));
		   laythree.addView(GenrateTouchView(4,2));
		   
		   break;
	// Style 91: view 0 fills the top 2H/3; the bottom H/3 row splits into views 1 to 4 at W/4
	// each.
	case 91:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		   
		   break;
	// Style 92: view 0 fills the left 2W/3; the right W/3 stacks views 1 to 4 at H/4 each.
	case 92:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		  
		   layone.addView(GenrateTouchView(0,1));
		  
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(GenrateTouchView(4,1));
		  
		   break;
	// Style 93: the top H/3 row splits into views 0 to 3; view 4 fills the bottom 2H/3.
	case 93:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		   layone.addView(GenrateTouchView(3,1));
		   
		   laytwo.addView(GenrateTouchView(4,1));
		  
		   break;
	
	// Style 94: the left W/3 stacks views 0 to 3 and view 4 fills the right 2W/3. Unlike styles 91
	// to 93 it uses GenrateViewsforGrid, so every view has weight 1.
	case 94:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   GenrateViewsforGrid(image_uris.size());
		   
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   layone.addView(touch_views_list.get(2));
		   
		   layone.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   break;
		   
	// Style 95, the first of the six-image styles: two W/2 columns stacking views 0 to 2 and views
	// 3 to 5.
	case 95:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   GenrateViewsforGrid(image_uris.size());
		   
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   layone.addView(touch_views_list.get(2));
		   
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   laytwo.addView(touch_views_list.get(5));
		   
		   break;
		   
	// Style 96: two H/2 rows holding views 0 to 2 and views 3 to 5.
	case 96:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		  
		   lay_r_capture.addView(layone);
		   lay_r_capture.addView(laytwo);
		   GenrateViewsforGrid(image_uris.size());
		   
		   layone.addView(touch_views_list.get(0));
		   layone.addView(touch_views_list.get(1));
		   layone.addView(touch_views_list.get(2));
		   
		   laytwo.addView(touch_views_list.get(3));
		   laytwo.addView(touch_views_list.get(4));
		   laytwo.addView(touch_views_list.get(5));
		 
		   break;
		   
	// Style 97: the top H/3 row holds views 0 to 2; the bottom 2H/3 row has laythree at W/3,
	// stacking views 4 and 5, and then view 3 at 2W/3.
	case 97:
	
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(LinearLayout.VERTICAL);
		    
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		 
		   laytwo.addView(laythree);
		   laytwo.addView(GenrateTouchView(3,1));
		  
		  laythree.addView(GenrateTouchView(4,1)); 
		  laythree.addView(GenrateTouchView(5,1));
		   
		   break;
		   
	// Style 98: the left 2W/3 column has laythree at H/3, with views 4 and 5 side by side, over
	// view 0 at 2H/3; the right W/3 stacks views 1 to 3.
	case 98:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		    
		   layone.addView(laythree);
		   layone.addView(GenrateTouchView(0,1));
		   
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		  
		  laythree.addView(GenrateTouchView(4,1));
		  laythree.addView(GenrateTouchView(5,1));
		  
		   break;
	// Style 99: the top 2H/3 row has view 0 at 2W/3 and laythree at W/3, stacking views 4 and 5;
	// the bottom H/3 row holds views 1 to 3.
	case 99:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(LinearLayout.VERTICAL);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(laythree);
		   
		   laytwo.addView(GenrateTouchView(1,1));
		   laytwo.addView(GenrateTouchView(2,1));
		   laytwo.addView(GenrateTouchView(3,1));
		  
		  laythree.addView(GenrateTouchView(4,1));
		  laythree.addView(GenrateTouchView(5,1));
		  
		   break;
		  
	// Style 100: the left W/3 stacks views 0 to 2; the right 2W/3 has view 3 at 2H/3 over laythree
	// at H/3, with views 4 and 5 side by side.
	case 100:
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
		    
		    laytwo.setLayoutParams(param_layout);
		   
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		  
		   layone.addView(GenrateTouchView(0,1));
		   layone.addView(GenrateTouchView(1,1));
		   layone.addView(GenrateTouchView(2,1));
		 
		   laytwo.addView(GenrateTouchView(3,1));
		   laytwo.addView(laythree);
		   
		  laythree.addView(GenrateTouchView(4,1));
		  laythree.addView(GenrateTouchView(5,1));
		   
		   break;
		   
	// Style 101: three equal rows with one, two and three views: view 0; views 1 and 2; views 3 to
	// 5. laythree reuses the same param_layout.
	case 101:
		
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
				   lay_r_capture.setLayoutParams(params);
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				  
				    layone.setLayoutParams(param_layout);
				    
				    layone.setOrientation(LinearLayout.HORIZONTAL);
				    
				   laytwo = new LinearLayout(ctx);
				  
				    laytwo.setLayoutParams(param_layout);
				    
				    laytwo.setOrientation(LinearLayout.HORIZONTAL);
				    lay_r_capture.addView(layone);
				    lay_r_capture.addView(laytwo);
				  
				    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				    lay_r_capture.addView(laythree);
				
				    GenrateViewsforGrid(image_uris.size());
						   layone.addView(touch_views_list.get(0));
						   laytwo.addView(touch_views_list.get(1));
						   
						   laytwo.addView(touch_views_list.get(2));
						  
						   laythree.addView(touch_views_list.get(3));
						   laythree.addView(touch_views_list.get(4));
						   laythree.addView(touch_views_list.get(5));
				   
				   break;
	// Style 102: three equal columns with three, two and one views: views 0 to 2; views 3 and 4;
	// view 5.
	case 102:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		   laytwo = new LinearLayout(ctx);
		  
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(LinearLayout.VERTICAL);
		    
		    lay_r_capture.addView(laythree);
		
		    GenrateViewsforGrid(image_uris.size());
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				   layone.addView(touch_views_list.get(2));
				   
				   laytwo.addView(touch_views_list.get(3));
				   laytwo.addView(touch_views_list.get(4));
				  
				   laythree.addView(touch_views_list.get(5));
				   
				   break;   
				   
	// Style 103: three equal rows holding views 0 to 2, views 3 and 4, and view 5.
	case 103:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		   laytwo = new LinearLayout(ctx);
		  
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		   
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(LinearLayout.HORIZONTAL);
		    
		    lay_r_capture.addView(laythree);
		
		    GenrateViewsforGrid(image_uris.size());
				   layone.addView(touch_views_list.get(0));
				   layone.addView(touch_views_list.get(1));
				   layone.addView(touch_views_list.get(2));
				   
				   laytwo.addView(touch_views_list.get(3));
				   laytwo.addView(touch_views_list.get(4));
				  
				   laythree.addView(touch_views_list.get(5));
				   
				   break;
				   
	// Style 104: three equal columns holding view 0, views 1 and 2, and views 3 to 5.
	case 104:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		   laytwo = new LinearLayout(ctx);
		  
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		   
		    lay_r_capture.addView(layone);
		    lay_r_capture.addView(laytwo);
		  
		    laythree = new LinearLayout(ctx);
		    
		    laythree.setLayoutParams(param_layout);
		   
		    laythree.setOrientation(LinearLayout.VERTICAL);
		    
		    lay_r_capture.addView(laythree);
		
		    GenrateViewsforGrid(image_uris.size());
				   layone.addView(touch_views_list.get(0));
				   
				   laytwo.addView(touch_views_list.get(1));
				   laytwo.addView(touch_views_list.get(2));
				  
				   laythree.addView(touch_views_list.get(3));
				   laythree.addView(touch_views_list.get(4));
				   laythree.addView(touch_views_list.get(5));
				   
				   break;
	    
	// Style 105: three equal rows. Top: view 0 at 2W/3 and view 1 at W/3. Middle: views 2 and 3 at
	// W/2 each. Bottom: view 4 at W/3 and view 5 at 2W/3.
	case 105:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    laytwo = new LinearLayout(ctx);
		 
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree = new LinearLayout(ctx);
			    
			    laythree.setLayoutParams(param_layout);
			   
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,2));
			   
		    laytwo.addView(GenrateTouchView(2,1));
		    laytwo.addView(GenrateTouchView(3,1));
		  
		    laythree.addView(GenrateTouchView(4,2));
		    laythree.addView(GenrateTouchView(5,1));
			   
				   break;
	// Style 106: three equal columns. Left: view 0 at H/3 over view 1 at 2H/3. Middle: views 2 and
	// 3 at H/2 each. Right: view 4 at 2H/3 over view 5 at H/3.
	case 106:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    
		    laytwo = new LinearLayout(ctx);
		 
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    laythree = new LinearLayout(ctx);
			    
			    laythree.setLayoutParams(param_layout);
			   
			    laythree.setOrientation(LinearLayout.VERTICAL);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,2));
			    layone.addView(GenrateTouchView(1,1));
			   
		    laytwo.addView(GenrateTouchView(2,1));
		    laytwo.addView(GenrateTouchView(3,1));
		  
		    laythree.addView(GenrateTouchView(4,1));
		    laythree.addView(GenrateTouchView(5,2));
			   
				   break;
				   
	// Style 107: the rows of style 105 mirrored: view 0 at W/3 and view 1 at 2W/3; views 2 and 3;
	// view 4 at 2W/3 and view 5 at W/3.
	case 107:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    
		    laytwo = new LinearLayout(ctx);
		 
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(LinearLayout.HORIZONTAL);
		    laythree = new LinearLayout(ctx);
			    
			    laythree.setLayoutParams(param_layout);
			   
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    lay_r_capture.addView(laythree);
			  
			    layone.addView(GenrateTouchView(0,2));
			    layone.addView(GenrateTouchView(1,1));
			   
		    laytwo.addView(GenrateTouchView(2,1));
		    laytwo.addView(GenrateTouchView(3,1));
		  
		    laythree.addView(GenrateTouchView(4,1));
		    laythree.addView(GenrateTouchView(5,2));
			   
				   break;
			   
	// Style 108: the columns of style 106 mirrored: view 0 at 2H/3 over view 1 at H/3; views 2 and
	// 3; view 4 at H/3 over view 5 at 2H/3.
	case 108:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		   
		    laytwo = new LinearLayout(ctx);
		 
		    laytwo.setLayoutParams(param_layout);
		    
		    laytwo.setOrientation(LinearLayout.VERTICAL);
		    laythree = new LinearLayout(ctx);
			    
			    laythree.setLayoutParams(param_layout);
			   
			    laythree.setOrientation(LinearLayout.VERTICAL);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    lay_r_capture.addView(laythree);
			  
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,2));
			   
		    laytwo.addView(GenrateTouchView(2,1));
		    laytwo.addView(GenrateTouchView(3,1));
		  
		    laythree.addView(GenrateTouchView(4,2));
		    laythree.addView(GenrateTouchView(5,1));
			   
				   break;
	// Style 109: three equal rows with alternating splits: view 0 at W/3 and view 1 at 2W/3, then
	// view 2 at 2W/3 and view 3 at W/3, then view 4 at W/3 and view 5 at 2W/3.
	case 109:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				    lay_r_capture.addView(layone);
				    lay_r_capture.addView(laytwo);
				    lay_r_capture.addView(laythree);
				  
				    layone.addView(GenrateTouchView(0,2));
				    layone.addView(GenrateTouchView(1,1));
				   
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,2));
			  
			    laythree.addView(GenrateTouchView(4,2));
			    laythree.addView(GenrateTouchView(5,1));
				   
				   break;
				   
	// Style 110: rows with the opposite alternation: view 0 at 2W/3 and view 1 at W/3, view 2 at
	// W/3 and view 3 at 2W/3, view 4 at 2W/3 and view 5 at W/3.
	case 110:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				    lay_r_capture.addView(layone);
				    lay_r_capture.addView(laytwo);
				    lay_r_capture.addView(laythree);
				  
				    layone.addView(GenrateTouchView(0,1));
				    layone.addView(GenrateTouchView(1,2));
				   
			    laytwo.addView(GenrateTouchView(2,2));
			    laytwo.addView(GenrateTouchView(3,1));
			  
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,2));
				   
				   break;
	// Style 111: three equal columns with alternating splits: view 0 at H/3 over view 1 at 2H/3,
	// view 2 at 2H/3 over view 3 at H/3, view 4 at H/3 over view 5 at 2H/3.
	case 111:
				
				   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
				   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
				   lay_r_capture.setLayoutParams(params);
				  param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
				   layone = new LinearLayout(ctx);
				  
				    layone.setLayoutParams(param_layout);
				    
				    layone.setOrientation(LinearLayout.VERTICAL);
				    laytwo = new LinearLayout(ctx);
					 
					    laytwo.setLayoutParams(param_layout);
					    
					    laytwo.setOrientation(LinearLayout.VERTICAL);
					    laythree = new LinearLayout(ctx);
						    
						    laythree.setLayoutParams(param_layout);
						   
						    laythree.setOrientation(LinearLayout.VERTICAL);
						    
						    lay_r_capture.addView(layone);
						    lay_r_capture.addView(laytwo);
						    lay_r_capture.addView(laythree);
						  
						    layone.addView(GenrateTouchView(0,2));
						    layone.addView(GenrateTouchView(1,1));
						   
					    laytwo.addView(GenrateTouchView(2,1));
					    laytwo.addView(GenrateTouchView(3,2));
					  
					    laythree.addView(GenrateTouchView(4,2));
					    laythree.addView(GenrateTouchView(5,1));
					   
						   break;   
	// Style 112: columns with the opposite alternation: view 0 at 2H/3 over view 1 at H/3, view 2
	// at H/3 over view 3 at 2H/3, view 4 at 2H/3 over view 5 at H/3.
	case 112:
		
		  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				    lay_r_capture.addView(layone);
				    lay_r_capture.addView(laytwo);
				    lay_r_capture.addView(laythree);
				  
				    layone.addView(GenrateTouchView(0,1));
				    layone.addView(GenrateTouchView(1,2));
				   
			    laytwo.addView(GenrateTouchView(2,2));
			    laytwo.addView(GenrateTouchView(3,1));
			  
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,2));
		
		   break;
	// Style 113, the first of the seven-image styles. The top 2H/3 row holds three W/3 parts in
	// order: laythree (views 1 and 2 stacked), layfour (views 3 and 4 stacked), then view 0. The
	// bottom H/3 row has view 5 at 2W/3 and view 6 at W/3. The containers go into layone before
	// view 0, which therefore ends up on the right.
	case 113:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    
			    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				       LinearLayout.LayoutParams param_new5 = new LinearLayout.LayoutParams(
								         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							  layfour= new LinearLayout(ctx);
							  layfour.setLayoutParams(param_new5);
							  layfour.setOrientation(LinearLayout.VERTICAL);
				    
					    layone.addView(laythree);
					    layone.addView(layfour);
				  
				    layone.addView(GenrateTouchView(0,1));
				   
			   laythree.addView(GenrateTouchView(1,1));
			    laythree.addView(GenrateTouchView(2,1));
			  
			    layfour.addView(GenrateTouchView(3,1));
			    layfour.addView(GenrateTouchView(4,1));
			    
			    laytwo.addView(GenrateTouchView(5,1));
			    laytwo.addView(GenrateTouchView(6,2));
				   
				   break;   
	}
				   
	// Style 114: the rows of style 113, but view 0 comes first in the top row, followed by the two
	// stacked pairs; the bottom row has view 5 at W/3 and view 6 at 2W/3.
	case 114:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    
			    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				       LinearLayout.LayoutParams param_new5 = new LinearLayout.LayoutParams(
								         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							  layfour= new LinearLayout(ctx);
							  layfour.setLayoutParams(param_new5);
							  layfour.setOrientation(LinearLayout.VERTICAL);
					    
				   layone.addView(GenrateTouchView(0,1));
					   layone.addView(laythree);
					   layone.addView(layfour);
				   
			   laythree.addView(GenrateTouchView(1,1));
			    laythree.addView(GenrateTouchView(2,1));
			  
			    layfour.addView(GenrateTouchView(3,1));
			    layfour.addView(GenrateTouchView(4,1));
			    
			    laytwo.addView(GenrateTouchView(5,2));
			    laytwo.addView(GenrateTouchView(6,1));
				   
				   break;   
	}
				   
	// Style 115: the top H/3 row (weight 2) has view 0 at W/3 and view 1 at 2W/3. The bottom 2H/3
	// row has view 2, then laythree stacking views 3 and 4, then layfour stacking views 5 and 6,
	// each at W/3.
	case 115:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    
			    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				       LinearLayout.LayoutParams param_new5 = new LinearLayout.LayoutParams(
								         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							  layfour= new LinearLayout(ctx);
							  layfour.setLayoutParams(param_new5);
							  layfour.setOrientation(LinearLayout.VERTICAL);
					    
					   layone.addView(GenrateTouchView(0,2));
					   layone.addView(GenrateTouchView(1,1));
				  
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(laythree);
				    laytwo.addView(layfour);
				   
			   laythree.addView(GenrateTouchView(3,1));
			    laythree.addView(GenrateTouchView(4,1));
			  
			    layfour.addView(GenrateTouchView(5,1));
			    layfour.addView(GenrateTouchView(6,1));
				   
				   break;   
	}
	// Style 116: the top H/3 row has view 0 at 2W/3 and view 1 at W/3; the bottom 2H/3 row has the
	// two stacked pairs first and view 2 last, each at W/3.
	case 116:
	{
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,2.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    lay_r_capture.addView(layone);
			    lay_r_capture.addView(laytwo);
			    
			    param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				   
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				       LinearLayout.LayoutParams param_new5 = new LinearLayout.LayoutParams(
								         LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
							  layfour= new LinearLayout(ctx);
							  layfour.setLayoutParams(param_new5);
							  layfour.setOrientation(LinearLayout.VERTICAL);
					    
					   layone.addView(GenrateTouchView(0,1));
					   layone.addView(GenrateTouchView(1,2));
				  
				    laytwo.addView(laythree);
				    laytwo.addView(layfour);
				    laytwo.addView(GenrateTouchView(2,1));  
				   
			   laythree.addView(GenrateTouchView(3,1));
			    laythree.addView(GenrateTouchView(4,1));
			  
			    layfour.addView(GenrateTouchView(5,1));
			    layfour.addView(GenrateTouchView(6,1));
				   
				   break;   
	}
	// Style 117: three equal columns holding views 0 to 2 stacked, views 3 to 5 stacked, and view
	// 6.
	case 117:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				    laytwo.addView(GenrateTouchView(5,1));
					   
					 laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Style 118: three equal rows holding views 0 to 2, views 3 to 5, and view 6.
	case 118:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				    laytwo.addView(GenrateTouchView(5,1));
					   
					 laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Style 119: three equal columns holding view 0, views 1 to 3, and views 4 to 6.
	case 119:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  
				   laytwo.addView(GenrateTouchView(1,1));
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
					   
				    laythree.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Style 120: three equal rows holding view 0, views 1 to 3, and views 4 to 6.
	case 120:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  
				   laytwo.addView(GenrateTouchView(1,1));
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
					   
				    laythree.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;
	// Style 121: three equal columns holding views 0 to 2, view 3, and views 4 to 6.
	case 121:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laythree.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;
	// Style 122: three equal rows holding views 0 to 2, view 3, and views 4 to 6.
	case 122:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laythree.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;  
	// Style 123: three equal rows. Top: view 0 at W/3 and view 1 at 2W/3. Middle: views 2 to 4 at
	// W/3 each. Bottom: view 5 at 2W/3 and view 6 at W/3.
	case 123:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,2));
				   layone.addView(GenrateTouchView(1,1));
				   laytwo.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laytwo.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,2));
				   
				   break; 
				   
	// Style 124: three equal columns. Left: view 0 at 2H/3 over view 1 at H/3. Middle: views 2 to
	// 4. Right: view 5 at H/3 over view 6 at 2H/3.
	case 124:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,2));
				   laytwo.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laytwo.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,2));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break; 
				   
	// Style 125: the rows of style 123 mirrored: view 0 at 2W/3 and view 1 at W/3 on top, view 5
	// at W/3 and view 6 at 2W/3 at the bottom.
	case 125:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,2));
				   laytwo.addView(GenrateTouchView(2,1));
				   laytwo.addView(GenrateTouchView(3,1));
					   
				    laytwo.addView(GenrateTouchView(4,1));
					   laythree.addView(GenrateTouchView(5,2));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
				   
	// Style 126: the columns of style 124 mirrored: view 0 at H/3 over view 1 at 2H/3 on the left,
	// view 5 at 2H/3 over view 6 at H/3 on the right.
	case 126:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,2));
				    layone.addView(GenrateTouchView(1,1));
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,2));
				   
				   break;
				   
	// Style 127: three equal rows with two, three and two views: views 0 and 1, views 2 to 4,
	// views 5 and 6.
	case 127:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				    layone.addView(GenrateTouchView(1,1));
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Style 128: three equal columns stacking two, three and two views in the same order.
	case 128:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				   layone.addView(GenrateTouchView(1,1));
				  
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					    laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Style 129: three equal rows with three, two and two views: views 0 to 2, views 3 and 4,
	// views 5 and 6.
	case 129:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
				   
	// Style 130: three equal columns stacking three, two and two views in the same order.
	case 130:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				    laytwo.addView(GenrateTouchView(4,1));
				   
					   laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break; 
	// Style 131: three equal rows with two, two and three views: views 0 and 1, views 2 and 3,
	// views 4 to 6.
	case 131:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    laythree = new LinearLayout(ctx);
				    
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					    
				   layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				
				    laytwo.addView(GenrateTouchView(2,1));
				    laytwo.addView(GenrateTouchView(3,1));
				   
					   laythree.addView(GenrateTouchView(4,1));
					    laythree.addView(GenrateTouchView(5,1));
					    laythree.addView(GenrateTouchView(6,1));
				   
				   break;   
	// Style 132: three equal columns stacking two, two and three views in the same order.
	case 132:
		
			   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
			   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
			   lay_r_capture.setLayoutParams(params);
			  param_layout = new LinearLayout.LayoutParams(
			            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
			   layone = new LinearLayout(ctx);
			  
			    layone.setLayoutParams(param_layout);
			    layone.setOrientation(LinearLayout.VERTICAL);
			    laytwo = new LinearLayout(ctx);
				 
				    laytwo.setLayoutParams(param_layout);
				    laytwo.setOrientation(LinearLayout.VERTICAL);
				    laythree = new LinearLayout(ctx);
					    
					    laythree.setLayoutParams(param_layout);
					    laythree.setOrientation(LinearLayout.VERTICAL);
					    
					   lay_r_capture.addView(layone);
					   lay_r_capture.addView(laytwo);
					   lay_r_capture.addView(laythree);
						    
					   layone.addView(GenrateTouchView(0,1));
					  layone.addView(GenrateTouchView(1,1));
					   
					    laytwo.addView(GenrateTouchView(2,1));
					    laytwo.addView(GenrateTouchView(3,1));
					   
						   laythree.addView(GenrateTouchView(4,1));
						    laythree.addView(GenrateTouchView(5,1));
						    laythree.addView(GenrateTouchView(6,1));
					   
					   break;  
	// Style 133, the first of the eight-image styles: two W/2 columns of four views each, H/4 per
	// view.
	case 133:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				  layone.addView(GenrateTouchView(2,1));
				  layone.addView(GenrateTouchView(3,1));
				   
				  laytwo.addView(GenrateTouchView(4,1));
				  laytwo.addView(GenrateTouchView(5,1));
				  laytwo.addView(GenrateTouchView(6,1));
				  laytwo.addView(GenrateTouchView(7,1));
					   
					   break;  
	// Style 134: two H/2 rows of four views each, W/4 per view.
	case 134:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				  layone.addView(GenrateTouchView(2,1));
				  layone.addView(GenrateTouchView(3,1));
				   
				  laytwo.addView(GenrateTouchView(4,1));
				  laytwo.addView(GenrateTouchView(5,1));
				  laytwo.addView(GenrateTouchView(6,1));
				  laytwo.addView(GenrateTouchView(7,1));
					   
					   break;   
	// Style 135: four W/4 columns, each split into 2H/3 and H/3 by weights 1 and 2. The 2H/3 piece
	// is view 0 at the top, view 3 at the bottom, view 4 at the top and view 7 at the bottom.
	case 135:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.VERTICAL);
			    
				    layfour = new LinearLayout(ctx);
					 
				    layfour.setLayoutParams(param_layout);
				    layfour.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   lay_r_capture.addView(layfour);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,2));
				   
				  laytwo.addView(GenrateTouchView(2,2));
				  laytwo.addView(GenrateTouchView(3,1));
				   
				  laythree.addView(GenrateTouchView(4,1));
				  laythree.addView(GenrateTouchView(5,2));
				  layfour.addView(GenrateTouchView(6,2));
				  layfour.addView(GenrateTouchView(7,1));
					   
					   break; 
				   
	// Style 136: the columns of style 135 with each pair swapped, so views 1, 2, 5 and 6 get 2H/3.
	case 136:
		
		  params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.VERTICAL);
			    
				    layfour = new LinearLayout(ctx);
					 
				    layfour.setLayoutParams(param_layout);
				    layfour.setOrientation(LinearLayout.VERTICAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   lay_r_capture.addView(layfour);
					  
				  layone.addView(GenrateTouchView(0,2));
				  layone.addView(GenrateTouchView(1,1));
				   
				  laytwo.addView(GenrateTouchView(2,1));
				  laytwo.addView(GenrateTouchView(3,2));
				   
				  laythree.addView(GenrateTouchView(4,2));
				  laythree.addView(GenrateTouchView(5,1));
				  layfour.addView(GenrateTouchView(6,1));
				  layfour.addView(GenrateTouchView(7,2));
					   
					   break; 
	// Style 137: four H/4 rows, each split into W/3 and 2W/3. Views 1, 2, 5 and 6 take the 2W/3
	// parts.
	case 137:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			    
				    layfour = new LinearLayout(ctx);
					 
				    layfour.setLayoutParams(param_layout);
				    layfour.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   lay_r_capture.addView(layfour);
					  
				  layone.addView(GenrateTouchView(0,2));
				  layone.addView(GenrateTouchView(1,1));
				   
				  laytwo.addView(GenrateTouchView(2,1));
				  laytwo.addView(GenrateTouchView(3,2));
				   
				  laythree.addView(GenrateTouchView(4,2));
				  laythree.addView(GenrateTouchView(5,1));
				  layfour.addView(GenrateTouchView(6,1));
				  layfour.addView(GenrateTouchView(7,2));
					   
					   break; 
				   
	// Style 138: the rows of style 137 with each pair swapped, so views 0, 3, 4 and 7 take 2W/3.
	case 138:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			    
				    layfour = new LinearLayout(ctx);
					 
				    layfour.setLayoutParams(param_layout);
				    layfour.setOrientation(LinearLayout.HORIZONTAL);
				    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
				   lay_r_capture.addView(layfour);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,2));
				   
				  laytwo.addView(GenrateTouchView(2,2));
				  laytwo.addView(GenrateTouchView(3,1));
				   
				  laythree.addView(GenrateTouchView(4,1));
				  laythree.addView(GenrateTouchView(5,2));
				  layfour.addView(GenrateTouchView(6,2));
				  layfour.addView(GenrateTouchView(7,1));
					   
					   break; 
	// Style 139: three equal rows with three, two and three views.
	case 139:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   
				  laytwo.addView(GenrateTouchView(3,1));
				   laytwo.addView(GenrateTouchView(4,1));
				   
				  laythree.addView(GenrateTouchView(5,1));
				  laythree.addView(GenrateTouchView(6,1));
				  laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
	// Style 140: three equal columns stacking three, two and three views.
	case 140:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    
			    laythree = new LinearLayout(ctx);
				 
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.VERTICAL);
			    
				   lay_r_capture.addView(layone);
				   lay_r_capture.addView(laytwo);
				   lay_r_capture.addView(laythree);
					  
				  layone.addView(GenrateTouchView(0,1));
				  layone.addView(GenrateTouchView(1,1));
				   layone.addView(GenrateTouchView(2,1));
				   
				  laytwo.addView(GenrateTouchView(3,1));
				   laytwo.addView(GenrateTouchView(4,1));
				   
				  laythree.addView(GenrateTouchView(5,1));
				  laythree.addView(GenrateTouchView(6,1));
				  laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
				   
	// Style 141: weight 3 against weight 1 splits a side into quarters. The leftover is H - 2H =
	// -H, so layone (weight 3) gets H - 3H/4 = H/4 and laytwo gets 3H/4. The top H/4 row holds
	// views 0 to 3; the bottom row has view 4 at 3W/4 and then laythree at W/4 stacking views 5 to
	// 7.
	case 141:
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
				    
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
				    laythree = new LinearLayout(ctx);
					 
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    laytwo.addView(GenrateTouchView(4,1));
			   laytwo.addView(laythree);
			   
			   laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
					   
	// Style 142: the rows of style 141, but the bottom row puts laythree (views 5 to 7 stacked) on
	// the left at W/4 and view 4 on the right at 3W/4.
	case 142:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
				    
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
				    laythree = new LinearLayout(ctx);
					 
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(laythree);
			   laytwo.addView(GenrateTouchView(4,1));
			   
			   laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
				   
	// Style 143: the column form of style 141. The left W/4 stacks views 0 to 3; the right 3W/4
	// has view 4 on top at 3H/4 and laythree below at H/4, with views 5 to 7 side by side.
	case 143:
		
		params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
				    
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
				    laythree = new LinearLayout(ctx);
					 
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.HORIZONTAL);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(GenrateTouchView(4,1));
			    laytwo.addView(laythree);
			   
			   laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
		   
	// Style 144: the same pieces as style 141, but laytwo is added to the root before layone. The
	// 3H/4 row with view 4 and laythree is therefore on top and the H/4 row of views 0 to 3 at the
	// bottom.
	case 144:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			   
			   lay_r_capture.addView(laytwo);
			   lay_r_capture.addView(layone);
				    
				    param_layout = new LinearLayout.LayoutParams(
				            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,3.0f);
				    laythree = new LinearLayout(ctx);
					 
				    laythree.setLayoutParams(param_layout);
				    laythree.setOrientation(LinearLayout.VERTICAL);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(GenrateTouchView(4,1));
			   laytwo.addView(laythree);
			   
			   laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break; 
					   
	// Style 145, the first of the nine-image styles: a 3 by 3 grid of three rows with three views
	// each.
	case 145:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    
			    laytwo.addView(GenrateTouchView(3,1));
			   laytwo.addView(GenrateTouchView(4,1));
			   laytwo.addView(GenrateTouchView(5,1));
				   
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
			    laythree.addView(GenrateTouchView(8,1));
					   
					   break;
	// Style 146: three equal rows with four, one and four views.
	case 146:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(GenrateTouchView(4,1));
				   
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
				  laythree.addView(GenrateTouchView(8,1));
					   
					   break;
					   
	// Style 147: three equal columns stacking four, one and four views.
	case 147:
		
		 params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.VERTICAL);
			   
			   lay_r_capture.addView(layone);
			   lay_r_capture.addView(laytwo);
			   lay_r_capture.addView(laythree);
			   
			    layone.addView(GenrateTouchView(0,1));
			    layone.addView(GenrateTouchView(1,1));
			    layone.addView(GenrateTouchView(2,1));
			    layone.addView(GenrateTouchView(3,1));
			    
			    laytwo.addView(GenrateTouchView(4,1));
			   
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
				  laythree.addView(GenrateTouchView(8,1));
					   
					   break;
					   
	// Style 148: the root is a column of two H/2 parts. layone, vertical, holds two horizontal
	// rows of four views (0 to 3 and 4 to 7), each row H/4; view 8 is added to the root after it
	// and fills the bottom half.
	case 148:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			    lay_r_capture.addView(layone);
			    layone.addView(laytwo);
			    layone.addView(laythree);
			  
			    laytwo.addView(GenrateTouchView(0,1));
			    laytwo.addView(GenrateTouchView(1,1));
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,1));
			    
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
			    
			    lay_r_capture.addView(GenrateTouchView(8,1));
					   
					   break;
					   
	// Style 149: like style 148, but view 8 is added to the root first, so it fills the top half
	// and the two rows of four sit below it.
	case 149:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.VERTICAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.VERTICAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.HORIZONTAL);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.HORIZONTAL);
			    lay_r_capture.addView(GenrateTouchView(8,1));
			   
			    lay_r_capture.addView(layone);
			    layone.addView(laytwo);
			    layone.addView(laythree);
			  
			    laytwo.addView(GenrateTouchView(0,1));
			    laytwo.addView(GenrateTouchView(1,1));
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,1));
			    
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break;
					   
	// Style 150: the root is a row of two W/2 parts. layone, horizontal, holds two vertical
	// columns of four views (0 to 3 and 4 to 7), each column W/4; view 8 fills the right half.
	case 150:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.VERTICAL);
			  
			    lay_r_capture.addView(layone);
			    layone.addView(laytwo);
			    layone.addView(laythree);
			  
			    laytwo.addView(GenrateTouchView(0,1));
			    laytwo.addView(GenrateTouchView(1,1));
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,1));
			    
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
			    
			    lay_r_capture.addView(GenrateTouchView(8,1));
					   
					   break;
	// Style 151: like style 150, but view 8 is added first, so it fills the left half.
	case 151:
		
		   params.setMargins(lay_margin, lay_margin, lay_margin, lay_margin);
		   lay_r_capture.setOrientation(LinearLayout.HORIZONTAL);
		   lay_r_capture.setLayoutParams(params);
		  param_layout = new LinearLayout.LayoutParams(
		            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1.0f);
		   layone = new LinearLayout(ctx);
		  
		    layone.setLayoutParams(param_layout);
		    layone.setOrientation(LinearLayout.HORIZONTAL);
		    laytwo = new LinearLayout(ctx);
			 
			    laytwo.setLayoutParams(param_layout);
			    laytwo.setOrientation(LinearLayout.VERTICAL);
			    
			    laythree = new LinearLayout(ctx);
			    laythree.setLayoutParams(param_layout);
			    laythree.setOrientation(LinearLayout.VERTICAL);
			  lay_r_capture.addView(GenrateTouchView(8,1));
			  
			    lay_r_capture.addView(layone);
			    layone.addView(laytwo);
			    layone.addView(laythree);
			  
			    laytwo.addView(GenrateTouchView(0,1));
			    laytwo.addView(GenrateTouchView(1,1));
			    laytwo.addView(GenrateTouchView(2,1));
			    laytwo.addView(GenrateTouchView(3,1));
			    
			    laythree.addView(GenrateTouchView(4,1));
			    laythree.addView(GenrateTouchView(5,1));
			    laythree.addView(GenrateTouchView(6,1));
			    laythree.addView(GenrateTouchView(7,1));
					   
					   break;
					   
		// Any number without a case leaves lay_r_capture empty, and mTouchviewsList below then
		// holds no views.
		default:
			break;
			}
		// A new list on every call, filled by walking the tree just built. The margin sliders,
		// snap and highlight code all iterate it.
		mTouchviewsList = new ArrayList<TouchImageView>();
		getAllTouchView(lay_r_capture);
	
	}
			

	/**
	 * Makes count touch views, all with weight 1 and img_margin, tagged 0 to count-1 and decoded
	 * from image_uris, and only stores them; the style code adds them to containers. Example:
	 * count 3 gives tags 0, 1 and 2, each view showing the image_uris entry at the same index.
	 */
	public void GenrateViewsforGrid(int count) {
		touch_views_list.clear();

		// One LayoutParams object is shared by every view this call creates.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		lp.setMargins(img_margin, img_margin, img_margin, img_margin);

		for (int i = 0; i < count; i++) {

			mDynamicView = new TouchImageView(ctx);
			mDynamicView.setId(i);
			mDynamicView.setLayoutParams(lp);

			mDynamicView.setOnClickListener(onTouchViewClick);

			mDynamicView.setCropToPadding(true);
			mDynamicView.setTag(i);

			mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris
					.get(i).toString(), displaywidth, displaywidth));

			touch_views_list.add(mDynamicView);
		}

	}

	/**
	 * Builds one touch view for the image_uris entry at position, with its own weight. Its tag and
	 * id are that position, so the same number links the slot, its uri and the result handlers.
	 */
	public TouchImageView GenrateTouchView(int position, float weight) {
		Log.e("touch", "glide");

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, weight);
		lp.setMargins(img_margin, img_margin, img_margin, img_margin);

		mDynamicView = new TouchImageView(ctx);
		mDynamicView.setId(position);
		mDynamicView.setLayoutParams(lp);

		mDynamicView.setOnClickListener(onTouchViewClick);

		mDynamicView.setCropToPadding(true);
		mDynamicView.setTag(position);

		// position must be below image_uris.size(). A style for n images uses positions 0 to n-1.
		mDynamicView.setImageBitmap(DecodeWithExifRotation(image_uris
				.get(position).toString(), displaywidth, displaywidth));
		return mDynamicView;
	}

	/** ********************************* STICKER FUNCTIONALITY ************************************ */

	private void addStickerItem(String wmPath, int source) {
		// Earlier stickers lose focus before the new one is created, so no older sticker stays
		// focused.
		resetStickersFocus();
		StickerView stickerView = new StickerView(CollageEditorActivity.this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The sticker fills its parent and is aligned top and bottom to the view with the id
		// image. It is added to the parent of lay_stickerviews, not to lay_stickerviews itself.
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
		((ViewGroup) lay_stickerviews.getParent()).addView(stickerView, params);
		// source 0 loads the sticker from assets, otherwise from a file path
		stickerView.setWaterMark(source==0?getImageFromAssetsFile(wmPath):GlideBitmapFactory.decodeFile(wmPath));

		// Tracked so that dispatchTouchEvent can hit-test and refocus it; the delete listener
		// removes it from the list again.
		mStickers.add(stickerView);
		stickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
			@Override
			public void onDelete(StickerView stickerView) {
				if (mStickers.contains(stickerView)) {
					mStickers.remove(stickerView);
				}
			}
		});

	}

	/**
	 * Same placement and tracking as addStickerItem, but the sticker image is the text drawn by
	 * getTextBitmap.
	 */
	private void addTextStickerItem(String mText, String fontName, int textColor, int bgColor, int fontMode) {

		resetStickersFocus();
		StickerView stickerView = new StickerView(CollageEditorActivity.this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
		params.addRule(RelativeLayout.ALIGN_TOP, R.id.image);
		((ViewGroup) lay_stickerviews.getParent()).addView(stickerView, params);
		stickerView.setWaterMark((getTextBitmap(mText, fontName, textColor,bgColor, fontMode)));

		mStickers.add(stickerView);
		stickerView.setOnStickerDeleteListener(new StickerView.OnStickerDeleteListener() {
			@Override
			public void onDelete(StickerView stickerView) {
				if (mStickers.contains(stickerView)) {
					mStickers.remove(stickerView);
				}
			}
		});

	}


	/**
	 * Draws the text once into a bitmap with a 20 px border: 70 px text in textColor over a
	 * background filled with bgColor.
	 */
	public Bitmap getTextBitmap(String mText, String fontName, int textColor,int bgColor, int fontMode) {

		Paint paint = new Paint();
		Rect textRect = new Rect();
		paint.setTextSize(70);
		// fontMode 0 uses a bundled typeface, otherwise fontName is a font file path
		if (fontMode == 0) {
			paint.setTypeface(TypeFaces.getTypeFace(ctx, fontName));
		} else {
			paint.setTypeface(Typeface.createFromFile(fontName));
		}

		// getTextBounds measures relative to the baseline, so top is negative and bottom is the
		// descent below the baseline.
		paint.getTextBounds(mText, 0, mText.length(), textRect);

		float textWidth = paint.measureText(mText);

		// Worked example: bounds with left 2, top -50, right 102 and bottom 10 give a width of 2 +
		// 100 = 102 and a height of 10 + 60 = 70, so the bitmap is 142 by 110.
		int measuredTextWidth = textRect.left + textRect.width();
		int measuredTextHeight = textRect.bottom + textRect.height();
		Log.i("LCG",
				String.format("measureText %f, getTextBounds %d (%s)",
						textWidth, measuredTextWidth,
						measuredTextHeight, textRect.toShortString()));

		// move the rect so that its top is at 0
		textRect.offset(0, -textRect.top);

		Bitmap bitmap = Bitmap.createBitmap(measuredTextWidth + 40,
				measuredTextHeight + 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.TRANSPARENT);

		Canvas canvas = new Canvas(bitmap);
		paint.setStyle(Paint.Style.FILL);
		// drawColor fills the whole bitmap, covering the transparent erase done just before.
		canvas.drawColor(bgColor);

		paint.setColor(Color.TRANSPARENT);
		canvas.drawRect(textRect, paint);

		paint.setColor(textColor);
		// Continuing the example: after the offset the rect runs from 0 to 60, so the baseline is
		// at 80. The glyphs span 30 to 90, which leaves 30 px above and 20 px below inside the 110
		// px bitmap, and the text starts 20 px from the left edge.
		canvas.drawText(mText, 20,
				textRect.bottom + 20, paint);

		return bitmap;
	}


	/**
	 * Clears focus on every tracked sticker. Used before a sticker is added and on each
	 * touch-down.
	 */
	private void resetStickersFocus() {
		for (StickerView stickerView : mStickers) {
			stickerView.setFocusable(false);
		}
	}

	/**
	 * Decodes an asset into a bitmap. On an IOException it prints the stack trace and returns
	 * null, and it also returns null for a stream that BitmapFactory cannot decode.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;

	}

	/**
	 * Converts dp to pixels as dp times densityDpi / 160, truncated. Example: 10 dp at 480 dpi
	 * gives 30 px.
	 */
	private static int convertDpToPixel(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		int px = (int) (dp * (metrics.densityDpi / 160f));
		return px;
	}

	/**
	 * Sees each touch before the child views do. On touch-down it unfocuses all stickers, then
	 * focuses any sticker whose content rect holds the point. With overlapping stickers each hit
	 * clears the rest first, so the last one in mStickers keeps focus. The event always continues
	 * to the normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			resetStickersFocus();
			int motionX =(int) event.getX();
			// offset the touch point by the 55dp layout above the editing area
			int topBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, getResources().getDisplayMetrics());
			// Example: at density 2.0, 55 dp is 110 px, so a touch at y 400 is tested at y 290; x
			// is used as it is.
			int motionY = (int) event.getY()-topBarHeight;
			Log.e("NoCrop InstaPic", "statusbar "+mStatusBarHeight+"   lay   "+topBarHeight);
			for (StickerView sticker : mStickers){
				if (sticker.getContentRect().contains(motionX,motionY))
				{
					resetStickersFocus();
					sticker.setFocusable(true);
				}

			}

		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Looks up the platform status_bar_height dimension by name, and returns 0 if the platform has
	 * none.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * **************************** STICKER END ********************************************
	 */

	public void showExitDialog(final Context context) {

		// The confirm button counts a click, may request an ad, opens DashBoardActivity and closes
		// this screen. Cancel only dismisses the dialog.
		new AlertDialog.Builder(CollageEditorActivity.this)
				.setTitle(R.string.quit_dialog_title)
				.setMessage(R.string.quit_dialog_msg)
				.setPositiveButton(R.string.quit_dialog_yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
                                Utility.total_click++;
                                loadAds();
								// Started through the context passed in, which every caller in
								// this class gives as this activity.
								Intent dash= new Intent(context, DashBoardActivity.class);
								context.startActivity(dash);
								finish();
							}
						})
				.setNegativeButton(R.string.quit_dialog_cancel, null).show();
	}

	/**
	 * Draws the view through its drawing cache as it is currently laid out, so the result has the
	 * view's on-screen pixel size.
	 */
	public Bitmap CaptureImage(NocropSquareLayout view) {

		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bmap = Bitmap.createBitmap(view.getDrawingCache(true));

		// The cache is turned off again once the bitmap has been taken.
		view.setDrawingCacheEnabled(false);
		return bmap;

	}

	/**
	 * Returns null if reading EXIF or decoding fails, so callers may set a null bitmap.
	 */
	public Bitmap DecodeWithExifRotation(String path, int width, int height) {

		// Reads the EXIF orientation from path, decodes the file sized to displaywidth, then
		// redraws the bitmap through a rotation matrix. Example: ORIENTATION_ROTATE_90 gives a
		// 90-degree pre-rotation, so a 400 by 300 decode comes back as 300 by 400.
		Matrix mtx;
		Bitmap bmp;
		try {

			ExifInterface exif = new ExifInterface(path);
			int exifO = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			int rotate = exifToDegrees(exifO);

			mtx = new Matrix();
			if (exifO != ExifInterface.ORIENTATION_UNDEFINED)
				mtx.preRotate(rotate);
			bmp = GlideBitmapFactory.decodeFile(path, displaywidth,
					displaywidth);
			if (bmp == null)
				return null;

		} catch (Exception e) {
			return null;

		}

		return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
				bmp.getHeight(), mtx, true);
	}

	@Override
	public void onBackPressed() {
        Utility.total_click++;
        loadAds();
		showExitDialog(ctx);
	}

	@Override
	public void onResume() {
		super.onResume();

		prepareLocalBGData();

	}

	private static int exifToDegrees(int exifOrientation) {

		int degree = 0;

		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {

			degree = 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {

			degree = 180;

		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {

			degree = 270;

		}

		return degree;

	}

}
