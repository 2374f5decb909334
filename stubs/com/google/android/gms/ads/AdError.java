// Plain stand-in for AdError of Google Mobile Ads (play-services-ads), which can't be had here.
// Just holds a code, a message and response info text; the stand-in ads never fail.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String responseInfo;

    public AdError(int code, String message, String responseInfo) {
        this.code = code;
        this.message = message;
        this.responseInfo = responseInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResponseInfo() {
        return responseInfo;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
