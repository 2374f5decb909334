/*
 * Shows an app-open ad each time the app's process returns to the foreground, on the activity most
 * recently started or resumed. The constructor registers for activity callbacks, which track
 * currentActivity, and for the process lifecycle, whose ON_START calls showAdIfAvailable. One ad
 * is cached with its load time and stays usable for four hours. When an ad cannot be shown, and
 * after one is dismissed, fetchAd requests a new one, but it does nothing while a usable ad is
 * held.
 */
package com.valneria.kirabahanbinaan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";

    private AppOpenAd appOpenAd = null;

    private final MyApplication myApplication;

    private Activity currentActivity;

    /**
     * Milliseconds from the last successful load, 0 until then; isAdAvailable never reads it while
     * appOpenAd is null, because && short-circuits.
     */
    private long loadTime = 0;

    /**
     * Static, so every instance shares it; it becomes true when the ad actually appears, not when
     * show is called, and is cleared on dismissal.
     */
    private static boolean isShowingAd = false;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            // Runs after the reference is cleared; if the old ad were still held,
                            // fetchAd would return at once.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(LOG_TAG, "onAppOpenAdLoaded: 加载广告失败，，" + loadAdError.toString());
                        Log.d(LOG_TAG, "onAppOpenAdFailedToLoad: 加载广告失败,,,," + loadAdError.getResponseInfo());
                        Log.d(LOG_TAG, "onAppOpenAdFailedToLoad: 加载广告失败,,,," + loadAdError.getMessage());
                        Log.d(LOG_TAG, "onAppOpenAdFailedToLoad: 加载广告失败,,,," + loadAdError.getCode());
                    }
                };
        AdRequest request = getAdRequest();
        // The load uses the application rather than an activity and asks for portrait; the
        // callback stores the ad and its load time together.
        AppOpenAd.load(
                myApplication, adv.open_ads_id, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Compares elapsed milliseconds with numHours × 3,600,000. For 4 hours the limit is 14,400,000
     * ms, and an ad exactly that old already counts as stale.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Any destroyed activity clears the reference, even one destroyed after another activity has
     * started.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }


}
