package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app-open ad through MyApplication, AppOpenManager and lifecycle. Lifecycle's process owner
 * is one per JVM, so the pom runs this class in a fork of its own, as one app's process.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void firstStartLoadsTheAdAndReturningToTheAppShowsIt() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // first start: nothing loaded yet, so nothing is shown and an ad is fetched
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        home.pause().stop();
        // lifecycle reports the app stopped after a short delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().resume();

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // shown over the current activity
        assertEquals(home.get(), ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the shown ad was used up and the next one fetched for the next return
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
