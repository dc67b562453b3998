/*
 * Hosts a multi-image picker. It restores a list of selected image URIs from saved state or from
 * the launching intent, shows them in a horizontal strip, and opens an album fragment for
 * browsing. Fragments call addImage, removeImage and containsImage to change or query that list,
 * and each change re-binds the strip adapter and updates the count label. The done button passes
 * the list to the collage editor once its size is within the bounds held in the static Config. A
 * banner ad loads on creation, and an interstitial is shown as soon as one finishes loading.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendavel.adapter.Adapter_SelectedPhoto;
import com.fendavel.adapter.SpacesItemDecoration;
import com.fendavel.fragments.AlbumFragment;
import com.fendavel.fragments.GalleryFragment;
import com.fendavel.util.Config;
import com.fendavel.utility.MemCacheManager;
import com.fendavel.utility.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class ImagePickerActivity extends AppCompatActivity {
    /**
     * Key under which the URI list travels in intents and in saved instance state; the collage
     * editor receives the list under this same key.
     */
    public static final String EXTRA_IMAGE_URIS = "image_uris";

    /**
     * Set to this activity in onCreate after initView; the back listener casts it to Activity only
     * when tapped, so the late assignment is in time.
     */
    Context ctx;
    View view_root, view_selected_photos_container;
    RecyclerView rc_selected_photos;
    TextView tv_selected_title, mSelectedImageEmptyMessage, txt_ac_title, tv_selected_images;
    LinearLayout lay_main, lay_back, lay_select_done, lay_delete;
    private AdView mAdView;
    String value;
    private String imageUrl;


    /**
     * Selected image URIs in pick order. After setupFromSavedInstanceState it is not null, since
     * it is only reassigned there and clear() keeps the object. It feeds the strip adapter, the
     * saved state and the editor intent.
     */
    public ArrayList<Uri> mSelectedImages;
    /**
     * Static, so one Config serves every instance. It starts as a default Config, and a call to
     * setConfig replaces it for all later reads.
     */
    private static Config mConfig = new Config();


    public static Config getConfig() {
        return mConfig;
    }

    /**
     * Rejects null with a NullPointerException so the static config is never left unset; any other
     * value replaces the current one.
     */
    public static void setConfig(Config config) {
        if (config == null) {
            throw new NullPointerException("Config cannot be passed null. "
                    + "Not setting config will use default values.");
        } else {
            mConfig = config;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must run before initView and setSelectedPhotoRecyclerView, which read mSelectedImages
        // without a null check.
        setupFromSavedInstanceState(savedInstanceState);

        setContentView(R.layout.activity_multipicker);
        initView();
        ctx = this;
        MemCacheManager.initializeCache();
        getSupportActionBar().hide();

        setSelectedPhotoRecyclerView();

        mAdView = (AdView) findViewById(R.id.ads_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(ImagePickerActivity.this.getResources().getString(R.string.ad_unit_id));
        // The listener shows the interstitial as soon as a load completes, so an ad requested
        // through loadAds appears without a separate show call.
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

        // The picker opens on the album list, replacing whatever fragment sits in the container.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        AlbumFragment fragment_category = new AlbumFragment();
        fragmentTransaction.replace(R.id.lay_fragment_container, fragment_category);
        fragmentTransaction.commit();

        // Sets the count label from the restored list, e.g. "3" when three URIs arrived through
        // the intent.
        SetImageValues(mSelectedImages.size(), mConfig.getSelectionLimit());

    }

    private void initView() {
        view_root = findViewById(R.id.view_root);

        tv_selected_title = (TextView) findViewById(R.id.tv_selected_title);
        rc_selected_photos = (RecyclerView) findViewById(R.id.rc_selected_photos);
        mSelectedImageEmptyMessage = (TextView) findViewById(R.id.selected_photos_empty);
        view_selected_photos_container = findViewById(R.id.view_selected_photos_container);
        // Sizes the selected-photo container once layout is known. The listener removes itself on
        // its first call, so later frames keep the height. It then sets the height from the
        // dimension resource named by the config and returns true so that frame still draws.
        view_selected_photos_container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view_selected_photos_container.getViewTreeObserver().removeOnPreDrawListener(this);
                int container_height = (int) getResources().getDimension(mConfig.getSelectedBottomHeight());
                ViewGroup.LayoutParams params = view_selected_photos_container.getLayoutParams();
                params.height = container_height;
                view_selected_photos_container.setLayoutParams(params);
                return true;
            }
        });

        txt_ac_title = (TextView) findViewById(R.id.txt_ac_title);
        tv_selected_images = (TextView) findViewById(R.id.tv_selected_images);

        lay_main = (LinearLayout) findViewById(R.id.lay_main);
        lay_back = (LinearLayout) findViewById(R.id.lay_back);
        lay_select_done = (LinearLayout) findViewById(R.id.lay_select_done);
        lay_delete = (LinearLayout) findViewById(R.id.lay_delete);

        // Goes back first and then resets the header to the album prompt, the same reset that the
        // overridden onBackPressed performs.
        lay_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) ctx).onBackPressed();
                txt_ac_title.setText(getResources().getString(R.string.txt_choose_album));
            }
        });
        lay_select_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePicture();
            }
        });
        lay_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the whole selection at once. The strip, the empty message and the count
                // label are refreshed, and the gallery's static adapter is notified so its items
                // are rebound against the now empty list.
                if (mSelectedImages != null) {
                    mSelectedImages.clear();
                    adapter_selectedPhoto.updateItems(mSelectedImages);
                    if (mSelectedImages.size() == 0) {
                        mSelectedImageEmptyMessage.setVisibility(View.VISIBLE);
                    }
                    SetImageValues(mSelectedImages.size(), mConfig.getSelectionLimit());
                    GalleryFragment.mGalleryAdapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * After the standard back handling, which pops a fragment back-stack entry if there is one,
     * the header returns to the album prompt.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        txt_ac_title.setText(getResources().getString(R.string.txt_choose_album));
    }

    /**
     * Restores the selected images from the saved state or the launching intent,
     * falling back to an empty list.
     */
    private void setupFromSavedInstanceState(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps the latest
        // selection rather than the list it was first started with.
        if (savedInstanceState != null) {
            mSelectedImages = savedInstanceState.getParcelableArrayList(EXTRA_IMAGE_URIS);
        } else {
            mSelectedImages = getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_URIS);
        }

        if (mSelectedImages == null) {
            mSelectedImages = new ArrayList<>();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same key that setupFromSavedInstanceState reads back on recreation.
        if (mSelectedImages != null) {
            outState.putParcelableArrayList(EXTRA_IMAGE_URIS, mSelectedImages);
        }
    }

    /**
     * Created in setSelectedPhotoRecyclerView during onCreate. addImage, removeImage and the
     * delete button use it, so they depend on onCreate having passed that step.
     */
    Adapter_SelectedPhoto adapter_selectedPhoto;

    /**
     * Builds the horizontal strip with 5 dp spacing between items, converted to pixels for the
     * screen density, and fills it from mSelectedImages. The empty message is hidden only when at
     * least one restored URI exists.
     */
    private void setSelectedPhotoRecyclerView() {
        LinearLayoutManager selectedPhotoLayoutManager = new LinearLayoutManager(this);
        selectedPhotoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_selected_photos.setLayoutManager(selectedPhotoLayoutManager);
        rc_selected_photos.addItemDecoration(new SpacesItemDecoration(Utility.dpToPx(this, 5), 0));
        rc_selected_photos.setHasFixedSize(true);

        adapter_selectedPhoto = new Adapter_SelectedPhoto(this, mConfig.getSelectedCloseImage());
        adapter_selectedPhoto.updateItems(mSelectedImages);
        rc_selected_photos.setAdapter(adapter_selectedPhoto);

        if (mSelectedImages.size() >= 1) {
            mSelectedImageEmptyMessage.setVisibility(View.GONE);
        }

    }

    /**
     * Appends a URI unless the list already holds exactly the selection limit; at the limit, only
     * a toast is shown. With a limit of 5 and 4 items, the fifth URI is added, the label reads 5,
     * and the strip scrolls to index 4, the newest item. A sixth try is refused. No duplicate
     * check is made here; containsImage lets a caller test first.
     */
    public void addImage(Uri uri) {
        if (mSelectedImages.size() == mConfig.getSelectionLimit()) {
            Toast.makeText(ImagePickerActivity.this, getResources().getString(R.string.msg_max_count), Toast.LENGTH_SHORT).show();
            return;
        } else {
            mSelectedImages.add(uri);
            adapter_selectedPhoto.updateItems(mSelectedImages);
            if (mSelectedImages.size() >= 1) {
                mSelectedImageEmptyMessage.setVisibility(View.GONE);
            }
            SetImageValues(mSelectedImages.size(), mConfig.getSelectionLimit());
            rc_selected_photos.smoothScrollToPosition(adapter_selectedPhoto.getItemCount() - 1);
        }
    }

    /**
     * Removes the first entry equal to the URI. A URI not in the list leaves it unchanged, but the
     * views are still refreshed. At zero items the empty message shows again, and the gallery
     * adapter is notified so its items rebind.
     */
    public void removeImage(Uri uri) {
        mSelectedImages.remove(uri);
        adapter_selectedPhoto.updateItems(mSelectedImages);
        if (mSelectedImages.size() == 0) {
            mSelectedImageEmptyMessage.setVisibility(View.VISIBLE);
        }
        SetImageValues(mSelectedImages.size(), mConfig.getSelectionLimit());
        GalleryFragment.mGalleryAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by Uri equality, not by object identity.
     */
    public boolean containsImage(Uri uri) {
        return mSelectedImages.contains(uri);
    }

    /**
     * Checks the list against both bounds before launching the editor. With a minimum of 2 and one
     * image, a toast reports the minimum and nothing starts. Otherwise the whole list is passed
     * under EXTRA_IMAGE_URIS, and this activity stays underneath because it is not finished.
     */
    private void updatePicture() {
        if (mSelectedImages.size() > mConfig.getSelectionLimit()) {
            Toast.makeText(ImagePickerActivity.this, getResources().getString(R.string.msg_max_count), Toast.LENGTH_SHORT).show();
            return;
        } else if (mSelectedImages.size() < mConfig.getSelectionMin()) {
            Toast.makeText(ImagePickerActivity.this, getResources().getString(R.string.msg_min_count), Toast.LENGTH_SHORT).show();
            return;
        } else {

            Intent intent = new Intent(this, CollageEditorActivity.class);
            intent.putParcelableArrayListExtra(EXTRA_IMAGE_URIS, mSelectedImages);
            startActivity(intent);

        }
    }

    public void SetTitleName(String btn_name) {
        txt_ac_title.setText(btn_name);
    }

    /**
     * The label shows sSize as text, e.g. 3 becomes "3".
     */
    public void SetImageValues(int sSize, int Lsize) {
        tv_selected_images.setText(sSize + "");
    }

    private InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only once a load has finished; the ad listener's onAdLoaded calls it.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Uses the click counter shared through Utility.total_click. At 7 or more it resets the
     * counter to 0 and requests one interstitial, which the listener shows once it has loaded.
     */
    protected void loadAds() {
        if (Utility.total_click >= 7) {
            Utility.total_click = 0;
            AdRequest adRequestInter = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequestInter);
        }

    }

}
