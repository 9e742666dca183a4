/*
 * Plain holder for one incoming friend request: request ID, the requester's wall ID, name and
 * picture, grade and division names and IDs, a friend list ID and the request date as text. Each
 * getter and setter stores and returns the value unchanged; fields are null until set and nothing
 * validates them. Without equals or hashCode, two requests compare equal only when they are the
 * same object.
 */
package com.selretra.erp.deendayalian.model;

public class FriendRequestModel {
    private String RequestID;
    private String RequestWallID;
    private String FullName;
    private String ProfilePicture;
    private String GradeName;
    private String GradeID;
    private String DivisionID;
    private String DivisionName;
    private String FriendListID;
    /**
     * Stored as the text given; no parsing or format check happens here, so any ordering by date
     * must be done by callers after parsing.
     */
    private String RequestDate;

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

    public String getRequestDate() {
        return RequestDate;
    }

    public void setRequestDate(String requestDate) {
        RequestDate = requestDate;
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

    public String getRequestID() {
        return RequestID;
    }

    public void setRequestID(String requestID) {
        RequestID = requestID;
    }

    public String getRequestWallID() {
        return RequestWallID;
    }

    public void setRequestWallID(String requestWallID) {
        RequestWallID = requestWallID;
    }
}
