// Part of the stand-in for the school's web service (see README.md, "stubs/").
// Login chain: OTP, login, user selection, push token, role rights, login log, menus, logout.
package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Reply.p;
import static stub.server.Reply.str;

/**
 * Tables: Users (one login account per mobile number and member it acts for: a parent has one per
 * child; UserID, MobileNumber, MemberID, PersonMemberID, RoleID, IsActive, DeviceIdentity, GCMID),
 * Members, Roles, Institutes, Clients, Batches, Grades, Divisions, Walls, Rights, RoleRights, Menus,
 * InstituteMenus; written here: Otps, LoginLogs.
 */
final class LoginMethods {
    static final String INVALID_OTP = "Invalid Mobile Number And OTP Number...!!!";
    static final String OTP_SENT = "OTP Send On Your Mobile Number";
    static final String NOT_REGISTERED = "Mobile Number Not Available For Registration";
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginMethods() {}

    static void register(SchoolServer s) {
        Store db = s.store();

        // apk_registration.asmx. MobileNumber, DeviceIdentity, DeviceTypeTerm -> [{"message"}].
        // A new 6-digit OTP replaces the number's old one and is "sent" by writing "OTP <mobile> <code>" to the log.
        s.on("User_RegistrationAndLoginByOTP_SetOTP", q -> setOtp(s, q, false));
        // Same, for the Firebase path: RegisterActivity reads "id" from every reply and later logs in
        // with it as OTPNumber, so "id" is the OTP ("" on errors).
        s.on("User_RegistrationAndLoginByOTP_SetOTPFireBase", q -> setOtp(s, q, true));

        // apk_registration.asmx. MobileNumber, OTPNumber -> one row per account of that number
        // (see loginRow), or [{"message":"No Data Found"|INVALID_OTP,"success":0}].
        s.on("User_RegistrationAndLoginByOTP_Login", q -> {
            String mobile = p(q, "MobileNumber");
            List<Map<String, Object>> users = users(db, mobile);
            if (mobile.isEmpty() || users.isEmpty()) return Reply.noData();
            Map<String, Object> otp = db.first("Otps", "MobileNumber", mobile);
            if (otp == null || !str(otp.get("OTPNumber")).equals(p(q, "OTPNumber"))) return Reply.message(INVALID_OTP, 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : users) rows.add(loginRow(db, u));
            return Reply.json(rows);
        });

        // apk_registration.asmx. UserID, DeviceIdentity, DeviceTypeTerm -> [loginRow] of that account.
        // A non-empty DeviceIdentity binds the account to that device; DashBoardActivity (which sends
        // "") compares the returned DeviceIdentity with its own ANDROID_ID.
        s.on("userselection", q -> {
            Map<String, Object> u = db.first("Users", "UserID", p(q, "UserID"));
            if (u == null || Boolean.FALSE.equals(u.get("IsActive"))) return Reply.noData();
            if (!p(q, "DeviceIdentity").isEmpty()) {
                db.update("Users", Store.row("DeviceIdentity", p(q, "DeviceIdentity"), "DeviceTypeTerm", p(q, "DeviceTypeTerm")),
                        "UserID", u.get("UserID"));
                u = db.first("Users", "UserID", u.get("UserID"));
            }
            return Reply.json(List.of(loginRow(db, u)));
        });

        // apk_login.asmx. UserName (the mobile number), GCMID (push token, "" on logout) -> stored on
        // every account of that number.
        s.on("ChangeGCMID_In_All_DB", q -> {
            int n = db.update("Users", Store.row("GCMID", p(q, "GCMID")), "MobileNumber", p(q, "UserName"));
            return n == 0 ? Reply.noData() : Reply.message("GCMID Updated Successfully", 1);
        });

        // apk_login.asmx. GCMID -> cleared on the accounts holding it; the app tests for "removed".
        s.on("Logout", q -> {
            String gcm = p(q, "GCMID");
            int n = gcm.isEmpty() ? 0 : db.update("Users", Store.row("GCMID", ""), "GCMID", gcm);
            return n == 0 ? Reply.noData() : Reply.message("Device removed successfully", 1);
        });

        // apk_login.asmx. UserID, ClientID, InstituteID, MemberID -> a LoginLogs row.
        s.on("SaveLoginLog", q -> {
            db.insert("LoginLogs", Store.row("UserID", p(q, "UserID"), "ClientID", p(q, "ClientID"),
                    "InstituteID", p(q, "InstituteID"), "MemberID", p(q, "MemberID"), "LoginOn", Reply.now()), "LoginLogID");
            return Reply.message("Login Log Saved Successfully", 1);
        });

        // apk_login.asmx. UserID, ClientID, InstituteID, RoleID ->
        // [{"RightID","RightName","IsView","IsEdit","IsCreate","IsDelete"}] (RoleRights joined with Rights).
        s.on("GetUserRoleRightList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rr : db.select("RoleRights", "RoleID", p(q, "RoleID"), "InstituteID", p(q, "InstituteID"))) {
                Map<String, Object> right = db.first("Rights", "RightID", rr.get("RightID"));
                if (right == null) continue;
                out.add(Store.row("RightID", right.get("RightID"), "RightName", right.get("RightName"),
                        "IsView", rr.get("IsView"), "IsEdit", rr.get("IsEdit"), "IsCreate", rr.get("IsCreate"), "IsDelete", rr.get("IsDelete")));
            }
            return Reply.rows(out);
        });

        // apk_login.asmx. ClientID, InstituteID -> [{"MenuID","MenuName","DefaultValue","IsView":bool}]
        // (InstituteMenus joined with Menus, by OrderNo); DashBoardActivity shows those with IsView.
        s.on("InstituteMenuPermission", q -> {
            Map<String, Object> inst = db.first("Institutes", "InstituteID", p(q, "InstituteID"), "ClientID", p(q, "ClientID"));
            if (inst == null) return Reply.noData();
            List<Map<String, Object>> menus = new ArrayList<>();
            for (Map<String, Object> im : db.select("InstituteMenus", "InstituteID", inst.get("InstituteID"))) {
                Map<String, Object> m = db.first("Menus", "MenuID", im.get("MenuID"));
                if (m != null) { m.put("IsView", Boolean.TRUE.equals(im.get("IsView"))); menus.add(m); }
            }
            menus.sort(Comparator.comparingLong(m -> m.get("OrderNo") instanceof Number ? ((Number) m.get("OrderNo")).longValue() : 0));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : menus)
                out.add(Store.row("MenuID", m.get("MenuID"), "MenuName", m.get("MenuName"), "DefaultValue", m.get("DefaultValue"), "IsView", m.get("IsView")));
            return Reply.rows(out);
        });

        // apk_feeCollection.asmx (never requested by the app; its reply key has a trailing space).
        // ClientID, InstituteID, UserID (ERPMemberID), UserType -> plain text "isavailable"/"notavailable".
        s.on("ChkInstituteORUserExistInERP", q ->
                db.first("Members", "InstituteID", p(q, "InstituteID"), "ERPMemberID", p(q, "UserID")) != null ? "isavailable" : "notavailable");
    }

    private static String setOtp(SchoolServer s, Map<String, String> q, boolean withId) {
        String mobile = p(q, "MobileNumber");
        String message, id = "";
        int success = 0;
        if (mobile.isEmpty()) message = "No Data Found";
        else if (users(s.store(), mobile).isEmpty()) message = NOT_REGISTERED;
        else {
            id = String.valueOf(100000 + RANDOM.nextInt(900000));
            s.store().delete("Otps", "MobileNumber", mobile);
            s.store().insert("Otps", Store.row("MobileNumber", mobile, "OTPNumber", id, "DeviceIdentity", p(q, "DeviceIdentity"),
                    "CreatedOn", Reply.now()), null);
            s.log("OTP " + mobile + " " + id);
            message = OTP_SENT;
            success = 1;
        }
        Map<String, Object> row = Store.row("message", message, "success", success);
        if (withId) row.put("id", id);
        return Reply.json(List.of(row));
    }

    /** Active accounts of a mobile number, in table order. */
    static List<Map<String, Object>> users(Store db, String mobile) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : db.select("Users", "MobileNumber", mobile))
            if (!Boolean.FALSE.equals(u.get("IsActive"))) out.add(u);
        return out;
    }

    /**
     * One account as the login replies carry it: every key LoginParse and Gson's LoginUserModel read,
     * joined from Users, Members (the member acted for, and the person holding the number), Roles,
     * Institutes, Batches, Grades, Divisions and Walls. Missing values are JSON null (read as "null").
     */
    static Map<String, Object> loginRow(Store db, Map<String, Object> user) {
        Map<String, Object> member = orEmpty(db.first("Members", "MemberID", user.get("MemberID")));
        Map<String, Object> person = orEmpty(db.first("Members", "MemberID", user.get("PersonMemberID")));
        Map<String, Object> role = orEmpty(db.first("Roles", "RoleID", user.get("RoleID")));
        Map<String, Object> inst = orEmpty(db.first("Institutes", "InstituteID", member.get("InstituteID")));
        Map<String, Object> batch = orEmpty(db.first("Batches", "InstituteID", member.get("InstituteID"), "IsCurrent", true));
        Map<String, Object> grade = orEmpty(db.first("Grades", "GradeID", member.get("GradeID")));
        Map<String, Object> division = orEmpty(db.first("Divisions", "DivisionID", member.get("DivisionID")));
        Map<String, Object> wall = orEmpty(db.first("Walls", "WallID", member.get("WallID")));
        Map<String, Object> instWall = orEmpty(db.first("Walls", "WallID", inst.get("InstitutionWallID")));

        Map<String, Object> r = new LinkedHashMap<>();
        r.put("message", "Login Successfully");
        r.put("UserID", user.get("UserID"));
        r.put("UserName", user.get("MobileNumber"));
        r.put("MobileNumber", user.get("MobileNumber"));
        r.put("MobileNo", user.get("MobileNumber"));
        r.put("IsActive", !Boolean.FALSE.equals(user.get("IsActive")));
        r.put("DeviceIdentity", user.get("DeviceIdentity"));
        r.put("GCMID", user.get("GCMID"));
        r.put("ERPUserID", user.get("ERPUserID"));
        r.put("MemberID", member.get("MemberID"));
        r.put("ERPMemberID", member.get("ERPMemberID"));
        r.put("StudentCode", member.get("StudentCode"));
        r.put("FullName", member.get("FullName"));
        r.put("DisplayName", member.get("FullName"));
        r.put("MemberName", member.get("FullName"));
        r.put("PrimaryName", person.isEmpty() ? member.get("FullName") : person.get("FullName"));
        r.put("EmailID", person.isEmpty() ? member.get("EmailID") : person.get("EmailID"));
        r.put("ProfilePicture", member.get("ProfilePicture"));
        r.put("Avatar", member.get("ProfilePicture"));
        r.put("AssociationType_Term", member.get("MemberType"));
        r.put("RoleID", role.get("RoleID"));
        r.put("RoleName", role.get("RoleName"));
        r.put("MemberType", role.get("MemberType"));
        r.put("UserType_Term", role.get("RoleName"));
        r.put("PostByType", role.get("PostByType"));
        r.put("ClientID", member.get("ClientID"));
        r.put("InstituteID", member.get("InstituteID"));
        r.put("InstituteName", inst.get("InstituteName"));
        r.put("InstituteCode", inst.get("InstituteCode"));
        r.put("InstituteCode1", inst.get("InstituteCode"));
        r.put("InstituteLogo", inst.get("InstituteLogo"));
        r.put("MediumOfEducation_Term", inst.get("MediumOfEducation_Term"));
        r.put("InstituteType_Term", inst.get("InstituteType_Term"));
        r.put("SQLConStr", inst.get("SQLConStr"));
        r.put("Prayer", inst.get("Prayer"));
        r.put("Information", inst.get("Information"));
        r.put("SchoolTiming", inst.get("SchoolTiming"));
        r.put("InstitutionWallID", inst.get("InstitutionWallID"));
        r.put("InstitutionWallImage", instWall.get("WallImage"));
        r.put("WallID", member.get("WallID"));
        r.put("WallImage", wall.get("WallImage"));
        r.put("GradeID", member.get("GradeID"));
        r.put("GradeName", grade.get("GradeName"));
        r.put("StandardName", grade.get("GradeName"));
        r.put("DivisionID", member.get("DivisionID"));
        r.put("DivisionName", division.get("DivisionName"));
        r.put("StudentHostelRegID", member.get("StudentHostelRegID"));
        r.put("StudentBusRegMasterID", member.get("StudentBusRegMasterID"));
        r.put("BatchID", batch.get("BatchID"));
        r.put("BatchStart", Reply.netDate(batch.get("BatchStart")));
        r.put("BatchEnd", Reply.netDate(batch.get("BatchEnd")));
        for (String k : new String[]{"IsAllowUserToPostStatus", "IsAllowUserToPostComment", "IsAllowUserToPostAlbum",
                "IsAllowUserToPostPhoto", "IsAllowUserToPostVideo", "IsAllowUserToPostFiles", "IsAllowUserToSharePost",
                "IsAllowUserToLikeDislikes"})
            r.put(k, Boolean.TRUE.equals(inst.get(k)));
        return r;
    }

    private static Map<String, Object> orEmpty(Map<String, Object> m) {
        return m == null ? new LinkedHashMap<>() : m;
    }
}
