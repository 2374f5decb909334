/*
 * Estimates a house's building cost in ringgit from either a length and width or a single area,
 * entered in feet or metres and multiplied by a price per square foot, and writes the text to
 * tvResult. onCreate wires the views. A checkbox swaps between the two input layouts, and a radio
 * group sets the unit factor and suffixes kept in fields. btnKiraRumah picks the calculation from
 * the checkbox, then shows an interstitial if one has loaded. A banner is loaded after MobileAds
 * initializes, shown only once it loads, and destroyed in onDestroy.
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

public class AnggaranKasar extends Activity {

    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Null until the load callback delivers an ad, and null again after that ad is dismissed;
     * btnKiraRumah checks for null before showing.
     */
    private InterstitialAd interstitialAd;

    private LinearLayout lyTvUkuranBiasa, lyEtUkuranBiasa, lyUkuranPersegi;
    private EditText etPanjangRumah, etLebarRumah, etHarga1KakiPersegi, etLuasPersegi;
    private RadioButton rbKakiRumah, rbMeterRumah;

    /**
     * Factor applied to each side length in UkuranBiasa to reach metres: 0.3048 for feet, 1 for
     * metres. These defaults match the feet choice and change only in the radio group listener,
     * together with the suffixes appended to displayed sizes.
     */
    private double UnitUkuranKawasan = 0.3048;
    private String unit = "k";
    private String unit_persegi = "kp";
    private CheckBox cbUkuranPersegi;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anggaran_kasar);

        // Clearing the reference on dismissal stops btnKiraRumah from reusing the ad; only
        // onCreate loads one, so after a dismissal no interstitial appears until the activity is
        // created again.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Code to be executed when the interstitial ad is closed.
                        interstitialAd = null;
                    }
                };

        InterstitialAd.load(this, adv.Interstitial_ads_id, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });

        //banner-------------------------------------------------------------------------------------------------
        // Gather a reference to the ad container.
        adContainerView = findViewById(R.id.ad_view_container);

        // Make the ad unavailable by default. The ad view is GONE at this point.
        adContainerView.setVisibility(View.GONE);

        adView = new AdView(this);

        adView.setAdUnitId(adv.banner_ads_id);
        // The size is set before any load; adSize() derives it from the screen width.
        adView.setAdSize(adSize());
        adContainerView.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainerView.setVisibility(View.VISIBLE);
            }
        });


        // The banner request waits until the SDK reports that initialization is complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBanner();
            }
        });



        lyTvUkuranBiasa = findViewById(R.id.lyTvUkuranBiasa);
        lyEtUkuranBiasa = findViewById(R.id.lyEtUkuranBiasa);
        lyUkuranPersegi = findViewById(R.id.lyUkuranPersegi);

        etPanjangRumah = findViewById(R.id.etPanjangRumah);
        etLebarRumah = findViewById(R.id.etLebarRumah);
        etHarga1KakiPersegi = findViewById(R.id.etHarga1KakiPersegi);
        etLuasPersegi = findViewById(R.id.etLuasPersegi);

        rbKakiRumah = findViewById(R.id.rbKakiRumah);
        rbMeterRumah = findViewById(R.id.rbMeterRumah);

        tvResult = findViewById(R.id.tvResult);

        cbUkuranPersegi = findViewById(R.id.cbUkuranPersegi);
        // Checked shows the single-area input and hides both length and width rows; unchecked
        // reverses this. btnKiraRumah reads the same checkbox, so the calculation always uses the
        // inputs on screen.
        cbUkuranPersegi.setOnCheckedChangeListener(((compoundButton, b) -> {
            if (cbUkuranPersegi.isChecked()){
                lyTvUkuranBiasa.setVisibility(View.GONE);
                lyEtUkuranBiasa.setVisibility(View.GONE);
                lyUkuranPersegi.setVisibility(View.VISIBLE);
            } else {
                lyTvUkuranBiasa.setVisibility(View.VISIBLE);
                lyEtUkuranBiasa.setVisibility(View.VISIBLE);
                lyUkuranPersegi.setVisibility(View.GONE);
            }
        }));

        RadioGroup rgRumah = findViewById(R.id.rgRumah);
        // Any other id leaves the previous unit values in place.
        rgRumah.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (checkId == R.id.rbKakiRumah){
                UnitUkuranKawasan = 0.3048;
                unit = "k";
                unit_persegi = "kp";
            } else if (checkId == R.id.rbMeterRumah) {
                UnitUkuranKawasan = 1;
                unit = "m";
                unit_persegi = "mp";
            }
        });

    }

    /**
     * The View parameter gives this the signature android:onClick requires. The result text is set
     * before the interstitial is shown. When a helper returns early on bad input, the ad is still
     * shown if one is loaded.
     */
    public void btnKiraRumah(View v) {

        if (cbUkuranPersegi.isChecked()){
            UkuranPersegi();
        } else {
            UkuranBiasa();
        }

        if (interstitialAd != null) {
            interstitialAd.show(AnggaranKasar.this);
        }
    }

    /**
     * Feet mode costs the area as typed times the price. Metre mode first multiplies the area by
     * 10.764 to get square feet, so 100 m² at RM5 gives 1076.4 × 5 = RM5,382.00. The %,.2f format
     * adds grouping separators and two decimals.
     */
    private void UkuranPersegi() {
        DecimalFormat dfDouble = new DecimalFormat("#.#");
        dfDouble.setRoundingMode(RoundingMode.HALF_EVEN);

        // An empty or non-numeric field stops the calculation with a toast and leaves tvResult
        // unchanged; the area is checked before the price.
        if (!NumberUtils.isNumber(etLuasPersegi.getText())){
            Toast.makeText(AnggaranKasar.this, "sila masukan ukuran rumah", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NumberUtils.isNumber(etHarga1KakiPersegi.getText())){
            Toast.makeText(AnggaranKasar.this, "sila masukan harga 1 kaki persegi", Toast.LENGTH_SHORT).show();
            return;
        }

        double LuasRumahPersegi = Double.parseDouble(etLuasPersegi.getText().toString());
        double Harga1KakiPersegi = Double.parseDouble(etHarga1KakiPersegi.getText().toString());

        // These are two separate ifs, not else-if, so tvResult changes only when one of the radio
        // buttons is checked. The feet branch echoes the raw text, while the metre branch shows
        // the value rounded to one decimal.
        if (rbKakiRumah.isChecked()){
            //ukuran- kp
            String hasilKiraan = "Ukuran Rumah: " + etLuasPersegi.getText() + unit_persegi +"\n" + "\n" +
                    "Kos: RM"+ String.format("%,.2f",(Harga1KakiPersegi*LuasRumahPersegi));
            tvResult.setText(hasilKiraan);
        }

        if (rbMeterRumah.isChecked()){
            //ukuran - meter
            //meter persegi x kaki sebab tukar ukuran - kp
            double hasilTukarKp = 10.764 * LuasRumahPersegi;

            String hasilKiraan = "Ukuran Rumah: " + dfDouble.format(LuasRumahPersegi) + unit_persegi +"\n" + "\n" +
                    "Kos: RM"+ String.format("%,.2f",(Harga1KakiPersegi*hasilTukarKp));
            tvResult.setText(hasilKiraan);
        }

    }

    /**
     * Scales each side by UnitUkuranKawasan to get square metres, then multiplies by 10.764 to get
     * square feet. The cost always uses square feet times price. In feet mode, 30 × 40 becomes
     * 9.144 × 12.192 ≈ 111.48 m², about 1200.01 ft², shown as 1200kp.
     */
    private void UkuranBiasa() {
        DecimalFormat dfDouble = new DecimalFormat("#.#");
        dfDouble.setRoundingMode(RoundingMode.HALF_EVEN);

        if (!NumberUtils.isNumber(etPanjangRumah.getText())){
            Toast.makeText(AnggaranKasar.this, "sila masukan panjang rumah", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etLebarRumah.getText())){
            Toast.makeText(AnggaranKasar.this, "sila masukan lebar rumah", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etHarga1KakiPersegi.getText())){
            Toast.makeText(AnggaranKasar.this, "sila masukan harga 1 kaki persegi", Toast.LENGTH_SHORT).show();
            return;
        }

        double panjangRumah = Double.parseDouble(etPanjangRumah.getText().toString());
        double lebarRumah = Double.parseDouble(etLebarRumah.getText().toString());
        double Harga1KakiPersegi = Double.parseDouble(etHarga1KakiPersegi.getText().toString());

        // Each side is scaled separately, so the factor is applied squared: 0.3048² ≈ 0.0929 m²
        // per square foot.
        double hasilKali = panjangRumah * UnitUkuranKawasan * lebarRumah * UnitUkuranKawasan; //Panjang x Lebar dalam meter persegi

        //meter persegi ke kaki persegi
        double hasilTukarKp = 10.764 * hasilKali;

        if (rbKakiRumah.isChecked()){
            //ukuran - kaki
            String hasilKiraan = "Ukuran: panjang "+ etPanjangRumah.getText() + unit + " x " +
                    "lebar " + etLebarRumah.getText() + unit + " = " + dfDouble.format(hasilTukarKp) + unit_persegi + "\n" + "\n" +
                    "Kos: RM"+ String.format("%,.2f",(hasilTukarKp*Harga1KakiPersegi));
            tvResult.setText(hasilKiraan);
        }

        // Metre mode displays square metres (10 × 12 gives 120mp), while the cost still uses 120 ×
        // 10.764 = 1291.68 square feet.
        if (rbMeterRumah.isChecked()){
            //ukuran - meter
            String hasilKiraan = "Ukuran: panjang "+ etPanjangRumah.getText() + unit + " x " +
                    "lebar " + etLebarRumah.getText() + unit + " = " + dfDouble.format(hasilKali) + unit_persegi +"\n" + "\n" +
                    "Kos: RM"+ String.format("%,.2f",(hasilTukarKp*Harga1KakiPersegi));
            tvResult.setText(hasilKiraan);
        }

    }

    @Override
    protected void onDestroy() {
        // The banner goes with its screen.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Called only from the MobileAds initialization callback; the listener set in onCreate reveals
     * the container when the load succeeds.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    /**
     * Dividing pixels by density gives dp; for example, 1080 px at density 2.75 is 392.7, which
     * the cast truncates to 392. The adaptive banner's height follows from that width and the
     * current orientation.
     */
    private AdSize adSize() {
        // Use the full screen width in dp as the ad width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
