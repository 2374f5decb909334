/*
 * Covers the brick-wall calculator in two modes. Conventional bricks are counted from the net wall
 * area, that is the wall less each ticked opening, and that count gives the cement and sand. IBS
 * mode divides the wall by one block's face area and hides the cement and sand prices. Feet are
 * turned into square metres for the counts and back into square feet for a per-foot wage, and
 * switching units refills the opening sizes with defaults for that unit. Costs, wage and total
 * appear only when their boxes are ticked, and each missing required field stops the calculation
 * with its own toast.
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

/** The brick screen: conventional and IBS bricks for a wall less openings, cement, sand, costs, wage. */
@RunWith(RobolectricTestRunner.class)
public class BataTest {

    /**
     * Wall length and height ids, filled together through type(ids, values).
     */
    private static final int[] WALL = {R.id.etPanjangDiding, R.id.etTinggiDinding};
    /**
     * Window height, width and count, in the order the values are passed.
     */
    private static final int[] WINDOW = {R.id.etTinggiJendela, R.id.etLebarJendela, R.id.etBilanganJendela};
    private Screen screen;

    @Before
    public void setUp() {
        screen = new Screen(Robolectric.buildActivity(Bata.class).setup().get());
    }

    private void type(int[] ids, String... values) {
        // Pairs each id with the value at the same index, so values needs at least as many entries
        // as ids.
        for (int i = 0; i < ids.length; i++) screen.type(ids[i], values[i]);
    }

    /** The shown result from the first place the given words appear. */
    private String from(String words) {
        String result = screen.text(R.id.tvResult);
        // indexOf gives -1 when the words are missing, and max with 0 turns that into the whole
        // result, so a failed comparison shows the full text.
        return result.substring(Math.max(0, result.indexOf(words)));
    }

    /** Picks a sand-price entry and lets the spinner report it, as the next frame does on a phone. */
    private void sandPer(int entry) {
        ((Spinner) screen.view(R.id.spinnerPasir)).setSelection(entry);
        // Idling the main looper delivers the spinner's selection callback. Without it, the screen
        // would still price sand by the earlier entry.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pressBricksForWallLessWindowWithCostsAndWage() {
        // Metres are chosen first, so the wall and window are used as square metres with no
        // conversion.
        screen.click(R.id.rbUnitMeter);
        type(WALL, "5", "3");
        screen.click(R.id.cbJendela);
        type(WINDOW, "1", "1", "1");
        screen.click(R.id.cbHargaBahan);
        type(new int[] {R.id.etHargaBata, R.id.etHargaSimen, R.id.etHargaPasir}, "0.5", "20", "50");
        // Entry 1 prices sand per cubic metre, as the sand-price test below shows.
        sandPer(1);
        screen.click(R.id.cbUpahTukang);
        type(new int[] {R.id.etUpahBata}, "0.3");
        screen.kira();
        // 5 x 3 - 1 x 1 = 14 m2; 60 x 14 = 840 bricks; mortar 840/1000 x 0.5 = 0.42 m3;
        // cement 0.42/5 x 28.25 = 2.373 bags; sand 0.42/5 x 4 = 0.336 m3 = 3.95 barrows;
        // costs 840 x 0.5 = 420, 2.373 x 20 = 47.46, 0.336 x 50 = 16.8; wage 840 x 0.3 = 252.
        assertEquals("Ukuran Dinding 5m x 3m = 15mp"
                + "\n\nTolak ruang jendela 1m x 1m x bilangan jendela 1 = 1mp"
                + "\n\nBAHAN\nBata: 840 biji/ketul.\nSimen: 2.4 beg(50kg)"
                + "\nPasir: 0.3m3. Atau 4  kereta sorong(85 liter)"
                + "\n\nKOS BAHAN\nBata: RM420\nSimen: RM47.5\nPasir: RM16.8"
                + "\n\nKOS UPAH IKAT BATA 840 KETUL\nRM252", screen.text(R.id.tvResult));
        assertEquals("TOTAL: RM736.3", screen.text(R.id.tvTotal));  // 252 + 420 + 47.46 + 16.8
        // The brick type is shown as a separate heading, apart from the result text.
        assertEquals("ANGGARAN IKAT BATA KONVENSIONAL\n", screen.text(R.id.tvJenisBata));
    }

    @Test
    public void ibsModeShowsBlockSizesAndCountsBlocksInMmOrInches() {
        // Views that IBS mode shows and that the press-brick choice hides again at the end.
        int[] ibsViews = {R.id.lyUkuranBataIBS, R.id.lyTvSizeBataIBS, R.id.lyEtSizeBataIBS, R.id.rgBataIBS, R.id.vLine};
        int[] block = {R.id.etPanjangBataIBS, R.id.etTebalBataIBS};
        screen.click(R.id.rbIbs);
        for (int id : ibsViews) assertTrue(screen.shown(id));
        assertTrue(!screen.shown(R.id.lyHargaSimen) && !screen.shown(R.id.lyHargaPasir));

        screen.click(R.id.rbUnitMeter);
        type(WALL, "6", "2");
        type(block, "600", "200");
        screen.click(R.id.cbHargaBahan);
        type(new int[] {R.id.etHargaBata}, "2");
        screen.kira();
        // 6 x 2 = 12 m2; block 0.6 x 0.2 = 0.12 m2; 12 / 0.12 = 100 blocks; 100 x 2 = RM200
        assertEquals("Ukuran Bata IBS 600mm x 200mm\n\nUkuran Dinding 6m x 2m = 12mp"
                + "\n\nBATA\n100 ketul\n\nKOS BATA\nRM200", screen.text(R.id.tvResult));
        // The IBS total is laid out as "TOTAL RM:200", not in the "TOTAL: RM" form of the
        // conventional mode.
        assertEquals("TOTAL RM:200", screen.text(R.id.tvTotal));
        assertEquals("ANGGARAN IKAT BATA IBS\n", screen.text(R.id.tvJenisBata));

        // Only the block unit changes to inches. The wall stays 6 x 2 m and only the block sizes
        // are retyped.
        screen.click(R.id.rbInciBata);
        type(block, "24", "8");
        screen.kira();
        // 24 x 0.0254 = 0.6096 m by 8 x 0.0254 = 0.2032 m = 0.12387 m2; 12 / 0.12387 = 96.88 blocks
        assertEquals("Ukuran Bata IBS 24inci x 8inci", screen.text(R.id.tvResult).split("\n")[0]);
        // 96.88 shows as 96.9, and 96.88 x RM2 = 193.76 shows as RM193.8. The brick price 2 is
        // kept from before.
        assertEquals("BATA\n96.9 ketul\n\nKOS BATA\nRM193.8", from("BATA\n"));

        // Back to press bricks, the block sizes are ignored and the 12 m2 wall is counted at 60
        // bricks per square metre.
        screen.click(R.id.rbBataPress);
        for (int id : ibsViews) assertTrue(!screen.shown(id));
        assertTrue(screen.shown(R.id.lyHargaSimen) && screen.shown(R.id.lyHargaPasir));
        screen.kira();
        assertEquals("ANGGARAN IKAT BATA KONVENSIONAL\n", screen.text(R.id.tvJenisBata));
        assertTrue(screen.text(R.id.tvResult).contains("Bata: 720 biji/ketul."));  // 60 x 12
    }

    @Test
    public void wallInFeetIsTakenInSquareMetresAndUnitSwitchPrefillsOpenings() {
        // Feet is the starting unit, so no unit button is clicked.
        type(WALL, "10", "8");
        screen.kira();
        // 3.048 m x 2.4384 m = 7.4322 m2; x 60 = 445.93 bricks
        assertEquals("Ukuran Dinding 10k x 8k = 80kp\n\nBAHAN\nBata: 445.9 biji/ketul.",
                screen.text(R.id.tvResult).split("\nSimen")[0]);
        // No cost box is ticked, so the total stays empty.
        assertEquals("", screen.text(R.id.tvTotal));

        screen.click(R.id.rbUnitMeter);
        // Switching to metres overwrites all nine opening fields with metre defaults, listed in
        // the order openings() reads them.
        assertEquals("1.2 2.4 1 0.61 1.18 0.9 2.1 0.75 2.1", openings());
        screen.click(R.id.rbUnitKaki);
        // Switching back to feet refills the same fields with feet defaults.
        assertEquals("4 8 1 2 3.9 3 7 2.5 7", openings());
    }

    /**
     * Joins the prefilled fields with single spaces in a fixed order: main-door width, height and
     * count; window width and height; room-door width and height; bathroom-door width and height.
     */
    private String openings() {
        int[] ids = {R.id.etTolakLebarPintuUtama, R.id.etTolakTinggiPintuUtama, R.id.etBilanganPintuUtama,
                R.id.etLebarJendela, R.id.etTinggiJendela, R.id.etLebarPintuBilik, R.id.etTinggiPintuBilik,
                R.id.etLebarPintuBilikAir, R.id.etTinggiPintuBilikAir};
        StringBuilder s = new StringBuilder();
        for (int id : ids) s.append(s.length() > 0 ? " " : "").append(screen.text(id));
        return s.toString();
    }

    @Test
    public void eachOpeningShowsItsSectionAndSubtractsItsArea() {
        int[][] sections = {{R.id.cbPintuUtama, R.id.lytvPintuUtama, R.id.lyetPintuUtama, R.id.rgPintuUtama},
                {R.id.cbJendela, R.id.lytvJendela, R.id.lyetJendela},
                {R.id.cbPintuBilik, R.id.lytvPintiBilik, R.id.lyetPintuBilik},
                {R.id.cbPintuBilikAir, R.id.lytvPintiBilikAir, R.id.lyetPintuBilikAir}};
        // Each row is a checkbox followed by the views it controls; the main door also has its
        // leaf radio group.
        screen.opensEachSection(sections);

        // each main-door leaf choice fills width, height and count, in feet and in metres
        int[] leaves = {R.id.rbSatuSetengahDaun, R.id.rbPintuDuaDaun, R.id.rbSatuDaun};
        // Index i of feet and of metres gives the width, height and count filled for leaves[i].
        String[] feet = {"5 7 1", "6 7 1", "4 8 1"}, metres = {"1.5 2.1 1", "1.8 2.1 1", "1.2 2.4 1"};
        for (int i = 0; i < 3; i++) {
            screen.click(leaves[i]);
            // The trailing space stops a prefix such as "5 7 1" from matching "5 7 10".
            assertTrue(openings().startsWith(feet[i] + " "));
        }
        screen.click(R.id.rbUnitMeter);
        for (int i = 0; i < 3; i++) {
            screen.click(leaves[i]);
            assertTrue(openings().startsWith(metres[i] + " "));
        }

        // Two leaves in metres give the main door 1.8 x 2.1 without typing it. All four openings
        // are subtracted below, so their boxes are ticked by this point.
        screen.click(R.id.rbPintuDuaDaun);
        type(WALL, "10", "3");
        type(WINDOW, "1", "1", "2");
        type(new int[] {R.id.etLebarPintuBilik, R.id.etTinggiPintuBilik, R.id.etBilanganPintuBilik}, "1", "2", "1");
        type(new int[] {R.id.etLebarPintuBilikAir, R.id.etTinggiPintuBilikAir, R.id.etBilanganPintuBilikAir},
                "0.5", "2", "2");
        screen.kira();
        // 30 - 1.8 x 2.1 - 1 x 1 x 2 - 1 x 2 - 0.5 x 2 x 2 = 30 - 3.78 - 2 - 2 - 2 = 20.22 m2; x 60 = 1213.2
        assertEquals("Ukuran Dinding 10m x 3m = 30mp"
                + "\n\nTolak ruang pintu utama 1.8m x 2.1m x bilangan pintu utama 1 = 3.8mp"
                + "\n\nTolak ruang jendela 1m x 1m x bilangan jendela 2 = 2mp"
                + "\n\nTolak ruang pintu bilik 1m x 2m x bilangan pintu bilik 1 = 2mp"
                + "\n\nTolak ruang pintu bilik air 0.5m x 2m x bilangan pintu bilik air 2 = 2mp"
                + "\n\nBAHAN\nBata: 1213.2 biji/ketul.", screen.text(R.id.tvResult).split("\nSimen")[0]);

        screen.click(R.id.cbJendela);  // unticked: hidden, and its 2 m2 no longer taken off (22.22 x 60)
        assertTrue(!screen.shown(R.id.lyetJendela));
        screen.kira();
        // The window line is gone, and the count rises by 2 m2 x 60 = 120 bricks, to 1333.2.
        assertTrue(from("Tolak ruang pintu bilik ").contains("\nBata: 1333.2 biji"));
    }

    @Test
    public void sandIsPricedPerTonneOrPerCubicMetreAndTheTotalFollows() {
        screen.click(R.id.cbHargaBahan);
        assertTrue(screen.shown(R.id.lyHargaBahan));
        // Entry 0 prices sand per tonne and entry 1 per cubic metre, so the same price of 100
        // gives two different costs.
        sandPer(0);
        screen.click(R.id.rbUnitMeter);
        type(WALL, "5", "3");
        type(new int[] {R.id.etHargaPasir}, "100");
        screen.kira();
        // 15 m2 x 60 = 900 bricks; sand 900/1000 x 0.5/5 x 4 = 0.36 m3;
        // per tonne ("1 tan"): 0.36 x 1529.2 / 1000 x 100 = 55.05; empty brick and cement prices count as 0
        assertEquals("KOS BAHAN\nBata: RM0\nSimen: RM0\nPasir: RM55.1", from("KOS BAHAN"));
        // Only sand has a price, so the total equals the sand cost, 55.05 shown as 55.1.
        assertEquals("TOTAL: RM55.1", screen.text(R.id.tvTotal));

        sandPer(1);
        screen.kira();
        assertEquals("Pasir: RM36", from("Pasir: RM"));  // per m3: 0.36 x 100
        assertEquals("TOTAL: RM36", screen.text(R.id.tvTotal));
    }

    @Test
    public void wageIsPerSquareFootOrPerSquareMetreOfNetWall() {
        type(WALL, "20", "10");
        screen.click(R.id.cbJendela);
        type(WINDOW, "5", "4", "1");
        screen.click(R.id.cbUpahTukang);
        assertTrue(screen.shown(R.id.lyUpahTukang));
        // The per-foot wage takes the net area after its trip through square metres, which is why
        // the comment's 180.0 is a rounding of the converted value.
        screen.click(R.id.rbUpahKaki);
        type(new int[] {R.id.etUpahKakiPersegi}, "2");
        screen.kira();
        // (200 - 20) ft2 x 0.3048^2 = 16.7225 m2; x 10.764 = 180.0 ft2; x RM2 = 360
        assertEquals("KOS UPAH IKAT BATA 180 KAKI PERSEGI\nRM360", from("KOS UPAH"));
        assertEquals("TOTAL: RM360", screen.text(R.id.tvTotal));

        // The per-metre wage reads its own field, so the per-foot value 2 no longer counts toward
        // the cost or the total.
        screen.click(R.id.rbUpahMeter);
        type(new int[] {R.id.etUpahMeterPersegi}, "10");
        screen.kira();
        // 16.7225 m2 x RM10 = 167.2
        assertEquals("KOS UPAH IKAT BATA 16.7 METER PERSEGI\nRM167.2", from("KOS UPAH"));
        assertEquals("TOTAL: RM167.2", screen.text(R.id.tvTotal));
    }

    @Test
    public void emptyRequiredFieldsToastAndShowNothing() {
        screen.kira();
        assertEquals("sila masukan panjang dinding", ShadowToast.getTextOfLatestToast());
        // Only the length is filled, so the next missing field named is the height.
        type(new int[] {R.id.etPanjangDiding}, "10");
        screen.kira();
        assertEquals("sila masukan tinggi dinding", ShadowToast.getTextOfLatestToast());
        type(WALL, "10", "8");

        // a ticked opening with empty sizes stops at its first missing field; unticked it is skipped
        int[] boxes = {R.id.cbPintuUtama, R.id.cbJendela, R.id.cbPintuBilik, R.id.cbPintuBilikAir};
        String[] toasts = {"sila masukan bilangan pintu utama", "sila masukan tinggi jendela",
                "sila masukan tinggi pintu bilik", "sila masukan tinggi pintu bilik air"};
        // Each box is ticked, calculated and unticked again, so only one opening is in play at a
        // time. The main door stops first at its count, the other openings at their height.
        for (int i = 0; i < boxes.length; i++) {
            screen.click(boxes[i]);
            screen.kira();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            screen.click(boxes[i]);
        }
        // Every run stopped at a toast, so the result stays empty.
        assertEquals("", screen.text(R.id.tvResult));

        // IBS mode adds block length and thickness as required fields. They are checked after the
        // wall, which is still filled.
        screen.click(R.id.rbIbs);
        screen.kira();
        assertEquals("sila masukan panjang bata IBS", ShadowToast.getTextOfLatestToast());
        type(new int[] {R.id.etPanjangBataIBS}, "600");
        screen.kira();
        assertEquals("sila masukan tebal bata IBS", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.text(R.id.tvResult));
    }
}
