package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The paint screen: paint litres for a wall less openings, coats, undercoat, cost, wage. */
@RunWith(RobolectricTestRunner.class)
public class CatTest {

    private static final String WALL = "\n\nUkuran Dinding 20k x 10k = 200kp";
    // 20 x 10 ft = 200 x 0.3048^2 = 18.5806 m2; primer / 18 = 1.0323 l; top coat / 10 x 2 = 3.7161 l
    private static final String PAINT =
            "\n\nANGGARAN CAT AIR\nCat Alas: 1.1 liter\nCat Air : 3.8 liter untuk 2 lapis";

    /** The opening fields in the order the code checks them for emptiness. */
    private static final int[] OPENINGS = {R.id.etBilanganPintuUtama, R.id.etTolakLebarPintuUtama,
            R.id.etTolakTinggiPintuUtama, R.id.etTinggiJendela, R.id.etLebarJendela, R.id.etBilanganJendela,
            R.id.etTinggiPintuBilik, R.id.etLebarPintuBilik, R.id.etBilanganPintuBilik,
            R.id.etTinggiPintuBilikAir, R.id.etLebarPintuBilikAir, R.id.etBilanganPintuBilikAir};

    private Cat a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Cat.class).setup().get();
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

    private boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the screen's one plain Button (android:onClick="btnKiraCat"). */
    private void kira() {
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && !(v instanceof CompoundButton)) v.performClick();
        }
    }

    private void wall() {
        type(R.id.etPanjangDiding, "20");
        type(R.id.etTinggiDinding, "10");
    }

    private void fill(String values) {
        String[] v = values.split(",", -1);
        for (int i = 0; i < OPENINGS.length; i++) type(OPENINGS[i], v[i]);
    }

    private String openings() {
        String s = "";
        for (int id : OPENINGS) s += text(id) + ",";
        return s;
    }

    @Test
    public void paintForWallWithPrimerCostsAndWage() {
        wall();
        click(R.id.cbHargaBahan);
        type(R.id.etHargaCatAlas, "30");
        type(R.id.etHargaCat, "40");
        click(R.id.cbUpahTukang);
        type(R.id.etUpahKakiPersegi, "0.5");
        kira();
        // primer 1.0323 x 30 = 30.97; top coat 3.7161 x 40 = 148.64; wage 18.5806 x 10.764 = 200.0 ft2
        // x RM0.5 = 100.0
        assertEquals(WALL + PAINT + "\n\nANGGARAN KOS CAT\nCat Alas: RM31\nCat Air: RM148.7"
                + "\n\nKOS UPAH CAT 200 KAKI PERSEGI\nRM100", text(R.id.tvResult));
        // 100.0 + 148.64 + 30.97 = 279.61
        assertEquals("TOTAL: RM279.6", text(R.id.tvTotal));
    }

    @Test
    public void metreUnitPrefillsOpeningsAndMeasuresInSquareMetres() {
        click(R.id.rbUnitMeter);
        assertEquals("1,1.2,2.4,1.18,0.61,,2.1,0.9,,2.1,0.75,,", openings());
        type(R.id.etPanjangDiding, "5");
        type(R.id.etTinggiDinding, "4");
        kira();
        // 20 m2; primer 20 / 18 = 1.11 l; top coat 20 / 10 x 2 = 4 l
        assertEquals("\n\nUkuran Dinding 5m x 4m = 20mp\n\nANGGARAN CAT AIR\nCat Alas: 1.2 liter"
                + "\nCat Air : 4 liter untuk 2 lapis", text(R.id.tvResult));
        assertEquals("", text(R.id.tvTotal));

        click(R.id.rbUnitKaki);
        assertEquals("1,4,8,3.9,2,,7,3,,7,2.5,,", openings());
    }

    @Test
    public void eachOpeningShowsItsSectionAndSubtractsItsArea() {
        int[][] sections = {{R.id.cbPintuUtama, R.id.lytvPintuUtama, R.id.lyetPintuUtama},
                {R.id.cbJendela, R.id.lytvJendela, R.id.lyetJendela},
                {R.id.cbPintuBilik, R.id.lytvPintiBilik, R.id.lyetPintuBilik},
                {R.id.cbPintuBilikAir, R.id.lytvPintiBilikAir, R.id.lyetPintuBilikAir}};
        for (int[] s : sections) {
            assertTrue(!shown(s[1]) && !shown(s[2]));
            click(s[0]);
            assertTrue(shown(s[1]) && shown(s[2]));
        }
        wall();
        fill("1,4,8,4,3,2,7,3,1,7,2.5,1");
        kira();
        // 200 - 32 - 24 - 21 - 17.5 = 105.5 ft2 = 9.8013 m2; primer 0.545 l; top coat 1.960 l
        assertEquals(WALL + "\n\nTolak ruang pintu utama 4k x 8k x bilangan pintu utama 1 = 32kp"
                + "\n\nTolak ruang jendela 4k x 3k x bilangan jendela 2 = 24kp"
                + "\n\nTolak ruang pintu bilik 3k x 7k x bilangan pintu bilik 1 = 21kp"
                + "\n\nTolak ruang pintu bilik air 2.5k x 7k x bilangan pintu bilik air 1 = 17.5kp"
                + "\n\nANGGARAN CAT AIR\nCat Alas: 0.6 liter\nCat Air : 2 liter untuk 2 lapis",
                text(R.id.tvResult));

        click(R.id.cbJendela);
        assertTrue(!shown(R.id.lytvJendela) && !shown(R.id.lyetJendela));
        kira();
        // window no longer taken off: 129.5 ft2 = 12.031 m2; primer 0.668 l; top coat 2.406 l
        assertTrue(text(R.id.tvResult).endsWith("air 1 = 17.5kp"
                + "\n\nANGGARAN CAT AIR\nCat Alas: 0.7 liter\nCat Air : 2.5 liter untuk 2 lapis"));
        assertTrue(!text(R.id.tvResult).contains("jendela"));
    }

    @Test
    public void mainDoorLeafChoiceFillsItsSizeInTheChosenUnit() {
        click(R.id.cbPintuUtama);
        click(R.id.rbSatuSetengahDaun);
        assertTrue(openings().startsWith("1,5,7,"));
        click(R.id.rbPintuDuaDaun);
        assertTrue(openings().startsWith("1,6,7,"));
        click(R.id.rbSatuDaun);
        assertTrue(openings().startsWith("1,4,8,"));
        click(R.id.rbUnitMeter);
        click(R.id.rbSatuSetengahDaun);
        assertTrue(openings().startsWith("1,1.5,2.1,"));
        click(R.id.rbPintuDuaDaun);
        assertTrue(openings().startsWith("1,1.8,2.1,"));
        click(R.id.rbSatuDaun);
        assertTrue(openings().startsWith("1,1.2,2.4,"));
    }

    @Test
    public void oneCoatHalvesTheTopCoat() {
        wall();
        ((Spinner) a.findViewById(R.id.spinnerLapisCat)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        kira();
        // top coat 18.5806 / 10 x 1 = 1.858 l; primer stays one coat, 1.0323 l
        assertEquals(WALL + "\n\nANGGARAN CAT AIR\nCat Alas: 1.1 liter\nCat Air : 1.9 liter untuk 1 lapis",
                text(R.id.tvResult));
    }

    @Test
    public void oilPaintDropsPrimerAndIsPricedOnTheLitresShown() {
        wall();
        click(R.id.cbHargaBahan);
        assertTrue(shown(R.id.lyHargaCatAlas));
        click(R.id.rbCatMinyak);
        assertTrue(!shown(R.id.lyHargaCatAlas));
        type(R.id.etHargaCatAlas, "30");
        type(R.id.etHargaCat, "40");
        kira();
        // oil 18.5806 / 18 x 2 coats = 2.0645 l; x RM40 = 82.58; no primer
        assertEquals(WALL + "\n\nANGGARAN CAT MINYAK\nCat Minyak: 2.1 liter untuk 2 lapis"
                + "\n\nANGGARAN KOS CAT\nCat Minyak: RM82.6", text(R.id.tvResult));
        assertEquals("TOTAL: RM82.6", text(R.id.tvTotal));

        click(R.id.rbCatAir);
        assertTrue(shown(R.id.lyHargaCatAlas));
    }

    @Test
    public void wagePerSquareMetreAndUntickedCostBoxesLeaveTheTotal() {
        wall();
        click(R.id.cbHargaBahan);
        type(R.id.etHargaCat, "10");
        click(R.id.cbUpahTukang);
        assertTrue(shown(R.id.lyUpahTukang));
        click(R.id.rbUpahMeter);
        type(R.id.etUpahMeterPersegi, "5");
        kira();
        // 18.5806 m2 x RM5 = 92.90; top coat 3.7161 x 10 = 37.16; the empty primer price becomes 0
        assertEquals(WALL + PAINT + "\n\nANGGARAN KOS CAT\nCat Alas: RM0\nCat Air: RM37.2"
                + "\n\nKOS UPAH CAT 18.6 METER PERSEGI\nRM93", text(R.id.tvResult));
        assertEquals("TOTAL: RM130.1", text(R.id.tvTotal));
        assertEquals("0", text(R.id.etHargaCatAlas));

        click(R.id.cbHargaBahan);
        assertTrue(!shown(R.id.lyHargaBahan));
        kira();
        assertEquals(WALL + PAINT + "\n\nKOS UPAH CAT 18.6 METER PERSEGI\nRM93", text(R.id.tvResult));
        assertEquals("TOTAL: RM92.9", text(R.id.tvTotal));

        click(R.id.cbUpahTukang);
        assertTrue(!shown(R.id.lyUpahTukang));
        kira();
        assertEquals(WALL + PAINT, text(R.id.tvResult));
        assertEquals("", text(R.id.tvTotal));
    }

    @Test
    public void emptyRequiredFieldsToastAndShowNothing() {
        kira();
        assertEquals("sila masukan panjang dinding", ShadowToast.getTextOfLatestToast());
        type(R.id.etPanjangDiding, "1");
        kira();
        assertEquals("sila masukan tinggi dinding", ShadowToast.getTextOfLatestToast());
        type(R.id.etTinggiDinding, "1");

        String[] missing = {"bilangan pintu utama", "ukuran lebar pintu utama", "ukuran tinggi pintu utama",
                "tinggi jendela", "lebar jendela", "bilangan jendela", "tinggi pintu bilik", "lebar pintu bilik",
                "bilangan pintu bilik", "tinggi pintu bilik air", "lebar pintu bilik air",
                "bilangan pintu bilik air"};
        click(R.id.cbPintuUtama);
        click(R.id.cbJendela);
        click(R.id.cbPintuBilik);
        click(R.id.cbPintuBilikAir);
        fill("1,1,1,1,1,1,1,1,1,1,1,1");
        for (int i = 0; i < OPENINGS.length; i++) {
            type(OPENINGS[i], "");
            kira();
            assertEquals("sila masukan " + missing[i], ShadowToast.getTextOfLatestToast());
            type(OPENINGS[i], "1");
        }
        assertEquals("", text(R.id.tvResult));
    }
}
