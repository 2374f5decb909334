package com.valneria.kirabahanbinaan;

import android.app.Application;

/**
 * The app's Application: it wires in the app-open ad, which AppOpenManager loads and shows when
 * the app comes to the foreground.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
