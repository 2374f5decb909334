package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The length converter: typing in any of the 21 fields fills the others, emptying it clears them. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    private static final int[] IDS = {R.id.etMm, R.id.etCm, R.id.etMeter, R.id.etKilometer, R.id.etBatuNautika,
            R.id.etInci, R.id.etEla, R.id.etKaki, R.id.etBatu, R.id.etFurlong, R.id.etRantai, R.id.etRod,
            R.id.etPerch, R.id.etPole, R.id.etDepa, R.id.etLink, R.id.etHasta, R.id.etJengkal, R.id.etJumba,
            R.id.etJemba, R.id.etOrlong};
    private static final String[] NAMES = {"mm", "cm", "meter", "kilometer", "batu nautika", "inci", "ela", "kaki",
            "batu", "furlong", "rantai", "rod", "perch", "pole", "depa", "link", "hasta", "jengkal", "jumba",
            "jemba", "orlong"};
    /** Metres per unit, as each watcher states it in its meter factor. */
    private static final double[] METRES = {0.001, 0.01, 1, 1000, 1852, 0.0254, 0.9144, 0.3048, 1609.344,
            201.168, 20.1168, 5.0292, 5.0292, 5.0292, 1.8288, 0.201168, 0.4587, 0.22935, 3.6696, 7.3392, 73.392};
    private static final int MM = 0, CM = 1, METER = 2, KAKI = 7;

    private Converter a;

    @Before
    public void setUp() {
        a = Robolectric.buildActivity(Converter.class).setup().get();
    }

    private EditText field(int i) {
        return a.findViewById(IDS[i]);
    }

    /** The watchers act only for the field that has focus, as when a person types in it. */
    private void typeIn(int i, String value) {
        field(i).requestFocus();
        field(i).setText(value);
    }

    /** 1 orlong is 20 jumba of 8 hasta, each hasta 2 jengkal: 160 hasta and 320 jengkal, both ways. */
    @Test
    public void orlongIs160HastaAnd320Jengkal() {
        typeIn(20, "1");
        assertEquals("160", field(16).getText().toString());
        assertEquals("320", field(17).getText().toString());
        typeIn(16, "160");
        assertEquals("1", field(20).getText().toString());
        typeIn(17, "320");
        assertEquals("1", field(20).getText().toString());
    }

    /**
     * A lone decimal point is no number yet, so the others go blank as for an empty field; in a
     * locale that writes a decimal comma the fields still show a point, so a filled one can be edited.
     */
    @Test
    public void aLoneDecimalPointBlanksTheOthersAndResultsKeepADecimalPoint() {
        typeIn(METER, "1");
        typeIn(KAKI, ".");
        assertEquals("", field(METER).getText().toString());
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            typeIn(METER, "1.5");
            assertEquals("0.0015", field(3).getText().toString());
            typeIn(3, field(3).getText() + "5");
            assertEquals("1.55", field(METER).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void oneMetreFillsTheOtherUnits() {
        typeIn(METER, "1");
        assertEquals("1000", field(MM).getText().toString());
        assertEquals("100", field(CM).getText().toString());
        assertEquals("0.001", field(3).getText().toString());
        assertEquals("0.0005399568", field(4).getText().toString());
        assertEquals("3.280839895", field(KAKI).getText().toString());
        assertEquals("0.0006213712", field(8).getText().toString());
        assertEquals("0.198839", field(12).getText().toString());
        assertEquals("2.180074", field(16).getText().toString());
    }

    /**
     * For each field: after the other fields hold another length, type about 300 m in it; every
     * other field it fills must give back that length in metres, and every field it blanks must be
     * empty: mm and cm fill only the metric fields, inci, ela and kaki; meter, inci, ela and kaki
     * fill all; the other units blank mm and cm. Emptying the field clears all the others.
     * The local units keep the code's exact ratios (4 hasta per depa) while depa is 6 kaki, a 0.33%
     * gap, so the tolerance is 0.4%.
     */
    @Test
    public void eachFieldFillsConsistentLengthsAndEmptyingClears() {
        List<String> wrong = new ArrayList<>();
        for (int i = 0; i < IDS.length; i++) {
            typeIn(i == METER ? KAKI : METER, "1");
            String typed = new BigDecimal(300 / METRES[i]).round(new MathContext(4)).toPlainString();
            typeIn(i, typed);
            double metres = Double.parseDouble(typed) * METRES[i];
            for (int j = 0; j < IDS.length; j++) {
                if (j == i) continue;
                String shown = field(j).getText().toString();
                boolean filled = i <= CM ? j <= 3 || (j >= 5 && j <= KAKI) : (i == METER || (i >= 5 && i <= KAKI)) || j > CM;
                if (!filled) {
                    if (!shown.isEmpty()) wrong.add(NAMES[i] + " left " + NAMES[j] + " = " + shown);
                } else if (shown.isEmpty()) {
                    wrong.add(NAMES[i] + " left " + NAMES[j] + " empty");
                } else if (Math.abs(Double.parseDouble(shown) * METRES[j] - metres) > 0.004 * metres) {
                    wrong.add(typed + " " + NAMES[i] + " gave " + shown + " " + NAMES[j]);
                }
            }
            field(i).setText("");
            for (int j = 0; j < IDS.length; j++) {
                if (j != i && field(j).length() > 0) wrong.add("emptying " + NAMES[i] + " left " + NAMES[j]);
            }
        }
        assertEquals("", String.join("\n", wrong));
    }
}
