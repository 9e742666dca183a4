// Part of the stand-in for the school's web service (see README.md, "stubs/").
// School groups and projects: each has its own wall and its members.
package stub.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Groups (GroupID, ClientID, InstituteID, GroupTitle, GroupSubject, AboutGroup, GroupImage (a
 * served path), GroupTypeID (a GroupType term), IsAutoApprovePendingMember/Post/Albums/Attachment/Polls
 * (bool), WallID, CreateBy (UserID), CreateOn); Projects (ProjectID, ClientID, InstituteID, ProjectTitle,
 * ProjectDefination, ProjectScope, StartDate, EndDate (ISO dates), GroupID (its members), WallID,
 * CreateBy, CreateOn, UpdateOn); GroupMembers (GroupMemberID, GroupID (of a group or a project),
 * MemberID, MemberRole); a Walls row per group ("Group") and project ("Project").
 */
final class GroupMethods {
    private GroupMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_group.asmx. UserID, ClientID, InstituteID -> the groups the user made or belongs to:
        // [{"GropuID","GroupTitle","GroupSubject","AboutGroup","GroupCreatedOn","GroupImage","TotalMemeber",
        // "UserName" (who made it),"WallID"}] newest first, or No Data Found.
        s.on("Group_List", q -> {
            Map<String, Object> user = db.first("Users", "UserID", p(q, "UserID"));
            if (user == null) return Reply.noData();
            List<Map<String, Object>> groups = db.select("Groups", "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"));
            groups.sort(Comparator.comparing((Map<String, Object> g) -> str(g.get("CreateOn"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : groups) {
                if (!str(g.get("CreateBy")).equalsIgnoreCase(str(user.get("UserID")))
                        && db.first("GroupMembers", "GroupID", g.get("GroupID"), "MemberID", user.get("MemberID")) == null) continue;
                out.add(Store.row("GropuID", g.get("GroupID"), "GroupTitle", g.get("GroupTitle"), "GroupSubject", g.get("GroupSubject"),
                        "AboutGroup", g.get("AboutGroup"), "GroupCreatedOn", Reply.dateText(g.get("CreateOn")), "GroupImage", g.get("GroupImage"),
                        "TotalMemeber", String.valueOf(db.select("GroupMembers", "GroupID", g.get("GroupID")).size()),
                        "UserName", creator(db, g.get("CreateBy")), "WallID", g.get("WallID")));
            }
            return Reply.rows(out);
        });

        // apk_group.asmx. GroupID -> {"Table":[{"GropuID","GroupTitle","GroupSubject","AboutGroup","GroupImage",
        // "GroupTypeID","IsAutoApprovePending..." ("true"/"false")}],"Table1":[members, see members()]}.
        s.on("StuGroup", q -> {
            Map<String, Object> g = db.first("Groups", "GroupID", p(q, "GroupID"));
            if (g == null) return Reply.noData();
            Map<String, Object> row = Store.row("GropuID", g.get("GroupID"), "GroupTitle", g.get("GroupTitle"),
                    "GroupSubject", g.get("GroupSubject"), "AboutGroup", g.get("AboutGroup"), "GroupImage", g.get("GroupImage"),
                    "GroupTypeID", g.get("GroupTypeID"));
            for (String k : AUTO_APPROVE) row.put(k, String.valueOf(Boolean.TRUE.equals(g.get(k))));
            return Reply.json(Store.row("Table", List.of(row), "Table1", members(db, g.get("GroupID"))));
        });

        // apk_group.asmx. InstituteID, MemberID, ClientID -> the school's teachers and students but the member
        // himself, who can be added to a group: [{"MemberID","FullName"}] by name.
        s.on("WallMembers", q -> {
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> m : db.select("Members", "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID")))
                if (!str(m.get("MemberID")).equalsIgnoreCase(p(q, "MemberID"))
                        && ("Teacher".equals(m.get("MemberType")) || "Student".equals(m.get("MemberType")))) members.add(m);
            return FriendMethods.names(members);
        });

        // apk_group.asmx. UserID, ClientID, InstituteID, WallID, MemberID, GroupID ("" for a new group), BeachID,
        // AboutGroup, GroupSubject, GroupTitle, GroupTypeID, IsAutoApprovePending{Member,Post,Albums,Attachment,
        // Polls}, AllGroupMembers (member ids, comma separated), File (base64 image or ""), FileName ->
        // a new group with its wall and the maker as "Admin", or the group changed; the members listed are
        // added; the image is stored under <stub.files>/DataFiles/Group/ and served from there.
        s.on("SaveUpdate_GroupByBase64STR", q -> {
            if (p(q, "GroupTitle").isEmpty() || p(q, "GroupSubject").isEmpty()) return Reply.message("Please Enter Proper Data", 0);
            Map<String, Object> values = Store.row("GroupTitle", p(q, "GroupTitle"), "GroupSubject", p(q, "GroupSubject"),
                    "AboutGroup", p(q, "AboutGroup"), "GroupTypeID", p(q, "GroupTypeID"));
            for (String k : AUTO_APPROVE) values.put(k, Boolean.parseBoolean(p(q, k)));
            String id = p(q, "GroupID");
            boolean isNew = id.isEmpty();
            if (isNew) {
                id = Store.newId();
                String wall = newWall(db, q, "Group", p(q, "GroupTitle"), id);
                values.putAll(Store.row("GroupID", id, "ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"),
                        "GroupImage", null, "WallID", wall, "CreateBy", p(q, "UserID"), "CreateOn", Reply.now()));
                db.insert("Groups", values, null);
                db.insert("GroupMembers", Store.row("GroupID", id, "MemberID", p(q, "MemberID"), "MemberRole", "Admin"), "GroupMemberID");
            } else if (db.update("Groups", values, "GroupID", id) == 0) {
                return Reply.noData();
            }
            addMembers(db, id, p(q, "AllGroupMembers"));
            String data = p(q, "File").replaceAll("\\s", "");
            if (!data.isEmpty()) {
                String ext = p(q, "FileName").toLowerCase().endsWith(".png") ? ".png" : ".jpg";
                String path = "DataFiles/Group/" + id + ext;
                Path file = s.filesDir().resolve(path);
                Files.createDirectories(file.getParent());
                Files.write(file, Base64.getDecoder().decode(data));
                db.update("Groups", Store.row("GroupImage", path), "GroupID", id);
            }
            return Reply.message(isNew ? "Group Created Successfully" : "Group Updated Successfully", 1);
        });

        // apk_group.asmx. UserID, ClientID, InstituteID, GroupID -> the group, its members and its wall are removed.
        s.on("Remove_Group", q -> {
            Map<String, Object> g = db.first("Groups", "GroupID", p(q, "GroupID"), "InstituteID", p(q, "InstituteID"));
            if (g == null) return Reply.noData();
            db.delete("Groups", "GroupID", g.get("GroupID"));
            db.delete("GroupMembers", "GroupID", g.get("GroupID"));
            db.delete("Walls", "WallID", g.get("WallID"));
            return Reply.message("Group Removed Successfully", 1);
        });

        // apk_group.asmx. MemberID (who removes), GroupMemberID -> that membership (of a group or a project) ends.
        s.on("Remove_GroupMembers", q -> db.delete("GroupMembers", "GroupMemberID", p(q, "GroupMemberID")) == 0
                ? Reply.noData() : Reply.message("Member Removed Successfully", 1));

        // apk_projects.asmx. UserID, ClientID, InstituteID, BeachID -> the projects the user made or works on:
        // [{"ProjectID","ProjectTitle","StartDate","EndDate","CreateOn" ("/Date(ms)/"),"CreateBy","UserName",
        // "UpdateOn","ProfilePicture" (the members' pictures, comma separated),"WallID"}] or No Data Found.
        s.on("GetProjectList", q -> {
            Map<String, Object> user = db.first("Users", "UserID", p(q, "UserID"));
            if (user == null) return Reply.noData();
            List<Map<String, Object>> projects = db.select("Projects", "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"));
            projects.sort(Comparator.comparing((Map<String, Object> pr) -> str(pr.get("CreateOn"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> pr : projects) {
                if (!str(pr.get("CreateBy")).equalsIgnoreCase(str(user.get("UserID")))
                        && db.first("GroupMembers", "GroupID", pr.get("GroupID"), "MemberID", user.get("MemberID")) == null) continue;
                List<String> pictures = new ArrayList<>();
                for (Map<String, Object> gm : db.select("GroupMembers", "GroupID", pr.get("GroupID"))) {
                    Map<String, Object> m = db.first("Members", "MemberID", gm.get("MemberID"));
                    if (m != null && m.get("ProfilePicture") != null) pictures.add(str(m.get("ProfilePicture")));
                }
                out.add(Store.row("ProjectID", pr.get("ProjectID"), "ProjectTitle", pr.get("ProjectTitle"),
                        "StartDate", LeaveMethods.dayDate(pr.get("StartDate")), "EndDate", LeaveMethods.dayDate(pr.get("EndDate")),
                        "CreateOn", Reply.netDate(pr.get("CreateOn")), "CreateBy", pr.get("CreateBy"), "UserName", creator(db, pr.get("CreateBy")),
                        "UpdateOn", Reply.netDate(pr.get("UpdateOn")), "ProfilePicture", String.join(",", pictures), "WallID", pr.get("WallID")));
            }
            return Reply.rows(out);
        });

        // apk_projects.asmx. ProjectID -> {"Table":[{"ProjectID","ProjectTitle","ProjectDefination","ProjectScope",
        // "StartDate","EndDate" ("/Date(ms)/"),"GroupID"}],"Table1":[members, see members()]}.
        s.on("PrjectDataByID", q -> {
            Map<String, Object> pr = db.first("Projects", "ProjectID", p(q, "ProjectID"));
            if (pr == null) return Reply.noData();
            return Reply.json(Store.row("Table", List.of(Store.row("ProjectID", pr.get("ProjectID"), "ProjectTitle", pr.get("ProjectTitle"),
                    "ProjectDefination", pr.get("ProjectDefination"), "ProjectScope", pr.get("ProjectScope"),
                    "StartDate", LeaveMethods.dayDate(pr.get("StartDate")), "EndDate", LeaveMethods.dayDate(pr.get("EndDate")),
                    "GroupID", pr.get("GroupID"))), "Table1", members(db, pr.get("GroupID"))));
        });

        // apk_projects.asmx. ProjectID ("" for a new one), InstituteID, ClientID, WallID, UserID, MemberID, BeachID,
        // projectstartdate, projectenddate ("MM-dd-yyyy"), projecttitle, projectdefinetion, projectscope,
        // groupmembers (member ids, comma separated, blanks skipped) -> a new project with its wall and
        // member group, or the project changed; the members listed are added.
        s.on("saveupdateproject", q -> {
            java.time.LocalDate start = LeaveMethods.day(p(q, "projectstartdate")), end = LeaveMethods.day(p(q, "projectenddate"));
            if (p(q, "projecttitle").isEmpty() || start == null || end == null || end.isBefore(start))
                return Reply.message("Please Enter Proper Data", 0);
            Map<String, Object> values = Store.row("ProjectTitle", p(q, "projecttitle"), "ProjectDefination", p(q, "projectdefinetion"),
                    "ProjectScope", p(q, "projectscope"), "StartDate", start.toString(), "EndDate", end.toString(), "UpdateOn", Reply.now());
            String id = p(q, "ProjectID");
            Map<String, Object> project;
            if (id.isEmpty()) {
                id = Store.newId();
                values.putAll(Store.row("ProjectID", id, "ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"),
                        "GroupID", Store.newId(), "WallID", newWall(db, q, "Project", p(q, "projecttitle"), id),
                        "CreateBy", p(q, "UserID"), "CreateOn", Reply.now()));
                project = db.insert("Projects", values, null);
            } else {
                if (db.update("Projects", values, "ProjectID", id) == 0) return Reply.noData();
                project = db.first("Projects", "ProjectID", id);
            }
            addMembers(db, str(project.get("GroupID")), p(q, "groupmembers"));
            return Reply.message(p(q, "ProjectID").isEmpty() ? "Project Created Successfully" : "Project Updated Successfully", 1);
        });

        // apk_projects.asmx. ProjectID, InstituteID, ClientID, UserID, BeachID -> the project, its members and its
        // wall are removed.
        s.on("DeleteProjects", q -> {
            Map<String, Object> pr = db.first("Projects", "ProjectID", p(q, "ProjectID"), "InstituteID", p(q, "InstituteID"));
            if (pr == null) return Reply.noData();
            db.delete("Projects", "ProjectID", pr.get("ProjectID"));
            db.delete("GroupMembers", "GroupID", pr.get("GroupID"));
            db.delete("Walls", "WallID", pr.get("WallID"));
            return Reply.message("Project Deleted Successfully", 1);
        });
    }

    private static final String[] AUTO_APPROVE = {"IsAutoApprovePendingMember", "IsAutoApprovePendingPost",
            "IsAutoApprovePendingAlbums", "IsAutoApprovePendingAttachment", "IsAutoApprovePendingPolls"};

    /** [{"GropuMemberID","MemberID","MemberFullName","MemberProfileCode","ProfilePicture","MemberRole"}] by name. */
    private static List<Map<String, Object>> members(Store db, Object groupId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> gm : db.select("GroupMembers", "GroupID", groupId)) {
            Map<String, Object> m = db.first("Members", "MemberID", gm.get("MemberID"));
            if (m == null) continue;
            out.add(Store.row("GropuMemberID", gm.get("GroupMemberID"), "MemberID", m.get("MemberID"), "MemberFullName", m.get("FullName"),
                    "MemberProfileCode", m.get("StudentCode") != null ? m.get("StudentCode") : m.get("ERPMemberID"),
                    "ProfilePicture", m.get("ProfilePicture"), "MemberRole", gm.get("MemberRole")));
        }
        out.sort(Comparator.comparing(r -> str(r.get("MemberFullName"))));
        return out;
    }

    /** Adds the listed members (ids, comma separated; blanks and unknown ids skipped) not yet in the group. */
    private static void addMembers(Store db, String groupId, String ids) {
        Set<String> unique = new LinkedHashSet<>();
        for (String id : ids.split(",")) if (!id.isBlank()) unique.add(id.trim());
        for (String id : unique) {
            Map<String, Object> m = db.first("Members", "MemberID", id);
            if (m == null || db.first("GroupMembers", "GroupID", groupId, "MemberID", id) != null) continue;
            db.insert("GroupMembers", Store.row("GroupID", groupId, "MemberID", id, "MemberRole", m.get("MemberType")), "GroupMemberID");
        }
    }

    private static String newWall(Store db, Map<String, String> q, String type, String name, String associationId) {
        return str(db.insert("Walls", Store.row("WallID", null, "InstituteID", p(q, "InstituteID"), "WallType", type,
                "WallName", name, "AssociationID", associationId, "WallImage", null), "WallID").get("WallID"));
    }

    private static String creator(Store db, Object userId) {
        Map<String, Object> u = db.first("Users", "UserID", userId);
        return u == null ? "" : LeaveMethods.name(db, u.get("PersonMemberID"));
    }
}
