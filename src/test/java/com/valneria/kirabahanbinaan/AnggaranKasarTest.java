/*
 * Drives the rough-cost screen by typing fields, clicking the unit buttons and the area box, and
 * comparing the shown result text in full. Metre input is shown in square metres but turned into
 * square feet before it is priced. Empty or unparseable fields stop the calculation with a toast,
 * asked in a fixed order.
 */
package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rough house cost: length x width or an area, in feet or metres, priced per square foot. */
@RunWith(RobolectricTestRunner.class)
public class AnggaranKasarTest {

    private Screen screen;

    @Before
    public void setUp() {
        // A new activity for each test, so unit and box choices from one test never carry into
        // another.
        screen = new Screen(Robolectric.buildActivity(AnggaranKasar.class).setup().get());
    }

    @Test
    public void houseCostFromLengthAndWidthInFeet() {
        screen.type(R.id.etPanjangRumah, "10");
        screen.type(R.id.etLebarRumah, "20");
        screen.type(R.id.etHarga1KakiPersegi, "150");
        screen.kira();
        // 10 x 0.3048 x 20 x 0.3048 = 18.580608 m2; x 10.764 = 200.0017 kp; x RM150 = 30000.25
        assertEquals("Ukuran: panjang 10k x lebar 20k = 200kp\n\nKos: RM30,000.25", screen.text(R.id.tvResult));
    }

    @Test
    public void metresShowSquareMetresButPriceTheSquareFeet() {
        // The numbers typed are the same as in feet; only the unit suffix and the conversion
        // change.
        screen.click(R.id.rbMeterRumah);
        screen.type(R.id.etPanjangRumah, "10");
        screen.type(R.id.etLebarRumah, "20");
        screen.type(R.id.etHarga1KakiPersegi, "150");
        screen.kira();
        // 10 x 20 = 200 mp; 200 x 10.764 = 2152.8 kp; x RM150 = 322920
        assertEquals("Ukuran: panjang 10m x lebar 20m = 200mp\n\nKos: RM322,920.00", screen.text(R.id.tvResult));
    }

    @Test
    public void areaBoxSwapsTheInputsAndPricesTheAreaInEitherUnit() {
        screen.click(R.id.cbUkuranPersegi);
        assertEquals(View.GONE, screen.view(R.id.lyTvUkuranBiasa).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.lyEtUkuranBiasa).getVisibility());
        assertEquals(View.VISIBLE, screen.view(R.id.lyUkuranPersegi).getVisibility());

        screen.type(R.id.etLuasPersegi, "1000");
        screen.type(R.id.etHarga1KakiPersegi, "150");
        screen.kira();
        // 1000 kp x RM150
        assertEquals("Ukuran Rumah: 1000kp\n\nKos: RM150,000.00", screen.text(R.id.tvResult));

        // The unit switches while the area box stays ticked. The retyped area replaces 1000, and
        // the price field keeps 150 from before.
        screen.click(R.id.rbMeterRumah);
        screen.type(R.id.etLuasPersegi, "100");
        screen.kira();
        // 100 mp x 10.764 = 1076.4 kp; x RM150 = 161460
        assertEquals("Ukuran Rumah: 100mp\n\nKos: RM161,460.00", screen.text(R.id.tvResult));

        // A second click unticks the box and brings back the length and width rows, so the box
        // works both ways.
        screen.click(R.id.cbUkuranPersegi);
        assertEquals(View.VISIBLE, screen.view(R.id.lyTvUkuranBiasa).getVisibility());
        assertEquals(View.VISIBLE, screen.view(R.id.lyEtUkuranBiasa).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.lyUkuranPersegi).getVisibility());
    }

    @Test
    public void emptyFieldsAskForThemAndLeaveNoResult() {
        screen.kira();
        assertEquals("sila masukan panjang rumah", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangRumah, "10");
        screen.kira();
        assertEquals("sila masukan lebar rumah", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etLebarRumah, "20");
        screen.kira();
        assertEquals("sila masukan harga 1 kaki persegi", ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no number either
        screen.type(R.id.etHarga1KakiPersegi, ".");
        screen.kira();
        assertEquals("sila masukan harga 1 kaki persegi", ShadowToast.getTextOfLatestToast());

        screen.click(R.id.cbUkuranPersegi);
        // Reset clears the earlier toasts, so the count of 2 below covers only the two area-mode
        // checks.
        ShadowToast.reset();
        screen.kira();
        assertEquals("sila masukan ukuran rumah", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etLuasPersegi, "1000");
        screen.kira();
        assertEquals("sila masukan harga 1 kaki persegi", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        // Every calculation stopped at a toast, so no result was ever written.
        assertEquals("", screen.text(R.id.tvResult));
    }
}
