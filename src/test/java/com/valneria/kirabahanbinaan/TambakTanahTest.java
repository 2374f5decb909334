/*
 * Drives the earth fill calculator under Robolectric through the Screen helper. It covers box mode
 * (length x width x height), area mode (area x height, with acre and hectare units), lorry loads,
 * and the price per cubic metre or per tonne. Each test gets a fresh activity from setUp that
 * starts in feet with every box unticked, and the tests compare result strings exactly or by their
 * start or end.
 */
package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Earth fill: volume (box or area x height), lorry loads and cost per m3 or per tonne. */
@RunWith(RobolectricTestRunner.class)
public class TambakTanahTest {

    /**
     * Rebuilt before each test, so the unit and mode choices from one test never reach another.
     */
    private Screen screen;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume so the fields can be typed
        // into right away.
        screen = new Screen(Robolectric.buildActivity(TambakTanah.class).setup().get());
    }

    @Test
    public void boxInFeetGivesVolumeAndLorryLoads() {
        screen.type(R.id.etPanjang, "10");
        screen.type(R.id.etLebar, "10");
        screen.type(R.id.etTinggi, "10");
        // All three sides are left in the starting unit, feet. The volume 28.3168 is rounded up to
        // one decimal as 28.4, and 7.98 loads show as a plain 8.
        screen.kira();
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
                + "\n @ 0.8 lori muatan 36m3 / 53 tan(18 tayar)", screen.text(R.id.tvResult));
    }

    @Test
    public void areaModeTakesAreaUnitsAndAHeightUnit() {
        // Ticking cbPersegi turns the first field into an area: the width row hides, and the acre
        // and hectare choices and the height unit group appear.
        screen.click(R.id.cbPersegi);
        assertEquals("Luas persegi", screen.text(R.id.tvUkuran));
        assertEquals(View.GONE, screen.view(R.id.lyLebar).getVisibility());
        assertEquals(View.VISIBLE, screen.view(R.id.rbEkar).getVisibility());
        assertEquals(View.VISIBLE, screen.view(R.id.rbHektar).getVisibility());
        assertEquals(View.VISIBLE, screen.view(R.id.rgUnitUkurPesegiTinggi).getVisibility());

        // 100 kp x 0.092903 x 10 ft x 0.3048 = 28.3168
        screen.type(R.id.etPanjang, "100");
        screen.type(R.id.etTinggi, "10");
        // The width is left empty here, because area mode never reads it.
        screen.kira();
        // Only the volume line is compared, using firstLine.
        assertEquals("Luas: 100 kaki persegi x tinggi 10 kaki = Isipadu: 28.4m3", firstLine());

        // 10 mp x 2 m = 20
        screen.click(R.id.rbMeterAtap);
        // rbMeterAtap makes the area square metres, and rbPtMeter makes the height metres.
        screen.click(R.id.rbPtMeter);
        screen.type(R.id.etPanjang, "10");
        screen.type(R.id.etTinggi, "2");
        screen.kira();
        assertEquals("Luas: 10 meter persegi x tinggi 2 meter = Isipadu: 20m3", firstLine());

        // 2 ekar x 4046.86 x 1 m = 8093.72, rounded up
        screen.click(R.id.rbEkar);
        screen.type(R.id.etPanjang, "2");
        screen.type(R.id.etTinggi, "1");
        screen.kira();
        // 8093.72 is rounded up to 8093.8.
        assertEquals("Luas: 2 Ekar x tinggi 1 meter = Isipadu: 8093.8m3", firstLine());

        // 1 hektar x 10000 x 10 ft x 0.3048 = 30480
        screen.click(R.id.rbHektar);
        screen.click(R.id.rbPtKaki);
        screen.type(R.id.etPanjang, "1");
        screen.type(R.id.etTinggi, "10");
        screen.kira();
        // 1 x 10000 x 3.048 = 30480 exactly, so no rounding shows.
        assertEquals("Luas: 1 Hektar x tinggi 10 kaki = Isipadu: 30480m3", firstLine());
        // 30480 / 3.55 = 8585.9, rounded up
        assertTrue(screen.text(R.id.tvResult).contains("\n      8586 lori muatan  3.5m3"));

        // Unticking the box brings back the plain length label and the width row, and hides the
        // area-only units again.
        screen.click(R.id.cbPersegi);
        assertEquals("Panjang", screen.text(R.id.tvUkuran));
        assertEquals(View.VISIBLE, screen.view(R.id.lyLebar).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.rbEkar).getVisibility());
        assertEquals(View.GONE, screen.view(R.id.rgUnitUkurPesegiTinggi).getVisibility());
    }

    @Test
    public void costIsPerCubicMetreUntilTonneIsChosen() {
        // Ticking the price box shows the price row, and the price is taken per cubic metre until
        // rbTan is chosen.
        screen.click(R.id.cbHargaBahan);
        assertEquals(View.VISIBLE, screen.view(R.id.lyHargaBahan).getVisibility());
        screen.click(R.id.rbMeterAtap);
        screen.type(R.id.etPanjang, "2");
        screen.type(R.id.etLebar, "3");
        screen.type(R.id.etTinggi, "1.5");
        screen.type(R.id.etM3, "20");
        screen.kira();
        // 2 x 3 x 1.5 = 9 m3 x RM20
        assertTrue(screen.text(R.id.tvResult).startsWith("Panjang 2meter  x Lebar 3meter  x Tinggi 1.5meter  = 9m3"
                + "\n\nANGGARAN LORI"));
        // The cost section follows the lorry lines as the last part of the result.
        assertTrue(screen.text(R.id.tvResult).endsWith("\n\nANGGARAN KOS \nRM180"));
        // The unused tonne price field has "0" written into it by the run.
        assertEquals("0", screen.text(R.id.etTan));

        // With rbTan chosen, the cost is the tonne price times the factor 1529.2 times the volume,
        // divided by 1000: 50 x 1529.2 x 9 / 1000 = 688.14, rounded up to 688.2.
        screen.click(R.id.rbTan);
        screen.type(R.id.etTan, "50");
        screen.kira();
        // 50 x 1529.2 x 9 / 1000 = 688.14, rounded up
        assertTrue(screen.text(R.id.tvResult).endsWith("\n\nANGGARAN KOS \nRM688.2"));

        // area mode: 10 mp x 10 m = 100 m3; 50 x 1529.2 x 100 / 1000 = 7646
        screen.click(R.id.cbPersegi);
        screen.click(R.id.rbPtMeter);
        screen.type(R.id.etPanjang, "10");
        screen.type(R.id.etTinggi, "10");
        screen.kira();
        assertTrue(screen.text(R.id.tvResult).startsWith("Luas: 10 meter persegi x tinggi 10 meter = Isipadu: 100m3"));
        // In area mode the cost line reads "RM:" with a colon, where box mode reads "RM". The test
        // pins both forms.
        assertTrue(screen.text(R.id.tvResult).endsWith("\n\nANGGARAN KOS \nRM:7646"));

        // Unticking hides the price row, and the result then ends with the last lorry line and no
        // cost section.
        screen.click(R.id.cbHargaBahan);
        assertEquals(View.GONE, screen.view(R.id.lyHargaBahan).getVisibility());
        screen.kira();
        assertTrue(screen.text(R.id.tvResult).endsWith(" lori muatan 36m3 / 53 tan(18 tayar)"));
    }

    @Test
    public void emptyFieldsAskForThemAndLeaveNoResult() {
        // Each run stops at the first field that is empty or not a number, in the order length,
        // width, height.
        screen.kira();
        assertEquals("sila masukan berapa panjang", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjang, "10");
        screen.kira();
        assertEquals("sila masukan berapa lebar", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etLebar, "10");
        screen.kira();
        assertEquals("sila masukan berapa tinggi", ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no number either
        screen.type(R.id.etTinggi, ".");
        screen.kira();
        assertEquals("sila masukan berapa tinggi", ShadowToast.getTextOfLatestToast());

        // area mode needs no width
        screen.click(R.id.cbPersegi);
        screen.type(R.id.etPanjang, "");
        screen.type(R.id.etLebar, "");
        // Resetting the toasts makes the count at the end cover only the two area-mode toasts,
        // which proves no width toast came between them.
        ShadowToast.reset();
        screen.kira();
        assertEquals("sila masukan berapa panjang", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjang, "100");
        screen.kira();
        assertEquals("sila masukan berapa tinggi", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        // The result view stays empty after every failed run.
        assertEquals("", screen.text(R.id.tvResult));
    }

    /**
     * Returns the text up to the first newline, which is the volume line in both modes.
     */
    private String firstLine() {
        return screen.text(R.id.tvResult).split("\n")[0];
    }
}
