/*
 * Carries one group's data between JSON, the GroupList table and the rest of the app. Each field's
 * @SerializedName key matches its own name, so Gson reads and writes the same names that
 * GroupListDataDao_Impl uses as column names. The DAO's insert reads the public fields directly,
 * while its reader sets id and the flags through fields and every string through a setter, so a
 * setter that did more than assign would affect only the read path. Being Serializable lets a
 * whole object be passed wherever Java serialization is used.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupListModel implements Serializable {

    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallID) {
        WallID = wallID;
    }

    public String getGroupTypeID() {
        return GroupTypeID;
    }

    public void setGroupTypeID(String groupTypeID) {
        GroupTypeID = groupTypeID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    /**
     * Left at 0, this value is turned into NULL by the insert, so the database picks the next key;
     * a model read back from the table holds its stored key.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;

    /**
     * All five flags are stored as 0 or 1 and come back true for any nonzero value.
     */
    @SerializedName("IsAutoApprovePendingMember")
    public boolean IsAutoApprovePendingMember;

    public boolean isIsAutoApprovePendingMember() {
        return IsAutoApprovePendingMember;
    }

    public void setIsAutoApprovePendingMember(boolean isAutoApprovePendingMember) {
        IsAutoApprovePendingMember = isAutoApprovePendingMember;
    }

    @SerializedName("IsAutoApprovePendingPost")
    public boolean IsAutoApprovePendingPost;


    public boolean isIsAutoApprovePendingPost() {
        return IsAutoApprovePendingPost;
    }

    public void setIsAutoApprovePendingPost(boolean isAutoApprovePendingPost) {
        IsAutoApprovePendingPost = isAutoApprovePendingPost;
    }
    @SerializedName("IsAutoApprovePendingAlbums")
    public boolean IsAutoApprovePendingAlbums;
    @SerializedName("IsAutoApprovePendingAttachment")
    public boolean IsAutoApprovePendingAttachment;
    @SerializedName("IsAutoApprovePendingPolls")
    public boolean IsAutoApprovePendingPolls;


    public boolean isIsAutoApprovePendingAlbums() {
        return IsAutoApprovePendingAlbums;
    }

    public void setIsAutoApprovePendingAlbums(boolean isAutoApprovePendingAlbums) {
        IsAutoApprovePendingAlbums = isAutoApprovePendingAlbums;
    }

    public boolean isIsAutoApprovePendingAttachment() {
        return IsAutoApprovePendingAttachment;
    }

    public void setIsAutoApprovePendingAttachment(boolean isAutoApprovePendingAttachment) {
        IsAutoApprovePendingAttachment = isAutoApprovePendingAttachment;
    }

    public boolean isIsAutoApprovePendingPolls() {
        return IsAutoApprovePendingPolls;
    }

    public void setIsAutoApprovePendingPolls(boolean isAutoApprovePendingPolls) {
        IsAutoApprovePendingPolls = isAutoApprovePendingPolls;
    }
    @SerializedName("GroupSubject")
    public String GroupSubject;

    public String getGroupSubject() {
        return GroupSubject;
    }

    public void setGroupSubject(String groupSubject) {
        GroupSubject = groupSubject;
    }

    public String getTotalMemeber() {
        return TotalMemeber;
    }

    public void setTotalMemeber(String totalMemeber) {
        TotalMemeber = totalMemeber;
    }

    /**
     * Counts and every other non-flag value here are kept as strings, so a count of 12 is stored
     * and returned as the text "12" and must be parsed before any arithmetic.
     */
    @SerializedName("TotalMemeber")

    public String TotalMemeber;
    @SerializedName("UserName")
    public String UserName;
    @SerializedName("WallID")
    public String WallID;
    @SerializedName("GroupTypeID")
    public String GroupTypeID;
    @SerializedName("groupName")
    public String groupName;

    @SerializedName("groupMember")
    public String groupMember;

    @SerializedName("groupCreate")
    public String groupCreate;

    /**
     * deleteGroupByGroupID in the DAO matches on this value, not on id, and removes every row with
     * an equal value.
     */
    @SerializedName("groupId")
    public String groupId;

    @SerializedName("view")
    public String view;

    @SerializedName("share")
    public String share;

    @SerializedName("disscusion")
    public String disscusion;

    @SerializedName("teacherCount")
    public String teacherCount;


    public String getGroupCreate() {
        return groupCreate;
    }

    public void setGroupCreate(String groupCreate) {

        this.groupCreate = groupCreate;
    }

    public String getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(String groupMember) {
        this.groupMember = groupMember;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupstatus() {
        return groupstatus;
    }

    public void setGroupstatus(String groupstatus) {
        this.groupstatus = groupstatus;
    }

    @SerializedName("groupstatus")
    public String groupstatus;

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    @SerializedName("groupImage")
    public String groupImage;

    public String getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(String studentCount) {
        StudentCount = studentCount;
    }

    @SerializedName("StudentCount")
    public String StudentCount;

    public String getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(String teacherCount) {
        this.teacherCount = teacherCount;
    }

    public String getDisscusion() {
        return disscusion;
    }

    public void setDisscusion(String disscusion) {
        this.disscusion = disscusion;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    /**
     * Prints every field in a fixed order and wraps string values in single quotes. A null string
     * prints as 'null', because string concatenation turns null into that text; for example, a
     * null groupName appears as groupName='null'.
     */
    @Override
    public String toString() {
        return "GroupListModel{" +
                "id=" + id +
                ", IsAutoApprovePendingMember=" + IsAutoApprovePendingMember +
                ", IsAutoApprovePendingPost=" + IsAutoApprovePendingPost +
                ", IsAutoApprovePendingAlbums=" + IsAutoApprovePendingAlbums +
                ", IsAutoApprovePendingAttachment=" + IsAutoApprovePendingAttachment +
                ", IsAutoApprovePendingPolls=" + IsAutoApprovePendingPolls +
                ", groupName='" + groupName + '\'' +
                ", GroupTypeID='" + GroupTypeID + '\'' +
                ", WallID='" + WallID + '\'' +
                ", TotalMemeber='" + TotalMemeber + '\'' +
                ", GroupSubject='" + GroupSubject + '\'' +
                ", UserName='" + UserName + '\'' +
                ", groupMember='" + groupMember + '\'' +
                ", groupCreate='" + groupCreate + '\'' +
                ", groupId='" + groupId + '\'' +
                ", view='" + view + '\'' +
                ", share='" + share + '\'' +
                ", disscusion='" + disscusion + '\'' +
                ", teacherCount='" + teacherCount + '\'' +
                ", StudentCount='" + StudentCount + '\'' +
                ", groupImage='" + groupImage + '\'' +
                ", groupstatus='" + groupstatus + '\'' +
                '}';
    }
}
