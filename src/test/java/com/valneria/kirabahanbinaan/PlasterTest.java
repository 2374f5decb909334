/*
 * Runs the plaster calculator through Screen: a wall's length and height, optional door and window
 * openings to subtract, then optional material prices and a plastering wage. The result and total
 * texts are compared with figures traced from the wall area times 0.02 m of plaster. Every
 * calculation goes through the local kira, which idles the main looper before pressing the button.
 * WALL and MATERIALS hold the start of the result for the 20 x 10 ft wall that wall() types, and
 * are reused wherever that wall is measured. Opening fields are filled and read through Screen in
 * the order the screen checks them.
 */
package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The plaster screen: cement and sand for a wall less openings, cost, wage. */
@RunWith(RobolectricTestRunner.class)
public class PlasterTest {

    /**
     * This is the result header for the 20 x 10 ft wall from wall(); tests with another size or
     * unit spell out their own header.
     */
    private static final String WALL = "\n\nUkuran Dinding 20k x 10k = 200kp";
    // 20 x 10 ft = 200 x 0.3048^2 = 18.5806 m2; x 0.02 = 0.37161 m3; cement /5 x 28.25 = 2.0996 bags;
    // sand x 4/5 = 0.29729 m3 = 3.4975 barrows of 0.085 m3
    private static final String MATERIALS =
            "\n\nANGGARAN BAHAN\nSimen: 2.1 beg(50kg)\nPasir: 0.3m3. Atau 3.5 kereta sorong(85 liter)";

    /**
     * Rebuilt around a fresh Plaster activity by setUp before each test.
     */
    private Screen screen;

    @Before
    public void setUp() {
        screen = new Screen(Robolectric.buildActivity(Plaster.class).setup().get());
    }

    /** Taps the screen's one plain Button (android:onClick="btnKiraPlaster"). */
    private void kira() {
        shadowOf(Looper.getMainLooper()).idle();  // lays out the screen; a shown sand spinner reports "1 tan"
        screen.kira();
    }

    /**
     * Types the wall in the default feet unit; every test that compares against WALL or MATERIALS
     * calls it first.
     */
    private void wall() {
        screen.type(R.id.etPanjangDiding, "20");
        screen.type(R.id.etTinggiDinding, "10");
    }

    @Test
    public void cementAndSandForWallWithCostsAndWage() {
        wall();
        screen.click(R.id.cbHargaBahan);
        screen.type(R.id.etHargaSimen, "20");
        screen.type(R.id.etHargaPasir, "50");
        screen.click(R.id.cbUpahTukang);
        screen.type(R.id.etUpahKakiPersegi, "1");
        kira();
        // cement 2.0996 x 20 = 41.99; sand per tonne (spinner's first entry) 0.29729 x 1529.2 / 1000
        // x 50 = 22.73; wage 18.5806 x 10.764 = 200.0 ft2 x RM1 = 200.0
        assertEquals(WALL + MATERIALS + "\n\nKOS BAHAN\nSimen: RM42\nPasir: RM22.8"
                + "\n\nKOS UPAH PLASTER 200 KAKI PERSEGI\nRM200", screen.text(R.id.tvResult));
        // 200.0 + 41.99 + 22.73 = 264.72
        assertEquals("TOTAL: RM264.7", screen.text(R.id.tvTotal));
    }

    @Test
    public void metreUnitPrefillsOpeningsAndMeasuresInSquareMetres() {
        // Choosing metres rewrites the opening fields with metric door and window sizes; the
        // window, room-door and bathroom-door counts are left blank, which shows as empty slots
        // between commas.
        screen.click(R.id.rbUnitMeter);
        assertEquals("1,1.2,2.4,1.18,0.61,,2.1,0.9,,2.1,0.75,,", screen.openings());
        screen.type(R.id.etPanjangDiding, "5");
        screen.type(R.id.etTinggiDinding, "3");
        // The openings are prefilled but none of their boxes is ticked, so the 15 m2 wall is used
        // whole, with no deduction lines.
        kira();
        // 15 m2 x 0.02 = 0.3 m3; cement /5 x 28.25 = 1.695; sand 0.24 m3 = 2.82 barrows
        assertEquals("\n\nUkuran Dinding 5m x 3m = 15mp\n\nANGGARAN BAHAN\nSimen: 1.7 beg(50kg)"
                + "\nPasir: 0.3m3. Atau 2.9 kereta sorong(85 liter)", screen.text(R.id.tvResult));
        // No cost box is ticked, so no total is shown.
        assertEquals("", screen.text(R.id.tvTotal));

        screen.click(R.id.rbUnitKaki);
        // Switching back to feet replaces the prefilled sizes with feet figures and keeps the same
        // blank counts.
        assertEquals("1,4,8,3.9,2,,7,3,,7,2.5,,", screen.openings());
    }

    @Test
    public void eachOpeningShowsItsSectionAndSubtractsItsArea() {
        // Each row lists a check box first and then the views it reveals; only the main-door row
        // also has a radio group.
        int[][] sections = {{R.id.cbPintuUtama, R.id.lytvPintuUtama, R.id.lyetPintuUtama, R.id.rgPintuUtama},
                {R.id.cbJendela, R.id.lytvJendela, R.id.lyetJendela},
                {R.id.cbPintuBilik, R.id.lytvPintiBilik, R.id.lyetPintuBilik},
                {R.id.cbPintuBilikAir, R.id.lytvPintiBilikAir, R.id.lyetPintuBilikAir}};
        // Besides checking visibility, this leaves all four boxes ticked, so every opening is
        // subtracted below.
        screen.opensEachSection(sections);
        wall();
        // In WALL_OPENINGS order, 1,4,8 is the main door's count, width and height; each following
        // triple is the height, width and count of the window, room door and bathroom door.
        screen.fillOpenings("1,4,8,4,3,2,7,3,1,7,2.5,1");
        kira();
        // 200 - 32 - 24 - 21 - 17.5 = 105.5 ft2 = 9.8013 m2; cement 1.108 bags; sand 0.1568 m3 = 1.845 barrows
        assertEquals(WALL + "\n\nTolak ruang pintu utama 4k x 8k x bilangan pintu utama 1 = 32kp"
                + "\n\nTolak ruang jendela 4k x 3k x bilangan jendela 2 = 24kp"
                + "\n\nTolak ruang pintu bilik 3k x 7k x bilangan pintu bilik 1 = 21kp"
                + "\n\nTolak ruang pintu bilik air 2.5k x 7k x bilangan pintu bilik air 1 = 17.5kp"
                + "\n\nANGGARAN BAHAN\nSimen: 1.2 beg(50kg)\nPasir: 0.2m3. Atau 1.9 kereta sorong(85 liter)",
                screen.text(R.id.tvResult));

        // Unticking the window hides its fields but leaves their values typed, so the dropped
        // deduction shows that the calculation follows the box rather than the fields.
        screen.click(R.id.cbJendela);
        assertTrue(!screen.shown(R.id.lytvJendela) && !screen.shown(R.id.lyetJendela));
        kira();
        // window no longer taken off: 129.5 ft2 = 12.031 m2; cement 1.359; sand 0.1925 m3 = 2.265 barrows
        assertTrue(screen.text(R.id.tvResult).endsWith("air 1 = 17.5kp\n\nANGGARAN BAHAN\nSimen: 1.4 beg(50kg)"
                + "\nPasir: 0.2m3. Atau 2.3 kereta sorong(85 liter)"));
        // Neither a deduction line nor any other text mentions the window once its box is off.
        assertTrue(!screen.text(R.id.tvResult).contains("jendela"));
    }

    @Test
    public void mainDoorLeafChoiceFillsItsSizeInTheChosenUnit() {
        // The leaf-to-size checks live in Screen so that other wall screens can share them.
        screen.mainDoorLeavesFillTheirSizes();
    }

    @Test
    public void sandPricedPerCubicMetreAndEmptyPriceCountsAsZero() {
        wall();
        screen.click(R.id.cbHargaBahan);
        assertTrue(screen.shown(R.id.lyHargaBahan));
        screen.type(R.id.etHargaPasir, "50");
        ((Spinner) screen.view(R.id.spinnerPasir)).setSelection(1);
        kira();
        // per m3: 0.29729 x 50 = 14.86; the empty cement price is written back as 0
        assertEquals(WALL + MATERIALS + "\n\nKOS BAHAN\nSimen: RM0\nPasir: RM14.9", screen.text(R.id.tvResult));
        assertEquals("TOTAL: RM14.9", screen.text(R.id.tvTotal));
        assertEquals("0", screen.text(R.id.etHargaSimen));
    }

    @Test
    public void wagePerSquareMetreAndUntickedCostBoxesLeaveTheTotal() {
        wall();
        screen.click(R.id.cbHargaBahan);
        screen.type(R.id.etHargaSimen, "20");
        screen.click(R.id.cbUpahTukang);
        assertTrue(screen.shown(R.id.lyUpahTukang));
        // Per-square-metre wage reads its rate from etUpahMeterPersegi rather than from the
        // square-foot field used in the first test.
        screen.click(R.id.rbUpahMeter);
        screen.type(R.id.etUpahMeterPersegi, "5");
        kira();
        // 18.5806 m2 x RM5 = 92.90; cement 41.99; sand 0
        String wage = "\n\nKOS UPAH IKAT PLASTER 18.6 METER PERSEGI\nRM93";
        assertTrue(screen.text(R.id.tvResult).endsWith(wage));
        // 92.90 + 41.99 + 0 for sand = 134.89, shown as 134.9.
        assertEquals("TOTAL: RM134.9", screen.text(R.id.tvTotal));

        // Unticking the price box removes the cost block and its amount, so the total falls to the
        // wage alone, 92.9.
        screen.click(R.id.cbHargaBahan);
        assertTrue(!screen.shown(R.id.lyHargaBahan));
        kira();
        assertEquals(WALL + MATERIALS + wage, screen.text(R.id.tvResult));
        assertEquals("TOTAL: RM92.9", screen.text(R.id.tvTotal));

        // With both boxes unticked, only the wall and materials remain and the total goes blank.
        screen.click(R.id.cbUpahTukang);
        assertTrue(!screen.shown(R.id.lyUpahTukang));
        kira();
        assertEquals(WALL + MATERIALS, screen.text(R.id.tvResult));
        assertEquals("", screen.text(R.id.tvTotal));
    }

    @Test
    public void emptyRequiredFieldsToastAndShowNothing() {
        kira();
        assertEquals("sila masukan panjang dinding", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangDiding, "1");
        kira();
        assertEquals("sila masukan tinggi dinding", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etTinggiDinding, "1");

        // The toast wording for each field in WALL_OPENINGS, in the same order, so missing[i]
        // pairs with WALL_OPENINGS[i].
        String[] missing = {"bilangan pintu utama", "ukuran lebar pintu utama", "ukuran tinggi pintu utama",
                "tinggi jendela", "lebar jendela", "bilangan jendela", "tinggi pintu bilik", "lebar pintu bilik",
                "bilangan pintu bilik", "tinggi pintu bilik air", "lebar pintu bilik air",
                "bilangan pintu bilik air"};
        // All four openings are ticked so that each of their fields is checked.
        screen.click(R.id.cbPintuUtama);
        screen.click(R.id.cbJendela);
        screen.click(R.id.cbPintuBilik);
        screen.click(R.id.cbPintuBilikAir);
        // Every opening field starts valid; the loop blanks one field at a time and restores it to
        // 1, so only that field can cause the toast.
        screen.fillOpenings("1,1,1,1,1,1,1,1,1,1,1,1");
        for (int i = 0; i < Screen.WALL_OPENINGS.length; i++) {
            screen.type(Screen.WALL_OPENINGS[i], "");
            kira();
            assertEquals("sila masukan " + missing[i], ShadowToast.getTextOfLatestToast());
            // a lone decimal point is no number either
            screen.type(Screen.WALL_OPENINGS[i], ".");
            kira();
            assertEquals("sila masukan " + missing[i], ShadowToast.getTextOfLatestToast());
            screen.type(Screen.WALL_OPENINGS[i], "1");
        }
        // None of the rejected presses wrote to the result view, so it is still empty.
        assertEquals("", screen.text(R.id.tvResult));
    }
}
