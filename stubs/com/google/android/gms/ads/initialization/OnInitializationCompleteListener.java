// Plain stand-in for OnInitializationCompleteListener of Google Mobile Ads (play-services-ads),
// which can't be had here. Hears that MobileAds.initialize has completed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
