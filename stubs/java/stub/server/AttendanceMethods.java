// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Class attendance (taken by the class teacher, read by the parent), the report file, the class
// time table.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: AttendanceRegisters (one per division and day: StudentAttRegMasterID, ClientID,
 * InstituteID, BatchID, GradeID, DivisionID, DateOfAttendence ISO date, DayOfAttendence_Term,
 * TotalStudents, PresentStudents, AbsentStudents, OnLeaveStudents, IsWorkingDay, AttendenceBy),
 * StudentAttendance (StudentAttendenceID, StudentAttRegMasterID, MemberID, AttendenceType_Term
 * "Present"/"Absent"/"Leave"/"Sick Leave"), RollNumbers (MemberID, RollNo), Subjects (SubjectID,
 * InstituteID, SubjectName), TimeTablePeriods (PeriodID, InstituteID, GradeID, DivisionID, Dayofweek, StartTime and EndTime
 * as "hh:mm AM", SubjectID, null for a break, TeacherMemberID); read: Members, Grades, Divisions,
 * Batches.
 */
final class AttendanceMethods {
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy");
    static final DateTimeFormatter SLASH_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private AttendanceMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_gradedivisionsubject.asmx. InstituteID, ClientID, MemberID -> the divisions the member is
        // class teacher of: [{"GradeID","DivisionID","GradeDivision":"5th-A"}].
        s.on("GradeDivision_ForClassTeacher", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : db.select("Divisions", "InstituteID", p(q, "InstituteID"), "ClassTeacherID", p(q, "MemberID")))
                out.add(Store.row("GradeID", d.get("GradeID"), "DivisionID", d.get("DivisionID"), "GradeDivision", className(db, d)));
            return Reply.rows(out);
        });

        // apk_attendance.asmx. InstituteID, ClientID, BatchID, GradeID, DivisionID, Year, Month ->
        // {"Table":[{"MemberID","FullName","RollNo", one key per day of the month "yyyy-MM-dd": the
        // status that day or null}] by roll number, "Table1":[{"StudentAttRegMasterID",
        // "DateOfAttendence":"/Date(ms)/","IsWorkingDay"}] the month's saved days}.
        s.on("AttendanceListForTeacher", q -> {
            List<Map<String, Object>> students = students(db, p(q, "InstituteID"), p(q, "DivisionID"));
            if (students.isEmpty()) return Reply.noData();
            YearMonth month = YearMonth.of(Integer.parseInt(p(q, "Year")), Integer.parseInt(p(q, "Month")));
            List<Map<String, Object>> registers = new ArrayList<>();
            for (Map<String, Object> r : db.select("AttendanceRegisters", "DivisionID", p(q, "DivisionID"), "InstituteID", p(q, "InstituteID")))
                if (YearMonth.from(LocalDate.parse(str(r.get("DateOfAttendence")))).equals(month)) registers.add(r);
            List<Map<String, Object>> table = new ArrayList<>();
            for (Map<String, Object> m : students) {
                Map<String, Object> row = Store.row("MemberID", m.get("MemberID"), "FullName", m.get("FullName"), "RollNo", rollNo(db, m));
                for (int d = 1; d <= month.lengthOfMonth(); d++) row.put(month.atDay(d).toString(), null);
                for (Map<String, Object> r : registers) {
                    Map<String, Object> a = db.first("StudentAttendance", "StudentAttRegMasterID", r.get("StudentAttRegMasterID"), "MemberID", m.get("MemberID"));
                    if (a != null) row.put(str(r.get("DateOfAttendence")), a.get("AttendenceType_Term"));
                }
                table.add(row);
            }
            List<Map<String, Object>> table1 = new ArrayList<>();
            for (Map<String, Object> r : registers)
                table1.add(Store.row("StudentAttRegMasterID", r.get("StudentAttRegMasterID"), "DateOfAttendence", Reply.netDate(r.get("DateOfAttendence")),
                        "IsWorkingDay", Boolean.TRUE.equals(r.get("IsWorkingDay"))));
            return Reply.json(Store.row("Table", table, "Table1", table1));
        });

        // apk_attendance.asmx. StandardID, DivisionID, ClientID, InstituteID, AttendenceBy (UserID),
        // DateOfAttendence "MM-dd-yyyy", BatchID, DayOfAttendence_Term, TotalStudents, PresentStudents,
        // AbsentStudents, OnLeaveStudents, IsWorkingDay, StudentData "MemberID,Status#...",
        // OldStudAtteRegiMasterID (the day's register, or "") -> the division's register of that day
        // (one per day: a second save replaces the first) with one StudentAttendance row per student.
        // The app takes a reply containing "success":0 as saved; bad input is a SOAP fault.
        s.on("SaveAttendance", q -> {
            LocalDate day = LocalDate.parse(p(q, "DateOfAttendence"), APP_DATE);
            Map<String, Object> division = db.first("Divisions", "DivisionID", p(q, "DivisionID"), "InstituteID", p(q, "InstituteID"));
            if (division == null) throw new IllegalArgumentException("no such division");
            Map<String, Object> old = p(q, "OldStudAtteRegiMasterID").isEmpty() ? null
                    : db.first("AttendanceRegisters", "StudentAttRegMasterID", p(q, "OldStudAtteRegiMasterID"));
            if (old == null) old = db.first("AttendanceRegisters", "DivisionID", division.get("DivisionID"), "DateOfAttendence", day.toString());
            Map<String, Object> register = Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"),
                    "BatchID", p(q, "BatchID"), "GradeID", p(q, "StandardID"), "DivisionID", division.get("DivisionID"),
                    "DateOfAttendence", day.toString(), "DayOfAttendence_Term", p(q, "DayOfAttendence_Term"),
                    "TotalStudents", number(q, "TotalStudents"), "PresentStudents", number(q, "PresentStudents"),
                    "AbsentStudents", number(q, "AbsentStudents"), "OnLeaveStudents", number(q, "OnLeaveStudents"),
                    "IsWorkingDay", Boolean.parseBoolean(p(q, "IsWorkingDay")), "AttendenceBy", p(q, "AttendenceBy"));
            Object id;
            if (old != null) {
                id = old.get("StudentAttRegMasterID");
                db.update("AttendanceRegisters", register, "StudentAttRegMasterID", id);
                db.delete("StudentAttendance", "StudentAttRegMasterID", id);
            } else {
                id = db.insert("AttendanceRegisters", register, "StudentAttRegMasterID").get("StudentAttRegMasterID");
            }
            for (String entry : p(q, "StudentData").split("#")) {
                String[] part = entry.split(",", 2);
                if (part.length == 2 && !part[0].isBlank())
                    db.insert("StudentAttendance", Store.row("StudentAttRegMasterID", id, "MemberID", part[0].trim(),
                            "AttendenceType_Term", part[1].trim()), "StudentAttendenceID");
            }
            return Reply.message("Attendance Saved Successfully", 0);
        });

        // apk_attendance.asmx. InstituteID, ClientID, BatchID, BatchStart, BatchEnd, GradeID, DivisionID,
        // Year, Month, STDDVIName, InstituteName, MemberID, IsOnlyWorkingDay -> writes the month's
        // report of the division (a PDF: each student's days present, absent, on leave and on sick
        // leave) to <stub.files>/Files/AttendanceReports/ and answers its path on the server
        // ("Files/AttendanceReports/<name>.pdf"), which the app downloads.
        s.on("AttendanceReport", q -> {
            YearMonth month = YearMonth.of(Integer.parseInt(p(q, "Year")), Integer.parseInt(p(q, "Month")));
            boolean onlyWorking = Boolean.parseBoolean(p(q, "IsOnlyWorkingDay"));
            List<String> lines = new ArrayList<>();
            lines.add(p(q, "InstituteName"));
            lines.add("Attendance " + p(q, "STDDVIName") + " " + month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + month.getYear()
                    + (onlyWorking ? " (working days)" : ""));
            lines.add("");
            lines.add(String.format("%-6s %-28s %8s %7s %6s %11s", "Roll", "Name", "Present", "Absent", "Leave", "Sick leave"));
            List<Map<String, Object>> registers = new ArrayList<>();
            for (Map<String, Object> r : db.select("AttendanceRegisters", "DivisionID", p(q, "DivisionID"), "InstituteID", p(q, "InstituteID")))
                if (YearMonth.from(LocalDate.parse(str(r.get("DateOfAttendence")))).equals(month)
                        && (!onlyWorking || Boolean.TRUE.equals(r.get("IsWorkingDay")))) registers.add(r);
            for (Map<String, Object> m : students(db, p(q, "InstituteID"), p(q, "DivisionID"))) {
                Map<String, Integer> count = new LinkedHashMap<>();
                for (Map<String, Object> r : registers) {
                    Map<String, Object> a = db.first("StudentAttendance", "StudentAttRegMasterID", r.get("StudentAttRegMasterID"), "MemberID", m.get("MemberID"));
                    if (a != null) count.merge(str(a.get("AttendenceType_Term")).toLowerCase(Locale.ROOT), 1, Integer::sum);
                }
                lines.add(String.format("%-6s %-28s %8d %7d %6d %11d", str(rollNo(db, m)), str(m.get("FullName")), count.getOrDefault("present", 0),
                        count.getOrDefault("absent", 0), count.getOrDefault("leave", 0), count.getOrDefault("sick leave", 0)));
            }
            Map<String, Object> division = db.first("Divisions", "DivisionID", p(q, "DivisionID"));
            String name = "Files/AttendanceReports/Attendance_" + (division == null ? "class" : className(db, division).replace(' ', '_'))
                    + "_" + month + (onlyWorking ? "_working" : "") + ".pdf";
            Path file = s.filesDir().resolve(name);
            Files.createDirectories(file.getParent());
            Files.write(file, Pdf.of(lines));
            return name;
        });

        // apk_attendance.asmx. YearStartDate, YearEndDate ("MM-dd-yyyy"), MemberID, BatchID, GradeID,
        // DivisionID -> the student's saved days in that range, by date: [{"StudentAttendenceID",
        // "DateOfAttendence":"yyyy/MM/dd","AttendenceType_Term","IsWorkingDay"}].
        s.on("AttendanceListForStudent", q -> {
            LocalDate from = LocalDate.parse(p(q, "YearStartDate"), APP_DATE), to = LocalDate.parse(p(q, "YearEndDate"), APP_DATE);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : db.select("StudentAttendance", "MemberID", p(q, "MemberID"))) {
                Map<String, Object> r = db.first("AttendanceRegisters", "StudentAttRegMasterID", a.get("StudentAttRegMasterID"));
                if (r == null) continue;
                LocalDate day = LocalDate.parse(str(r.get("DateOfAttendence")));
                if (day.isBefore(from) || day.isAfter(to)) continue;
                out.add(Store.row("StudentAttendenceID", a.get("StudentAttendenceID"), "DateOfAttendence", day.format(SLASH_DATE),
                        "AttendenceType_Term", a.get("AttendenceType_Term"), "IsWorkingDay", Boolean.TRUE.equals(r.get("IsWorkingDay"))));
            }
            out.sort(Comparator.comparing(a -> str(a.get("DateOfAttendence"))));
            return Reply.rows(out);
        });

        // apk_timetable.asmx. ClientID, InstituteID, GradeID, DivisionID -> the class's periods by day
        // and time: [{"Dayofweek","StartTime","EndTime","SubjectID","SubjectName"}] (a break has null
        // subject); "[]" when there are none.
        s.on("GetTimeTableList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : periods(db, "InstituteID", p(q, "InstituteID"), "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID")))
                out.add(Store.row("Dayofweek", t.get("Dayofweek"), "StartTime", t.get("StartTime"), "EndTime", t.get("EndTime"),
                        "SubjectID", t.get("SubjectID"), "SubjectName", subjectName(db, t)));
            return Reply.json(out);
        });

        // apk_timetable.asmx. ClientID, InstituteID, MemberID -> the periods the teacher takes, with the
        // class: [{"Dayofweek","StartTime","EndTime","SubjectID","SubjectName","GradeName","DivisionName"}].
        s.on("GetTimeTableListForTeacher", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : periods(db, "InstituteID", p(q, "InstituteID"), "TeacherMemberID", p(q, "MemberID"))) {
                Map<String, Object> grade = db.first("Grades", "GradeID", t.get("GradeID"));
                Map<String, Object> division = db.first("Divisions", "DivisionID", t.get("DivisionID"));
                out.add(Store.row("Dayofweek", t.get("Dayofweek"), "StartTime", t.get("StartTime"), "EndTime", t.get("EndTime"),
                        "SubjectID", t.get("SubjectID"), "SubjectName", subjectName(db, t),
                        "GradeName", grade == null ? null : grade.get("GradeName"), "DivisionName", division == null ? null : division.get("DivisionName")));
            }
            return Reply.json(out);
        });
    }

    /** "5th-A". */
    static String className(Store db, Map<String, Object> division) {
        Map<String, Object> grade = db.first("Grades", "GradeID", division.get("GradeID"));
        return (grade == null ? "" : str(grade.get("GradeName"))) + "-" + str(division.get("DivisionName"));
    }

    /** The students of a division, by roll number. */
    static List<Map<String, Object>> students(Store db, String institute, String division) {
        List<Map<String, Object>> out = db.select("Members", "InstituteID", institute, "DivisionID", division, "MemberType", "Student");
        out.sort(Comparator.comparing((Map<String, Object> m) -> {
            Object roll = rollNo(db, m);
            return roll == null ? Integer.MAX_VALUE : Integer.parseInt(str(roll));
        }).thenComparing(m -> str(m.get("FullName"))));
        return out;
    }

    static Object rollNo(Store db, Map<String, Object> member) {
        Map<String, Object> r = db.first("RollNumbers", "MemberID", member.get("MemberID"));
        return r == null ? null : r.get("RollNo");
    }

    private static long number(Map<String, String> q, String name) {
        return p(q, name).isEmpty() ? 0 : Long.parseLong(p(q, name));
    }

    private static Object subjectName(Store db, Map<String, Object> period) {
        Map<String, Object> subject = period.get("SubjectID") == null ? null : db.first("Subjects", "SubjectID", period.get("SubjectID"));
        return subject == null ? null : subject.get("SubjectName");
    }

    /** Matching periods, Monday first, each day by start time. */
    private static List<Map<String, Object>> periods(Store db, Object... where) {
        List<Map<String, Object>> out = db.select("TimeTablePeriods", where);
        out.sort(Comparator.comparing((Map<String, Object> t) -> DayOfWeek.valueOf(str(t.get("Dayofweek")).toUpperCase(Locale.ROOT)))
                .thenComparing(t -> LocalTime.parse(str(t.get("StartTime")), CLOCK)));
        return out;
    }

    /** A one-page PDF of text lines in a fixed-width font. */
    static final class Pdf {
        private Pdf() {}

        static byte[] of(List<String> lines) {
            StringBuilder text = new StringBuilder("BT /F1 9 Tf 36 800 Td 12 TL\n");
            for (String line : lines)
                text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            text.append("ET");
            String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.length; i++) {
                offsets.add(pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
