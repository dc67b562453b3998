package com.fendavel.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fendavel.nocropinstapic.R;

/**
 * App-wide helpers: the shared ad click counter and the Settings actions.
 */
public class Utility {

    /** Clicks counted across all screens; each screen resets it when it shows an ad. */
    public static int total_click = 0;

    /** The maker's name on the store; the code names no other, so the package namespace is used. */
    private static final String DEVELOPER = "Fendavel";

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /** Opens the share chooser with a link to this app's store page. */
    public static void ShareApp(Context ctx) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + ctx.getPackageName());
        start(ctx, Intent.createChooser(share, ctx.getString(R.string.app_name)));
    }

    /** Opens this app's store page in the market app, or in a browser when there is none. */
    public static void RateUs(Context ctx) {
        String pkg = ctx.getPackageName();
        view(ctx, "market://details?id=" + pkg, STORE_PAGE + pkg);
    }

    /** Opens a mail composer for feedback on this app. */
    public static void SendFeedback(Context ctx) {
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        mail.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + ctx.getString(R.string.app_name));
        start(ctx, mail);
    }

    /** Opens the maker's other apps in the market app, or in a browser when there is none. */
    public static void MoreApp(Context ctx) {
        view(ctx, "market://search?q=pub:" + DEVELOPER,
                "https://play.google.com/store/apps/developer?id=" + DEVELOPER);
    }

    public static int dpToPx(Context ctx, int dp) {
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }

    private static void view(Context ctx, String url, String fallbackUrl) {
        if (!start(ctx, new Intent(Intent.ACTION_VIEW, Uri.parse(url)))) {
            start(ctx, new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)));
        }
    }

    /** @return false when no app answers the intent */
    private static boolean start(Context ctx, Intent intent) {
        try {
            ctx.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
