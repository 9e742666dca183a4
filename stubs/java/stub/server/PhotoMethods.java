// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Uploaded files, photos posted on walls, albums, the member's photos/videos/files, push requests.
package stub.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Albums (AlbumID, ClientID, InstituteID, WallID, MemberID, UserID, AlbumTitle,
 * AlbumDetails, AlbumShareType, Places, PostByType, Approved, DateOfPost as ISO local date-time);
 * PostFiles, one row per file shown on a wall (PostFileID, PostCommentID = the album or post it
 * belongs to, AssociationType "ALBUM"/"PHOTO"/"POST", ClientID, InstituteID, WallID, MemberID,
 * Photo = the stored name, served at /DataFiles/&lt;Photo&gt;, FileType "IMAGE"/"VIDEO"/"FILE",
 * FileMimeType, DateOfPost); PushRequests (PushRequestID, RequestedOn).
 */
final class PhotoMethods {
    private PhotoMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_Post.asmx. FileName, ClientID, InstituteID, FileType (IMAGE/VIDEO/FILE), MemberID, File (base64)
        // -> the file goes to <stub.files>/DataFiles/<name>, name = a short unique prefix + "_" + FileName;
        // reply [{"message":"Uploaded <name>","success":1}]: the app takes the word after the first space.
        s.on("UploadFileByBase64ST", q -> {
            String data = p(q, "File").replaceAll("\\s", "");
            if (data.isEmpty() || db.first("Members", "MemberID", p(q, "MemberID"), "InstituteID", p(q, "InstituteID")) == null)
                return Reply.noData();
            String fileName = p(q, "FileName").replaceAll("[^A-Za-z0-9._-]", "-");
            String name = Store.newId().substring(0, 8) + "_" + (fileName.isEmpty() ? "file" : fileName);
            Path file = s.filesDir().resolve("DataFiles").resolve(name);
            Files.createDirectories(file.getParent());
            Files.write(file, Base64.getDecoder().decode(data));
            return Reply.message("Uploaded " + name, 1);
        });

        // apk_albums.asmx. MemberID, ClientID, InstituteID, BeachID -> the member's albums, newest first:
        // [{"AlbumID","AlbumTitle","AlbumDetails","Photo" (first photo's name, "" when none),"Total" (photo count)}].
        s.on("GetAlbumList", q -> {
            List<Map<String, Object>> albums = db.select("Albums", "MemberID", p(q, "MemberID"), "InstituteID", p(q, "InstituteID"));
            albums.sort(Comparator.comparing((Map<String, Object> a) -> str(a.get("DateOfPost"))).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : albums) {
                List<Map<String, Object>> photos = db.select("PostFiles", "AssociationType", "ALBUM", "PostCommentID", a.get("AlbumID"));
                out.add(Store.row("AlbumID", a.get("AlbumID"), "AlbumTitle", a.get("AlbumTitle"), "AlbumDetails", str(a.get("AlbumDetails")),
                        "Photo", photos.isEmpty() ? "" : photos.get(0).get("Photo"), "Total", String.valueOf(photos.size())));
            }
            return Reply.rows(out);
        });

        // apk_Post.asmx. InstituteID, ClientID, WallID, MemberID, UserID, BeachID, AlbumShareType, ImagesPath
        // (uploaded names joined by '#'), AlbumDetails, AlbumTitle, Places, PostByType, approved -> a new album
        // with one PostFiles row per name.
        s.on("AddAlbum", q -> {
            List<String> names = names(p(q, "ImagesPath"), "#");
            if (p(q, "AlbumTitle").isEmpty() || names.isEmpty()) return Reply.message("Please Specify Album Name and Images", 0);
            String now = Reply.now();
            Map<String, Object> album = db.insert("Albums", Store.row("ClientID", p(q, "ClientID"), "InstituteID", p(q, "InstituteID"),
                    "WallID", p(q, "WallID"), "MemberID", p(q, "MemberID"), "UserID", p(q, "UserID"), "AlbumTitle", p(q, "AlbumTitle"),
                    "AlbumDetails", p(q, "AlbumDetails"), "AlbumShareType", p(q, "AlbumShareType"), "Places", p(q, "Places"),
                    "PostByType", p(q, "PostByType"), "Approved", Boolean.parseBoolean(p(q, "approved")), "DateOfPost", now), "AlbumID");
            for (String name : names) addFile(db, q, album.get("AlbumID"), "ALBUM", name, "IMAGE", now);
            return Reply.message("Album Added Successfully", 1);
        });

        // apk_Photos.asmx. WallID, ClientID, InstituteID, UserID, BeachID -> the wall's photos, newest first:
        // [{"AlbumPhotosID","Photo"}].
        s.on("GetPhotoList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newestFirst(db.select("PostFiles", "WallID", p(q, "WallID"), "InstituteID", p(q, "InstituteID"), "FileType", "IMAGE")))
                out.add(Store.row("AlbumPhotosID", f.get("PostFileID"), "Photo", f.get("Photo")));
            return Reply.rows(out);
        });

        // apk_Photos.asmx. InstituteID, ClientID, WallID, MemberID, UserID, BeachID, PostShareType, ImagePath
        // (uploaded names, comma-separated), FileType ("Image") -> one PostFiles row per name on the wall.
        s.on("AddPhotos", q -> {
            List<String> names = names(p(q, "ImagePath"), ",");
            if (names.isEmpty() || p(q, "WallID").isEmpty()) return Reply.message("Please select atleast one Image", 0);
            String now = Reply.now();
            for (String name : names) addFile(db, q, Store.newId(), "PHOTO", name, p(q, "FileType").toUpperCase(Locale.ROOT), now);
            return Reply.message("Photo Added Successfully", 1);
        });

        // apk_Photos.asmx. ClientID, InstituteID, MemberID, FileType (IMAGE/VIDEO/FILE) -> what the member posted
        // of that kind, newest first: [{"RowNo","PostCommentID","DateOfPost":"/Date(ms)/","Photo","FileType","FileMimeType"}].
        s.on("GetOnlyPhotoVideo", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : newestFirst(db.select("PostFiles", "MemberID", p(q, "MemberID"), "InstituteID", p(q, "InstituteID"), "FileType", p(q, "FileType"))))
                out.add(Store.row("RowNo", out.size() + 1, "PostCommentID", f.get("PostCommentID"), "DateOfPost", Reply.netDate(f.get("DateOfPost")),
                        "Photo", f.get("Photo"), "FileType", f.get("FileType"), "FileMimeType", f.get("FileMimeType")));
            return Reply.rows(out);
        });

        // apk_Notification.asmx. No parameters -> a PushRequests row (the stand-in sends no push).
        s.on("SendPushNotification", q -> {
            db.insert("PushRequests", Store.row("RequestedOn", Reply.now()), "PushRequestID");
            return Reply.message("Notification Sent Successfully", 1);
        });
    }

    private static List<String> names(String joined, String separator) {
        List<String> out = new ArrayList<>();
        for (String n : joined.split(separator)) if (!n.isBlank() && !n.trim().equalsIgnoreCase("null")) out.add(n.trim());
        return out;
    }

    static void addFile(Store db, Map<String, String> q, Object owner, String type, String name, String fileType, String now) {
        db.insert("PostFiles", Store.row("PostCommentID", owner, "AssociationType", type, "ClientID", p(q, "ClientID"),
                "InstituteID", p(q, "InstituteID"), "WallID", p(q, "WallID"), "MemberID", p(q, "MemberID"), "Photo", name,
                "FileType", fileType, "FileMimeType", fileType, "DateOfPost", now), "PostFileID");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> f) -> str(f.get("DateOfPost"))).reversed());
        return rows;
    }
}
