/*
 * Carries one thread message. Most fields are stored and returned as given. The two read flags are
 * the exception: they keep the raw text from their setters and become booleans only in
 * getIsParentRead and getIsTeacherRead, so the raw text cannot be read back. self changes only
 * through setSelf and starts false.
 */
package com.selretra.erp.deendayalian.model;

/**
 * One message of a parent-teacher communication thread. self is true for the logged-in member's own
 * messages. The read flags arrive as text and read as booleans ("true", any case, is true).
 */
public class ChatModel {

    private String PTCommunicationDetailsID;
    private String Details;
    /**
     * Display time of the message.
     */
    private String time;
    /**
     * Display date and time of the message.
     */
    private String CreatedOn;
    private String PostUserType;
    private String TeacherAcceptance;
    private String ParentAcceptance;
    private String ProfilePicture;
    private String MemberType;
    /**
     * Text ID; compare it with equals, not ==.
     */
    private String MemberID;
    /**
     * Raw read-flag text; it stays null until setIsParentRead runs, and null reads as false.
     */
    private String IsParentRead;
    private String IsTeacherRead;
    /**
     * Defaults to false, so a message counts as another member's until setSelf(true) is called.
     */
    private boolean self = false;

    public String getPTCommunicationDetailsID() {
        return PTCommunicationDetailsID;
    }

    public void setPTCommunicationDetailsID(String ptCommunicationDetailsID) {
        PTCommunicationDetailsID = ptCommunicationDetailsID;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getPostUserType() {
        return PostUserType;
    }

    public void setPostUserType(String postUserType) {
        PostUserType = postUserType;
    }

    public String getTeacherAcceptance() {
        return TeacherAcceptance;
    }

    public void setTeacherAcceptance(String teacherAcceptance) {
        TeacherAcceptance = teacherAcceptance;
    }

    public String getParentAcceptance() {
        return ParentAcceptance;
    }

    public void setParentAcceptance(String parentAcceptance) {
        ParentAcceptance = parentAcceptance;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }

    public String getMemberType() {
        return MemberType;
    }

    public void setMemberType(String memberType) {
        MemberType = memberType;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    public void setIsParentRead(String isParentRead) {
        IsParentRead = isParentRead;
    }

    public void setIsTeacherRead(String isTeacherRead) {
        IsTeacherRead = isTeacherRead;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean getIsParentRead() {
        // null, "1" or "yes" give false; "true", "True" or "TRUE" give true.
        return IsParentRead != null && IsParentRead.equalsIgnoreCase("true");
    }

    public boolean getIsTeacherRead() {
        // Same rule as getIsParentRead: only "true", in any case, gives true.
        return IsTeacherRead != null && IsTeacherRead.equalsIgnoreCase("true");
    }
}
