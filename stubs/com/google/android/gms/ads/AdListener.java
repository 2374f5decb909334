// Plain stand-in for AdListener of Google Mobile Ads (play-services-ads), which can't be had here.
// A banner's events; the stand-in AdView only ever reports onAdLoaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
