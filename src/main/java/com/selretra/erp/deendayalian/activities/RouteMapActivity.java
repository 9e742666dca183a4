/*
 * Shows one bus route on a map, taking the route record from the launching intent. Once the map is
 * ready, it decodes the route's encoded polyline, draws it and fits the camera to it. It also asks
 * a web service for the route's stops and places a marker for each stop when the reply arrives in
 * response(). When the record carries a trip log ID, it reads that trip's Firebase Realtime
 * Database node once, then listens for child changes that move a bus marker or show a trip-closed
 * dialog. The coordinate and status fields hold values across these callbacks, because each child
 * change reports only one of them.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.databinding.ActivityRouteMapBinding;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.RouteListResModel;
import com.selretra.erp.deendayalian.model.RouteStudentListModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.BitmapUtil;
import com.selretra.erp.deendayalian.util.MapUtil;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteMapActivity extends FragmentActivity implements OnMapReadyCallback, ResponseWebServices {

    private static final String TAG = "RouteMapActivity";
    private ActivityRouteMapBinding activityRouteMapBinding;
    /**
     * Key under which getInstance stores the route record and onCreate reads it back, so both must
     * use this same constant.
     */
    private static String EXTRA_ROUTE = "EXTRA_ROUTE";
    /**
     * Route record from the intent, set in onCreate before the map is requested, so every map
     * callback can read it.
     */
    private RouteListResModel.Data data;
    /**
     * Null until onMapReady; zoomToPolyline checks for it, and the other map-drawing code only
     * runs after that callback.
     */
    private GoogleMap mMap;
    /**
     * Created on the first reported position, then moved by animation on every later one.
     */
    private Marker busLocationMarker;
    /**
     * Decoded route points, filled by showPath and read by zoomToPolyline to build the camera
     * bounds.
     */
    private List<LatLng> pathLatLngs;
    private boolean isFakeEventStarted = false;
    /**
     * Root reference, set only when a trip log ID exists; onDestroy uses it to detach the child
     * listener.
     */
    private DatabaseReference databaseReference;
    /**
     * A child change carries either latitude or longitude, never both, so the last value of each
     * is kept here to build a full position from a change to either one.
     */
    Double Firebaselatitude = 0.0;
    Double Firebaselongitude = 0.0;
    /**
     * Last trip status seen; the value "TripClose", in any case, switches handling from moving the
     * marker to showing the closing dialog.
     */
    String TripStatus = "";
    String TripClosedMessage = "";


    /**
     * Attached to the trip node, so each snapshot is one child whose key is its name; onChildAdded
     * is left empty because the single-value read has already applied the children present at
     * attach time.
     */
    private ChildEventListener onChildChange = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            Log.d(TAG, "onDataChange: " + snapshot.getValue().toString());
            try {
                // Only the matching field is updated; a change to any other key still runs the
                // status check below with the stored values.
                if (snapshot.getKey().equalsIgnoreCase("status")) {
                    TripStatus = snapshot.getValue().toString();
                } else if (snapshot.getKey().equalsIgnoreCase("latitude")) {
                    Firebaselatitude = Double.valueOf(snapshot.getValue().toString());
                } else if (snapshot.getKey().equalsIgnoreCase("longitude")) {
                    Firebaselongitude = Double.valueOf(snapshot.getValue().toString());
                }
                // While the stored status stays "TripClose", every later change shows the dialog
                // again instead of moving the marker.
                if (TripStatus.equalsIgnoreCase("TripClose")) {
                    if (data.getIsForPickup() == 0) {
                        TripClosedMessage = "Your Drop Trip Closed Successfully";
                    } else {
                        TripClosedMessage = "Your Pickup Trip Closed Successfully";
                    }

                    Utility.showAlertDialogForTripClose(RouteMapActivity.this, TripClosedMessage, "Trip Closed");
                } else {
                    // Example: stored longitude 77.6 and a latitude change to "12.5" move the
                    // marker to (12.5, 77.6).
                    moveBusMarker(new LatLng(Firebaselatitude, Firebaselongitude));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
    };

    private ValueEventListener onChildValueChange = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot snapshot) {
            Log.d(TAG, "onDataChange: " + snapshot.getValue().toString());
            try {
                if (snapshot.getKey().equalsIgnoreCase("status")) {
                    TripStatus = snapshot.getValue().toString();
                } else if (snapshot.getKey().equalsIgnoreCase("latitude")) {
                    if (Firebaselatitude != null) {
                        Firebaselatitude = 0.0;
                        Firebaselatitude = Double.valueOf(snapshot.getValue().toString());
                    }
                } else if (snapshot.getKey().equalsIgnoreCase("longitude")) {
                    Firebaselongitude = Double.valueOf(snapshot.getValue().toString());
                }
                if (TripStatus.equalsIgnoreCase("TripClose")) {
                    if (data.getIsForPickup() == 0) {
                        TripClosedMessage = "Your Drop Trip Closed Successfully";
                    } else {
                        TripClosedMessage = "Your Pickup Trip Closed Successfully";
                    }

                    Utility.showAlertDialogForTripClose(RouteMapActivity.this, TripClosedMessage, "Trip Closed");
                } else {
                    moveBusMarker(new LatLng(Firebaselatitude, Firebaselongitude));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
    };

    /**
     * Requires mMap, so it only runs from callbacks that follow onMapReady. The flat marker with a
     * centre anchor keeps the icon centred on the point.
     */
    private void moveBusMarker(LatLng point) {
        if (busLocationMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.pickup_map_icon_blue));
            markerOptions.title(data.getBusName());
            markerOptions.flat(true);
            markerOptions.anchor(.5f, .5f);
            markerOptions.position(point);
            busLocationMarker = mMap.addMarker(markerOptions);
        } else {
            MapUtil.animateMarker(busLocationMarker, point); // Helper class - you can animate the movement rather than just "reposition" markers
        }
    }

    private void fakeMoveBus() {
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                isFakeEventStarted = true;
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                for (LatLng pos : pathLatLngs) {
                    if (isDestroyed()) cancel(true);
                    try {
                        Thread.sleep(250);
                        runOnUiThread(() -> moveBusMarker(pos));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean response) {
                super.onPostExecute(response);
                isFakeEventStarted = false;
                cancel(true);
                finish();
            }
        }.execute();
    }

    /**
     * Stores the record as a Serializable extra, which onCreate reads back with getSerializable
     * and a cast.
     */
    public static Intent getInstance(Activity context, RouteListResModel.Data data) {
        Intent intent = new Intent(context, RouteMapActivity.class);
        intent.putExtra(EXTRA_ROUTE, data);
        return intent;
    }

    /**
     * Finishes before requesting the map when there are no extras, so onMapReady never runs
     * without a route record.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRouteMapBinding = DataBindingUtil.setContentView(this, R.layout.activity_route_map);
        if (getIntent().getExtras() != null) {
            data = (RouteListResModel.Data) getIntent().getExtras().getSerializable(EXTRA_ROUTE);
            Log.d(TAG, "onCreate: data: " + data);
        } else {
            finish();
            return;
        }

        // If the layout has no map fragment, onMapReady is never called, and neither the path, the
        // stops nor the bus are shown.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        try {
            activityRouteMapBinding.mapToolbar.headerText.setText("Route Map");
            activityRouteMapBinding.mapToolbar.imgHome.setImageResource(R.drawable.back);
            activityRouteMapBinding.mapToolbar.imgHome.setOnClickListener(view -> finish());
            // Re-fits the camera to the whole route on demand, using the same bounds as the first
            // zoom.
            activityRouteMapBinding.fbCenter.setOnClickListener(view -> zoomToPolyline());
            activityRouteMapBinding.fbBack.setOnClickListener(view -> finish());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // These checks match the conditions under which getDataFromFirebase set the reference and
        // attached the listener to this trip's node.
        if (databaseReference != null && data != null && data.getBusTripLogID() != null) {
            databaseReference.child(data.getBusTripLogID()).removeEventListener(onChildChange);
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Assigned first, because showPath, moveBusMarker and response() all draw on it.
        mMap = googleMap;
        // The stop request is sent in both cases; without a trip log ID, only the static path and
        // the stops appear.
        getStudentWiseBusRouteInformation();
        if(data.getBusTripLogID() == null) {
            showPath();
        } else {
            getDataFromFirebase();
        }
    }

    /**
     * Sends the route ID and the logged-in client ID as parameters; the activity itself is passed
     * as the callback, so the reply reaches response().
     */
    private void getStudentWiseBusRouteInformation() {
        ArrayList<PropertyVo> propertyVos = new ArrayList<>();
        propertyVos.add(new PropertyVo("BusRouteID", data.getBusRouteID()));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(RouteMapActivity.this).getLoginModel().getClientID()));
        Log.d("routeListRequest", propertyVos.toString());
        new AsynsTaskClass(this, propertyVos, true, this).execute("GetStudentWiseBusRouteInformation", "https://erp.school-portal.example/Services/GetAllData.asmx");
    }

    /**
     * Draws the path before reading the trip, so the bus marker appears on top of a route that is
     * already visible.
     */
    private void getDataFromFirebase() {
        showPath();
        databaseReference = FirebaseDatabase.getInstance().getReference();
        DatabaseReference tripRef = databaseReference.child(data.getBusTripLogID());
        // A one-time read gets all the children together; the live listener is only added from
        // inside its callback.
        tripRef.addListenerForSingleValueEvent(onSingleEventListener(tripRef));
    }

    /**
     * The child listener is attached only after the status and both coordinates have been read; a
     * missing or non-numeric coordinate throws first, so no live updates follow.
     */
    private ValueEventListener onSingleEventListener(DatabaseReference busIdRef) {
        return new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Log.d(TAG, snapshot.getValue().toString());
                try {
                    TripStatus = snapshot.child("status").getValue(String.class);
                    String latitude = snapshot.child("latitude").getValue(String.class);
                    String longitude = snapshot.child("longitude").getValue(String.class);
                    Firebaselatitude = Double.parseDouble(latitude);
                    Firebaselongitude = Double.parseDouble(longitude);

                    if (TripStatus.equalsIgnoreCase("TripClose")) {
                        if (data.getIsForPickup() == 0) {
                            TripClosedMessage = "Your Drop Trip Closed Successfully";
                        } else {
                            TripClosedMessage = "Your Pickup Trip Closed Successfully";
                        }

                        Utility.showAlertDialogForTripClose(RouteMapActivity.this, TripClosedMessage, "Trip Closed");
                    } else {
                        moveBusMarker(new LatLng(Firebaselatitude, Firebaselongitude));
                    }
                    // keep listening for live updates of this trip
                    if (!isDestroyed()) busIdRef.addChildEventListener(onChildChange);

                    Log.d("getDataall", latitude + " " + longitude + " " + TripStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        };

    }

    /**
     * pathLatLngs must be set before zoomToPolyline runs, since the zoom builds its bounds from
     * these points.
     */
    private void showPath() {
        pathLatLngs = MapUtil.decodePoly(data.getPolyLine());
        PolylineOptions line = new PolylineOptions();
        line.jointType(JointType.ROUND);
        line.startCap(new RoundCap());
        line.endCap(new RoundCap());
        line.addAll(pathLatLngs);
        // The line is 8 pixels wide, with round joints and caps at both ends.
        line.width(8);
        line.color(getResources().getColor(R.color.blue));
        zoomToPolyline();
        mMap.addPolyline(line);
    }

    private GoogleMap.CancelableCallback callback = new GoogleMap.CancelableCallback() {

        @Override
        public void onFinish() {

        }

        @Override
        public void onCancel() {

        }

    };

    /**
     * Does nothing until the map exists and a path is decoded, so a null or empty route leaves the
     * camera where it is.
     */
    public void zoomToPolyline() {
        if (mMap != null) {

            if ((pathLatLngs != null) && (!pathLatLngs.isEmpty())) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (LatLng latLng : pathLatLngs) {
                    builder.include(latLng);
                }
                final LatLngBounds latLngBounds = builder.build();

                try {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int screenSqW = displayMetrics.widthPixels;
                    // Example: a 1080x2000 screen fits the bounds into a 1080x1100 area with 86
                    // pixels of padding.
                    int screenH = (int) (displayMetrics.heightPixels * 0.55);
                    int padding = (int) (screenSqW * 0.08);
                    // Passing an explicit width and height lets the bounds update be built even
                    // before the map view has been laid out.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, screenSqW, screenH, padding);
                    mMap.animateCamera(cameraUpdate, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The reply is a bare JSON array; wrapping it under "data" lets Gson fill the model's data
     * list.
     */
    @Override
    public void response(String response, String requestName) {
        Log.d(TAG, "response: " + response);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", new JSONArray(response));
            RouteStudentListModel routeStudentListModel = new Gson().fromJson(jsonObject.toString(), RouteStudentListModel.class);
            int count = 0;
            for (RouteStudentListModel.DataItem item : routeStudentListModel.getData()) {
                count++;
                MarkerOptions markerOptions = new MarkerOptions();
                // The first stop is checked before the user's point name, so a user whose point is
                // first still gets the green numbered marker.
                if (count == 1) {
                    markerOptions.title(item.getPointName()).snippet("Pickup Point").icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.writeTextOnDrawable(RouteMapActivity.this, R.drawable.marker_light_green, String.valueOf(count))));
                } else if (item.getPointName().equals(data.getPointName())) {
                    markerOptions.title(item.getPointName()).snippet("Your Point").icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.writeTextOnDrawable(RouteMapActivity.this, R.drawable.marker_home, "")));
                } else if ((count > 1) && (count < routeStudentListModel.getData().size())) {
                    markerOptions.title(item.getPointName()).snippet("Pickup Point").icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.writeTextOnDrawable(RouteMapActivity.this, R.drawable.marker_grey, String.valueOf(count))));
                } else {
                    markerOptions.title(item.getPointName()).snippet("Drop Point").icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.writeTextOnDrawable(RouteMapActivity.this, R.drawable.marker_red, String.valueOf(count))));
                }
                markerOptions.position(new LatLng(item.getLatitude(), item.getLongitude()));
                mMap.addMarker(markerOptions);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
