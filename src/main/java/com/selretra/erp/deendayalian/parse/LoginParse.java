/*
 * Builds a LoginModel from the login response JSON, copying each field as a string, normalising
 * some of them, and keeping the raw response text as well. Later steps read values already stored
 * on the model, such as the wall image, member type, profile picture and user id, so the copying
 * has to happen first. A JSONException from any missing key stops the copying at that field and is
 * only printed. The caller still gets the partly filled model, never null. The InstitutionWallID
 * key feeds several wall-id setters at once.
 */
package com.selretra.erp.deendayalian.parse;

import android.util.Log;

import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginParse {

    public static LoginModel PaserLoginModelFromJSONObject(JSONObject object, String loginJson) {
        LoginModel loginModel = new LoginModel();
        try {
            // getString throws JSONException when the key is absent, which jumps straight to the
            // outer catch, so every setter after the missing key is skipped.
            loginModel.setMobileNumber(object.getString("MobileNumber"));
            loginModel.setStudentCode(object.getString("StudentCode"));
            loginModel.setUserID(object.getString("UserID"));
            loginModel.setDisplayName(object.getString("DisplayName"));
            loginModel.setMemberID(object.getString("MemberID"));
            loginModel.setClientID(object.getString("ClientID"));
            loginModel.setERPMemberID(object.getString("ERPMemberID"));
            loginModel.setInstituteID(object.getString("InstituteID"));
            loginModel.setRoleID(object.getString("RoleID"));
            loginModel.setRoleName(object.getString("RoleName"));
            loginModel.setWallID(object.getString("WallID"));
            loginModel.setGradeID(object.getString("GradeID"));
            loginModel.setDivisionID(object.getString("DivisionID"));
            loginModel.setInstituteCode(object.getString("InstituteCode"));
            loginModel.setProfilePicture(object.getString("ProfilePicture"));
            loginModel.setWallImage(object.getString("WallImage"));
            loginModel.setPrimaryName(object.getString("PrimaryName"));
            loginModel.setPostByType(object.getString("PostByType"));
            loginModel.setInstituteWallId((object.getString("InstitutionWallID")));
            loginModel.setDivisionWallId((object.getString("InstitutionWallID")));
            loginModel.setFullName((object.getString("FullName")));
            // The first space-separated token becomes the first name, so "A B C" gives "A". A
            // leading space, as in " A B", yields an empty first token and therefore an empty
            // first name. An empty FullName gives one empty token.
            String[] fName = object.getString("FullName").split(" ");
            if (fName != null && fName.length > 0) {
                loginModel.setFirstName(fName[0]);
            }
            loginModel.setMemberType((object.getString("MemberType")));
            loginModel.setInstituteName((object.getString("InstituteName")));
            loginModel.setStandarWallId((object.getString("InstitutionWallID")));
            loginModel.setSubjectWallId((object.getString("InstitutionWallID")));
            loginModel.setProfileWallId((object.getString("InstitutionWallID")));

            loginModel.setDivisionName((object.getString("DivisionName")));
            loginModel.setGradeName((object.getString("GradeName")));
            loginModel.setInstitutionWallImage(object.getString("InstitutionWallImage"));

            loginModel.setPrayer(object.getString("Prayer"));
            loginModel.setInformation(object.getString("Information"));
            loginModel.setSchoolTiming(object.getString("SchoolTiming"));

            // Empty text and the literal text "null" both become an empty string, so later code
            // sees one value for "no hostel registration".
            if (object.getString("StudentHostelRegID").equalsIgnoreCase("") || object.getString("StudentHostelRegID").equalsIgnoreCase("null") || object.getString("StudentHostelRegID").equalsIgnoreCase(null)) {
                loginModel.setStudentHostelRegID("");
            } else {
                loginModel.setStudentHostelRegID(object.getString("StudentHostelRegID"));
            }
            loginModel.setStudentBusRegMasterID(object.getString("StudentBusRegMasterID"));
            // The inner try lets a missing or bad BatchStart or BatchEnd be skipped without losing
            // the fields after it. If BatchStart fails, BatchEnd is not set either.
            try {
                // Strips the "/Date(" and ")/" wrapper around the millisecond count, so
                // "/Date(1500000000000)/" is stored as "1500000000000".
                loginModel.setBatchStart(object.getString("BatchStart").replace("/Date(", "").replace(")/", ""));
                loginModel.setBatchEnd(object.getString("BatchEnd").replace("/Date(", "").replace(")/", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("getBatchID000", object.getString("BatchID"));
            loginModel.setBatchID(object.getString("BatchID"));
            // Each permission flag is stored as "true" only for a case-insensitive "true", so
            // "True" gives "true". Anything else, such as "1" or "yes", is stored as "false".
            if (object.getString("IsAllowUserToPostStatus").equalsIgnoreCase("true")) {
                loginModel.setIsAllowUserToPostStatus("true");
            } else {
                loginModel.setIsAllowUserToPostStatus("false");
            }
            if (object.getString("IsAllowUserToPostComment").equalsIgnoreCase("true")) {
                loginModel.setIsAllowUserToPostComment("true");
            } else {
                loginModel.setIsAllowUserToPostComment("false");
            }

            if (object.getString("IsAllowUserToPostAlbum").equalsIgnoreCase("true")) {
                loginModel.setAllowUserToPostAlbum("true");
            } else {
                loginModel.setAllowUserToPostAlbum("false");
            }

            if (object.getString("IsAllowUserToPostPhoto").equalsIgnoreCase("true")) {
                loginModel.setIsAllowUserToPostPhoto("true");
            } else {
                loginModel.setIsAllowUserToPostPhoto("false");
            }
            if (object.getString("IsAllowUserToPostVideo").equalsIgnoreCase("true")) {
                loginModel.setIsAllowUserToPostVideo("true");
            } else {
                loginModel.setIsAllowUserToPostVideo("false");
            }
            if (object.getString("IsAllowUserToPostFiles").equalsIgnoreCase("true")) {
                loginModel.setIsAllowUserToPostFiles("true");
            } else {
                loginModel.setIsAllowUserToPostFiles("false");
            }
            if (object.getString("IsAllowUserToSharePost").equalsIgnoreCase("true")) {
                loginModel.setIsAllowUserToSharePost("true");
            } else {
                loginModel.setIsAllowUserToSharePost("false");
            }
            if (object.getString("IsAllowUserToLikeDislikes").equalsIgnoreCase("true")) {
                loginModel.setIsAllowUserToLikeDislikes("true");
            } else {
                loginModel.setIsAllowUserToLikeDislikes("false");
            }



            // Collapses a leading "//img/" to "img/" before joining the logo name onto the fixed
            // files base path, so "//img/logo.png" is appended as "img/logo.png".
            loginModel.setInstituteLogo("http://erp.campus.example/Files/" + object.getString("InstituteLogo").replaceAll("//img/", "img/"));

            // Turns the wall image into a full address in one of three ways. Paths containing
            // "/img/" are appended as they are. Paths containing "/AvtarImages/" have the doubled
            // slash removed first. Any other path has "DataFiles/" stripped and is placed under
            // the DataFiles folder, so "DataFiles/a.jpg" ends in "DataFiles/a.jpg" only once.
            // Empty or null values are left untouched.
            if (loginModel.getInstitutionWallImage() != null && !loginModel.getInstitutionWallImage().equals("")) {
                if (loginModel.getInstitutionWallImage().contains("/img/")) {
                    loginModel.setInstitutionWallImage("http://portal.campus.example/" + loginModel.getInstitutionWallImage());
                } else if (loginModel.getInstitutionWallImage().contains("/AvtarImages/")) {
                    loginModel.setInstitutionWallImage("http://portal.campus.example/" + loginModel.getInstitutionWallImage().replaceAll("//AvtarImages/", "AvtarImages/"));
                } else {
                    loginModel.setInstitutionWallImage("http://portal.campus.example//DataFiles/" + loginModel.getInstitutionWallImage().replaceAll("DataFiles/", ""));
                }
            }
            // The first substring match wins: "Student" gives 3, "Teacher" gives 1 and "Parent"
            // gives 2, so a type containing both "Student" and "Parent" maps to 3. A type matching
            // none leaves the model's default user type.
            if (loginModel.getMemberType().contains("Student")) {
                loginModel.setUserType(3);
            } else if (loginModel.getMemberType().contains("Teacher")) {
                loginModel.setUserType(1);
            } else if (loginModel.getMemberType().contains("Parent")) {
                loginModel.setUserType(2);
            }

            // The extension comes from the ProfilePicture value, but the file name is built from
            // the user id. A picture "x.png" with user id "42" looks up "42.png", and any other
            // picture looks up "42.jpg".
            if (loginModel.getProfilePicture().contains(".png")) {
                loginModel.setBtmProfilepic(Utility.getProfilePic(loginModel.getUserID() + ".png"));
            } else {
                loginModel.setBtmProfilepic(Utility.getProfilePic(loginModel.getUserID() + ".jpg"));
            }
            // Set last, so any JSONException earlier in the method leaves the raw login text
            // unset.
            loginModel.setLoginJson(loginJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginModel;
    }
}
