// Part of the stand-in for the school's web service (see README.md, "stubs/").
// The school calendar: events (added and deleted from the app) and holidays.
package stub.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.AttendanceMethods.APP_DATE;
import static stub.server.AttendanceMethods.SLASH_DATE;
import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Events (EventID, ClientID, InstituteID, BatchID, Title, Details, EventType, StartDate,
 * EndDate, ReminderDate as ISO dates, ReferenceLink, CreateBy (UserID), MemberID, IsActive, CreateOn
 * as ISO date-time), EventClasses (EventID, GradeID, DivisionID: the classes an event is for; an
 * event without any is for the whole school), Holidays (HolidayID, ClientID, InstituteID, BatchID,
 * HolidayTitle, HolidayDetails, StartDate, EndDate); read: Users, Members.
 */
final class CalendarMethods {
    static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private CalendarMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_calendar.asmx. year, ClientID, InstituteID, MemberID, GradeID ("" for a teacher: every
        // class) -> the year's events and holidays by start date, in the form of a calendar feed:
        // [{"activityiD","title","activitydetails","start":"yyyy/MM/dd","end","type" (the event type,
        // "Holiday" for a holiday),"classname","color","ReferenceLink","CreateBy"}].
        s.on("GetCalendarData", q -> {
            int year = Integer.parseInt(p(q, "year"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : events(db, p(q, "InstituteID"), p(q, "GradeID"))) {
                if (LocalDate.parse(str(e.get("StartDate"))).getYear() != year) continue;
                out.add(Store.row("activityiD", e.get("EventID"), "title", e.get("Title"), "activitydetails", e.get("Details"),
                        "start", slash(e.get("StartDate")), "end", slash(e.get("EndDate")), "type", e.get("EventType"),
                        "classname", "event", "color", "#3F51B5", "ReferenceLink", e.get("ReferenceLink"), "CreateBy", e.get("CreateBy")));
            }
            for (Map<String, Object> h : db.select("Holidays", "InstituteID", p(q, "InstituteID"))) {
                if (LocalDate.parse(str(h.get("StartDate"))).getYear() != year) continue;
                out.add(Store.row("activityiD", h.get("HolidayID"), "title", h.get("HolidayTitle"), "activitydetails", h.get("HolidayDetails"),
                        "start", slash(h.get("StartDate")), "end", slash(h.get("EndDate")), "type", "Holiday",
                        "classname", "holiday", "color", "#E53935", "ReferenceLink", "", "CreateBy", ""));
            }
            out.sort(Comparator.comparing(r -> str(r.get("start"))));
            return Reply.rows(out);
        });

        // apk_event.asmx. UserID, ClientID, InstituteID, BeachID -> the school's events:
        // [{"EventID","Title","Details","StartDate":"/Date(ms)/","EndDate","ReminderDate","Year",
        // "UserName" (who added it),"CreateOn","ClientID","instituteID","IsActive","UpdateBy","UpdateOn",
        // "SeqNo","GradeID","DivisionID","SubjectID"}].
        s.on("GetEvent", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            int seq = 0;
            for (Map<String, Object> e : events(db, p(q, "InstituteID"), "")) {
                Map<String, Object> by = db.first("Members", "MemberID", e.get("MemberID"));
                Map<String, Object> cls = db.first("EventClasses", "EventID", e.get("EventID"));
                out.add(Store.row("EventID", e.get("EventID"), "Title", e.get("Title"), "Details", e.get("Details"),
                        "StartDate", Reply.netDate(e.get("StartDate")), "EndDate", Reply.netDate(e.get("EndDate")),
                        "ReminderDate", Reply.netDate(e.get("ReminderDate")), "Year", LocalDate.parse(str(e.get("StartDate"))).getYear(),
                        "UserName", by == null ? null : by.get("FullName"), "CreateOn", Reply.netDate(e.get("CreateOn")),
                        "ClientID", e.get("ClientID"), "instituteID", e.get("InstituteID"), "IsActive", e.get("IsActive"),
                        "UpdateBy", null, "UpdateOn", null, "SeqNo", ++seq, "GradeID", cls == null ? null : cls.get("GradeID"),
                        "DivisionID", cls == null ? null : cls.get("DivisionID"), "SubjectID", null));
            }
            return Reply.rows(out);
        });

        // apk_event.asmx. InstituteID, ClientID, WallID, ReferenceLink, UserID, MemberID, BatchID,
        // GradeIDDivisionID ("gradeId,divisionId#..." from a teacher, else ""), GradeID, DivisionID,
        // Title, EventType, Details, StartDate, EndDate, ReminderDate ("MM-dd-yyyy") -> a new event for
        // those classes (the member's own class when no list is given).
        s.on("AddEvent_New", q -> {
            if (p(q, "Title").isEmpty()) throw new IllegalArgumentException("no title");
            Map<String, Object> e = db.insert("Events", Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"),
                    "BatchID", p(q, "BatchID"), "Title", p(q, "Title"), "Details", p(q, "Details"), "EventType", p(q, "EventType"),
                    "StartDate", date(q, "StartDate"), "EndDate", date(q, "EndDate"), "ReminderDate", date(q, "ReminderDate"),
                    "ReferenceLink", p(q, "ReferenceLink"), "CreateBy", p(q, "UserID"), "MemberID", p(q, "MemberID"),
                    "IsActive", true, "CreateOn", Reply.now()), "EventID");
            List<String[]> classes = new ArrayList<>();
            for (String pair : p(q, "GradeIDDivisionID").split("#")) {
                String[] ids = pair.split(",");
                if (ids.length == 2 && !ids[0].isBlank()) classes.add(new String[]{ids[0].trim(), ids[1].trim()});
            }
            if (classes.isEmpty() && !p(q, "GradeID").isEmpty()) classes.add(new String[]{p(q, "GradeID"), p(q, "DivisionID")});
            for (String[] c : classes)
                db.insert("EventClasses", Store.row("EventID", e.get("EventID"), "GradeID", c[0], "DivisionID", c[1]), null);
            return Reply.message("Event Added Successfully", 1);
        });

        // apk_event.asmx. UserID, ClientID, EventID, InstituteID -> the event and its classes are removed.
        s.on("DeleteEvents", q -> {
            int n = db.delete("Events", "EventID", p(q, "EventID"), "InstituteID", p(q, "InstituteID"));
            if (n == 0) return Reply.noData();
            db.delete("EventClasses", "EventID", p(q, "EventID"));
            return Reply.message("Event Deleted Successfully", 1);
        });

        // apk_holiday.asmx. ClientID, InstituteID, UserID, MemberType, GradeID, BatchID, BeachID -> the
        // batch's holidays by date: [{"HolidayID","HolidayTitle","HolidayDetails","StartDate","EndDate"
        // ("dd-MM-yyyy"),"Hday" (weekday of the first day),"Hmonth","Year","NoOfDay"}].
        s.on("GetHoliday", q -> {
            List<Map<String, Object>> holidays = p(q, "BatchID").isEmpty()
                    ? db.select("Holidays", "InstituteID", p(q, "InstituteID"))
                    : db.select("Holidays", "InstituteID", p(q, "InstituteID"), "BatchID", p(q, "BatchID"));
            holidays.sort(Comparator.comparing(h -> str(h.get("StartDate"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : holidays) {
                LocalDate start = LocalDate.parse(str(h.get("StartDate"))), end = LocalDate.parse(str(h.get("EndDate")));
                out.add(Store.row("HolidayID", h.get("HolidayID"), "HolidayTitle", h.get("HolidayTitle"), "HolidayDetails", h.get("HolidayDetails"),
                        "StartDate", start.format(SHOWN_DATE), "EndDate", end.format(SHOWN_DATE),
                        "Hday", start.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                        "Hmonth", start.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH), "Year", start.getYear(),
                        "NoOfDay", ChronoUnit.DAYS.between(start, end) + 1));
            }
            return Reply.rows(out);
        });
    }

    /** The institute's events that are for the grade (any grade when ""): whole-school ones and those for a class of it. */
    private static List<Map<String, Object>> events(Store db, String institute, String grade) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : db.select("Events", "InstituteID", institute)) {
            List<Map<String, Object>> classes = db.select("EventClasses", "EventID", e.get("EventID"));
            if (grade.isEmpty() || classes.isEmpty() || classes.stream().anyMatch(c -> grade.equalsIgnoreCase(str(c.get("GradeID"))))) out.add(e);
        }
        out.sort(Comparator.comparing(e -> str(e.get("StartDate"))));
        return out;
    }

    private static String slash(Object iso) {
        return iso == null ? null : LocalDate.parse(str(iso)).format(SLASH_DATE);
    }

    /** An "MM-dd-yyyy" parameter as an ISO date; null when empty. */
    private static String date(Map<String, String> q, String name) {
        return p(q, name).isEmpty() ? null : LocalDate.parse(p(q, name), APP_DATE).toString();
    }
}
