/*
 * Plain holder for one person returned by a friend search: wall and member IDs, name, picture,
 * role, grade and division details, and two status strings about friendship and pending requests.
 * Getters and setters pass values through unchanged, all fields start null, and there is no equals
 * or hashCode, so entries compare by identity.
 */
package com.selretra.erp.deendayalian.model;

public class FriendSearchModel {

    private String WallID;
    private String ProfilePicture;
    private String FullName;
    private String GradeName;
    private String GradeID;
    private String DivisionID;
    private String DivisionName;
    private String MemberID;
    private String RoleName;
    /**
     * IsFriend and IsRequested are Strings, not booleans, so callers must compare their text; a
     * null means the value was never set.
     */
    private String IsFriend;
    private String IsRequested;

    public String getIsFriend() {
        return IsFriend;
    }

    /**
     * The final parameter only stops reassignment inside this setter and changes nothing for
     * callers.
     */
    public void setIsFriend(final String isFriend) {
        IsFriend = isFriend;
    }


    public String getIsRequested() {
        return IsRequested;
    }

    public void setIsRequested(final String isRequested) {
        IsRequested = isRequested;
    }

    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallID) {
        WallID = wallID;
    }


    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }


    public String getDivisionName() {
        return DivisionName;
    }


    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }


    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }


    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }


    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }


}
