/*
 * Maps one project record between a JSON payload, the Room table ProjectListModel and Java
 * serialization. Gson matches each field to its JSON key through @SerializedName, and Room stores
 * the fields as columns. Every value except id and isShow is kept as a String, exactly as
 * received, with no parsing or checks. The getters and setters only read and write the public
 * fields, so code may use either one.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Room uses this class as the row type of the ProjectListModel table, and Serializable lets a
 * whole instance be passed as one object.
 */
@Entity(tableName = "ProjectListModel")
public class ProjectListModel implements Serializable {

    /**
     * With autoGenerate, an id of 0 means not yet assigned, so SQLite picks the key on insert. A
     * freshly built object keeps 0 until it is read back from the table.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;

    /**
     * Gson matches JSON keys case-sensitively. The lower-case keys projectName, projectdetail and
     * projectTime only bind to JSON that uses exactly that casing, while the later fields use
     * capitalised keys.
     */
    @SerializedName("projectName")
    public String projectName;

    @SerializedName("projectdetail")
    public String projectdetail;

    @SerializedName("projectTime")
    public String projectTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The field name and JSON key are the same capitalised WallID, so renaming the field also
     * renames the Room column unless a column name is added.
     */
    @SerializedName("WallID")
    public String WallID;

    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallID) {
        WallID = wallID;
    }

    /**
     * The key is spelled ProjectDefination, and JSON must use that exact spelling for Gson to fill
     * this field.
     */
    @SerializedName("ProjectDefination")
    public String ProjectDefination;

    public String getProjectDefination() {
        return ProjectDefination;
    }

    public void setProjectDefination(String projectDefination) {
        ProjectDefination = projectDefination;
    }

    @SerializedName("ProjectScope")
    public String ProjectScope;

    public String getProjectScope() {
        return ProjectScope;
    }

    public void setProjectScope(String projectScope) {
        ProjectScope = projectScope;
    }

    @SerializedName("GroupID")
    public String GroupID;

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    @SerializedName("ProjectID")
    public String ProjectID;

    public String getProjectID() {
        return ProjectID;
    }

    public void setProjectID(String projectID) {
        ProjectID = projectID;
    }

    /**
     * StartDate, EndDate, CreateOn and UpdateOn hold whatever text the JSON supplied. Nothing here
     * checks their format or compares them as dates.
     */
    @SerializedName("StartDate")
    public String StartDate;

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    @SerializedName("EndDate")
    public String EndDate;

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    @SerializedName("CreateOn")
    public String CreateOn;

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    @SerializedName("CreateBy")
    public String CreateBy;

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    @SerializedName("UserName")
    public String UserName;
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
    @SerializedName("UpdateOn")
    public String UpdateOn;
    public String getUpdateOn() {
        return UpdateOn;
    }

    public void setUpdateOn(String updateOn) {
        UpdateOn = updateOn;
    }


    @SerializedName("ProjectTitle")
    public String ProjectTitle;
    public String getProjectTitle() {
        return ProjectTitle;
    }

    public void setProjectTitle(String projectTitle) {
        ProjectTitle = projectTitle;
    }

    @SerializedName("ProfilePicture")
    public String ProfilePicture;

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }



    boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectdetail() {
        return projectdetail;
    }

    public void setProjectdetail(String projectdetail) {
        this.projectdetail = projectdetail;
    }

    public String getProjectTime() {
        return projectTime;
    }

    public void setProjectTime(String projectTime) {
        this.projectTime = projectTime;
    }

    /**
     * Prints every field, including isShow, in one line. Any field added to the class must also be
     * added here to show up in this output.
     */
    @Override
    public String toString() {
        return "ProjectListModel{" +
                "id=" + id +
                ", projectName='" + projectName + '\'' +
                ", projectdetail='" + projectdetail + '\'' +
                ", projectTime='" + projectTime + '\'' +
                ", WallID='" + WallID + '\'' +
                ", GroupID='" + GroupID + '\'' +
                ", ProjectScope='" + ProjectScope + '\'' +
                ", ProjectDefination='" + ProjectDefination + '\'' +
                ", ProfilePicture='" + ProfilePicture + '\'' +
                ", ProjectTitle='" + ProjectTitle + '\'' +
                ", UpdateOn='" + UpdateOn + '\'' +
                ", UserName='" + UserName + '\'' +
                ", CreateBy='" + CreateBy + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", ProjectID='" + ProjectID + '\'' +
                ", isShow=" + isShow +
                '}';
    }
}
