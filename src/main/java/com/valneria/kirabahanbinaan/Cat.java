/*
 * Estimates the paint and cost for one wall, and runs banner and interstitial ads around that
 * estimate. onCreate binds the form, installs listeners and starts both ads. The listeners fill in
 * preset door and window sizes, switch units, show or hide optional rows and record the coat count
 * in fields. btnKiraCat validates the inputs and converts every length to metres with UnitUkuran.
 * It then subtracts the ticked openings, derives primer and paint litres plus optional material
 * and labour costs, and writes the breakdown and total. After the results are written it shows a
 * loaded interstitial once.
 */
package com.valneria.kirabahanbinaan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * One instance serves as the click listener for all six checkboxes and as the item listener for
 * the coat spinner, so onClick and onItemSelected both dispatch on the view id.
 */
public class Cat extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {


    /**
     * Lengths are read in the unit chosen in rgUnitUkuran and converted only inside btnKiraCat.
     * The Bilangan fields are counts that multiply each opening's area.
     */
    private EditText etPanjangDiding, etTinggiDinding, etTolakTinggiPintuUtama, etTolakLebarPintuUtama, etBilanganPintuUtama,
            etTinggiJendela, etLebarJendela, etBilanganJendela, etTinggiPintuBilik, etLebarPintuBilik, etBilanganPintuBilik,
            etTinggiPintuBilikAir, etLebarPintuBilikAir, etBilanganPintuBilikAir, etHargaCatAlas, etHargaCat, etUpahKakiPersegi, etUpahMeterPersegi;
    /**
     * Each lytv/lyet pair is a label row and an input row that onClick always shows or hides
     * together.
     */
    private LinearLayout lytvPintuUtama, lyetPintuUtama, lytvJendela, lyetJendela, lytvPintiBilik, lyetPintuBilik, lytvPintuBilikAir, lyetPintuBilikAir, lyHargaBahan, lyUpahTukang, lyHargaCatAlas;
    private CheckBox cbPintuUtama, cbJendela, cbPintuBilik, cbPintuBilikAir, cbHargaBahan, cbUpahTukang;
    private RadioButton rbCatAir, rbCatMinyak, rbUkuranDindingKaki, rbUkuranDindingMeter, rbUpahKaki, rbUpahMeter, rbSatuDaun, rbSatuSetengahDaun, rbDuaDaun;

    //******AD MOD********
    private FrameLayout adContainerView;
    /**
     * Built in code rather than inflated, because its size depends on the screen width computed in
     * adSize(). onDestroy releases it.
     */
    private AdView adView;
    /**
     * Null until a load succeeds and again after the ad is dismissed. btnKiraCat shows it only
     * when it is non-null.
     */
    private InterstitialAd interstitialAd;
    //*******************

    private double HargaCat, HargaCatAlas;
    private TextView tvResult, tvTotal;
    /**
     * True means two coats. Only onItemSelected changes it, and the true default matches the first
     * spinner entry.
     */
    boolean LapisCat = true;
    /**
     * Every length is multiplied by UnitUkuran to get metres: 0.3048 for feet and 1 for metres.
     * Upah keeps the labour cost of the last calculation and is zeroed when labour is unticked.
     */
    private double UnitUkuran = 0.3048, Upah = 0.0;
    /**
     * These are the unit suffixes appended to the result text. The defaults match the feet branch
     * of the rgUnitUkuran listener, together with UnitUkuran's default.
     */
    private String unit = "k", unit_persegi = "kp";
    private ScrollView scroll;
    /**
     * These entries must equal the strings compared in onItemSelected, or picking them leaves
     * LapisCat unchanged.
     */
    String[] lapisCat = {"2 lapis", "1 lapis"};
    /**
     * These are text sections appended to the result. btnKiraCat reassigns each one in whichever
     * branch of its checkbox applies.
     */
    private String harga_bahan, upah_tukang = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below; otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_cat);

        //******** AD MOD **********
        adContainerView = findViewById(R.id.ad_view_container);

//    FullScreenContentCallback to handle with interstitial ad state
//        -------------------------------------------------------------
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            // Dropping the reference means later calculations skip the interstitial, because the
            // only load in this class happens here in onCreate.
            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null; // set the value of interstitialAd to null
            }

        };

//    Interstitial ad
//        -------------------------------------------------------------
        InterstitialAd.load(this, adv.Interstitial_ads_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            // The dismissal callback is attached at load time so that closing the ad clears the
            // field.
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }

            // On failure the field stays null, so btnKiraCat simply shows no interstitial.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        });

        ///Banner ad
//        -------------------------------------------------------------

        adContainerView.setVisibility(View.GONE);

        // The banner is sized before it is added to the container. adSize() derives the width from
        // the display.
        adView = new AdView(this);
        adView.setAdUnitId(adv.banner_ads_id); // set your banner ad id here
        adView.setAdSize(adSize());

        // The container stays hidden until the listener below reports a load, so no empty space
        // shows while the ad is missing.
        adContainerView.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                adContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainerView.setVisibility(View.VISIBLE);
            }
        });
        // The banner request is sent only from the completion callback, after the ads SDK has
        // finished initialising.
        MobileAds.initialize(Cat.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBanner();
            }
        });
    //******** AD MOD **********


        scroll = findViewById(R.id.scroll);

        etPanjangDiding = findViewById(R.id.etPanjangDiding);
        etTinggiDinding = findViewById(R.id.etTinggiDinding);

        etTolakTinggiPintuUtama = findViewById(R.id.etTolakTinggiPintuUtama);
        etTolakLebarPintuUtama = findViewById(R.id.etTolakLebarPintuUtama);
        etBilanganPintuUtama = findViewById(R.id.etBilanganPintuUtama);

        etTinggiJendela = findViewById(R.id.etTinggiJendela);
        etLebarJendela = findViewById(R.id.etLebarJendela);
        etBilanganJendela = findViewById(R.id.etBilanganJendela);

        etTinggiPintuBilik = findViewById(R.id.etTinggiPintuBilik);
        etLebarPintuBilik = findViewById(R.id.etLebarPintuBilik);
        etBilanganPintuBilik = findViewById(R.id.etBilanganPintuBilik);

        etTinggiPintuBilikAir = findViewById(R.id.etTinggiPintuBilikAir);
        etLebarPintuBilikAir = findViewById(R.id.etLebarPintuBilikAir);
        etBilanganPintuBilikAir = findViewById(R.id.etBilanganPintuBilikAir);

        etHargaCatAlas = findViewById(R.id.etHargaCatAlas);
        etHargaCat = findViewById(R.id.etHargaCat);
        etUpahKakiPersegi = findViewById(R.id.etUpahKakiPersegi);
        etUpahMeterPersegi = findViewById(R.id.etUpahMeterPersegi);

        // Each checkbox routes to onClick, which toggles the matching input rows.
        cbPintuUtama = findViewById(R.id.cbPintuUtama);
        cbPintuUtama.setOnClickListener(this);

        cbJendela = findViewById(R.id.cbJendela);
        cbJendela.setOnClickListener(this);

        cbPintuBilik = findViewById(R.id.cbPintuBilik);
        cbPintuBilik.setOnClickListener(this);

        cbPintuBilikAir = findViewById(R.id.cbPintuBilikAir);
        cbPintuBilikAir.setOnClickListener(this);

        cbHargaBahan = findViewById(R.id.cbHargaBahan);
        cbHargaBahan.setOnClickListener(this);

        cbUpahTukang = findViewById(R.id.cbUpahTukang);
        cbUpahTukang.setOnClickListener(this);

        lytvPintuUtama = findViewById(R.id.lytvPintuUtama);
        lyetPintuUtama = findViewById(R.id.lyetPintuUtama);

        lytvJendela = findViewById(R.id.lytvJendela);
        lyetJendela = findViewById(R.id.lyetJendela);

        lytvPintiBilik = findViewById(R.id.lytvPintiBilik);
        lyetPintuBilik = findViewById(R.id.lyetPintuBilik);

        lytvPintuBilikAir = findViewById(R.id.lytvPintiBilikAir);
        lyetPintuBilikAir = findViewById(R.id.lyetPintuBilikAir);

        lyHargaBahan = findViewById(R.id.lyHargaBahan);
        lyUpahTukang = findViewById(R.id.lyUpahTukang);
        lyHargaCatAlas = findViewById(R.id.lyHargaCatAlas);

        // These door-leaf radios only fill in preset main-door sizes. The calculation reads the
        // size fields, not the radios.
        rbSatuDaun = findViewById(R.id.rbSatuDaun);
        rbSatuSetengahDaun = findViewById(R.id.rbSatuSetengahDaun);
        rbDuaDaun = findViewById(R.id.rbPintuDuaDaun);

        rbUkuranDindingKaki = findViewById(R.id.rbUnitKaki);
        rbUkuranDindingMeter = findViewById(R.id.rbUnitMeter);

        rbCatAir = findViewById(R.id.rbCatAir);
        rbCatMinyak = findViewById(R.id.rbCatMinyak);

        rbUpahKaki = findViewById(R.id.rbUpahKaki);
        rbUpahMeter = findViewById(R.id.rbUpahMeter);

        RadioGroup rgJenisCat = findViewById(R.id.rgJenisCat);
        // The primer price row is shown only for water paint, because the oil-paint estimate has
        // no primer.
        rgJenisCat.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbCatAir:

                    lyHargaCatAlas.setVisibility(View.VISIBLE);
                    break;

                case R.id.rbCatMinyak:

                    lyHargaCatAlas.setVisibility(View.GONE);
                    break;
            }
        });

        RadioGroup rgunit = findViewById(R.id.rgUnitUkuran);
        // This changes the conversion factor and the text suffixes together. Lengths already typed
        // are not converted, so they are read in the newly chosen unit.
        rgunit.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbUnitKaki:
                    // One foot is 0.3048 metres, so a 10-foot entry becomes 3.048 m inside
                    // btnKiraCat.
                    UnitUkuran = 0.3048;
                    unit = "k";
                    unit_persegi = "kp";

                    break;
                case R.id.rbUnitMeter:
                    UnitUkuran = 1;
                    unit = "m";
                    unit_persegi = "mp";

                    break;
            }
        });

        // Picking feet overwrites the opening sizes with feet presets. The main door always gets
        // the one-leaf preset here, whichever leaf radio is selected.
        rbUkuranDindingKaki.setOnCheckedChangeListener((compoundButton, b) -> {
            if (rbUkuranDindingKaki.isChecked()) {
                etTolakLebarPintuUtama.setText("4");
                etTolakTinggiPintuUtama.setText("8");
                etBilanganPintuUtama.setText("1");

                etLebarJendela.setText("2");
                etTinggiJendela.setText("3.9");

                etLebarPintuBilik.setText("3");
                etTinggiPintuBilik.setText("7");

                etLebarPintuBilikAir.setText("2.5");
                etTinggiPintuBilikAir.setText("7");

            }
        });

        // These are the metre counterparts of the feet presets above. They likewise reset the main
        // door to the one-leaf size.
        rbUkuranDindingMeter.setOnCheckedChangeListener((compoundButton, b) -> {
            if (rbUkuranDindingMeter.isChecked()) {
                etTolakLebarPintuUtama.setText("1.2");
                etTolakTinggiPintuUtama.setText("2.4");
                etBilanganPintuUtama.setText("1");

                etLebarJendela.setText("0.61");
                etTinggiJendela.setText("1.18");

                etLebarPintuBilik.setText("0.9");
                etTinggiPintuBilik.setText("2.1");

                etLebarPintuBilikAir.setText("0.75");
                etTinggiPintuBilikAir.setText("2.1");

            }
        });

        // Each leaf listener writes the preset for whichever unit radio is checked. If neither
        // unit radio is checked, nothing changes.
        rbSatuDaun.setOnCheckedChangeListener((compoundButton, b) -> {
            if (rbSatuDaun.isChecked()) {

                if (rbUkuranDindingKaki.isChecked()) {
                    etTolakLebarPintuUtama.setText("4");
                    etTolakTinggiPintuUtama.setText("8");
                    etBilanganPintuUtama.setText("1");

                }

                if (rbUkuranDindingMeter.isChecked()) {
                    etTolakLebarPintuUtama.setText("1.2");
                    etTolakTinggiPintuUtama.setText("2.4");
                    etBilanganPintuUtama.setText("1");

                }
            }
        });

        // One-and-a-half-leaf preset: 5 × 7 in feet or 1.5 × 2.1 in metres.
        rbSatuSetengahDaun.setOnCheckedChangeListener((compoundButton, b) -> {
            if (rbSatuSetengahDaun.isChecked()) {

                if (rbUkuranDindingKaki.isChecked()) {
                    etTolakLebarPintuUtama.setText("5");
                    etTolakTinggiPintuUtama.setText("7");
                    etBilanganPintuUtama.setText("1");

                }

                if (rbUkuranDindingMeter.isChecked()) {
                    etTolakLebarPintuUtama.setText("1.5");
                    etTolakTinggiPintuUtama.setText("2.1");
                    etBilanganPintuUtama.setText("1");

                }
            }
        });

        // Two-leaf preset: 6 × 7 in feet or 1.8 × 2.1 in metres.
        rbDuaDaun.setOnCheckedChangeListener((compoundButton, b) -> {
            if (rbDuaDaun.isChecked()) {

                if (rbUkuranDindingKaki.isChecked()) {
                    etTolakLebarPintuUtama.setText("6");
                    etTolakTinggiPintuUtama.setText("7");
                    etBilanganPintuUtama.setText("1");

                }

                if (rbUkuranDindingMeter.isChecked()) {
                    etTolakLebarPintuUtama.setText("1.8");
                    etTolakTinggiPintuUtama.setText("2.1");
                    etBilanganPintuUtama.setText("1");

                }
            }
        });

        Spinner spinnerLapisCat = findViewById(R.id.spinnerLapisCat);
        spinnerLapisCat.setOnItemSelectedListener(this);

        // The adapter shows lapisCat in array order, so position 0 is two coats.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, lapisCat);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerLapisCat.setAdapter(adapter);

        tvResult = findViewById(R.id.tvResult);
        tvTotal = findViewById(R.id.tvTotal);

    }

    /**
     * Runs the whole estimate for the clicked button. It validates, computes areas in m², derives
     * litres and costs, renders the text and shows the interstitial. Every value comes from the
     * current form and the listener-held fields UnitUkuran, unit and LapisCat.
     */
    public void btnKiraCat(View view) {
        String total;
        String pintuUSpan = "";

        double LebarPintuUtama = 0, TinggiPintuUtama = 0, BilanganPintuUtama = 0;
        double LebarJendela = 0, TinggiJendela = 0, BilanganJendela = 0;
        double LebarPintuBilik = 0, TinggiPintuBilik = 0, BilanganPintuBilik = 0;
        double LebarPintuBilikAir = 0, TinggiPintuBilikAir = 0, BilanganPintuBilikAir = 0;

        double LuasPintuUKali = 0, LuasBilikKali = 0, LuasBilikAirKali = 0, luasJKali = 0;

        String JendelaSpan = "";
        String BilikSpan="";
        String BilikAirSpan="";
        String LapisSpan ="";
        String CatSpan = "";

        // Both formats keep one decimal place. decimalFormat1 rounds half-even and is used for
        // square feet, per-square-foot labour and the total. decimalFormat2 rounds up, so 1.61
        // litres shows as 1.7, and it is used for areas, litres and the other costs.
        DecimalFormat decimalFormat1, decimalFormat2;
        decimalFormat1 = new DecimalFormat("#.#");
        decimalFormat1.setRoundingMode(RoundingMode.HALF_EVEN);

        decimalFormat2 = new DecimalFormat("#.#");
        decimalFormat2.setRoundingMode(RoundingMode.CEILING);

        // Validation stops at the first bad field with a toast. In that case nothing is computed
        // and the previous result stays on screen.
        if (!NumberUtils.isNumber(etPanjangDiding.getText().toString())) {
            Toast.makeText(this, "sila masukan panjang dinding", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etTinggiDinding.getText().toString())) {
            Toast.makeText(this, "sila masukan tinggi dinding", Toast.LENGTH_SHORT).show();
            return;
        }

        // Opening blocks run only for ticked checkboxes. An unticked opening keeps its zero
        // dimensions and subtracts nothing.
        if (cbPintuUtama.isChecked()) {
            if (!NumberUtils.isNumber(etBilanganPintuUtama.getText().toString())) {
                Toast.makeText(this, "sila masukan bilangan pintu utama", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etTolakLebarPintuUtama.getText().toString())) {
                Toast.makeText(this, "sila masukan ukuran lebar pintu utama", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etTolakTinggiPintuUtama.getText().toString())) {
                Toast.makeText(this, "sila masukan ukuran tinggi pintu utama", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etBilanganPintuUtama.getText().toString())) {
                etBilanganPintuUtama.setText("1");
                return;
            }
            LebarPintuUtama = Double.parseDouble(etTolakLebarPintuUtama.getText().toString());
            TinggiPintuUtama = Double.parseDouble(etTolakTinggiPintuUtama.getText().toString());
            BilanganPintuUtama = Double.parseDouble(etBilanganPintuUtama.getText().toString());

            // This area is in the user's unit and is used for display only. The real deduction is
            // recomputed in metres in hasil.
            LuasPintuUKali = (LebarPintuUtama * TinggiPintuUtama * BilanganPintuUtama);

            // The text echoes the raw field text rather than the parsed numbers, so it shows
            // exactly what was typed.
            pintuUSpan = "\n\nTolak ruang pintu utama " + etTolakLebarPintuUtama.getText() + unit + " x "
                    + etTolakTinggiPintuUtama.getText() + unit + " x bilangan pintu utama " + etBilanganPintuUtama.getText()+ " = "+decimalFormat2.format(LuasPintuUKali)+unit_persegi;
        }


        if (cbJendela.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiJendela.getText().toString())) {
                Toast.makeText(this, "sila masukan tinggi jendela", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etLebarJendela.getText().toString())) {
                Toast.makeText(this, "sila masukan lebar jendela", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etBilanganJendela.getText().toString())) {
                Toast.makeText(this, "sila masukan bilangan jendela", Toast.LENGTH_SHORT).show();
                return;
            }
            LebarJendela = Double.parseDouble(etLebarJendela.getText().toString());
            TinggiJendela = Double.parseDouble(etTinggiJendela.getText().toString());
            BilanganJendela = Double.parseDouble(etBilanganJendela.getText().toString());

            // For example, two 2 × 3.9 ft windows give 15.6 square feet, shown with the kp suffix.
            luasJKali = LebarJendela * TinggiJendela * BilanganJendela;
            JendelaSpan = "\n\nTolak ruang jendela " + etTinggiJendela.getText() + unit + " x " + etLebarJendela.getText() + unit + " x bilangan jendela " + etBilanganJendela.getText()+" = "+decimalFormat2.format(luasJKali)+unit_persegi;
        }

        // Same pattern as the window block: validate three fields, parse them, then build the
        // display line.
        if (cbPintuBilik.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiPintuBilik.getText().toString())) {
                Toast.makeText(this, "sila masukan tinggi pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etLebarPintuBilik.getText().toString())) {
                Toast.makeText(this, "sila masukan lebar pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etBilanganPintuBilik.getText().toString())) {
                Toast.makeText(this, "sila masukan bilangan pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            }
            LebarPintuBilik = Double.parseDouble(etLebarPintuBilik.getText().toString());
            TinggiPintuBilik = Double.parseDouble(etTinggiPintuBilik.getText().toString());
            BilanganPintuBilik = Double.parseDouble(etBilanganPintuBilik.getText().toString());

            LuasBilikKali = LebarPintuBilik * TinggiPintuBilik * BilanganPintuBilik ;
            BilikSpan = "\n\nTolak ruang pintu bilik " + etLebarPintuBilik.getText() + unit + " x " + etTinggiPintuBilik.getText() + unit + " x bilangan pintu bilik "
                    + etBilanganPintuBilik.getText()+" = "+decimalFormat2.format(LuasBilikKali)+unit_persegi;
        }

        // The bathroom-door block follows the same validate, parse and describe steps as the room
        // door.
        if (cbPintuBilikAir.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiPintuBilikAir.getText().toString())) {
                Toast.makeText(this, "sila masukan tinggi pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etLebarPintuBilikAir.getText().toString())) {
                Toast.makeText(this, "sila masukan lebar pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NumberUtils.isNumber(etBilanganPintuBilikAir.getText().toString())) {
                Toast.makeText(this, "sila masukan bilangan pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            }
            LebarPintuBilikAir = Double.parseDouble(etLebarPintuBilikAir.getText().toString());
            TinggiPintuBilikAir = Double.parseDouble(etTinggiPintuBilikAir.getText().toString());
            BilanganPintuBilikAir = Double.parseDouble(etBilanganPintuBilikAir.getText().toString());

            LuasBilikAirKali = LebarPintuBilikAir * TinggiPintuBilikAir * BilanganPintuBilikAir ;

            BilikAirSpan = "\n\nTolak ruang pintu bilik air " + etLebarPintuBilikAir.getText() + unit + " x " + etTinggiPintuBilikAir.getText() + unit + " x bilangan pintu bilik air "
                    + etBilanganPintuBilikAir.getText()+" = "+decimalFormat2.format(LuasBilikAirKali)+unit_persegi;

        }

        // Parsing happens here only after the validation above has passed for both wall fields.
        double panjang = Double.parseDouble(etPanjangDiding.getText().toString());
        double tinggi = Double.parseDouble(etTinggiDinding.getText().toString());

        // wall area in square metres, minus the selected door and window openings
        double hasil = panjang * UnitUkuran * tinggi * UnitUkuran - LebarPintuUtama * UnitUkuran * TinggiPintuUtama * UnitUkuran * BilanganPintuUtama
                - LebarJendela * UnitUkuran * TinggiJendela * UnitUkuran * BilanganJendela
                - LebarPintuBilik * UnitUkuran * TinggiPintuBilik * UnitUkuran * BilanganPintuBilik
                - LebarPintuBilikAir * UnitUkuran * TinggiPintuBilikAir * UnitUkuran * BilanganPintuBilikAir;

        // Worked example: a 10 m × 3 m wall with no openings gives hasil = 30.
        double Jumlahlapis;
        if (LapisCat) {
             Jumlahlapis = 2;
            LapisSpan = " untuk 2 lapis";
        } else {
             Jumlahlapis = 1;
            LapisSpan = " untuk 1 lapis";
        }

        // Water paint assumes 10 m² per litre per coat, so 30 m² with two coats needs 6 litres.
        double CatJenis1 = (hasil / 10) * Jumlahlapis;
        // This is 18 m² per litre for a single coat. It serves as the primer quantity and as the
        // per-coat oil-paint quantity: 30 / 18 ≈ 1.667, shown as 1.7.
        double CatJenis2 = hasil / (18);
        // This is a separate copy, so the oil branch can zero the primer litres while CatJenis2
        // stays available for the oil figures.
        double CatAlasLiter = CatJenis2;

        // Material cost is computed only when ticked. Otherwise both prices are zeroed so the
        // total gets no paint cost.
        if (cbHargaBahan.isChecked()) {
            // A blank or non-numeric price is written back as 0, so the parse below succeeds and
            // the field shows the assumed value.
            if (!NumberUtils.isNumber(etHargaCatAlas.getText())) {
                etHargaCatAlas.setText("0");
            }
            if (!NumberUtils.isNumber(etHargaCat.getText())) {
                etHargaCat.setText("0");
            }
            HargaCat = Double.parseDouble(etHargaCat.getText().toString());
            HargaCatAlas = Double.parseDouble(etHargaCatAlas.getText().toString());

            // Water paint costs primer litres times primer price, plus paint litres times paint
            // price. For example, 1.667 l at RM20 is RM33.34, which rounds up to RM33.4.
            if (rbCatAir.isChecked()) {

                harga_bahan = "\n\nANGGARAN KOS CAT\nCat Alas: RM" + decimalFormat2.format(HargaCatAlas * CatJenis2) + "\nCat Air: RM" + decimalFormat2.format(HargaCat * CatJenis1);
            }
            if (rbCatMinyak.isChecked()) {

                // Oil litres are the per-coat quantity times the coats: 1.667 × 2 ≈ 3.33, which
                // rounds up to 3.4.
                CatJenis1 = CatJenis2 * Jumlahlapis;
                harga_bahan = "\n\nANGGARAN KOS CAT\nCat Minyak: RM" + decimalFormat2.format(HargaCat * CatJenis1);
                // Oil paint is priced on the oil litres shown below. There is no primer, so the primer
                // litres are zeroed here, which keeps HargaCatAlas out of the total computed below.
                CatAlasLiter = 0;
            }
        } else {
            // This clears the material text too, so an earlier priced result does not linger in
            // the output.
            harga_bahan = "";
            HargaCat = 0;
            HargaCatAlas = 0;
        }

        // When labour is ticked, the square-foot or square-metre rate is chosen by rbUpahKaki or
        // rbUpahMeter, independent of the wall's unit.
        if (cbUpahTukang.isChecked()) {

            if (rbUpahKaki.isChecked()) {

                // A blank rate becomes 0, so labour is RM0 rather than a parse failure.
                if (!NumberUtils.isNumber(etUpahKakiPersegi.getText())) {
                    etUpahKakiPersegi.setText("0");
                }
                // hasil is in m², and multiplying by 10.764 gives square feet. For example, a 20 ×
                // 10 ft wall is 18.58 m², which is about 200 sq ft; at RM0.5 per square foot that
                // is RM100.
                Upah = Double.parseDouble(etUpahKakiPersegi.getText().toString()) * hasil * 10.764;
                upah_tukang = "\n\nKOS UPAH CAT " + decimalFormat1.format(hasil * 10.764) + " KAKI PERSEGI\nRM" + decimalFormat1.format(Upah);
            }
            if (rbUpahMeter.isChecked()) {

                if (!NumberUtils.isNumber(etUpahMeterPersegi.getText())) {
                    etUpahMeterPersegi.setText("0");
                }
                // The metre rate applies directly to hasil. For example, 30 m² at RM3 is RM90.
                Upah = Double.parseDouble(etUpahMeterPersegi.getText().toString()) * hasil;
                upah_tukang = "\n\nKOS UPAH CAT " + decimalFormat2.format(hasil) + " METER PERSEGI\nRM" + decimalFormat2.format(Upah);
            }
        } else {
            upah_tukang = "";
            Upah = 0.0;
        }

        // This shows primer litres from CatAlasLiter and water-paint litres from CatJenis1 with
        // the coat label.
        if (rbCatAir.isChecked()) {
            CatSpan = "\n\nANGGARAN CAT AIR\n" + "Cat Alas: " + decimalFormat2.format(CatAlasLiter) + " liter\n" + "Cat Air : " + decimalFormat2.format(CatJenis1) + " liter" + LapisSpan;
        }
        if (rbCatMinyak.isChecked()) {
            // These are oil litres recomputed from CatJenis2, so the figure is right even when
            // prices are unticked and CatJenis1 still holds the water-paint value.
            CatSpan = "\n\nANGGARAN CAT MINYAK\nCat Minyak: " + decimalFormat2.format((CatJenis2 * Jumlahlapis)) + " liter" + LapisSpan;
        }
        // Openings are listed in a fixed order: main door, windows, room doors, bathroom doors.
        // Unticked ones contribute empty strings.
        String allspan = pintuUSpan + JendelaSpan + BilikSpan + BilikAirSpan;
        // The wall line is the gross length × height in the user's unit, before openings are
        // subtracted. Net paint figures follow in CatSpan.
        tvResult.setText("\n\nUkuran Dinding " + etPanjangDiding.getText() + unit + " x " + etTinggiDinding.getText() + unit + " = " + decimalFormat2.format(panjang * tinggi) + unit_persegi + allspan + CatSpan + harga_bahan+upah_tukang);

        // HargaCat and HargaCatAlas are fields assigned in the price branch and set to 0 when prices
        // are unticked, so an earlier priced press adds no paint cost.
        double jumlahKos = Upah + (HargaCat * CatJenis1) + (HargaCatAlas * CatAlasLiter);
        // With oil paint, CatAlasLiter is 0, so the primer price adds nothing even if a value was
        // entered.
        total = decimalFormat1.format(jumlahKos);

        // The total line appears only when a cost section is ticked. A litres-only estimate shows
        // no total.
        if (cbHargaBahan.isChecked() || cbUpahTukang.isChecked()) {
            total = "TOTAL: RM" + total;
        } else {
            total = "";
        }

        tvTotal.setText(total);

        //**** AD MOD *****
        if (interstitialAd != null) {
            // The ad is shown after the results are written, so they are already in place when it
            // closes.
            interstitialAd.show(Cat.this);
        }
        //**** AD MOD *****

        scroll.fullScroll(View.FOCUS_DOWN);

    }

    /**
     * This only toggles row visibility. btnKiraCat reads the checkbox states, not the visibility,
     * to decide what to include.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbPintuUtama:

                if (cbPintuUtama.isChecked()) {
                    lytvPintuUtama.setVisibility(View.VISIBLE);
                    lyetPintuUtama.setVisibility(View.VISIBLE);

                } else {
                    lytvPintuUtama.setVisibility(View.GONE);
                    lyetPintuUtama.setVisibility(View.GONE);
                }
                break;
            case R.id.cbJendela:

                if (cbJendela.isChecked()) {
                    lytvJendela.setVisibility(View.VISIBLE);
                    lyetJendela.setVisibility(View.VISIBLE);
                } else {
                    lytvJendela.setVisibility(View.GONE);
                    lyetJendela.setVisibility(View.GONE);
                }
                break;
            case R.id.cbPintuBilik:

                if (cbPintuBilik.isChecked()) {
                    lytvPintiBilik.setVisibility(View.VISIBLE);
                    lyetPintuBilik.setVisibility(View.VISIBLE);
                } else {
                    lytvPintiBilik.setVisibility(View.GONE);
                    lyetPintuBilik.setVisibility(View.GONE);
                }
                break;
            case R.id.cbPintuBilikAir:

                if (cbPintuBilikAir.isChecked()) {
                    lytvPintuBilikAir.setVisibility(View.VISIBLE);
                    lyetPintuBilikAir.setVisibility(View.VISIBLE);
                } else {
                    lytvPintuBilikAir.setVisibility(View.GONE);
                    lyetPintuBilikAir.setVisibility(View.GONE);
                }
                break;
            case R.id.cbHargaBahan:

                if (cbHargaBahan.isChecked()) {
                    lyHargaBahan.setVisibility(View.VISIBLE);
                } else {
                    lyHargaBahan.setVisibility(View.GONE);
                }
                break;
            case R.id.cbUpahTukang:

                if (cbUpahTukang.isChecked()) {
                    lyUpahTukang.setVisibility(View.VISIBLE);
                } else {
                    lyUpahTukang.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * This reads the selected item's text and maps it to LapisCat. Any other text leaves the
     * previous coat count in place.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spinnerLapisCat:
                // The selected item is the spinner's current entry, one of the lapisCat strings
                // supplied by the adapter.
                String item = adapterView.getSelectedItem().toString();
                if (item.equals("2 lapis")) {
                    LapisCat = true;
                }
                if (item.equals("1 lapis")) {
                    LapisCat = false;
                }
                break;
        }
    }

    /**
     * Nothing to update here: LapisCat keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Cleanup before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // The banner goes with its screen.
        adView.destroy();
        // The banner is destroyed first, while the activity is still valid.
        super.onDestroy();
    }

    //*** AD MOD ****
    private void loadBanner() {
        // Called only from the initialisation callback in onCreate, once the SDK is ready.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Returns an adaptive banner size that fills the screen width in the current orientation.
     */
    private AdSize adSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // The ads API takes the width in dp, so pixels are divided by density. For example, 1080
        // px at density 3 gives 360 dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
