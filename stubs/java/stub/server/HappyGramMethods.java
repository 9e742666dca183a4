// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Happy-grams: a teacher's note of appreciation (with an emoji) for a student.
package stub.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: HappyGrams (HappyGramID, ClientID, InstituteID, StudentMemberID, GradeID, DivisionID,
 * SubjectID, TeacherMemberID, UserID, Appreciation, Note, Emotion ("emotion1".."emotion25" or ""),
 * DateOfHappyGram as ISO date); read: Members, Subjects (SubjectID, SubjectName).
 */
final class HappyGramMethods {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private HappyGramMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_happygram.asmx. MemberID, ClientID, InstituteID, GradeID, DivisionID, IsStudnets (true: the
        // member's own happy-grams; false: all of that grade and division) -> newest first:
        // [{"HappyGramID","MemberID","FullName","RegistrationNo" (the student's),"SubjectID","SubjectName",
        // "Appreciation","Note","Emotion","DateOfHappyGram" ("dd MMM yyyy")}] or No Data Found.
        s.on("StudentHappyGramSelectForListing", q -> {
            List<Map<String, Object>> grams = Boolean.parseBoolean(p(q, "IsStudnets"))
                    ? db.select("HappyGrams", "InstituteID", p(q, "InstituteID"), "StudentMemberID", p(q, "MemberID"))
                    : db.select("HappyGrams", "InstituteID", p(q, "InstituteID"), "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID"));
            grams.sort(Comparator.comparing((Map<String, Object> g) -> str(g.get("DateOfHappyGram"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : grams) {
                Map<String, Object> student = db.first("Members", "MemberID", g.get("StudentMemberID"));
                Map<String, Object> subject = db.first("Subjects", "SubjectID", g.get("SubjectID"));
                out.add(Store.row("HappyGramID", g.get("HappyGramID"), "MemberID", g.get("StudentMemberID"),
                        "FullName", student == null ? "" : student.get("FullName"),
                        "RegistrationNo", student == null ? null : student.get("StudentCode"),
                        "SubjectID", g.get("SubjectID"), "SubjectName", subject == null ? "" : subject.get("SubjectName"),
                        "Appreciation", g.get("Appreciation"), "Note", g.get("Note"), "Emotion", g.get("Emotion"),
                        "DateOfHappyGram", LocalDate.parse(str(g.get("DateOfHappyGram"))).format(DAY)));
            }
            return Reply.rows(out);
        });

        // apk_happygram.asmx. HappyGramID (empty for a new one), ClientID, InstituteID, UserID, MemberID
        // (the teacher), BeachID, StudentMemberID, GradeID, DivisionID, SubjectID, Appreciation, Note,
        // Emotion -> [{"message","success","HappyGramID"}]. Dated today; the class defaults to the student's.
        s.on("SaveHappyGram", q -> {
            Map<String, Object> student = db.first("Members", "MemberID", p(q, "StudentMemberID"), "InstituteID", p(q, "InstituteID"));
            if (student == null || p(q, "Appreciation").isEmpty()) return Reply.message("Student and appreciation are needed", 0);
            Map<String, Object> fields = Store.row("Appreciation", p(q, "Appreciation"), "Note", p(q, "Note"), "Emotion", p(q, "Emotion"));
            String id = p(q, "HappyGramID");
            if (id.isEmpty() || db.update("HappyGrams", fields, "HappyGramID", id) == 0) {
                fields.putAll(Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"), "StudentMemberID", student.get("MemberID"),
                        "GradeID", p(q, "GradeID").isEmpty() ? student.get("GradeID") : p(q, "GradeID"),
                        "DivisionID", p(q, "DivisionID").isEmpty() ? student.get("DivisionID") : p(q, "DivisionID"),
                        "SubjectID", p(q, "SubjectID"), "TeacherMemberID", p(q, "MemberID"), "UserID", p(q, "UserID"),
                        "DateOfHappyGram", LocalDate.now(Reply.ZONE).toString()));
                id = str(db.insert("HappyGrams", fields, "HappyGramID").get("HappyGramID"));
            }
            return Reply.json(List.of(Store.row("message", "Happygram Saved Successfully", "success", 1, "HappyGramID", id)));
        });

        // apk_happygram.asmx. UserID, InstituteID, ClientID, HappyGramID -> removed.
        s.on("DeleteHappyGram", q -> db.delete("HappyGrams", "HappyGramID", p(q, "HappyGramID"), "InstituteID", p(q, "InstituteID")) == 0
                ? Reply.noData() : Reply.message("Happygram Deleted Successfully", 1));
    }
}
