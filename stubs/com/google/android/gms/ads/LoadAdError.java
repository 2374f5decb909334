// Plain stand-in for LoadAdError of Google Mobile Ads (play-services-ads), which can't be had
// here. An AdError from loading; the stand-in ads never fail to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String responseInfo) {
        super(code, message, responseInfo);
    }
}
