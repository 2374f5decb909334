/*
 * Estimates how many tiles and 50 kg cement bags a rectangular floor needs, with optional
 * skirting, and optionally prices the materials and the fitter's labour. onCreate loads one
 * interstitial and a banner ad, and wires radio-group listeners that store metres-per-unit factors
 * in fields that btnKiraTile later reads. btnKiraTile validates the inputs, converts every length
 * to metres with those factors, and computes fractional tile and bag counts. It then writes a
 * summary and a total to two TextViews, shows the interstitial if one is loaded, and scrolls down.
 * onClick only toggles the price and labour input sections.
 */
package com.valneria.kirabahanbinaan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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

public class Tile extends Activity implements View.OnClickListener {
    private EditText etPanjangTile, etLebarTile, etPanjangKawasan, etLebarKawasan, etHargaTile, etHargaSimen, etUpahTile, etUpahKakiPersegi, etUpahMeterPersegi;
    private CheckBox cbHargaBahan, cbUpahTukang, cbSkerting;
    private LinearLayout lyHargaBahan, lyUpahTukang;
    private TextView tvResult, tvTotal;
    private RadioButton rbUpahTile, rbUpahKaki, rbUpahMeter;
    /**
     * Factors converting typed lengths to metres; the defaults 0.0254 (inch) and 0.3048 (foot)
     * match the default labels in unit and unitkawasan, so a calculation before any radio change
     * still labels its output consistently.
     */
    private double UnitUkuranTile = 0.0254, UnitUkuranKawasan = 0.3048, HargaSimen, Upah;
    private String unit = "inci", unitkawasan = "k", unit_persegi_kawasan = "kp", upah_tukang;
    /**
     * Results of the last calculation; JTile and JSimen stay fractional, and are rounded only when
     * formatted for display.
     */
    double ukuranMozek, begSemen, JTile, JSimen, JumlahMozek;
    private ScrollView scroll;
    /**
     * Null until a load succeeds and reset to null on dismissal, so each loaded ad is shown at
     * most once.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tile);

        // Interstitial
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the ad reference to null so you don't show the ad a second time.
                interstitialAd = null;
            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();

        // On failure the field stays null, so btnKiraTile simply shows no interstitial.
        InterstitialAd.load(this, adv.Interstitial_ads_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
        });


        // Banner
        adContainerView = findViewById(R.id.ad_view_container);
        // Hidden until the banner actually loads, so a failed load leaves no empty strip.
        adContainerView.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(adv.banner_ads_id);
        adView.setAdSize(adSize());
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
        // Initialize the Google Mobile Ads SDK, then load the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The banner request waits for SDK initialisation to finish.
                loadBanner();
            }
        });

        scroll = findViewById(R.id.scroll);

        lyHargaBahan = findViewById(R.id.lyHargaBahan);
        lyUpahTukang = findViewById(R.id.lyUpahTukang);

        etPanjangTile = findViewById(R.id.etPanjangTile);
        etLebarTile = findViewById(R.id.etLebarTile);
        etPanjangKawasan = findViewById(R.id.etPanjangKawasan);
        etLebarKawasan = findViewById(R.id.etLebarKawasan);
        etHargaTile = findViewById(R.id.etHargaTile);
        etHargaSimen = findViewById(R.id.etHargaSimen);
        etUpahTile = findViewById(R.id.etUpahTile);
        etUpahKakiPersegi = findViewById(R.id.etUpahKakiPersegi);
        etUpahMeterPersegi = findViewById(R.id.etUpahMeterPersegi);

        cbHargaBahan = findViewById(R.id.cbHargaBahan);
        cbHargaBahan.setOnClickListener(this);
        cbUpahTukang = findViewById(R.id.cbUpahTukang);
        cbUpahTukang.setOnClickListener(this);
        cbSkerting = findViewById(R.id.cbSkerting);

        rbUpahTile = findViewById(R.id.rbUpahTile);
        rbUpahKaki = findViewById(R.id.rbUpahKaki);
        rbUpahMeter = findViewById(R.id.rbUpahMeter);

        //RadioGroup ukuran tile
        RadioGroup rgTile = findViewById(R.id.rgTile);
        // Each case sets the factor and its label together; for example 300 mm becomes 300 × 0.001
        // = 0.3 m. An id not listed leaves the previous pair unchanged.
        rgTile.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbmmTile:
                    UnitUkuranTile = 0.001;
                    unit = "mm";
                    break;
                case R.id.rbCmTile:
                    UnitUkuranTile = 0.01;
                    unit = "cm";
                    break;
                case R.id.rbInciTile:
                    UnitUkuranTile = 0.0254;
                    unit = "inci";
                    break;
                case R.id.rbKakiTile:
                    UnitUkuranTile = 0.3048;
                    unit = "k";
                    break;
            }
        });

        //RadioGroup Ukuran Kawasan
        RadioGroup rgUnitUkuranKawasan = findViewById(R.id.rgUnitUkuranKawasan);
        // Metres use a factor of 1, so area figures computed from this are always in square
        // metres.
        rgUnitUkuranKawasan.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbUnitKaki:
                    UnitUkuranKawasan = 0.3048;
                    unitkawasan = "k";
                    unit_persegi_kawasan = "kp";
                    break;
                case R.id.rbUnitMeter:
                    UnitUkuranKawasan = 1;
                    unitkawasan = "m";
                    unit_persegi_kawasan = "mp";
                    break;
            }
        });

        tvResult = findViewById(R.id.tvResult);
        tvTotal = findViewById(R.id.tvTotal);
    }

    public void btnKiraTile(View view) {
        // df gives whole numbers with half-even rounding (2.5 becomes "2"); df_1 gives one
        // decimal; df_up rounds up to one decimal, so 1.808 bags shows as "1.9".
        DecimalFormat df = new DecimalFormat("#");
        df.setRoundingMode(RoundingMode.HALF_EVEN);
        DecimalFormat df_1 = new DecimalFormat("#.#");
        df_1.setRoundingMode(RoundingMode.HALF_EVEN);
        DecimalFormat df_up = new DecimalFormat("#.#");
        df_up.setRoundingMode(RoundingMode.CEILING);
        // Tiles are counted up to the next whole tile, so 222.2 needs 223. The count is first
        // rounded to six places, so 120 tiles that come out as 120.00000000000001 stay 120.
        DecimalFormat df_keping = new DecimalFormat("#");
        df_keping.setRoundingMode(RoundingMode.CEILING);

        // Checks run in field order and the first failure shows its toast and returns before
        // anything is parsed or changed.
        if (!NumberUtils.isNumber(etPanjangTile.getText())) {
            Toast.makeText(this, "sila masukan panjang tile", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etLebarTile.getText())) {
            Toast.makeText(this, "sila masukan lebar tile", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etPanjangKawasan.getText())) {
            Toast.makeText(this, "sila masukan panjang kawasan", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etLebarKawasan.getText())) {
            Toast.makeText(this, "sila masukan lebar kawasan", Toast.LENGTH_SHORT).show();
            return;
        }

        //hitung simen untuk rumah
        double pTile = Double.parseDouble(etPanjangTile.getText().toString());
        double lTile = Double.parseDouble(etLebarTile.getText().toString());
        double pKawasan = Double.parseDouble(etPanjangKawasan.getText().toString());
        double lKawasan = Double.parseDouble(etLebarKawasan.getText().toString());


        //ukuran kawasan
        double Luas_Kawasan = pKawasan * UnitUkuranKawasan * lKawasan * UnitUkuranKawasan;


        //ukuran mozek
        double Luas_Mozek = pTile * UnitUkuranTile * lTile * UnitUkuranTile;


        // Tile face area in square metres, e.g. 0.3 m × 0.3 m = 0.09.
        ukuranMozek = Luas_Mozek;


        //isi 9cm
        double Skerting_kawasan = (((pKawasan * 2) * UnitUkuranKawasan) + ((lKawasan * 2) * UnitUkuranKawasan)) * 0.09;


        //hitung simen (rumah)
        double Tebal_Simen = 0.015 + 0.005;
        // The bed is 0.02 m thick; the volume is divided by 5 and scaled by 28.25 bags. For a 4 m
        // × 4 m floor: 0.02 × 16 = 0.32, / 5 = 0.064, × 28.25 = 1.808 bags.
        double isipadu_simen = (Tebal_Simen * Luas_Kawasan) * 1 / 5d;
        begSemen = (isipadu_simen * 28.25);

        //hitung simen skirting
        double isipadu_simen_skirting = (Tebal_Simen * Skerting_kawasan) * 1 / 5d;
        // The skirting strip is the room perimeter in metres times 0.09 m; for 4 m × 4 m that is
        // 16 × 0.09 = 1.44 m², giving 0.02 × 1.44 / 5 × 28.25 = 0.16272 bags.
        double jumlah_simen_skirting = isipadu_simen_skirting * 28.25;


        //jumlah mozek (rumah)
        JumlahMozek = (Luas_Kawasan / Luas_Mozek);

        //jumlah mozek termasuk skirting
        double JMozek = (Skerting_kawasan / Luas_Mozek) + (Luas_Kawasan / Luas_Mozek);


        //rm mozek
        double HargaTile;
        String jenisTile;


        // The checkbox picks which pair feeds every later figure. For 16 m² and 0.09 m² tiles:
        // 177.78 tiles without skirting, and 177.78 + 1.44 / 0.09 = 193.78 with it.
        if (cbSkerting.isChecked()) {
            JTile = JMozek;
            JSimen = begSemen + jumlah_simen_skirting;
            jenisTile = " keping termasuk skirting";
        } else {
            JTile = JumlahMozek;
            JSimen = begSemen;
            jenisTile = " keping";
        }
        //harga bahan
        String harga_bahan = "";
        //Rm simen
        if (cbHargaBahan.isChecked()) {
            //mozek
            if (!NumberUtils.isNumber(etHargaTile.getText())) {
                // A blank or invalid price is written back into the field as "0", so parsing
                // cannot fail and the user sees the value that was used.
                etHargaTile.setText("0");
            }
            // simen
            if (!NumberUtils.isNumber(etHargaSimen.getText())) {
                etHargaSimen.setText("0");
            }

            HargaTile = Double.parseDouble(etHargaTile.getText().toString());
            HargaSimen = Double.parseDouble(etHargaSimen.getText().toString());

            // Tile cost uses the fractional count, not the rounded-up one, so 177.78 × RM2 =
            // 355.56 shows as "356"; cement cost rounds up to one decimal.
            harga_bahan = "\n\nANGGARAN KOS BAHAN" +
                    "\nTile: RM" + df.format((JTile * HargaTile)) +
                    "\nSimen: RM" + df_up.format((HargaSimen * JSimen));
        } else {
            // Zero prices keep material cost out of the total computed below.
            HargaTile = 0;
            HargaSimen = 0;
        }


        // hitung upah
        if (cbUpahTukang.isChecked()) {
            if (rbUpahTile.isChecked()) {
                if (!NumberUtils.isNumber(etUpahTile.getText())) {
                    etUpahTile.setText("0");
                }
                double UpahTile = Double.parseDouble(etUpahTile.getText().toString());
                Upah = (UpahTile * JTile);
                // The label shows the rounded-up tile count while the cost uses the fractional
                // count, so at RM1 a tile the text reads 178 KEPING but RM178 comes from 177.78.
                upah_tukang = "\n\nKOS UPAH PASANG TILE " + df_keping.format(Math.rint(JTile * 1e6) / 1e6) + " KEPING" +
                        "\nRM" + df.format((Upah));
            }
            if (rbUpahKaki.isChecked()) {
                if (!NumberUtils.isNumber(etUpahKakiPersegi.getText())) {
                    etUpahKakiPersegi.setText("0");
                }
                double UpahKaki = Double.parseDouble(etUpahKakiPersegi.getText().toString());
                // Luas_Kawasan is already in square metres whatever area unit was chosen; 10.764
                // converts it to square feet, so 16 m² gives 172.2 ft², and at RM1 per ft² 172.224
                // shows as "172.3".
                double Luas_Kaki_Persegi = Luas_Kawasan * 10.764;
                Upah = UpahKaki * Luas_Kawasan * 10.764;

                upah_tukang = "\n\nKOS UPAH PASANG TILE " + df_1.format((Luas_Kaki_Persegi)) + " KAKI PERSEGI" +
                        "\nRM" + df_up.format((Upah));

            }
            if (rbUpahMeter.isChecked()) {
                if (!NumberUtils.isNumber(etUpahMeterPersegi.getText())) {
                    etUpahMeterPersegi.setText("0");
                }
                double UpahMeter = Double.parseDouble(etUpahMeterPersegi.getText().toString());
                // Labour per square metre covers the floor area only; the skirting strip is not
                // added here.
                Upah = (UpahMeter * Luas_Kawasan);

                upah_tukang = "\n\nKOS UPAH PASANG TILE " + df_1.format((Luas_Kawasan)) + " METER PERSEGI" +
                        "\nRM" + df_up.format((Upah));
            }
        } else {
            Upah = 0;
            upah_tukang = "";
        }


        //output
        String result = "Ukuran Tile " + etPanjangTile.getText() + unit + " x " + etLebarTile.getText() + unit +
                "\n\nUkuran Kawasan " + etPanjangKawasan.getText() + unitkawasan + " x " + etLebarKawasan.getText() + unitkawasan + " = " + df_up.format((pKawasan * lKawasan)) + unit_persegi_kawasan +

                "\n\nANGGARAN BAHAN" +
                "\nTile: " + df_keping.format(Math.rint(JTile * 1e6) / 1e6) + jenisTile +
                "\nSimen: " + df_up.format(JSimen) + " beg(50kg)" +

                //ANGGARAN KOS BAHAN
                harga_bahan +

                // Upah
                upah_tukang;

        // The area line multiplies the raw typed lengths and labels the product in the chosen area
        // unit, without the metre conversion used in the calculations.
        tvResult.setText(result);


        double JHTotal;
        String Total = "";

        // Anggaran Kos
        JHTotal = Upah + (HargaTile * JTile) + (HargaSimen * JSimen);

        // The total is shown only when a cost section is ticked. It sums unrounded values, so it
        // can differ slightly from the sum of the displayed rounded parts.
        if (cbHargaBahan.isChecked() || cbUpahTukang.isChecked()) {
            Total = "TOTAL: RM" + df_up.format(JHTotal);
        }

        tvTotal.setText(Total);
        // The ad is shown after the results are set. Because this class loads one only in
        // onCreate, presses after it is dismissed show none.
        if (interstitialAd != null) {
            interstitialAd.show(Tile.this);

        }
        // Moves the view to the bottom so the freshly written results are visible.
        scroll.fullScroll(ScrollView.FOCUS_DOWN);

    }

    @Override
    public void onClick(View v) {
        // Only the two cost checkboxes are registered here. Visibility just follows the checked
        // state; btnKiraTile reads the checkboxes themselves, not the layouts.
        switch (v.getId()) {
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

    @Override
    protected void onDestroy() {
        // The banner goes with its screen.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Called from the initialisation callback in onCreate, after adView has its unit id and size.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }


    private AdSize adSize() {
        // Determine the screen width in dp to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Converts the screen width to dp and truncates it; e.g. 1080 px at density 2.75 gives
        // 392.7, cast to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
