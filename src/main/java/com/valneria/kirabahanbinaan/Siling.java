/*
 * Estimates how many ceiling panels cover a room and, optionally, their material and labour cost.
 * onCreate wires the views, two unit radio groups that update shared conversion fields, checkboxes
 * that reveal the price and wage panels, and a banner and interstitial ad. btnKiraSiling validates
 * the four dimensions and converts both areas to square metres using those fields. It then builds
 * the result and total text. The interstitial loaded in onCreate is shown after a calculation and
 * dropped once dismissed.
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

public class Siling extends Activity implements View.OnClickListener {

    private RadioButton rbUpahSiling,rbUpahKaki,rbUpahMeter;
    private CheckBox cbHargaBahan,cbUpahTukang;
    private LinearLayout lyHargaBahan,lyUpahTukang;
    private TextView tvResult, tvTotal;
    private EditText etPanjangSiling, etLebarSiling, etPanjangKawasan, etLebarKawasan, etHargaSiling, etUpahSiling, etUpahKakiPersegi, etUpahMeterPersegi;
    /**
     * Labour cost from the latest calculation, added to the material cost for the total. It is
     * reset to 0 when the labour box is unchecked.
     */
    private double Upah;
    private String upah_tukang;
    /**
     * Metres per unit for the panel dimensions: 0.3048 while feet is selected, 1 for metres. Every
     * panel length is multiplied by it, so the panel area ends up in square metres.
     */
    private double UnitUkuranSiling = 0.30480;
    /**
     * Same factor for the room dimensions, set by its own radio group, so the panel and the room
     * may use different units.
     */
    private double UnitUkuranKawasan = 0.30480;
    /**
     * Unit suffixes shown in the result text. The defaults match the feet factors above, so the
     * output is consistent before any radio change.
     */
    private String unit= "k";
    private String unitkawasan = "k";
    private String unit_persegi_kawasan = "kp";
    private String unit_persegi_siling = "kp";
    private InterstitialAd interstitialAd;
    private AdView adView;
    private FrameLayout adContainerView;
    private ScrollView scroll;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siling);
        // Clears interstitialAd after it is dismissed, so a loaded ad is shown at most once.
        // Nothing here loads another.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the ad reference to null so you don't show the ad a second time.
                        interstitialAd = null;
                    }};
        // If loading fails, interstitialAd stays null, which btnKiraSiling treats as no ad to
        // show.
        InterstitialAd.load(this, adv.Interstitial_ads_id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
            public void onAdFailedToLoad(LoadAdError adError) {

            }});
        adContainerView = findViewById(R.id.ad_view_container);
        // The container stays hidden until the banner listener reports a successful load, so no
        // empty strip is shown.
        adContainerView.setVisibility(View.GONE);
        // Create the banner ad view.
        adView = new AdView(this);
        adView.setAdUnitId(adv.banner_ads_id);
        adView.setAdSize(adSize());

        // Add the ad view to the container.
        adContainerView.addView(adView);
        // The listener ties container visibility to the load outcome. The request itself is only
        // sent from loadBanner after MobileAds initialisation calls back.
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

        // Start loading the ad in the background.
        MobileAds.initialize(this, status -> loadBanner());
        scroll = findViewById(R.id.scroll);
        lyHargaBahan = findViewById(R.id.lyHargaBahan);
        lyUpahTukang = findViewById(R.id.lyUpahTukang);
        etPanjangSiling = findViewById(R.id.etPanjangSiling);
        etLebarSiling = findViewById(R.id.etLebarSiling);
        etPanjangKawasan = findViewById(R.id.etPanjangKawasan);
        etLebarKawasan = findViewById(R.id.etLebarKawasan);
        etHargaSiling = findViewById(R.id.etHargaSiling);
        etUpahSiling = findViewById(R.id.etUpahSiling);
        etUpahKakiPersegi = findViewById(R.id.etUpahKakiPersegi);
        etUpahMeterPersegi = findViewById(R.id.etUpahMeterPersegi);
        cbHargaBahan = findViewById(R.id.cbHargaBahan);
        cbHargaBahan.setOnClickListener(this);
        cbUpahTukang = findViewById(R.id.cbUpahTukang);
        cbUpahTukang.setOnClickListener(this);
        rbUpahSiling = findViewById(R.id.rbUpahSiling);
        rbUpahKaki = findViewById(R.id.rbUpahKaki);
        rbUpahMeter = findViewById(R.id.rbUpahMeter);
        RadioGroup rgSiling = findViewById(R.id.rgSiling);
        // Choosing feet or metres for the panel swaps the factor and both labels together. This
        // only affects the next calculation, not text already shown.
        rgSiling.setOnCheckedChangeListener((radioGroup, i) -> {


            switch (i) {
                case R.id.rbKakiSiling:
                    UnitUkuranSiling = 0.30480;
                    unit = "k";
                    unit_persegi_siling = "kp";
                    break;
                case R.id.rbMeterSiling:
                    UnitUkuranSiling = 1;
                    unit = "m";
                    unit_persegi_siling = "mp";

                    break;
            }
        });
        RadioGroup rgUnitKawasan = findViewById(R.id.rgUnitUkuranKawasan);
        rgUnitKawasan.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbUnitKaki:
                    UnitUkuranKawasan = 0.30480;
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

    public void btnKiraSiling(View view) {

        DecimalFormat mFormat=new DecimalFormat("#");
        mFormat.setRoundingMode(RoundingMode.CEILING);
        DecimalFormat mFormat1 = new DecimalFormat("#.#");
        mFormat1.setRoundingMode(RoundingMode.HALF_EVEN);

        String angka_siling, harga_keseluruhan_siling, grand_total;
        double total_siling;
        // Each dimension must pass the number check in turn. The first one that fails shows a
        // toast and returns, so no result or cost text is changed.
        if (!NumberUtils.isNumber(etPanjangSiling.getText()))
        {
            Toast.makeText(this, "sila masukan panjang siling", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NumberUtils.isNumber(etLebarSiling.getText()))
        {
            Toast.makeText(this, "sila masukan lebar siling", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NumberUtils.isNumber(etPanjangKawasan.getText()))
        {
            Toast.makeText(this, "sila masukan panjang kawasan", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NumberUtils.isNumber(etLebarKawasan.getText()))
        {
            Toast.makeText(this, "sila masukan lebar kawasan", Toast.LENGTH_SHORT).show();
            return;
        }
        double panjang_siling = Double.parseDouble(etPanjangSiling.getText().toString());
         double lebar_siling = Double.parseDouble(etLebarSiling.getText().toString());
         double panjang_kawasan = Double.parseDouble(etPanjangKawasan.getText().toString());
        double lebar_kawasan = Double.parseDouble(etLebarKawasan.getText().toString());

        // Both areas are in square metres. Example: a 12 ft x 10 ft room is 12·0.3048·10·0.3048 ≈
        // 11.148 m², a 2 ft x 2 ft panel is ≈ 0.3716 m², so jumlah_siling = 30. The ratio is kept
        // fractional, and a zero panel dimension makes the double division infinite rather than
        // throwing.
        double ukuran_keseluruhan_kawasan = panjang_kawasan * UnitUkuranKawasan * lebar_kawasan * UnitUkuranKawasan;
        double ukuran_keseluruhan_siling = panjang_siling * UnitUkuranSiling * lebar_siling * UnitUkuranSiling;
        double jumlah_siling = ukuran_keseluruhan_kawasan/ukuran_keseluruhan_siling;

        // Stays 0 when the material box is unchecked, which lets the grand total use it without a
        // second check.
        double harga_seketul_siling = 0;
        if (cbHargaBahan.isChecked())
        {
            // An invalid or empty price is written back as "0" in the field itself, so the parse
            // succeeds and the user sees the value used. The wage inputs below follow the same
            // pattern.
            if (!NumberUtils.isNumber(etHargaSiling.getText()))
            {
                etHargaSiling.setText("0");
            }
            harga_seketul_siling = Double.parseDouble(etHargaSiling.getText().toString());
            double kos_keseluruhan_siling = harga_seketul_siling*jumlah_siling;
            angka_siling = mFormat1.format(kos_keseluruhan_siling);
            harga_keseluruhan_siling = "\n\nANGGARAN KOS SILING\n" + "RM" + angka_siling;
        }
        else
        {
            harga_keseluruhan_siling = "";
        }

        if (cbUpahTukang.isChecked())
        {
            // The three wage modes multiply a rate by the panel count, the area in square feet or
            // the area in square metres. Each checked mode overwrites upah_tukang and Upah.
            if (rbUpahSiling.isChecked())
            {
                if (!NumberUtils.isNumber(etUpahSiling.getText()))
                {
                    etUpahSiling.setText("0");
                }
                double harga_upah_seketul_siling = Double.parseDouble(etUpahSiling.getText().toString());
                double kos_upah_keseluruhan_siling = harga_upah_seketul_siling*jumlah_siling;
                angka_siling = mFormat1.format(kos_upah_keseluruhan_siling);
                upah_tukang = "\n\nKOS UPAH PASANG SILING " + mFormat1.format(jumlah_siling) + " KEPING\n" + "RM" + angka_siling;
                Upah = kos_upah_keseluruhan_siling;
            }
            if (rbUpahKaki.isChecked())
            {
                if (!NumberUtils.isNumber(etUpahKakiPersegi.getText()))
                {
                    etUpahKakiPersegi.setText("0");
                }
                double harga_upah_kaki_siling = Double.parseDouble(etUpahKakiPersegi.getText().toString());
                // 10.764 converts square metres to square feet. With the 11.148 m² room this is
                // about 120 ft², so a rate of 2 gives about RM240.
                double kos_upah_kaki_keseluruhan_siling = harga_upah_kaki_siling*ukuran_keseluruhan_kawasan*10.764;
                angka_siling = mFormat1.format(kos_upah_kaki_keseluruhan_siling);
                upah_tukang = "\n\nKOS UPAH PASANG SILING " + mFormat1.format(ukuran_keseluruhan_kawasan*10.764) + " KAKI PERSEGI\n" + "RM" + angka_siling;
                Upah = kos_upah_kaki_keseluruhan_siling;
            }
            if (rbUpahMeter.isChecked())
            {
                if (!NumberUtils.isNumber(etUpahMeterPersegi.getText()))
                {
                    etUpahMeterPersegi.setText("0");
                }
                double harga_upah_meter_siling = Double.parseDouble(etUpahMeterPersegi.getText().toString());
                // The area is already in square metres, so the rate applies directly.
                double kos_upah_meter_keseluruhan_siling = harga_upah_meter_siling*ukuran_keseluruhan_kawasan;
                angka_siling = mFormat1.format(kos_upah_meter_keseluruhan_siling);
                upah_tukang = "\n\nKOS UPAH PASANG SILING " + mFormat1.format(ukuran_keseluruhan_kawasan) + " METER PERSEGI\n" + "RM" + angka_siling;
                Upah = kos_upah_meter_keseluruhan_siling;
            }
        }
        else
        {
            upah_tukang = "";
            Upah = 0;
        }

        // Numbers print with at most one decimal and half-even rounding, so 30.25 prints as 30.2
        // and 30.0 as 30.
        String angka_siling_seketul = mFormat1.format(jumlah_siling);
        // These products use the entered units unconverted, matching the unit labels beside them.
        // The metre-based areas above are used only for counts and costs.
        String angka_luas_siling = mFormat1.format((panjang_siling*lebar_siling));
        String angka_luas_kawasan = mFormat1.format((panjang_kawasan*lebar_kawasan));

        tvResult.setText("Ukuran Siling " + etPanjangSiling.getText() + unit + " x " + etLebarSiling.getText() + unit + " = " + angka_luas_siling + unit_persegi_siling +""
                + "\n\n" + "Ukuran Kawasan " +etPanjangKawasan.getText() + unitkawasan + " x " + etLebarKawasan.getText() + unitkawasan + " = " + angka_luas_kawasan + unit_persegi_kawasan +""
                + "\n\n" +"ANGGARAN SILING" + "\n" + angka_siling_seketul +" keping"+harga_keseluruhan_siling + upah_tukang);

        grand_total = "";
        // Total = panel count × unit price (0 when unchecked) + Upah. With neither box ticked, the
        // total line is blank.
        if (cbHargaBahan.isChecked() || cbUpahTukang.isChecked())
        {
            total_siling = (jumlah_siling*harga_seketul_siling) + Upah;
            String angka_grand_total = mFormat1.format(total_siling);
            grand_total = "TOTAL" + ": RM" + angka_grand_total;
        }
        tvTotal.setText(grand_total);
        // The ad is shown after the results are set. Once dismissed, the callback nulls it, so
        // later calculations skip it.
        if(interstitialAd != null){
            interstitialAd.show(this);
        }
        // Scrolls to the bottom so the new result and total are in view.
        scroll.fullScroll(ScrollView.FOCUS_DOWN);
    }

    @Override
    public void onClick(View view) {

        // Both checkboxes route here. Each toggles its input panel to match its checked state,
        // while btnKiraSiling reads isChecked on its own.
        switch (view.getId()) {

            case R.id.cbHargaBahan:
                if (cbHargaBahan.isChecked()) {
                    lyHargaBahan.setVisibility(View.VISIBLE);
                }
                else
                {
                    lyHargaBahan.setVisibility(View.GONE);
                }
                break;

            case R.id.cbUpahTukang:
                if (cbUpahTukang.isChecked()) {
                    lyUpahTukang.setVisibility(View.VISIBLE);
                }
                else
                {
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

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Example: a 1080-pixel-wide screen at density 2.75 gives 392 dp, because the int cast
     * truncates 392.7.
     */
    private AdSize adSize() {
        // Ad width in dp, taken from the screen width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

        // Anchored adaptive size for that width in the current orientation. It is applied in
        // onCreate before the view is added to its container.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
