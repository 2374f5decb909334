// Plain stand-in for InitializationStatus of Google Mobile Ads (play-services-ads), which can't be
// had here. Handed to the listener when MobileAds.initialize completes; it holds nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
