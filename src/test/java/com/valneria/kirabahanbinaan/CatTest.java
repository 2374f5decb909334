/*
 * Tests the paint calculator. The net wall area in square metres, after ticked openings are taken
 * off, gives litres either of water-based paint with a one-coat primer or of oil paint with no
 * primer, for the chosen number of coats. Litre and cost lines round up to one decimal, so 1.11 l
 * shows 1.2 and 148.64 shows 148.7, while the total rounds to nearest, so 279.61 shows 279.6. The
 * WALL and PAINT strings are the shared head of most expected results for a 20 x 10 ft wall.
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

/** The paint screen: paint litres for a wall less openings, coats, undercoat, cost, wage. */
@RunWith(RobolectricTestRunner.class)
public class CatTest {

    /**
     * Every expected result here starts with a blank line before the wall line.
     */
    private static final String WALL = "\n\nUkuran Dinding 20k x 10k = 200kp";
    // 20 x 10 ft = 200 x 0.3048^2 = 18.5806 m2; primer / 18 = 1.0323 l; top coat / 10 x 2 = 3.7161 l
    private static final String PAINT =
            "\n\nANGGARAN CAT AIR\nCat Alas: 1.1 liter\nCat Air : 3.8 liter untuk 2 lapis";

    private Screen screen;

    @Before
    public void setUp() {
        screen = new Screen(Robolectric.buildActivity(Cat.class).setup().get());
    }

    /**
     * The 20 x 10 ft wall behind WALL and PAINT. Feet is the starting unit, so no unit is clicked.
     */
    private void wall() {
        screen.type(R.id.etPanjangDiding, "20");
        screen.type(R.id.etTinggiDinding, "10");
    }

    @Test
    public void paintForWallWithPrimerCostsAndWage() {
        wall();
        screen.click(R.id.cbHargaBahan);
        screen.type(R.id.etHargaCatAlas, "30");
        screen.type(R.id.etHargaCat, "40");
        screen.click(R.id.cbUpahTukang);
        screen.type(R.id.etUpahKakiPersegi, "0.5");
        screen.kira();
        // primer 1.0323 x 30 = 30.97; top coat 3.7161 x 40 = 148.64; wage 18.5806 x 10.764 = 200.0 ft2
        // x RM0.5 = 100.0
        assertEquals(WALL + PAINT + "\n\nANGGARAN KOS CAT\nCat Alas: RM31\nCat Air: RM148.7"
                + "\n\nKOS UPAH CAT 200 KAKI PERSEGI\nRM100", screen.text(R.id.tvResult));
        // 100.0 + 148.64 + 30.97 = 279.61
        assertEquals("TOTAL: RM279.6", screen.text(R.id.tvTotal));
    }

    @Test
    public void metreUnitPrefillsOpeningsAndMeasuresInSquareMetres() {
        screen.click(R.id.rbUnitMeter);
        // Main-door count, width and height come first, then the height, width and count of the
        // window, the room door and the bathroom door. Of the counts, only the main door's is
        // prefilled.
        assertEquals("1,1.2,2.4,1.18,0.61,,2.1,0.9,,2.1,0.75,,", screen.openings());
        screen.type(R.id.etPanjangDiding, "5");
        screen.type(R.id.etTinggiDinding, "4");
        // 5 x 4 m needs no conversion. The 1.11 l of primer shows as 1.2 because litres round up.
        screen.kira();
        // 20 m2; primer 20 / 18 = 1.11 l; top coat 20 / 10 x 2 = 4 l
        assertEquals("\n\nUkuran Dinding 5m x 4m = 20mp\n\nANGGARAN CAT AIR\nCat Alas: 1.2 liter"
                + "\nCat Air : 4 liter untuk 2 lapis", screen.text(R.id.tvResult));
        // No box is ticked, so the total stays empty.
        assertEquals("", screen.text(R.id.tvTotal));

        screen.click(R.id.rbUnitKaki);
        // Back to feet, the sizes are replaced by the feet defaults.
        assertEquals("1,4,8,3.9,2,,7,3,,7,2.5,,", screen.openings());
    }

    @Test
    public void eachOpeningShowsItsSectionAndSubtractsItsArea() {
        int[][] sections = {{R.id.cbPintuUtama, R.id.lytvPintuUtama, R.id.lyetPintuUtama},
                {R.id.cbJendela, R.id.lytvJendela, R.id.lyetJendela},
                {R.id.cbPintuBilik, R.id.lytvPintiBilik, R.id.lyetPintuBilik},
                {R.id.cbPintuBilikAir, R.id.lytvPintiBilikAir, R.id.lyetPintuBilikAir}};
        screen.opensEachSection(sections);
        wall();
        // Main door 4 x 8 x 1, window 4 x 3 x 2, room door 3 x 7 x 1 and bathroom door 2.5 x 7 x
        // 1, in the same field order as the metre defaults above.
        screen.fillOpenings("1,4,8,4,3,2,7,3,1,7,2.5,1");
        screen.kira();
        // 200 - 32 - 24 - 21 - 17.5 = 105.5 ft2 = 9.8013 m2; primer 0.545 l; top coat 1.960 l
        assertEquals(WALL + "\n\nTolak ruang pintu utama 4k x 8k x bilangan pintu utama 1 = 32kp"
                + "\n\nTolak ruang jendela 4k x 3k x bilangan jendela 2 = 24kp"
                + "\n\nTolak ruang pintu bilik 3k x 7k x bilangan pintu bilik 1 = 21kp"
                + "\n\nTolak ruang pintu bilik air 2.5k x 7k x bilangan pintu bilik air 1 = 17.5kp"
                + "\n\nANGGARAN CAT AIR\nCat Alas: 0.6 liter\nCat Air : 2 liter untuk 2 lapis",
                screen.text(R.id.tvResult));

        screen.click(R.id.cbJendela);
        assertTrue(!screen.shown(R.id.lytvJendela) && !screen.shown(R.id.lyetJendela));
        screen.kira();
        // window no longer taken off: 129.5 ft2 = 12.031 m2; primer 0.668 l; top coat 2.406 l
        assertTrue(screen.text(R.id.tvResult).endsWith("air 1 = 17.5kp"
                + "\n\nANGGARAN CAT AIR\nCat Alas: 0.7 liter\nCat Air : 2.5 liter untuk 2 lapis"));
        // An unticked opening leaves no line in the result at all, not a zero line.
        assertTrue(!screen.text(R.id.tvResult).contains("jendela"));
    }

    @Test
    public void mainDoorLeafChoiceFillsItsSizeInTheChosenUnit() {
        screen.mainDoorLeavesFillTheirSizes();
    }

    @Test
    public void oneCoatHalvesTheTopCoat() {
        wall();
        ((Spinner) screen.view(R.id.spinnerLapisCat)).setSelection(1);
        // The spinner's choice reaches the screen only after the main looper runs. Entry 1 is one
        // coat.
        shadowOf(Looper.getMainLooper()).idle();
        screen.kira();
        // top coat 18.5806 / 10 x 1 = 1.858 l; primer stays one coat, 1.0323 l
        assertEquals(WALL + "\n\nANGGARAN CAT AIR\nCat Alas: 1.1 liter\nCat Air : 1.9 liter untuk 1 lapis",
                screen.text(R.id.tvResult));
    }

    @Test
    public void oilPaintDropsPrimerAndIsPricedOnTheLitresShown() {
        wall();
        screen.click(R.id.cbHargaBahan);
        assertTrue(screen.shown(R.id.lyHargaCatAlas));
        // Oil paint hides the primer price row. The 30 typed into the hidden field then takes no
        // part in the cost or the total.
        screen.click(R.id.rbCatMinyak);
        assertTrue(!screen.shown(R.id.lyHargaCatAlas));
        screen.type(R.id.etHargaCatAlas, "30");
        screen.type(R.id.etHargaCat, "40");
        screen.kira();
        // oil 18.5806 / 18 x 2 coats = 2.0645 l; x RM40 = 82.58; no primer
        assertEquals(WALL + "\n\nANGGARAN CAT MINYAK\nCat Minyak: 2.1 liter untuk 2 lapis"
                + "\n\nANGGARAN KOS CAT\nCat Minyak: RM82.6", screen.text(R.id.tvResult));
        // The total is the oil paint alone, 82.58, so the hidden primer price is left out.
        assertEquals("TOTAL: RM82.6", screen.text(R.id.tvTotal));

        screen.click(R.id.rbCatAir);
        // Returning to water-based paint shows the primer price row again.
        assertTrue(screen.shown(R.id.lyHargaCatAlas));
    }

    @Test
    public void wagePerSquareMetreAndUntickedCostBoxesLeaveTheTotal() {
        wall();
        screen.click(R.id.cbHargaBahan);
        screen.type(R.id.etHargaCat, "10");
        screen.click(R.id.cbUpahTukang);
        assertTrue(screen.shown(R.id.lyUpahTukang));
        screen.click(R.id.rbUpahMeter);
        screen.type(R.id.etUpahMeterPersegi, "5");
        screen.kira();
        // 18.5806 m2 x RM5 = 92.90; top coat 3.7161 x 10 = 37.16; the empty primer price becomes 0
        assertEquals(WALL + PAINT + "\n\nANGGARAN KOS CAT\nCat Alas: RM0\nCat Air: RM37.2"
                + "\n\nKOS UPAH CAT 18.6 METER PERSEGI\nRM93", screen.text(R.id.tvResult));
        // The total 92.903 + 37.161 = 130.06 rounds to 130.1, while the lines alone, rounded up,
        // would read 93 + 37.2.
        assertEquals("TOTAL: RM130.1", screen.text(R.id.tvTotal));
        // The empty primer price is written back into its field as 0.
        assertEquals("0", screen.text(R.id.etHargaCatAlas));

        screen.click(R.id.cbHargaBahan);
        assertTrue(!screen.shown(R.id.lyHargaBahan));
        screen.kira();
        assertEquals(WALL + PAINT + "\n\nKOS UPAH CAT 18.6 METER PERSEGI\nRM93", screen.text(R.id.tvResult));
        // Without material costs the total is the wage alone. It rounds to nearest as 92.9,
        // although the wage line shows the rounded-up 93.
        assertEquals("TOTAL: RM92.9", screen.text(R.id.tvTotal));

        screen.click(R.id.cbUpahTukang);
        assertTrue(!screen.shown(R.id.lyUpahTukang));
        screen.kira();
        assertEquals(WALL + PAINT, screen.text(R.id.tvResult));
        // With neither box ticked, the result is only the wall and paint lines and the total is
        // emptied.
        assertEquals("", screen.text(R.id.tvTotal));
    }

    @Test
    public void emptyRequiredFieldsToastAndShowNothing() {
        screen.kira();
        assertEquals("sila masukan panjang dinding", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangDiding, "1");
        screen.kira();
        assertEquals("sila masukan tinggi dinding", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etTinggiDinding, "1");

        String[] missing = {"bilangan pintu utama", "ukuran lebar pintu utama", "ukuran tinggi pintu utama",
                "tinggi jendela", "lebar jendela", "bilangan jendela", "tinggi pintu bilik", "lebar pintu bilik",
                "bilangan pintu bilik", "tinggi pintu bilik air", "lebar pintu bilik air",
                "bilangan pintu bilik air"};
        screen.click(R.id.cbPintuUtama);
        screen.click(R.id.cbJendela);
        screen.click(R.id.cbPintuBilik);
        screen.click(R.id.cbPintuBilikAir);
        screen.fillOpenings("1,1,1,1,1,1,1,1,1,1,1,1");
        // Each opening field in turn is cleared while the other eleven stay filled, so the toast
        // names exactly that field. The order of missing must match Screen.WALL_OPENINGS.
        for (int i = 0; i < Screen.WALL_OPENINGS.length; i++) {
            screen.type(Screen.WALL_OPENINGS[i], "");
            screen.kira();
            assertEquals("sila masukan " + missing[i], ShadowToast.getTextOfLatestToast());
            // Refilled before the next field, so only one field is empty at a time.
            screen.type(Screen.WALL_OPENINGS[i], "1");
        }
        // No calculation got past a toast, so the result stays empty.
        assertEquals("", screen.text(R.id.tvResult));
    }
}
