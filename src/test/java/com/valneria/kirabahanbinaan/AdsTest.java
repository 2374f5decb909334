/*
 * Checks the ads through the screens under Robolectric. Each listed calculator, once set up, must
 * show its banner container. The roof screen's calculate action must raise one interstitial dialog
 * on the first calculation only, and leave the result text in place.
 */
package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Banners on every screen that has a container, and a calculator's interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void everyScreenShowsItsBannerOnceLoaded() {
        // Every class here must be an Activity with R.id.ad_view_container, or findViewById
        // returns null and getVisibility throws before any assertion.
        Class<?>[] screens = {UkurTanah.class, TambakTanah.class, Konkrit.class, Bata.class, Atap.class,
                Plaster.class, Siling.class, Tile.class, Cat.class, AnggaranKasar.class, Converter.class};
        for (Class<?> screen : screens) {
            // setupActivity takes a Class of Activity, so each entry is cast and must really be an
            // Activity subclass.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.setupActivity((Class<Activity>) screen);
            View container = activity.findViewById(R.id.ad_view_container);
            // The screen's simple name is the assertion message, so a failure names the screen.
            assertEquals(screen.getSimpleName(), View.VISIBLE, container.getVisibility());
        }
    }

    @Test
    public void interstitialShowsOnceAfterACalculationAndTheResultStays() {
        Atap atap = Robolectric.setupActivity(Atap.class);
        ((EditText) atap.findViewById(R.id.etPanjangAtap)).setText("1000");
        ((EditText) atap.findViewById(R.id.etLebarAtap)).setText("1000");
        ((EditText) atap.findViewById(R.id.etPanjangKawasan)).setText("10");
        ((EditText) atap.findViewById(R.id.etLebarKawasan)).setText("10");
        // No dialog has been shown yet, so the counts below only count dialogs raised by the
        // calculations.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        atap.btnKiraAtap(null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The dialog counts as shown but is no longer showing, so it was dismissed and the result
        // under it kept.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TextView result = atap.findViewById(R.id.tvResult);
        assertTrue(result.getText().toString().contains("ANGGARAN ATAP"));

        atap.btnKiraAtap(null);
        // Still one after a second calculation, so the interstitial comes once per activity, not
        // once per calculation.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
