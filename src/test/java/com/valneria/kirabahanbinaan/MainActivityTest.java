/*
 * Opens the home activity with Robolectric and checks its image grid against three parallel
 * arrays. For each position, the adapter's cell must show the matching label and icon resource,
 * and a click on that cell must start the matching activity class. Another test passes an earlier
 * cell back to the adapter to check that a reused view is rebound. The options-menu handlers are
 * called directly with fake menu items, and the tests read the intents they start.
 */
package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** The home grid: each cell's label, icon and screen, and the rate and share menu items. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * LABELS, ICONS and SCREENS are indexed by grid position, so a cell added or moved in the
     * adapter must be added or moved at the same index in all three.
     */
    private static final String[] LABELS = {"Ukur Tanah", "Tambak Tanah", "Konkrit", "Bata", "Atap",
            "Plaster", "Siling", "Tile", "Cat", "Angaran Kasar", "Converter"};
    private static final int[] ICONS = {R.drawable.ukur_tanah, R.drawable.tambak_tanah, R.drawable.konkrit,
            R.drawable.bata, R.drawable.atap, R.drawable.plaster, R.drawable.siling, R.drawable.tile,
            R.drawable.painting, R.drawable.estimatedbill, R.drawable.converter};
    private static final Class<?>[] SCREENS = {UkurTanah.class, TambakTanah.class, Konkrit.class, Bata.class,
            Atap.class, Plaster.class, Siling.class, Tile.class, Cat.class, AnggaranKasar.class, Converter.class};

    /**
     * Both home and grid are rebuilt by setUp before every test.
     */
    private MainActivity home;
    private GridView grid;

    @Before
    public void setUp() {
        home = Robolectric.setupActivity(MainActivity.class);
        grid = home.findViewById(R.id.grid_view_image_text);
    }

    @Test
    public void eachCellShowsItsLabelAndIconAndOpensItsScreen() {
        // The cell count must equal the array length, so an extra or missing cell fails here
        // before the loop runs.
        assertEquals(LABELS.length, grid.getAdapter().getCount());
        for (int i = 0; i < LABELS.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(LABELS[i], ((TextView) cell.findViewById(R.id.android_gridview_text)).getText().toString());
            ImageView icon = cell.findViewById(R.id.android_gridview_image);
            // getCreatedFromResId reports which drawable resource the icon was loaded from, so
            // resource ids are compared rather than images.
            assertEquals(ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());

            // The position is passed as both position and id; getNextStartedActivity takes the
            // newest started intent, so each pass reads the one its own click started.
            grid.performItemClick(cell, i, i);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aRecycledCellShowsItsNewPositionsLabelAndIcon() {
        // The cell built for position 0 is passed as the convertView for every later position, so
        // the adapter must overwrite both the text and the image of a reused view.
        View recycled = grid.getAdapter().getView(0, null, grid);
        for (int i = 1; i < LABELS.length; i++) {
            View cell = grid.getAdapter().getView(i, recycled, grid);
            assertEquals(LABELS[i], ((TextView) cell.findViewById(R.id.android_gridview_text)).getText().toString());
            ImageView icon = cell.findViewById(R.id.android_gridview_image);
            assertEquals(ICONS[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void rateOpensTheStoreLink() {
        // RoboMenuItem is a Robolectric fake that carries only the id, and the id is all the
        // handler needs to pick its action.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.rate_app));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valneria.kirabahanbinaan&hl=en",
                started.getDataString());
    }

    @Test
    public void shareOffersTheLinkAsPlainText() {
        home.onOptionsItemSelected(new RoboMenuItem(R.id.share_app));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser, and the actual send intent is stored inside it
        // under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.valneria.kirabahanbinaan&hl=en",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theMenuHoldsRateAndShare() {
        // A PopupMenu anchored on the grid supplies a real Menu for onCreateOptionsMenu to fill; a
        // true return means the menu is to be shown.
        Menu menu = new PopupMenu(home, grid).getMenu();
        assertTrue(home.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.rate_app));
        assertNotNull(menu.findItem(R.id.share_app));
    }
}
