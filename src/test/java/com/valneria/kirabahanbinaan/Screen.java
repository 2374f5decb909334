package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

/** What the screen tests do on an open calculator: tap, type, read, and press its calculate Button. */
class Screen {

    /**
     * The door and window fields of the wall screens (Plaster, Cat), in the order their code checks
     * them for emptiness.
     */
    static final int[] WALL_OPENINGS = {R.id.etBilanganPintuUtama, R.id.etTolakLebarPintuUtama,
            R.id.etTolakTinggiPintuUtama, R.id.etTinggiJendela, R.id.etLebarJendela, R.id.etBilanganJendela,
            R.id.etTinggiPintuBilik, R.id.etLebarPintuBilik, R.id.etBilanganPintuBilik,
            R.id.etTinggiPintuBilikAir, R.id.etLebarPintuBilikAir, R.id.etBilanganPintuBilikAir};

    private final Activity activity;

    Screen(Activity activity) {
        this.activity = activity;
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
    }

    void type(int id, String value) {
        ((EditText) view(id)).setText(value);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    /** Types comma-separated values into WALL_OPENINGS in order. */
    void fillOpenings(String values) {
        String[] v = values.split(",", -1);
        for (int i = 0; i < WALL_OPENINGS.length; i++) type(WALL_OPENINGS[i], v[i]);
    }

    /** The WALL_OPENINGS fields' texts, each followed by a comma. */
    String openings() {
        String s = "";
        for (int id : WALL_OPENINGS) s += text(id) + ",";
        return s;
    }

    /** Each main-door leaf choice fills count, width and height, in feet and then in metres. */
    void mainDoorLeavesFillTheirSizes() {
        click(R.id.cbPintuUtama);
        click(R.id.rbSatuSetengahDaun);
        assertTrue(openings().startsWith("1,5,7,"));
        click(R.id.rbPintuDuaDaun);
        assertTrue(openings().startsWith("1,6,7,"));
        click(R.id.rbSatuDaun);
        assertTrue(openings().startsWith("1,4,8,"));
        click(R.id.rbUnitMeter);
        click(R.id.rbSatuSetengahDaun);
        assertTrue(openings().startsWith("1,1.5,2.1,"));
        click(R.id.rbPintuDuaDaun);
        assertTrue(openings().startsWith("1,1.8,2.1,"));
        click(R.id.rbSatuDaun);
        assertTrue(openings().startsWith("1,1.2,2.4,"));
    }

    /** For each row, a box and then its views: the views stay hidden until the box is ticked. */
    void opensEachSection(int[][] sections) {
        for (int[] s : sections) {
            for (int i = 1; i < s.length; i++) assertTrue(!shown(s[i]));
            click(s[0]);
            for (int i = 1; i < s.length; i++) assertTrue(shown(s[i]));
        }
    }

    /** Taps the price and wage boxes, whose sections go from one visibility to the other. */
    void tapBothCosts(int before, int after) {
        assertEquals(before, view(R.id.lyHargaBahan).getVisibility());
        assertEquals(before, view(R.id.lyUpahTukang).getVisibility());
        click(R.id.cbHargaBahan);
        click(R.id.cbUpahTukang);
        assertEquals(after, view(R.id.lyHargaBahan).getVisibility());
        assertEquals(after, view(R.id.lyUpahTukang).getVisibility());
    }

    /** Taps the screen's one plain Button, the one whose android:onClick is the screen's handler. */
    void kira() {
        find(activity.getWindow().getDecorView()).performClick();
    }

    private static View find(View v) {
        if (v instanceof Button && !(v instanceof CompoundButton)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
