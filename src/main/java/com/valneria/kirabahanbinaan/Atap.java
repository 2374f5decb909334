/*
 * Estimates how many roof sheets are needed to cover an area and, if asked, the material cost, the
 * labour cost and their total, while also showing a banner ad and an interstitial ad. onCreate
 * binds the views, starts both ad loads and installs radio-group listeners that store a
 * metres-per-unit factor and a unit label in fields. btnKiraAtap reads those fields with the typed
 * sizes, converts both areas to square metres, divides to get the sheet count and writes the
 * result text. The interstitial is loaded once in onCreate and shown after a calculation if it has
 * arrived.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Factors are metres per entered unit and are squared into areas; labels only decorate the output
 * text.
 */
public class Atap extends Activity implements View.OnClickListener {

    private EditText etPanjangAtap, etLebarAtap, etPanjangKawasan, etLebarKawasan, etHargaAtap, etUpahAtap, etUpahKakiPersegi, etUpahMeterPersegi;
    private ScrollView scroll;
    private CheckBox cbHargaBahan, cbUpahTukang;
    private LinearLayout lyHargaBahan, lyUpahTukang;
    private RadioButton rbUpahAtap, rbUpahKaki, rbUpahMeter;
    private TextView tvResult, tvTotal;
    //senarai radio button
    private String unitukurKawasan = "k", unit_persegi = "kp", unit = "mm";
    //pembolehubah yg akan simpan hasil operator
    private String upah_tukang;
    /**
     * The defaults 0.3048 (feet) and 0.001 (millimetres) match the default labels "k" and "mm".
     * Upah is a field, so btnKiraAtap reads it back for the total.
     */
    private double UnitUkuranKawasan = 0.3048, UnitUkuranAtap = 0.001, Upah;
    // thumbnail iklan
    private AdView adView;
    /**
     * The container stays hidden until a banner actually loads, so no empty space is reserved.
     */
    private FrameLayout adContainerView;
    //iklan interstitial
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atap);

        //iklan insterstitial
        final FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the ad reference to null so you don't show the ad a second time.
                        interstitialAd = null;
                    }
                };
        // The interstitial is requested only here, so each instance of this screen can show at
        // most one; after dismissal the field stays null.
        InterstitialAd.load(this, adv.Interstitial_ads_id,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                        // The callback is attached so that dismissal nulls the field and
                        // btnKiraAtap's null check stops a second showing.
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    // On failure the field stays null and btnKiraAtap simply skips the ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
        //iklan banner
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.setVisibility(View.GONE);
        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(adv.banner_ads_id);
        // The adaptive size is derived from the screen width by adSize().
        adView.setAdSize(adSize());
        adContainerView.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                adContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainerView.setVisibility(View.VISIBLE);
            }
        });
        // The banner request waits until the SDK finishes initialising; adView must already exist
        // because loadBanner uses it.
        MobileAds.initialize(this, initializationStatus -> loadBanner());

        scroll = findViewById(R.id.scroll);
        //linear layout:
        lyHargaBahan = findViewById(R.id.lyHargaBahan);
        lyUpahTukang = findViewById(R.id.lyUpahTukang);
        //edittext:
        etPanjangAtap = findViewById(R.id.etPanjangAtap);
        etLebarAtap = findViewById(R.id.etLebarAtap);
        etPanjangKawasan = findViewById(R.id.etPanjangKawasan);
        etLebarKawasan = findViewById(R.id.etLebarKawasan);
        etHargaAtap = findViewById(R.id.etHargaAtap);
        etUpahAtap = findViewById(R.id.etUpahAtap);
        etUpahKakiPersegi = findViewById(R.id.etUpahKakiPersegi);
        etUpahMeterPersegi = findViewById(R.id.etUpahMeterPersegi);
        //checkbox:
        cbHargaBahan = findViewById(R.id.cbHargaBahan);
        // Both checkboxes go through onClick, which shows or hides the matching cost section.
        cbHargaBahan.setOnClickListener(this);
        cbUpahTukang = findViewById(R.id.cbUpahTukang);
        cbUpahTukang.setOnClickListener(this);
        //radiobutton:
        rbUpahAtap = findViewById(R.id.rbUpahAtap);
        rbUpahKaki = findViewById(R.id.rbUpahKaki);
        rbUpahMeter = findViewById(R.id.rbUpahMeter);
        //radiobutton group:
        //unit ukuran utama
        RadioGroup rgUnitUkuranKawasan = findViewById(R.id.rgUnitUkuranKawasan);
        // Feet sets the factor to 0.3048 and meters to 1; unit_persegi is the square-unit label
        // used after the raw area in the result.
        rgUnitUkuranKawasan.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbUnitKaki:
                    UnitUkuranKawasan = 0.3048;
                    unitukurKawasan = "k";
                    unit_persegi = "kp";
                    break;
                case R.id.rbUnitMeter:
                    UnitUkuranKawasan = 1;
                    unitukurKawasan = "meter";
                    unit_persegi = "mp";
                    break;
            }
        });
        RadioGroup rgAtap = findViewById(R.id.rgAtap);
        // Sheet size factors: mm 0.001, inch 0.0254, foot 0.3048, metre 1.
        rgAtap.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbMm:
                    UnitUkuranAtap = 0.001;
                    unit = "mm";
                    break;
                case R.id.rbInci:
                    UnitUkuranAtap = 0.0254;
                    unit = "inci";
                    break;
                case R.id.rbKakiAtap:
                    UnitUkuranAtap = 0.3048;
                    unit = "k";
                    break;
                case R.id.rbMeterAtap:
                    UnitUkuranAtap = 1;
                    unit = "m";
                    break;
            }
        });
        //textview
        tvResult = findViewById(R.id.tvResult);
        tvTotal = findViewById(R.id.tvTotal);
    }

    /**
     * Validates the four dimensions, converts to square metres, derives the sheet count, adds the
     * optional costs, shows text and total, then the interstitial, and scrolls to the result.
     */
    public void btnKiraAtap(View view) {
        // Output keeps at most one decimal and drops trailing zeros, with ties to even: 2.25 gives
        // "2.2", 2.75 gives "2.8", 3.0 gives "3".
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.HALF_EVEN);

        // memastikan box di isi dgn ruangan
        if (!NumberUtils.isNumber(etPanjangAtap.getText())) {
            Toast.makeText(this, "sila masukan panjang atap", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etLebarAtap.getText())) {
            Toast.makeText(this, "sila masukan lebar atap", Toast.LENGTH_SHORT).show();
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
        //penukaran input ke nombor ke pembolehubah
        double PanjangAtap = Double.parseDouble(etPanjangAtap.getText().toString());
        double LebarAtap = Double.parseDouble(etLebarAtap.getText().toString());
        double PanjangKawasan = Double.parseDouble(etPanjangKawasan.getText().toString());
        double LebarKawasan = Double.parseDouble(etLebarKawasan.getText().toString());
        //mencari luas dan ukuran
        double LuasAtap = UnitUkuranAtap * PanjangAtap * LebarAtap * UnitUkuranAtap;
        // A 20 ft × 10 ft area gives 0.3048·20·10·0.3048 ≈ 18.58 m².
        double LuasKawasan = UnitUkuranKawasan * PanjangKawasan * LebarKawasan * UnitUkuranKawasan;
        // With the examples above, 18.58 / 0.5 ≈ 37.16 sheets; the count is not rounded up and
        // shows as "37.2". A zero sheet size makes this a double division by zero, giving Infinity
        // or NaN.
        double BilanganAtap = LuasKawasan / LuasAtap;
        // kos jumlah bahan
        double KosBahan = 0;
        // mengira kos bahan
        String kosBahan = "";
        if (cbHargaBahan.isChecked()) {
            // kalau tak input harga, harga sepatutnya 0
            if (!NumberUtils.isNumber(etHargaAtap.getText())) {
                // A price that fails the check is replaced by "0" in the field itself, so the
                // parse below succeeds and the user sees the value used.
                etHargaAtap.setText("0");
            }
            double HargaAtap = Double.parseDouble(etHargaAtap.getText().toString());
            // Price per sheet times the fractional count: RM5 × 37.16 = RM185.8.
            KosBahan = HargaAtap * BilanganAtap;
            kosBahan = "\n\nANGGARAN KOS ATAP\nRM" + df.format(KosBahan);
        }
        // mengira kos upah kerja
        if (cbUpahTukang.isChecked()) {
            //kos upah per keping zink
            if (rbUpahAtap.isChecked()) {
                if (!NumberUtils.isNumber(etUpahAtap.getText())) {
                    etUpahAtap.setText("0");
                }
                double UpahAtap = Double.parseDouble(etUpahAtap.getText().toString());
                // Labour charged per sheet, using the same fractional count.
                Upah = UpahAtap * BilanganAtap;
                upah_tukang = "\n\nKOS UPAH PASANG ATAP " + df.format(BilanganAtap) + " KEPING\nRM" + df.format(Upah) ;
            }
            //kos upah guna kaki persegi
            if (rbUpahKaki.isChecked()) {
                if (!NumberUtils.isNumber(etUpahKakiPersegi.getText())) {
                    etUpahKakiPersegi.setText("0");
                }
                double UpahKaki = Double.parseDouble(etUpahKakiPersegi.getText().toString());
                // 10.764 turns square metres into square feet: 18.58 m² × 10.764 ≈ 200 ft², so RM2
                // per ft² gives about RM400.
                Upah = UpahKaki * LuasKawasan * 10.764;
                upah_tukang = "\n\nKOS UPAH PASANG ATAP " + df.format(LuasKawasan * 10.764) + " KAKI PERSEGI\nRM" + df.format(Upah);
            }
            //kos upah guna meter persegi
            if (rbUpahMeter.isChecked()) {
                if (!NumberUtils.isNumber(etUpahMeterPersegi.getText())) {
                    etUpahMeterPersegi.setText("0");
                }
                double UpahMeter = Double.parseDouble(etUpahMeterPersegi.getText().toString());
                // Labour charged per square metre of the converted area.
                Upah = UpahMeter * LuasKawasan;
                upah_tukang = "\n\nKOS UPAH PASANG ATAP " + df.format(LuasKawasan) + " METER PERSEGI\nRM" + df.format(Upah);
            }
        } else {
            // Clearing both keeps labour out of the text and out of the total.
            upah_tukang = "";
            Upah = 0;
        }

        // Sizes appear as typed, and the area shown is raw length × width in the chosen unit, not
        // converted; 20 × 10 in feet shows "200kp".
        String HasilAtap = "Ukuran Atap " + etPanjangAtap.getText() + unit + " x " + etLebarAtap.getText() + unit +
                "\n\nUkuran Kawasan " + etPanjangKawasan.getText() + unitukurKawasan + " x " + etLebarKawasan.getText() + unitukurKawasan +
                " = " + df.format(PanjangKawasan * LebarKawasan) + unit_persegi + "\n\nANGGARAN ATAP\n" + df.format(BilanganAtap) + " keping" + kosBahan + upah_tukang;
        tvResult.setText(HasilAtap);

        //nilai total kos bahan dan tukang
        String total;
        double nilaiTotal = Upah + (KosBahan);
        // The total line appears only when at least one cost section is enabled.
        if (cbHargaBahan.isChecked() || cbUpahTukang.isChecked()) {
            total = "TOTAL: RM" + df.format(nilaiTotal);
        } else {
            total = "";
        }
        tvTotal.setText(total);
        // show interstitial only if one has been loaded
        if (interstitialAd != null) {
            // Shown only after the results are already written to the views.
            interstitialAd.show(this);
        }
        // Scrolls to the bottom, where the result views are.
        scroll.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onClick(View v) {
        // Hidden sections keep their inputs, but btnKiraAtap ignores them because it checks the
        // checkbox, not visibility.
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
     * Runs from the initialisation callback in onCreate, after adView is configured.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives 392 dp.
     */
    private AdSize adSize() {
        // Determine the screen width in dp to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
