// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads): an empty banner, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner placed by layouts. It shows nothing; loadAd has no listener to tell.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
