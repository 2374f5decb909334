/*
 * Keeps 21 length fields in step with each other: when the user edits one field, its watcher
 * parses the number, multiplies it by a fixed factor for each target unit and writes the formatted
 * results into the other fields, or clears them when NumberUtils.isNumber rejects the text. Each
 * watcher acts only while its own field has focus, so the text it writes elsewhere does not set
 * off the other watchers. Results are formatted with a dot decimal point and nine (in a few places
 * ten) fraction digits, rounded half-even in the first three watchers and upward in the rest.
 * Alongside, onCreate builds an adaptive banner sized to the screen width and loads it once the
 * ads SDK has initialized. The banner's container is shown only after a successful load, and
 * onDestroy releases the banner.
 */
package com.valneria.kirabahanbinaan;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Plain Activity with all wiring done in onCreate. Between callbacks it keeps only the view
 * references below and the shared formatting symbols; the numbers themselves live only in the text
 * of the fields.
 */
public class Converter extends Activity {

    /**
     * One field per unit, and each is both an input and an output: whichever field the user types
     * in acts as the source, and its watcher writes into the others. The references are stored in
     * fields because the watchers read them when the user types, long after onCreate has returned.
     */
    private EditText oprMm, oprCm, oprMeter, oprKilometer, oprBatunautika, oprInci, oprEla, oprKaki,
            oprBatu, oprFurlong, oprRantai, oprRod, oprPerch, oprPole, oprDepa, oprLink, oprHasta, oprJengkal, oprJumba, oprJemba, oprOrlong;

    /**
     * Held as a field because loadBanner and onDestroy reach it outside onCreate, where it is
     * created.
     */
    private AdView adView;
    /**
     * The ad listener toggles the visibility of this wrapper rather than of the banner, so the
     * whole slot collapses when no ad is shown.
     */
    private FrameLayout adContainerView;

    /** Every field shows a decimal point, whatever the locale, so Double.parseDouble reads it back. */
    private final DecimalFormatSymbols decimalPoint = DecimalFormatSymbols.getInstance(Locale.ROOT);

    /**
     * Order matters here: the content view comes first because every findViewById below needs the
     * inflated layout. Then the banner is built and its load is queued behind SDK initialization.
     * Only after that are the fields looked up and given one watcher each.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converter);

        // Must follow setContentView; before a layout is set, findViewById has no views to search.
        adContainerView = findViewById(R.id.ad_view_container);
        // Hidden until an ad arrives. GONE, unlike INVISIBLE, takes the view out of layout, so the
        // page reserves no space for an empty banner.
        adContainerView.setVisibility(View.GONE);
        // Built in code rather than declared in the layout, so its size can be worked out from the
        // runtime screen width in adSize().
        adView = new AdView(this);
        // The ad unit id comes from adv.banner_ads_id. The SDK needs both the unit id and the size
        // set before the first loadAd call, and that call happens only later, from loadBanner.
        adView.setAdUnitId(adv.banner_ads_id);
        adView.setAdSize(adSize());
        // Attached to the container before any load, so a loaded ad is already in the view tree
        // when the listener makes the container visible.
        adContainerView.addView(adView);
        // The listener is registered before any request is made, so neither a success nor a
        // failure can arrive unobserved.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load keeps the slot collapsed, and hides it again if an earlier load
                // had made it visible.
                adContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Only a successful load makes the container take up space on screen.
                adContainerView.setVisibility(View.VISIBLE);
            }
        });
        // loadBanner runs from the initialization callback, so the first ad request waits until
        // the SDK reports that it has initialized. The conversion fields below are set up straight
        // away without waiting for it.
        MobileAds.initialize(this, initializationStatus -> {
            loadBanner();
        });

        // Unsur Panjang SI
        oprMm = findViewById(R.id.etMm);
        oprCm = findViewById(R.id.etCm);
        oprMeter = findViewById(R.id.etMeter);
        oprKilometer = findViewById(R.id.etKilometer);
        // Unsur Panjang Lainnya
        oprBatunautika = findViewById(R.id.etBatuNautika);
        oprInci = findViewById(R.id.etInci);
        oprEla = findViewById(R.id.etEla);
        oprKaki = findViewById(R.id.etKaki);
        oprBatu = findViewById(R.id.etBatu);
        oprFurlong = findViewById(R.id.etFurlong);
        oprRantai = findViewById(R.id.etRantai);
        oprRod = findViewById(R.id.etRod);
        oprPerch = findViewById(R.id.etPerch);
        oprPole = findViewById(R.id.etPole);
        oprDepa = findViewById(R.id.etDepa);
        oprLink = findViewById(R.id.etLink);
        oprHasta = findViewById(R.id.etHasta);
        oprJengkal = findViewById(R.id.etJengkal);
        oprJumba = findViewById(R.id.etJumba);
        oprJemba = findViewById(R.id.etJemba);
        oprOrlong = findViewById(R.id.etOrlong);

        // The oprMm watcher and the oprCm watcher after it compute only six fields from their
        // value and clear the other fourteen. They also round half-even, while most later watchers
        // round upward.
        oprMm.addTextChangedListener(new TextWatcher() {
            // Both pre-change callbacks stay empty because only the finished text is converted;
            // TextWatcher requires all three methods to be implemented.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Focus guard. Text set from code in this field fires this watcher synchronously,
                // just as typing does. Only the field the user is editing has focus, so updates
                // written by another watcher stop here instead of being converted back into the
                // field being typed in.
                if (oprMm.hasFocus()) {
                    // An empty field, or text that is no number yet such as a lone ".", blanks the
                    // others instead of parsing, because Double.parseDouble throws on it.
                    if (NumberUtils.isNumber(oprMm.getText())) {
                        // Reads the Editable handed to the callback, which is oprMm's own text,
                        // the same content the check above looked at through getText().
                        String mStr = String.valueOf(s);
                        // Double.parseDouble also accepts forms such as surrounding whitespace or
                        // exponent notation. Which of them reach this line is decided by
                        // NumberUtils.isNumber above.
                        double dMm = Double.parseDouble(mStr);
                        // Each target is a single multiplication from the typed value. For 1000
                        // the doubles come out near Cm 100, Meter 1, Kilometer 0.001, Inci
                        // 39.3700787, Ela 1.0936133 and Kaki 3.2808399.
                        double dCm = dMm * 0.1;
                        double dM = dMm * 0.001;
                        double dKm = dMm * 0.000001;
                        double dInci = dMm * 0.0393700787;
                        double dEla = dMm * 0.0010936133;
                        double dKaki = dMm * 0.0032808399;

                        // The pattern has no grouping separator, so 1000000 is written without
                        // separators that Double.parseDouble would reject when that field is later
                        // used as a source. Its optional digits drop trailing zeros, so a double
                        // of 100.0 prints as 100 and 1.50 as 1.5.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        // Rounds to the nearest value at the ninth decimal, with exact ties going
                        // to the even digit. Anything finer is lost in the text, so converting
                        // back from a written field starts from the rounded figure.
                        df1.setRoundingMode(RoundingMode.HALF_EVEN);
                        // The six computed fields; oprMm itself is never written here, so the text
                        // under the user's cursor is left alone.
                        oprCm.setText(df1.format(dCm));
                        oprMeter.setText(df1.format(dM));
                        oprKilometer.setText(df1.format(dKm));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));

                        // The remaining fourteen fields, oprBatunautika among them, are cleared
                        // rather than converted. That way a result left over from an earlier edit
                        // in another field does not sit beside the new figures.
                        oprBatu.setText("");
                        oprBatunautika.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    } else {
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");
                        oprKaki.setText("");

                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Same shape as the oprMm watcher, with every factor ten times larger. Typing 1 gives
        // doubles of about Mm 10, Meter 0.01, Kilometer 0.00001, Inci 0.3937007874, Ela
        // 0.010936133 and Kaki 0.032808399.
        oprCm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this check, the setText on oprCm made by the oprMm watcher would make
                // this watcher recompute oprMm from the rounded centimetre text and overwrite the
                // very field being typed in.
                if (oprCm.hasFocus()) {
                    if (NumberUtils.isNumber(oprCm.getText())) {
                        String cStr = String.valueOf(s);
                        // Parsed from the Editable's text; by this point the check above has
                        // accepted that text.
                        double dCm = Double.parseDouble(cStr);
                        double dMm = dCm * 10;
                        double dM = dCm * 0.01;
                        double dKm = dCm * 0.00001;
                        // This factor has ten decimals, one more than the formatter keeps. For 1,
                        // the value 0.3937007874 is written rounded half-even as 0.393700787; the
                        // upward rounding used by later watchers would give 0.393700788 instead.
                        double dInci = dCm * 0.3937007874;
                        double dEla = dCm * 0.010936133;
                        double dKaki = dCm * 0.032808399;

                        // A new formatter is built on each edit. DecimalFormat is mutable, so
                        // keeping it local means setting its rounding mode here cannot affect any
                        // other watcher.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.HALF_EVEN);
                        oprMm.setText(df1.format(dMm));
                        oprMeter.setText(df1.format(dM));
                        oprKilometer.setText(df1.format(dKm));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));

                        // As in the oprMm watcher, the fourteen fields this watcher does not
                        // compute are cleared so that stale figures from another source do not
                        // remain.
                        oprBatu.setText("");
                        oprBatunautika.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    } else {
                        oprMm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");
                        oprKaki.setText("");

                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // The only watcher that fills all twenty other fields with two formatters. Batunautika,
        // Batu and Furlong go through df2 with ten decimals, and the rest through df with nine.
        oprMeter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same focus rule as the other watchers: writes from the oprMm or
                // oprCm watcher land here while oprMeter has no focus, and are ignored.
                if (oprMeter.hasFocus()) {
                    if (NumberUtils.isNumber(oprMeter.getText())) {
                        String sMeter = String.valueOf(s);
                        // The single parsed value from which all twenty results below are scaled.
                        double dMeter = Double.parseDouble(sMeter);
                        // For 1 typed, the doubles are about Mm 1000, Cm 100, Kilometer 0.001,
                        // Inci 39.370079, Ela 1.093613 and Kaki 3.280839895.
                        double dMm = dMeter * 1000;
                        double dCm = dMeter * 100;
                        double dKilo = dMeter * 0.001;
                        // With ten decimals, 0.0005399568 for one unit is kept whole. The
                        // nine-digit df would have rounded it to 0.000539957, which is why this
                        // field uses df2.
                        double dBatuNautika = dMeter * 0.0005399568;
                        double dInci = dMeter * 39.370079;
                        double dEla = dMeter * 1.093613;
                        double dKaki = dMeter * 3.280839895;
                        // Like the Batunautika figure, 0.0006213712 per unit has ten decimals and
                        // survives whole only through df2; with nine digits it would become
                        // 0.000621371.
                        double dBatu = dMeter * 0.0006213712;
                        double dFurlong = dMeter * 0.0049709695;
                        double dRantai = dMeter * 0.0497097;
                        // dRod feeds three fields: oprRod, oprPerch and oprPole all receive this
                        // same value below.
                        double dRod = dMeter * 0.198839;
                        double dDepa = dMeter * 0.546807;
                        double dLink = dMeter * 4.97097;
                        // Hasta, Jengkal, Jumba, Jemba and Orlong keep fixed ratios to each other:
                        // 2.180074 is half of 4.360148, and 0.272509 is twice 0.136255 within
                        // rounding. This matches the powers of two used by their own watchers.
                        double dHasta = dMeter * 2.180074;
                        double dJengkal = dMeter * 4.360148;
                        double dJumba = dMeter * 0.272509;
                        double dJemba = dMeter * 0.136255;
                        double dOrlong = dMeter * 0.01362546;

                        // Nine fraction digits, used for every field except the three small-valued
                        // ones that get df2.
                        DecimalFormat df = new DecimalFormat("#.#########", decimalPoint);
                        df.setRoundingMode(RoundingMode.HALF_EVEN);
                        // One more optional fraction digit than df; it is used only for the three
                        // fields whose per-metre factors carry ten decimals.
                        DecimalFormat df2 = new DecimalFormat("#.##########", decimalPoint);
                        df2.setRoundingMode(RoundingMode.HALF_EVEN);
                        oprMm.setText(df.format(dMm));
                        oprCm.setText(df.format(dCm));
                        oprKilometer.setText(df.format(dKilo));
                        oprBatunautika.setText(df2.format(dBatuNautika));
                        oprInci.setText(df.format(dInci));
                        oprEla.setText(df.format(dEla));
                        oprKaki.setText(df.format(dKaki));
                        oprBatu.setText(df2.format(dBatu));
                        oprFurlong.setText(df2.format(dFurlong));
                        oprRantai.setText(df.format(dRantai));
                        oprRod.setText(df.format(dRod));
                        // oprPerch and oprPole reuse dRod; this watcher has no separate factor for
                        // them.
                        oprPerch.setText(df.format(dRod));
                        oprPole.setText(df.format(dRod));
                        oprDepa.setText(df.format(dDepa));
                        oprLink.setText(df.format(dLink));
                        oprHasta.setText(df.format(dHasta));
                        oprJengkal.setText(df.format(dJengkal));
                        oprJumba.setText(df.format(dJumba));
                        oprJemba.setText(df.format(dJemba));
                        oprOrlong.setText(df.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");
                        oprKaki.setText("");

                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills eighteen fields from oprKilometer and clears oprMm and oprCm instead of computing
        // them. For 2 typed, the doubles are about Meter 2000, Batu 1.242742, Furlong 9.94194 and
        // Link 9941.939076.
        oprKilometer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the focused field converts, so the value this watcher writes into oprMeter
                // does not come back through the oprMeter watcher.
                if (oprKilometer.hasFocus()) {
                    if (NumberUtils.isNumber(oprKilometer.getText())) {
                        String sKilo = String.valueOf(s);
                        double dKilo = Double.parseDouble(sKilo);
                        // All factors are per kilometre, one thousand times the per-metre figures
                        // used by the oprMeter watcher, rounded to about six decimals.
                        double dMeter = dKilo * 1000;
                        double dBatuNautika = dKilo * 0.539957;
                        double dInci = dKilo * 39370.07874;
                        double dEla = dKilo * 1093.613298;
                        double dKaki = dKilo * 3280.839895;
                        double dBatu = dKilo * 0.621371;
                        double dFurlong = dKilo * 4.97097;
                        double dRantai = dKilo * 49.709695;
                        double dRod = dKilo * 198.838782;
                        double dDepa = dKilo * 546.806649;
                        double dLink = dKilo * 4970.969538;
                        double dHasta = dKilo * 2180.074123;
                        double dJengkal = dKilo * 4360.148245;
                        double dJumba = dKilo * 272.509265;
                        double dJemba = dKilo * 136.254633;
                        double dOrlong = dKilo * 13.625463;

                        // A single nine-digit formatter. Here Batunautika, Batu and Furlong get
                        // nine decimals, not the ten that the oprMeter watcher gives them.
                        DecimalFormat df = new DecimalFormat("#.#########", decimalPoint);
                        df.setRoundingMode(RoundingMode.HALF_EVEN);

                        oprMeter.setText(df.format(dMeter));
                        oprBatunautika.setText(df.format(dBatuNautika));
                        oprInci.setText(df.format(dInci));
                        oprEla.setText(df.format(dEla));
                        oprKaki.setText(df.format(dKaki));
                        oprBatu.setText(df.format(dBatu));
                        oprFurlong.setText(df.format(dFurlong));
                        oprRantai.setText(df.format(dRantai));
                        // The one dRod value goes to oprRod, oprPerch and oprPole in turn.
                        oprRod.setText(df.format(dRod));
                        oprPerch.setText(df.format(dRod));
                        oprPole.setText(df.format(dRod));
                        oprDepa.setText(df.format(dDepa));
                        oprLink.setText(df.format(dLink));
                        oprHasta.setText(df.format(dHasta));
                        oprJengkal.setText(df.format(dJengkal));
                        oprJumba.setText(df.format(dJumba));
                        oprJemba.setText(df.format(dJemba));
                        oprOrlong.setText(df.format(dOrlong));
                        // Cleared after the computed fields are written. The order has no effect
                        // on the watchers because none of these target fields holds focus.
                        oprMm.setText("");
                        oprCm.setText("");
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");
                        oprKaki.setText("");

                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills the same eighteen fields as the oprKilometer watcher and clears oprMm and oprCm.
        // For 1 typed, the doubles are about Meter 1852, Kilometer 1.852, Kaki 6076.115486 and
        // Batu 1.150779.
        oprBatunautika.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When focus moves to this field after another watcher has filled it, nothing runs
                // until the user edits it. Until then the field shows the figure written by the
                // other watcher.
                if (oprBatunautika.hasFocus()) {
                    if (NumberUtils.isNumber(oprBatunautika.getText())) {
                        String sBtn = String.valueOf(s);
                        // Parsed once; every line below scales this one number.
                        double dNautika = Double.parseDouble(sBtn);
                        // The Meter and Kilometer factors differ only by a power of ten (1852 and
                        // 1.852), so the two results always keep a ratio of one thousand.
                        double dMeter = dNautika * 1852;
                        double dKilo = dNautika * 1.852;
                        double dInci = dNautika * 72913.385826;
                        double dEla = dNautika * 2025.371829;
                        double dKaki = dNautika * 6076.115486;
                        double dBatu = dNautika * 1.150779;
                        double dFurlong = dNautika * 9.206236;
                        double dRantai = dNautika * 92.062356;
                        double dRod = dNautika * 368.249423;
                        double dDepa = dNautika * 1012.685914;
                        double dLink = dNautika * 9206.235584;
                        double dHasta = dNautika * 4037.497043;
                        double dJengkal = dNautika * 8074.994085;
                        double dJumba = dNautika * 504.687156;
                        double dJemba = dNautika * 252.343578;
                        double dOrlong = dNautika * 25.234358;

                        // Nine decimals with half-even rounding; this is the last watcher before
                        // the switch to upward rounding.
                        DecimalFormat df = new DecimalFormat("#.#########", decimalPoint);
                        df.setRoundingMode(RoundingMode.HALF_EVEN);

                        oprMeter.setText(df.format(dMeter));
                        oprKilometer.setText(df.format(dKilo));
                        oprInci.setText(df.format(dInci));
                        oprEla.setText(df.format(dEla));
                        oprKaki.setText(df.format(dKaki));
                        oprBatu.setText(df.format(dBatu));
                        oprFurlong.setText(df.format(dFurlong));
                        oprRantai.setText(df.format(dRantai));
                        oprRod.setText(df.format(dRod));
                        oprPerch.setText(df.format(dRod));
                        oprPole.setText(df.format(dRod));
                        oprDepa.setText(df.format(dDepa));
                        oprLink.setText(df.format(dLink));
                        oprHasta.setText(df.format(dHasta));
                        oprJengkal.setText(df.format(dJengkal));
                        oprJumba.setText(df.format(dJumba));
                        oprJemba.setText(df.format(dJemba));
                        oprOrlong.setText(df.format(dOrlong));
                        // oprMm and oprCm are cleared rather than converted, matching the
                        // oprKilometer watcher.
                        oprMm.setText("");
                        oprCm.setText("");

                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprInci.setText("");
                        oprEla.setText("");
                        oprKaki.setText("");

                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // From oprInci on, every watcher rounds with CEILING. This one and the next two, for
        // oprEla and oprKaki, also fill oprMm and oprCm, while later ones clear them.
        oprInci.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check again keeps writes from other watchers from triggering a
                // conversion from this field.
                if (oprInci.hasFocus()) {
                    if (NumberUtils.isNumber(oprInci.getText())) {
                        String iStr = String.valueOf(s);
                        double dInci = Double.parseDouble(iStr);
                        // For 1 typed, the doubles are about Mm 25.4, Cm 2.54, Meter 0.0254 and
                        // Kilometer 0.0000254.
                        double dMm = dInci * 25.4;
                        double dCm = dInci * 2.54;
                        double dMeter = dInci * 0.0254;
                        double dKilo = dInci * 0.0000254;
                        double dBatuNautika = dInci * 0.000013714903;
                        double dEla = dInci * 0.02777778;
                        // Evaluated left to right as (dInci * 1) / 12 in double arithmetic, so
                        // there is no integer division: 12 gives 1, and 1 gives 0.0833333333….
                        double dKaki = dInci * 1 / 12;
                        // A twelve-decimal factor. For 1, the value 0.000015782828 is cut to nine
                        // decimals by rounding up, which gives 0.000015783.
                        double dBatu = dInci * 0.000015782828;
                        double dFurlong = dInci * 0.0001262626;
                        double dRantai = dInci * 0.0012626263;
                        double dRod = dInci * 0.0050505051;
                        double dDepa = dInci * 0.01388889;
                        double dLink = dInci * 0.126263;
                        double dHasta = dInci * 0.05537388;
                        double dJengkal = dInci * 0.110748;
                        double dJumba = dInci * 0.0069217353;
                        double dJemba = dInci * 0.0034608677;
                        double dOrlong = dInci * 0.0003460868;

                        DecimalFormat df = new DecimalFormat("#.#########", decimalPoint);
                        // CEILING rounds toward positive infinity at the ninth decimal, so any
                        // positive remainder beyond it raises the last shown digit. 1/12 becomes
                        // 0.083333334, where half-even would give 0.083333333.
                        df.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText(df.format(dMm));
                        oprCm.setText(df.format(dCm));
                        oprMeter.setText(df.format(dMeter));
                        oprKilometer.setText(df.format(dKilo));
                        oprBatunautika.setText(df.format(dBatuNautika));
                        oprEla.setText(df.format(dEla));
                        oprKaki.setText(df.format(dKaki));
                        oprBatu.setText(df.format(dBatu));
                        oprFurlong.setText(df.format(dFurlong));
                        oprRantai.setText(df.format(dRantai));
                        oprRod.setText(df.format(dRod));
                        // oprPerch and oprPole take the dRod value, as in the earlier watchers.
                        oprPerch.setText(df.format(dRod));
                        oprPole.setText(df.format(dRod));
                        oprDepa.setText(df.format(dDepa));
                        oprLink.setText(df.format(dLink));
                        oprHasta.setText(df.format(dHasta));
                        oprJengkal.setText(df.format(dJengkal));
                        oprJumba.setText(df.format(dJumba));
                        oprJemba.setText(df.format(dJemba));
                        oprOrlong.setText(df.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprEla.setText("");
                        oprKaki.setText("");

                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills all twenty other fields from oprEla with upward rounding. For 2 typed, the doubles
        // are about Inci 72, Kaki 6, Depa 1, Meter 1.8288 and Mm 1828.8.
        oprEla.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the field with focus converts; the oprInci and oprKaki watchers write into
                // this field without running it.
                if (oprEla.hasFocus()) {
                    if (NumberUtils.isNumber(oprEla.getText())) {
                        String eStr = String.valueOf(s);
                        // The typed value, which is scaled by the factors that follow.
                        double dEla = Double.parseDouble(eStr);
                        double dMm = dEla * 914.4;
                        double dCm = dEla * 91.44;
                        double dM = dEla * 0.9144;
                        double dKmt = dEla * 0.0009144;
                        double dBatuNautika = dEla * 0.0004937365;
                        // The whole-number factors (36, 3, and 0.5 for Depa) are exact in binary,
                        // so these results carry no factor error of their own.
                        double dInci = dEla * 36;
                        double dFeet = dEla * 3;
                        double dBatu = dEla * 0.0005681818;
                        double dFurlong = dEla * 0.0045454545;
                        double dRantai = dEla * 0.045454550;
                        double dRod = dEla * 0.181818;
                        double dPerch = dEla * 0.1818181;
                        double dDepa = dEla * 0.5;
                        double dLink = dEla * 4.545455;
                        double dHasta = dEla * 1.993461;
                        double dJengkal = dEla * 3.986923;
                        double dJumba = dEla * 0.249182;
                        double dJemba = dEla * 0.124591;
                        double dOrlong = dEla * 0.01245912;

                        // Same nine-digit pattern, with the dot kept by the shared Locale.ROOT
                        // symbols.
                        DecimalFormat df = new DecimalFormat("#.#########", decimalPoint);
                        // Upward rounding at the ninth decimal, as in the oprInci watcher.
                        df.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText(df.format(dMm));
                        oprCm.setText(df.format(dCm));
                        oprMeter.setText(df.format(dM));
                        oprKilometer.setText(df.format(dKmt));
                        oprBatunautika.setText(df.format(dBatuNautika));
                        oprInci.setText(df.format(dInci));
                        oprKaki.setText(df.format(dFeet));
                        oprBatu.setText(df.format(dBatu));
                        oprFurlong.setText(df.format(dFurlong));
                        oprRantai.setText(df.format(dRantai));
                        oprRod.setText(df.format(dRod));
                        oprPerch.setText(df.format(dPerch));
                        oprPole.setText(df.format(dRod));
                        oprDepa.setText(df.format(dDepa));
                        oprLink.setText(df.format(dLink));
                        oprHasta.setText(df.format(dHasta));
                        oprJengkal.setText(df.format(dJengkal));
                        oprJumba.setText(df.format(dJumba));
                        oprJemba.setText(df.format(dJemba));
                        oprOrlong.setText(df.format(dOrlong));

                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprKaki.setText("");

                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills all twenty other fields from oprKaki, including oprMm and oprCm. For 1 typed, the
        // doubles are about Mm 304.8, Cm 30.48, Meter 0.3048 and Inci 12.
        oprKaki.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus guard also means this field's own watcher ignores the Kaki values
                // written by the oprMeter, oprInci and oprEla watchers.
                if (oprKaki.hasFocus()) {
                    if (NumberUtils.isNumber(oprKaki.getText())) {

                        String etStr = String.valueOf(s);
                        // Parsed from the Editable; this is the only input every result below
                        // depends on.
                        double dKaki = Double.parseDouble(etStr);
                        double dMm = dKaki * 304.8;
                        double dCm = dKaki * 30.48;
                        double dM = dKaki * 0.3048;
                        double dKmt = dKaki * 0.0003048;
                        double dBatuNautika = dKaki * 0.0001645788;
                        double dInci = dKaki * 12;
                        // Computed as (dKaki * 1) / 3 in double arithmetic, so 3 gives 1. For 1
                        // the value 0.3333333333… is rounded up at the ninth decimal to
                        // 0.333333334.
                        double dEla = dKaki * 1 / 3;
                        double dBatu = dKaki * 0.0001893939;
                        double dFurlong = dKaki * 0.0015151515;
                        double dRantai = dKaki * 0.015151520;
                        double dRod = dKaki * 0.060606060;
                        double dDepa = dKaki * 0.166667;
                        double dLink = dKaki * 1.515152;
                        double dHasta = dKaki * 0.664487;
                        double dJengkal = dKaki * 1.328973;
                        double dJumba = dKaki * 0.083060820;
                        double dJemba = dKaki * 0.041530410;
                        double dOrlong = dKaki * 0.0041530412;

                        // Nine decimals, no grouping separator and a dot as the decimal point.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        // CEILING means a result is never shown smaller than its double value, cut
                        // at nine decimals.
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText(df1.format(dMm));
                        oprCm.setText(df1.format(dCm));
                        oprMeter.setText(df1.format(dM));
                        oprKilometer.setText(df1.format(dKmt));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));

                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // From this watcher on, oprMm and oprCm are cleared instead of computed, and the other
        // nineteen fields are filled. For 1 typed, the doubles are about Meter 1609.344, Ela 1760,
        // Kaki 5280, Furlong 8, Rantai 80, Rod 320 and Link 8000.
        oprBatu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As with every watcher, only user edits in the focused field get past this check.
                if (oprBatu.hasFocus()) {
                    if (NumberUtils.isNumber(oprBatu.getText())) {
                        String bStr = String.valueOf(s);
                        // The typed value; the whole-number factors below turn whole inputs into
                        // whole outputs.
                        double dBtu = Double.parseDouble(bStr);
                        double dMeter = dBtu * 1609.344;
                        double dKilo = dBtu * 1.609344;
                        double dBatuNautika = dBtu * 0.868976;
                        double dInci = dBtu * 63360;
                        double dEla = dBtu * 1760;
                        double dKaki = dBtu * 5280;
                        double dFurlong = dBtu * 8;
                        double dRantai = dBtu * 80;
                        double dRod = dBtu * 320;
                        double dDepa = dBtu * 880;
                        double dLink = dBtu * 8000;
                        double dHasta = dBtu * 3508.488789;
                        double dJengkal = dBtu * 7016.977578;
                        double dJumba = dBtu * 438.561156;
                        double dJemba = dBtu * 219.280573;
                        double dOrlong = dBtu * 21.92806;

                        // Upward rounding at nine decimals, shared by all the remaining watchers.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        // Cleared first; the order against the writes below has no effect because
                        // none of these fields holds focus.
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        // The one dRod value goes to all three of oprRod, oprPerch and oprPole.
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");
                        oprKaki.setText("");

                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 1 typed, the doubles are about
        // Meter 201.168, Batu 0.125, Rantai 10, Rod 40, Link 1000 and Inci 7920.
        oprFurlong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this check the oprBatu watcher's write into oprFurlong would start a
                // second conversion from the rounded Furlong text.
                if (oprFurlong.hasFocus()) {
                    if (NumberUtils.isNumber(oprFurlong.getText())) {
                        String frnStr = String.valueOf(s);
                        // Parsed once and then only multiplied; nothing here divides, so a zero
                        // input gives zero in every field.
                        double dFrn = Double.parseDouble(frnStr);
                        double dMeter = dFrn * 201.168;
                        double dKilo = dFrn * 0.201168;
                        double dBatuNautika = dFrn * 0.108622;
                        double dInci = dFrn * 7920;
                        double dEla = dFrn * 220;
                        double dKaki = dFrn * 660;
                        // 0.125 is exact in binary, so, for example, 8 typed gives Batu exactly 1.
                        double dBatu = dFrn * 0.125;
                        double dRantai = dFrn * 10;
                        double dRod = dFrn * 40;
                        double dDepa = dFrn * 110;
                        double dLink = dFrn * 1000;
                        double dHasta = dFrn * 438.561156;
                        double dJengkal = dFrn * 877.122351;
                        double dJumba = dFrn * 54.820143;
                        double dJemba = dFrn * 27.410072;
                        double dOrlong = dFrn * 2.74101;

                        // Nine-digit pattern, rebuilt on every edit.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 1 typed, the doubles are about
        // Meter 20.1168, Ela 22, Kaki 66, Rod 4, Depa 11 and Link 100.
        oprRantai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made from code in this field stop here because the field has no focus at
                // that moment.
                if (oprRantai.hasFocus()) {
                    if (NumberUtils.isNumber(oprRantai.getText())) {
                        String rnStr = String.valueOf(s);
                        // Parsed from the Editable handed to the callback.
                        double dRnt = Double.parseDouble(rnStr);
                        double dMeter = dRnt * 20.1168;
                        double dKilo = dRnt * 0.0201168;
                        double dBatuNautika = dRnt * 0.0108622;
                        double dInci = dRnt * 792;
                        double dEla = dRnt * 22;
                        double dKaki = dRnt * 66;
                        double dBatu = dRnt * 0.0125;
                        // One tenth of the input; compare the oprFurlong watcher, where Rantai is
                        // ten times the input.
                        double dFurlong = dRnt * 0.1;
                        double dRod = dRnt * 4;
                        double dDepa = dRnt * 11;
                        double dLink = dRnt * 100;
                        double dHasta = dRnt * 43.85611;
                        double dJengkal = dRnt * 87.71222;
                        double dJumba = dRnt * 5.482014;
                        double dJemba = dRnt * 2.74101;
                        double dOrlong = dRnt * 0.274101;

                        // Nine decimals, rounded upward.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });


        // Fills nineteen fields and clears oprMm and oprCm. For 1 typed, the doubles are about
        // Meter 5.0292, Ela 5.5, Kaki 16.5 and Link 25.
        oprRod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check stops the writes from the oprPerch and oprPole watchers into
                // this field from bouncing back to them.
                if (oprRod.hasFocus()) {
                    if (NumberUtils.isNumber(oprRod.getText())) {
                        String rdStr = String.valueOf(s);
                        // The typed value, used unchanged for oprPerch and oprPole.
                        double dRd = Double.parseDouble(rdStr);
                        double dMeter = dRd * 5.0292;
                        double dKilo = dRd * 0.0050292;
                        double dBatuNautika = dRd * 0.0027155508;
                        double dInci = dRd * 198;
                        double dEla = dRd * 5.5;
                        double dKaki = dRd * 16.5;
                        double dBatu = dRd * 0.003125;
                        double dFurlong = dRd * 0.025;
                        double dRantai = dRd * 0.25;
                        // Multiplying by 1 leaves the value as it is, so oprPerch and oprPole show
                        // the typed number passed through the formatter. For example, 2.50 comes
                        // back as 2.5.
                        double dPerch = dRd * 1;
                        double dDepa = dRd * 2.75;
                        double dLink = dRd * 25;
                        double dHasta = dRd * 10.964029;
                        double dJengkal = dRd * 21.92806;
                        double dJumba = dRd * 1.370503;
                        double dJemba = dRd * 0.685252;
                        double dOrlong = dRd * 0.068525180;

                        // Nine decimals, rounded upward, as in the watchers before it.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        // The same dPerch value is written to both oprPerch and oprPole.
                        oprPerch.setText(df1.format(dPerch));
                        oprPole.setText(df1.format(dPerch));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Uses the same factors as the oprRod and oprPole watchers, so the three fields stand for
        // one quantity. Here oprRod and oprPole receive the typed value back, formatted.
        oprPerch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a user edit in oprPerch gets through, even though the oprRod and oprPole
                // watchers write into this field too.
                if (oprPerch.hasFocus()) {
                    if (NumberUtils.isNumber(oprPerch.getText())) {
                        String pchStr = String.valueOf(s);
                        // Parsed once; every result below is this value times a constant.
                        double dpch = Double.parseDouble(pchStr);
                        double dMeter = dpch * 5.0292;
                        double dKilo = dpch * 0.0050292;
                        double dBatuNautika = dpch * 0.0027155508;
                        double dInci = dpch * 198;
                        double dEla = dpch * 5.5;
                        double dKaki = dpch * 16.5;
                        double dBatu = dpch * 0.003125;
                        double dFurlong = dpch * 0.025;
                        double dRantai = dpch * 0.25;
                        // Multiplying by 1 leaves the typed value as it is; it is then written to
                        // oprRod and oprPole.
                        double dRod = dpch * 1;
                        double dDepa = dpch * 2.75;
                        double dLink = dpch * 25;
                        double dHasta = dpch * 10.964029;
                        double dJengkal = dpch * 21.92806;
                        double dJumba = dpch * 1.370503;
                        double dJemba = dpch * 0.685252;
                        double dOrlong = dpch * 0.068525180;

                        // Nine decimals with upward rounding.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));

                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields with the same factors as the oprRod and oprPerch watchers and
        // clears oprMm and oprCm. For 4 typed, the doubles are about Rantai 1, Meter 20.1168 and
        // Link 100.
        oprPole.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the focused field converts, so the oprRod and oprPerch watchers' writes
                // into oprPole do nothing here.
                if (oprPole.hasFocus()) {
                    if (NumberUtils.isNumber(oprPole.getText())) {
                        String plStr = String.valueOf(s);
                        // Parsed from the Editable; the value is the only input to the factors
                        // below.
                        double dpl = Double.parseDouble(plStr);
                        double dMeter = dpl * 5.0292;
                        double dKilo = dpl * 0.0050292;
                        double dBatuNautika = dpl * 0.0027155508;
                        double dInci = dpl * 198;
                        double dEla = dpl * 5.5;
                        double dKaki = dpl * 16.5;
                        double dBatu = dpl * 0.003125;
                        double dFurlong = dpl * 0.025;
                        double dRantai = dpl * 0.25;
                        // Multiplying by 1 leaves the value as it is, so oprRod and oprPerch both
                        // show the typed value, formatted.
                        double dRod = dpl * 1;
                        double dDepa = dpl * 2.75;
                        double dLink = dpl * 25;
                        double dHasta = dpl * 10.964029;
                        double dJengkal = dpl * 21.92806;
                        double dJumba = dpl * 1.370503;
                        double dJemba = dpl * 0.685252;
                        double dOrlong = dpl * 0.068525180;

                        // Nine-digit pattern with upward rounding.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 1 typed, the doubles are about
        // Meter 1.8288, Ela 2, Kaki 6, Inci 72, Hasta 4, Jengkal 8, Jumba 0.5 and Jemba 0.25.
        oprDepa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As everywhere, writes from another watcher reach this callback while the field
                // has no focus, and end here.
                if (oprDepa.hasFocus()) {
                    if (NumberUtils.isNumber(oprDepa.getText())) {
                        String dpaStr = String.valueOf(s);
                        // The typed value, which the factors below scale.
                        double dpa = Double.parseDouble(dpaStr);
                        double dMeter = dpa * 1.8288;
                        double dKilo = dpa * 0.0018288;
                        double dBatuNautika = dpa * 0.000987473;
                        double dInci = dpa * 72;
                        double dEla = dpa * 2;
                        double dKaki = dpa * 6;
                        double dBatu = dpa * 0.0011363636;
                        double dFurlong = dpa * 0.0090909091;
                        double dRantai = dpa * 0.090909090;
                        double dRod = dpa * 0.363636;
                        double dLink = dpa * 9.090909;
                        // From here, Hasta, Jengkal, Jumba and Jemba use the factors 4, 8, 0.5 and
                        // 0.25, all exact in binary, so their results carry no factor error.
                        double dHasta = dpa * 4;
                        double dJengkal = dpa * 8;
                        double dJumba = dpa * 0.5;
                        double dJemba = dpa * 0.25;
                        double dOrlong = dpa * 0.024918250;

                        // Nine decimals with upward rounding.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 100 typed, the doubles are about
        // Meter 20.1168, Rantai 1, Rod 4, Furlong 0.1 and Kaki 66.
        oprLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The guard ignores the many writes other watchers make into oprLink, since those
                // happen while it has no focus.
                if (oprLink.hasFocus()) {
                    if (NumberUtils.isNumber(oprLink.getText())) {
                        String lnkStr = String.valueOf(s);
                        // Parsed from the Editable; all results below are linear in it.
                        double dLnk = Double.parseDouble(lnkStr);
                        double dMeter = dLnk * 0.201168;
                        double dKilo = dLnk * 0.000201168;
                        double dBatuNautika = dLnk * 0.000108622;
                        double dInci = dLnk * 7.92;
                        double dEla = dLnk * 0.22;
                        double dKaki = dLnk * 0.66;
                        double dBatu = dLnk * 0.000125;
                        double dFurlong = dLnk * 0.001;
                        // One hundredth of the input, the reverse of the factor 100 in the
                        // oprRantai watcher.
                        double dRantai = dLnk * 0.01;
                        double dRod = dLnk * 0.04;
                        double dDepa = dLnk * 0.11;
                        double dHasta = dLnk * 0.438561;
                        double dJengkal = dLnk * 0.877122;
                        double dJumba = dLnk * 0.05482014;
                        double dJemba = dLnk * 0.02741007;
                        double dOrlong = dLnk * 0.0027410072;

                        // Nine decimals, rounded upward.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 1 typed, the doubles are about
        // Meter 0.4587, Depa 0.25, Jengkal 2, Jumba 0.125, Jemba 0.0625 and Orlong 0.00625.
        oprHasta.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the field the user is editing converts; this field is written by every
                // watcher that fills oprHasta, and those writes stop here.
                if (oprHasta.hasFocus()) {
                    if (NumberUtils.isNumber(oprHasta.getText())) {
                        String hstStr = String.valueOf(s);
                        // The typed value, used by every factor below.
                        double dHst = Double.parseDouble(hstStr);
                        double dMeter = dHst * 0.4587;
                        double dKilo = dHst * 0.0004587;
                        double dBatuNautika = dHst * 0.0002476782;
                        double dInci = dHst * 18.059055;
                        double dEla = dHst * 0.50164;
                        double dKaki = dHst * 1.504921;
                        double dBatu = dHst * 0.0002850230;
                        double dFurlong = dHst * 0.0022801837;
                        double dRantai = dHst * 0.02280184;
                        double dRod = dHst * 0.09120735;
                        double dDepa = dHst * 0.25;
                        double dLink = dHst * 2.280184;
                        // Jengkal, Jumba and Jemba are fixed binary ratios of this unit (2, 1/8,
                        // 1/16), so their results carry no factor error.
                        double dJengkal = dHst * 2;
                        double dJumba = dHst * 0.125;
                        double dJemba = dHst * 0.0625;
                        double dOrlong = dHst * 0.00625;

                        // Nine-digit pattern with upward rounding.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 2 typed, the doubles are about
        // Hasta 1, Meter 0.4587, Depa 0.25 and Jumba 0.125.
        oprJengkal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same focus rule as the other watchers applies: a write from the oprHasta
                // watcher into this field runs the callback but stops here.
                if (oprJengkal.hasFocus()) {
                    if (NumberUtils.isNumber(oprJengkal.getText())) {
                        String jgkStr = String.valueOf(s);
                        // Parsed once from the Editable.
                        double dJgk = Double.parseDouble(jgkStr);
                        double dMeter = dJgk * 0.22935;
                        double dKilo = dJgk * 0.00022935;
                        double dBatuNautika = dJgk * 0.0001238391;
                        double dInci = dJgk * 9.029528;
                        double dEla = dJgk * 0.25082;
                        double dKaki = dJgk * 0.752461;
                        double dBatu = dJgk * 0.0001425115;
                        double dFurlong = dJgk * 0.0011400918;
                        double dRantai = dJgk * 0.01140092;
                        double dRod = dJgk * 0.04560367;
                        double dDepa = dJgk * 0.125;
                        double dLink = dJgk * 1.140092;
                        // Half the input, the reverse of the factor 2 in the oprHasta watcher.
                        double dHasta = dJgk * 0.5;
                        double dJumba = dJgk * 0.0625;
                        double dJemba = dJgk * 0.03125;
                        double dOrlong = dJgk * 0.003125;

                        // Nine decimals with upward rounding.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 1 typed, the doubles are about
        // Meter 3.6696, Depa 2, Hasta 8, Jengkal 16, Jemba 0.5 and Orlong 0.05.
        oprJumba.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a user edit in oprJumba passes; the oprJemba and oprOrlong watchers also
                // write here.
                if (oprJumba.hasFocus()) {
                    if (NumberUtils.isNumber(oprJumba.getText())) {
                        String jbmStr = String.valueOf(s);
                        // The typed value, which the factors below scale.
                        double dJbm = Double.parseDouble(jbmStr);
                        double dMeter = dJbm * 3.6696;
                        double dKilo = dJbm * 0.0036696;
                        double dBatuNautika = dJbm * 0.0019814255;
                        double dInci = dJbm * 144.472441;
                        double dEla = dJbm * 4.013123;
                        double dKaki = dJbm * 12.03937;
                        double dBatu = dJbm * 0.0022801837;
                        double dFurlong = dJbm * 0.01824147;
                        double dRantai = dJbm * 0.182415;
                        double dRod = dJbm * 0.729659;
                        double dDepa = dJbm * 2;
                        double dLink = dJbm * 18.24147;
                        // 8 and 16 are the reverses of the factors 0.125 and 0.0625 used for Jumba
                        // in the oprHasta and oprJengkal watchers.
                        double dHasta = dJbm * 8;
                        double dJengkal = dJbm * 16;
                        double dJemba = dJbm * 0.5;
                        double dOrlong = dJbm * 0.05;

                        // Nine decimals, rounded upward.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJemba.setText(df1.format(dJemba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJemba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 1 typed, the doubles are about
        // Meter 7.3392, Depa 4, Hasta 16, Jengkal 32, Jumba 2 and Orlong 0.1.
        oprJemba.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes from the other watchers into oprJemba happen while it has no focus and
                // end at this check.
                if (oprJemba.hasFocus()) {
                    if (NumberUtils.isNumber(oprJemba.getText())) {
                        String jbmStr = String.valueOf(s);
                        // Parsed from the Editable; every result is this value times a constant.
                        double dJbm = Double.parseDouble(jbmStr);
                        double dMeter = dJbm * 7.3392;
                        double dKilo = dJbm * 0.0073392;
                        double dBatuNautika = dJbm * 0.003962851;
                        double dInci = dJbm * 288.944882;
                        double dEla = dJbm * 8.026247;
                        double dKaki = dJbm * 24.07874;
                        double dBatu = dJbm * 0.0045603675;
                        double dFurlong = dJbm * 0.03648294;
                        double dRantai = dJbm * 0.364829;
                        double dRod = dJbm * 1.459318;
                        double dDepa = dJbm * 4;
                        double dLink = dJbm * 36.482941;
                        double dHasta = dJbm * 16;
                        double dJengkal = dJbm * 32;
                        // Twice the input, the reverse of the factor 0.5 in the oprJumba watcher.
                        double dJumba = dJbm * 2;
                        double dOrlong = dJbm * 0.1;

                        // Nine-digit pattern with upward rounding.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprOrlong.setText(df1.format(dOrlong));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprOrlong.setText("");
                    }
                }
            }
        });

        // Fills nineteen fields and clears oprMm and oprCm. For 1 typed, the doubles are about
        // Meter 73.392001, Jemba 10, Jumba 20, Hasta 160 and Jengkal 320.
        oprOrlong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like every other watcher, this one converts only while its own field holds
                // focus, so the writes into oprOrlong made elsewhere do not run it.
                if (oprOrlong.hasFocus()) {
                    if (NumberUtils.isNumber(oprOrlong.getText())) {
                        String orlStr = String.valueOf(s);
                        // The typed value; all results below are multiples of it.
                        double dOrl = Double.parseDouble(orlStr);
                        double dMeter = dOrl * 73.392001;
                        double dKilo = dOrl * 0.073392;
                        double dBatuNautika = dOrl * 0.03962851;
                        double dInci = dOrl * 2889.448819;
                        double dEla = dOrl * 80.262471;
                        double dKaki = dOrl * 240.787402;
                        double dBatu = dOrl * 0.04560367;
                        double dFurlong = dOrl * 0.364829;
                        double dRantai = dOrl * 3.648294;
                        double dRod = dOrl * 14.593176;
                        double dDepa = dOrl * 40.131236;
                        double dLink = dOrl * 364.829396;
                        // The Hasta, Jengkal, Jumba and Jemba factors are whole numbers, so whole
                        // inputs give whole outputs there, shown without a decimal point.
                        double dHasta = dOrl * 160;
                        double dJengkal = dOrl * 320;
                        double dJumba = dOrl * 20;
                        double dJemba = dOrl * 10;

                        // Nine decimals, rounded upward.
                        DecimalFormat df1 = new DecimalFormat("#.#########", decimalPoint);
                        df1.setRoundingMode(RoundingMode.CEILING);
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText(df1.format(dMeter));
                        oprKilometer.setText(df1.format(dKilo));
                        oprBatunautika.setText(df1.format(dBatuNautika));
                        oprInci.setText(df1.format(dInci));
                        oprEla.setText(df1.format(dEla));
                        oprKaki.setText(df1.format(dKaki));
                        oprBatu.setText(df1.format(dBatu));
                        oprFurlong.setText(df1.format(dFurlong));
                        oprRantai.setText(df1.format(dRantai));
                        oprRod.setText(df1.format(dRod));
                        oprPerch.setText(df1.format(dRod));
                        oprPole.setText(df1.format(dRod));
                        oprDepa.setText(df1.format(dDepa));
                        oprLink.setText(df1.format(dLink));
                        oprHasta.setText(df1.format(dHasta));
                        oprJengkal.setText(df1.format(dJengkal));
                        oprJumba.setText(df1.format(dJumba));
                        oprJemba.setText(df1.format(dJemba));
                    } else {
                        oprMm.setText("");
                        oprCm.setText("");
                        oprMeter.setText("");
                        oprInci.setText("");
                        oprEla.setText("");

                        oprKaki.setText("");
                        oprBatu.setText("");
                        oprKilometer.setText("");
                        oprBatunautika.setText("");
                        oprFurlong.setText("");
                        oprRantai.setText("");
                        oprRod.setText("");
                        oprPerch.setText("");
                        oprPole.setText("");
                        oprDepa.setText("");
                        oprLink.setText("");
                        oprHasta.setText("");
                        oprJengkal.setText("");
                        oprJumba.setText("");
                        oprJemba.setText("");
                    }
                }
            }
        });


    }

    /**
     * adView is assigned in onCreate right after the content view is set, so here it refers to the
     * banner that was added to the container there.
     */
    @Override
    protected void onDestroy() {
        // The banner goes with its screen.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Called only from the MobileAds initialization callback in onCreate. It builds a default
     * request and starts a single load, whose outcome comes back through the listener set in
     * onCreate.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Works out the banner size for the full screen width in density-independent units. The SDK
     * chooses the height of the anchored adaptive banner for that width in the current
     * orientation.
     */
    private AdSize adSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;

        int widhtPixel = displayMetrics.widthPixels;
        // Pixels divided by density gives the width in dp, and the int cast truncates it. A
        // 1080-pixel screen with density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (widhtPixel / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }
}
