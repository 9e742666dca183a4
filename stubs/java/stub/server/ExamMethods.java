// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Exams: their time tables, the published results and the CBSE final mark sheet.
package stub.server;

import java.time.LocalDate;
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
 * Tables: Exams (ExamID, ClientID, InstituteID, BatchID, ExamName, ExamType "WEEKLY"/"TERM"/
 * "SEMESTER"/"CBSE", GradeID, DivisionID (null: every division of the grade), StartDate, EndDate,
 * PublishDate: null until the results are out), ExamSchedules (StdExaScheduleID, ExamID, SubjectID,
 * DateOfExam, StartTime, EndTime, PaperTypeName, TotalMarks, OtherTotalMarks: the internal part of a
 * CBSE paper), ExamMarks (StdExaScheduleID, MemberID, ObtainedMarks, OtherMarks); read: Members,
 * Subjects, Grades, Divisions, Batches.
 */
final class ExamMethods {
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);

    private ExamMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_Exam.asmx. ClientID, InstituteID, BatchID, StudentID (MemberID), ExamType (optional) ->
        // the student's exams with their papers, one group each: [{"ExamName":"<name> (<first day> To
        // <last day>)","data":[{"StdExaScheduleID","ExamMasterID","ExamName","StartDate","EndDate",
        // "DateOfExam","ExamDayName","SubjectName","PaperTypeName","StartTime","EndTime"}]}]; "[]" when none.
        s.on("GetExamResultTimeTable", q -> {
            Map<String, Object> student = db.first("Members", "MemberID", p(q, "StudentID"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (student == null) return "[]";
            for (Map<String, Object> exam : exams(db, student, p(q, "BatchID"), p(q, "ExamType"), false)) {
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map<String, Object> paper : papers(db, exam)) {
                    LocalDate day = LocalDate.parse(str(paper.get("DateOfExam")));
                    data.add(Store.row("StdExaScheduleID", paper.get("StdExaScheduleID"), "ExamMasterID", exam.get("ExamID"),
                            "ExamName", exam.get("ExamName"), "StartDate", shown(exam.get("StartDate")), "EndDate", shown(exam.get("EndDate")),
                            "DateOfExam", day.format(SHOWN), "ExamDayName", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                            "SubjectName", subject(db, paper), "PaperTypeName", paper.get("PaperTypeName"),
                            "StartTime", paper.get("StartTime"), "EndTime", paper.get("EndTime")));
                }
                out.add(Store.row("ExamName", exam.get("ExamName") + " (" + shown(exam.get("StartDate")) + " To " + shown(exam.get("EndDate")) + ")",
                        "data", data));
            }
            return Reply.json(out);
        });

        // apk_Exam.asmx. ClientID, StudentID (MemberID), ExamType -> the student's published results of
        // that type: [{"ExamType","data":[{"ID","ExamName","ExamType","Standard","Division","Year",
        // "PublishDate","ClientID","InstituteID"}]}].
        s.on("GetExamsResultList", q -> {
            Map<String, Object> student = db.first("Members", "MemberID", p(q, "StudentID"), "ClientID", p(q, "ClientID"));
            if (student == null) return Reply.noData();
            Map<String, Object> grade = db.first("Grades", "GradeID", student.get("GradeID"));
            Map<String, Object> division = db.first("Divisions", "DivisionID", student.get("DivisionID"));
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> exam : exams(db, student, "", p(q, "ExamType"), true)) {
                Map<String, Object> batch = db.first("Batches", "BatchID", exam.get("BatchID"));
                data.add(Store.row("ID", exam.get("ExamID"), "ExamName", exam.get("ExamName"), "ExamType", exam.get("ExamType"),
                        "Standard", grade == null ? null : grade.get("GradeName"), "Division", division == null ? null : division.get("DivisionName"),
                        "Year", batch == null ? null : batch.get("BatchName"), "PublishDate", shown(exam.get("PublishDate")),
                        "ClientID", exam.get("ClientID"), "InstituteID", exam.get("InstituteID")));
            }
            return data.isEmpty() ? Reply.noData() : Reply.json(List.of(Store.row("ExamType", p(q, "ExamType"), "data", data)));
        });

        // apk_Exam.asmx. ClientID, InstituteID, StudentID (MemberID), BatchID, ExamType -> the
        // student's marks in each published exam of that type, one group per exam: [{"ExamName","data":
        // [{"SubjectName","Str_DateOfExam","ExamTypeName" (the paper),"ExamName","TotalMarks",
        // "ObtainedMarks","Percentage","DivisionHighest","DivsionLowest" (sic),"ClassHighest",
        // "ClassLowest"}]}]: highest and lowest over the student's division and over the whole grade.
        s.on("GetExamsScheduleList", q -> {
            Map<String, Object> student = db.first("Members", "MemberID", p(q, "StudentID"), "InstituteID", p(q, "InstituteID"));
            if (student == null) return Reply.noData();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> exam : exams(db, student, p(q, "BatchID"), p(q, "ExamType"), true)) {
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map<String, Object> paper : papers(db, exam)) {
                    Map<String, Object> mine = db.first("ExamMarks", "StdExaScheduleID", paper.get("StdExaScheduleID"), "MemberID", student.get("MemberID"));
                    if (mine == null) continue;
                    double total = ((Number) paper.get("TotalMarks")).doubleValue(), got = ((Number) mine.get("ObtainedMarks")).doubleValue();
                    double[] division = range(db, paper, student.get("DivisionID")), grade = range(db, paper, null);
                    data.add(Store.row("SubjectName", subject(db, paper), "Str_DateOfExam", shown(paper.get("DateOfExam")),
                            "ExamTypeName", paper.get("PaperTypeName"), "ExamName", exam.get("ExamName"), "TotalMarks", total,
                            "ObtainedMarks", got, "Percentage", Math.round(got * 10000 / total) / 100.0,
                            "DivisionHighest", division[1], "DivsionLowest", division[0], "ClassHighest", grade[1], "ClassLowest", grade[0]));
                }
                if (!data.isEmpty()) out.add(Store.row("ExamName", exam.get("ExamName"), "data", data));
            }
            return Reply.rows(out);
        });

        // PORTAL/apk_feeCollection.asmx. StandardID, DivisionID, ClientID, InstituteID, BatchID,
        // StudentID (ERPMemberID), FormateType ("8020Format") -> the student's CBSE final mark sheet,
        // each paper 80 written + 20 other: {"ExamType":"CBSE","Table":[{"ExamName"} per published
        // CBSE term],"Table1":[{"<term>":"<term>",...}],"Table2":[{"StudentID","GRNo","StudentName",
        // "ExamSeatNo","SubjectName", and per term T: "T_Total_T","T_Converted_T","T_OtherExmObt",
        // "T_OtherExmCObt","T_TotalSubConverted","T_SubjectGrade", and the term's totals
        // "T_WholeTotalMarks","T_TotalObtained","T_Percentage","T_ResultTerm","T_Class","T_Percentile",
        // "T_Rank" (rank and percentile among the division)}] per subject}.
        s.on("getCBSEFinalMarkSheetStudentWise", q -> {
            Map<String, Object> student = db.first("Members", "ERPMemberID", p(q, "StudentID"), "InstituteID", p(q, "InstituteID"));
            if (student == null) return Reply.noData();
            List<Map<String, Object>> terms = exams(db, student, p(q, "BatchID"), "CBSE", true);
            if (terms.isEmpty()) return Reply.noData();
            List<Map<String, Object>> table = new ArrayList<>(), table2 = new ArrayList<>();
            Map<String, Object> table1 = new LinkedHashMap<>();
            Map<String, Map<String, Object>> subjects = new LinkedHashMap<>();
            for (Map<String, Object> term : terms) {
                String t = str(term.get("ExamName"));
                table.add(Store.row("ExamID", term.get("ExamID"), "ExamName", t));
                table1.put(t, t);
                List<Map<String, Object>> papers = papers(db, term);
                double whole = 0, obtained = 0;
                for (Map<String, Object> paper : papers) {
                    Map<String, Object> row = subjects.computeIfAbsent(str(subject(db, paper)), name -> Store.row("StudentID", student.get("ERPMemberID"),
                            "GRNo", student.get("StudentCode"), "StudentName", student.get("FullName"), "ExamSeatNo", student.get("StudentCode"), "SubjectName", name));
                    Map<String, Object> mark = db.first("ExamMarks", "StdExaScheduleID", paper.get("StdExaScheduleID"), "MemberID", student.get("MemberID"));
                    double written = mark == null ? 0 : ((Number) mark.get("ObtainedMarks")).doubleValue();
                    double other = mark == null || mark.get("OtherMarks") == null ? 0 : ((Number) mark.get("OtherMarks")).doubleValue();
                    double total = ((Number) paper.get("TotalMarks")).doubleValue() + number(paper.get("OtherTotalMarks"));
                    row.put(t + "_Total_" + t, marks(total));
                    row.put(t + "_Converted_" + t, marks(written));
                    row.put(t + "_OtherExmObt", marks(other));
                    row.put(t + "_OtherExmCObt", marks(other));
                    row.put(t + "_TotalSubConverted", marks(written + other));
                    row.put(t + "_SubjectGrade", grade((written + other) * 100 / total));
                    whole += total;
                    obtained += written + other;
                }
                double percentage = whole == 0 ? 0 : Math.round(obtained * 10000 / whole) / 100.0;
                List<Double> others = new ArrayList<>();
                for (Map<String, Object> m : AttendanceMethods.students(db, str(student.get("InstituteID")), str(student.get("DivisionID"))))
                    others.add(obtainedIn(db, papers, m.get("MemberID")));
                others.sort(Comparator.reverseOrder());
                final double mine = obtained;
                int rank = others.indexOf(mine) + 1;
                long below = others.stream().filter(o -> o < mine).count();
                for (Map<String, Object> row : subjects.values()) {
                    row.put(t + "_WholeTotalMarks", marks(whole));
                    row.put(t + "_TotalObtained", marks(obtained));
                    row.put(t + "_Percentage", String.valueOf(percentage));
                    row.put(t + "_ResultTerm", percentage >= 33 ? "Pass" : "Fail");
                    row.put(t + "_Class", percentage >= 75 ? "Distinction" : percentage >= 60 ? "First Class" : percentage >= 45 ? "Second Class" : "Pass Class");
                    row.put(t + "_Percentile", String.valueOf(Math.round(below * 10000.0 / others.size()) / 100.0));
                    row.put(t + "_Rank", String.valueOf(rank));
                }
            }
            table2.addAll(subjects.values());
            return Reply.json(Store.row("ExamType", "CBSE", "Table", table, "Table1", List.of(table1), "Table2", table2));
        });
    }

    /** The exams of the student's class (of the batch and type when given), by start date; only published ones when asked. */
    private static List<Map<String, Object>> exams(Store db, Map<String, Object> student, String batch, String type, boolean published) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : db.select("Exams", "InstituteID", student.get("InstituteID"), "GradeID", student.get("GradeID"))) {
            if (e.get("DivisionID") != null && !str(e.get("DivisionID")).equalsIgnoreCase(str(student.get("DivisionID")))) continue;
            if (!batch.isEmpty() && !batch.equalsIgnoreCase(str(e.get("BatchID")))) continue;
            if (!type.isEmpty() && !type.equalsIgnoreCase(str(e.get("ExamType")))) continue;
            if (published && e.get("PublishDate") == null) continue;
            out.add(e);
        }
        out.sort(Comparator.comparing(e -> str(e.get("StartDate"))));
        return out;
    }

    private static List<Map<String, Object>> papers(Store db, Map<String, Object> exam) {
        List<Map<String, Object>> out = db.select("ExamSchedules", "ExamID", exam.get("ExamID"));
        out.sort(Comparator.comparing(x -> str(x.get("DateOfExam"))));
        return out;
    }

    private static Object subject(Store db, Map<String, Object> paper) {
        Map<String, Object> s = db.first("Subjects", "SubjectID", paper.get("SubjectID"));
        return s == null ? null : s.get("SubjectName");
    }

    /** Lowest and highest marks in the paper, over one division or (null) the whole grade. */
    private static double[] range(Store db, Map<String, Object> paper, Object division) {
        double low = Double.MAX_VALUE, high = 0;
        for (Map<String, Object> m : db.select("ExamMarks", "StdExaScheduleID", paper.get("StdExaScheduleID"))) {
            Map<String, Object> member = db.first("Members", "MemberID", m.get("MemberID"));
            if (division != null && (member == null || !str(division).equalsIgnoreCase(str(member.get("DivisionID"))))) continue;
            double got = ((Number) m.get("ObtainedMarks")).doubleValue();
            low = Math.min(low, got);
            high = Math.max(high, got);
        }
        return new double[]{low == Double.MAX_VALUE ? 0 : low, high};
    }

    private static double obtainedIn(Store db, List<Map<String, Object>> papers, Object member) {
        double sum = 0;
        for (Map<String, Object> paper : papers) {
            Map<String, Object> m = db.first("ExamMarks", "StdExaScheduleID", paper.get("StdExaScheduleID"), "MemberID", member);
            if (m != null) sum += ((Number) m.get("ObtainedMarks")).doubleValue() + number(m.get("OtherMarks"));
        }
        return sum;
    }

    private static double number(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0;
    }

    private static String marks(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /** CBSE grade of a percentage. */
    private static String grade(double percent) {
        return percent >= 91 ? "A1" : percent >= 81 ? "A2" : percent >= 71 ? "B1" : percent >= 61 ? "B2"
                : percent >= 51 ? "C1" : percent >= 41 ? "C2" : percent >= 33 ? "D" : "E";
    }

    private static String shown(Object iso) {
        return iso == null ? null : LocalDate.parse(str(iso)).format(SHOWN);
    }
}
