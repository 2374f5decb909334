/*
 * Lets the user mark out a plot of land on a Google map by tapping points, then shows its area,
 * its perimeter and an optional price from a per-square-foot rate. Each map tap adds a numbered
 * marker and its position to two parallel lists and labels the new edge with its length at the
 * edge's great-circle midpoint. Each tap then calls updateUI, which redraws the polygon, the
 * closing-edge label and the result texts from those lists. Undo and clear shrink or empty the
 * same lists and map objects. The fused location client centres the camera once on the first fix
 * after the map is ready, and the banner container becomes visible only after an ad loads.
 */
package com.valneria.kirabahanbinaan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.valneria.kirabahanbinaan.GPS.GpsUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.SphericalUtil;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Map callbacks arrive through onMapReady because the activity registers itself with getMapAsync
 * in onCreate.
 */
public class UkurTanah extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Request code that ties the permission prompt to its result in onRequestPermissionsResult.
     */
    private final static int REQUEST_FINE_LOCATION = 11;
    /**
     * Area in square feet from the latest updateUI. It is multiplied by HargaTanah to give the
     * price shown on the button, and clear resets it to 0.
     */
    double nilaiTanah;

    // Google Map
    private GoogleMap mMap;
    // order matches map type - 1 (normal, satellite, terrain, hybrid)
    private final CharSequence[] MAP_TYPE_ITEMS = {"Road Map", "Satellite", "Terrain", "Hybrid"};
    private EditText searchEditText;
    private TextView tvResult, tvResultx;
    private Button btnSetHargaTanah;
    /**
     * Price per square foot entered in the dialog; a value of 0 or less counts as no price, and
     * the button then asks for one.
     */
    private double HargaTanah;
    // Location detector
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Centres the camera only once: after the first fix that arrives while the map is ready, it
     * unregisters itself, so later fixes no longer move the view.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location location = locationResult.getLastLocation();
            // A fix before the map is ready waits for the next one.
            if (location != null && mMap != null){
                Toast.makeText(UkurTanah.this, "mencari gps..",Toast.LENGTH_SHORT).show();
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }
        }
    };
    /**
     * Icon marker for the most recent tap, replaced on every tap.
     */
    private Marker customMarker;
    // store previous marker
    private Marker lastMarker;
    /**
     * The search bar and the button row swap visibility: search shows while no point is marked,
     * and the buttons show once a point exists.
     */
    private LinearLayout layoutSearh, layoutBtn;
    //list that will contain marker lat/lng
    private List<LatLng> latLngList = new ArrayList<>();
    //list that will contain markers
    private List<Marker> markerList = new ArrayList<>();
    // will store markerLable List
    private List<Marker> markerLableList = new ArrayList<>();
    //declaring markerLable
    private Marker markerLable;
    /**
     * Current outline. updateUI removes it and adds a new one on every change, so one polygon at
     * most is on the map.
     */
    private Polygon polygon = null;
    /**
     * Output buffer for Location.distanceBetween when measuring the closing edge from the last
     * point back to the first.
     */
    float[] distance2 = new float[1];
    private FrameLayout adContainerView;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ukur_tanah);

        //banner ad config
        adContainerView = findViewById(R.id.ad_view_container);
        // Stays hidden until the ad listener reports a loaded ad; a failed load keeps it hidden.
        adContainerView.setVisibility(View.GONE);
        // Create a new ad view.
        adView = new AdView(this);
        // The ad unit id comes from the static field in adv.
        adView.setAdUnitId(adv.banner_ads_id);
        adView.setAdSize(adSize());
        // Add the new ad view to the container.
        adContainerView.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                adContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainerView.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> loadBanner());

        //init maps
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, and until then mMap is null, which the location callback checks.
        mapFragment.getMapAsync(this);

        // request location updates
        int UPDATE_INTERVAL = 60 * 1000;
        // Both intervals are in milliseconds: 60 s between normal updates and 10 s at the fastest.
        int FASTEST_INTERVAL = 10 * 1000;
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // The client is created only once here, and updates start only if permission is already
        // granted.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // Without the permission the request waits for its grant in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
            }
        }

        // main layout infalte
        layoutSearh = findViewById(R.id.viewSearh);
        layoutBtn = findViewById(R.id.layotaddrres);

        //textview declaration
        searchEditText = findViewById(R.id.edit_text);
        tvResultx = findViewById(R.id.tvResultx);
        tvResult = findViewById(R.id.tvResult);
        btnSetHargaTanah = findViewById(R.id.btnSetHargaTanah);

    }


    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Stored for every other method; the click handlers, the dialogs and updateUI all use it
        // and assume the map is ready.
        mMap = googleMap;

        // init map type
        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Google Map UI Compass
        mMap.getUiSettings().setCompassEnabled(false);
        // With rotation off, the map stays north up.
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // if permissions to access location are allowed, then show current location on map
        if (checkPermissions()) {
            setMyLocationEnabled();
        }
        // init location button click event
        mMap.setOnMyLocationButtonClickListener(() -> {
            // Returning false keeps the default behaviour of moving the camera to the user's
            // location. When either provider is off, GpsUtils is asked to turn GPS on first.
            if (isGpsOrNetworkOff()){
                GpsUtils gpsUtils = new GpsUtils(UkurTanah.this);
                gpsUtils.turnGPSOn(isGPSEnable -> {
                    // turn on GPS
                });
            }
            return false;
        });

        // init google map onmapclick event
        mMap.setOnMapClickListener(latLng -> {

            //creating marker
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The marker icon is a layout inflated here and rendered to a bitmap.
            View markerView = inflater.inflate(R.layout.custom_marker_layout, null);
            TextView numTxt = markerView.findViewById(R.id.num_txt);

            // Numbering starts at 1: the first tap shows 1 because the list is still empty at this
            // point.
            numTxt.setText("" + (markerList.size() + 1));
            customMarker = mMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, markerView)))
            );
            //adding markers and lat/lng to lists
            latLngList.add(latLng);
            // The two lists grow together, so index i in latLngList holds the position of
            // markerList.get(i).
            markerList.add(customMarker);

            //adding lable to markers + ukur lilit

            if (markerList.size() > 1) {
                // a is the previous point and b the newly added one; the new edge runs between
                // them.
                int a = markerList.size() - 2;
                int b = markerList.size() - 1;
                //distance between marker
                float[] distance = new float[1];
                // distance[0] receives the edge length in metres.
                Location.distanceBetween(latLngList.get(a).latitude, latLngList.get(a).longitude,
                        latLngList.get(b).latitude, latLngList.get(b).longitude, distance);
                // midpoint between marker 2 and 1 for the distance label
                double lat1 = Math.toRadians(latLngList.get(a).latitude);
                double lat2 = Math.toRadians(latLngList.get(b).latitude);
                double long2 = Math.toRadians(latLngList.get(b).longitude);
                double deltaLong = Math.toRadians(latLngList.get(a).longitude - latLngList.get(b).longitude);

                // Great-circle midpoint taken from point b toward point a. Example: a at (0,0) and
                // b at (0,2) give lat1 = lat2 = 0 and deltaLong = -2°, so latMidpoint = atan2(0,
                // …) = 0 and longMidpoint = 2° + atan2(sin(-2°), 1 + cos(-2°)) = 2° - 1° = 1°,
                // giving (0,1).
                double latMidpoint = Math.atan2(Math.sin(lat1) + Math.sin(lat2),
                        Math.sqrt((Math.cos(lat2) + Math.cos(deltaLong) * Math.cos(lat1))
                                * (Math.cos(lat2) + Math.cos(deltaLong) * Math.cos(lat1))
                                + Math.cos(lat1) * Math.sin(deltaLong) * Math.cos(lat1) * Math.sin(deltaLong)));
                double longMidpoint = long2 + Math.atan2(Math.cos(lat1) * Math.sin(deltaLong), Math.cos(lat2) + Math.cos(deltaLong) * Math.cos(lat1));

                latMidpoint = Math.toDegrees(latMidpoint);
                longMidpoint = Math.toDegrees(longMidpoint);
                // create icon marker lilit
                LayoutInflater inflaterlilit = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View markerViewlilit = inflaterlilit.inflate(R.layout.ukurlilit_marker_layout, null);
                TextView tvUkurlilit = markerViewlilit.findViewById(R.id.tv_ukurlilit);
                // Shows the edge length in the formatDist form; for example, 523.78 m shows as
                // 523.7m.
                tvUkurlilit.setText(formatDist(distance[0]));
                markerLable = mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(latMidpoint, longMidpoint))
                                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, markerViewlilit)))
                );
                // One label per edge between consecutive points, so n points carry n-1 labels, and
                // undo pops the last one.
                markerLableList.add(markerLable);
            }
            // Redraw the polygon and the results for the latLng List
            updateUI();

            if (!markerList.isEmpty()) {
                layoutSearh.setVisibility(View.GONE);
                layoutBtn.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Returns true only when fine location is granted. Otherwise it starts the permission prompt
     * and returns false, and setup then continues in onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // not granted yet, ask the user
        requestPermissions();

        return false;
    }

    // create a request for the GPS fine_location_access
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_FINE_LOCATION);
    }

    /* this method receives the result of the permission from the user and check
    that if the user allowed the permission or not.
    if permission is allowed we will call the setMyLocationEnabled() that will show the current location and
    if permission is denied then a message asks the user to allow it. */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location updates also start here, because onCreate skipped them when permission was
        // missing.
        if (requestCode == REQUEST_FINE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setMyLocationEnabled();
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
            } else {
                Toast.makeText(this, "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    // this method will show current location on the map and will also enable the my-location button.
    @SuppressWarnings({"MissingPermission"})
    private void setMyLocationEnabled() {
        // Called only after permission is known to be granted, since the my-location layer needs
        // it.
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.setMyLocationEnabled(true);
    }

    // true when the GPS or the network location provider is off
    private boolean isGpsOrNetworkOff() {
        LocationManager lm = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        // True if either provider is disabled, not only when both are.
        return !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private void showMapTypeSelectorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Map Types");

        // The map type constants run normal 1, satellite 2, terrain 3 and hybrid 4, so subtracting
        // 1 gives the list index; the default hybrid opens with "Hybrid" checked.
        int init = mMap.getMapType() - 1;
        // Any index outside 1 to 3 falls through to the road map.
        builder.setSingleChoiceItems(MAP_TYPE_ITEMS, init, (dialog, which) -> {
            switch (which) {
                case 1:
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case 2:
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
                case 3:
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case 0:
                default:
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
            }
            dialog.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Rebuilds everything derived from latLngList: the polygon, the area text, the price, the
     * perimeter and the closing-edge label. It runs after each tap, and after an undo that leaves
     * points.
     */
    private void updateUI() {
        // Remove the previous polygon before drawing the new one
        if (polygon != null) {
            polygon.remove();
        }

        // With one or two points, the polygon is added but encloses nothing.
        PolygonOptions rectOptions = new PolygonOptions().addAll(latLngList).clickable(true);
        //add polygon
        polygon = mMap.addPolygon(rectOptions);
        polygon.setStrokeColor(0x7f00fff0);
        polygon.setStrokeWidth(6);
        polygon.setFillColor(0x3300ff00);

        // All four formats round up with CEILING, so a shown figure is never below the computed
        // value.
        DecimalFormat df0 = new DecimalFormat("#");
        df0.setRoundingMode(RoundingMode.CEILING);
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);
        DecimalFormat df2 = new DecimalFormat("#.##");
        df2.setRoundingMode(RoundingMode.CEILING);
        DecimalFormat df3 = new DecimalFormat("#.###");
        df3.setRoundingMode(RoundingMode.CEILING);
        // Area in square metres on the sphere; fewer than three points give 0.
        double luasPetak = SphericalUtil.computeArea(latLngList);
        double luasMeterPersegi = luasPetak / 1.0;
        // Conversions from square metres. Example: 10000 m² gives 107640 kp and 10000 mp, 10000 /
        // 4046.86 = 2.4710… shown as 2.48 ekar after rounding up, and 1 hektar.
        double luasKakiPersegi = luasMeterPersegi * 10.764;
        double luasEkar = luasPetak / 4046.86;
        double luasHektar = luasPetak / 10000.00;
        String hasilLuas = "Luas\n" +
                df0.format(luasKakiPersegi) + " kp\n" +
                df.format(luasMeterPersegi) + " mp\n" +
                df2.format(luasEkar) + " ekar\n" +
                df3.format(luasHektar) + " hektar";
        // The price uses square feet; for example, 107640 kp at a rate of 2.5 shows RM 269,100.00.
        nilaiTanah = luasKakiPersegi;
        if (HargaTanah>0){
            btnSetHargaTanah.setText("RM "+String.format("%,.2f", nilaiTanah*HargaTanah));
        }else {
            btnSetHargaTanah.setText("Set harga tanah");
        }

        tvResult.setText(hasilLuas);

        //Calculate UkurLilit
        if (markerList.size() > 2) {
            //use google map
            double meter = SphericalUtil.computeLength(polygon.getPoints());
            // The perimeter is the summed length of the polygon's outline points, in metres.
            tvResultx.setText("Ukurlilit: " + formatDist((float) meter));
            // b is the last point, and the closing edge runs from it back to point 0.
            int b = markerList.size() - 1;
            Location.distanceBetween(latLngList.get(0).latitude, latLngList.get(0).longitude,
                    latLngList.get(b).latitude, latLngList.get(b).longitude, distance2);

            // midpoint between marker last and first for the distance label
            double lat1 = Math.toRadians(latLngList.get(0).latitude);
            double lat2 = Math.toRadians(latLngList.get(b).latitude);
            double long2 = Math.toRadians(latLngList.get(b).longitude);
            double deltaLong = Math.toRadians(latLngList.get(0).longitude - latLngList.get(b).longitude);

            // Same great-circle midpoint as in the tap handler, here between the last and first
            // points.
            double latMidpoint = Math.atan2(Math.sin(lat1) + Math.sin(lat2),
                    Math.sqrt((Math.cos(lat2) + Math.cos(deltaLong) * Math.cos(lat1))
                            * (Math.cos(lat2) + Math.cos(deltaLong) * Math.cos(lat1))
                            + Math.cos(lat1) * Math.sin(deltaLong) * Math.cos(lat1) * Math.sin(deltaLong)));
            double longMidpoint = long2 + Math.atan2(Math.cos(lat1) * Math.sin(deltaLong), Math.cos(lat2) + Math.cos(deltaLong) * Math.cos(lat1));

            latMidpoint = Math.toDegrees(latMidpoint);
            longMidpoint = Math.toDegrees(longMidpoint);

            // create icon marker lilit
            LayoutInflater inflaterlilit = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View markerViewlilit = inflaterlilit.inflate(R.layout.ukurlilit_marker_layout, null);
            TextView tvUkurlilit = markerViewlilit.findViewById(R.id.tv_ukurlilit);
            if (markerList.size() > 2) {
                // One closing label at most exists: the old one is removed before its replacement
                // is added, since the closing edge moves with each new point.
                if (lastMarker != null) {
                    lastMarker.remove();
                }

                tvUkurlilit.setText(formatDist(distance2[0]));
                //OnllyAdd MarkerView When marker.size() > 2 for First latlng markerView
                lastMarker = mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(latMidpoint, longMidpoint))
                                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, markerViewlilit)))
                );
            }
        } else {
            // With two points or fewer there is no closed perimeter, so the text is cleared.
            tvResultx.setText("");
        }
    }

    /**
     * Below 1 km it shows metres to one decimal, below 10 km kilometres to one decimal, and above
     * that whole kilometres truncated. Example: 1234.5 m gives 1.2km, and 15700 m gives 15km.
     */
    private static String formatDist(float meters) {
        if (meters < 1000) {
            return formatDec(meters) + "m";
        } else if (meters < 10000) {
            return formatDec(meters / 1000f) + "km";
        } else {
            return ((int) (meters / 1000f)) + "km";
        }
    }

    /**
     * Truncates rather than rounds to one decimal: prefix is the integer part and suffix the first
     * decimal digit. For 523.78, that gives 523 and (int)(5237.8) % 10 = 7, so "523.7".
     */
    private static String formatDec(float val) {
        int precision = (int) Math.pow(10, 1);
        int prefix = (int) val;
        int suffix = (int) (Math.abs(val * precision)) % precision;
        return prefix + "." + suffix;
    }

    // renders a view into a bitmap for use as a marker icon
    private static Bitmap createDrawableFromView(Context context, View view) {
        // The context must be an Activity, because its window manager supplies the screen size
        // used to measure the view.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Wrap-content params let the content size the view, and the bitmap then takes the
        // measured width and height.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Looks up the typed place name with the platform Geocoder, asking for one match at most, and
     * zooms the camera to it at level 15.
     */
    private void initSearchView(){
        if (searchEditText.getText().toString().length()<1){
            Toast.makeText(this, "The edit text is empty!", Toast.LENGTH_SHORT).show();
            return;
        }
        String location = searchEditText.getText().toString();

        if(!location.isEmpty()){
            List<Address> addressList = null;

            //use geocoder class for get the geo from the entered location
            Geocoder geocoder = new Geocoder(UkurTanah.this, Locale.getDefault());
            try {
                // getFromLocationName may do a network lookup, and it throws IOException when the
                // lookup fails.
                addressList = geocoder.getFromLocationName(location, 1);

                // The geocoder gives null or an empty list when nothing matches.
                if (addressList == null || addressList.size()==0){
                    Toast.makeText(this, "Error: not found "+location, Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Error: no internet connection", Toast.LENGTH_SHORT).show();
            }

            // Nothing moves when the lookup threw or found nothing; with an empty list, the loop
            // body does not run.
            if(addressList!=null){
                for (Address address: addressList){
                    LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());

                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

                }
            }

        }
    }

    /**
     * Uses the search field's window token, so it closes the keyboard opened for that field.
     */
    private void removePhoneKeypad(){
        // store reference of input method manager
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // hides the keypad if it is open, and leaves it closed otherwise
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // The banner goes with its screen.
        adView.destroy();
        super.onDestroy();
    }

    //Banner ad config
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad for the view.
        adView.loadAd(adRequest);
    }

    /**
     * Anchored adaptive banner sized to the full screen width in dp; for example, 1080 px at
     * density 3.0 gives 360 dp.
     */
    private AdSize adSize(){
        // Use the screen width in dp as the ad width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops location updates once the screen leaves view; after the first fix they may already
        // have been removed.
        mFusedLocationClient.removeLocationUpdates(locationCallback);
    }


    //BUTTON
    public void btnUndoClick(View view) {
        // Undo drops the newest point along with its marker, its edge label and the closing label,
        // then redraws from what is left.
        int a = markerList.size() - 1;
        int b = markerLableList.size() - 1;
        // The closing label goes first; updateUI adds a new one only while more than two points
        // remain.
        if (lastMarker != null) {
            lastMarker.remove();
        }
        if (!markerLableList.isEmpty()) {

            // With a single point there is no edge label to drop.
            if (markerList.size() > 1) {
                markerLableList.get(b).remove();
                markerLableList.remove(b);
            }
            if (HargaTanah>0){
                btnSetHargaTanah.setText("RM:"+String.format("%,.2f",nilaiTanah*HargaTanah));
            }else {
                btnSetHargaTanah.setText("Set harga tanah");
            }
        }
        if (!markerList.isEmpty()) {
            markerList.get(a).remove();
            markerList.remove(a);
            // latLngList shares indexes with markerList, so the same index a removes the matching
            // position.
            latLngList.remove(a);

            if (markerList.size() < 1) {
                layoutSearh.setVisibility(View.VISIBLE);
                layoutBtn.setVisibility(View.GONE);
            }
            if (markerList.size() > 0) {
                updateUI();
            }
        }

    }

    /**
     * Removes the markers, labels and polygon from the map through mMap.clear() and empties both
     * point lists. It then shows the search bar again with the price reset to RM 0.00.
     */
    public void btnClearClick(View view) {
        if (polygon != null) {
            polygon.remove();
        }

        for (Marker marker : markerList) {
            marker.remove();
        }
        if (polygon != null) {
            polygon.remove();
        }
        latLngList.clear();
        markerList.clear();
        tvResult.setText("");
        tvResultx.setText("");
        nilaiTanah = 0;
        mMap.clear();
        if (markerList.size() < 1) {
            layoutSearh.setVisibility(View.VISIBLE);
            layoutBtn.setVisibility(View.GONE);
            btnSetHargaTanah.setText("RM 0.00");
        }
    }

    /**
     * The entered text becomes HargaTanah, the price per square foot. The button shows the total
     * only when both the area and the price are above 0.
     */
    private void showHargaTanahDialog(Context context) {
        final EditText edittext = new EditText(context);
        // Accepts signed decimals; an empty field, or a lone sign or ".", resets the price to 0
        // without changing the button text.
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        edittext.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.CEILING);
        edittext.setHint("kemaskini harga tanah");

        // The message shows the current rate to one decimal, rounded up.
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle("Set harga tanah 1 kaki persegi")
                .setMessage("harga tanah di set RM:"+df.format(HargaTanah)+" kp")
                .setView(edittext)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (!NumberUtils.isNumber(edittext.getText())) {
                        HargaTanah = 0;
                    } else {
                        HargaTanah = Double.parseDouble(edittext.getText().toString());
                        if (nilaiTanah>0 & HargaTanah>0){
                            btnSetHargaTanah.setText("RM:"+String.format("%,.2f",nilaiTanah*HargaTanah));
                        }else {
                            btnSetHargaTanah.setText("Set harga tanah");
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
        alert.show();
    }

    public void btnSetHargaTanahClick(View view) {
        showHargaTanahDialog(UkurTanah.this);
    }

    /**
     * Runs the search first, then hides the keyboard.
     */
    public void btnSearchClick(View view) {
        initSearchView();
        removePhoneKeypad();
    }

    public void btnSelectMapsClick(View view) {
            showMapTypeSelectorDialog();
    }
}
