// Plain stand-in for FullScreenContentCallback of Google Mobile Ads (play-services-ads), which
// can't be had here. Events of a full-screen ad; the stand-in ads report shown, then dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
