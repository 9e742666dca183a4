// Part of the stand-in for the school's web service (see README.md, "stubs/").
// The wall: posts, likes and dislikes, comments, shares, views, walls and their members, friends.
package stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Posts (PostCommentID, WallID, MemberID of the poster, ClientID, InstituteID, PostCommentNote,
 * PostCommentTypesTerm, DateOfPost as ISO local date-time, AssociationID, AssociationType, Photo,
 * PostUrls, FileType, FileMimeType, PostShareType), PostLikes (PostCommentID, MemberID, Kind "Like" or
 * "Dislike"), PostComments (CommentID, PostCommentID, MemberID, Comment, CommentOn), PostShares,
 * PostViews (PostCommentID, MemberID, AssociationType), WallSettings (the flags of a wall; the row
 * without WallID holds those of every other wall), WallMembers (WallID, MemberID: group and project
 * walls); read: Walls, Members, Roles, Divisions, Grades, Users, FriendRequests (FromMemberID,
 * ToMemberID, IsApprove).
 */
final class WallMethods {
    static final int PAGE = 10;
    /** The flags a post row carries from its wall's settings. */
    private static final String[] POST_FLAGS = {"IsAllowPeopleToShareYourPost", "IsAllowPeopleToLikeOrDislikeOnYourPost",
            "IsAllowPeopleToPostMessageOnYourWall", "IsAllowPeopleToLikeAndDislikeCommentWall", "IsAllowPeopleToShareCommentWall",
            "IsAllowPeoplePostCommentWall", "IsAllowPeopleToPostCommentOnPostWall", "IsAllowLikeDislike", "IsAllowPostComment",
            "IsAllowSharePost"};
    private static final String[] ROLE_FLAGS = {"IsAllowPeopleToLikeThisWall", "IsAllowPeoplePostComment",
            "IsAllowPeopleToShareComment", "IsAllowPeopleToLikeAndDislikeComment", "IsAllowPeopleToPostStatus",
            "IsAllowPeopleToCreatePoll", "IsAllowPeopleToParticipateInPoll", "IsAllowPeopleToInviteOtherPeople",
            "IsAllowPeopleToTagOnPost", "IsAllowPeopleToUploadAlbum", "IsAllowPeopleToPutGeoLocationOnPost",
            "IsAllowPeopleToPostDocument", "IsAllowPeopleToPostVideos", "IsAutoApprovePost", "IsAutoApprovePostStatus",
            "IsAutoApproveAlbume", "IsAutoApproveVideos", "IsAutoApproveDocument", "IsAutoApprovePoll", "IsAdmin",
            "IsAllowPeopleToPostCommentOnPost"};
    private static final String[] WALL_ROLE_FLAGS = {"IsAllowLikeDislike", "IsAllowPostAlbum", "IsAllowPostComment",
            "IsAllowPostFile", "IsAllowPostPhoto", "IsAllowPostStatus", "IsAllowPostVideo", "IsAllowSharePost"};

    private WallMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_generalwall.asmx. rowno (first row, from 1), WallID (the member's own wall), MemberID ->
        // newest first, PAGE rows: the posts on the member's own wall, the institute's wall, the walls
        // of the member's division or the divisions the member teaches, and the walls listed in
        // WallMembers for the member (see postRow); a page past the last post is an empty array, as the
        // app reads a RowNo from every row it gets.
        s.on("GetGeneralWallData", q -> {
            List<String> walls = new ArrayList<>(myWalls(db, p(q, "MemberID")));
            walls.add(p(q, "WallID"));
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : db.select("Posts"))
                if (walls.stream().anyMatch(w -> w.equalsIgnoreCase(str(post.get("WallID"))))) posts.add(post);
            return Reply.json(page(db, posts, p(q, "rowno"), p(q, "MemberID")));
        });

        // apk_generalwall.asmx. rowno, WallID, MemberID -> the posts on that wall, as above.
        s.on("GetMyWallData", q -> Reply.json(page(db, db.select("Posts", "WallID", p(q, "WallID")), p(q, "rowno"), p(q, "MemberID"))));

        // apk_generalwall.asmx. rowno, WallID, MemberID, ClientID, InstituteID -> {"PostData":[posts of the
        // wall, as above, [] when none],"RoleData":[the wall's settings with WallID, WallName, WallImage],
        // "WallRoleData":[what members may do there]}.
        s.on("GetDynamicWallData", q -> {
            Map<String, Object> wall = db.first("Walls", "WallID", p(q, "WallID"));
            if (wall == null) return Reply.noData();
            Map<String, Object> settings = settings(db, p(q, "WallID"));
            Map<String, Object> role = Store.row("WallID", wall.get("WallID"), "WallName", wall.get("WallName"), "WallImage", wall.get("WallImage"));
            for (String k : ROLE_FLAGS) role.put(k, settings.get(k));
            Map<String, Object> wallRole = new LinkedHashMap<>();
            for (String k : WALL_ROLE_FLAGS) wallRole.put(k, settings.get(k));
            return Reply.json(Store.row("PostData", page(db, db.select("Posts", "WallID", wall.get("WallID")), p(q, "rowno"), p(q, "MemberID")),
                    "RoleData", List.of(role), "WallRoleData", List.of(wallRole)));
        });

        // apk_login.asmx. MemberID, ClientID, InstituteID, GradeID, DivisionID (both empty for a teacher),
        // RoleName -> {"Table":[{"WallID","WallName","WallImage","AssociationType"}]}: the walls of the
        // member's standard and division (a teacher: the divisions taught) and the group and project walls
        // the member is in. AssociationType is "Grade", "Division", "Subject", "Group" or "project".
        s.on("GetUserDynamicMenuData", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : myWalls(db, p(q, "MemberID"))) {
                Map<String, Object> w = db.first("Walls", "WallID", id);
                if (w == null || str(w.get("WallType")).equalsIgnoreCase("Institute") || str(w.get("WallType")).equalsIgnoreCase("Profile")) continue;
                String type = str(w.get("WallType")).equalsIgnoreCase("Project") ? "project" : str(w.get("WallType"));
                out.add(Store.row("WallID", w.get("WallID"), "WallName", w.get("WallName"), "WallImage", w.get("WallImage"), "AssociationType", type));
            }
            return Reply.json(Store.row("Table", out));
        });

        // apk_Notification.asmx. AssociationID (a post's PostCommentID or AssociationID), AssociationType,
        // MemberID -> [the post (see postRow)], or No Data Found. Opening it counts as the member seeing it.
        s.on("GetNotificationDetails", q -> {
            Map<String, Object> post = findPost(db, p(q, "AssociationID"));
            if (post == null) return Reply.noData();
            seen(db, post.get("PostCommentID"), str(post.get("AssociationType")), p(q, "MemberID"));
            return Reply.json(List.of(postRow(db, post, p(q, "MemberID"), 1)));
        });

        // apk_notes.asmx. ClientID, InstituteID, UserID, MemberID, AssociationID, AssociationType, IsRead ->
        // the member has seen the item (a post or what it is about), and has read it (homework,
        // classwork, notes and circulars list that read mark).
        s.on("CheckIread", q -> {
            if (p(q, "AssociationID").isEmpty() || p(q, "MemberID").isEmpty()) return Reply.noData();
            ClassworkMethods.setMark(db, q, "IsRead");
            Map<String, Object> post = findPost(db, p(q, "AssociationID"));
            seen(db, post == null ? p(q, "AssociationID") : post.get("PostCommentID"), p(q, "AssociationType"), p(q, "MemberID"));
            return Reply.message("Read Successfully", 1);
        });

        // apk_Post.asmx. InstituteID, ClientID, WallID, MemberID, UserID, PostShareType, PostCommentNote,
        // PostByType, ImagePath (comma-joined stored file names), FileType, FileMineType, approved; with
        // PostCommentID, the note of that post of the member is changed instead. A post with neither text
        // nor files is refused.
        s.on("Post", q -> {
            String note = p(q, "PostCommentNote"), files = p(q, "ImagePath");
            if (!p(q, "PostCommentID").isEmpty()) {
                int n = db.update("Posts", Store.row("PostCommentNote", note), "PostCommentID", p(q, "PostCommentID"), "MemberID", p(q, "MemberID"));
                return n == 0 || note.isEmpty() ? Reply.noData() : Reply.message("Post Updated Successfully", 1);
            }
            if ((note.isEmpty() && files.isEmpty()) || db.first("Walls", "WallID", p(q, "WallID")) == null
                    || db.first("Members", "MemberID", p(q, "MemberID")) == null) return Reply.noData();
            String id = Store.newId();
            String type = p(q, "FileType").toUpperCase(Locale.ROOT);
            String term = files.isEmpty() ? "Status" : type.equals("VIDEO") ? "Video" : type.equals("FILE") ? "File" : "Photo";
            db.insert("Posts", Store.row("PostCommentID", id, "WallID", p(q, "WallID"), "MemberID", p(q, "MemberID"),
                    "ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"), "PostCommentNote", note,
                    "PostCommentTypesTerm", term, "DateOfPost", Reply.now(), "AssociationID", id, "AssociationType", "Post",
                    "Photo", files.split(",")[0], "PostUrls", files, "FileType", files.isEmpty() ? "" : type,
                    "FileMimeType", files.isEmpty() ? "" : p(q, "FileMineType"), "PostShareType", p(q, "PostShareType")), null);
            for (String f : files.split(",")) if (!f.isBlank()) PhotoMethods.addFile(db, q, id, "POST", f.trim(), type, Reply.now());
            return Reply.json(List.of(Store.row("message", "Post Saved Successfully", "success", 1, "PostCommentID", id)));
        });

        // apk_generalwall.asmx. PostID, UserID, InstituteID, ClientID -> removes the post, its likes and
        // comments, when the account's member wrote it or it is on that member's own wall.
        s.on("DeletePost", q -> {
            Map<String, Object> user = db.first("Users", "UserID", p(q, "UserID"));
            Map<String, Object> post = db.first("Posts", "PostCommentID", p(q, "PostID"));
            if (user == null || post == null) return Reply.noData();
            Map<String, Object> member = db.first("Members", "MemberID", user.get("MemberID"));
            boolean own = str(post.get("MemberID")).equalsIgnoreCase(str(user.get("MemberID")))
                    || (member != null && str(post.get("WallID")).equalsIgnoreCase(str(member.get("WallID"))));
            if (!own) return Reply.message("You can delete only your own posts", 0);
            db.delete("Posts", "PostCommentID", post.get("PostCommentID"));
            db.delete("PostLikes", "PostCommentID", post.get("PostCommentID"));
            db.delete("PostComments", "PostCommentID", post.get("PostCommentID"));
            return Reply.message("Post Deleted Successfully", 1);
        });

        // apk_Post.asmx. pdataID (the post), MemberID, IsLike (true: like it, and drop a dislike; false:
        // drop the like) -> [{"PostCommentID","AssociationType","PostCommentNote","TotalLikes","TotalDislike",
        // "TotalComments"}].
        s.on("LikePost", q -> react(db, q, "Like", "Dislike", "IsLike"));
        // apk_Post.asmx. The same for a dislike (IsDislike).
        s.on("DisLikePost", q -> react(db, q, "Dislike", "Like", "IsDislike"));

        // apk_Post.asmx. AssociationID (a post's PostCommentID or AssociationID), MemberID, Comment, ... ->
        // the post's comments (see GetWallPostComments) with the new one.
        s.on("AddComments", q -> {
            Map<String, Object> post = findPost(db, p(q, "AssociationID"));
            if (post == null || p(q, "Comment").isEmpty() || db.first("Members", "MemberID", p(q, "MemberID")) == null) return Reply.noData();
            db.insert("PostComments", Store.row("CommentID", Store.newId(), "PostCommentID", post.get("PostCommentID"),
                    "MemberID", p(q, "MemberID"), "Comment", p(q, "Comment"), "CommentOn", Reply.now()), null);
            return Reply.rows(comments(db, post, p(q, "MemberID"), "1"));
        });

        // apk_getwallpostcomment.asmx. PostID, WallID, MemberID, rowno -> newest first, PAGE rows:
        // [{"RowNo","PostCommentID","AssociationType","CommentID","Comment","CommentOn","PostDate","FullName",
        // "ProfilePicture","IsLike","IsDislike","IsDisLike","TotalLikes","TotalDislike","TotalReplies"}].
        s.on("GetWallPostComments", q -> {
            Map<String, Object> post = findPost(db, p(q, "PostID"));
            return post == null ? Reply.noData() : Reply.rows(comments(db, post, p(q, "MemberID"), p(q, "rowno")));
        });

        // apk_Post.asmx. WallID, MemberID, ClientID, InstituteID, UserID, SharePostID, ShareType ("Public",
        // "Only Me", "Friend", "Special Friend"), TagID (comma list of friends) -> a PostShares row.
        s.on("SharePost", q -> {
            Map<String, Object> post = db.first("Posts", "PostCommentID", p(q, "SharePostID"));
            if (post == null || db.first("Members", "MemberID", p(q, "MemberID")) == null) return Reply.noData();
            db.insert("PostShares", Store.row("SharePostID", post.get("PostCommentID"), "MemberID", p(q, "MemberID"),
                    "WallID", p(q, "WallID"), "ShareType", p(q, "ShareType"), "TagID", p(q, "TagID"), "SharedOn", Reply.now()), "ShareID");
            return Reply.message("Post Shared Successfully", 1);
        });

        // apk_Post.asmx. AssoID (a post's PostCommentID or AssociationID, or an album), AssoType -> [{"Photo"}] per file.
        s.on("GetPostedPics", q -> {
            Map<String, Object> post = findPost(db, p(q, "AssoID"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (post != null) for (String f : str(post.get("PostUrls")).split(",")) if (!f.isBlank()) out.add(Store.row("Photo", f.trim()));
            if (post == null) for (Map<String, Object> f : db.select("PostFiles", "InstituteID", p(q, "InstituteID"), "AssociationType", p(q, "AssoType"), "PostCommentID", p(q, "AssoID")))
                out.add(Store.row("Photo", f.get("Photo")));
            return Reply.rows(out);
        });

        // apk_generalwall.asmx. WallID, ClientID, InstituteID -> [{"MemberID","FullName","MemberType",
        // "ProfilePicture"}]: everyone of the institute on its wall, a division's students and class teacher,
        // a profile wall's owner, or the WallMembers of a group or project wall.
        s.on("GetWallMember", q -> {
            Map<String, Object> wall = db.first("Walls", "WallID", p(q, "WallID"));
            if (wall == null) return Reply.noData();
            List<Map<String, Object>> members = new ArrayList<>();
            String type = str(wall.get("WallType"));
            if (type.equalsIgnoreCase("Institute")) members = db.select("Members", "InstituteID", wall.get("InstituteID"));
            else if (type.equalsIgnoreCase("Profile")) members = db.select("Members", "MemberID", wall.get("AssociationID"));
            else if (type.equalsIgnoreCase("Division")) {
                members = db.select("Members", "DivisionID", wall.get("AssociationID"));
                Map<String, Object> d = db.first("Divisions", "DivisionID", wall.get("AssociationID"));
                Map<String, Object> t = d == null ? null : db.first("Members", "MemberID", d.get("ClassTeacherID"));
                if (t != null) members.add(0, t);
            } else for (Map<String, Object> wm : db.select("WallMembers", "WallID", wall.get("WallID"))) {
                Map<String, Object> m = db.first("Members", "MemberID", wm.get("MemberID"));
                if (m != null) members.add(m);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : members)
                out.add(Store.row("MemberID", m.get("MemberID"), "FullName", m.get("FullName"), "MemberType", m.get("MemberType"),
                        "ProfilePicture", str(m.get("ProfilePicture"))));
            return Reply.rows(out);
        });

        // apk_friends.asmx. MemberID, ClientID, InstituteID -> the member's friends (approved
        // FriendRequests either way): [{"FriendListID","FriendID","FullName","ProfilePicture" ("/" + path, or
        // ""),"WallID","GradeID","GradeName","DivisionID","DivisionName"}], or No Data Found.
        s.on("GetFriendList", q -> {
            String me = p(q, "MemberID");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : db.select("FriendRequests", "IsApprove", true)) {
                String other = str(r.get("FromMemberID")).equalsIgnoreCase(me) ? str(r.get("ToMemberID"))
                        : str(r.get("ToMemberID")).equalsIgnoreCase(me) ? str(r.get("FromMemberID")) : null;
                Map<String, Object> m = other == null ? null : db.first("Members", "MemberID", other);
                if (m == null) continue;
                Map<String, Object> row = person(db, m);
                row.put("FriendListID", r.get("FriendRequestID"));
                row.put("FriendID", m.get("MemberID"));
                out.add(row);
            }
            return Reply.rows(out);
        });

        // apk_friends.asmx. SearchName, MemberID, ClientID, InstituteID -> the other members of the institute
        // whose name holds the text (any case): [{"MemberID","FullName","RoleName","WallID","ProfilePicture",
        // "IsFriend","IsRequested","GradeID","GradeName","DivisionID","DivisionName"}], or No Data Found.
        s.on("Searchfriend", q -> {
            String me = p(q, "MemberID"), text = p(q, "SearchName").toLowerCase(Locale.ROOT);
            List<Map<String, Object>> out = new ArrayList<>();
            if (text.isEmpty()) return Reply.noData();
            for (Map<String, Object> m : db.select("Members", "InstituteID", p(q, "InstituteID"))) {
                if (str(m.get("MemberID")).equalsIgnoreCase(me) || !str(m.get("FullName")).toLowerCase(Locale.ROOT).contains(text)) continue;
                Map<String, Object> sent = db.first("FriendRequests", "FromMemberID", me, "ToMemberID", m.get("MemberID"));
                Map<String, Object> got = db.first("FriendRequests", "FromMemberID", m.get("MemberID"), "ToMemberID", me);
                boolean friend = (sent != null && Boolean.TRUE.equals(sent.get("IsApprove"))) || (got != null && Boolean.TRUE.equals(got.get("IsApprove")));
                Map<String, Object> row = person(db, m);
                row.put("MemberID", m.get("MemberID"));
                row.put("RoleName", m.get("MemberType"));
                row.put("IsFriend", friend ? 1 : 0);
                row.put("IsRequested", !friend && sent != null ? 1 : 0);
                out.add(row);
            }
            return Reply.rows(out);
        });
    }

    /** The walls besides the profile wall whose posts reach the member (see GetGeneralWallData). */
    static List<String> myWalls(Store db, String memberId) {
        List<String> walls = new ArrayList<>();
        Map<String, Object> m = db.first("Members", "MemberID", memberId);
        if (m == null) return walls;
        Map<String, Object> inst = db.first("Institutes", "InstituteID", m.get("InstituteID"));
        if (inst != null) walls.add(str(inst.get("InstitutionWallID")));
        for (Map<String, Object> d : db.select("Divisions", "InstituteID", m.get("InstituteID")))
            if (str(d.get("DivisionID")).equalsIgnoreCase(str(m.get("DivisionID"))) || str(d.get("ClassTeacherID")).equalsIgnoreCase(memberId))
                walls.add(str(d.get("WallID")));
        for (Map<String, Object> w : db.select("Walls", "WallType", "Grade", "AssociationID", str(m.get("GradeID"))))
            walls.add(str(w.get("WallID")));
        for (Map<String, Object> wm : db.select("WallMembers", "MemberID", memberId)) walls.add(str(wm.get("WallID")));
        return walls;
    }

    /** The posts newest first, PAGE of them from row {@code rowno} (1 = the newest), as rows for {@code memberId}. */
    private static List<Map<String, Object>> page(Store db, List<Map<String, Object>> posts, String rowno, String memberId) {
        posts.sort(Comparator.comparing((Map<String, Object> post) -> str(post.get("DateOfPost"))).reversed());
        int from = first(rowno);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < Math.min(posts.size(), from + PAGE); i++) out.add(postRow(db, posts.get(i), memberId, i + 1));
        return out;
    }

    /** The index of a 1-based row number ("0", "" and junk count as the first row). */
    private static int first(String rowno) {
        try {
            return Math.max(0, Integer.parseInt(rowno) - 1);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A post as the wall reads it: the row's own columns, the poster's name and picture, where it was
     * posted, its counts, the reader's like and dislike ("1"/"0"), and its wall's flags.
     */
    static Map<String, Object> postRow(Store db, Map<String, Object> post, String memberId, int rowNo) {
        Object id = post.get("PostCommentID");
        Map<String, Object> poster = db.first("Members", "MemberID", post.get("MemberID"));
        Map<String, Object> wall = db.first("Walls", "WallID", post.get("WallID"));
        String files = str(post.get("PostUrls"));
        int fileCount = files.isEmpty() ? 0 : files.split(",").length;
        boolean likes = db.first("PostLikes", "PostCommentID", id, "MemberID", memberId, "Kind", "Like") != null;
        boolean dislikes = db.first("PostLikes", "PostCommentID", id, "MemberID", memberId, "Kind", "Dislike") != null;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("RowNo", rowNo);
        r.put("TempDate", post.get("DateOfPost"));
        r.put("PostCommentID", id);
        r.put("WallID", post.get("WallID"));
        r.put("MemberID", post.get("MemberID"));
        r.put("SendToMemberID", post.get("MemberID"));
        r.put("FullName", poster == null ? "" : poster.get("FullName"));
        r.put("ProfilePicture", poster == null ? "" : str(poster.get("ProfilePicture")));
        r.put("PostCommentTypesTerm", post.get("PostCommentTypesTerm"));
        r.put("PostCommentNote", post.get("PostCommentNote"));
        r.put("DateOfPost", Reply.dateText(post.get("DateOfPost")));
        r.put("PostDate", Reply.dateText(post.get("DateOfPost")));
        r.put("AssociationID", post.get("AssociationID"));
        r.put("AssociationType", post.get("AssociationType"));
        r.put("WallTypeTerm", wall == null ? "" : wall.get("WallType"));
        r.put("PostedOn", wall == null ? "" : wall.get("WallName"));
        r.put("Photo", str(post.get("Photo")));
        r.put("PhotoCount", fileCount);
        r.put("PhotoUrls", files);
        r.put("POSTCount", fileCount);
        r.put("POSTUrls", files);
        r.put("FileType", str(post.get("FileType")));
        r.put("FileMimeType", str(post.get("FileMimeType")));
        r.put("TotalLikes", db.select("PostLikes", "PostCommentID", id, "Kind", "Like").size());
        r.put("TotalDislike", db.select("PostLikes", "PostCommentID", id, "Kind", "Dislike").size());
        r.put("TotalComments", db.select("PostComments", "PostCommentID", id).size());
        r.put("IsLike", likes ? "1" : "0");
        r.put("IsDislike", dislikes ? "1" : "0");
        r.put("IsDisLike", dislikes ? "1" : "0");
        Map<String, Object> settings = settings(db, str(post.get("WallID")));
        for (String k : POST_FLAGS) r.put(k, settings.get(k));
        return r;
    }

    /** The settings row of the wall, or the one that holds for every wall without its own. */
    private static Map<String, Object> settings(Store db, String wallId) {
        Map<String, Object> s = db.first("WallSettings", "WallID", wallId);
        if (s == null) s = db.first("WallSettings", "WallID", null);
        return s == null ? new LinkedHashMap<>() : s;
    }

    /** A post by its PostCommentID, or the post about the item with that AssociationID. */
    static Map<String, Object> findPost(Store db, String id) {
        if (id.isEmpty()) return null;
        Map<String, Object> post = db.first("Posts", "PostCommentID", id);
        return post != null ? post : db.first("Posts", "AssociationID", id);
    }

    private static void seen(Store db, Object postId, String type, String memberId) {
        if (memberId.isEmpty() || db.first("PostViews", "PostCommentID", str(postId), "MemberID", memberId) != null) return;
        db.insert("PostViews", Store.row("PostCommentID", str(postId), "MemberID", memberId, "AssociationType", type, "ViewedOn", Reply.now()), null);
    }

    private static String react(Store db, Map<String, String> q, String kind, String other, String flag) {
        Map<String, Object> post = db.first("Posts", "PostCommentID", p(q, "pdataID"));
        String member = p(q, "MemberID");
        if (post == null || db.first("Members", "MemberID", member) == null) return Reply.noData();
        Object id = post.get("PostCommentID");
        db.delete("PostLikes", "PostCommentID", id, "MemberID", member, "Kind", kind);
        if (Boolean.parseBoolean(p(q, flag))) {
            db.delete("PostLikes", "PostCommentID", id, "MemberID", member, "Kind", other);
            db.insert("PostLikes", Store.row("PostCommentID", id, "MemberID", member, "Kind", kind, "On", Reply.now()), null);
        }
        return Reply.json(List.of(Store.row("PostCommentID", id, "AssociationType", post.get("AssociationType"),
                "PostCommentNote", post.get("PostCommentNote"),
                "TotalLikes", db.select("PostLikes", "PostCommentID", id, "Kind", "Like").size(),
                "TotalDislike", db.select("PostLikes", "PostCommentID", id, "Kind", "Dislike").size(),
                "TotalComments", db.select("PostComments", "PostCommentID", id).size())));
    }

    private static List<Map<String, Object>> comments(Store db, Map<String, Object> post, String memberId, String rowno) {
        List<Map<String, Object>> all = db.select("PostComments", "PostCommentID", post.get("PostCommentID"));
        all.sort(Comparator.comparing((Map<String, Object> c) -> str(c.get("CommentOn"))).reversed());
        int from = first(rowno);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) {
            Map<String, Object> c = all.get(i);
            Map<String, Object> m = db.first("Members", "MemberID", c.get("MemberID"));
            out.add(Store.row("RowNo", i + 1, "PostCommentID", post.get("PostCommentID"), "AssociationType", post.get("AssociationType"),
                    "CommentID", c.get("CommentID"), "Comment", c.get("Comment"), "CommentOn", Reply.dateText(c.get("CommentOn")),
                    "PostDate", Reply.dateText(c.get("CommentOn")), "FullName", m == null ? "" : m.get("FullName"),
                    "ProfilePicture", m == null ? "" : str(m.get("ProfilePicture")), "IsLike", "0", "IsDislike", "0", "IsDisLike", "0",
                    "TotalLikes", 0, "TotalDislike", 0, "TotalReplies", 0));
        }
        return out;
    }

    /** A member's name, picture ("/" + path, as the friend lists strip the first character), wall and class. */
    private static Map<String, Object> person(Store db, Map<String, Object> m) {
        Map<String, Object> grade = db.first("Grades", "GradeID", str(m.get("GradeID")));
        Map<String, Object> division = db.first("Divisions", "DivisionID", str(m.get("DivisionID")));
        String pic = str(m.get("ProfilePicture"));
        return Store.row("FullName", m.get("FullName"), "ProfilePicture", pic.isEmpty() ? "" : "/" + pic, "WallID", m.get("WallID"),
                "GradeID", m.get("GradeID"), "GradeName", grade == null ? "" : grade.get("GradeName"),
                "DivisionID", m.get("DivisionID"), "DivisionName", division == null ? "" : division.get("DivisionName"));
    }
}
