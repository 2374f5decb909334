/*
 * Estimates plastering needs for one wall. It reads the wall and opening dimensions, scales them
 * to metres, subtracts the openings, and derives cement, sand volume, wheelbarrow loads and
 * optional material and labour costs, then writes these into a result text and a total. onCreate
 * binds the views and wires the listeners: the unit radio group sets the shared scale factor and
 * unit labels, other radio buttons prefill opening sizes, checkboxes show or hide input groups
 * through onClick, and the sand spinner sets the flag that picks the sand pricing formula.
 * btnKiraPlaster reads all of that shared state when it runs. A banner ad is requested once the
 * Mobile Ads SDK finishes initializing and is revealed only after it loads, and an interstitial
 * loaded in onCreate is shown after a calculation if it is ready.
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

public class Plaster extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener{
    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Cement unit price from the last calculation. It is reset to 0 when the material-cost box is
     * unchecked, so the total drops the cement cost.
     */
    private double  HargaSimen;
    private EditText etPanjangDiding, etTinggiDinding, etTolakTinggiPintuUtama, etTolakLebarPintuUtama, etBilanganPintuUtama,
            etTinggiJendela, etLebarJendela,  etBilanganJendela, etTinggiPintuBilik, etLebarPintuBilik,  etBilanganPintuBilik,
    etTinggiPintuBilikAir, etLebarPintuBilikAir, etBilanganPintuBilikAir,
    etHargaSimen, etHargaPasir, etUpahKakiPersegi, etUpahMeterPersegi;
    private CheckBox cbPintuUtama, cbJendela, cbPintuBilik, cbPintuBilikAir, cbHargaBahan, cbUpahTukang;
    private LinearLayout lytvPintuUtama, lyetPintuUtama, lytvJendela, lyetJendela, lytvPintiBilik, lyetPintuBilik,
                        lytvPintuBilikAir, lyetPintuBilikAir, lyHargaBahan, lyUpahTukang;
    private RadioGroup rgPintuUtama;
    private RadioButton rbSatuDaun, rbSatuSetengahDaun, rbDuaDaun, rbUkuranDindingKaki, rbUkuranDindingMeter, rbUpahKaki, rbUpahMeter;
    private TextView tvResult, tvTotal;
    private ScrollView scroll;
    /**
     * Labour cost kept between calculations. It is cleared only when the labour box is unchecked,
     * and it feeds the total.
     */
    private double Upah=0.0;
    /**
     * Factor applied to every entered length. It is 0.3048 (the feet-to-metre factor) for the "k"
     * unit and 1 for "m", so all areas below come out in square metres.
     */
    private double UnitUkuran= 0.3048;
    /**
     * True selects per-tonne sand pricing and false selects per-cubic-metre pricing. It stays
     * false until the spinner reports a selection.
     */
    boolean SukatanPasir;
    /**
     * Kilograms per tonne of sand used by the per-tonne price formula, as the note in
     * btnKiraPlaster records.
     */
    double tanPasir=1529.2;
    /**
     * Labour line appended to the result text. It is empty when labour is not costed.
     */
    private String upah_tukang="";

    /**
     * Unit suffixes printed after lengths and areas in the result. They are switched together with
     * UnitUkuran by the unit radio group.
     */
    private String unit = "k", unit_persegi = "kp";

   /**
    * Holds a loaded interstitial, or null before it loads and after it is dismissed. The shown
    * code loads one only in onCreate, so after dismissal no further interstitial is shown in this
    * activity instance.
    */
   private InterstitialAd interstitialAd;

    /**
     * Spinner labels. onItemSelected compares the selected text against these exact strings, so
     * renaming one here breaks the sand pricing choice.
     */
    String[] spinPasir = new String[]{"1 tan", "1 m3"};

    /**
     * Sets up the ads first, then binds every view and registers the listeners. Any field used by
     * btnKiraPlaster or onClick must be assigned here before the user can interact.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plaster);
        // Clears the reference once the interstitial is closed, so btnKiraPlaster will not try to
        // show the same ad again.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback()
                {
                    public void onAdDismissedFullScreenContent() {
                        interstitialAd = null;
                    }
                };

        // On success, stores the ad and attaches the dismissal callback. On failure,
        // interstitialAd stays null and calculations simply skip the ad.
        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

            }
        };
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requested once per activity creation, using the ad unit id held in adv.
        InterstitialAd.load( this,
                adv.Interstitial_ads_id, adRequest, adLoadCallback );




        // The banner is built in code and added to the container. The container starts hidden and
        // becomes visible only when the banner loads, so a failed load leaves no blank space.
        adContainerView = findViewById( R.id.ad_view_container );
        adView = new AdView( this );
        adView.setAdUnitId(adv.banner_ads_id);
        adView.setAdSize(adSize());


        adContainerView.addView( adView );
        adContainerView.setVisibility(View.GONE);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad( LoadAdError adError ) {
                adContainerView.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                adContainerView.setVisibility(View.VISIBLE);
            }
        };

        adView.setAdListener( adListener );
        // The banner request waits for SDK initialization, which calls loadBanner from the
        // completion callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadBanner();
            }
        });





        scroll =  findViewById(R.id.scroll);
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

        etHargaSimen = findViewById(R.id.etHargaSimen);
        etHargaPasir = findViewById(R.id.etHargaPasir);
        etUpahKakiPersegi = findViewById(R.id.etUpahKakiPersegi);
        etUpahMeterPersegi = findViewById(R.id.etUpahMeterPersegi);

        cbPintuUtama  = findViewById(R.id.cbPintuUtama);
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
        lyetJendela= findViewById(R.id.lyetJendela);
        lytvPintiBilik = findViewById(R.id.lytvPintiBilik);
        lyetPintuBilik = findViewById(R.id.lyetPintuBilik);
        lytvPintuBilikAir = findViewById(R.id.lytvPintiBilikAir);
        lyetPintuBilikAir = findViewById(R.id.lyetPintuBilikAir);
        lyHargaBahan = findViewById(R.id.lyHargaBahan);
        lyUpahTukang = findViewById(R.id.lyUpahTukang);

        rbSatuDaun = findViewById(R.id.rbSatuDaun);
        rbSatuSetengahDaun = findViewById(R.id.rbSatuSetengahDaun);
        rbDuaDaun = findViewById(R.id.rbPintuDuaDaun);

        rbUkuranDindingKaki = findViewById(R.id.rbUnitKaki);
        rbUkuranDindingMeter = findViewById(R.id.rbUnitMeter);

        rbUpahKaki = findViewById(R.id.rbUpahKaki);
        rbUpahMeter = findViewById(R.id.rbUpahMeter);

        rgPintuUtama = findViewById(R.id.rgPintuUtama);

        RadioGroup rgUnitUkuran = findViewById(R.id.rgUnitUkuran);

        // Switching units changes only the factor and the suffixes. Values already typed are not
        // converted, so a "10" entered in feet becomes 10 metres after switching to "m".
        rgUnitUkuran.setOnCheckedChangeListener((radioGroup, i)->{
            switch (i) {
                case R.id.rbUnitKaki:
                    UnitUkuran = 0.3048; unit="k"; unit_persegi="kp";
                    break;
                case R.id.rbUnitMeter :
                    UnitUkuran = 1;
                    unit="m"; unit_persegi="mp";
                    break;
            }
        });



        // Prefills default opening sizes in the newly chosen unit. The main door always gets the
        // single-leaf size here, whichever door type is selected, because the door-type listeners
        // fire only when their own button changes.
        rbUkuranDindingKaki.setOnCheckedChangeListener((buttonView, isChecked)->{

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

        // Metric counterpart of the listener above. The same openings receive roughly equivalent
        // sizes in metres.
        rbUkuranDindingMeter.setOnCheckedChangeListener((buttonView, isChecked)->{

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

        // Each door-type button fills the main door width and height for whichever wall unit is
        // currently checked, and resets the door count to 1. The isChecked guard skips the call
        // made when a button is unchecked.
        rbSatuDaun.setOnCheckedChangeListener((buttonView, isChecked)->{

            if ( rbSatuDaun.isChecked() ) {

                if ( rbUkuranDindingKaki.isChecked() ) {
                    etTolakLebarPintuUtama.setText("4");
                    etTolakTinggiPintuUtama.setText("8");
                    etBilanganPintuUtama.setText("1");
                }

                if ( rbUkuranDindingMeter.isChecked() ) {
                    etTolakLebarPintuUtama.setText("1.2");
                    etTolakTinggiPintuUtama.setText("2.4");
                    etBilanganPintuUtama.setText("1");
                }
            }
        });

        rbSatuSetengahDaun.setOnCheckedChangeListener((buttonView, isChecked)->{

            if ( rbSatuSetengahDaun.isChecked() ) {

                if ( rbUkuranDindingKaki.isChecked() ) {
                    etTolakLebarPintuUtama.setText("5");
                    etTolakTinggiPintuUtama.setText("7");
                    etBilanganPintuUtama.setText("1");
                }

                if ( rbUkuranDindingMeter.isChecked() ) {
                    etTolakLebarPintuUtama.setText("1.5");
                    etTolakTinggiPintuUtama.setText("2.1");
                    etBilanganPintuUtama.setText("1");
                }
            }
        });

        rbDuaDaun.setOnCheckedChangeListener((buttonView, isChecked)->{

            if ( rbDuaDaun.isChecked() ) {

                if ( rbUkuranDindingKaki.isChecked() ) {
                    etTolakLebarPintuUtama.setText("6");
                    etTolakTinggiPintuUtama.setText("7");
                    etBilanganPintuUtama.setText("1");
                }

                if ( rbUkuranDindingMeter.isChecked() ) {
                    etTolakLebarPintuUtama.setText("1.8");
                    etTolakTinggiPintuUtama.setText("2.1");
                    etBilanganPintuUtama.setText("1");
                }
            }
        });


        // This activity is the selection listener. The adapter shows spinPasir, so position 0 is
        // the per-tonne option.
        Spinner spinner = findViewById(R.id.spinnerPasir);
        spinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> aa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinPasir);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(aa);



        tvResult = findViewById(R.id.tvResult);
        tvTotal = findViewById(R.id.tvTotal);
    }
    /**
     * Takes a View so it can serve as a click handler. It validates the inputs, stopping at the
     * first bad field with a toast, and computes everything in square metres. It then writes the
     * breakdown to tvResult and the cost total to tvTotal, may show the interstitial, and scrolls
     * to the bottom.
     */
    public void btnKiraPlaster(View view){

        // df rounds half-even for the square-foot labour figures and the total. dc rounds up, so
        // quantities and most displayed areas never understate; 3.06456 bags shows as 3.1.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.HALF_EVEN);
        DecimalFormat dc = new DecimalFormat("#.#");
        dc.setRoundingMode(RoundingMode.CEILING);

        // jika spinnerPasir = "1 tan" = 1529.2 kg

        if(!NumberUtils.isNumber(etPanjangDiding.getText())){
            Toast.makeText(this, "sila masukan panjang dinding", Toast.LENGTH_SHORT).show(); return;}
        if(!NumberUtils.isNumber(etTinggiDinding.getText())){
            Toast.makeText(this, "sila masukan tinggi dinding", Toast.LENGTH_SHORT).show(); return;}


        double LebarPU = 0, TinggiPU=0, BilPU=0;
        String sPintuUtama = "";

        // Each opening group is read only when its checkbox is ticked. Otherwise its width, height
        // and count stay 0, and its subtraction below is 0.
        if(cbPintuUtama.isChecked()){
            if(!NumberUtils.isNumber(etBilanganPintuUtama.getText())){
                Toast.makeText(this, "sila masukan bilangan pintu utama", Toast.LENGTH_SHORT).show(); return;}
            if(!NumberUtils.isNumber(etTolakLebarPintuUtama.getText())){
                Toast.makeText(this, "sila masukan ukuran lebar pintu utama", Toast.LENGTH_SHORT).show(); return;}
            if(!NumberUtils.isNumber(etTolakTinggiPintuUtama.getText())){
                Toast.makeText(this, "sila masukan ukuran tinggi pintu utama", Toast.LENGTH_SHORT).show(); return;}

            if (!NumberUtils.isNumber(etBilanganPintuUtama.getText()))
            { etBilanganPintuUtama.setText("1"); return; }

            // The checks above let only text that Double.parseDouble reads through; a lone "."
            // counts as empty.
            LebarPU = Double.parseDouble(etTolakLebarPintuUtama.getText().toString());
            TinggiPU = Double.parseDouble(etTolakTinggiPintuUtama.getText().toString());
            BilPU = Double.parseDouble(etBilanganPintuUtama.getText().toString());

            // The opening area shown here uses the entered units, not metres; 4 x 8 x 1 prints as
            // 32 with the chosen area suffix.
            sPintuUtama = "\n\nTolak ruang pintu utama "+ etTolakLebarPintuUtama.getText()+unit+" x "+ etTolakTinggiPintuUtama.getText()+unit+" x bilangan pintu utama "+etBilanganPintuUtama.getText()+" = "+ dc.format(LebarPU*TinggiPU*BilPU)+unit_persegi;
        }

        double LebarJendela=0, TinggiJendela=0, BilanganJendela=0;
        String sJendela = "";

        // Same pattern as the main door: validate the three fields, parse them, and build the
        // display line in entered units.
        if(cbJendela.isChecked()){
            if(!NumberUtils.isNumber(etTinggiJendela.getText())){
                Toast.makeText(this, "sila masukan tinggi jendela", Toast.LENGTH_SHORT).show(); return;}
            if(!NumberUtils.isNumber(etLebarJendela.getText())){
                Toast.makeText(this, "sila masukan lebar jendela", Toast.LENGTH_SHORT).show(); return;}
            if(!NumberUtils.isNumber(etBilanganJendela.getText())){
                Toast.makeText(this, "sila masukan bilangan jendela", Toast.LENGTH_SHORT).show(); return;}

            LebarJendela = Double.parseDouble(etLebarJendela.getText().toString());
            TinggiJendela = Double.parseDouble(etTinggiJendela.getText().toString());
            BilanganJendela = Double.parseDouble(etBilanganJendela.getText().toString());

            sJendela = "\n\nTolak ruang jendela "+etTinggiJendela.getText()+unit+" x "+etLebarJendela.getText()+unit+" x bilangan jendela "+etBilanganJendela.getText()+" = "+ dc.format(TinggiJendela*LebarJendela*BilanganJendela)+unit_persegi;
            }

        double LebarPBilik=0, TinggiPBilik=0, BilPBilik=0;
        String sPintuBilik = "";

        // Same validation and parsing for the next opening group. Note that the message order
        // differs from the parse order.
        if(cbPintuBilik.isChecked()){
            if(!NumberUtils.isNumber(etTinggiPintuBilik.getText())){
                Toast.makeText(this, "sila masukan tinggi pintu bilik", Toast.LENGTH_SHORT).show(); return;}
            if(!NumberUtils.isNumber(etLebarPintuBilik.getText())){
                Toast.makeText(this, "sila masukan lebar pintu bilik", Toast.LENGTH_SHORT).show(); return;}
            if(!NumberUtils.isNumber(etBilanganPintuBilik.getText())){
                Toast.makeText(this, "sila masukan bilangan pintu bilik", Toast.LENGTH_SHORT).show(); return;}

            LebarPBilik = Double.parseDouble(etLebarPintuBilik.getText().toString());
            TinggiPBilik = Double.parseDouble(etTinggiPintuBilik.getText().toString());
            BilPBilik = Double.parseDouble(etBilanganPintuBilik.getText().toString());

            sPintuBilik = "\n\nTolak ruang pintu bilik "+etLebarPintuBilik.getText()+unit+" x "+etTinggiPintuBilik.getText()+unit+" x bilangan pintu bilik "+etBilanganPintuBilik.getText()+" = "+ dc.format(LebarPBilik*TinggiPBilik*BilPBilik) +unit_persegi;
        }

        double LebarPBilikAir=0, TinggiPBilikAir=0, BilPBilikAir=0;
        String sPintuBilikAir = "";

        // Last opening group. All four subtractions are combined after this block.
        if(cbPintuBilikAir.isChecked()){
            if(!NumberUtils.isNumber(etTinggiPintuBilikAir.getText())){
                Toast.makeText(this, "sila masukan tinggi pintu bilik air", Toast.LENGTH_SHORT).show(); return;}
            if(!NumberUtils.isNumber(etLebarPintuBilikAir.getText())){
                Toast.makeText(this, "sila masukan lebar pintu bilik air", Toast.LENGTH_SHORT).show(); return;}
            if(!NumberUtils.isNumber(etBilanganPintuBilikAir.getText())){
                Toast.makeText(this, "sila masukan bilangan pintu bilik air", Toast.LENGTH_SHORT).show(); return;}

            LebarPBilikAir = Double.parseDouble(etLebarPintuBilikAir.getText().toString());
            TinggiPBilikAir = Double.parseDouble(etTinggiPintuBilikAir.getText().toString());
            BilPBilikAir = Double.parseDouble(etBilanganPintuBilikAir.getText().toString());

            sPintuBilikAir = "\n\nTolak ruang pintu bilik air "+etLebarPintuBilikAir.getText()+unit+" x "+etTinggiPintuBilikAir.getText()+unit+" x bilangan pintu bilik air "+etBilanganPintuBilikAir.getText()+" = "+ dc.format(LebarPBilikAir*TinggiPBilikAir*BilPBilikAir)+unit_persegi;
        }

        // MULA PROSES PENGIRAAN
        double panjang_dinding = Double.parseDouble(etPanjangDiding.getText().toString());
        // Both wall dimensions were validated at the top, so these parses cannot fail on the
        // checked text.
        double tinggi_dinding = Double.parseDouble(etTinggiDinding.getText().toString());

        // Each length is scaled before multiplying, so the area is in square metres. For example,
        // 10 by 8 in feet gives 10*0.3048*8*0.3048 = 7.43 square metres.
        double luas_dinding = panjang_dinding*UnitUkuran* tinggi_dinding*UnitUkuran;
        double  b_diding_pintu_utama =LebarPU*UnitUkuran* TinggiPU*UnitUkuran*BilPU;
        double  b_diding_jendela =LebarJendela*UnitUkuran* TinggiJendela*UnitUkuran*BilanganJendela;
        double  b_diding_pintu_bilik =LebarPBilik*UnitUkuran* TinggiPBilik*UnitUkuran* BilPBilik;
        double  b_diding_pintu_bilik_air =LebarPBilikAir*UnitUkuran* TinggiPBilikAir*UnitUkuran* BilPBilikAir;

        // Net area after removing openings. Example in metres: a 10 by 3 wall minus one 1.2 by 2.4
        // door gives 30 - 2.88 = 27.12.
        double luasBersih = luas_dinding-b_diding_pintu_utama-b_diding_jendela - b_diding_pintu_bilik -
                b_diding_pintu_bilik_air;

        // Net area scaled by 0.02. All material quantities below derive from this value, so 27.12
        // gives 0.5424.
        double isipadu_plaster = luasBersih * 0.02;
        // Cement takes one fifth of that value, scaled by 28.25: 0.5424/5*28.25 = 3.06 bags,
        // displayed as 3.1.
        double jumSimen = 1*isipadu_plaster/5*28.25;
        // Sand takes four fifths: 0.5424*4/5 = 0.43392, displayed as 0.5 cubic metres after
        // rounding up.
        double jumPasir = (isipadu_plaster*4)/5;
        // Dividing by 0.085 matches the 85-litre barrow named in the output: 0.43392/0.085 = 5.10,
        // displayed as 5.2 loads.
        double jumKereta = jumPasir/0.085;

        String bahan ="";
        double jumHargaSimen = 0, jumHargaPasir = 0;

        // Blank or invalid price fields are overwritten with "0" in the form itself, so costing
        // proceeds with a zero price instead of stopping.
        if(cbHargaBahan.isChecked()){
            if (!NumberUtils.isNumber(etHargaSimen.getText())) {etHargaSimen.setText("0");}
            if (!NumberUtils.isNumber(etHargaPasir.getText())) {etHargaPasir.setText("0");}

            HargaSimen = Double.parseDouble(etHargaSimen.getText().toString());
            double HargaPasir = Double.parseDouble(etHargaPasir.getText().toString());

            // Per-tonne pricing converts volume to tonnes via tanPasir/1000. At a price of 50,
            // 1529.2*50*0.43392/1000 = 33.18, while per-cubic-metre pricing gives 50*0.43392 =
            // 21.70.
            if (SukatanPasir) {jumHargaPasir = tanPasir*HargaPasir*jumPasir/1000; }
            if (SukatanPasir == false) { jumHargaPasir = HargaPasir*jumPasir; }
            bahan = "\n\nKOS BAHAN\nSimen: RM"+dc.format(HargaSimen*jumSimen)+"\nPasir: RM"+dc.format(jumHargaPasir);
        } else {HargaSimen = 0;}

        // Only the checked rate button is used. Its field defaults to "0" if invalid, and the
        // result replaces Upah and upah_tukang.
        if(cbUpahTukang.isChecked()){
            if(rbUpahKaki.isChecked()){
                if (!NumberUtils.isNumber(etUpahKakiPersegi.getText())) {etUpahKakiPersegi.setText("0");}
                // The square-foot rate is applied to the metric net area converted by 10.764
                // square feet per square metre: 27.12 becomes 291.9 square feet.
                Upah = Double.parseDouble(etUpahKakiPersegi.getText().toString())* luasBersih*10.764;
                upah_tukang = "\n\nKOS UPAH PLASTER " + df.format(luasBersih*10.764) + " KAKI PERSEGI\nRM"+ df.format(Upah);
            }
            // The square-metre rate multiplies the net area directly; at a rate of 5, 27.12 gives
            // 135.6.
            if(rbUpahMeter.isChecked()){
                if (!NumberUtils.isNumber(etUpahMeterPersegi.getText())) {etUpahMeterPersegi.setText("0");}
                Upah = Double.parseDouble(etUpahMeterPersegi.getText().toString())* luasBersih;
                upah_tukang = "\n\nKOS UPAH IKAT PLASTER " + dc.format(luasBersih) + " METER PERSEGI\nRM"+ dc.format(Upah);
            }
        } else {upah_tukang=""; Upah=0;}

        // Quantities use dc, so each is rounded up to one decimal place.
        String anggaran_bahan = "\n\nANGGARAN BAHAN\nSimen: " + dc.format(jumSimen) + " beg(50kg)\nPasir: "+ dc.format(jumPasir)+"m3. Atau "+dc.format(jumKereta)+" kereta sorong(85 liter)";
        String hasil_tolak = sPintuUtama+sJendela+sPintuBilik+sPintuBilikAir;
        // The wall area line multiplies the raw entries without UnitUkuran, so it is in the
        // entered unit. The openings, materials and costs follow it in a fixed order.
        String txt_result = "\n\nUkuran Dinding "+etPanjangDiding.getText().toString()+unit+" x "+etTinggiDinding.getText().toString()+unit+" = "+ dc.format(panjang_dinding*tinggi_dinding)+unit_persegi+ hasil_tolak + anggaran_bahan+bahan+upah_tukang;


          tvResult.setText(txt_result);

        // Sums labour, cement cost and sand cost. Any part not selected contributes 0, because
        // HargaSimen, jumHargaPasir and Upah are zeroed in their unchecked branches.
        double total = Upah+(HargaSimen*jumSimen)+jumHargaPasir;
        String tvTotal_text = "";
        // The total line appears only when at least one cost option is ticked; otherwise tvTotal
        // is cleared.
        if(cbHargaBahan.isChecked() || cbUpahTukang.isChecked()){
            tvTotal_text = "TOTAL: RM"+ df.format(total);
        }

        tvTotal.setText(tvTotal_text);
        // Show full-screen ad
        if (interstitialAd != null) {
            // Shown only when a load has completed and no earlier showing has been dismissed.
            interstitialAd.show(this);
        }

        // Brings the freshly written results into view.
        scroll.fullScroll(View.FOCUS_DOWN);
    }
    /**
     * Shared handler for the six checkboxes. It only shows or hides their input groups;
     * btnKiraPlaster reads the checkbox state itself, so hidden fields keep their text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cbPintuUtama:
                if(cbPintuUtama.isChecked()){
                    lytvPintuUtama.setVisibility(View.VISIBLE);
                    lyetPintuUtama.setVisibility(View.VISIBLE);
                    rgPintuUtama.setVisibility(View.VISIBLE);
                }else {
                    lytvPintuUtama.setVisibility(View.GONE);
                lyetPintuUtama.setVisibility(View.GONE);
                rgPintuUtama.setVisibility(View.GONE);}
                break;
            case R.id.cbJendela:
                if(cbJendela.isChecked()){
                    lytvJendela.setVisibility(View.VISIBLE);
                    lyetJendela.setVisibility(View.VISIBLE);
                }else {
                    lytvJendela.setVisibility(View.GONE);
                    lyetJendela.setVisibility(View.GONE);
                }
                break;
            case R.id.cbPintuBilik:
                if(cbPintuBilik.isChecked()){
                    lytvPintiBilik.setVisibility(View.VISIBLE);
                    lyetPintuBilik.setVisibility(View.VISIBLE);
                }else {
                    lytvPintiBilik.setVisibility(View.GONE);
                    lyetPintuBilik.setVisibility(View.GONE);
                }
                break;
            case R.id.cbPintuBilikAir:
                if(cbPintuBilikAir.isChecked()){
                    lytvPintuBilikAir.setVisibility(View.VISIBLE);
                    lyetPintuBilikAir.setVisibility(View.VISIBLE);
                }else {
                    lytvPintuBilikAir.setVisibility(View.GONE);
                    lyetPintuBilikAir.setVisibility(View.GONE);
                }
                break;
            case R.id.cbHargaBahan:
                if(cbHargaBahan.isChecked()){
                    lyHargaBahan.setVisibility(View.VISIBLE);
                }
                else {
                    lyHargaBahan.setVisibility(View.GONE);
                }
                break;
            case R.id.cbUpahTukang:
                if(cbUpahTukang.isChecked()){
                    lyUpahTukang.setVisibility(View.VISIBLE);
                }else {
                    lyUpahTukang.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Only the sand spinner is handled. Its text decides SukatanPasir, which the sand cost formula
     * in btnKiraPlaster reads.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.spinnerPasir:
                String item = parent.getSelectedItem().toString();
                if (item.equals("1 tan")) { SukatanPasir = true; }
                if (item.equals("1 m3")) { SukatanPasir = false; }
                break;
        }
    }

    /**
     * No selection leaves SukatanPasir unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    @Override
    protected void onDestroy() {
        // The banner goes with its screen.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Called from the SDK initialization callback, so the banner request happens after
     * initialization.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd( adRequest );
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
     * pixels at density 2.75 gives a width of 392.
     */
    private AdSize adSize() {
        // Use the full screen width, in dp, as the ad width.
        float density = getResources().getDisplayMetrics().density;

        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;

        int adWidth = (int) (adWidthPixels / density);


        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


}
