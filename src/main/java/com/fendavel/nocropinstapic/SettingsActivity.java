/*
 * Shows a settings screen whose rows share the app, rate it, send feedback, list more apps, open
 * social or privacy pages in a browser, or return to the dashboard. A single onClick handles every
 * row by view id. Most rows add to the click counter in Utility.total_click and call loadAds,
 * which requests an interstitial when the counter reaches 7 and resets it. The ad listener shows
 * that interstitial as soon as it loads. Back, by the row or by the system key, starts the
 * dashboard and finishes this activity.
 */
package com.fendavel.nocropinstapic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fendavel.utility.Utility;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SettingsActivity extends Activity implements View.OnClickListener {

    LinearLayout lay_share_this, lay_feedback, lay_rate_us, lay_follow_us, lay_more_apps;
    LinearLayout lay_setting_back, lay_privacy, lay_follow_google, lay_follow_fb, lay_follow_insta;

    /**
     * Set in onCreate before initviews, so the click handlers and the Utility helpers always
     * receive this activity.
     */
    Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is why it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
        setContentView(R.layout.activity_settings);

        ctx = SettingsActivity.this;

        mAdView = (AdView) findViewById(R.id.ads_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(ctx);
        mInterstitialAd.setAdUnitId(SettingsActivity.this.getResources().getString(R.string.ad_unit_id));
        // The interstitial is shown as soon as it loads, so a request from loadAds leads straight
        // to the ad.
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

        // Binds the rows after the ads are set up, since several row clicks call loadAds, which
        // uses mInterstitialAd.
        initviews();
    }

    public void initviews() {
        lay_share_this = (LinearLayout) findViewById(R.id.lay_share_this);
        lay_rate_us = (LinearLayout) findViewById(R.id.lay_rate_us);
        lay_follow_us = (LinearLayout) findViewById(R.id.lay_follow_us);
        lay_feedback = (LinearLayout) findViewById(R.id.lay_feedback);
        lay_more_apps = (LinearLayout) findViewById(R.id.lay_more_apps);
        lay_privacy = (LinearLayout) findViewById(R.id.lay_privacy);

        lay_follow_insta = (LinearLayout) findViewById(R.id.lay_follow_insta);
        lay_follow_fb = (LinearLayout) findViewById(R.id.lay_follow_fb);
        lay_follow_google = (LinearLayout) findViewById(R.id.lay_follow_google);

        lay_follow_insta.setOnClickListener(this);
        lay_follow_fb.setOnClickListener(this);
        lay_follow_google.setOnClickListener(this);

        lay_setting_back = (LinearLayout) findViewById(R.id.lay_setting_back);

        lay_setting_back.setOnClickListener(this);
        lay_share_this.setOnClickListener(this);
        lay_rate_us.setOnClickListener(this);
        lay_follow_us.setOnClickListener(this);
        lay_feedback.setOnClickListener(this);
        lay_more_apps.setOnClickListener(this);
        lay_privacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, so each row registered in initviews needs a case here, or tapping
        // it does nothing.
        switch (v.getId()) {
            case R.id.lay_setting_back:
                Utility.total_click += 1;
                loadAds();
                // Starts the dashboard as a new activity and finishes this one, so back leads to
                // the dashboard whichever screen opened settings.
                Intent intent_back = new Intent(ctx, DashBoardActivity.class);
                startActivity(intent_back);
                finish();
                break;

            // Sharing is the one row that does not count toward the interstitial threshold.
            case R.id.lay_share_this:
                Utility.ShareApp(ctx);
                break;

            case R.id.lay_rate_us:
                Utility.total_click += 1;
                loadAds();
                Utility.RateUs(ctx);
                break;

            case R.id.lay_follow_us:
                // Only counts the click and checks the threshold; no page is opened for this row.
                Utility.total_click += 1;
                loadAds();
                break;

            case R.id.lay_feedback:
                Utility.total_click += 1;
                loadAds();
                Utility.SendFeedback(ctx);
                break;

            case R.id.lay_more_apps:
                Utility.total_click += 1;
                loadAds();
                Utility.MoreApp(ctx);

                break;
            case R.id.lay_follow_fb:
                Utility.total_click += 1;
                loadAds();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.example/sample-app/")));

                break;
            case R.id.lay_follow_insta:
                Utility.total_click += 1;
                loadAds();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.example/sample-app/")));

                break;
            case R.id.lay_follow_google:
                Utility.total_click += 1;
                loadAds();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.example/u/0/000000000000000000000")));

                break;

            case R.id.lay_privacy:
                Utility.total_click += 1;
                loadAds();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/appprivacypolicy.html")));

                break;

        }
    }

    /**
     * Handles the system back key the way the back row is handled: the tap is counted, the
     * threshold is checked, and the dashboard is started before this activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utility.total_click += 1;
        loadAds();
        Intent intent_back = new Intent(ctx, DashBoardActivity.class);
        startActivity(intent_back);
        finish();
    }

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * Shows the interstitial only if a load has completed; the ad listener calls it from
     * onAdLoaded.
     */
    public void displayInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Every counted click goes through here. For example, the seventh counted click since the last
     * reset brings total_click to 7, which resets it to 0 and requests one interstitial. Because
     * the counter is static in Utility, clicks counted on other screens add toward the same 7.
     */
    protected void loadAds() {
        if (Utility.total_click >= 7) {
            Utility.total_click = 0;
            AdRequest adRequestInter = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequestInter);
        }

    }
}
