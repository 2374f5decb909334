// Part of the plain stand-in for Google Mobile Ads (play-services-ads), which can't be had here.
// The full-screen placeholder that InterstitialAd and AppOpenAd show: a plain "Iklan" dialog that
// is reported shown, closed at once and reported dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

public final class FullScreenPlaceholder {

    private FullScreenPlaceholder() {
    }

    public static void show(Activity activity, FullScreenContentCallback callback) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("Iklan");
        placeholder.setGravity(Gravity.CENTER);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder);
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        dialog.dismiss();
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
