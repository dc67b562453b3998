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

    /** Wraps to a standard banner's 50dp height, as a filled banner does. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec),
                resolveSize((int) (50 * getResources().getDisplayMetrics().density), heightSpec));
    }
}
