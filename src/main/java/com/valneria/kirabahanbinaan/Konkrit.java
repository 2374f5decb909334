/*
 * Estimates the materials for one rectangular concrete pour from three entered dimensions: cement
 * bags, sand, stone, water, steel and concrete volume, plus an optional cost. Listeners registered
 * in onCreate keep the shared state up to date: the unit factor from the radio group, the per-ton
 * or per-m3 price basis from two spinners, and the visibility of the price panel from the
 * checkbox. btnKira reads that state with the text fields and writes tvResult, tvInfo and tvTotal.
 * The screen also shows an adaptive banner once the Mobile Ads SDK finishes initialising, and one
 * interstitial after a calculation if it has loaded.
 */
package com.valneria.kirabahanbinaan;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
 * A single Activity acts as its own checkbox click listener and its own spinner selection
 * listener, so onClick and onItemSelected both check the view id to tell the sources apart.
 */
public class Konkrit extends Activity implements View.OnClickListener, Spinner.OnItemSelectedListener{
    ScrollView scroll;
    RadioButton rbAsasPad, rbRasukLantai, rbRasukBunbung, rbTiangSambut, rbTiang, rbLantai;
    RadioButton rb136, rb124, rb115, rb112;

    EditText etPanjang, etLebar, etTinggi;
    CheckBox cbHargaBahan;
    LinearLayout lyHargaBahan;
    EditText etHargaSimen, etHargaPasir, etHargaBatu, etHargaBesi;
    TextView tvInfo, tvResult, tvTotal;
    Spinner spinnerPasir, spinnerBatu;
    /**
     * Metres per entered unit, multiplied into each dimension. It starts at 0.3048 (feet) to match
     * the initial "k" suffix and is changed only by the rgUnit listener.
     */
    private double UnitUkuran = 0.3048;
    private String unit = "k";
    /**
     * True when the price entered for that material is per ton ("1 tan"), false when it is per m3.
     * Until a spinner callback sets them, both keep Java's default of false.
     */
    boolean SukatanPasir, SukatanBatu;
    /**
     * These strings must match the literals compared in onItemSelected exactly, or the flags will
     * never change.
     */
    String[] spinPasir = {"1 tan", "1 m3"};
    String[] spinBatu = {"1 tan", "1 m3"};
    /**
     * Set inside the chosen ratio block and read at the end of btnKira. If no ratio block runs,
     * the value from the previous calculation is kept.
     */
    String nisbah_konkrit;
    /**
     * Set only inside a ratio block: a cost line when prices are enabled, otherwise empty.
     */
    private String total_kos;

    //iklan
    private AdView adView;
    /**
     * Loaded once in onCreate. It is null until loading succeeds and again after dismissal, which
     * is why btnKira checks it before showing.
     */
    private InterstitialAd interstitialAd;
    private FrameLayout adContainerView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konkrit);

        // Clearing the reference on dismissal means a later btnKira call skips showing. Nothing in
        // this class loads a replacement, so at most one interstitial is dismissed per Activity
        // instance.
        final FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Set the ad reference to null so you don't show the ad a second time.
                interstitialAd = null;
            }
        };

        InterstitialAd.load(this, adv.Interstitial_ads_id,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    // On failure the field stays null, and btnKira then simply shows no
                    // interstitial.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });



        // The container stays hidden until the banner listener reports a loaded ad, so a failed or
        // missing ad leaves no empty space.
        adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.setVisibility(View.GONE);//tak perlu tunjuk ruag iklan lagi

        // Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adView.setAdUnitId(adv.banner_ads_id);
        adContainerView.addView(adView);

        // The size must be set on the AdView before loadBanner runs. Here that is ensured because
        // loading waits for the SDK initialisation callback below.
        AdSize adSize = adSize();
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adContainerView.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                adContainerView.setVisibility(View.VISIBLE);
            }
        });
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Now that Mobile Ads SDK is initialized, call load ads function.
                loadBanner();
            }
        });

        scroll = findViewById(R.id.scroll);
        rbAsasPad = findViewById(R.id.rbAsasPad);
        rbRasukLantai = findViewById(R.id.rbRasukLantai);
        rbRasukBunbung = findViewById(R.id.rbRasukBunbung);
        rbTiangSambut = findViewById(R.id.rbTiangSambut);
        rbTiang = findViewById(R.id.rbTiang);
        rbLantai = findViewById(R.id.rbLantai);

        etPanjang = findViewById(R.id.etPanjang);
        etLebar = findViewById(R.id.etLebar);
        etTinggi = findViewById(R.id.etTinggi);

        rb136 = findViewById(R.id.rb136);
        rb124 = findViewById(R.id.rb124);
        rb115 = findViewById(R.id.rb115);
        rb112 = findViewById(R.id.rb112);

        cbHargaBahan = findViewById(R.id.cbHargaBahan);
        cbHargaBahan.setOnClickListener(this);

        lyHargaBahan = findViewById(R.id.lyHargaBahan);

        etHargaSimen = findViewById(R.id.etHargaSimen);
        etHargaPasir = findViewById(R.id.etHargaPasir);
        etHargaBatu = findViewById(R.id.etHargaBatu);
        etHargaBesi = findViewById(R.id.etHargaBesi);

        tvInfo = findViewById(R.id.tvInfo);
        tvResult = findViewById(R.id.tvResult);
        tvTotal = findViewById(R.id.tvTotal);

        RadioGroup rgUnit = findViewById(R.id.rgUnitUkuran);
        // Only the two known ids change the factor. Any other id leaves the previous unit in
        // place.
        rgUnit.setOnCheckedChangeListener((group, checkedId) -> {
            switch(checkedId){
                case R.id.rbUnitKaki: UnitUkuran=0.3048; unit = "k"; break;
                case R.id.rbUnitMeter: UnitUkuran=1; unit = "m"; break;
            }
        });

        spinnerPasir = findViewById(R.id.spinnerPasir);
        spinnerPasir.setOnItemSelectedListener(this);
        // The raw ArrayAdapter is built over spinPasir, so the selected item's toString is one of
        // those two strings.
        ArrayAdapter spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinPasir);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPasir.setAdapter(spinnerAdapter);

        spinnerBatu = findViewById(R.id.spinnerBatu);
        spinnerBatu.setOnItemSelectedListener(this);
        ArrayAdapter spinnerAdapter2 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinBatu);
        spinnerAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBatu.setAdapter(spinnerAdapter2);

    }//onCreate

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The View argument is not read. All inputs come from the fields and from state set by the
     * listeners.
     */
    public void btnKira(View v){
        // "#.##" prints at most two decimals and drops trailing zeros. HALF_DOWN rounds an exact
        // half down, so 0.125 prints as "0.12" and 4.4352 prints as "4.44".
        DecimalFormat df = new DecimalFormat("#.##");
        df.setRoundingMode(RoundingMode.HALF_DOWN);


        double panjang, lebar, tinggi;
        double isipadu;
        double harga_simen, harga_pasir, harga_batu, harga_besi;
        // Starts at 0 so a result can still be printed when no structure button is checked.
        double kg_besi = 0;
        String tajuk = null;

        // Length, width and height are mandatory. A failed check shows a toast and returns before
        // any field or result view changes.
        if (!NumberUtils.isNumber(etPanjang.getText())) {
            Toast.makeText(this, "sila masukan panjang", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etLebar.getText())) {
            Toast.makeText(this, "sila masukan lebar", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NumberUtils.isNumber(etTinggi.getText())) {
            Toast.makeText(this, "sila masukan Tinggi/lebar", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blank or non-numeric prices are replaced by "0" in the fields themselves, so the user
        // sees the zero that was used and parseDouble receives a number.
        if(!NumberUtils.isNumber(etHargaSimen.getText())) etHargaSimen.setText("0");
        if(!NumberUtils.isNumber(etHargaPasir.getText())) etHargaPasir.setText("0");
        if(!NumberUtils.isNumber(etHargaBatu.getText())) etHargaBatu.setText("0");
        if(!NumberUtils.isNumber(etHargaBesi.getText())) etHargaBesi.setText("0");

        harga_simen = Double.parseDouble(etHargaSimen.getText().toString());
        harga_pasir = Double.parseDouble(etHargaPasir.getText().toString());
        harga_batu = Double.parseDouble(etHargaBatu.getText().toString());
        harga_besi = Double.parseDouble(etHargaBesi.getText().toString());

        panjang = Double.parseDouble(etPanjang.getText().toString());
        lebar = Double.parseDouble(etLebar.getText().toString());
        tinggi =Double.parseDouble(etTinggi.getText().toString()) ;


        // Each dimension is converted to metres before multiplying, giving m3. For example, 10 ×
        // 10 × 1 in feet gives 3.048 × 3.048 × 0.3048 ≈ 2.83 m3.
        isipadu = (panjang*UnitUkuran)*(lebar*UnitUkuran)*(tinggi*UnitUkuran);//M^3

        // kg besi per m3 konkrit ikut jenis struktur
        if(rbAsasPad.isChecked()) {
            tajuk = "ASAS PAD @ FOOTING\n";
            kg_besi = isipadu*80;
        }

        if(rbRasukLantai.isChecked()){
            kg_besi = isipadu*200;
            tajuk = "RASUK LANTAI @ GROUND BEAM\n";
        }
        if(rbRasukBunbung.isChecked()){
            kg_besi = isipadu*160;
            tajuk = "RASUK BUMBUNG @ ROOF BEAM\n";
        }
        if(rbTiangSambut.isChecked()){
            kg_besi = isipadu*190;
            tajuk = "TIANG SAMBUT @ STUMP\n";
        }
        if(rbTiang.isChecked()){
            kg_besi = isipadu*160;
            tajuk = "TIANG @ COLUMN\n";
        }
        if (rbLantai.isChecked()){
            // For a slab, steel depends only on plan area (10 kg per m2), and the entered
            // thickness is ignored. A 4 m × 5 m slab gets 200 kg.
            kg_besi = ((panjang*UnitUkuran)*(lebar*UnitUkuran)*10 );
            tajuk = "LANTAI / SLAB (kiraan besi tebal konkrit 100mm)\n";
        }

        // Each ratio block follows the same pattern. It scales the wet volume by 1.54, splits that
        // by the ratio's fractions (here 1/10, 3/10 and 6/10 for 1:3:6), and converts the results
        // into bags, kg and 85-litre wheelbarrows.
        if(rb136.isChecked()){
            double isipadu_kering = isipadu * 1.54;
            // The cement share is multiplied by 1440 and divided by the 50 kg bag size. For 1 m3
            // that is 0.1 × 1.54 × 1440 / 50 ≈ 4.44 bags.
            double beg_smn = (0.1 * isipadu_kering*1440 / 50);
            double m3_pasir = 0.3 * isipadu_kering;
            double m3_batu = 0.6 * isipadu_kering;
            // Water is tied to the bag count at 15.9 per bag: 4.4352 bags gives about 70.52
            // litres.
            double air = beg_smn * 15.9;//WC
            // Dividing by 0.085 m3 turns volume into 85-litre wheelbarrow loads: 0.462 m3 of sand
            // is about 5.44 loads.
            double kereta_pasir = m3_pasir/0.085;
            double kereta_batu = m3_batu/0.085;
            // The displayed weights use 1600 for sand and 1560 for stone per m3. The per-ton price
            // path uses different factors.
            double berat_pasir = m3_pasir*1600;
            double berat_batu = m3_batu*1560;
            double h_smn, h_psr, h_btu, h_bsi, h_jumlah;
            String harga;
            if(cbHargaBahan.isChecked()){
                if (SukatanPasir) {
                    // With a per-ton price, the m3 are turned into kg (× 1529.2) and then into
                    // tons (÷ 1000). A price of 50 with 0.462 m3 gives about 35.32.
                    h_psr = ((harga_pasir * 1529.2 * m3_pasir) / 1000);
                } else h_psr = (harga_pasir * m3_pasir);
                if(SukatanBatu) {
                    h_btu= ((harga_batu*1450*m3_batu)/1000);
                }
                else h_btu = (harga_batu*m3_batu);

                h_smn = (harga_simen*beg_smn);
                // The steel price is treated as per 1000 kg: 80 kg at 3000 costs 240.
                h_bsi = ((harga_besi*kg_besi)/1000);

                h_jumlah = h_smn+h_psr+h_btu+h_bsi;

                harga = "\n\nANGGARAN KOS BAHAN\n"+
                        "Simen: RM" + df.format(h_smn) +
                        "\nPasir: RM" + df.format(h_psr)  +
                        "\nBatu: RM" + df.format(h_btu) +
                        "\nBesi: RM" + df.format(h_bsi);
                // total_kos is kept in a field and written to tvTotal only after every block has
                // run.
                total_kos = "TOTAL KOS: RM" + df.format(h_jumlah);
            }
            else {
                // With prices disabled, both the cost section and the total text become empty
                // strings, so tvTotal is cleared rather than left showing an earlier cost.
                harga = "";
                total_kos ="";
                harga_besi=harga_pasir=harga_batu=harga_simen=0;
            }

            nisbah_konkrit = "KONKRIT BANCUHAN 1:3:6(G7.5)";
            // The echoed dimensions are the raw field text followed by the unit suffix, not the
            // converted metre values.
            tvResult.setText(
                    "\nUKURAN\n" +
                    "Panjang "+ etPanjang.getText()+unit+ " x Lebar " + etLebar.getText()+unit+" x Tebal " + etTinggi.getText()+unit +
                    "\n\nANGGARAN BAHAN\n" +
                    "Simen: " + df.format(beg_smn) + " beg(50kg)" +
                    "\nPasir: " + df.format(m3_pasir) + "m3 / "+df.format(berat_pasir) +"kg atau "+df.format(kereta_pasir) +" kereta sorong(85 liter)" +
                    "\nBatu: " + df.format(m3_batu) + "m3 / "+df.format(berat_batu) +"kg atau "+df.format(kereta_batu) +" kereta sorong(85 liter)" +
                    "\nAir: " + df.format(air) + " liter/kg" +
                    "\nBesi: " + df.format(kg_besi) + "kg" +
                    "\nIsiPadu Konkrit: " + df.format(isipadu) + "m3" +
                    harga);
        }
        // The 1:2:4 mix has seven parts, so the fractions are 1/7, 2/7 and 4/7.
        if(rb124.isChecked()){
            double isipadu_kering = isipadu * 1.54;
            // One m3 gives 0.142857 × 1.54 × 1440 / 50 ≈ 6.34 bags.
            double beg_smn = (0.14285714285714285 * isipadu_kering*1440 / 50);
            double m3_pasir = 0.2857142857142857 * isipadu_kering;
            double m3_batu = isipadu_kering * 0.5714285714285714;
            double air = beg_smn * 15.9;//WC
            double kereta_pasir = m3_pasir/0.085;
            double kereta_batu = m3_batu/0.085;
            double berat_pasir = m3_pasir*1600;
            double berat_batu = m3_batu*1560;
            double h_smn, h_psr, h_btu, h_bsi, h_jumlah;
            String harga;
            if(cbHargaBahan.isChecked()){
                if (SukatanPasir) h_psr = ((harga_pasir*1529.2 *m3_pasir)/1000);
                else h_psr=(harga_pasir*m3_pasir);
                if(SukatanBatu)  h_btu= ((harga_batu*1450*m3_batu)/1000);
                else h_btu = (harga_batu*m3_batu);
                h_smn = (harga_simen*beg_smn);
                h_bsi = ((harga_besi*kg_besi)/1000);
                h_jumlah = h_smn+h_psr+h_btu+h_bsi;

                harga = "\n\nANGGARAN KOS BAHAN\n"+
                        "Simen: RM" + df.format(h_smn) +
                        "\nPasir: RM" + df.format(h_psr)  +
                        "\nBatu: RM" + df.format(h_btu) +
                        "\nBesi: RM" + df.format(h_bsi);
                total_kos = "TOTAL KOS: RM" + df.format(h_jumlah);
            }
            else {
                harga = "";
                total_kos ="";
                harga_besi=harga_pasir=harga_batu=harga_simen=0;
            }
            // The label is set here, after the costs, and is combined with tajuk once all the
            // blocks have run.
            nisbah_konkrit = "KONKRIT BANCUHAN 1:2:4(G20)";
            tvResult.setText(
                    "\nUKURAN\n" +
                            "Panjang "+ etPanjang.getText()+unit+ " x Lebar " + etLebar.getText()+unit+" x Tebal " + etTinggi.getText() +unit+
                            "\n\nANGGARAN BAHAN\n" +
                            "Simen: " + df.format(beg_smn) + " beg(50kg)" +
                            "\nPasir: " + df.format(m3_pasir) + "m3 / "+df.format(berat_pasir) +"kg atau "+df.format(kereta_pasir) +" kereta sorong(85 liter)" +
                            "\nBatu: " + df.format(m3_batu) + "m3 / "+df.format(berat_batu) +"kg atau "+df.format(kereta_batu) +" kereta sorong(85 liter)" +
                            "\nAir: " + df.format(air) + " liter/kg" +
                            "\nBesi: " + df.format(kg_besi) + "kg" +
                            "\nIsiPadu Konkrit: " + df.format(isipadu) + "m3" +
                            harga);
        }
        // The 1:1.5:3 mix has 5.5 parts, giving 1/5.5, 1.5/5.5 and 3/5.5 for cement, sand and
        // stone.
        if(rb115.isChecked()){
            double isipadu_kering = isipadu * 1.54;
            // One m3 gives 0.181818 × 1.54 × 1440 / 50 ≈ 8.06 bags of 50 kg.
            double beg_smn = (0.18181818181818182 * isipadu_kering*1440 / 50);
            double m3_pasir = 0.2727272727272727 * isipadu_kering;
            double m3_batu = isipadu_kering * 0.5454545454545454;
            double air = beg_smn * 15.9;//WC
            double kereta_pasir = m3_pasir/0.085;
            double kereta_batu = m3_batu/0.085;
            double berat_pasir = m3_pasir*1600;
            double berat_batu = m3_batu*1560;
            double h_smn, h_psr, h_btu, h_bsi, h_jumlah;
            String harga;
            if(cbHargaBahan.isChecked()){
                if (SukatanPasir) h_psr = ((harga_pasir*1529.2 *m3_pasir)/1000);
                else h_psr=(harga_pasir*m3_pasir);
                if(SukatanBatu)  h_btu= ((harga_batu*1450*m3_batu)/1000);
                else h_btu = (harga_batu*m3_batu);
                h_smn = (harga_simen*beg_smn);
                h_bsi = ((harga_besi*kg_besi)/1000);
                h_jumlah = h_smn+h_psr+h_btu+h_bsi;

                harga = "\n\nANGGARAN KOS BAHAN\n"+
                        "Simen: RM" + df.format(h_smn) +
                        "\nPasir: RM" + df.format(h_psr)  +
                        "\nBatu: RM" + df.format(h_btu) +
                        "\nBesi: RM" + df.format(h_bsi);
                total_kos = "TOTAL KOS: RM" + df.format(h_jumlah);
            }
            else {
                harga = "";
                total_kos ="";
                harga_besi=harga_pasir=harga_batu=harga_simen=0;
            }
            nisbah_konkrit = "KONKRIT BANCUHAN 1:1.5:3(G25)";
            tvResult.setText(
                    "\nUKURAN\n" +
                            "Panjang "+ etPanjang.getText()+unit+ " x Lebar " + etLebar.getText()+unit+" x Tebal " + etTinggi.getText()+unit +
                            "\n\nANGGARAN BAHAN\n" +
                            "Simen: " + df.format(beg_smn) + " beg(50kg)" +
                            "\nPasir: " + df.format(m3_pasir) + "m3 / "+df.format(berat_pasir) +"kg atau "+df.format(kereta_pasir) +" kereta sorong(85 liter)" +
                            "\nBatu: " + df.format(m3_batu) + "m3 / "+df.format(berat_batu) +"kg atau "+df.format(kereta_batu) +" kereta sorong(85 liter)" +
                            "\nAir: " + df.format(air) + " liter/kg" +
                            "\nBesi: " + df.format(kg_besi) + "kg" +
                            "\nIsiPadu Konkrit: " + df.format(isipadu)+ "m3" +
                            harga);
        }

        // The 1:1:2 mix has four parts, so sand and cement each take a quarter and stone takes
        // half.
        if(rb112.isChecked()){


            double isipadu_kering = isipadu * 1.54;
            double m3_pasir = 0.25 * isipadu_kering;
            // Because cement and sand have equal shares, the bag count is derived from m3_pasir:
            // 0.25 × 1.54 = 0.385 m3 gives 11.088 bags.
            double beg_smn = (m3_pasir*1440 / 50);
            double m3_batu = isipadu_kering * 0.5;
            double air = beg_smn * 15.9;//WC
            double kereta_pasir = m3_pasir/0.085;
            double kereta_batu = m3_batu/0.085;
            double berat_pasir = m3_pasir*1600;
            double berat_batu = m3_batu*1560;
            double h_smn, h_psr, h_btu, h_bsi, h_jumlah;
            String harga;
            if(cbHargaBahan.isChecked()){
                if (SukatanPasir) h_psr = ((harga_pasir*1529.2 *m3_pasir)/1000);
                else h_psr=(harga_pasir*m3_pasir);
                if(SukatanBatu)  h_btu= ((harga_batu*1450*m3_batu)/1000);
                else h_btu = (harga_batu*m3_batu);
                h_smn = (harga_simen*beg_smn);
                h_bsi = ((harga_besi*kg_besi)/1000);
                h_jumlah = h_smn+h_psr+h_btu+h_bsi;

                harga = "\n\nANGGARAN KOS BAHAN\n"+
                        "Simen: RM" + df.format(h_smn) +
                        "\nPasir: RM" + df.format(h_psr)  +
                        "\nBatu: RM" + df.format(h_btu) +
                        "\nBesi: RM" + df.format(h_bsi);
                total_kos = "TOTAL KOS: RM" + df.format(h_jumlah);
            }
            else {
                harga = "";
                total_kos ="";
            }
            nisbah_konkrit = "KONKRIT BANCUHAN 1:1:2(G30)";
            tvResult.setText(
                    "\nUKURAN\n" +
                            "Panjang "+ etPanjang.getText()+unit+ " x Lebar " + etLebar.getText()+unit+" x Tebal " + etTinggi.getText()+unit +
                            "\n\nANGGARAN BAHAN\n" +
                            "Simen: " + df.format(beg_smn) + " beg(50kg)" +
                            "\nPasir: " + df.format(m3_pasir) + "m3 / "+df.format(berat_pasir) +"kg atau "+df.format(kereta_pasir) +" kereta sorong(85 liter)" +
                            "\nBatu: " + df.format(m3_batu) + "m3 / "+df.format(berat_batu) +"kg atau "+df.format(kereta_batu) +" kereta sorong(85 liter)" +
                            "\nAir: " + df.format(air) + " liter/kg" +
                            "\nBesi: " + df.format(kg_besi) + "kg" +
                            "\nIsiPadu Konkrit: " + df.format(isipadu)+ "m3" +
                            harga);
        }
        // The heading and the mix label are combined only here. With neither a structure nor a
        // ratio selected, this reflects whatever those variables hold.
        tvInfo.setText(tajuk + nisbah_konkrit);
        tvTotal.setText(total_kos);
        //Show Interstitial Ads
        if (interstitialAd != null) interstitialAd.show(this);
        // Scrolling to the bottom brings the freshly written results into view.
        scroll.fullScroll(ScrollView.FOCUS_DOWN);

    }//btnKira

    @Override
    public void onClick(View v) {
        // Only the checkbox registers this listener. The price panel's visibility follows the
        // checked state, and btnKira reads that same state to decide whether to cost the mix.
        if(v.getId() == R.id.cbHargaBahan){
            if(cbHargaBahan.isChecked()){
                lyHargaBahan.setVisibility(View.VISIBLE);
            }
            else lyHargaBahan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The string comparison maps "1 tan" to the per-ton formula and "1 m3" to a direct
        // multiply. Any other text leaves the flag unchanged.
        if(adapterView.getId() == R.id.spinnerPasir)
        {
            String pilihan = adapterView.getSelectedItem().toString();
            if(pilihan.equals("1 tan")) SukatanPasir = true;
            if(pilihan.equals("1 m3")) SukatanPasir = false;
        }
        else if(adapterView.getId() == R.id.spinnerBatu)
        {
            String pilihan = adapterView.getSelectedItem().toString();
            if(pilihan.equals("1 tan")) SukatanBatu = true;
            if(pilihan.equals("1 m3")) SukatanBatu = false;
        }

    }




    @Override
    protected void onDestroy() {
        // The banner goes with its screen.
        adView.destroy();
        // The banner is destroyed before the Activity's own teardown so the AdView is released
        // with its screen.
        super.onDestroy();
    }

    // Function to Load The Our Banner Ads.
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // This is called only from the SDK initialisation callback, so the request is made after
        // initialisation and after the size was set in onCreate.
        adView.loadAd(adRequest);
    }

    // Function to customize the ad size according to your need
    private AdSize adSize() {

        // Determine the screen width (less decorations) to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float widthPixels = displayMetrics.widthPixels;

        float density = displayMetrics.density;

        // Converts the pixel width to density-independent units for the adaptive size: 1080 px at
        // density 3 gives 360.
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
