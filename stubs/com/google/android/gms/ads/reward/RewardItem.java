// Stand-in for com.google.android.gms.ads.reward.RewardItem (Google Mobile Ads): callers only receive it.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
