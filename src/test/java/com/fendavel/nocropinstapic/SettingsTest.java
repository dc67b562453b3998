/*
 * Opens the settings screen from the dashboard tile and checks the intent each row starts, using
 * Robolectric's record of started activities. It covers the share chooser, the store and mail
 * links, the social and privacy pages, and two ways back to the dashboard. The second test
 * registers only a browser and turns on activity checking, so market-scheme links cannot resolve
 * and the https store pages must be used instead. The third test checks the interstitial counter
 * by reading the log for ad-load messages.
 */
package com.fendavel.nocropinstapic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.fendavel.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The share text the app sends, and also the https store page the rate row opens when no app
     * handles the market scheme.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.fendavel.nocropinstapic";

    @Before
    public void setUp() {
        // Storage permission is granted before the dashboard opens, so the settings tile can be
        // reached.
        Phone.start();
        Phone.grantStorage();
    }

    private SettingsActivity openSettings() {
        // Clicking the dashboard's settings tile is also one counted click for the interstitial
        // test.
        DashBoardActivity home = Phone.home();
        Phone.click(home, R.id.lay_settings);
        return Phone.next(SettingsActivity.class);
    }

    /** Clicks a row and returns the screen it started. */
    private static Intent started(SettingsActivity settings, int row) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the start made by the row just clicked.
        Phone.click(settings, row);
        return shadowOf(Phone.app()).getNextStartedActivity();
    }

    private static void assertOpens(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void eachRowStartsItsIntentAndBackReturnsHome() {
        SettingsActivity settings = openSettings();

        // The share row wraps an ACTION_SEND plain-text intent in a chooser, so the test unwraps
        // EXTRA_INTENT.
        Intent chooser = started(settings, R.id.lay_share_this);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        // Activity checking is off by default, so market-scheme intents are recorded even though
        // no app on the test device could open them.
        assertOpens("market://details?id=com.fendavel.nocropinstapic", started(settings, R.id.lay_rate_us));
        Intent mail = started(settings, R.id.lay_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Feedback: " + settings.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertOpens("market://search?q=pub:Fendavel", started(settings, R.id.lay_more_apps));
        assertOpens("https://facebook.example/sample-app/", started(settings, R.id.lay_follow_fb));
        assertOpens("https://instagram.example/sample-app/", started(settings, R.id.lay_follow_insta));
        assertOpens("https://plus.example/u/0/000000000000000000000", started(settings, R.id.lay_follow_google));
        assertOpens("http://privacy.example/appprivacypolicy.html", started(settings, R.id.lay_privacy));

        // The back row starts the dashboard explicitly and finishes the settings screen.
        assertEquals(DashBoardActivity.class.getName(), started(settings, R.id.lay_setting_back).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        SettingsActivity again = openSettings();
        // The system back key must behave the same way: it finishes the screen and starts the
        // dashboard.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(DashBoardActivity.class.getName(),
                shadowOf(Phone.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAMarketAppTheStorePagesOpenInTheBrowser() {
        SettingsActivity settings = openSettings();
        // The browser is registered only for https VIEW intents, so a market-scheme intent
        // resolves to nothing.
        ShadowPackageManager pm = shadowOf(Phone.app().getPackageManager());
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        // With checking on, starting an intent that resolves to nothing throws, which drives the
        // app to its https fallback.
        shadowOf(Phone.app()).checkActivities(true);

        assertOpens(STORE, started(settings, R.id.lay_rate_us));
        assertOpens("https://play.google.com/store/apps/developer?id=Fendavel", started(settings, R.id.lay_more_apps));
    }

    @Test
    public void everySeventhCountedClickLoadsAnInterstitial() {
        // The click counter is static and shared with other code, so it is zeroed to start from a
        // known count.
        Utility.total_click = 0;
        SettingsActivity settings = openSettings(); // the home's settings tile counts as the first
        Phone.click(settings, R.id.lay_share_this); // sharing is not counted
        // Trace: the tile click makes 1, these five make 6 and share adds nothing, so no ad has
        // loaded yet; the next click is the seventh and loads one.
        for (int i = 0; i < 5; i++) {
            Phone.click(settings, R.id.lay_follow_us);
        }
        assertEquals(0, adLoads());
        Phone.click(settings, R.id.lay_follow_us);
        assertEquals(1, adLoads());
        // Six more clicks reach 13 with no second load; the fourteenth triggers it, so a load
        // happens once every seven counted clicks.
        for (int i = 0; i < 6; i++) {
            Phone.click(settings, R.id.lay_follow_us);
        }
        assertEquals(1, adLoads());
        Phone.click(settings, R.id.lay_follow_us);
        assertEquals(2, adLoads());
    }

    private static long adLoads() {
        // Counts the log entries with an empty tag whose message is exactly "Ad Load".
        return ShadowLog.getLogsForTag("").stream().filter(l -> "Ad Load".equals(l.msg)).count();
    }
}
