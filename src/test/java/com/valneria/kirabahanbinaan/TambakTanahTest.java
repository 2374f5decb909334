package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Earth fill: volume (box or area x height), lorry loads and cost per m3 or per tonne. */
@RunWith(RobolectricTestRunner.class)
public class TambakTanahTest {

    private TambakTanah screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(TambakTanah.class).setup().get();
    }

    @Test
    public void boxInFeetGivesVolumeAndLorryLoads() {
        type(R.id.etPanjang, "10");
        type(R.id.etLebar, "10");
        type(R.id.etTinggi, "10");
        tapKira();
        // (10 x 0.3048)^3 = 28.3168 m3, one decimal rounded up; loads 28.3168 / 3.55 = 7.98,
        // / 4.5 = 6.29, / 12.608 = 2.25, / 15.404 = 1.84, / 21.859 = 1.30, / 26.767 = 1.06, / 36.054 = 0.79
        assertEquals("Panjang 10kaki  x Lebar 10kaki  x Tinggi 10kaki  = 28.4m3"
                + "\n\nANGGARAN LORI"
                + "\n      8 lori muatan  3.5m3 / 6 tan(6 tayar)"
                + "\n @ 6.3 lori muatan 4.5m3 / 10 tan(6 tayar)"
                + "\n @ 2.3 lori muatan 12.6m3 / 22 tan(10 tayar)"
                + "\n @ 1.9 lori muatan 15.5m3 / 29 tan(12 tayar)"
                + " \n @ 1.3 lori muatan 21.9m3 / 36 tan(14 tayar)"
                + "\n @ 1.1 lori muatan 26.8m3 / 36.5 tan(18 tayar)"
                + "\n @ 0.8 lori muatan 36m3 / 53 tan(18 tayar)", result());
    }

    @Test
    public void areaModeTakesAreaUnitsAndAHeightUnit() {
        screen.findViewById(R.id.cbPersegi).performClick();
        assertEquals("Luas persegi", ((TextView) screen.findViewById(R.id.tvUkuran)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.lyLebar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rbEkar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rbHektar).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rgUnitUkurPesegiTinggi).getVisibility());

        // 100 kp x 0.092903 x 10 ft x 0.3048 = 28.3168
        type(R.id.etPanjang, "100");
        type(R.id.etTinggi, "10");
        tapKira();
        assertEquals("Luas: 100 kaki persegi x tinggi 10 kaki = Isipadu: 28.4m3", firstLine());

        // 10 mp x 2 m = 20
        screen.findViewById(R.id.rbMeterAtap).performClick();
        screen.findViewById(R.id.rbPtMeter).performClick();
        type(R.id.etPanjang, "10");
        type(R.id.etTinggi, "2");
        tapKira();
        assertEquals("Luas: 10 meter persegi x tinggi 2 meter = Isipadu: 20m3", firstLine());

        // 2 ekar x 4046.86 x 1 m = 8093.72, rounded up
        screen.findViewById(R.id.rbEkar).performClick();
        type(R.id.etPanjang, "2");
        type(R.id.etTinggi, "1");
        tapKira();
        assertEquals("Luas: 2 Ekar x tinggi 1 meter = Isipadu: 8093.8m3", firstLine());

        // 1 hektar x 10000 x 10 ft x 0.3048 = 30480
        screen.findViewById(R.id.rbHektar).performClick();
        screen.findViewById(R.id.rbPtKaki).performClick();
        type(R.id.etPanjang, "1");
        type(R.id.etTinggi, "10");
        tapKira();
        assertEquals("Luas: 1 Hektar x tinggi 10 kaki = Isipadu: 30480m3", firstLine());
        // 30480 / 3.55 = 8585.9, rounded up
        assertTrue(result().contains("\n      8586 lori muatan  3.5m3"));

        screen.findViewById(R.id.cbPersegi).performClick();
        assertEquals("Panjang", ((TextView) screen.findViewById(R.id.tvUkuran)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyLebar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rbEkar).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rgUnitUkurPesegiTinggi).getVisibility());
    }

    @Test
    public void costIsPerCubicMetreUntilTonneIsChosen() {
        screen.findViewById(R.id.cbHargaBahan).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lyHargaBahan).getVisibility());
        screen.findViewById(R.id.rbMeterAtap).performClick();
        type(R.id.etPanjang, "2");
        type(R.id.etLebar, "3");
        type(R.id.etTinggi, "1.5");
        type(R.id.etM3, "20");
        tapKira();
        // 2 x 3 x 1.5 = 9 m3 x RM20
        assertTrue(result().startsWith("Panjang 2meter  x Lebar 3meter  x Tinggi 1.5meter  = 9m3\n\nANGGARAN LORI"));
        assertTrue(result().endsWith("\n\nANGGARAN KOS \nRM180"));
        assertEquals("0", ((EditText) screen.findViewById(R.id.etTan)).getText().toString());

        screen.findViewById(R.id.rbTan).performClick();
        type(R.id.etTan, "50");
        tapKira();
        // 50 x 1529.2 x 9 / 1000 = 688.14, rounded up
        assertTrue(result().endsWith("\n\nANGGARAN KOS \nRM688.2"));

        // area mode: 10 mp x 10 m = 100 m3; 50 x 1529.2 x 100 / 1000 = 7646
        screen.findViewById(R.id.cbPersegi).performClick();
        screen.findViewById(R.id.rbPtMeter).performClick();
        type(R.id.etPanjang, "10");
        type(R.id.etTinggi, "10");
        tapKira();
        assertTrue(result().startsWith("Luas: 10 meter persegi x tinggi 10 meter = Isipadu: 100m3"));
        assertTrue(result().endsWith("\n\nANGGARAN KOS \nRM:7646"));

        screen.findViewById(R.id.cbHargaBahan).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.lyHargaBahan).getVisibility());
        tapKira();
        assertTrue(result().endsWith(" lori muatan 36m3 / 53 tan(18 tayar)"));
    }

    @Test
    public void emptyFieldsAskForThemAndLeaveNoResult() {
        tapKira();
        assertEquals("sila masukan berapa panjang", ShadowToast.getTextOfLatestToast());
        type(R.id.etPanjang, "10");
        tapKira();
        assertEquals("sila masukan berapa lebar", ShadowToast.getTextOfLatestToast());
        type(R.id.etLebar, "10");
        tapKira();
        assertEquals("sila masukan berapa tinggi", ShadowToast.getTextOfLatestToast());

        // area mode needs no width
        screen.findViewById(R.id.cbPersegi).performClick();
        type(R.id.etPanjang, "");
        type(R.id.etLebar, "");
        ShadowToast.reset();
        tapKira();
        assertEquals("sila masukan berapa panjang", ShadowToast.getTextOfLatestToast());
        type(R.id.etPanjang, "100");
        tapKira();
        assertEquals("sila masukan berapa tinggi", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("", result());
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private String result() {
        return ((TextView) screen.findViewById(R.id.tvResult)).getText().toString();
    }

    private String firstLine() {
        return result().split("\n")[0];
    }

    /** Taps the screen's only plain Button, whose android:onClick is btnKiraClick. */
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
