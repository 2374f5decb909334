package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The ceiling screen: boards for an area, their cost, and the wage per board, square foot or square metre. */
@RunWith(RobolectricTestRunner.class)
public class SilingTest {

    private Siling a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Siling.class).setup().get();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void type(int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the screen's one plain Button (android:onClick="btnKiraSiling"). */
    private void kira() {
        findKira(a.getWindow().getDecorView()).performClick();
    }

    private static View findKira(View v) {
        if (v instanceof Button && !(v instanceof CompoundButton)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findKira(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void sizes(String boardL, String boardW, String areaL, String areaW) {
        type(R.id.etPanjangSiling, boardL);
        type(R.id.etLebarSiling, boardW);
        type(R.id.etPanjangKawasan, areaL);
        type(R.id.etLebarKawasan, areaW);
    }

    @Test
    public void boardsWithCostAndWagePerBoard() {
        // Start units: feet for both. Board 2 x 4 k = 8 x 0.09290304 m2; area 20 x 16 k = 320 x
        // 0.09290304 m2; 320 / 8 = 40 boards; x RM12 = 480; x RM4 = 160.
        sizes("2", "4", "20", "16");
        click(R.id.cbHargaBahan);
        type(R.id.etHargaSiling, "12");
        click(R.id.cbUpahTukang);
        type(R.id.etUpahSiling, "4");
        kira();
        assertEquals("Ukuran Siling 2k x 4k = 8kp\n\nUkuran Kawasan 20k x 16k = 320kp\n\nANGGARAN SILING\n40 keping"
                + "\n\nANGGARAN KOS SILING\nRM480\n\nKOS UPAH PASANG SILING 40 KEPING\nRM160", text(R.id.tvResult));
        assertEquals("TOTAL: RM640", text(R.id.tvTotal));
    }

    @Test
    public void boardAndAreaUnits() {
        // Board 1.2 x 0.6 m = 0.72 m2; area 20 x 16 k = 29.7290 m2 -> 41.3 boards.
        click(R.id.rbMeterSiling);
        sizes("1.2", "0.6", "20", "16");
        kira();
        assertEquals("Ukuran Siling 1.2m x 0.6m = 0.7mp\n\nUkuran Kawasan 20k x 16k = 320kp\n\nANGGARAN SILING\n41.3 keping",
                text(R.id.tvResult));
        assertEquals("", text(R.id.tvTotal));
        // Board 2 x 2 k = 0.3716 m2; area 4 x 3 m = 12 m2 -> 32.3 boards.
        click(R.id.rbKakiSiling);
        click(R.id.rbUnitMeter);
        sizes("2", "2", "4", "3");
        kira();
        assertEquals("Ukuran Siling 2k x 2k = 4kp\n\nUkuran Kawasan 4m x 3m = 12mp\n\nANGGARAN SILING\n32.3 keping",
                text(R.id.tvResult));
    }

    @Test
    public void wagePerSquareFootAndPerSquareMetre() {
        // Area 20 x 16 k = 29.7290 m2 = 29.7290 x 10.764 = 320 sq ft (to one decimal).
        sizes("2", "4", "20", "16");
        click(R.id.cbUpahTukang);
        click(R.id.rbUpahKaki);
        type(R.id.etUpahKakiPersegi, "1.5");
        kira();
        // 320 sq ft x RM1.5 = 480; no material price, so the total is the wage alone.
        assertTrue(text(R.id.tvResult).endsWith("40 keping\n\nKOS UPAH PASANG SILING 320 KAKI PERSEGI\nRM480"));
        assertEquals("TOTAL: RM480", text(R.id.tvTotal));
        click(R.id.rbUpahMeter);
        type(R.id.etUpahMeterPersegi, "15");
        kira();
        // 29.7290 m2 x RM15 = 445.93.
        assertTrue(text(R.id.tvResult).endsWith("40 keping\n\nKOS UPAH PASANG SILING 29.7 METER PERSEGI\nRM445.9"));
        assertEquals("TOTAL: RM445.9", text(R.id.tvTotal));
    }

    @Test
    public void sectionsShowWithTheirBoxAndEmptyPriceCountsAsZero() {
        View harga = a.findViewById(R.id.lyHargaBahan);
        View upah = a.findViewById(R.id.lyUpahTukang);
        assertEquals(View.GONE, harga.getVisibility());
        assertEquals(View.GONE, upah.getVisibility());
        click(R.id.cbHargaBahan);
        click(R.id.cbUpahTukang);
        assertEquals(View.VISIBLE, harga.getVisibility());
        assertEquals(View.VISIBLE, upah.getVisibility());

        sizes("2", "4", "20", "16");
        kira();
        assertEquals("0", text(R.id.etHargaSiling));
        assertEquals("0", text(R.id.etUpahSiling));
        assertTrue(text(R.id.tvResult).endsWith("\n\nANGGARAN KOS SILING\nRM0\n\nKOS UPAH PASANG SILING 40 KEPING\nRM0"));
        assertEquals("TOTAL: RM0", text(R.id.tvTotal));

        click(R.id.cbHargaBahan);
        click(R.id.cbUpahTukang);
        assertEquals(View.GONE, harga.getVisibility());
        assertEquals(View.GONE, upah.getVisibility());
        kira();
        assertTrue(text(R.id.tvResult).endsWith("ANGGARAN SILING\n40 keping"));
        assertEquals("", text(R.id.tvTotal));
    }

    @Test
    public void eachEmptySizeFieldStopsWithItsToast() {
        kira();
        assertEquals("sila masukan panjang siling", ShadowToast.getTextOfLatestToast());
        type(R.id.etPanjangSiling, "2");
        kira();
        assertEquals("sila masukan lebar siling", ShadowToast.getTextOfLatestToast());
        type(R.id.etLebarSiling, "4");
        kira();
        assertEquals("sila masukan panjang kawasan", ShadowToast.getTextOfLatestToast());
        type(R.id.etPanjangKawasan, "20");
        kira();
        assertEquals("sila masukan lebar kawasan", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.tvResult));
    }
}
