// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Leave applications: a parent applies for a child, the class teacher approves or rejects.
package stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Table LeaveNotes: SchoolLeaveNoteID, ClientID, InstituteID, MemberID (the student), GradeID,
 * DivisionID, StartDate, EndDate (ISO dates), ReasonForLeave, IsPerApplication (bool),
 * ApplicationToTeacherID, ApplicationStatus_Term ("Pending"/"Approved"/"Reject"), ApplicationByUserID,
 * ApplicationBy_Term, DateOfApplication and ApprovedOn (ISO local date-times), TeacherComment.
 */
final class LeaveMethods {
    static final String PENDING = "Pending";

    private LeaveMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_leave.asmx. InstituteID, ClientID, MemberID, GradeID, DivisionID, MemberType -> a teacher
        // ("Teacher" in MemberType) gets the leaves of that grade and division, anyone else those of the
        // student MemberID: [{"SchoolLeaveNoteID","DateOfApplication","StartDate","EndDate","ApprovedOn"
        // (all "/Date(ms)/"),"ApplicationStatus_Term","ReasonForLeave","TeacherComment","StudentName",
        // "ApplicationBY","TeacherName","ApplicationBy_Term","StudentID","DefStatus","IsPerApplication",
        // "ApplicationToTeacherID"}] or No Data Found.
        s.on("LeaveAppList", q -> {
            List<Map<String, Object>> notes = p(q, "MemberType").toLowerCase().contains("teacher")
                    ? db.select("LeaveNotes", "InstituteID", p(q, "InstituteID"), "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID"))
                    : db.select("LeaveNotes", "InstituteID", p(q, "InstituteID"), "MemberID", p(q, "MemberID"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : notes) {
                Map<String, Object> user = db.first("Users", "UserID", n.get("ApplicationByUserID"));
                out.add(Store.row("SchoolLeaveNoteID", n.get("SchoolLeaveNoteID"),
                        "DateOfApplication", Reply.netDate(n.get("DateOfApplication")),
                        "ApplicationStatus_Term", n.get("ApplicationStatus_Term"),
                        "ReasonForLeave", n.get("ReasonForLeave"), "TeacherComment", n.get("TeacherComment"),
                        "ApprovedOn", Reply.netDate(n.get("ApprovedOn")),
                        "StartDate", dayDate(n.get("StartDate")), "EndDate", dayDate(n.get("EndDate")),
                        "StudentName", name(db, n.get("MemberID")),
                        "ApplicationBY", name(db, user == null ? n.get("MemberID") : user.get("PersonMemberID")),
                        "TeacherName", name(db, n.get("ApplicationToTeacherID")),
                        "ApplicationBy_Term", n.get("ApplicationBy_Term"), "StudentID", n.get("MemberID"),
                        "DefStatus", n.get("ApplicationStatus_Term"),
                        "IsPerApplication", String.valueOf(Boolean.TRUE.equals(n.get("IsPerApplication"))),
                        "ApplicationToTeacherID", n.get("ApplicationToTeacherID")));
            }
            return Reply.rows(out);
        });

        // apk_leave.asmx. UserID, ClientID, InstituteID, MemberID, GradeID, DivisionID, StartDate, EndDate
        // ("MM-dd-yyyy"), SchoolLeaveNoteID ("" for a new one), PostByType, TeacherID, IsPreApplication,
        // ReasonForLeave -> a new pending leave, or the pending one changed; [{"message","success"}].
        s.on("apk_leave.asmx", "SaveUpdateTodos", q -> {
            LocalDate start = day(p(q, "StartDate")), end = day(p(q, "EndDate"));
            if (db.first("Members", "MemberID", p(q, "MemberID")) == null || start == null || end == null
                    || end.isBefore(start) || p(q, "ReasonForLeave").isEmpty() || p(q, "TeacherID").isEmpty())
                return Reply.message("Please Enter Proper Data", 0);
            Map<String, Object> values = Store.row("StartDate", start.toString(), "EndDate", end.toString(),
                    "ReasonForLeave", p(q, "ReasonForLeave"), "IsPerApplication", Boolean.parseBoolean(p(q, "IsPreApplication")),
                    "ApplicationToTeacherID", p(q, "TeacherID"));
            String id = p(q, "SchoolLeaveNoteID");
            if (!id.isEmpty()) {
                int n = db.update("LeaveNotes", values, "SchoolLeaveNoteID", id, "MemberID", p(q, "MemberID"), "ApplicationStatus_Term", PENDING);
                return n == 0 ? Reply.message("Leave Application Can Not Be Updated", 0) : Reply.message("Leave Application Updated Successfully", 1);
            }
            values.putAll(Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"), "MemberID", p(q, "MemberID"),
                    "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID"), "ApplicationStatus_Term", PENDING,
                    "ApplicationByUserID", p(q, "UserID"), "ApplicationBy_Term", p(q, "PostByType"),
                    "DateOfApplication", Reply.now(), "ApprovedOn", null, "TeacherComment", null));
            db.insert("LeaveNotes", values, "SchoolLeaveNoteID");
            return Reply.message("Leave Application Sent Successfully", 1);
        });

        // apk_leave.asmx. StudentLeaveNoteID, status ("Approved"/"Reject"/"Pending"), GradeID, DivisionID,
        // Note, InstituteID, ClientID, UserID, BeachID -> the teacher's decision and note are kept.
        s.on("ChangeLeaveStatus", q -> {
            String status = p(q, "status");
            if (!status.equals("Approved") && !status.equals("Reject") && !status.equals(PENDING)) return Reply.message("Invalid Status", 0);
            int n = db.update("LeaveNotes", Store.row("ApplicationStatus_Term", status, "TeacherComment", p(q, "Note"),
                    "ApprovedOn", status.equals(PENDING) ? null : Reply.now(), "ApprovedByUserID", p(q, "UserID")),
                    "SchoolLeaveNoteID", p(q, "StudentLeaveNoteID"), "InstituteID", p(q, "InstituteID"));
            return n == 0 ? Reply.noData() : Reply.message("Leave Status Changed Successfully", 1);
        });

        // apk_leave.asmx. SchoolLeaveNoteID -> the leave is removed while it is still pending.
        s.on("DeleteLeave", q -> db.delete("LeaveNotes", "SchoolLeaveNoteID", p(q, "SchoolLeaveNoteID"), "ApplicationStatus_Term", PENDING) == 0
                ? Reply.noData() : Reply.message("Leave Application Deleted Successfully", 1));
    }

    static String name(Store db, Object memberId) {
        Map<String, Object> m = db.first("Members", "MemberID", memberId);
        return m == null ? "" : str(m.get("FullName"));
    }

    /**
     * A date the app sends, "MM-dd-yyyy" or "MM/dd/yyyy" (the form it shows a to-do's dates in);
     * null when it is neither.
     */
    static LocalDate day(String text) {
        for (String pattern : new String[]{"MM-dd-yyyy", "MM/dd/yyyy", "M-d-yyyy"}) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(pattern));
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    /**
     * An ISO date as "/Date(ms)/" at the start of that day where the app runs: the app shows these
     * with its own time zone, and the stand-in shares the phone's clock.
     */
    static String dayDate(Object iso) {
        return iso == null ? null : "/Date(" + LocalDate.parse(str(iso)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + ")/";
    }

    static LocalDate today() {
        return Instant.now().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
