/*
 * Drives the ceiling board calculator under Robolectric through the Screen helper. Each test types
 * board and area sizes, ticks cost boxes or unit radio buttons, runs the calculation with kira,
 * and compares the result and total text views with exact strings. setUp builds a fresh activity
 * before every test, so no ticked box or typed value carries from one test to the next.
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

/** The ceiling screen: boards for an area, their cost, and the wage per board, square foot or square metre. */
@RunWith(RobolectricTestRunner.class)
public class SilingTest {

    /**
     * Rebuilt in setUp for every test; each test assumes the activity starts with feet for both
     * board and area.
     */
    private Screen screen;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed.
        screen = new Screen(Robolectric.buildActivity(Siling.class).setup().get());
    }

    /**
     * Fills the four size fields in one fixed order: board length, board width, area length, area
     * width.
     */
    private void sizes(String boardL, String boardW, String areaL, String areaW) {
        screen.type(R.id.etPanjangSiling, boardL);
        screen.type(R.id.etLebarSiling, boardW);
        screen.type(R.id.etPanjangKawasan, areaL);
        screen.type(R.id.etLebarKawasan, areaW);
    }

    @Test
    public void boardsWithCostAndWagePerBoard() {
        // Start units: feet for both. Board 2 x 4 k = 8 x 0.09290304 m2; area 20 x 16 k = 320 x
        // 0.09290304 m2; 320 / 8 = 40 boards; x RM12 = 480; x RM4 = 160.
        sizes("2", "4", "20", "16");
        // Ticking both boxes adds the cost and wage sections to the result, and the total is their
        // sum: 480 + 160 = 640.
        screen.click(R.id.cbHargaBahan);
        screen.type(R.id.etHargaSiling, "12");
        screen.click(R.id.cbUpahTukang);
        screen.type(R.id.etUpahSiling, "4");
        screen.kira();
        // Sizes are echoed in the units typed, with kp for square feet, and the board count 40 is
        // shown without decimals.
        assertEquals("Ukuran Siling 2k x 4k = 8kp\n\nUkuran Kawasan 20k x 16k = 320kp\n\nANGGARAN SILING\n40 keping"
                + "\n\nANGGARAN KOS SILING\nRM480\n\nKOS UPAH PASANG SILING 40 KEPING\nRM160",
                screen.text(R.id.tvResult));
        assertEquals("TOTAL: RM640", screen.text(R.id.tvTotal));
    }

    @Test
    public void boardAndAreaUnits() {
        // Board 1.2 x 0.6 m = 0.72 m2; area 20 x 16 k = 29.7290 m2 -> 41.3 boards.
        screen.click(R.id.rbMeterSiling);
        // With the board in metres and the area still in feet, 29.7290 / 0.72 = 41.29, which shows
        // as 41.3 boards.
        sizes("1.2", "0.6", "20", "16");
        screen.kira();
        assertEquals("Ukuran Siling 1.2m x 0.6m = 0.7mp\n\nUkuran Kawasan 20k x 16k = 320kp\n\nANGGARAN SILING\n41.3 keping",
                screen.text(R.id.tvResult));
        // No cost box is ticked, so the total line stays empty.
        assertEquals("", screen.text(R.id.tvTotal));
        // Board 2 x 2 k = 0.3716 m2; area 4 x 3 m = 12 m2 -> 32.3 boards.
        screen.click(R.id.rbKakiSiling);
        // rbUnitMeter switches only the area to metres; the click before it had put the board back
        // in feet.
        screen.click(R.id.rbUnitMeter);
        sizes("2", "2", "4", "3");
        screen.kira();
        // 12 / 0.371612 = 32.29, shown as 32.3 boards.
        assertEquals("Ukuran Siling 2k x 2k = 4kp\n\nUkuran Kawasan 4m x 3m = 12mp\n\nANGGARAN SILING\n32.3 keping",
                screen.text(R.id.tvResult));
    }

    @Test
    public void wagePerSquareFootAndPerSquareMetre() {
        // Area 20 x 16 k = 29.7290 m2 = 29.7290 x 10.764 = 320 sq ft (to one decimal).
        sizes("2", "4", "20", "16");
        screen.click(R.id.cbUpahTukang);
        // rbUpahKaki prices the wage by the area in square feet instead of by the board.
        screen.click(R.id.rbUpahKaki);
        screen.type(R.id.etUpahKakiPersegi, "1.5");
        screen.kira();
        // 320 sq ft x RM1.5 = 480; no material price, so the total is the wage alone.
        assertTrue(screen.text(R.id.tvResult).endsWith("40 keping\n\nKOS UPAH PASANG SILING 320 KAKI PERSEGI\nRM480"));
        assertEquals("TOTAL: RM480", screen.text(R.id.tvTotal));
        // Switching to rbUpahMeter prices the wage by square metres: 29.729 x 15 = 445.935, shown
        // as 445.9.
        screen.click(R.id.rbUpahMeter);
        screen.type(R.id.etUpahMeterPersegi, "15");
        screen.kira();
        // 29.7290 m2 x RM15 = 445.93.
        assertTrue(screen.text(R.id.tvResult).endsWith("40 keping"
                + "\n\nKOS UPAH PASANG SILING 29.7 METER PERSEGI\nRM445.9"));
        assertEquals("TOTAL: RM445.9", screen.text(R.id.tvTotal));
    }

    @Test
    public void sectionsShowWithTheirBoxAndEmptyPriceCountsAsZero() {
        // After this call the result carries both cost sections, so the price and wage boxes are
        // ticked from here on.
        screen.tapBothCosts(View.GONE, View.VISIBLE);

        sizes("2", "4", "20", "16");
        screen.kira();
        // The empty price and wage fields get "0" written back into them, and every cost then
        // comes out as RM0.
        assertEquals("0", screen.text(R.id.etHargaSiling));
        assertEquals("0", screen.text(R.id.etUpahSiling));
        assertTrue(screen.text(R.id.tvResult).endsWith("\n\nANGGARAN KOS SILING\nRM0"
                + "\n\nKOS UPAH PASANG SILING 40 KEPING\nRM0"));
        assertEquals("TOTAL: RM0", screen.text(R.id.tvTotal));

        // This call reverses the first one, so both cost sections leave the result and the total
        // goes empty again.
        screen.tapBothCosts(View.VISIBLE, View.GONE);
        screen.kira();
        assertTrue(screen.text(R.id.tvResult).endsWith("ANGGARAN SILING\n40 keping"));
        assertEquals("", screen.text(R.id.tvTotal));
    }

    @Test
    public void eachEmptySizeFieldStopsWithItsToast() {
        // Each kira stops at the first empty size field, in the order board length, board width,
        // area length, area width, and shows that field's toast.
        screen.kira();
        assertEquals("sila masukan panjang siling", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangSiling, "2");
        screen.kira();
        assertEquals("sila masukan lebar siling", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etLebarSiling, "4");
        screen.kira();
        assertEquals("sila masukan panjang kawasan", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangKawasan, "20");
        screen.kira();
        assertEquals("sila masukan lebar kawasan", ShadowToast.getTextOfLatestToast());
        // No run gets past the checks, so the result view is never filled.
        assertEquals("", screen.text(R.id.tvResult));
    }
}
