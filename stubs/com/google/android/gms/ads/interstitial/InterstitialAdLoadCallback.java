// Plain stand-in for InterstitialAdLoadCallback of Google Mobile Ads (play-services-ads), which
// can't be had here. Hears the outcome of InterstitialAd.load; the stand-in always loads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
