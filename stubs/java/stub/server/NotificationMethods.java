// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Notifications list, their "seen" flag, and the badge counts.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Notifications (NotificationID, ClientID, InstituteID, SendToMemberID, FromMemberID,
 * AssociationID, AssociationType, NotificationType, NotificationText, Details, DateofNotification
 * as ISO local date-time, Isview); counted too: FriendRequests (ToMemberID, IsApprove) and LeaveNotes
 * (MemberID, ApplicationToTeacherID, ApplicationStatus_Term "Pending"/"Approved"/"Reject").
 */
final class NotificationMethods {
    static final int PAGE = 15;

    private NotificationMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_notifications.asmx. MemberID, ClientID, InstituteID, RowCount (the first RowNo wanted, from 1;
        // the app pages by 15), IsView (optional filter) -> newest first: [{"RowNo","NotificationID","AssociationID",
        // "AssociationType","DateofNotification":"/Date(ms)/","DateofNotificationAsText","FullName" (sender),
        // "NotificationText","NotificationType","Details","SendToMemberID","Isview":bool}] or No Data Found.
        s.on("NotificationGetList", q -> {
            List<Map<String, Object>> all = db.select("Notifications", "SendToMemberID", p(q, "MemberID"), "InstituteID", p(q, "InstituteID"));
            if (!p(q, "IsView").isEmpty()) all.removeIf(n -> !str(n.get("Isview")).equalsIgnoreCase(p(q, "IsView")));
            all.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("DateofNotification"))).reversed());
            int from = 0;
            try { from = Math.max(0, Integer.parseInt(p(q, "RowCount")) - 1); } catch (NumberFormatException ignored) { }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + PAGE); i++) {
                Map<String, Object> n = all.get(i);
                Map<String, Object> sender = db.first("Members", "MemberID", n.get("FromMemberID"));
                out.add(Store.row("RowNo", i + 1, "NotificationID", n.get("NotificationID"),
                        "AssociationID", n.get("AssociationID"), "AssociationType", n.get("AssociationType"),
                        "DateofNotification", Reply.netDate(n.get("DateofNotification")),
                        "DateofNotificationAsText", Reply.dateText(n.get("DateofNotification")),
                        "FullName", sender == null ? "" : sender.get("FullName"),
                        "NotificationText", n.get("NotificationText"), "NotificationType", n.get("NotificationType"),
                        "Details", n.get("Details"), "SendToMemberID", n.get("SendToMemberID"),
                        "Isview", Boolean.TRUE.equals(n.get("Isview"))));
            }
            return Reply.rows(out);
        });

        // apk_notifications.asmx. multidataidsepratbycomma ("id1,id2"), ClientID, InstituteID -> marks them seen.
        s.on("SetViewFlageOnNotification", q -> {
            int n = 0;
            for (String id : p(q, "multidataidsepratbycomma").split(","))
                if (!id.isBlank()) n += db.update("Notifications", Store.row("Isview", true), "NotificationID", id.trim());
            return n == 0 ? Reply.noData() : Reply.message("Notification Updated Successfully", 1);
        });

        // apk_Notification.asmx. MemberID, ClientID, InstituteID -> {"Table":[{"NotificationCount"}],
        // "Table1":[{"FriendCount"}],"Table2":[{"LeaveApplication"}]}: unseen notifications, unapproved
        // friend requests to the member, pending leave notes by or addressed to the member.
        s.on("MemberAllTypeOfCounts", q -> {
            String member = p(q, "MemberID");
            int unseen = 0, leaves = 0;
            for (Map<String, Object> n : db.select("Notifications", "SendToMemberID", member))
                if (!Boolean.TRUE.equals(n.get("Isview"))) unseen++;
            int friends = db.select("FriendRequests", "ToMemberID", member, "IsApprove", false).size();
            for (Map<String, Object> l : db.select("LeaveNotes", "ApplicationStatus_Term", "Pending"))
                if (member.equalsIgnoreCase(str(l.get("MemberID"))) || member.equalsIgnoreCase(str(l.get("ApplicationToTeacherID")))) leaves++;
            return Reply.json(Store.row("Table", List.of(Store.row("NotificationCount", unseen)),
                    "Table1", List.of(Store.row("FriendCount", friends)),
                    "Table2", List.of(Store.row("LeaveApplication", leaves))));
        });
    }
}
