package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rough house cost: length x width or an area, in feet or metres, priced per square foot. */
@RunWith(RobolectricTestRunner.class)
public class AnggaranKasarTest {

    private AnggaranKasar screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(AnggaranKasar.class).setup().get();
    }

    @Test
    public void houseCostFromLengthAndWidthInFeet() {
        type(R.id.etPanjangRumah, "10");
        type(R.id.etLebarRumah, "20");
        type(R.id.etHarga1KakiPersegi, "150");
        tapKira();
        // 10 x 0.3048 x 20 x 0.3048 = 18.580608 m2; x 10.764 = 200.0017 kp; x RM150 = 30000.25
        assertEquals("Ukuran: panjang 10k x lebar 20k = 200kp\n\nKos: RM30,000.25", result());
    }

    @Test
    public void metresShowSquareMetresButPriceTheSquareFeet() {
        screen.findViewById(R.id.rbMeterRumah).performClick();
        type(R.id.etPanjangRumah, "10");
        type(R.id.etLebarRumah, "20");
        type(R.id.etHarga1KakiPersegi, "150");
        tapKira();
        // 10 x 20 = 200 mp; 200 x 10.764 = 2152.8 kp; x RM150 = 322920
        assertEquals("Ukuran: panjang 10m x lebar 20m = 200mp\n\nKos: RM322,920.00", result());
    }

    @Test
    public void areaBoxSwapsTheInputsAndPricesTheAreaInEitherUnit() {
        screen.findViewById(R.id.cbUkuranPersegi).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.lyTvUkuranBiasa).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lyEtUkuranBiasa).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyUkuranPersegi).getVisibility());

        type(R.id.etLuasPersegi, "1000");
        type(R.id.etHarga1KakiPersegi, "150");
        tapKira();
        // 1000 kp x RM150
        assertEquals("Ukuran Rumah: 1000kp\n\nKos: RM150,000.00", result());

        screen.findViewById(R.id.rbMeterRumah).performClick();
        type(R.id.etLuasPersegi, "100");
        tapKira();
        // 100 mp x 10.764 = 1076.4 kp; x RM150 = 161460
        assertEquals("Ukuran Rumah: 100mp\n\nKos: RM161,460.00", result());

        screen.findViewById(R.id.cbUkuranPersegi).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyTvUkuranBiasa).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyEtUkuranBiasa).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lyUkuranPersegi).getVisibility());
    }

    @Test
    public void emptyFieldsAskForThemAndLeaveNoResult() {
        tapKira();
        assertEquals("sila masukan panjang rumah", ShadowToast.getTextOfLatestToast());
        type(R.id.etPanjangRumah, "10");
        tapKira();
        assertEquals("sila masukan lebar rumah", ShadowToast.getTextOfLatestToast());
        type(R.id.etLebarRumah, "20");
        tapKira();
        assertEquals("sila masukan harga 1 kaki persegi", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.cbUkuranPersegi).performClick();
        ShadowToast.reset();
        tapKira();
        assertEquals("sila masukan ukuran rumah", ShadowToast.getTextOfLatestToast());
        type(R.id.etLuasPersegi, "1000");
        tapKira();
        assertEquals("sila masukan harga 1 kaki persegi", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", result());
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String result() {
        return ((TextView) screen.findViewById(R.id.tvResult)).getText().toString();
    }

    /** Taps the screen's only plain Button, whose android:onClick is btnKiraRumah. */
    private void tapKira() {
        kira(screen.getWindow().getDecorView()).performClick();
    }

    private static Button kira(View v) {
        if (v.getClass() == Button.class) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = kira(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
