/*
 * Plain holder for one friend entry: friend and friend list IDs, full name, picture reference,
 * wall ID and the grade and division names and IDs. Each getter and setter stores and returns the
 * value with no checks, and all fields are null until set. There is no equals or hashCode, so two
 * entries compare equal only when they are the same object.
 */
package com.selretra.erp.deendayalian.model;

public class FriendListModel {

    /**
     * Fields are capitalised, so the setters assign without this. because each parameter differs
     * in case from its field, e.g. gradeName versus GradeName.
     */
    private String GradeName;
    private String GradeID;
    private String DivisionID;
    private String DivisionName;
    private String FriendListID;
    private String FriendID;
    private String FullName;
    private String ProfilePicture;
    private String WallID;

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

    public String getFriendListID() {
        return FriendListID;
    }

    public void setFriendListID(String friendListID) {
        FriendListID = friendListID;
    }

    public String getFriendID() {
        return FriendID;
    }

    public void setFriendID(String friendID) {
        FriendID = friendID;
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

    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallID) {
        WallID = wallID;
    }
}
