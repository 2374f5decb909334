/*
 * Shows the home screen: a grid of eleven labelled images, where the tapped position picks which
 * calculator screen to open. An options menu lets the user rate or share the app. The two parallel
 * arrays feed the grid adapter. A label, its image and its case in the click listener are tied
 * together only by their shared index.
 */
package com.valneria.kirabahanbinaan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Grid labels in display order. Entry i pairs with gridViewImageId[i] and with case i of the
     * click listener, so reordering one means reordering all three.
     */
    String[] gridViewString = {
            "Ukur Tanah",
            "Tambak Tanah",
            "Konkrit",
            "Bata",
            "Atap",
            "Plaster",
            "Siling",
            "Tile",
            "Cat",
            "Angaran Kasar",
            "Converter"

    };
    /**
     * Drawable for each grid cell. It must stay the same length and order as gridViewString, or
     * labels and images go out of step.
     */
    int[] gridViewImageId = {
            R.drawable.ukur_tanah,
            R.drawable.tambak_tanah,
            R.drawable.konkrit,
            R.drawable.bata,
            R.drawable.atap,
            R.drawable.plaster,
            R.drawable.siling,
            R.drawable.tile,
            R.drawable.painting,
            R.drawable.estimatedbill,
            R.drawable.converter
    };
    GridView androidGridView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findViewById, or the grid lookup below finds nothing.
        setContentView(R.layout.gridview_image_text);
        CustomGridViewActivity adapterViewAndroid = new CustomGridViewActivity(this, gridViewString, gridViewImageId);
        androidGridView = findViewById(R.id.grid_view_image_text);
        androidGridView.setAdapter(adapterViewAndroid);
        // Positions follow the array order, so tapping position 9 ("Angaran Kasar") opens
        // AnggaranKasar and position 10 opens Converter.
        androidGridView.setOnItemClickListener((adapterView, view, pos, id1) -> {
            switch (pos){

                case 0:
                    startActivity(new Intent(MainActivity.this, UkurTanah.class));
                    break;

                case 1:
                    startActivity(new Intent(MainActivity.this, TambakTanah.class));
                    break;

                case 2:
                    startActivity(new Intent(MainActivity.this, Konkrit.class));
                    break;

                case 3:
                    startActivity(new Intent(MainActivity.this, Bata.class));
                    break;

                case 4:
                    startActivity(new Intent(MainActivity.this, Atap.class));
                    break;

                case 5:
                    startActivity(new Intent(MainActivity.this, Plaster.class));
                    break;

                case 6:
                    startActivity(new Intent(MainActivity.this, Siling.class));
                    break;

                case 7:
                    startActivity(new Intent(MainActivity.this, Tile.class));
                    break;

                case 8:
                    startActivity(new Intent(MainActivity.this, Cat.class));
                    break;

                case 9:
                    startActivity(new Intent(MainActivity.this, AnggaranKasar.class));
                    break;

                case 10:
                    startActivity(new Intent(MainActivity.this, Converter.class));
                    break;
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Rate item: hands the app's store listing URL to whichever app handles ACTION_VIEW.
        // Returning true marks the selection as consumed.
        if(item.getItemId() == R.id.rate_app)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.valneria.kirabahanbinaan&hl=en"));
            startActivity(intent);

            return true;
        }
        // Share item: sends the same listing link as plain text through a chooser, so the user
        // picks the target app each time.
        if (item.getItemId() == R.id.share_app) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Kira bahan binaan rumah");
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.valneria.kirabahanbinaan&hl=en");
            startActivity(Intent.createChooser(intent,"Share app via"));
            return true;
        }

        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
