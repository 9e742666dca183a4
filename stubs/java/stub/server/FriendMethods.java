// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Friend requests between members, and the member lists the pickers show.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Table FriendRequests: FriendRequestID (the app's FriendListID), ClientID, InstituteID, FromMemberID
 * (who asked), ToMemberID, IsApprove (bool: true once they are friends), RequestDate and ApprovedOn
 * (ISO local date-times); the friend list itself (GetFriendList) is the wall's. Read too: Members,
 * Grades, Divisions.
 */
final class FriendMethods {
    private FriendMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_friends.asmx. MemberID, ClientID, InstituteID -> requests waiting for the member:
        // [{"FriendListID","RequestDate" (text),"RequestID" (who asked),"RequestWallID","FullName",
        // "ProfilePicture","GradeID","GradeName","DivisionID","DivisionName"}] or No Data Found.
        s.on("GetFriendRequestList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : db.select("FriendRequests", "ToMemberID", p(q, "MemberID"), "IsApprove", false)) {
                Map<String, Object> m = db.first("Members", "MemberID", f.get("FromMemberID"));
                if (m == null) continue;
                Map<String, Object> row = Store.row("FriendListID", f.get("FriendRequestID"), "RequestDate", Reply.dateText(f.get("RequestDate")),
                        "RequestID", m.get("MemberID"), "RequestWallID", m.get("WallID"));
                row.putAll(person(db, m));
                out.add(row);
            }
            return Reply.rows(out);
        });

        // apk_friends.asmx. FriendListID, RequestID, RequestWallID, InstituteID, ClientID, WallID, UserID ->
        // the request (sent by RequestID to the user's member) is accepted.
        s.on("ApproveRequest", q -> {
            Map<String, Object> user = db.first("Users", "UserID", p(q, "UserID"));
            if (user == null) return Reply.noData();
            int n = db.update("FriendRequests", Store.row("IsApprove", true, "ApprovedOn", Reply.now()),
                    "FriendRequestID", p(q, "FriendListID"), "ToMemberID", user.get("MemberID"), "IsApprove", false);
            return n == 0 ? Reply.noData() : Reply.message("Friend Request Accepted Successfully", 1);
        });

        // apk_friends.asmx. FriendListID, RequestWallID, InstituteID, ClientID, WallID, UserID -> the request
        // to the user's member is declined (removed).
        s.on("DeleteRequest", q -> {
            Map<String, Object> user = db.first("Users", "UserID", p(q, "UserID"));
            if (user == null) return Reply.noData();
            int n = db.delete("FriendRequests", "FriendRequestID", p(q, "FriendListID"), "ToMemberID", user.get("MemberID"), "IsApprove", false);
            return n == 0 ? Reply.noData() : Reply.message("Friend Request Deleted Successfully", 1);
        });

        // apk_friends.asmx. InstituteID, ClientID, DivisionID, GradeID -> the class teacher of that division:
        // [{"MemberID","FullName"}] or No Data Found.
        s.on("GetClassTeacherListNameAndMemberID", q -> {
            Map<String, Object> d = db.first("Divisions", "DivisionID", p(q, "DivisionID"), "GradeID", p(q, "GradeID"), "InstituteID", p(q, "InstituteID"));
            Map<String, Object> t = d == null ? null : db.first("Members", "MemberID", d.get("ClassTeacherID"));
            return t == null ? Reply.noData() : Reply.json(List.of(Store.row("MemberID", t.get("MemberID"), "FullName", t.get("FullName"))));
        });

        // apk_friends.asmx. InstituteID, ClientID -> the school's teachers: [{"MemberID","FullName"}] by name.
        s.on("GetTeacherListNameAndMemberID", q ->
                names(db.select("Members", "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"), "MemberType", "Teacher")));

        // apk_friends.asmx. InstituteID, ClientID, GradeID, DivisionID -> the students of that division:
        // [{"MemberID","FullName"}] by name.
        s.on("GetStudentsListNameAndMemberID", q ->
                names(db.select("Members", "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"), "MemberType", "Student",
                        "GradeID", p(q, "GradeID"), "DivisionID", p(q, "DivisionID"))));
    }

    /** FullName, ProfilePicture and the member's grade and division (ids and names). */
    static Map<String, Object> person(Store db, Map<String, Object> m) {
        Map<String, Object> g = db.first("Grades", "GradeID", m.get("GradeID"));
        Map<String, Object> d = db.first("Divisions", "DivisionID", m.get("DivisionID"));
        return Store.row("FullName", m.get("FullName"), "ProfilePicture", m.get("ProfilePicture"),
                "GradeID", m.get("GradeID"), "GradeName", g == null ? null : g.get("GradeName"),
                "DivisionID", m.get("DivisionID"), "DivisionName", d == null ? null : d.get("DivisionName"));
    }

    static String names(List<Map<String, Object>> members) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : members) out.add(Store.row("MemberID", m.get("MemberID"), "FullName", m.get("FullName")));
        out.sort(Comparator.comparing(r -> str(r.get("FullName"))));
        return Reply.rows(out);
    }
}
