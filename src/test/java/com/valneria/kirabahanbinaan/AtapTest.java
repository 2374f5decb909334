/*
 * Exercises the roof calculator. Sheet size in mm, inches, feet or metres and area in feet or
 * metres give a sheet count, taken by dividing the area in square metres by one sheet's area. The
 * material-price and wage boxes, when ticked, add cost lines and a total. Values are shown rounded
 * to the nearest first decimal with a trailing .0 dropped, so 774.19 shows as RM774.2 and 129.03
 * as RM129.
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

/** The roof screen: sheets for an area, their cost, and the wage per sheet, square foot or square metre. */
@RunWith(RobolectricTestRunner.class)
public class AtapTest {

    private Screen screen;

    @Before
    public void setUp() {
        screen = new Screen(Robolectric.buildActivity(Atap.class).setup().get());
    }

    /**
     * Fills the four size fields in this order: sheet length, sheet width, area length, area
     * width.
     */
    private void sizes(String sheetL, String sheetW, String areaL, String areaW) {
        screen.type(R.id.etPanjangAtap, sheetL);
        screen.type(R.id.etLebarAtap, sheetW);
        screen.type(R.id.etPanjangKawasan, areaL);
        screen.type(R.id.etLebarKawasan, areaW);
    }

    @Test
    public void sheetsWithCostAndWagePerSheet() {
        // Start units: sheet in mm, area in feet. Sheet 2.4 x 0.9 = 2.16 m2; area 20 x 30 k =
        // 600 x 0.09290304 = 55.7418 m2; 55.7418 / 2.16 = 25.806 sheets; x RM30 = 774.19; x RM5 = 129.03.
        sizes("2400", "900", "20", "30");
        screen.click(R.id.cbHargaBahan);
        screen.type(R.id.etHargaAtap, "30");
        screen.click(R.id.cbUpahTukang);
        screen.type(R.id.etUpahAtap, "5");
        screen.kira();
        // The cost and wage lines appear only because both boxes were ticked. The wage heading
        // quotes the rounded count 25.8, but the cost uses the unrounded 25.806.
        assertEquals("Ukuran Atap 2400mm x 900mm\n\nUkuran Kawasan 20k x 30k = 600kp\n\nANGGARAN ATAP\n25.8 keping"
                + "\n\nANGGARAN KOS ATAP\nRM774.2\n\nKOS UPAH PASANG ATAP 25.8 KEPING\nRM129",
                screen.text(R.id.tvResult));
        // The total adds the unrounded parts: 774.19 + 129.03 = 903.22, shown as 903.2.
        assertEquals("TOTAL: RM903.2", screen.text(R.id.tvTotal));
    }

    @Test
    public void sheetAndAreaUnits() {
        // 96 x 36 inci = 2.4384 x 0.9144 m = 2.2297 m2; area 10 x 6 m = 60 m2 -> 26.9 sheets.
        screen.click(R.id.rbInci);
        // The sheet unit and the area unit are chosen separately: both clicks take effect
        // together, giving 96inci and 10meter below.
        screen.click(R.id.rbUnitMeter);
        sizes("96", "36", "10", "6");
        screen.kira();
        assertEquals("Ukuran Atap 96inci x 36inci\n\nUkuran Kawasan 10meter x 6meter = 60mp\n\nANGGARAN ATAP\n26.9 keping",
                screen.text(R.id.tvResult));
        // No cost box is ticked, so no total is written.
        assertEquals("", screen.text(R.id.tvTotal));
        // 10 x 3 k = 3.048 x 0.9144 m = 2.7871 m2 -> 60 / 2.7871 = 21.5.
        screen.click(R.id.rbKakiAtap);
        sizes("10", "3", "10", "6");
        screen.kira();
        assertTrue(screen.text(R.id.tvResult).endsWith("10k x 3k\n\nUkuran Kawasan 10meter x 6meter = 60mp"
                + "\n\nANGGARAN ATAP\n21.5 keping"));
        // 3 x 1 m = 3 m2; back to feet: 20 x 30 k = 55.7418 m2 -> 18.6.
        screen.click(R.id.rbMeterAtap);
        screen.click(R.id.rbUnitKaki);
        sizes("3", "1", "20", "30");
        screen.kira();
        assertEquals("Ukuran Atap 3m x 1m\n\nUkuran Kawasan 20k x 30k = 600kp\n\nANGGARAN ATAP\n18.6 keping",
                screen.text(R.id.tvResult));
    }

    @Test
    public void wagePerSquareFootAndPerSquareMetre() {
        // Area 20 x 30 k = 55.7418 m2 = 55.7418 x 10.764 = 600 sq ft (to one decimal).
        sizes("2400", "900", "20", "30");
        screen.click(R.id.cbUpahTukang);
        // The per-square-foot wage uses the area converted back from square metres: 55.7418 x
        // 10.764 = 599.99, which shows as 600.
        screen.click(R.id.rbUpahKaki);
        screen.type(R.id.etUpahKakiPersegi, "2");
        screen.kira();
        // 600 sq ft x RM2 = 1200; no material price, so the total is the wage alone.
        assertTrue(screen.text(R.id.tvResult).endsWith("keping\n\nKOS UPAH PASANG ATAP 600 KAKI PERSEGI\nRM1200"));
        assertEquals("TOTAL: RM1200", screen.text(R.id.tvTotal));
        screen.click(R.id.rbUpahMeter);
        screen.type(R.id.etUpahMeterPersegi, "20");
        screen.kira();
        // 55.7418 m2 x RM20 = 1114.84.
        assertTrue(screen.text(R.id.tvResult).endsWith("keping\n\nKOS UPAH PASANG ATAP 55.7 METER PERSEGI\nRM1114.8"));
        assertEquals("TOTAL: RM1114.8", screen.text(R.id.tvTotal));
    }

    @Test
    public void sectionsShowWithTheirBoxAndEmptyPriceCountsAsZero() {
        screen.tapBothCosts(View.GONE, View.VISIBLE);

        sizes("2400", "900", "20", "30");
        screen.kira();
        // Calculating with a ticked box and an empty price writes 0 back into that price field, so
        // an empty price counts as zero in this and later runs.
        assertEquals("0", screen.text(R.id.etHargaAtap));
        assertEquals("0", screen.text(R.id.etUpahAtap));
        assertTrue(screen.text(R.id.tvResult).endsWith("\n\nANGGARAN KOS ATAP\nRM0"
                + "\n\nKOS UPAH PASANG ATAP 25.8 KEPING\nRM0"));
        assertEquals("TOTAL: RM0", screen.text(R.id.tvTotal));

        screen.tapBothCosts(View.VISIBLE, View.GONE);
        screen.kira();
        // With both boxes unticked, the result ends at the sheet count and the total is emptied
        // rather than set to RM0.
        assertTrue(screen.text(R.id.tvResult).endsWith("ANGGARAN ATAP\n25.8 keping"));
        assertEquals("", screen.text(R.id.tvTotal));
    }

    @Test
    public void eachEmptySizeFieldStopsWithItsToast() {
        screen.kira();
        assertEquals("sila masukan panjang atap", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangAtap, "2400");
        screen.kira();
        assertEquals("sila masukan lebar atap", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etLebarAtap, "900");
        screen.kira();
        assertEquals("sila masukan panjang kawasan", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangKawasan, "20");
        screen.kira();
        assertEquals("sila masukan lebar kawasan", ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no number either
        screen.type(R.id.etLebarKawasan, ".");
        // A lone point passes the decimal keyboard but is still no number, so the same toast stops
        // the calculation and no result is written.
        screen.kira();
        assertEquals("sila masukan lebar kawasan", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.text(R.id.tvResult));
    }
}
