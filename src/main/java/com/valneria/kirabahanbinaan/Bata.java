/*
 * Estimates bricks, mortar materials and costs for one wall, either as conventional pressed bricks
 * or as IBS blocks, and shows the working and a total on screen. The user enters the wall size,
 * optional door and window openings, optional prices and a labour rate, and btnKiraClick picks one
 * of two calculation methods by the checked brick type. Both methods check input with Toasts,
 * convert every length to metres through unit factors set by radio listeners, subtract the
 * openings and build the result text from shared fields. Check boxes, radio listeners and the sand
 * spinner only toggle rows, fill default sizes or set the unit and sand-measure state that the
 * calculation reads later. Banner and interstitial ads are set up in onCreate, and a loaded
 * interstitial is shown after a calculation.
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
 * Acts as its own click listener for the opening and cost check boxes and as the item listener for
 * the sand spinner, so those events arrive at onClick and onItemSelected below.
 */
public class Bata extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Opening sizes and counts are stored in the user's entered unit by whichever calculation
     * runs. They are reset to zero when an opening's box is unchecked, so a later run never
     * subtracts an opening left over from an earlier one. Prices keep the last parsed values and
     * are zeroed when the price box is unchecked.
     */
    private double
            HargaBata
            , HargaPasir
            , HargaSimen
            , lebarPintuUtama, tinggiPintuUtama, bilanganPintuUtama
            , lebarJendela, tinggiJendela, bilanganJendela
            , lebarPintuBilik, tinggiPintuBilik, bilanganPintuBilik
            , lebarPintuBilikAir, tinggiPintuBilikAir, bilanganPintuBilikAir;

    /**
     * Labour cost from the last calculation. It is zeroed when the labour box is unchecked, so it
     * drops out of the total.
     */
    private double Upah = 0.00;
    /**
     * Result fragments that begin with two line breaks so they can be joined straight after the
     * previous line. Each calculation sets every one of them, to text or to an empty string,
     * before building the result.
     */
    private String harga_bahan, upah_tukang = "";
    /**
     * Per-opening lines of the result text, left empty when that opening is unchecked.
     */
    private String ukuran_pintu_utama_kaki, ukuran_jendela_kaki
            , ukuran_pintu_bilik_kaki, ukuran_pintu_bilik_air_kaki;

    /**
     * Metres per entered unit: 0.3048 while feet are selected and 1 for metres, applied to every
     * wall and opening length. UnitUkuranBataIBS is metres per IBS block unit, 0.001 for
     * millimetres and 0.0254 for inches. The defaults match the feet and millimetre options.
     */
    private double UnitUkuran = 0.3048, UnitUkuranBataIBS = 0.001;
    private RadioButton rbBataPress, rbIBS, rbUkuranDindingKaki, rbUkuranDindingMeter
            , rbSatuDaun, rbSatuSetengahDaun, rbDuaDaun, rbUpahBata, rbUpahKaki, rbUpahMeter;
    /**
     * rgPintuUtama is only shown or hidden with the main door rows. Its buttons have their own
     * listeners that fill default door sizes.
     */
    private RadioGroup rgPintuUtama, rgBataIBS;
    private EditText etPanjangDiding, etTinggiDinding, etTolakTinggiPintuUtama, etTolakLebarPintuUtama, etBilanganPintuUtama
            , etTinggiJendela, etLebarJendela, etBilanganJendela, etTinggiPintuBilik
            , etLebarPintuBilik, etBilanganPintuBilik, etTinggiPintuBilikAir
            , etLebarPintuBilikAir, etBilanganPintuBilikAir, etHargaBata, etHargaSimen
            , etHargaPasir, etUpahBata, etUpahKakiPersegi, etUpahMeterPersegi
            , etPanjangBataIBS, etTebalBataIBS;

    /**
     * Optional parts of the calculation. onClick only toggles row visibility, while the
     * calculations read isChecked directly.
     */
    private CheckBox cbPintuUtama, cbJendela, cbPintuBilik, cbPintuBilikAir, cbHargaBahan, cbUpahTukang;
    /**
     * Row containers shown or hidden by the listeners. Visibility never changes the numbers;
     * hidden fields keep their text.
     */
    private LinearLayout lyTvSizeBataIBS, lyEtSizeBataIBS, lyUkuranBataIBS;
    private LinearLayout lytvPintuUtama, lyetPintuUtama, lytvJendela, lyetJendela
            , lytvPintiBilik, lyetPintuBilik, lytvPintuBilikAir, lyetPintuBilikAir
            , lyHargaBahan, lyUpahTukang
            ,lyHargaSimen, lyHargaPasir;

    /**
     * Unit suffixes written into the result text. They follow rgUnit and rgBataIBS and never enter
     * the arithmetic.
     */
    private String unit = "k", unitibs = "mm", unit_persegi = "kp"; // k = kaki
    /**
     * Spinner entries. onItemSelected compares against these exact strings, so changing one here
     * without changing the comparison leaves SukatanPasir unchanged for that entry.
     */
    String[] spinPasir = {"1 tan", "1 m3"};
    private View vLine;
    private ScrollView scroll;
    private TextView tvResult, tvTotal;
    private FrameLayout adContainerView;
    private AdView adView;
    /**
     * Null until a load succeeds and null again after the ad is dismissed. The calculations check
     * it before showing.
     */
    private InterstitialAd mInterstitialAd;
    TextView tvJenisBata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bata);

        // show Ads
        adContainerView = findViewById(R.id.ad_view_container);
        // Clears the reference on dismissal. Nothing in this class requests another interstitial,
        // so after the first one is closed no further one is shown from this screen.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Set the ad reference to null so you don't show the ad a second time.
                        mInterstitialAd = null;
                    }
                };

        // Requested once in onCreate. A failed load leaves mInterstitialAd null, and the
        // calculations then skip the ad.
        InterstitialAd.load(
                this,
                adv.Interstitial_ads_id
                , new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Attaches the dismissal callback so the reference is cleared when the
                        // user closes the ad.
                        mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });

        // Start by hiding the container for safe measure
        adContainerView.setVisibility(View.GONE);
        // The banner is built in code so its size can be worked out from the current screen width
        // by adSize.
        adView = new AdView(this);
        adView.setAdUnitId(adv.banner_ads_id);
        adView.setAdSize(adSize());

        // Add the banner ad to the ad container
        adContainerView.addView(adView);

        // Container visibility follows the load outcome, so the container takes space only once an
        // ad is actually there.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Hide the ad container when ad fails to load to avoid empty screen
                adContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Show the ad container when ad is loaded
                adContainerView.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The banner is requested only after SDK initialization has completed, not
                // straight away in onCreate.
                loadBanner();
            }
        });

        // These lookups must run after setContentView. The listeners attached below read these
        // fields, so the fields must be assigned before any user event can reach them.
        scroll = findViewById(R.id.scroll);
        vLine = findViewById(R.id.vLine);
        rbBataPress = findViewById(R.id.rbBataPress);
        rbIBS = findViewById(R.id.rbIbs);
        lyUkuranBataIBS = findViewById(R.id.lyUkuranBataIBS);
        lyTvSizeBataIBS = findViewById(R.id.lyTvSizeBataIBS);
        lyEtSizeBataIBS = findViewById(R.id.lyEtSizeBataIBS);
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
        lyHargaSimen = findViewById(R.id.lyHargaSimen);
        lyHargaPasir = findViewById(R.id.lyHargaPasir);

        rbUkuranDindingKaki = findViewById(R.id.rbUnitKaki);
        rbUkuranDindingMeter = findViewById(R.id.rbUnitMeter);
        rbSatuDaun = findViewById(R.id.rbSatuDaun);
        rbSatuSetengahDaun = findViewById(R.id.rbSatuSetengahDaun);
        rbDuaDaun = findViewById(R.id.rbPintuDuaDaun);
        rbUpahBata = findViewById(R.id.rbUpahBata);
        rbUpahKaki = findViewById(R.id.rbUpahKaki);
        rbUpahMeter = findViewById(R.id.rbUpahMeter);

        etUpahBata = findViewById(R.id.etUpahBata);
        etUpahKakiPersegi = findViewById(R.id.etUpahKakiPersegi);
        etUpahMeterPersegi = findViewById(R.id.etUpahMeterPersegi);

        rgBataIBS = findViewById(R.id.rgBataIBS);
        rgPintuUtama = findViewById(R.id.rgPintuUtama);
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
        etHargaBata = findViewById(R.id.etHargaBata);
        etHargaSimen = findViewById(R.id.etHargaSimen);
        etHargaPasir = findViewById(R.id.etHargaPasir);
        etUpahBata = findViewById(R.id.etUpahBata);
        etUpahKakiPersegi = findViewById(R.id.etUpahKakiPersegi);
        etUpahMeterPersegi = findViewById(R.id.etUpahMeterPersegi);

        etPanjangBataIBS = findViewById(R.id.etPanjangBataIBS);
        etTebalBataIBS = findViewById(R.id.etTebalBataIBS);

        // Runs on every check-state change of this button and ignores b, as does the rbIBS
        // listener below. When the brick type changes, whichever of the two runs last decides
        // which rows stay visible. This one shows the IBS block size rows, their unit choice and
        // the divider, and hides the cement and sand price rows.
        rbBataPress.setOnCheckedChangeListener((compoundButton, b) -> {
            lyUkuranBataIBS.setVisibility(View.VISIBLE);
            lyTvSizeBataIBS.setVisibility(View.VISIBLE);
            lyEtSizeBataIBS.setVisibility(View.VISIBLE);
            rgBataIBS.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
            lyHargaSimen.setVisibility(View.GONE);
            lyHargaPasir.setVisibility(View.GONE);
        });

        // Does the reverse of the rbBataPress listener: hides the IBS block size rows, unit choice
        // and divider, and shows the cement and sand price rows.
        rbIBS.setOnCheckedChangeListener((compoundButton, b) -> {
            lyUkuranBataIBS.setVisibility(View.GONE);
            lyTvSizeBataIBS.setVisibility(View.GONE);
            lyEtSizeBataIBS.setVisibility(View.GONE);
            rgBataIBS.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            lyHargaSimen.setVisibility(View.VISIBLE);
            lyHargaPasir.setVisibility(View.VISIBLE);
        });

        // Sets the factor that turns IBS block dimensions into metres. For a 600 x 200 block in
        // millimetres this gives 0.6 m x 0.2 m, a 0.12 m² face. Any other id leaves the previous
        // factor and suffix in place.
        rgBataIBS.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbInciBata:
                    UnitUkuranBataIBS = 0.0254;
                    unitibs = "inci";
                    break;
                case R.id.rbMmBata:
                    UnitUkuranBataIBS = .001;
                    unitibs = "mm";
                    break;
            }
        });

        // Refills the opening sizes with feet defaults whenever feet becomes checked, overwriting
        // anything typed. The unit factor itself is set separately by the rgUnit listener.
        rbUkuranDindingKaki.setOnCheckedChangeListener((radioGroup, b) -> {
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

        // Metric counterparts of the feet defaults, written whenever metres becomes checked.
        rbUkuranDindingMeter.setOnCheckedChangeListener((radioGroup, b) -> {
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

        // The main door type radios rewrite only the main door width, height and count, using
        // whichever size unit is checked at that moment. Window and room door values are
        // untouched, and each type resets the count to 1.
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

        // Fills 5 x 7 in feet or 1.5 x 2.1 in metres.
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

        // Fills 6 x 7 in feet or 1.8 x 2.1 in metres.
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

        // Sets UnitUkuran and the suffixes read by the next calculation. Switching units does not
        // rescale numbers already typed; it only changes how they are read. The defaults refilled
        // by the radio listeners above supply matching values.
        RadioGroup rgUnit = findViewById(R.id.rgUnitUkuran);
        rgUnit.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId is the RadioButton selected
            switch (checkedId) {
                case R.id.rbUnitKaki:
                    UnitUkuran = 0.3048;
                    unit = "k";
                    unit_persegi = "kp";
                    break;

                case R.id.rbUnitMeter:
                    UnitUkuran = 1.000;
                    unit = "m";
                    unit_persegi = "mp";
                    break;
            }
        });

        // Choosing an entry updates SukatanPasir through onItemSelected. The adapter shows the
        // spinPasir strings as they are.
        Spinner spin = findViewById(R.id.spinnerPasir);
        spin.setOnItemSelectedListener(this);
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinPasir);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(aa);

        tvJenisBata = findViewById(R.id.tvJenisBata);
        tvResult = findViewById(R.id.tvResult);
        tvTotal = findViewById(R.id.tvTotal);
    }

    /**
     * Dispatches on the checked brick type. If neither radio is checked, nothing is calculated or
     * shown.
     */
    public void btnKiraClick(View view) {
        if (rbBataPress.isChecked()) {
            kiraBataKonvesional();
        } else if (rbIBS.isChecked()) {
            kiraBataIBS();
        }
    }

    // kg of sand per tonne price conversion factor
    double tanPasir = 1529.2;

    /**
     * Counts IBS blocks by dividing the net wall area by the face area of one block, then
     * optionally adds brick cost and labour. Validation stops at the first missing required value
     * with a Toast and leaves the previous result on screen. Openings are read into the shared
     * fields before the wall is parsed, and all four are settled before the net area is computed.
     * Only the brick price feeds the IBS costs; the cement and sand prices are defaulted but not
     * used here.
     */
    private void kiraBataIBS() {
        // One decimal place with banker's rounding: 0.25 shows as 0.2 and 0.75 as 0.8, and whole
        // numbers show with no decimal point, so 80.0 appears as 80.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.HALF_EVEN);

        // Wall length, wall height and both block dimensions are checked before anything is
        // parsed. The parseDouble calls further down rely on these checks.
        if (!NumberUtils.isNumber(etPanjangDiding.getText())) {
            Toast.makeText(this, "sila masukan panjang dinding", Toast.LENGTH_SHORT).show();
            return;
        } else if (!NumberUtils.isNumber(etTinggiDinding.getText())) {
            Toast.makeText(this, "sila masukan tinggi dinding", Toast.LENGTH_SHORT).show();
            return;
        } else if (!NumberUtils.isNumber(etPanjangBataIBS.getText())) {
            Toast.makeText(this, "sila masukan panjang bata IBS", Toast.LENGTH_SHORT).show();
            return;
        } else if (!NumberUtils.isNumber(etTebalBataIBS.getText())) {
            Toast.makeText(this, "sila masukan tebal bata IBS", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only checked openings are validated and parsed. Text that is not a number, such as a
        // lone ".", counts as empty.
        if (cbPintuUtama.isChecked()) {
            if (!NumberUtils.isNumber(etBilanganPintuUtama.getText())) {
                Toast.makeText(this, "sila masukan bilangan pintu utama", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etTolakLebarPintuUtama.getText())) {
                Toast.makeText(this, "sila masukan ukuran lebar pintu utama", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etTolakTinggiPintuUtama.getText())) {
                Toast.makeText(this, "sila masukan ukuran tinggi pintu utama", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etBilanganPintuUtama.getText())) {
                etBilanganPintuUtama.setText("1");
                return;
            }

            // Stored as entered, in the user's unit. Conversion to metres happens only when the
            // net area is computed.
            lebarPintuUtama = Double.parseDouble(etTolakLebarPintuUtama.getText().toString());
            tinggiPintuUtama = Double.parseDouble(etTolakTinggiPintuUtama.getText().toString());
            bilanganPintuUtama = Double.parseDouble(etBilanganPintuUtama.getText().toString());
            // The label multiplies the raw inputs, so in feet a 4 x 8 door counted once reads 32
            // with the square-feet suffix, while the area actually subtracted is in square metres.
            ukuran_pintu_utama_kaki = "\n" + "\n" + "Tolak ruang pintu utama "
                    + etTolakLebarPintuUtama.getText() + unit + " x "
                    + etTolakTinggiPintuUtama.getText() + unit + " x bilangan pintu utama "
                    + etBilanganPintuUtama.getText() + " = "
                    + df.format(lebarPintuUtama * tinggiPintuUtama * bilanganPintuUtama) + unit_persegi;
        } else {
            // Zeroes keep this opening out of the net area, and the empty string drops its line
            // from the result.
            lebarPintuUtama = 0.0;
            tinggiPintuUtama = 0.0;
            bilanganPintuUtama = 0.0;
            ukuran_pintu_utama_kaki = "";
        }

        // The remaining openings follow the same pattern, each with a Toast for its height, width
        // and count.
        if (cbJendela.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiJendela.getText())) {
                Toast.makeText(this, "sila masukan tinggi jendela", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etLebarJendela.getText())) {
                Toast.makeText(this, "sila masukan lebar jendela", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etBilanganJendela.getText())) {
                Toast.makeText(this, "sila masukan bilangan jendela", Toast.LENGTH_SHORT).show();
                return;
            }

            lebarJendela = Double.parseDouble(etLebarJendela.getText().toString());
            tinggiJendela = Double.parseDouble(etTinggiJendela.getText().toString());
            bilanganJendela = Double.parseDouble(etBilanganJendela.getText().toString());
            // The window label lists height before width, unlike the door lines. The product is
            // the same either way.
            ukuran_jendela_kaki = "\n" + "\n" + "Tolak ruang jendela "
                    + etTinggiJendela.getText() + unit + " x "
                    + etLebarJendela.getText() + unit + " x bilangan jendela "
                    + etBilanganJendela.getText() + " = "
                    + df.format(tinggiJendela * lebarJendela * bilanganJendela) + unit_persegi;

        } else {
            lebarJendela = 0.0;
            tinggiJendela = 0.0;
            bilanganJendela = 0.0;
            ukuran_jendela_kaki = "";
        }

        if (cbPintuBilik.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiPintuBilik.getText())) {
                Toast.makeText(this, "sila masukan tinggi pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etLebarPintuBilik.getText())) {
                Toast.makeText(this, "sila masukan lebar pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etBilanganPintuBilik.getText())) {
                Toast.makeText(this, "sila masukan bilangan pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            }

            lebarPintuBilik = Double.parseDouble(etLebarPintuBilik.getText().toString());
            tinggiPintuBilik = Double.parseDouble(etTinggiPintuBilik.getText().toString());
            bilanganPintuBilik = Double.parseDouble(etBilanganPintuBilik.getText().toString());
            ukuran_pintu_bilik_kaki = "\n" + "\n" + "Tolak ruang pintu bilik "
                    + etLebarPintuBilik.getText() + unit + " x "
                    + etTinggiPintuBilik.getText() + unit + " x bilangan pintu bilik "
                    + etBilanganPintuBilik.getText() + " = "
                    + df.format(lebarPintuBilik * tinggiPintuBilik * bilanganPintuBilik) + unit_persegi;
        } else {
            lebarPintuBilik = 0.0;
            tinggiPintuBilik = 0.0;
            bilanganPintuBilik = 0.0;
            ukuran_pintu_bilik_kaki = "";
        }

        if (cbPintuBilikAir.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiPintuBilikAir.getText())) {
                Toast.makeText(this, "sila masukan tinggi pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etLebarPintuBilikAir.getText())) {
                Toast.makeText(this, "sila masukan lebar pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etBilanganPintuBilikAir.getText())) {
                Toast.makeText(this, "sila masukan bilangan pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            }

            lebarPintuBilikAir = Double.parseDouble(etLebarPintuBilikAir.getText().toString());
            tinggiPintuBilikAir = Double.parseDouble(etTinggiPintuBilikAir.getText().toString());
            bilanganPintuBilikAir = Double.parseDouble(etBilanganPintuBilikAir.getText().toString());
            ukuran_pintu_bilik_air_kaki = "\n" + "\n" + "Tolak ruang pintu bilik air "
                    + etLebarPintuBilikAir.getText() + unit + " x "
                    + etTinggiPintuBilikAir.getText() + unit + " x bilangan pintu bilik air "
                    + etBilanganPintuBilikAir.getText() + " = "
                    + df.format(lebarPintuBilikAir * tinggiPintuBilikAir * bilanganPintuBilikAir) + unit_persegi;
        } else {
            lebarPintuBilikAir = 0.0;
            tinggiPintuBilikAir = 0.0;
            bilanganPintuBilikAir = 0.0;
            ukuran_pintu_bilik_air_kaki = "";
        }

        // Ukuran Dinding
        double panjang_dinding = Double.parseDouble(etPanjangDiding.getText().toString());
        double tinggi_dinding = Double.parseDouble(etTinggiDinding.getText().toString());
        double panjang_ibs = Double.parseDouble(etPanjangBataIBS.getText().toString());
        double tebal_ibs = Double.parseDouble(etTebalBataIBS.getText().toString());

        // Hitung Bata untuk dinding bilik utk direkodkan
        double
                luas_dinding
                , luas_dinding_bersih
                , bilangan_bata;

        // Each length is converted before multiplying, so the area comes out in square metres: 10
        // ft x 8 ft gives 3.048 x 2.4384 = 7.43 m².
        luas_dinding = (panjang_dinding * UnitUkuran) * (tinggi_dinding * UnitUkuran);

        // Openings are converted and subtracted the same way. One 4 x 8 ft main door is 2.97 m²,
        // which leaves a net area of 4.46 m².
        luas_dinding_bersih = luas_dinding
                - (lebarPintuUtama * UnitUkuran) * (tinggiPintuUtama * UnitUkuran) * bilanganPintuUtama
                - (lebarJendela * UnitUkuran) * (tinggiJendela * UnitUkuran) * bilanganJendela
                - (lebarPintuBilik * UnitUkuran) * (tinggiPintuBilik * UnitUkuran) * bilanganPintuBilik
                - (lebarPintuBilikAir * UnitUkuran) * (tinggiPintuBilikAir * UnitUkuran) * bilanganPintuBilikAir;

        // Block count is net area over one block face, both in square metres: 4.46 / 0.12 is about
        // 37.2. The count is not rounded up to whole blocks; it is only formatted to one decimal.
        bilangan_bata = luas_dinding_bersih
                / ((panjang_ibs * UnitUkuranBataIBS) * (tebal_ibs * UnitUkuranBataIBS));

        // Block dimensions are shown in the block unit, unconverted.
        String ukuran_bata = "Ukuran Bata IBS " + df.format(panjang_ibs) + unitibs
                + " x " + df.format(tebal_ibs) + unitibs;


        // The displayed wall area is the raw length times height in the entered unit, so 10 x 8
        // shows 80 with the square-feet suffix, even though the calculation uses square metres.
        String ukuran_dinding = "\n" + "\n" + "Ukuran Dinding "
                + etPanjangDiding.getText() + unit
                + " x " + etTinggiDinding.getText() + unit
                + " = " + df.format(panjang_dinding * tinggi_dinding) + unit_persegi;

        String bahannya = "\n" + "\n" + "BATA" + "\n" + df.format(bilangan_bata) + " ketul";

        //hargabahan
        if (cbHargaBahan.isChecked()) {
            // Blank price fields are written back as 0, so the parse below succeeds and the user
            // can see the price that was assumed.
            if (!NumberUtils.isNumber(etHargaBata.getText())) {
                etHargaBata.setText("0");
            }

            if (!NumberUtils.isNumber(etHargaSimen.getText())) {
                etHargaSimen.setText("0");
            }

            if (!NumberUtils.isNumber(etHargaPasir.getText())) {
                etHargaPasir.setText("0");
            }

            // Only the brick price is used for IBS. The cost is price per block times the
            // fractional block count.
            HargaBata = Double.parseDouble(etHargaBata.getText().toString());

            harga_bahan = "\n" + "\n" + "KOS BATA" + "\n" +
                    "RM" + df.format((HargaBata * bilangan_bata));

        } else {
            harga_bahan = "";
            HargaBata = 0;
        }

        //upahbata
        if (cbUpahTukang.isChecked()) {

            // The three labour modes are checked independently. The rate applies per block, per
            // square foot or per square metre of net wall.
            if (rbUpahBata.isChecked()) {
                if (!NumberUtils.isNumber(etUpahBata.getText())) {
                    etUpahBata.setText("0");
                }
                Upah = Double.parseDouble(etUpahBata.getText().toString()) * bilangan_bata;

                upah_tukang = "\n" + "\n" + "KOS UPAH IKAT BATA " + df.format(bilangan_bata) + " KETUL" +
                        "\n" + "RM" + df.format(Upah);
            }

            if (rbUpahKaki.isChecked()) {
                if (!NumberUtils.isNumber(etUpahKakiPersegi.getText())) {
                    etUpahKakiPersegi.setText("0");
                }
                // Converts net square metres to square feet, since 1 m² is about 10.764 ft². For
                // example, 4.46 m² becomes about 48 ft². luas_dinding_bersih itself stays in
                // square metres.
                double luas_kaki_persegi = luas_dinding_bersih * 10.764;
                Upah = Double.parseDouble(etUpahKakiPersegi.getText().toString()) * luas_kaki_persegi;

                upah_tukang = "\n" + "\n" + "KOS UPAH IKAT BATA " + df.format(luas_kaki_persegi) + " KAKI PERSEGI" +
                        "\n" + "RM" + df.format(Upah);
            }

            if (rbUpahMeter.isChecked()) {
                if (!NumberUtils.isNumber(etUpahMeterPersegi.getText())) {
                    etUpahMeterPersegi.setText("0");
                }
                // The per-square-metre rate uses the net area directly.
                Upah = Double.parseDouble(etUpahMeterPersegi.getText().toString()) * luas_dinding_bersih;

                upah_tukang = "\n" + "\n" + "KOS UPAH IKAT BATA " + df.format(luas_dinding_bersih) + " METER PERSEGI" +
                        "\n" + "RM" + df.format(Upah);
            }

        } else {
            upah_tukang = "";
            Upah = 0;
        }

        // Result order is block size, wall, the four opening lines (empty when unchecked), block
        // count, cost and labour.
        String hasil = ukuran_bata + ukuran_dinding + ukuran_pintu_utama_kaki + ukuran_jendela_kaki +
                ukuran_pintu_bilik_kaki + ukuran_pintu_bilik_air_kaki + bahannya +
                harga_bahan + upah_tukang;

        tvResult.setText(hasil);
        // final price

        String total;
        // Brick cost plus labour. Both terms are zero when their boxes are unchecked, and the
        // total line is blank when both are off.
        double jum_total = Upah + (HargaBata * bilangan_bata);

        if (cbHargaBahan.isChecked() || cbUpahTukang.isChecked()) {
            total = "TOTAL RM:" + df.format(jum_total);

        } else {
            total = "";
        }
        tvTotal.setText(total);

        // show ads
        if (mInterstitialAd != null) {
            // Shows the interstitial only when one has loaded and not yet been dismissed.
            mInterstitialAd.show(this);
        }

        // Scrolls to the bottom so the new result is in view.
        scroll.fullScroll(View.FOCUS_DOWN);
        // The heading is set only at the end of a completed run, so a run stopped by validation
        // leaves the previous heading in place.
        if (rbIBS.isChecked()) {
            tvJenisBata.setText("ANGGARAN IKAT BATA IBS" + "\n");
        }
    }

    /**
     * True when sand is priced per tonne and false when priced per cubic metre. It is set by
     * onItemSelected and stays false until the spinner reports a selection.
     */
    boolean SukatanPasir;

   /**
    * Estimates pressed bricks, cement and sand from the net wall area using fixed factors, then
    * optionally prices them and adds labour. Input checks, opening handling and result layout
    * mirror kiraBataIBS, and it overwrites the same shared fields. Unlike the IBS path it needs no
    * block size and uses all three material prices.
    */
   private void kiraBataKonvesional() {
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.HALF_EVEN);

        // Only wall length and height are required here; the IBS block fields are ignored.
        if (!NumberUtils.isNumber(etPanjangDiding.getText())) {
            Toast.makeText(this, "sila masukan panjang dinding", Toast.LENGTH_SHORT).show();
            return;
        } else if (!NumberUtils.isNumber(etTinggiDinding.getText())) {
            Toast.makeText(this, "sila masukan tinggi dinding", Toast.LENGTH_SHORT).show();
            return;
        }

        if (cbPintuUtama.isChecked()) {
            if (!NumberUtils.isNumber(etBilanganPintuUtama.getText())) {
                Toast.makeText(this, "sila masukan bilangan pintu utama", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etTolakLebarPintuUtama.getText())) {
                Toast.makeText(this, "sila masukan ukuran lebar pintu utama", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etTolakTinggiPintuUtama.getText())) {
                Toast.makeText(this, "sila masukan ukuran tinggi pintu utama", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etBilanganPintuUtama.getText())) {
                etBilanganPintuUtama.setText("1");
                return;
            }

            lebarPintuUtama = Double.parseDouble(etTolakLebarPintuUtama.getText().toString());
            tinggiPintuUtama = Double.parseDouble(etTolakTinggiPintuUtama.getText().toString());
            bilanganPintuUtama = Double.parseDouble(etBilanganPintuUtama.getText().toString());
            ukuran_pintu_utama_kaki = "\n" + "\n" + "Tolak ruang pintu utama "
                    + etTolakLebarPintuUtama.getText() + unit + " x "
                    + etTolakTinggiPintuUtama.getText() + unit + " x bilangan pintu utama "
                    + etBilanganPintuUtama.getText() + " = "
                    + df.format(lebarPintuUtama * tinggiPintuUtama * bilanganPintuUtama) + unit_persegi;
        } else {
            lebarPintuUtama = 0.0;
            tinggiPintuUtama = 0.0;
            bilanganPintuUtama = 0.0;
            ukuran_pintu_utama_kaki = "";
        }

        if (cbJendela.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiJendela.getText())) {
                Toast.makeText(this, "sila masukan tinggi jendela", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etLebarJendela.getText())) {
                Toast.makeText(this, "sila masukan lebar jendela", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etBilanganJendela.getText())) {
                Toast.makeText(this, "sila masukan bilangan jendela", Toast.LENGTH_SHORT).show();
                return;
            }

            lebarJendela = Double.parseDouble(etLebarJendela.getText().toString());
            tinggiJendela = Double.parseDouble(etTinggiJendela.getText().toString());
            bilanganJendela = Double.parseDouble(etBilanganJendela.getText().toString());
            ukuran_jendela_kaki = "\n" + "\n" + "Tolak ruang jendela "
                    + etTinggiJendela.getText() + unit + " x "
                    + etLebarJendela.getText() + unit + " x bilangan jendela "
                    + etBilanganJendela.getText() + " = "
                    + df.format(tinggiJendela * lebarJendela * bilanganJendela) + unit_persegi;

        } else {
            lebarJendela = 0.0;
            tinggiJendela = 0.0;
            bilanganJendela = 0.0;
            ukuran_jendela_kaki = "";
        }

        if (cbPintuBilik.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiPintuBilik.getText())) {
                Toast.makeText(this, "sila masukan tinggi pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etLebarPintuBilik.getText())) {
                Toast.makeText(this, "sila masukan lebar pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etBilanganPintuBilik.getText())) {
                Toast.makeText(this, "sila masukan bilangan pintu bilik", Toast.LENGTH_SHORT).show();
                return;
            }

            lebarPintuBilik = Double.parseDouble(etLebarPintuBilik.getText().toString());
            tinggiPintuBilik = Double.parseDouble(etTinggiPintuBilik.getText().toString());
            bilanganPintuBilik = Double.parseDouble(etBilanganPintuBilik.getText().toString());
            ukuran_pintu_bilik_kaki = "\n" + "\n" + "Tolak ruang pintu bilik "
                    + etLebarPintuBilik.getText() + unit + " x "
                    + etTinggiPintuBilik.getText() + unit + " x bilangan pintu bilik "
                    + etBilanganPintuBilik.getText() + " = "
                    + df.format(lebarPintuBilik * tinggiPintuBilik * bilanganPintuBilik) + unit_persegi;
        } else {
            lebarPintuBilik = 0.0;
            tinggiPintuBilik = 0.0;
            bilanganPintuBilik = 0.0;
            ukuran_pintu_bilik_kaki = "";
        }

        if (cbPintuBilikAir.isChecked()) {
            if (!NumberUtils.isNumber(etTinggiPintuBilikAir.getText())) {
                Toast.makeText(this, "sila masukan tinggi pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etLebarPintuBilikAir.getText())) {
                Toast.makeText(this, "sila masukan lebar pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            } else if (!NumberUtils.isNumber(etBilanganPintuBilikAir.getText())) {
                Toast.makeText(this, "sila masukan bilangan pintu bilik air", Toast.LENGTH_SHORT).show();
                return;
            }

            lebarPintuBilikAir = Double.parseDouble(etLebarPintuBilikAir.getText().toString());
            tinggiPintuBilikAir = Double.parseDouble(etTinggiPintuBilikAir.getText().toString());
            bilanganPintuBilikAir = Double.parseDouble(etBilanganPintuBilikAir.getText().toString());
            ukuran_pintu_bilik_air_kaki = "\n" + "\n" + "Tolak ruang pintu bilik air "
                    + etLebarPintuBilikAir.getText() + unit + " x "
                    + etTinggiPintuBilikAir.getText() + unit + " x bilangan pintu bilik air "
                    + etBilanganPintuBilikAir.getText() + " = "
                    + df.format(lebarPintuBilikAir * tinggiPintuBilikAir * bilanganPintuBilikAir)
                    + unit_persegi;
        } else {
            lebarPintuBilikAir = 0.0;
            tinggiPintuBilikAir = 0.0;
            bilanganPintuBilikAir = 0.0;
            ukuran_pintu_bilik_air_kaki = "";
        }

        // Ukuran Dinding
        double panjang_dinding = Double.parseDouble(etPanjangDiding.getText().toString());
        double tinggi_dinding = Double.parseDouble(etTinggiDinding.getText().toString());

        // Hitung Bata untuk dinding bilik utk direkodkan
        double
                luas_dinding
                , luas_dinding_bersih
                , bilangan_bata
                , isipadu_mortar
                , bilangan_simen
                , isi_pasir
                , kos_pasir = 0
        ;

        // Uses the same metre-based area as the IBS path: 10 ft x 8 ft is 7.43 m², or 4.46 m²
        // after subtracting one 4 x 8 ft door.
        luas_dinding = (panjang_dinding * UnitUkuran) * (tinggi_dinding * UnitUkuran);

        luas_dinding_bersih = luas_dinding
                - (lebarPintuUtama * UnitUkuran) * (tinggiPintuUtama * UnitUkuran) * bilanganPintuUtama
                - (lebarJendela * UnitUkuran) * (tinggiJendela * UnitUkuran) * bilanganJendela
                - (lebarPintuBilik * UnitUkuran) * (tinggiPintuBilik * UnitUkuran) * bilanganPintuBilik
                - (lebarPintuBilikAir * UnitUkuran) * (tinggiPintuBilikAir * UnitUkuran) * bilanganPintuBilikAir;

        // Brick count is 60 times the net area, so 4.46 m² gives 267.6. Mortar volume, cement and
        // sand are each derived from this count, so every material quantity scales linearly with
        // the net area.
        bilangan_bata = 60*luas_dinding_bersih;
        // For 267.6 bricks, the mortar is 0.1338. Cement is 0.1338 / 5 x 28.25 = 0.76 bags, shown
        // as 0.8, and sand is 0.1338 / 5 x 4 = 0.107, shown as 0.1 m³.
        isipadu_mortar = (bilangan_bata / 1000) * 0.5;
        bilangan_simen = (isipadu_mortar / 5) * 1 * 28.25;
        isi_pasir = (isipadu_mortar / 5) * 4;

        // No leading line breaks, because this is the first line of the conventional result.
        String ukuran_dinding = "Ukuran Dinding " + etPanjangDiding.getText() + unit
                + " x " + etTinggiDinding.getText() + unit
                + " = " + df.format(panjang_dinding * tinggi_dinding) + unit_persegi;

        // Sand is also shown as a wheelbarrow count by dividing the volume by 0.085. For example,
        // 0.107 gives about 1.3.
        String bahannya = "\n" + "\n" +
                "BAHAN" +
                "\n" + "Bata: " + df.format((bilangan_bata)) + " biji/ketul." +
                "\n" + "Simen: " + df.format((bilangan_simen)) + " beg(50kg)" +
                "\n" + "Pasir: " + df.format((isi_pasir)) + "m3. " +
                "Atau " + df.format(isi_pasir/0.085) + "  kereta sorong(85 liter)";

        //hargabahan
        if (cbHargaBahan.isChecked()) {
            // As in the IBS path, blank prices become 0; here all three are then parsed and used.
            if (!NumberUtils.isNumber(etHargaBata.getText())) {
                etHargaBata.setText("0");
            }

            if (!NumberUtils.isNumber(etHargaSimen.getText())) {
                etHargaSimen.setText("0");
            }

            if (!NumberUtils.isNumber(etHargaPasir.getText())) {
                etHargaPasir.setText("0");
            }

            HargaBata = Double.parseDouble(etHargaBata.getText().toString());
            HargaSimen = Double.parseDouble(etHargaSimen.getText().toString());
            HargaPasir= Double.parseDouble(etHargaPasir.getText().toString());

            // Per-tonne pricing converts the sand volume with tanPasir and divides by 1000. At 50
            // per tonne, 0.107 m³ costs 50 x 1529.2 x 0.107 / 1000, about 8.2. Per-cubic-metre
            // pricing is price times volume, set by the second if below, which overwrites the zero
            // from this else.
            if (SukatanPasir) {
                kos_pasir=HargaPasir * tanPasir * isi_pasir/1000;
            }else {
                kos_pasir=0;
            }

            if (!SukatanPasir) {
               kos_pasir=HargaPasir*isi_pasir;
            }

            harga_bahan = "\n" + "\n" + "KOS BAHAN" + "\n" +
                    "Bata: RM" + df.format(HargaBata * bilangan_bata) +
                    "\n" + "Simen: RM" + df.format(HargaSimen * bilangan_simen);
                    // Sand cost goes on its own line after bricks and cement.
                    harga_bahan += "\n" + "Pasir: RM"  + df.format(kos_pasir);

        } else {
            // Zeroing all three prices keeps material costs out of the total below. kos_pasir
            // already starts at 0.
            harga_bahan = "";
            HargaBata = 0;
            HargaSimen = 0;
            HargaPasir = 0;

        }

        //upahbata
        if (cbUpahTukang.isChecked()) {

            if (rbUpahBata.isChecked()) {
                if (!NumberUtils.isNumber(etUpahBata.getText())) {
                    etUpahBata.setText("0");
                }
                Upah = Double.parseDouble(etUpahBata.getText().toString()) * bilangan_bata;

                upah_tukang = "\n" + "\n" + "KOS UPAH IKAT BATA " + df.format(bilangan_bata) + " KETUL" +
                        "\n" + "RM" + df.format(Upah);
            }

            if (rbUpahKaki.isChecked()) {
                if (!NumberUtils.isNumber(etUpahKakiPersegi.getText())) {
                    etUpahKakiPersegi.setText("0");
                }

                // Recomputes the net area in square feet and overwrites luas_dinding_bersih. The
                // brick, cement and sand figures were computed earlier and do not change.
                luas_dinding_bersih = (luas_dinding
                        - (lebarPintuUtama * UnitUkuran) * (tinggiPintuUtama * UnitUkuran) * bilanganPintuUtama
                        - (lebarJendela * UnitUkuran) * (tinggiJendela * UnitUkuran) * bilanganJendela
                        - (lebarPintuBilik * UnitUkuran) * (tinggiPintuBilik * UnitUkuran) * bilanganPintuBilik
                        - (lebarPintuBilikAir * UnitUkuran) * (tinggiPintuBilikAir * UnitUkuran) * bilanganPintuBilikAir) * 10.764;

                Upah = Double.parseDouble(etUpahKakiPersegi.getText().toString()) * luas_dinding_bersih;

                upah_tukang = "\n" + "\n" + "KOS UPAH IKAT BATA " + df.format(luas_dinding_bersih) + " KAKI PERSEGI" +
                        "\n" + "RM" + df.format(Upah);
            }

            if (rbUpahMeter.isChecked()) {
                if (!NumberUtils.isNumber(etUpahMeterPersegi.getText())) {
                    etUpahMeterPersegi.setText("0");
                }

                // Recomputes the same square-metre net area used for the material figures.
                luas_dinding_bersih = luas_dinding
                        - (lebarPintuUtama * UnitUkuran) * (tinggiPintuUtama * UnitUkuran) * bilanganPintuUtama
                        - (lebarJendela * UnitUkuran) * (tinggiJendela * UnitUkuran) * bilanganJendela
                        - (lebarPintuBilik * UnitUkuran) * (tinggiPintuBilik * UnitUkuran) * bilanganPintuBilik
                        - (lebarPintuBilikAir * UnitUkuran) * (tinggiPintuBilikAir * UnitUkuran) * bilanganPintuBilikAir;

                Upah = Double.parseDouble(etUpahMeterPersegi.getText().toString()) * luas_dinding_bersih;

                upah_tukang = "\n" + "\n" + "KOS UPAH IKAT BATA " + df.format(luas_dinding_bersih) + " METER PERSEGI" +
                        "\n" + "RM" + df.format(Upah);
            }

        } else {
            upah_tukang = "";
            Upah = 0;
        }

        // Same layout as the IBS result, without the block-size line.
        String hasil = ukuran_dinding + ukuran_pintu_utama_kaki + ukuran_jendela_kaki +
                ukuran_pintu_bilik_kaki + ukuran_pintu_bilik_air_kaki + bahannya +
                harga_bahan + upah_tukang;

        tvResult.setText(hasil);
        // final price

        String total;
        // Sum of labour, brick, cement and sand costs. Each term is zero when its option is off.
        double jum_total = Upah + (HargaBata * bilangan_bata) + (HargaSimen * bilangan_simen)+kos_pasir;

        if (cbHargaBahan.isChecked() || cbUpahTukang.isChecked()) {
            total = "TOTAL: RM" + df.format(jum_total);
        } else {
            total = "";
        }

        tvTotal.setText(total);

        // show ads
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
        scroll.fullScroll(View.FOCUS_DOWN);
        // Sets the conventional heading after a completed run, just as the IBS path does for its
        // own heading.
        if (rbBataPress.isChecked()) {
            tvJenisBata.setText("ANGGARAN IKAT BATA KONVENSIONAL" + "\n");
        }
    }

    /**
     * Shows or hides the input rows tied to each check box to match its new state. Hiding rows
     * does not clear their text, because the calculations decide by the check box, not by
     * visibility.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            // The main door box also toggles the door-type radio group along with its label and
            // input rows.
            case R.id.cbPintuUtama:
                if (cbPintuUtama.isChecked()) {
                    lytvPintuUtama.setVisibility(View.VISIBLE);
                    lyetPintuUtama.setVisibility(View.VISIBLE);
                    rgPintuUtama.setVisibility(View.VISIBLE);
                } else {
                    lytvPintuUtama.setVisibility(View.GONE);
                    lyetPintuUtama.setVisibility(View.GONE);
                    rgPintuUtama.setVisibility(View.GONE);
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
        }
    }

    /**
     * Maps the chosen sand unit to SukatanPasir by exact text and ignores events from any other
     * spinner. Text matching neither entry leaves the flag as it was.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {

        if(parent.getId() == R.id.spinnerPasir) {
            String selectType=parent.getSelectedItem().toString();
            if(selectType.equals("1 tan") ){
                SukatanPasir = true;
            }
            if(selectType.equals("1 m3") ){
                SukatanPasir = false;
            }
        }
    }

    /**
     * No selection keeps the previous sand unit.
     */
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    protected void onDestroy() {
        // The banner goes with its screen.
        adView.destroy();
        super.onDestroy();
    }

    /** Load a banner ad. */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Sizes an anchored adaptive banner to the full screen width in density-independent pixels.
     * For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize adSize() {
        // Determine the screen width in dp to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        // Return the AdSize object.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
