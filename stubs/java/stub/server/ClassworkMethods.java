// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Homework, classwork, notes and circulars: lists per class, adding, deleting, read and approve
// marks per member, the teacher's classes, and the homework pages parents upload.
package stub.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Subjects, TeacherSubjects (MemberID, GradeID, DivisionID, SubjectID), Homeworks
 * (AssignmentID, GradeID, DivisionID, SubjectID, TeacherID, Title, HomeWorksDetails, DateOfHomeWork,
 * DateOfFinish), ClassWorks (ClassWorkID, ..., ClassWorkTitle, ClassWorkDetails, DateOfClassWork,
 * ExpectingDateOfCompletion, StartTime, EndTime), Circulars (CircularID, GradeID/DivisionID null for
 * the whole school, CircularTitle, CircularDetails, DateOfCircular), Notes (NotesID, MemberID = the
 * teacher, NoteTitle, NoteDetails, DressCode, ActionStartDate, ActionEndDate) with NoteClasses
 * (NotesID, GradeID, DivisionID); written here: ReadApprove (AssociationID, AssociationType,
 * MemberID, IsRead, IsApprove) and StudentReplies (StudentReplayID, AssociationID, MemberID,
 * CreatedBy, ImageURL, TextContaine, FileType, Note, IsApprove, CreatedOn). Dates are ISO local
 * dates ("2024-11-18") or date-times; a date alone goes out as noon of that day.
 */
final class ClassworkMethods {
    static final String NO_REPLY = "00000000-0000-0000-0000-000000000000";
    private static final DateTimeFormatter US = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TEXT = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private ClassworkMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_homework.asmx. MemberID, ClientID, InstituteID, DivisionID, GradeID (empty for a
        // teacher: the homework that teacher gave), BeachID -> newest first [{"DateOfHomeWork" and
        // "DateOfFinish" as MM/dd/yyyy, "strDateOfHomeWork", "AssignmentID", "GradeID", "DivisionID",
        // "subjectId", "SubjectName", "Title", "HomeWorksDetails", "ReferenceLink", "Photo",
        // "TeacherName", "TeacherProfilePicture", "GradeName", "DivisionName", "IsRead", "isWorkFinish"}].
        s.on("GetHomework", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : forMember(db, "Homeworks", q, "DateOfHomeWork")) {
                Map<String, Object> mark = mark(db, h.get("AssignmentID"), p(q, "MemberID"));
                Map<String, Object> teacher = member(db, h.get("TeacherID"));
                out.add(Store.row("AssignmentID", h.get("AssignmentID"), "DateOfHomeWork", us(h.get("DateOfHomeWork")),
                        "strDateOfHomeWork", text(h.get("DateOfHomeWork")), "DateOfFinish", us(h.get("DateOfFinish")),
                        "GradeID", h.get("GradeID"), "DivisionID", h.get("DivisionID"), "subjectId", h.get("SubjectID"),
                        "SubjectName", subject(db, h.get("SubjectID")), "Title", h.get("Title"),
                        "HomeWorksDetails", h.get("HomeWorksDetails"), "ReferenceLink", h.get("ReferenceLink"), "Photo", h.get("Photo"),
                        "TeacherName", teacher.get("FullName"), "TeacherProfilePicture", teacher.get("ProfilePicture"),
                        "GradeName", grade(db, h.get("GradeID")), "DivisionName", division(db, h.get("DivisionID")),
                        "IsRead", mark.get("IsRead"), "isWorkFinish", mark.get("IsApprove")));
            }
            return Reply.rows(out);
        });

        // apk_classwork.asmx. MemberID, UserID, ClientID, InstituteID, DivisionID, GradeID (empty for
        // a teacher: that teacher's classwork), BeachID -> newest first [{"DateOfClassWork" and
        // "ExpectingDateOfCompletion" as /Date(ms)/, "strDateOfClasswork", "strStartTime", "strEndTime",
        // "ClassWorkID", "ClassWorkTitle", "ClassWorkDetails", "GradeID", "DivisionID", "SubjectID",
        // "SubjectName", "PostID", "ReferenceLink", "Photo", "UserName", "TeacherID", "TecherName",
        // "ProfilePicture", "GradeName", "DivisionName", "IsRead", "IsChecked"}].
        s.on("GetClassWorkList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : forMember(db, "ClassWorks", q, "DateOfClassWork")) {
                Map<String, Object> mark = mark(db, c.get("ClassWorkID"), p(q, "MemberID"));
                Map<String, Object> teacher = member(db, c.get("TeacherID"));
                out.add(Store.row("ClassWorkID", c.get("ClassWorkID"), "DateOfClassWork", date(c.get("DateOfClassWork")),
                        "ExpectingDateOfCompletion", date(c.get("ExpectingDateOfCompletion")),
                        "strDateOfClasswork", text(c.get("DateOfClassWork")), "strStartTime", c.get("StartTime"), "strEndTime", c.get("EndTime"),
                        "ClassWorkTitle", c.get("ClassWorkTitle"), "ClassWorkDetails", c.get("ClassWorkDetails"),
                        "GradeID", c.get("GradeID"), "DivisionID", c.get("DivisionID"), "SubjectID", c.get("SubjectID"),
                        "SubjectName", subject(db, c.get("SubjectID")), "PostID", null, "ReferenceLink", c.get("ReferenceLink"),
                        "Photo", c.get("Photo"), "UserName", teacher.get("FullName"), "TeacherID", c.get("TeacherID"),
                        "TecherName", teacher.get("FullName"), "ProfilePicture", teacher.get("ProfilePicture"),
                        "GradeName", grade(db, c.get("GradeID")), "DivisionName", division(db, c.get("DivisionID")),
                        "IsRead", mark.get("IsRead"), "IsChecked", mark.get("IsApprove")));
            }
            return Reply.rows(out);
        });

        // apk_circular.asmx. MemberID, UserID, ClientID, InstituteID, DivisionID, GradeID (empty for
        // a teacher: every circular of the school; else the school-wide ones and the class's),
        // BeachID -> [{"DateOfCircular":"/Date(ms)/", "strDateOfCircular", "CircularID",
        // "CircularTitle", "CircularDetails", "CircularTypeTerm", "TeacherName", "ProfilePic",
        // "SubjectID", "GradeID", "DivisionID", "ReferenceLink", "Photo", "IsRead", "IsApproved"}].
        s.on("GetCircularList_New", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.select("Circulars", "InstituteID", p(q, "InstituteID"))) {
                boolean forAll = c.get("GradeID") == null;
                if (!p(q, "GradeID").isEmpty() && !forAll && !(p(q, "GradeID").equalsIgnoreCase(str(c.get("GradeID")))
                        && p(q, "DivisionID").equalsIgnoreCase(str(c.get("DivisionID"))))) continue;
                Map<String, Object> mark = mark(db, c.get("CircularID"), p(q, "MemberID"));
                Map<String, Object> teacher = member(db, c.get("TeacherID"));
                out.add(Store.row("CircularID", c.get("CircularID"), "DateOfCircular", date(c.get("DateOfCircular")),
                        "strDateOfCircular", text(c.get("DateOfCircular")), "CircularTitle", c.get("CircularTitle"),
                        "CircularDetails", c.get("CircularDetails"), "CircularTypeTerm", c.get("CircularTypeTerm"),
                        "TeacherName", teacher.get("FullName"), "ProfilePic", teacher.get("ProfilePicture"),
                        "SubjectID", c.get("SubjectID"), "GradeID", c.get("GradeID"), "DivisionID", c.get("DivisionID"),
                        "ReferenceLink", c.get("ReferenceLink"), "Photo", c.get("Photo"),
                        "IsRead", mark.get("IsRead"), "IsApproved", mark.get("IsApprove")));
            }
            out.sort(Comparator.comparing((Map<String, Object> c) -> str(c.get("DateOfCircular"))).reversed());
            return Reply.rows(out);
        });

        // apk_notes.asmx. ClientID, InstituteID, UserID, BeachID, RoleName, GradeID, DivisionID,
        // MemberID -> a teacher's own notes, or the notes sent to the member's class:
        // [{"NotesID", "NoteTitle", "NoteDetails", "DayOfMonth", "DATENAME" (weekday), "ActionStartDate"
        // and "ActionEndDate" as /Date(ms)/, "strActionStartDate", "GradeID", "DivisionID" (the class; a
        // teacher's note sent to several classes has none), "SubjectID", "SubjectName", "DressCode",
        // "Rating", "ReferenceLink", "Photo", "UserName", "ProfilePicture", "IsRead", "IsChecked",
        // "IamReady", "ParentNote"}].
        s.on("GetNotesList", q -> {
            boolean teacher = p(q, "RoleName").equalsIgnoreCase("Teacher");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : db.select("Notes", "InstituteID", p(q, "InstituteID"))) {
                List<Map<String, Object>> classes = db.select("NoteClasses", "NotesID", n.get("NotesID"));
                Object gradeId = null, divisionId = null;
                if (teacher) {
                    if (!p(q, "MemberID").equalsIgnoreCase(str(n.get("MemberID")))) continue;
                    if (classes.size() == 1) { gradeId = classes.get(0).get("GradeID"); divisionId = classes.get(0).get("DivisionID"); }
                } else {
                    if (db.first("NoteClasses", "NotesID", n.get("NotesID"), "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID")) == null) continue;
                    gradeId = p(q, "GradeID");
                    divisionId = p(q, "DivisionID");
                }
                Map<String, Object> mark = mark(db, n.get("NotesID"), p(q, "MemberID"));
                Map<String, Object> by = member(db, n.get("MemberID"));
                LocalDate start = LocalDate.parse(str(n.get("ActionStartDate")).substring(0, 10));
                out.add(Store.row("NotesID", n.get("NotesID"), "NoteTitle", n.get("NoteTitle"), "NoteDetails", n.get("NoteDetails"),
                        "DayOfMonth", String.format(Locale.ENGLISH, "%02d", start.getDayOfMonth()),
                        "DATENAME", start.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, Locale.ENGLISH),
                        "ActionStartDate", date(n.get("ActionStartDate")), "ActionEndDate", date(n.get("ActionEndDate")),
                        "strActionStartDate", text(n.get("ActionStartDate")), "GradeID", gradeId, "DivisionID", divisionId,
                        "SubjectID", n.get("SubjectID"), "SubjectName", subject(db, n.get("SubjectID")),
                        "DressCode", n.get("DressCode"), "Rating", n.get("Rating"), "ReferenceLink", n.get("ReferenceLink"),
                        "Photo", n.get("Photo"), "UserName", by.get("FullName"), "ProfilePicture", by.get("ProfilePicture"),
                        "IsRead", mark.get("IsRead"), "IsChecked", mark.get("IsApprove"), "IamReady", false, "ParentNote", null));
            }
            out.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("strActionStartDate"))));
            return Reply.rows(out);
        });

        // apk_notes.asmx CheckIread (registered with the wall's methods, which also count the wall
        // post as seen): ClientID, InstituteID, UserID, MemberID, AssociationID, AssociationType
        // ("HomeWork", "ClassWork", "Note", "Circular"), IsRead -> setMark keeps the member's read mark.

        // apk_notes.asmx. As CheckIread, with IsApprove: the member's finished / checked mark.
        s.on("CheckIsApprove", q -> setMark(db, q, "IsApprove"));

        // apk_notes.asmx. UserID, MemberID, PrimaryID, ClientID, InstituteID, AssociationType -> the
        // item (only by the member who gave it) is deleted with its marks and uploads.
        s.on("AssociationDelete", q -> {
            String[] t = table(p(q, "AssociationType"));
            if (t == null) return Reply.noData();
            Map<String, Object> item = db.first(t[0], t[1], p(q, "PrimaryID"), "InstituteID", p(q, "InstituteID"));
            if (item == null || !p(q, "MemberID").equalsIgnoreCase(str(item.get(t[2])))) return Reply.noData();
            db.delete(t[0], t[1], p(q, "PrimaryID"));
            db.delete("NoteClasses", "NotesID", p(q, "PrimaryID"));
            db.delete("ReadApprove", "AssociationID", p(q, "PrimaryID"));
            db.delete("StudentReplies", "AssociationID", p(q, "PrimaryID"));
            return Reply.message("Deleted Successfully", 1);
        });

        // apk_gradedivisionsubject.asmx. InstituteID, ClientID, MemberID, Role -> the teacher's
        // classes and subjects: [{"Grade","GradeID","Division","DivisionID","Subject","SubjectID"}].
        s.on("GetGradeDivisionSubjectbyTeacher", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : db.select("TeacherSubjects", "MemberID", p(q, "MemberID")))
                out.add(Store.row("Grade", grade(db, t.get("GradeID")), "GradeID", t.get("GradeID"),
                        "Division", division(db, t.get("DivisionID")), "DivisionID", t.get("DivisionID"),
                        "Subject", subject(db, t.get("SubjectID")), "SubjectID", t.get("SubjectID")));
            return Reply.rows(out);
        });

        // apk_gradedivisionsubject.asmx. GradeID, DivisionID, TeacherID, ClientID, InstituteID, Type,
        // SubjectID -> Type "Grade": the school's grades [{"GradeID","GradeName"}]; Type "Division": the
        // grade's divisions the teacher teaches [{"DivisionID","DivisionName"}]; Type "Subject": the
        // subjects in that division [{"SubjectID","SubjectName"}].
        s.on("GetGradeDivisionSubject", q -> {
            if (p(q, "Type").equalsIgnoreCase("Grade")) {
                List<Map<String, Object>> grades = new ArrayList<>();
                for (Map<String, Object> g : db.select("Grades", "InstituteID", p(q, "InstituteID")))
                    grades.add(Store.row("GradeID", g.get("GradeID"), "GradeName", g.get("GradeName")));
                return Reply.rows(grades);
            }
            boolean divisions = p(q, "Type").equalsIgnoreCase("Division");
            Map<String, Map<String, Object>> out = new LinkedHashMap<>();
            for (Map<String, Object> t : db.select("TeacherSubjects", "MemberID", p(q, "TeacherID"), "GradeID", p(q, "GradeID"))) {
                if (divisions) out.putIfAbsent(str(t.get("DivisionID")), Store.row("DivisionID", t.get("DivisionID"), "DivisionName", division(db, t.get("DivisionID"))));
                else if (p(q, "DivisionID").equalsIgnoreCase(str(t.get("DivisionID"))))
                    out.putIfAbsent(str(t.get("SubjectID")), Store.row("SubjectID", t.get("SubjectID"), "SubjectName", subject(db, t.get("SubjectID"))));
            }
            return Reply.rows(new ArrayList<>(out.values()));
        });

        // apk_leave.asmx. InstituteID, ClientID, MemberID -> the teacher's classes with the number of
        // pending leave notes of their students: [{"Grade","GradeID","DivisionID","DivisionName",
        // "leaveCount","SubjectID":null,"Subject":null}].
        s.on("LeaveCountByGradeDivision", q -> {
            Map<String, Map<String, Object>> out = new LinkedHashMap<>();
            for (Map<String, Object> t : db.select("TeacherSubjects", "MemberID", p(q, "MemberID"))) {
                String key = t.get("GradeID") + "," + t.get("DivisionID");
                if (out.containsKey(key)) continue;
                int count = 0;
                for (Map<String, Object> st : students(db, t.get("GradeID"), t.get("DivisionID")))
                    count += db.select("LeaveNotes", "MemberID", st.get("MemberID"), "ApplicationStatus_Term", "Pending").size();
                out.put(key, Store.row("Grade", grade(db, t.get("GradeID")), "GradeID", t.get("GradeID"), "DivisionID", t.get("DivisionID"),
                        "DivisionName", division(db, t.get("DivisionID")), "leaveCount", String.valueOf(count), "SubjectID", null, "Subject", null));
            }
            return Reply.rows(new ArrayList<>(out.values()));
        });

        // apk_notifications.asmx. AssID, GradeID, DivisionID (empty: every class the item went to),
        // AssType, ClientID, InstituteID -> one row per student, by roll number: [{"ReadApproveID"
        // (all zeros when none), "FullName", "RollNo", "ContactNo1", "IsRead", "IsApprove"}].
        s.on("ReadApproveGetMemberReadApproveList", q -> {
            List<Object[]> classes = new ArrayList<>();
            if (!p(q, "GradeID").isEmpty() && !p(q, "DivisionID").isEmpty()) classes.add(new Object[]{p(q, "GradeID"), p(q, "DivisionID")});
            else classes.addAll(targets(db, p(q, "AssType"), p(q, "AssID")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object[] c : classes) {
                List<Map<String, Object>> st = students(db, c[0], c[1]);
                for (int i = 0; i < st.size(); i++) {
                    Map<String, Object> m = db.first("ReadApprove", "AssociationID", p(q, "AssID"), "MemberID", st.get(i).get("MemberID"));
                    out.add(Store.row("ReadApproveID", m == null ? NO_REPLY : m.get("ReadApproveID"), "FullName", st.get(i).get("FullName"),
                            "RollNo", String.valueOf(i + 1), "ContactNo1", st.get(i).get("MobileNumber"),
                            "IsRead", m != null && Boolean.TRUE.equals(m.get("IsRead")), "IsApprove", m != null && Boolean.TRUE.equals(m.get("IsApprove"))));
                }
            }
            return Reply.rows(out);
        });

        // apk_homework.asmx (AddDataByTeacherActivity). EditID (empty: new), ClientID, InstituteID,
        // MemberID, UserID, BeachID, GradeID, DivisionID, SubjectID, Title, HomeWorksDetails,
        // DateOfFinish (MM-dd-yyyy), ReferenceLink -> given today for that class.
        s.on("CreateHomework", q -> save(db, q, "Homeworks", "AssignmentID", "Title", Store.row("Title", p(q, "Title"),
                "HomeWorksDetails", p(q, "HomeWorksDetails"), "DateOfFinish", iso(p(q, "DateOfFinish")),
                "ReferenceLink", value(p(q, "ReferenceLink"))), "DateOfHomeWork", LocalDate.now(Reply.ZONE).toString(), "Homework Saved Successfully"));

        // apk_classwork.asmx (AddDataByTeacherActivity). EditID, ClientID, InstituteID, MemberID,
        // UserID, BeachID, GradeID, DivisionID, SubjectID, ClassWorkTitle, ClassWorkDetails,
        // ExpectingDateOfCompletion (MM-dd-yyyy), ReferenceLink -> done today in that class.
        s.on("CreateClassWork", q -> save(db, q, "ClassWorks", "ClassWorkID", "ClassWorkTitle", Store.row("ClassWorkTitle", p(q, "ClassWorkTitle"),
                "ClassWorkDetails", p(q, "ClassWorkDetails"), "ExpectingDateOfCompletion", iso(p(q, "ExpectingDateOfCompletion")),
                "ReferenceLink", value(p(q, "ReferenceLink"))), "DateOfClassWork", Reply.now(), "Classwork Saved Successfully"));

        // apk_circular.asmx (AddDataByTeacherActivity). EditID, ClientID, InstituteID, MemberID,
        // UserID, CircularTitle, CircularDetails, ReferenceLink -> a circular for the whole school.
        s.on("CreateCircular", q -> save(db, q, "Circulars", "CircularID", "CircularTitle", Store.row("CircularTitle", p(q, "CircularTitle"),
                "CircularDetails", p(q, "CircularDetails"), "ReferenceLink", value(p(q, "ReferenceLink"))),
                "DateOfCircular", Reply.now(), "Circular Saved Successfully"));

        // apk_notes.asmx. EditID, InstituteID, ClientID, WallID, UserID, MemberID, BeachID,
        // GradeDivisoinID ("gradeId,divisionId#..."), SubjectID, File/FileName/FileType/FileMineType,
        // NoteTitle, Rating, DressCode, NoteDetails, ActionStartDate and ActionEndDate (MM-dd-yyyy),
        // InstitutionWallID, Timing, EndTime -> the note, sent to those classes.
        s.on("CreateNotesWithMulty_Memberselection_New", q -> {
            List<String[]> classes = new ArrayList<>();
            for (String pair : p(q, "GradeDivisoinID").split("#")) {
                String[] gd = pair.split(",");
                if (gd.length == 2 && !gd[0].isBlank() && !gd[1].isBlank()) classes.add(new String[]{gd[0].trim(), gd[1].trim()});
            }
            if (p(q, "NoteTitle").isEmpty() || classes.isEmpty()) return Reply.message("Enter Note Title And Select Standard", 0);
            Map<String, Object> note = Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"), "MemberID", p(q, "MemberID"),
                    "SubjectID", value(p(q, "SubjectID")), "NoteTitle", p(q, "NoteTitle"), "NoteDetails", p(q, "NoteDetails"),
                    "DressCode", value(p(q, "DressCode")), "Rating", p(q, "Rating"), "ActionStartDate", iso(p(q, "ActionStartDate")),
                    "ActionEndDate", iso(p(q, "ActionEndDate")), "ReferenceLink", null, "Photo", null);
            String id = p(q, "EditID");
            if (id.isEmpty()) id = str(db.insert("Notes", note, "NotesID").get("NotesID"));
            else if (db.update("Notes", note, "NotesID", id, "MemberID", p(q, "MemberID")) == 0) return Reply.noData();
            db.delete("NoteClasses", "NotesID", id);
            for (String[] c : classes) db.insert("NoteClasses", Store.row("NotesID", id, "GradeID", c[0], "DivisionID", c[1]), null);
            return Reply.message("Note Saved Successfully", 1);
        });

        // apk_StudentReplay.asmx. FileName, FileType, File (base64) -> the file is kept under
        // <stub.files>/DataFiles/Homework/; the reply's message is its path, which the app joins to the host.
        s.on("UploadHomeworkImageByBase64STRWithFile", q -> {
            String data = p(q, "File").replaceAll("\\s", "");
            if (data.isEmpty()) return Reply.noData();
            String name = "DataFiles/Homework/" + Store.newId().substring(0, 8) + "_" + p(q, "FileName").replaceAll("[^A-Za-z0-9._-]", "_");
            Path file = s.filesDir().resolve(name);
            Files.createDirectories(file.getParent());
            Files.write(file, Base64.getDecoder().decode(data));
            return Reply.message(name, 1);
        });

        // apk_StudentReplay.asmx. AssociationID, AssociationType, ClientID, CreatedBy (UserID),
        // InstituteID, MemberID, Note, TextContaine, ImageURL ("a,b"), FileType -> the student's reply.
        s.on("UploadHomeworkFromParentswithFileType", q -> {
            if (p(q, "ImageURL").isEmpty() && p(q, "TextContaine").isEmpty()) return Reply.message("Enter Value In Text Contains OR Select Image", 0);
            if (db.first("Homeworks", "AssignmentID", p(q, "AssociationID")) == null) return Reply.message("No Data Found\n\n\n", 0);
            db.insert("StudentReplies", Store.row("AssociationID", p(q, "AssociationID"), "AssociationType", p(q, "AssociationType"),
                    "MemberID", p(q, "MemberID"), "CreatedBy", p(q, "CreatedBy"), "ImageURL", p(q, "ImageURL"),
                    "TextContaine", p(q, "TextContaine"), "FileType", value(p(q, "FileType")), "Note", value(p(q, "Note")),
                    "IsApprove", false, "CreatedOn", Reply.now()), "StudentReplayID");
            return Reply.message("Homework Uploaded Successfully", 1);
        });

        // apk_StudentReplay.asmx. ClientID, InstituteID, AssociationID, AssociationType -> every
        // student of the homework's class with each reply (one row with an all-zero
        // StudentReplayID when none): see replyRow.
        s.on("StudentReplay_GetAllMemberDetailsByAssociation", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object[] c : targets(db, p(q, "AssociationType"), p(q, "AssociationID"))) {
                List<Map<String, Object>> st = students(db, c[0], c[1]);
                for (int i = 0; i < st.size(); i++) {
                    List<Map<String, Object>> replies = db.select("StudentReplies", "AssociationID", p(q, "AssociationID"), "MemberID", st.get(i).get("MemberID"));
                    if (replies.isEmpty()) replies.add(Store.row("StudentReplayID", NO_REPLY, "MemberID", st.get(i).get("MemberID"), "IsApprove", false));
                    for (Map<String, Object> r : replies) out.add(replyRow(db, r, st.get(i), i + 1));
                }
            }
            return Reply.rows(out);
        });

        // apk_StudentReplay.asmx. MemberID, ClientID, InstituteID, AssociationID, AssociationType ->
        // the member's own replies: see replyRow.
        s.on("StudentReplay_GetAssociationDetailsByMember", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> student = member(db, p(q, "MemberID"));
            for (Map<String, Object> r : db.select("StudentReplies", "AssociationID", p(q, "AssociationID"), "MemberID", p(q, "MemberID")))
                out.add(replyRow(db, r, student, 0));
            return Reply.rows(out);
        });

        // apk_StudentReplay.asmx. StudentReplayID, IsApprove, Note -> the teacher's check and comment.
        s.on("SaveTeacherCommentOnStudentUploadedHomework", q -> {
            int n = db.update("StudentReplies", Store.row("IsApprove", Boolean.parseBoolean(p(q, "IsApprove")), "Note", value(p(q, "Note"))),
                    "StudentReplayID", p(q, "StudentReplayID"));
            return n == 0 ? Reply.noData() : Reply.message("Comment Saved Successfully", 1);
        });
    }

    /** Items of a class (GradeID and DivisionID given) or of the teacher (no GradeID), newest first. */
    private static List<Map<String, Object>> forMember(Store db, String table, Map<String, String> q, String dateColumn) {
        List<Map<String, Object>> rows = p(q, "GradeID").isEmpty()
                ? db.select(table, "InstituteID", p(q, "InstituteID"), "TeacherID", p(q, "MemberID"))
                : db.select(table, "InstituteID", p(q, "InstituteID"), "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID"));
        rows.sort(Comparator.comparing((Map<String, Object> r) -> str(r.get(dateColumn))).reversed());
        return rows;
    }

    /** Adds (EditID empty) or changes (only the teacher's own) an item given to a class. */
    private static String save(Store db, Map<String, String> q, String table, String idColumn, String titleColumn, Map<String, Object> values,
                               String dateColumn, String date, String done) {
        boolean classItem = !table.equals("Circulars");
        if (str(values.get(titleColumn)).isEmpty()) return Reply.message("Enter Title", 0);
        if (classItem && (p(q, "GradeID").isEmpty() || p(q, "DivisionID").isEmpty())) return Reply.noData();
        if (classItem) {
            values.put("GradeID", p(q, "GradeID"));
            values.put("DivisionID", p(q, "DivisionID"));
            values.put("SubjectID", value(p(q, "SubjectID")));
        }
        if (p(q, "EditID").isEmpty()) {
            values.putAll(Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"), "TeacherID", p(q, "MemberID"),
                    dateColumn, date, "Photo", null));
            if (!classItem) values.putAll(Store.row("GradeID", null, "DivisionID", null, "SubjectID", null, "CircularTypeTerm", "General"));
            db.insert(table, values, idColumn);
        } else if (db.update(table, values, idColumn, p(q, "EditID"), "TeacherID", p(q, "MemberID")) == 0) {
            return Reply.noData();
        }
        return Reply.message(done, 1);
    }

    static String setMark(Store db, Map<String, String> q, String column) {
        String id = p(q, "AssociationID"), memberId = p(q, "MemberID");
        if (id.isEmpty() || memberId.isEmpty()) return Reply.noData();
        boolean value = Boolean.parseBoolean(p(q, column));
        if (db.update("ReadApprove", Store.row(column, value), "AssociationID", id, "MemberID", memberId) == 0)
            db.insert("ReadApprove", Store.row("AssociationID", id, "AssociationType", p(q, "AssociationType"), "MemberID", memberId,
                    "IsRead", column.equals("IsRead") && value, "IsApprove", column.equals("IsApprove") && value), "ReadApproveID");
        return Reply.message(column.equals("IsRead") ? "Read Successfully" : "Updated Successfully", 1);
    }

    /** {IsRead, IsApprove} of the member on the item, false when never marked. */
    private static Map<String, Object> mark(Store db, Object associationId, String memberId) {
        Map<String, Object> m = db.first("ReadApprove", "AssociationID", associationId, "MemberID", memberId);
        return Store.row("IsRead", m != null && Boolean.TRUE.equals(m.get("IsRead")), "IsApprove", m != null && Boolean.TRUE.equals(m.get("IsApprove")));
    }

    /** Table, id column and giver column of an association type. */
    private static String[] table(String type) {
        switch (type.toLowerCase(Locale.ROOT)) {
            case "homework": return new String[]{"Homeworks", "AssignmentID", "TeacherID"};
            case "classwork": return new String[]{"ClassWorks", "ClassWorkID", "TeacherID"};
            case "circular": return new String[]{"Circulars", "CircularID", "TeacherID"};
            case "note": return new String[]{"Notes", "NotesID", "MemberID"};
            default: return null;
        }
    }

    /** The classes {GradeID, DivisionID} an item went to. */
    private static List<Object[]> targets(Store db, String type, String id) {
        List<Object[]> out = new ArrayList<>();
        String[] t = table(type);
        Map<String, Object> item = t == null ? null : db.first(t[0], t[1], id);
        if (item == null) return out;
        if (t[0].equals("Notes")) {
            for (Map<String, Object> c : db.select("NoteClasses", "NotesID", id)) out.add(new Object[]{c.get("GradeID"), c.get("DivisionID")});
        } else if (item.get("GradeID") != null) {
            out.add(new Object[]{item.get("GradeID"), item.get("DivisionID")});
        } else {
            for (Map<String, Object> d : db.select("Divisions", "InstituteID", item.get("InstituteID"))) out.add(new Object[]{d.get("GradeID"), d.get("DivisionID")});
        }
        return out;
    }

    /** Students of a class by name; a student's roll number is the place in this list. */
    static List<Map<String, Object>> students(Store db, Object gradeId, Object divisionId) {
        List<Map<String, Object>> st = db.select("Members", "MemberType", "Student", "GradeID", gradeId, "DivisionID", divisionId);
        st.sort(Comparator.comparing(m -> str(m.get("FullName"))));
        return st;
    }

    /** One upload as ShowUploadedHomeworkActivity's Gson model reads it. */
    private static Map<String, Object> replyRow(Store db, Map<String, Object> r, Map<String, Object> student, int rollNo) {
        Map<String, Object> user = r.get("CreatedBy") == null ? null : db.first("Users", "UserID", r.get("CreatedBy"));
        Map<String, Object> by = user == null ? null : db.first("Members", "MemberID", user.get("PersonMemberID"));
        return Store.row("StudentReplayID", r.get("StudentReplayID"), "MemberID", student.get("MemberID"), "ImageURL", r.get("ImageURL"),
                "TextContaine", r.get("TextContaine"), "IsApprove", Boolean.TRUE.equals(r.get("IsApprove")), "Note", r.get("Note"),
                "DisplayName", by == null ? null : by.get("FullName"), "CreatedOn", r.get("CreatedOn") == null ? null : Reply.dateText(r.get("CreatedOn")),
                "FullName", student.get("FullName"), "RollNo", rollNo == 0 ? null : String.valueOf(rollNo), "FileType", r.get("FileType"));
    }

    private static Map<String, Object> member(Store db, Object id) {
        Map<String, Object> m = id == null ? null : db.first("Members", "MemberID", id);
        return m == null ? new LinkedHashMap<>() : m;
    }

    private static Object grade(Store db, Object id) {
        Map<String, Object> g = id == null ? null : db.first("Grades", "GradeID", id);
        return g == null ? null : g.get("GradeName");
    }

    private static Object division(Store db, Object id) {
        Map<String, Object> d = id == null ? null : db.first("Divisions", "DivisionID", id);
        return d == null ? null : d.get("DivisionName");
    }

    private static Object subject(Store db, Object id) {
        Map<String, Object> sub = id == null ? null : db.first("Subjects", "SubjectID", id);
        return sub == null ? null : sub.get("SubjectName");
    }

    /** "" and the text "null" (as the app sends for no value) are no value. */
    private static String value(String v) {
        return v.isEmpty() || v.equalsIgnoreCase("null") ? null : v;
    }

    /** An app date "MM-dd-yyyy" (or "MM/dd/yyyy") as ISO; null when absent or unreadable. */
    private static String iso(String v) {
        try {
            return LocalDate.parse(v.replace('-', '/'), US).toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A date alone is taken at noon, so it reads as the same day in any time zone near the school's. */
    private static String date(Object iso) {
        return iso == null ? null : Reply.netDate(str(iso).length() <= 10 ? iso + "T12:00:00" : iso);
    }

    private static String us(Object iso) {
        return iso == null ? null : LocalDate.parse(str(iso).substring(0, 10)).format(US);
    }

    private static String text(Object iso) {
        return iso == null ? null : LocalDate.parse(str(iso).substring(0, 10)).format(TEXT);
    }
}
