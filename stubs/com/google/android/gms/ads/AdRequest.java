// Plain stand-in for AdRequest of Google Mobile Ads (play-services-ads), which can't be had here.
// It carries nothing: the stand-in ads load a placeholder for any request.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
