// Part of the stand-in for the school's web service (see README.md, "stubs/").
// About one student: health record, hostel pocket money, school bus, and a division's student list.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.FeesMethods.dbl;
import static stub.server.FeesMethods.num;
import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: HealthRecords (one per member, keys as the app reads them), HostelRegistrations and
 * PocketMoneyTransactions (a student's hostel account and its deposits/withdrawals), BusRoutes,
 * BusStops (in OrderNo, with the pick-up and drop times), BusRegistrations (a student's route and
 * point), BusTrips (a trip running on a date, whose live position the tracking device writes to
 * the realtime database under its BusTripLogID), StudentDetails (the student's number, the
 * mother's name and number); read: RollNumbers and StudentAttendance (one row per student and day,
 * AttendenceType_Term), as attendance keeps them.
 */
final class StudentMethods {
    private StudentMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_healthrecord.asmx. MemberID, ClientID, InstituteID, BeachID -> [the member's record] or "No Data Found".
        s.on("GetHealthRecord", q -> Reply.rows(db.select("HealthRecords", "MemberID", p(q, "MemberID"),
                "ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"))));

        // apk_healthrecord.asmx. EditID (the record's MemberHeathID, "" for a new one), ClientID, InstituteID,
        // UserID, MemberID, BeachID, BloodGroup, Height, Weight, Allergies, SpecificDiseases,
        // OperationUndergone, AnyOtherDisease, Medication, ColoutFear, FamilyDoctorName, ContactNo,
        // PatientID, DateOfLastUpdate (MM/dd/yyyy) -> creates or updates the member's record;
        // [{"message":"... SuccessFully","success":1}] (the app tests for "SuccessFully").
        s.on("CreateHealthRecord", q -> {
            Map<String, Object> values = Store.row("BloodGroupTerm", p(q, "BloodGroup"), "Height", p(q, "Height"), "Weight", p(q, "Weight"),
                    "AllergiesIfAny", p(q, "Allergies"), "SpecificDiseasSuffered", p(q, "SpecificDiseases"),
                    "OperationUndergone", p(q, "OperationUndergone"), "AnyOtheDiseasesForWhichTheChildIsOnRegular", p(q, "AnyOtherDisease"),
                    "Medicatoin", p(q, "Medication"), "ColourFearIfAny", p(q, "ColoutFear"), "DateOfLastUpdate", p(q, "DateOfLastUpdate"),
                    "FamilyDoctorName", p(q, "FamilyDoctorName"), "ContactNo", p(q, "ContactNo"), "PatientID", p(q, "PatientID"),
                    "UpdateOn", Reply.now(), "UpdateBy", p(q, "UserID"));
            if (db.first("Members", "MemberID", p(q, "MemberID"), "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID")) == null)
                return Reply.noData();
            if (!p(q, "EditID").isEmpty()
                    && db.update("HealthRecords", values, "MemberHeathID", p(q, "EditID"), "MemberID", p(q, "MemberID")) > 0)
                return Reply.message("Health Record Updated SuccessFully", 1);
            Map<String, Object> row = Store.row("MemberHeathID", null, "MemberID", p(q, "MemberID"), "ClientID", p(q, "ClientID"),
                    "InstituteID", p(q, "InstituteID"));
            row.putAll(values);
            row.put("CreateOn", Reply.now());
            row.put("CreateBy", p(q, "UserID"));
            db.insert("HealthRecords", row, "MemberHeathID");
            return Reply.message("Health Record Saved SuccessFully", 1);
        });

        // Portal/apk_Hostel.asmx. ClientID, InstituteID, BatchID, StudentID ->
        // {"Table":[transactions in SeqNo order: SeqNo, Amount, TransactionType_Term, Narration,
        // AssociationType, strDateOfTransaction], "Table1":[{StudentName, AcctNo, BuildingFloorRoom,
        // OpeningBalance, CurrentBalance}]}; both empty without a hostel registration in that batch.
        s.on("GetStudentPocketMoneyTransactionDetails", q -> {
            Map<String, Object> member = db.first("Members", "MemberID", p(q, "StudentID"), "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"));
            Map<String, Object> reg = member == null ? null : db.first("HostelRegistrations", "StudentID", p(q, "StudentID"), "BatchID", p(q, "BatchID"));
            List<Map<String, Object>> table = new ArrayList<>(), summary = new ArrayList<>();
            if (reg != null) {
                List<Map<String, Object>> tx = db.select("PocketMoneyTransactions", "StudentHostelRegID", reg.get("StudentHostelRegID"));
                tx.sort(Comparator.comparingDouble(t -> dbl(t.get("SeqNo"))));
                double balance = dbl(reg.get("OpeningBalance"));
                for (Map<String, Object> t : tx) {
                    boolean deposit = "Deposit".equalsIgnoreCase(str(t.get("TransactionType_Term")));
                    balance += deposit ? dbl(t.get("Amount")) : -dbl(t.get("Amount"));
                    table.add(Store.row("SeqNo", t.get("SeqNo"), "Amount", t.get("Amount"), "TransactionType_Term", t.get("TransactionType_Term"),
                            "Narration", t.get("Narration"), "AssociationType", t.get("AssociationType"),
                            "strDateOfTransaction", Reply.dateText(t.get("DateOfTransaction")).substring(0, 11)));
                }
                summary.add(Store.row("StudentName", member.get("FullName"), "AcctNo", reg.get("AcctNo"), "BuildingFloorRoom", reg.get("BuildingFloorRoom"),
                        "OpeningBalance", reg.get("OpeningBalance"), "CurrentBalance", num(balance)));
            }
            return Reply.json(Store.row("Table", table, "Table1", summary));
        });

        // GetAllData.asmx. StudentBusRegMasterID, InstituteID, ClientID, Date (yyyy-MM-dd) -> the
        // student's two trips, pick-up (IsForPickup 1) and drop (0): RouteName, BusRouteID, BusName,
        // PolyLine (the stops, encoded), PointName, PickupDropTime (the point's time on that trip),
        // BusTripLogID (the trip running that day, or null); or "No Data Found".
        s.on("GetStudentWiseBusPickupAndDropInformation", q -> {
            Map<String, Object> reg = db.first("BusRegistrations", "StudentBusRegMasterID", p(q, "StudentBusRegMasterID"));
            Map<String, Object> route = reg == null ? null : db.first("BusRoutes", "BusRouteID", reg.get("BusRouteID"),
                    "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"));
            if (route == null) return Reply.noData();
            Map<String, Object> point = db.first("BusStops", "BusRouteID", route.get("BusRouteID"), "PointName", reg.get("PointName"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (long pickup : new long[]{1, 0}) {
                Map<String, Object> trip = db.first("BusTrips", "BusRouteID", route.get("BusRouteID"), "IsForPickup", pickup, "TripDate", p(q, "Date"));
                out.add(Store.row("RouteName", route.get("RouteName"), "BusRouteID", route.get("BusRouteID"), "BusName", route.get("BusName"),
                        "BusTripLogID", trip == null ? null : trip.get("BusTripLogID"), "IsForPickup", pickup,
                        "PolyLine", encode(stops(db, route.get("BusRouteID"))), "PointName", reg.get("PointName"),
                        "PickupDropTime", point == null ? null : point.get(pickup == 1 ? "PickupTime" : "DropTime")));
            }
            return Reply.json(out);
        });

        // GetAllData.asmx. BusRouteID, ClientID -> [the route's stops in order: PointName, Latitude,
        // Longitude, PickupTime, DropTime] or "No Data Found".
        s.on("GetStudentWiseBusRouteInformation", q -> {
            if (db.first("BusRoutes", "BusRouteID", p(q, "BusRouteID"), "ClientID", p(q, "ClientID")) == null) return Reply.noData();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : stops(db, p(q, "BusRouteID")))
                out.add(Store.row("PointName", st.get("PointName"), "Latitude", st.get("Latitude"), "Longitude", st.get("Longitude"),
                        "PickupTime", st.get("PickupTime"), "DropTime", st.get("DropTime")));
            return Reply.rows(out);
        });

        // apk_attendance.asmx. InstituteID, ClientID, BatchID, GradeID, DivisionID -> the division's
        // students by name: MemberID, SFullName, RegistrationNo, RollNo (RollNumbers), SContactNo,
        // MFullName and MContactNo (StudentDetails), FFullName and FContactNo (the parent member),
        // Present and Absent (days counted in StudentAttendance), ProfilePicture; or "No Data Found".
        s.on("Members_GetStudentListForTeacherListingOnly", q -> {
            List<Map<String, Object>> students = db.select("Members", "MemberType", "Student", "InstituteID", p(q, "InstituteID"),
                    "ClientID", p(q, "ClientID"), "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID"));
            students.sort(Comparator.comparing(m -> str(m.get("FullName"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : students) {
                Map<String, Object> d = db.first("StudentDetails", "MemberID", m.get("MemberID"));
                if (d == null) d = Store.row();
                Map<String, Object> father = db.first("Members", "MemberID", m.get("ParentMemberID"));
                Map<String, Object> roll = db.first("RollNumbers", "MemberID", m.get("MemberID"));
                out.add(Store.row("MemberID", m.get("MemberID"), "SFullName", m.get("FullName"), "RegistrationNo", m.get("StudentCode"),
                        "RollNo", roll == null ? null : roll.get("RollNo"), "SContactNo", d.get("ContactNo"),
                        "FFullName", father == null ? null : father.get("FullName"),
                        "FContactNo", father == null ? null : father.get("MobileNumber"),
                        "MFullName", d.get("MotherName"), "MContactNo", d.get("MotherContactNo"),
                        "Present", db.select("StudentAttendance", "MemberID", m.get("MemberID"), "AttendenceType_Term", "Present").size(),
                        "Absent", db.select("StudentAttendance", "MemberID", m.get("MemberID"), "AttendenceType_Term", "Absent").size(),
                        "ProfilePicture", m.get("ProfilePicture")));
            }
            return Reply.rows(out);
        });
    }

    private static List<Map<String, Object>> stops(Store db, Object routeId) {
        List<Map<String, Object>> stops = db.select("BusStops", "BusRouteID", routeId);
        stops.sort(Comparator.comparingDouble(st -> dbl(st.get("OrderNo"))));
        return stops;
    }

    /** The stops as a polyline in Google's encoded polyline format (1e-5 degrees). */
    private static String encode(List<Map<String, Object>> stops) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (Map<String, Object> st : stops) {
            long lat = Math.round(dbl(st.get("Latitude")) * 1e5), lng = Math.round(dbl(st.get("Longitude")) * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                long e = v < 0 ? ~(v << 1) : v << 1;
                while (e >= 0x20) {
                    out.append((char) ((0x20 | (e & 0x1f)) + 63));
                    e >>= 5;
                }
                out.append((char) (e + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }
}
