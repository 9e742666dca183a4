// Part of the stand-in for the school's web service (see README.md, "stubs/").
// The member's profile photo.
package stub.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import static stub.server.Reply.p;

final class ProfileMethods {
    private ProfileMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_parentprofile.asmx. NamePhoto (the picked file's name), PhotoFile (base64), MemberID,
        // ClientID, InstituteID -> the file goes to <stub.files>/Files/ProfilePicture/<MemberID>.<ext>,
        // Members.ProfilePicture becomes "ProfilePicture/<MemberID>.<ext>" (the app loads
        // ".../Files/" + ProfilePicture), reply [{"message":"<new name>,Profile Picture Updated Successfully"}].
        s.on("ChnageProfilePhotos", q -> {
            Map<String, Object> member = db.first("Members", "MemberID", p(q, "MemberID"), "InstituteID", p(q, "InstituteID"));
            String data = p(q, "PhotoFile").replaceAll("\\s", "");
            if (member == null || data.isEmpty()) return Reply.noData();
            String ext = p(q, "NamePhoto").toLowerCase().endsWith(".png") ? ".png" : ".jpg";
            String name = "ProfilePicture/" + member.get("MemberID") + ext;
            Path file = s.filesDir().resolve("Files").resolve(name);
            Files.createDirectories(file.getParent());
            Files.write(file, Base64.getDecoder().decode(data));
            db.update("Members", Store.row("ProfilePicture", name), "MemberID", member.get("MemberID"));
            return Reply.json(java.util.List.of(Store.row("message", name + ",Profile Picture Updated Successfully", "success", 1)));
        });
    }
}
