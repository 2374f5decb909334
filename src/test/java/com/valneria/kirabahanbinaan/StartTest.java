/*
 * Starts the application class, the lifecycle content provider and the home activity under
 * Robolectric, then checks that the home grid holds 11 entries. It prints the activity title and
 * each entry's label, numbered from 1, to standard output.
 */
package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the phone does (application, lifecycle provider, launcher activity) and prints
 * what the home screen shows; the README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsTheHomeGrid() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MainActivity home = Robolectric.setupActivity(MainActivity.class);

        GridView grid = home.findViewById(R.id.grid_view_image_text);
        // The grid's adapter must hold exactly 11 entries.
        assertEquals(11, grid.getAdapter().getCount());
        System.out.println(home.getTitle());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a new cell for each position, and the
            // label is read from that cell's text view.
            TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.android_gridview_text);
            System.out.println((i + 1) + ". " + label.getText());
        }
    }
}
