// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Parent-teacher communication: the teachers of a child's class, the students of a teacher's class,
// conversations between a student's parent and a teacher, and their messages with read marks.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Subjects (SubjectID, InstituteID, SubjectName), TeacherSubjects (MemberID, GradeID,
 * DivisionID, SubjectID: classwork's), PTCommunications (CommunicationID, ClientID, InstituteID, StudentMemberID,
 * TeacherMemberID, GradeID, DivisionID, SubjectID, Title, CreatedByUserID, BatchID, SeqNo, CreatedOn),
 * PTMessages (PTCommunicationDetailsID, PTCommunicationID, MemberID, UserID, MemberType, PostByType,
 * Details, CreatedOn, IsParentRead, IsTeacherRead); read: Members, Users. A message is read by its
 * own side when written; MemberType "Teacher" is the teacher's side, any other the parent's.
 */
final class PtCommunicationMethods {
    private PtCommunicationMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_ptcommunication.asmx. InstituteID, ClientID, MemberID (the student), GradeID, DivisionID ->
        // the teachers of that class, one row per subject: [{"MemberID","FullName","ProfilePicture",
        // "RegistrationNo","SubjectID","SubjectName"}].
        s.on("PTCommunicationGetTeacherList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> ts : db.select("TeacherSubjects", "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID"))) {
                Map<String, Object> teacher = db.first("Members", "MemberID", ts.get("MemberID"), "InstituteID", p(q, "InstituteID"));
                Map<String, Object> subject = db.first("Subjects", "SubjectID", ts.get("SubjectID"));
                if (teacher == null) continue;
                out.add(Store.row("MemberID", teacher.get("MemberID"), "FullName", teacher.get("FullName"), "ProfilePicture", teacher.get("ProfilePicture"),
                        "RegistrationNo", teacher.get("ERPMemberID"), "SubjectID", ts.get("SubjectID"),
                        "SubjectName", subject == null ? "" : subject.get("SubjectName")));
            }
            return Reply.rows(out);
        });

        // apk_ptcommunication.asmx. InstituteID, ClientID, MemberID (the teacher), GradeID, DivisionID,
        // SubjectID -> the students of that class by name: [{"MemberID","FullName","ProfilePicture",
        // "RegistrationNo","RollNo"}].
        s.on("PTCommunicationGetStudentList", q -> {
            List<Map<String, Object>> students = db.select("Members", "InstituteID", p(q, "InstituteID"), "MemberType", "Student",
                    "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID"));
            students.sort(Comparator.comparing(m -> str(m.get("FullName"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : students)
                out.add(Store.row("MemberID", m.get("MemberID"), "FullName", m.get("FullName"), "ProfilePicture", m.get("ProfilePicture"),
                        "RegistrationNo", m.get("StudentCode"), "RollNo", m.get("RollNo")));
            return Reply.rows(out);
        });

        // apk_ptcommunication.asmx. InstituteID, ClientID, MemberType (of the asker), GradeID, DivisionID,
        // SubjectID, TeacherMemberID, StudentMemberID -> their conversations (on that subject, when given):
        // [{"CommunicationID","CommunicationDetail" (title),"UserName" (who started it),"UnReadCount" (the
        // other side's messages the asker's side has not read),"SeqNo","MemberID" (student),"TeacherID"}].
        s.on("GetPTCommunicationList", q -> {
            boolean teacher = "Teacher".equalsIgnoreCase(p(q, "MemberType"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.select("PTCommunications", "InstituteID", p(q, "InstituteID"),
                    "StudentMemberID", p(q, "StudentMemberID"), "TeacherMemberID", p(q, "TeacherMemberID"))) {
                if (!p(q, "SubjectID").isEmpty() && !p(q, "SubjectID").equalsIgnoreCase(str(c.get("SubjectID")))) continue;
                int unread = db.select("PTMessages", "PTCommunicationID", c.get("CommunicationID"), teacher ? "IsTeacherRead" : "IsParentRead", false).size();
                Map<String, Object> user = db.first("Users", "UserID", c.get("CreatedByUserID"));
                out.add(Store.row("CommunicationID", c.get("CommunicationID"), "CommunicationDetail", c.get("Title"),
                        "UserName", user == null ? "" : PollMethods.name(db, user.get("PersonMemberID")), "UnReadCount", unread,
                        "SeqNo", c.get("SeqNo"), "MemberID", c.get("StudentMemberID"), "TeacherID", c.get("TeacherMemberID")));
            }
            return Reply.rows(out);
        });

        // apk_ptcommunication.asmx. InstituteID, ClientID, UserID, MemberType, StudentMemberID,
        // TeacherMemberID, DivisionID, GradeID, SujbectID, Title, BeachID -> a new conversation.
        s.on("CreateNewPTCommnunication", q -> {
            if (p(q, "Title").isEmpty() || db.first("Members", "MemberID", p(q, "StudentMemberID")) == null
                    || db.first("Members", "MemberID", p(q, "TeacherMemberID")) == null) return Reply.message("Title, student and teacher are needed", 0);
            Map<String, Object> c = db.insert("PTCommunications", Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"),
                    "StudentMemberID", p(q, "StudentMemberID"), "TeacherMemberID", p(q, "TeacherMemberID"), "GradeID", p(q, "GradeID"),
                    "DivisionID", p(q, "DivisionID"), "SubjectID", p(q, "SujbectID"), "Title", p(q, "Title"), "CreatedByUserID", p(q, "UserID"),
                    "BatchID", p(q, "BeachID"), "SeqNo", db.select("PTCommunications").size() + 1, "CreatedOn", Reply.now()), "CommunicationID");
            return Reply.json(List.of(Store.row("message", "PT Communication Created Successfully", "success", 1, "CommunicationID", c.get("CommunicationID"))));
        });

        // apk_ptcommunication.asmx. InstituteID, ClientID, PTCommunicationID -> its messages, oldest first:
        // [{"PTCommunicationDetailsID","CreatedOn" ("/Date(ms)/"),"Details","PostUserType","TeacherAcceptance",
        // "ParentAcceptance","ProfilePicture","MemberType","MemberID","IsParentRead","IsTeacherRead"}].
        s.on("PTCommunicationChatHistory", q -> {
            List<Map<String, Object>> messages = db.select("PTMessages", "PTCommunicationID", p(q, "PTCommunicationID"));
            messages.sort(Comparator.comparing(m -> str(m.get("CreatedOn"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : messages) {
                Map<String, Object> member = db.first("Members", "MemberID", m.get("MemberID"));
                out.add(Store.row("PTCommunicationDetailsID", m.get("PTCommunicationDetailsID"), "CreatedOn", Reply.netDate(m.get("CreatedOn")),
                        "Details", m.get("Details"), "PostUserType", m.get("PostByType"), "TeacherAcceptance", null, "ParentAcceptance", null,
                        "ProfilePicture", member == null ? null : member.get("ProfilePicture"), "MemberType", m.get("MemberType"),
                        "MemberID", m.get("MemberID"), "IsParentRead", m.get("IsParentRead"), "IsTeacherRead", m.get("IsTeacherRead")));
            }
            return Reply.rows(out);
        });

        // apk_ptcommunication.asmx. InstituteID, ClientID, UserID, MemberID, MemberType,
        // PTCommunicationDetailsID (empty), Message, PostByType, PTCommunicationID -> a new message.
        s.on("WriteCommentsInPTCommnunication", q -> {
            if (p(q, "Message").isEmpty() || db.first("PTCommunications", "CommunicationID", p(q, "PTCommunicationID")) == null) return Reply.noData();
            boolean teacher = "Teacher".equalsIgnoreCase(p(q, "MemberType"));
            db.insert("PTMessages", Store.row("PTCommunicationID", p(q, "PTCommunicationID"), "MemberID", p(q, "MemberID"), "UserID", p(q, "UserID"),
                    "MemberType", p(q, "MemberType"), "PostByType", p(q, "PostByType"), "Details", p(q, "Message"), "CreatedOn", Reply.now(),
                    "IsParentRead", !teacher, "IsTeacherRead", teacher), "PTCommunicationDetailsID");
            return Reply.message("Comment Saved Successfully", 1);
        });

        // apk_ptcommunication.asmx. InstituteID, ClientID, PTCommunicationDetailIDByComma ("id,id,"),
        // MemberType -> those messages become read by that side.
        s.on("PTCommunicationChatHistorySetViewFlag", q -> {
            String flag = "Teacher".equalsIgnoreCase(p(q, "MemberType")) ? "IsTeacherRead" : "IsParentRead";
            int n = 0;
            for (String id : p(q, "PTCommunicationDetailIDByComma").split(","))
                if (!id.isBlank()) n += db.update("PTMessages", Store.row(flag, true), "PTCommunicationDetailsID", id.trim());
            return n == 0 ? Reply.noData() : Reply.message("Read Flag Updated Successfully", 1);
        });
    }
}
