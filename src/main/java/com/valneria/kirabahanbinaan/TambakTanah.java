/*
 * Computes a volume in cubic metres from typed dimensions, lists how many loads it makes for seven
 * fixed truck divisors, and can add a cost estimate. The cbPersegi checkbox picks the mode: area
 * times height, or length times width times height. Radio-group listeners set up in onCreate write
 * conversion factors and unit labels into fields, and btnKiraClick reads those fields on each run.
 * onClick shows or hides inputs to match the two checkboxes. A banner loads once the ads SDK has
 * started, and an interstitial loaded in onCreate is shown after a calculation.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class TambakTanah extends Activity implements View.OnClickListener {
	private AdView adView;
	private FrameLayout adContainerView;
	private EditText etPanjang, etLebar, etTinggi, etM3, etTan;
	private InterstitialAd interstitialAd;
	private LinearLayout lyLebar, lyHargaBahan;
	private RadioButton rbEkar, rbHektar,rbTan,rbM3, rbKaki;
	private CheckBox cbPersegi, cbHargaBahan;
	private RadioGroup rgUnitUkurPesegiTinggi;
	private TextView tvUkuran, tvResult;
	/**
	 * Metres per entered length unit, used for every side in box mode. It starts at 0.3048 to
	 * match the default kaki choice, so a calculation made before any radio change counts in feet.
	 */
	private double UnitUkur = 0.3048;
	/**
	 * Metres per height unit, read only in area mode, where the height has its own unit group.
	 */
	private double UnitUkurPesegiTinggi = 0.3048;
	/**
	 * Square metres per entered area unit in area mode: 0.092903 for square feet, 1 for square
	 * metres, 4046.86 for Ekar and 10000 for Hektar.
	 */
	private double UnitPersegi = 92903e-6;
	/**
	 * Labels spliced into the result text; the trailing space in each keeps them apart from the
	 * next word.
	 */
	private  String unit = "kaki ", unitP = "kaki persegi ", unitTinggi = "kaki ";

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tambak_tanah);
		// Clearing the reference on dismiss stops the same ad from being shown again. No new load
		// is made after this, so each activity instance shows at most one interstitial.
		FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				interstitialAd = null;
			}
		};

		// Loaded only here; if loading fails the field stays null and btnKiraClick simply shows
		// nothing.
		InterstitialAd.load( this, adv.Interstitial_ads_id, new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;
						interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
					}
					@Override
					public void onAdFailedToLoad(LoadAdError error) { }
				});

		adContainerView = findViewById (R.id. ad_view_container);
		// Hide the ad container until a banner has loaded.
		adContainerView.setVisibility(View.GONE);
		adView = new AdView(this);
		adView.setAdUnitId(adv.banner_ads_id);
		// adSize reads the display metrics, so the size is fixed when the view is built.
		adView.setAdSize(adSize());
		adContainerView.addView(adView);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad (LoadAdError error){
				adContainerView.setVisibility(View.GONE);
			}
			@Override
			public void onAdLoaded(){
				adContainerView.setVisibility(View.VISIBLE);
			}
		});
		// The banner request is sent only after SDK initialisation reports back, through
		// loadBanner.
		MobileAds.initialize( this, status -> loadBanner());
		etPanjang = findViewById(R.id.etPanjang);
		etLebar = findViewById(R.id.etLebar);
		etTinggi = findViewById(R.id.etTinggi);
		etM3 = findViewById(R.id.etM3);
		etTan = findViewById(R.id.etTan);
		tvUkuran = findViewById(R.id.tvUkuran);
		tvResult = findViewById(R.id.tvResult);
		cbPersegi= findViewById(R.id.cbPersegi);
		cbPersegi.setOnClickListener(this);
		cbHargaBahan = findViewById(R.id.cbHargaBahan);
		cbHargaBahan.setOnClickListener(this);
		lyHargaBahan = findViewById(R.id.lyHargaBahan);
		lyLebar = findViewById(R.id.lyLebar);
		rbEkar = findViewById(R.id.rbEkar);
		rbHektar = findViewById(R.id.rbHektar);
		rbM3 = findViewById(R.id.rbM3);
		rbTan = findViewById(R.id.rbTan);
		rbKaki = findViewById(R.id.rbKakiAtap);
		rgUnitUkurPesegiTinggi = findViewById(R.id.rgUnitUkurPesegiTinggi);
		RadioGroup rgUukurPersegi = findViewById(R.id.rgUnitUkuranTambakTanah);
		// Kaki and meter set both the length and the area factor with their labels. Ekar and
		// Hektar change only the area factor and unitP, so UnitUkur and unit keep the last kaki or
		// meter choice for box mode.
		rgUukurPersegi.setOnCheckedChangeListener((rg, i) -> {
			switch (i) {
				case R.id.rbKakiAtap:
					UnitUkur = 0.3048;
					UnitPersegi = 92903e-6;
					unitP="kaki persegi ";
					unit="kaki ";
					break;
				case R.id.rbMeterAtap:
					UnitUkur = 1;
					UnitPersegi = 1;
					unitP="meter persegi ";
					unit="meter ";
					break;
				case R.id.rbEkar:
					UnitPersegi = 4046.86;
					unitP="Ekar ";
					break;
				case R.id.rbHektar:
					UnitPersegi = 10000;
					unitP="Hektar ";
					break;
			}
		});
		// This reuses the local variable for the height-unit group. It writes unitTinggi, the
		// height's label in area mode, so box mode's unit keeps following the side units.
		rgUukurPersegi = findViewById(R.id.rgUnitUkurPesegiTinggi);
		// These values are read only in area mode; box mode converts its height with UnitUkur.
		rgUukurPersegi.setOnCheckedChangeListener((rg, i) -> {
			switch (i) {
				case R.id.rbPtKaki:
					UnitUkurPesegiTinggi = 0.3048;
					unitTinggi="kaki ";
					break;
				case R.id.rbPtMeter:
					UnitUkurPesegiTinggi = 1;
					unitTinggi="meter ";
					break;
			}
		});		
	}
	/**
	 * Validates the inputs for the current mode, builds the volume, truck and optional cost text
	 * into tvResult, then shows the interstitial if one is loaded.
	 */
	public void btnKiraClick(View v){  
		String Result="";
		// CEILING with one decimal place rounds up, so 2.31 prints as 2.4, 2.3 stays 2.3 and 5.0
		// prints as 5.
		DecimalFormat df = new DecimalFormat("#.#");
		df.setRoundingMode(RoundingMode.CEILING);
		double Volume = 0;
		double Panjang = 0,Lebar = 0,Tinggi = 0;
		double HargaTan = 0, HargaM3 = 0;
		double Isipadu = 0, KosIkutTan = 0;

		double tmp;
		//check kalau user pilih persegi (luas)
		//tinggi daripada tanah (ketinggian/kedalaman tambak)
		if(cbPersegi.isChecked()){
			// Checks run length first, then height. The first failure shows a toast and returns
			// before anything is parsed, so tvResult keeps the previous result.
			if (!NumberUtils.isNumber(etPanjang.getText())){
				Toast.makeText(this, "sila masukan berapa panjang",Toast.LENGTH_SHORT).show();
				return;
			}
			if (!NumberUtils.isNumber(etTinggi.getText())){
				Toast.makeText(this, "sila masukan berapa tinggi",Toast.LENGTH_SHORT).show();
				return;
			}
			// Price fields that fail the check are rewritten to 0 in the field itself, so the
			// parses below get a number and the user sees the 0.
			if (!NumberUtils.isNumber(etTan.getText()))
				etTan.setText("0");
			if (!NumberUtils.isNumber(etM3.getText()))
				etM3.setText("0");
			HargaM3 = Double.parseDouble(etM3.getText().toString());
			HargaTan = Double.parseDouble(etTan.getText().toString());
			Panjang  = Double.parseDouble(etPanjang.getText().toString());
			Tinggi  = Double.parseDouble(etTinggi.getText().toString());
			// Example: 100 square feet by 3 feet gives 100 × 0.092903 × 3 = 27.8709, and the
			// height factor below turns that into 8.49505 m3, shown as 8.5.
			Volume = Panjang * UnitPersegi * Tinggi;
			// Convert to m3 using the height unit
			Isipadu = Volume * UnitUkurPesegiTinggi;
			//anggaran harga bahan ikut harga setiap tan
			KosIkutTan = HargaTan * 1529.2 * Isipadu / 1000;
			//Harga bahan
			if (cbHargaBahan.isChecked() == true){
				Result = "";
				// The sides are echoed as typed, not converted, followed by the converted volume.
				Result = "Luas: "+ etPanjang.getText() + " "+unitP + "x tinggi "+etTinggi.getText().toString() + " " + unitTinggi + "= Isipadu: " + df.format(Isipadu) + "m3";
				Result += "\n\nANGGARAN LORI";
				//lori Anggaran
				tmp = Isipadu/3.55;
				Result += "\n      " + df.format(tmp) + " lori muatan  3.5m3 / 6 tan(6 tayar)";
				tmp = Isipadu/4.5;
				Result += "\n @ " + df.format(tmp) + " lori muatan 4.5m3 / 10 tan(6 tayar)";
				tmp = Isipadu/12.608;
				Result += "\n @ " + df.format(tmp) + " lori muatan 12.6m3 / 22 tan(10 tayar)";
				tmp = Isipadu/15.404;
				Result += "\n @ " + df.format(tmp) + " lori muatan 15.5m3 / 29 tan(12 tayar)";
				tmp = Isipadu/21.859;
				Result += " \n @ " + df.format(tmp) + " lori muatan 21.9m3 / 36 tan(14 tayar)";
				tmp = Isipadu/26.767;
				Result += "\n @ " + df.format(tmp) + " lori muatan 26.8m3 / 36.5 tan(18 tayar)";
				tmp = Isipadu/36.054;
				Result += "\n @ " + df.format(tmp) + " lori muatan 36m3 / 53 tan(18 tayar)";
				// harga ikut tan diutamakan jika kedua-duanya dipilih
				if (rbM3.isChecked() == true && !rbTan.isChecked()){
					Result += "\n\nANGGARAN KOS ";
					tmp = HargaM3 * Isipadu;
					Result += "\nRM:"+df.format(tmp);
				}
				if (rbTan.isChecked() == true){
					Result += "\n\nANGGARAN KOS ";
					Result += "\nRM:"+df.format(KosIkutTan);
				}
				tvResult.setText(Result);
			}else{
				//Result tanpa anggaran harga bahan
				Result = "";
				Result = "Luas: "+ etPanjang.getText() + " "+unitP + "x tinggi "+etTinggi.getText().toString() + " " + unitTinggi + "= Isipadu: " + df.format(Isipadu) + "m3";
				Result += "\n\nANGGARAN LORI";
				//lori Anggaran
				tmp = Isipadu/3.55;
				Result += "\n      " + df.format(tmp) + " lori muatan  3.5m3 / 6 tan(6 tayar)";
				tmp = Isipadu/4.5;
				Result += "\n @ " + df.format(tmp) + " lori muatan 4.5m3 / 10 tan(6 tayar)";
				tmp = Isipadu/12.608;
				Result += "\n @ " + df.format(tmp) + " lori muatan 12.6m3 / 22 tan(10 tayar)";
				tmp = Isipadu/15.404;
				Result += "\n @ " + df.format(tmp) + " lori muatan 15.5m3 / 29 tan(12 tayar)";
				tmp = Isipadu/21.859;
				Result += " \n @ " + df.format(tmp) + " lori muatan 21.9m3 / 36 tan(14 tayar)";
				tmp = Isipadu/26.767;
				Result += "\n @ " + df.format(tmp) + " lori muatan 26.8m3 / 36.5 tan(18 tayar)";
				tmp = Isipadu/36.054;
				Result += "\n @ " + df.format(tmp) + " lori muatan 36m3 / 53 tan(18 tayar)";
				tvResult.setText(Result);
			}
		}else{
			// Box mode checks length, width and height in that order and stops at the first bad
			// one.
			if (!NumberUtils.isNumber(etPanjang.getText())){
				Toast.makeText(this, "sila masukan berapa panjang",Toast.LENGTH_SHORT).show();
				return;
			}
			if (!NumberUtils.isNumber(etLebar.getText())){
				Toast.makeText(this, "sila masukan berapa lebar",Toast.LENGTH_SHORT).show();
				return;
			}
			if (!NumberUtils.isNumber(etTinggi.getText())){
				Toast.makeText(this, "sila masukan berapa tinggi",Toast.LENGTH_SHORT).show();
				return;
			}
			if (!NumberUtils.isNumber(etTan.getText()))
				etTan.setText("0");
			if (!NumberUtils.isNumber(etM3.getText()))
				etM3.setText("0");
			HargaM3 = Double.parseDouble(etM3.getText().toString());
			HargaTan = Double.parseDouble(etTan.getText().toString());
			Panjang  = Double.parseDouble(etPanjang.getText().toString());
			Lebar  = Double.parseDouble(etLebar.getText().toString());
			Tinggi  = Double.parseDouble(etTinggi.getText().toString());
			// Two sides are converted here; the height is still raw until the next line multiplies
			// by UnitUkur again. Example: 10 × 10 × 3 feet gives 300 × 0.3048³ ≈ 8.49505 m3.
			Volume = Panjang * UnitUkur * Lebar * UnitUkur * Tinggi;
			// Convert to m3
			Isipadu = Volume * UnitUkur;
			//anggaran harga bahan ikut harga setiap tan
			KosIkutTan = HargaTan * 1529.2 * Isipadu / 1000;

			//Harga bahan
			if (cbHargaBahan.isChecked() == true){
				Result = "";
				// Box mode shows the length unit after every side, while area mode shows unitP and
				// unitTinggi separately.
				Result = "Panjang " + etPanjang.getText() + unit + " x Lebar " + etLebar.getText()  + unit + " x Tinggi "  + etTinggi.getText() + unit + " = " + df.format(Isipadu) + "m3";
				Result += "\n\nANGGARAN LORI";
				//lori Anggaran
				tmp = Isipadu/3.55;
				Result += "\n      " + df.format(tmp) + " lori muatan  3.5m3 / 6 tan(6 tayar)";
				tmp = Isipadu/4.5;
				Result += "\n @ " + df.format(tmp) + " lori muatan 4.5m3 / 10 tan(6 tayar)";
				tmp = Isipadu/12.608;
				Result += "\n @ " + df.format(tmp) + " lori muatan 12.6m3 / 22 tan(10 tayar)";
				tmp = Isipadu/15.404;
				Result += "\n @ " + df.format(tmp) + " lori muatan 15.5m3 / 29 tan(12 tayar)";
				tmp = Isipadu/21.859;
				Result += " \n @ " + df.format(tmp) + " lori muatan 21.9m3 / 36 tan(14 tayar)";
				tmp = Isipadu/26.767;
				Result += "\n @ " + df.format(tmp) + " lori muatan 26.8m3 / 36.5 tan(18 tayar)";
				tmp = Isipadu/36.054;
				Result += "\n @ " + df.format(tmp) + " lori muatan 36m3 / 53 tan(18 tayar)";
				// harga ikut tan diutamakan jika kedua-duanya dipilih
				if (rbM3.isChecked() == true && !rbTan.isChecked()){
					Result += "\n\nANGGARAN KOS ";
					tmp = HargaM3 * Isipadu;
					// This mode prints RM with no colon, while area mode prints RM: before the
					// amount.
					Result += "\nRM" + df.format(tmp);
				}
				if (rbTan.isChecked() == true){
					Result += "\n\nANGGARAN KOS ";
					Result += "\nRM" + df.format(KosIkutTan);
				}
				tvResult.setText(Result);
			}else{
				//Result tanpa anggaran harga bahan
				Result = "";
				Result = "Panjang " + etPanjang.getText() + unit + " x Lebar " + etLebar.getText()  + unit + " x Tinggi "  + etTinggi.getText() + unit + " = " + df.format(Isipadu) + "m3";
				Result += "\n\nANGGARAN LORI";
				//lori Anggaran
				tmp = Isipadu/3.55;
				Result += "\n      " + df.format(tmp) + " lori muatan  3.5m3 / 6 tan(6 tayar)";
				tmp = Isipadu/4.5;
				Result += "\n @ " + df.format(tmp) + " lori muatan 4.5m3 / 10 tan(6 tayar)";
				tmp = Isipadu/12.608;
				Result += "\n @ " + df.format(tmp) + " lori muatan 12.6m3 / 22 tan(10 tayar)";
				tmp = Isipadu/15.404;
				Result += "\n @ " + df.format(tmp) + " lori muatan 15.5m3 / 29 tan(12 tayar)";
				tmp = Isipadu/21.859;
				Result += " \n @ " + df.format(tmp) + " lori muatan 21.9m3 / 36 tan(14 tayar)";
				tmp = Isipadu/26.767;
				Result += "\n @ " + df.format(tmp) + " lori muatan 26.8m3 / 36.5 tan(18 tayar)";
				tmp = Isipadu/36.054;
				Result += "\n @ " + df.format(tmp) + " lori muatan 36m3 / 53 tan(18 tayar)";
				tvResult.setText(Result);
				
			}
		}
		// Reached only when the inputs passed, since every validation failure returns earlier.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		}
	}
	@Override
	public void onClick(View view) {
		// Both checkboxes share this handler, and it re-reads both states on every click, so the
		// layout always matches the current pair of checks.
		if (cbHargaBahan.isChecked() == true){
			lyHargaBahan.setVisibility(View.VISIBLE);
		}else {
			lyHargaBahan.setVisibility(View.GONE);
		}
		// Area mode hides width and shows the Ekar, Hektar and height-unit choices, which only
		// area mode reads.
		if (cbPersegi.isChecked() == true){
			tvUkuran.setText("Luas persegi");
			lyLebar.setVisibility(View.GONE);
			rbEkar.setVisibility(View.VISIBLE);
			rbHektar.setVisibility(View.VISIBLE);
			rgUnitUkurPesegiTinggi.setVisibility(View.VISIBLE);
		}else{
			tvUkuran.setText("Panjang");
			lyLebar.setVisibility(View.VISIBLE);
			rbEkar.setVisibility(View.GONE);
			rbHektar.setVisibility(View.GONE);
			rgUnitUkurPesegiTinggi.setVisibility(View.GONE);
			if(rbKaki.isChecked()){}
		}
	}
	@Override
	protected void onDestroy() {
		// The banner goes with its screen.
		adView.destroy();
		// Releasing the banner before the superclass call keeps the view alive while it is
		// destroyed.
		super.onDestroy();
	}

	/**
	 * Called from the MobileAds.initialize callback; the container stays hidden until the
	 * listener's onAdLoaded runs.
	 */
	private void loadBanner() {
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	private AdSize adSize() {
		// Determine the screen width to use for the ad width.
		float widthPixels = getResources().getDisplayMetrics().widthPixels;
		float density = getResources().getDisplayMetrics().density;
		// Converts pixels to density-independent units and truncates, for example 1080 px at
		// density 2.75 gives 392.
		int adWidth = (int) (widthPixels / density);
		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
