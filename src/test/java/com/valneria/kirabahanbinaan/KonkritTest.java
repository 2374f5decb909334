/*
 * Drives the concrete calculator through a Screen helper on a Robolectric-built activity. Each
 * test types length, width and thickness, picks unit, structure and mix radio buttons, presses the
 * calculate button, and compares the result, info and total views with figures traced from the
 * volume. The activity is built fresh before every test, so the defaults some tests rely on (feet,
 * footing, 1:3:6 mix, costs unticked) come from the screen's starting state. Cost tests idle the
 * main looper after ticking the price box and after changing spinners, so pending UI work runs
 * before views are read.
 */
package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Concrete: cement bags, sand, stone, water and steel for a structure and mix, and their cost. */
@RunWith(RobolectricTestRunner.class)
public class KonkritTest {

    /**
     * Wraps the current activity so tests can find views by id and press its one plain Button;
     * setUp replaces it for every test.
     */
    private Screen screen;

    @Before
    public void setUp() {
        screen = new Screen(Robolectric.buildActivity(Konkrit.class).setup().get());
    }

    @Test
    public void footingInFeetGivesTheMaterials() {
        // No unit, structure or mix is clicked, so this test relies on the screen opening with
        // feet, footing and 1:3:6 already selected.
        size("10", "10", "1");
        screen.kira();
        // 3.048 x 3.048 x 0.3048 = 2.8317 m3; dry x 1.54 = 4.3608; cement 0.1 x 4.3608 x 1440 / 50
        // = 12.56 bags; sand 0.3 x 4.3608 = 1.308 m3, x 1600 = 2093.18 kg, / 0.085 = 15.39;
        // stone 0.6 x 4.3608 = 2.616 m3, x 1560 = 4081.7 kg, / 0.085 = 30.78; water 12.56 x 15.9
        // = 199.69; steel 2.8317 x 80 = 226.53 kg
        assertEquals("\nUKURAN\nPanjang 10k x Lebar 10k x Tebal 1k"
                + "\n\nANGGARAN BAHAN"
                + "\nSimen: 12.56 beg(50kg)"
                + "\nPasir: 1.31m3 / 2093.18kg atau 15.39 kereta sorong(85 liter)"
                + "\nBatu: 2.62m3 / 4081.7kg atau 30.78 kereta sorong(85 liter)"
                + "\nAir: 199.69 liter/kg"
                + "\nBesi: 226.53kg"
                + "\nIsiPadu Konkrit: 2.83m3", screen.text(R.id.tvResult));
        // The info view names the structure and the mix on two lines, apart from the material list
        // in the result view.
        assertEquals("ASAS PAD @ FOOTING\nKONKRIT BANCUHAN 1:3:6(G7.5)", screen.text(R.id.tvInfo));
        // With the price box unticked, no cost is worked out and the total view stays empty.
        assertEquals("", screen.text(R.id.tvTotal));
    }

    @Test
    public void eachStructureSetsTheSteelPerCubicMetre() {
        // Metres make the block exactly 1 x 1 x 0.5 = 0.5 m3, so each steel figure below is a
        // plain multiple of that volume.
        screen.click(R.id.rbUnitMeter);
        size("1", "1", "0.5");
        int[] ids = {R.id.rbAsasPad, R.id.rbRasukLantai, R.id.rbRasukBunbung, R.id.rbTiangSambut,
                R.id.rbTiang, R.id.rbLantai};
        String[] titles = {"ASAS PAD @ FOOTING", "RASUK LANTAI @ GROUND BEAM", "RASUK BUMBUNG @ ROOF BEAM",
                "TIANG SAMBUT @ STUMP", "TIANG @ COLUMN", "LANTAI / SLAB (kiraan besi tebal konkrit 100mm)"};
        // 0.5 m3 x 80, 200, 160, 190, 160 kg; the slab takes 10 kg per m2 of plan: 1 x 1 x 10
        String[] steel = {"40", "100", "80", "95", "80", "10"};
        // The ids, titles and steel arrays run in parallel; each click changes only the structure,
        // so the size and the default mix stay as set above.
        for (int i = 0; i < ids.length; i++) {
            screen.view(ids[i]).performClick();
            screen.kira();
            assertEquals(titles[i] + "\nKONKRIT BANCUHAN 1:3:6(G7.5)", screen.text(R.id.tvInfo));
            // The match is anchored by "\nBesi: " before the figure and "kg\n" after it, so the
            // whole steel line must match.
            assertTrue(screen.text(R.id.tvResult).contains("\nBesi: " + steel[i] + "kg\n"));
        }
    }

    @Test
    public void eachMixSplitsTheDryVolume() {
        screen.click(R.id.rbUnitMeter);
        size("1", "1", "1");
        // The ids and names arrays run in parallel, and the lines, stone and water arrays are
        // indexed by the same i.
        int[] ids = {R.id.rb136, R.id.rb124, R.id.rb115, R.id.rb112};
        String[] names = {"1:3:6(G7.5)", "1:2:4(G20)", "1:1.5:3(G25)", "1:1:2(G30)"};
        // dry 1.54 m3 split by parts over their sum (10, 7, 5.5, 4); cement bags = part x 1440 / 50,
        // water = bags x 15.9. 1:3:6: 0.154 x 28.8 = 4.44 bags, sand 0.462, stone 0.924;
        // 1:2:4: 0.22 x 28.8 = 6.34, 0.44, 0.88; 1:1.5:3: 0.28 x 28.8 = 8.06, 0.42, 0.84;
        // 1:1:2: 0.385 x 28.8 = 11.09, 0.385, 0.77
        String[] lines = {
                "Simen: 4.44 beg(50kg)\nPasir: 0.46m3 / 739.2kg atau 5.44 kereta",
                "Simen: 6.34 beg(50kg)\nPasir: 0.44m3 / 704kg atau 5.18 kereta",
                "Simen: 8.06 beg(50kg)\nPasir: 0.42m3 / 672kg atau 4.94 kereta",
                "Simen: 11.09 beg(50kg)\nPasir: 0.39m3 / 616kg atau 4.53 kereta"};
        String[] stone = {"Batu: 0.92m3", "Batu: 0.88m3", "Batu: 0.84m3", "Batu: 0.77m3"};
        // The trailing space ends each water figure, so a longer number that starts with the same
        // digits does not match.
        String[] water = {"Air: 70.52 ", "Air: 100.74 ", "Air: 128.22 ", "Air: 176.3 "};
        for (int i = 0; i < ids.length; i++) {
            screen.view(ids[i]).performClick();
            screen.kira();
            String result = screen.text(R.id.tvResult);
            assertEquals("ASAS PAD @ FOOTING\nKONKRIT BANCUHAN " + names[i], screen.text(R.id.tvInfo));
            assertTrue(result, result.contains("\n" + lines[i]));
            assertTrue(result, result.contains("\n" + stone[i]));
            assertTrue(result, result.contains("\n" + water[i]));
            // Steel follows the structure, not the mix: the default footing gives 1 m3 x 80 = 80
            // kg for every mix.
            assertTrue(result, result.contains("\nBesi: 80kg\nIsiPadu Konkrit: 1m3"));
        }
    }

    @Test
    public void unitsTurnEachSideIntoMetres() {
        // The sizes are typed before the unit is chosen, and the result still shows metres, so the
        // unit in force when kira runs decides the conversion.
        size("10", "10", "1");
        screen.click(R.id.rbUnitMeter);
        screen.kira();
        // 10 x 10 x 1 m
        assertTrue(screen.text(R.id.tvResult).startsWith("\nUKURAN\nPanjang 10m x Lebar 10m x Tebal 1m\n"));
        assertTrue(screen.text(R.id.tvResult).endsWith("\nIsiPadu Konkrit: 100m3"));
        // Switching back to feet without retyping converts the same 10, 10 and 1 again: 3.048 x
        // 3.048 x 0.3048 = 2.8317, shown as 2.83.
        screen.click(R.id.rbUnitKaki);
        screen.kira();
        // 3.048 x 3.048 x 0.3048
        assertTrue(screen.text(R.id.tvResult).endsWith("\nIsiPadu Konkrit: 2.83m3"));
    }

    @Test
    public void costsPriceSandAndStonePerTonneOrCubicMetre() {
        screen.click(R.id.cbHargaBahan);
        // Runs work that the tick posted to the main looper before the price section's visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.view(R.id.lyHargaBahan).getVisibility());
        screen.click(R.id.rbUnitMeter);
        size("1", "1", "1");
        screen.type(R.id.etHargaSimen, "20");
        screen.type(R.id.etHargaPasir, "50");
        screen.type(R.id.etHargaBatu, "60");
        screen.type(R.id.etHargaBesi, "3000");
        screen.kira();
        // spinners start on "1 tan": cement 20 x 4.4352 = 88.7; sand 50 x 1529.2 x 0.462 / 1000
        // = 35.32; stone 60 x 1450 x 0.924 / 1000 = 80.39; steel 3000 x 80 / 1000 = 240
        assertTrue(screen.text(R.id.tvResult).endsWith("\n\nANGGARAN KOS BAHAN\nSimen: RM88.7\nPasir: RM35.32"
                + "\nBatu: RM80.39\nBesi: RM240"));
        // The shown lines add up to 444.41, but the unrounded amounts 88.704 + 35.3245 + 80.388 +
        // 240 = 444.4165 round to 444.42, which is the total shown.
        assertEquals("TOTAL KOS: RM444.42", screen.text(R.id.tvTotal));

        ((Spinner) screen.view(R.id.spinnerPasir)).setSelection(1);
        ((Spinner) screen.view(R.id.spinnerBatu)).setSelection(1);
        // Lets the two new spinner selections settle on the main looper before kira reads them.
        shadowOf(Looper.getMainLooper()).idle();
        screen.kira();
        // "1 m3": sand 50 x 0.462 = 23.1; stone 60 x 0.924 = 55.44
        assertTrue(screen.text(R.id.tvResult).endsWith("\nPasir: RM23.1\nBatu: RM55.44\nBesi: RM240"));
        // 88.704 + 23.1 + 55.44 + 240 = 407.244, shown as 407.24.
        assertEquals("TOTAL KOS: RM407.24", screen.text(R.id.tvTotal));

        // a blank price counts as 0 and is shown as 0
        screen.type(R.id.etHargaBesi, "");
        // A blank steel price removes 240 from the total: 407.244 - 240 = 167.244, shown as
        // 167.24.
        screen.kira();
        assertEquals("0", screen.text(R.id.etHargaBesi));
        assertEquals("TOTAL KOS: RM167.24", screen.text(R.id.tvTotal));

        // Unticking the price box hides the price section, and the next calculation drops both the
        // cost block and the total.
        screen.click(R.id.cbHargaBahan);
        assertEquals(View.GONE, screen.view(R.id.lyHargaBahan).getVisibility());
        screen.kira();
        assertTrue(screen.text(R.id.tvResult).endsWith("\nIsiPadu Konkrit: 1m3"));
        assertEquals("", screen.text(R.id.tvTotal));
    }

    @Test
    public void emptySizesAskForThemAndLeaveNoResult() {
        // With all three sizes empty, the toast names only the length, so the fields are checked
        // in order and the first empty one is reported.
        screen.kira();
        assertEquals("sila masukan panjang", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etPanjang, "10");
        screen.kira();
        assertEquals("sila masukan lebar", ShadowToast.getTextOfLatestToast());
        screen.type(R.id.etLebar, "10");
        screen.kira();
        assertEquals("sila masukan Tinggi/lebar", ShadowToast.getTextOfLatestToast());
        // a lone decimal point is no number either
        screen.type(R.id.etTinggi, ".");
        screen.kira();
        assertEquals("sila masukan Tinggi/lebar", ShadowToast.getTextOfLatestToast());
        // None of the failed presses writes to the result view, so it stays empty.
        assertEquals("", screen.text(R.id.tvResult));
    }

    private void size(String panjang, String lebar, String tinggi) {
        screen.type(R.id.etPanjang, panjang);
        screen.type(R.id.etLebar, lebar);
        screen.type(R.id.etTinggi, tinggi);
    }
}
