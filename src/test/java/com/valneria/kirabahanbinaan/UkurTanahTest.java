/*
 * Measures land on the map screen of UkurTanah under Robolectric, with a shadow Geocoder
 * registered through @Config. Helpers find views by walking the window's view tree, click buttons
 * by their label, search for a place with the Cari button, and send touch pairs at pixel offsets
 * from the map centre. The map fragment's content description encodes the map type, camera target,
 * zoom and the marker and polygon counts, and the tests read it as the map state. Each test calls
 * open() itself, so location permission can be granted before the activity is created.
 */
package com.valneria.kirabahanbinaan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Measuring land on the stand-in map. Taps fall at pixel offsets from the camera target, Kuala
 * Lumpur (3.139, 101.6869) at zoom 15: 200 px = 200 * 360 / (256 * 2^15) = 0.00858307 degrees.
 * The triangle (0,0), (200 east), (200 north) has edges of 954.0, 1345.7 and 949.1 m and, on
 * SphericalUtil's sphere (r 6371009 m), 454751.64 m2: 4894946.70 kp, 112.3715 ekar, 45.4752
 * hektar, each rounded up; perimeter 3256.1 m shows truncated as 3.2km.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UkurTanahTest.GeocodingService.class)
public class UkurTanahTest {

    /**
     * The map state after a Kuala Lumpur search: hybrid type, the target to six decimals, and zoom
     * 15.
     */
    private static final String KL = "HYBRID 3.139000,101.686900 z15.0";
    /**
     * The area block for tapTriangle: kp is shown with no decimals, mp with one, ekar with two and
     * hektar with three.
     */
    private static final String TRIANGLE = "Luas\n4894947 kp\n454751.7 mp\n112.38 ekar\n45.476 hektar";
    /**
     * Shown while the outline has fewer than three points.
     */
    private static final String NO_AREA = "Luas\n0 kp\n0 mp\n0 ekar\n0 hektar";

    /**
     * Android's geocoding service, which Robolectric lacks on SDK 35 (its ShadowGeocoder answers
     * only the listener call, not the blocking one the app makes): it knows Kuala Lumpur.
     */
    @Implements(Geocoder.class)
    public static class GeocodingService {
        /**
         * Answers the listener form of getFromLocationName; the four bounds are ignored. Any name
         * other than "Kuala Lumpur" gets an empty list, which the search test expects to end in a
         * not-found toast.
         */
        @Implementation
        protected void getFromLocationName(String name, int max, double south, double west,
                double north, double east, Geocoder.GeocodeListener listener) {
            // The coordinates equal the camera target in KL, so a search puts the camera exactly
            // there.
            Address kualaLumpur = new Address(Locale.US);
            kualaLumpur.setLatitude(3.139);
            kualaLumpur.setLongitude(101.6869);
            listener.onGeocode(name.equals("Kuala Lumpur") ? List.of(kualaLumpur) : List.of());
        }
    }

    /**
     * Set by open(), so every test must call open() or grantedLocation() first.
     */
    private UkurTanah screen;

    private void open() {
        screen = Robolectric.buildActivity(UkurTanah.class).setup().get();
    }

    private View map() {
        // The map fragment's root view. Taps are sent to it, and it carries the content
        // description read as the map state.
        return screen.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    private String mapState() {
        return map().getContentDescription().toString();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether the search bar shows, and the undo and clear buttons hide. */
    private boolean searchBarShown() {
        // Fails at once if the search bar and the undo/clear layout are both shown or both hidden,
        // because each state must show exactly one of the two.
        assertEquals(screen.findViewById(R.id.viewSearh).getVisibility() == View.VISIBLE,
                screen.findViewById(R.id.layotaddrres).getVisibility() == View.GONE);
        return screen.findViewById(R.id.viewSearh).getVisibility() == View.VISIBLE;
    }

    /**
     * Searches depth first, testing each view before its children, and returns the first match or
     * null. Views that are not ViewGroups end the loop at once.
     */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void click(String buttonText) {
        // If no button has this label, find returns null and the click fails with a
        // NullPointerException.
        find(screen.getWindow().getDecorView(), v -> v instanceof Button
                && ((Button) v).getText().toString().equals(buttonText)).performClick();
    }

    private Button myLocationButton() {
        // The first Button found inside the map view is taken as the my-location button.
        return (Button) find(map(), v -> v instanceof Button);
    }

    private void search(String place) {
        ((EditText) screen.findViewById(R.id.edit_text)).setText(place);
        click("Cari");
    }

    /** A tap on the map, east and north in pixels from its centre. */
    private void tap(int east, int north) {
        float x = map().getWidth() / 2f + east;
        // Screen y grows downward, so north is subtracted.
        float y = map().getHeight() / 2f - north;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap on the map.
        map().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        map().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void tapTriangle() {
        // The search comes first so that the taps land relative to the Kuala Lumpur camera.
        search("Kuala Lumpur");
        tap(0, 0);
        tap(200, 0);
        tap(0, 200);
    }

    /** Opens "Set harga tanah", types the price and presses OK; gives the dialog's message. */
    private String setPrice(String price) {
        screen.findViewById(R.id.btnSetHargaTanah).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the new price is typed, so it reports the price set before
        // this call.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(price);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets work posted by the OK button run before the caller reads any
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void tappingPointsDrawsMarkersEdgeLabelsPolygonAreaAndPerimeter() {
        open();
        search("Kuala Lumpur");
        tap(0, 0);
        // After one tap there is one marker, and the polygon already exists.
        assertEquals(KL + " markers=1 polygons=1", mapState());
        assertEquals(NO_AREA, text(R.id.tvResult));
        // The first point hides the search bar and shows the undo and clear buttons.
        assertFalse(searchBarShown());
        tap(200, 0);
        // two numbered markers and the first edge's label
        assertEquals(KL + " markers=3 polygons=1", mapState());
        // Two points have no perimeter yet.
        assertEquals("", text(R.id.tvResultx));
        tap(0, 200);
        // three numbered markers, two edge labels and the closing edge's label
        assertEquals(KL + " markers=6 polygons=1", mapState());
        assertEquals(TRIANGLE, text(R.id.tvResult));
        // 3256.1 m is truncated to 3.2km.
        assertEquals("Ukurlilit: 3.2km", text(R.id.tvResultx));
    }

    @Test
    public void priceDialogShowsTheTotalAndAnEmptyEntryResetsThePrice() {
        open();
        // no area yet, so no total
        assertEquals("harga tanah di set RM:0 kp", setPrice("2.5"));
        assertEquals("Set harga tanah", text(R.id.btnSetHargaTanah));
        // 4894946.70 kp * 2.5 = 12237366.76
        tapTriangle();
        // Tapping the third point prices the area, and the total is shown as "RM " with a space
        // and grouping commas.
        assertEquals("RM 12,237,366.76", text(R.id.btnSetHargaTanah));
        // 4894946.70 kp * 4 = 19579786.81
        assertEquals("harga tanah di set RM:2.5 kp", setPrice("4"));
        // Setting a price while an area exists writes the total as "RM:" with a colon.
        assertEquals("RM:19,579,786.81", text(R.id.btnSetHargaTanah));
        setPrice("");
        // The empty entry made just before reset the price, so this message shows 0.
        assertEquals("harga tanah di set RM:0 kp", setPrice("-"));
        // a lone sign is no price either
        assertEquals("harga tanah di set RM:0 kp", setPrice(""));
    }

    @Test
    public void undoTakesTheLastPointAwayAndUpdatesTheFigures() {
        open();
        tapTriangle();
        // a fourth point 100 px west and 100 px north: 682126.53 m2 = 7342409.99 kp, 168.5570
        // ekar, 68.2127 hektar; perimeter 3650.4 m
        tap(-100, 100);
        // Four points give 4 numbered markers and 4 edge labels.
        assertEquals(KL + " markers=8 polygons=1", mapState());
        assertEquals("Luas\n7342410 kp\n682126.6 mp\n168.56 ekar\n68.213 hektar", text(R.id.tvResult));
        assertEquals("Ukurlilit: 3.6km", text(R.id.tvResultx));
        click("Undo");
        // Each undo takes away the last point, its marker and its edge label, and works out the
        // figures again.
        assertEquals(KL + " markers=6 polygons=1", mapState());
        assertEquals(TRIANGLE, text(R.id.tvResult));
        assertEquals("Ukurlilit: 3.2km", text(R.id.tvResultx));
        click("Undo");
        assertEquals(KL + " markers=3 polygons=1", mapState());
        assertEquals(NO_AREA, text(R.id.tvResult));
        assertEquals("", text(R.id.tvResultx));
        // One point is left, so the search bar stays hidden.
        click("Undo");
        assertFalse(searchBarShown());
        click("Undo");
        // The last point is gone, so the search bar comes back.
        assertTrue(searchBarShown());
    }

    @Test
    public void clearEmptiesTheMapAndTheFiguresAndBringsTheSearchBarBack() {
        open();
        tapTriangle();
        click("Clear");
        // Clear takes away every marker and the polygon, not just the last point.
        assertEquals(KL + " markers=0 polygons=0", mapState());
        assertEquals("", text(R.id.tvResult));
        assertEquals("", text(R.id.tvResultx));
        // After clear the price button shows a zero total.
        assertEquals("RM 0.00", text(R.id.btnSetHargaTanah));
        assertTrue(searchBarShown());
        // the cleared outline's area is not priced any more
        setPrice("2.5");
        assertEquals("Set harga tanah", text(R.id.btnSetHargaTanah));
    }

    @Test
    public void searchMovesTheCameraToThePlaceFound() {
        open();
        // An empty search only shows a toast.
        search("");
        assertEquals("The edit text is empty!", ShadowToast.getTextOfLatestToast());
        search("Atlantis");
        assertEquals("Error: not found Atlantis", ShadowToast.getTextOfLatestToast());
        // A failed search leaves the camera at its starting state: hybrid, 0,0, zoom 2.
        assertEquals("HYBRID 0.000000,0.000000 z2.0 markers=0 polygons=0", mapState());
        search("Kuala Lumpur");
        assertEquals(KL + " markers=0 polygons=0", mapState());
    }

    @Test
    public void mapTypeDialogSwitchesTheMapType() {
        open();
        String[] names = {"NORMAL", "SATELLITE", "TERRAIN", "HYBRID"};
        int current = 3;
        // The picks 1, 2, 0, 3 visit every type and end back at HYBRID. Each pick must be the
        // checked item the next time the dialog opens.
        for (int item : new int[] {1, 2, 0, 3}) {
            click("Jenis peta");
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(current, dialog.getListView().getCheckedItemPosition());
            // The view is null, and the position doubles as the item id.
            dialog.getListView().performItemClick(null, item, item);
            assertEquals(names[item], mapState().split(" ")[0]);
            current = item;
        }
    }

    @Test
    public void withoutPermissionTheScreenAsksAndAGrantTurnsMyLocationOn() {
        open();
        // Without the permission, creating the activity asks for fine location only.
        PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        assertEquals(View.GONE, myLocationButton().getVisibility());
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // A denial shows a toast and leaves the my-location button hidden.
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, myLocationButton().getVisibility());
        // The grant is put on the application shadow before the granted result is delivered to the
        // activity.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, myLocationButton().getVisibility());
        // the granted permission starts the location updates, so the first fix centres the map
        fix((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE), 3.139, 101.6869);
        assertEquals(KL + " markers=0 polygons=0", mapState());
    }

    private LocationManager grantedLocation() {
        // Granting before open() means the activity makes no permission request, as the next test
        // checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open();
        return (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
    }

    private static void fix(LocationManager manager, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).simulateLocation(location);
        // simulateLocation only posts the callback, so the main looper is idled to deliver it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withPermissionTheFirstFixCentresTheMapOnce() {
        LocationManager manager = grantedLocation();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        assertEquals(View.VISIBLE, myLocationButton().getVisibility());
        fix(manager, 3.139, 101.6869);
        // The searching toast has been shown by the time the first fix is handled.
        assertEquals("mencari gps..", ShadowToast.getTextOfLatestToast());
        assertEquals(KL + " markers=0 polygons=0", mapState());
        // updates stopped after the first fix
        fix(manager, 1.5, 103.7);
        // The second fix, far from KL, leaves the camera where it was.
        assertEquals(KL + " markers=0 polygons=0", mapState());
    }

    @Test
    public void myLocationButtonWithGpsOffOpensTheLocationSettings() {
        LocationManager manager = grantedLocation();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        myLocationButton().performClick();
        // With GPS off, the button starts the system location settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(screen).getNextStartedActivity().getAction());
        // GPS on but network off still goes through GpsUtils, which finds GPS on and opens nothing
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        myLocationButton().performClick();
        // No activity is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
