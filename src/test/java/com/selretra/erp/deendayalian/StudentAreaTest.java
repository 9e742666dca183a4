/*
 * Covers a student's screens under Robolectric, with logins written straight into the preferences
 * instead of through the login screens. The health record form loads, refuses a record without
 * height and saves changes. The pocket money list shows transactions with balances. The bus route
 * list and map follow a trip whose state comes from Firebase Realtime Database, and a teacher's
 * division list shows attendance counts. parentOfAarav, parentOfDiya and teacher fill a LoginModel
 * and hand it to save. FakeMap replaces the Play services map with dynamic proxies that record
 * markers and polylines and let marker positions change, so the map screen runs without the map
 * engine.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.HealthRecordActivity;
import com.selretra.erp.deendayalian.activities.PocketMoneyActivity;
import com.selretra.erp.deendayalian.activities.RouteListActivity;
import com.selretra.erp.deendayalian.activities.RouteMapActivity;
import com.selretra.erp.deendayalian.activities.StudentInformationActivity;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.util.UUIDSharedPrefrance;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Store;

/** A student's health record, pocket money and school bus; a teacher's student list. */
@RunWith(RobolectricTestRunner.class)
public class StudentAreaTest extends AppRun {

    /**
     * Client, institute and batch ids shared by every saved login here.
     */
    static final String CLIENT = "178cc61c-1cc4-447d-8bef-b2c3440611fe";
    static final String INSTITUTE = "6727626b-95b7-4810-adec-aba2e5923fec";
    static final String BATCH = "8380b0e2-8781-4cfd-8e5e-e41421dd1b74";
    /**
     * Member id of the student whose health record is read and changed.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";

    /** The parent logged in on Aarav's account (5th A), as the login saves it. */
    private void parentOfAarav() {
        LoginModel login = new LoginModel();
        login.setUserID("01ceb63a-fc61-4621-baff-87807f572630");
        login.setMemberID(AARAV);
        login.setERPMemberID("S-2031");
        login.setFullName("Aarav Verma");
        login.setMemberType("Parent");
        // UserType is 2 for the parent logins and 1 for the teacher.
        login.setUserType(2);
        login.setMobileNumber("9876500002");
        login.setClientID(CLIENT);
        login.setInstituteID(INSTITUTE);
        login.setInstituteName("Deen Dayal Public School");
        login.setInstituteLogo("img/logo/ddps.png");
        login.setBatchID(BATCH);
        login.setGradeID("e7656167-b06d-4c07-8152-cc9dac70037a");
        login.setGradeName("5th");
        login.setDivisionID("caf456ff-0a22-4956-801b-b67d203ca1fd");
        login.setDivisionName("A");
        // This login has a bus registration and an empty hostel id. parentOfDiya has the reverse.
        login.setStudentBusRegMasterID("4b6f7958-1cd4-45b1-a3e5-9366e25c3175");
        login.setStudentHostelRegID("");
        save(login);
    }

    /** The parent logged in on Diya's account (7th B, in the hostel). */
    private void parentOfDiya() {
        LoginModel login = new LoginModel();
        login.setUserID("1ec2cb29-5299-4096-8ea3-0220f9038988");
        login.setMemberID("d7f3fc25-eb99-47f2-8e98-74e451af9dca");
        login.setFullName("Diya Verma");
        login.setMemberType("Parent");
        login.setUserType(2);
        login.setMobileNumber("9876500002");
        login.setClientID(CLIENT);
        login.setInstituteID(INSTITUTE);
        login.setInstituteName("Deen Dayal Public School");
        login.setInstituteLogo("img/logo/ddps.png");
        login.setBatchID(BATCH);
        login.setGradeName("7th");
        login.setDivisionName("B");
        // The bus field holds the four-letter text "null", not a null reference.
        login.setStudentBusRegMasterID("null");
        login.setStudentHostelRegID("2f6d710b-673c-599e-985e-d963bbf3a5bf");
        save(login);
    }

    private void teacher() {
        LoginModel login = new LoginModel();
        login.setUserID("f123267a-cd65-4f84-9ec4-7e4e06db41af");
        login.setMemberID("c2a1163f-9649-4cb2-89e7-ccd9307e033e");
        login.setFullName("Anita Sharma");
        login.setMemberType("Teacher");
        login.setUserType(1);
        login.setMobileNumber("9876500001");
        login.setClientID(CLIENT);
        login.setInstituteID(INSTITUTE);
        login.setBatchID(BATCH);
        save(login);
    }

    /**
     * Saves the login together with today's date, the first-time flag, the login flag and a token,
     * so screens start as if logged in.
     */
    private void save(LoginModel login) {
        new UserSharedPrefrence(app).setLoginModel(login);
        new UserSharedPrefrence(app).setDATE_FOR_API_CALL_ONCE(Utility.getDate(System.currentTimeMillis(), "dd-MM-yyyy"));
        new UUIDSharedPrefrance(app).setIsFirstTime(true);
        PreferenceData.setLogin(true);
        PreferenceData.setCTOKEN("token");
    }

    @Test
    public void healthRecordShowsTheChildsRecordAndKeepsChanges() {
        parentOfAarav();
        HealthRecordActivity health = launch(HealthRecordActivity.class);
        EditText height = health.findViewById(R.id.edt_height);
        EditText doctor = health.findViewById(R.id.edt_familydocotr);
        EditText regular = health.findViewById(R.id.edt_four);
        // The record arrives after a reply, so a non-empty height marks it as loaded.
        settle(() -> height.getText().length() > 0);
        assertEquals("132 cm", height.getText().toString());
        assertEquals("B+", ((EditText) health.findViewById(R.id.edt_bloodgroup)).getText().toString());
        assertEquals("Dr. Mehta", doctor.getText().toString());

        height.setText("135 cm");
        doctor.setText("Dr. Kapoor");
        regular.setText("Asthma");
        // The success toast is a fixed English text and is compared literally.
        health.findViewById(R.id.ll_save).performClick();
        settle(() -> "Health Record Updated SuccessFully".equals(latestToast()));

        // A second launch reads the record from the server again, so the changed fields prove they
        // were stored. edt_three was not edited and keeps "None".
        HealthRecordActivity again = launch(HealthRecordActivity.class);
        EditText height2 = again.findViewById(R.id.edt_height);
        settle(() -> "135 cm".equals(height2.getText().toString()));
        assertEquals("Dr. Kapoor", ((EditText) again.findViewById(R.id.edt_familydocotr)).getText().toString());
        assertEquals("Asthma", ((EditText) again.findViewById(R.id.edt_four)).getText().toString());
        assertEquals("None", ((EditText) again.findViewById(R.id.edt_three)).getText().toString());
        // Saving changes the member's one HealthRecords row instead of adding a second one.
        assertEquals(1, server.store().select("HealthRecords", "MemberID", AARAV).size());
    }

    @Test
    public void healthRecordWithoutHeightIsRefused() throws Exception {
        parentOfAarav();
        HealthRecordActivity health = launch(HealthRecordActivity.class);
        EditText height = health.findViewById(R.id.edt_height);
        settle(() -> height.getText().length() > 0);
        // An empty height blocks the save: the PleaseAddHeight toast appears, CreateHealthRecord
        // is never called and the stored height stays as it was.
        height.setText("");
        health.findViewById(R.id.ll_save).performClick();
        runFor(Duration.ZERO);
        assertEquals(health.getString(R.string.PleaseAddHeight), latestToast());
        assertEquals(0, calls("CreateHealthRecord"));
        assertEquals("132 cm", server.store().first("HealthRecords", "MemberID", AARAV).get("Height"));
    }

    @Test
    public void pocketMoneyListsTransactionsWithTheRunningBalance() {
        parentOfDiya();
        Activity pocket = fromDashboard("Pocket Money");
        assertTrue(pocket instanceof PocketMoneyActivity);
        RecyclerView list = pocket.findViewById(R.id.recycerlview);
        settle(() -> list.getAdapter() != null);
        assertEquals("Diya Verma", ((TextView) pocket.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("2000.0", ((TextView) pocket.findViewById(R.id.txt_opening_balance)).getText().toString());
        assertEquals("3750.0", ((TextView) pocket.findViewById(R.id.txt_closing_balance)).getText().toString());
        // measure(0, 0) passes UNSPECIFIED specs. The manual layout makes the RecyclerView create
        // its child views even though nothing draws it.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Five transactions take the opening 2000.0 to the closing 3750.0, a net gain of 1750.0.
        assertEquals(5, list.getAdapter().getItemCount());
        // Newest first: the last withdrawal leaves the closing balance, the first deposit 2000 + 1500.
        assertEquals(List.of("09 May 2024", "Laundry", "0.0", "320.0", "3750.0"), texts(list.getChildAt(0)));
        assertEquals(List.of("05 Apr 2024", "Deposit by parent", "1500.0", "0.0", "3500.0"), texts(list.getChildAt(4)));
    }

    @Test
    public void busRouteShowsTodaysTripsAndTheMapFollowsTheBus() {
        parentOfAarav();
        // A fresh trip id per run keeps the Firebase child path used for the bus separate from
        // earlier runs.
        String trip = "trip-" + System.nanoTime();
        // The trip is dated today in yyyy-MM-dd, so the route list treats it as today's trip.
        String today = Utility.getCurrentDate("yyyy-MM-dd");
        Map<String, Object> route = server.store().first("BusRoutes");
        server.store().insert("BusTrips", Store.row("BusTripLogID", trip, "BusRouteID", route.get("BusRouteID"),
                "IsForPickup", 1L, "TripDate", today), null);
        DatabaseReference bus = FirebaseDatabase.getInstance().getReference().child(trip);
        // Latitude and longitude are written as strings, and the status TripStart marks the trip
        // as running.
        bus.setValue(Map.of("status", "TripStart", "latitude", "23.2235", "longitude", "77.4340"));

        Activity routes = fromDashboard("Transportation");
        assertTrue(routes instanceof RouteListActivity);
        RecyclerView list = routes.findViewById(R.id.routelist);
        settle(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The one route appears twice, once for pick-up and once for drop. Each row shows the bus,
        // the student's stop and its time.
        assertEquals(List.of("Route 3 - MP Nagar", "Pick-up", "MP04 BA 2231", "Board Office Square", "07:18 AM"), texts(list.getChildAt(0)));
        assertEquals(List.of("Route 3 - MP Nagar", "Drop", "MP04 BA 2231", "Board Office Square", "02:32 PM"), texts(list.getChildAt(1)));

        list.getChildAt(0).performClick();
        RouteMapActivity map = (RouteMapActivity) next(routes);
        FakeMap play = new FakeMap();
        // onMapReady is called by hand with the fake map, because no real map is delivered here.
        map.onMapReady(play.map);
        // Waits for at least six markers. The route's polyline has five points, and its third
        // point is checked.
        settle(() -> play.markers.size() >= 6);
        assertEquals(5, play.lines.get(0).getPoints().size());
        assertEquals(new LatLng(23.2365, 77.4301), play.lines.get(0).getPoints().get(2));
        List<String> stops = new ArrayList<>();
        for (MarkerOptions m : play.markers) stops.add(m.getTitle() + "/" + m.getSnippet());
        assertTrue(stops.containsAll(List.of("Habibganj Naka/Pickup Point", "Board Office Square/Your Point", "Roshanpura/Pickup Point",
                "Deen Dayal Public School/Drop Point", "MP04 BA 2231/null")));
        // The bus marker is titled with the bus's registration text and starts at the position
        // written to Firebase.
        assertEquals(new LatLng(23.2235, 77.4340), play.position("MP04 BA 2231"));

        // The bus's tracking device reports a new position.
        bus.child("latitude").setValue("23.2330");
        bus.child("longitude").setValue("77.4342");
        // Three seconds of looper time let the Firebase listener move the bus marker to the new
        // position.
        runFor(Duration.ofSeconds(3));
        LatLng now = play.position("MP04 BA 2231");
        assertEquals(23.2330, now.latitude, 1e-9);
        assertEquals(77.4342, now.longitude, 1e-9);

        // Setting the status to TripClose makes the screen show a dialog saying the trip is
        // closed, naming its kind (Pickup here).
        bus.child("status").setValue("TripClose");
        settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog closed = ShadowDialog.getLatestDialog();
        assertEquals("Your Pickup Trip Closed Successfully", ((TextView) closed.findViewById(R.id.txtdetail)).getText().toString());
    }

    @Test
    public void routeListSaysSoWhenTheStudentHasNoBus() {
        parentOfAarav();
        LoginModel login = new UserSharedPrefrence(app).getLoginModel();
        login.setStudentBusRegMasterID("00000000-0000-0000-0000-000000000000");
        new UserSharedPrefrence(app).setLoginModel(login);
        // The saved login was read, changed and written back before this launch, so the route list
        // starts with the changed bus registration.
        RouteListActivity routes = launch(RouteListActivity.class);
        TextView none = routes.findViewById(R.id.txt_nodatafound);
        settle(() -> none.isShown());
        assertFalse(routes.findViewById(R.id.routelist).isShown());
    }

    @Test
    public void teacherSeesTheStudentsOfADivision() {
        teacher();
        StandardModel division = new StandardModel();
        division.setStandrdId("e7656167-b06d-4c07-8152-cc9dac70037a");
        division.setDivisionId("caf456ff-0a22-4956-801b-b67d203ca1fd");
        server.store().insert("StudentAttendance", Store.row("MemberID", AARAV, "AttendenceType_Term", "Present"), null);
        server.store().insert("StudentAttendance", Store.row("MemberID", AARAV, "AttendenceType_Term", "Absent"), null);
        // The counts are read from the store after the inserts, so the expected texts hold
        // whatever attendance rows were already seeded.
        int present = server.store().select("StudentAttendance", "MemberID", AARAV, "AttendenceType_Term", "Present").size();
        int absent = server.store().select("StudentAttendance", "MemberID", AARAV, "AttendenceType_Term", "Absent").size();
        StudentInformationActivity info = launch(StudentInformationActivity.class,
                new Intent(app, StudentInformationActivity.class).putExtra("model", division));
        ListView list = info.findViewById(R.id.lst_grade_wall);
        settle(() -> list.getAdapter() != null);
        List<String> aarav = null;
        // Rows are built through the adapter's getView, not from attached children, so rows
        // outside the visible area are checked too. No row may belong to the other class's
        // student.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> row = texts(list.getAdapter().getView(i, null, list));
            if (row.get(0).equals("Aarav Verma")) aarav = row;
            assertFalse(row.get(0).equals("Diya Verma"));
        }
        // The present count is followed by " Days" with a space and the absent count by "Days"
        // without one, as the screen prints them.
        assertEquals(List.of("Aarav Verma", "Rajesh Verma", "9876500002", "Sunita Verma", "9876500003", present + " Days", absent + "Days"), aarav);
    }

    /**
     * Stands in for Google Play services' map engine, which no machine here has: a GoogleMap whose
     * markers and polylines are recorded, and the factories the map's API needs.
     */
    static class FakeMap {
        /**
         * markers and positions grow together: positions.get(i) is a one-element array holding
         * marker i's current position, which setPosition replaces.
         */
        final List<MarkerOptions> markers = new ArrayList<>();
        final List<PolylineOptions> lines = new ArrayList<>();
        final List<LatLng[]> positions = new ArrayList<>();
        final GoogleMap map;

        FakeMap() {
            // The bitmap and camera factories get proxy delegates. The bitmap factory wraps its
            // first argument (or "" when there is none) and the camera factory wraps the method
            // name, so their static calls return placeholders.
            BitmapDescriptorFactory.zza(proxy(zze.class, (name, args) ->
                    com.google.android.gms.dynamic.ObjectWrapper.wrap(args == null ? "" : args[0])));
            CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (name, args) ->
                    com.google.android.gms.dynamic.ObjectWrapper.wrap(name)));
            // The map delegate records addMarker and addPolyline calls. Every other call returns
            // null, which proxy turns into a default value.
            map = new GoogleMap(proxy(IGoogleMapDelegate.class, (name, args) -> {
                if (name.equals("addMarker")) {
                    MarkerOptions options = (MarkerOptions) args[0];
                    markers.add(options);
                    // A one-element array, so the marker proxy below can replace the position that
                    // position() reads.
                    LatLng[] at = {options.getPosition()};
                    positions.add(at);
                    return proxy(zzt.class, (n, a) -> {
                        if (n.equals("setPosition")) at[0] = (LatLng) a[0];
                        // getId answers "m" followed by the number of markers recorded at the time
                        // of the call.
                        return n.equals("getPosition") ? at[0] : n.equals("getId") ? "m" + markers.size() : null;
                    });
                }
                if (name.equals("addPolyline")) lines.add((PolylineOptions) args[0]);
                return null;
            }));
        }

        /**
         * Returns the current position of the first marker with the given title, or null if no
         * marker has it.
         */
        LatLng position(String title) {
            for (int i = 0; i < markers.size(); i++) {
                if (title.equals(markers.get(i).getTitle())) return positions.get(i)[0];
            }
            return null;
        }

        interface Call {
            Object on(String method, Object[] args);
        }

        @SuppressWarnings("unchecked")
        static <T> T proxy(Class<T> type, Call call) {
            // Wraps a handler so that any interface method runs it by name. When the handler
            // returns null, an interface return type gets a do-nothing proxy, a boolean gets
            // false, a numeric primitive gets zero and void gets null.
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
                Object result = call.on(method.getName(), args);
                Class<?> r = method.getReturnType();
                if (result == null && r.isInterface()) return proxy(r, (n, a) -> null);
                // A non-null result is returned unchanged, and null stays null for object types
                // that are not interfaces.
                if (result != null || !r.isPrimitive()) return result;
                return r == boolean.class ? false : r == void.class ? null : r == float.class ? 0f : r == double.class ? 0d : r == long.class ? 0L : 0;
            });
        }
    }
}
