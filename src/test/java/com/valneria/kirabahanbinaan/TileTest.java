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

/** The floor tile screen: tiles with or without skirting, cement, their cost, and the wage. */
@RunWith(RobolectricTestRunner.class)
public class TileTest {

    private Screen screen;

    @Before
    public void setUp() {
        screen = new Screen(Robolectric.buildActivity(Tile.class).setup().get());
    }

    private void sizes(String tileL, String tileW, String areaL, String areaW) {
        screen.type(R.id.etPanjangTile, tileL);
        screen.type(R.id.etLebarTile, tileW);
        screen.type(R.id.etPanjangKawasan, areaL);
        screen.type(R.id.etLebarKawasan, areaW);
    }

    @Test
    public void tilesWithSkirtingCementCostsAndWagePerTile() {
        // Start units: tile in inci, area in feet. Tile 12 x 12 inci = 0.092903 m2; area 10 x 12 k
        // = 11.148365 m2 -> 120 tiles. Skirting: (20 + 24) k x 0.3048 x 0.09 m = 1.207008 m2 ->
        // 12.99 tiles more = 132.99 -> 133. Cement: 0.02 x 11.148365 / 5 x 28.25 = 1.25977 bags,
        // plus 0.02 x 1.207008 / 5 x 28.25 = 0.13640 -> 1.39616 -> 1.4 (rounded up).
        // Costs: 132.99 x RM3 = 398.98 -> 399; 1.39616 x RM20 = 27.92 -> 28 (up); wage 132.99 x RM2
        // = 265.98 -> 266; total 692.88 -> 692.9 (up).
        sizes("12", "12", "10", "12");
        screen.click(R.id.cbSkerting);
        screen.click(R.id.cbHargaBahan);
        screen.type(R.id.etHargaTile, "3");
        screen.type(R.id.etHargaSimen, "20");
        screen.click(R.id.cbUpahTukang);
        screen.type(R.id.etUpahTile, "2");
        screen.kira();
        assertEquals("Ukuran Tile 12inci x 12inci\n\nUkuran Kawasan 10k x 12k = 120kp\n\nANGGARAN BAHAN"
                + "\nTile: 133 keping termasuk skirting\nSimen: 1.4 beg(50kg)"
                + "\n\nANGGARAN KOS BAHAN\nTile: RM399\nSimen: RM28"
                + "\n\nKOS UPAH PASANG TILE 133 KEPING\nRM266", screen.text(R.id.tvResult));
        assertEquals("TOTAL: RM692.9", screen.text(R.id.tvTotal));
    }

    @Test
    public void tileAndAreaUnitsWithoutSkirting() {
        // Area 4 x 5 m = 20 m2; cement 0.02 x 20 / 5 x 28.25 = 2.26 -> 2.3 bags for every tile size.
        screen.click(R.id.rbUnitMeter);
        // 300 x 300 mm = 0.09 m2 -> 222.2 -> 223 tiles, rounded up.
        screen.click(R.id.rbmmTile);
        sizes("300", "300", "4", "5");
        screen.kira();
        assertEquals("Ukuran Tile 300mm x 300mm\n\nUkuran Kawasan 4m x 5m = 20mp\n\nANGGARAN BAHAN"
                + "\nTile: 223 keping\nSimen: 2.3 beg(50kg)", screen.text(R.id.tvResult));
        assertEquals("", screen.text(R.id.tvTotal));
        // 30 x 60 cm = 0.18 m2 -> 111.1 -> 112 tiles.
        screen.click(R.id.rbCmTile);
        sizes("30", "60", "4", "5");
        screen.kira();
        assertTrue(screen.text(R.id.tvResult).startsWith("Ukuran Tile 30cm x 60cm\n\nUkuran Kawasan 4m x 5m = 20mp"
                + "\n\nANGGARAN BAHAN\nTile: 112 keping\n"));
        // 2 x 2 k = 0.371612 m2 -> 53.8 -> 54 tiles.
        screen.click(R.id.rbKakiTile);
        sizes("2", "2", "4", "5");
        screen.kira();
        assertTrue(screen.text(R.id.tvResult).startsWith("Ukuran Tile 2k x 2k\n\nUkuran Kawasan 4m x 5m = 20mp"
                + "\n\nANGGARAN BAHAN\nTile: 54 keping\n"));
    }

    @Test
    public void wagePerSquareFootAndPerSquareMetre() {
        // Area 10 x 12 k = 11.148365 m2 = 11.148365 x 10.764 = 120.0 sq ft.
        sizes("12", "12", "10", "12");
        screen.click(R.id.cbUpahTukang);
        screen.click(R.id.rbUpahKaki);
        screen.type(R.id.etUpahKakiPersegi, "1.2");
        screen.kira();
        // 120.0047 sq ft x RM1.2 = 144.006 -> 144.1 (rounded up); the total is the wage alone.
        assertTrue(screen.text(R.id.tvResult).endsWith("beg(50kg)\n\nKOS UPAH PASANG TILE 120 KAKI PERSEGI\nRM144.1"));
        assertEquals("TOTAL: RM144.1", screen.text(R.id.tvTotal));
        screen.click(R.id.rbUpahMeter);
        screen.type(R.id.etUpahMeterPersegi, "12");
        screen.kira();
        // 11.148365 m2 x RM12 = 133.78 -> 133.8.
        assertTrue(screen.text(R.id.tvResult).endsWith("beg(50kg)"
                + "\n\nKOS UPAH PASANG TILE 11.1 METER PERSEGI\nRM133.8"));
        assertEquals("TOTAL: RM133.8", screen.text(R.id.tvTotal));
    }

    @Test
    public void sectionsShowWithTheirBoxAndEmptyPricesCountAsZero() {
        screen.tapBothCosts(View.GONE, View.VISIBLE);

        sizes("12", "12", "10", "12");
        screen.kira();
        assertEquals("0", screen.text(R.id.etHargaTile));
        assertEquals("0", screen.text(R.id.etHargaSimen));
        assertEquals("0", screen.text(R.id.etUpahTile));
        assertTrue(screen.text(R.id.tvResult).endsWith("Tile: 120 keping\nSimen: 1.3 beg(50kg)\n\nANGGARAN KOS BAHAN"
                + "\nTile: RM0\nSimen: RM0\n\nKOS UPAH PASANG TILE 120 KEPING\nRM0"));
        assertEquals("TOTAL: RM0", screen.text(R.id.tvTotal));

        screen.tapBothCosts(View.VISIBLE, View.GONE);
        screen.kira();
        assertTrue(screen.text(R.id.tvResult).endsWith("Simen: 1.3 beg(50kg)"));
        assertEquals("", screen.text(R.id.tvTotal));
    }

    @Test
    public void eachEmptySizeFieldStopsWithItsToast() {
        screen.kira();
        assertEquals("sila masukan panjang tile", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangTile, "12");
        screen.kira();
        assertEquals("sila masukan lebar tile", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etLebarTile, "12");
        screen.kira();
        assertEquals("sila masukan panjang kawasan", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjangKawasan, "10");
        screen.kira();
        assertEquals("sila masukan lebar kawasan", ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no number either
        screen.type(R.id.etLebarKawasan, ".");
        screen.kira();
        assertEquals("sila masukan lebar kawasan", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.text(R.id.tvResult));
    }
}
