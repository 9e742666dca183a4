/*
 * Gson fills each field from the JSON key named in its @SerializedName, so a key missing from the
 * stored text leaves that field null and a key not listed here is ignored. Because every field is
 * a String, a number or true/false in the reply arrives as its text. The keys cover the member and
 * institute identity, display names and pictures, wall ids, the grade, division and batch, the
 * school-day texts, and a set of IsAllowUserTo permission flags. toString is the only member that
 * reads the fields.
 */
package com.selretra.erp.deendayalian.model;

import com.google.gson.annotations.SerializedName;

/**
 * One account row of the login reply (userselection / User_RegistrationAndLoginByOTP_Login), as
 * stored under LOGINUSERDATA and read back with Gson. The keys are those the login parser reads;
 * every value is kept as text. No caller reads a single value (the list is only logged), so
 * the class has no accessors.
 */
public class UserModel {

    /**
     * The quoted key in the annotation decides the JSON match, not the field name. A field can be
     * renamed freely, but changing a quoted key stops it matching the stored text and leaves the
     * field null.
     */
    @SerializedName("UserID")
    private String UserID;

    @SerializedName("MemberID")
    private String MemberID;

    @SerializedName("ERPMemberID")
    private String ERPMemberID;

    @SerializedName("ClientID")
    private String ClientID;

    @SerializedName("InstituteID")
    private String InstituteID;

    @SerializedName("InstituteName")
    private String InstituteName;

    @SerializedName("InstituteCode")
    private String InstituteCode;

    @SerializedName("InstituteLogo")
    private String InstituteLogo;

    @SerializedName("FullName")
    private String FullName;

    @SerializedName("DisplayName")
    private String DisplayName;

    @SerializedName("PrimaryName")
    private String PrimaryName;

    @SerializedName("MobileNumber")
    private String MobileNumber;

    @SerializedName("MemberType")
    private String MemberType;

    @SerializedName("RoleID")
    private String RoleID;

    @SerializedName("RoleName")
    private String RoleName;

    @SerializedName("PostByType")
    private String PostByType;

    @SerializedName("ProfilePicture")
    private String ProfilePicture;

    @SerializedName("WallID")
    private String WallID;

    @SerializedName("WallImage")
    private String WallImage;

    @SerializedName("InstitutionWallID")
    private String InstitutionWallID;

    @SerializedName("InstitutionWallImage")
    private String InstitutionWallImage;

    /**
     * Grade, division and batch values are kept exactly as sent. Nothing here links them to the
     * ids used by StandardModel.
     */
    @SerializedName("GradeID")
    private String GradeID;

    @SerializedName("GradeName")
    private String GradeName;

    @SerializedName("DivisionID")
    private String DivisionID;

    @SerializedName("DivisionName")
    private String DivisionName;

    @SerializedName("BatchID")
    private String BatchID;

    /**
     * BatchStart and BatchEnd are plain text, and nothing here parses them as dates.
     */
    @SerializedName("BatchStart")
    private String BatchStart;

    @SerializedName("BatchEnd")
    private String BatchEnd;

    @SerializedName("StudentCode")
    private String StudentCode;

    @SerializedName("StudentBusRegMasterID")
    private String StudentBusRegMasterID;

    @SerializedName("StudentHostelRegID")
    private String StudentHostelRegID;

    @SerializedName("SchoolTiming")
    private String SchoolTiming;

    @SerializedName("Prayer")
    private String Prayer;

    @SerializedName("Information")
    private String Information;

    /**
     * The permission flags are strings, not booleans. Any reader has to compare them as text in
     * whatever form the reply used.
     */
    @SerializedName("IsAllowUserToPostStatus")
    private String IsAllowUserToPostStatus;

    @SerializedName("IsAllowUserToPostPhoto")
    private String IsAllowUserToPostPhoto;

    @SerializedName("IsAllowUserToPostVideo")
    private String IsAllowUserToPostVideo;

    @SerializedName("IsAllowUserToPostFiles")
    private String IsAllowUserToPostFiles;

    @SerializedName("IsAllowUserToPostAlbum")
    private String IsAllowUserToPostAlbum;

    @SerializedName("IsAllowUserToPostComment")
    private String IsAllowUserToPostComment;

    @SerializedName("IsAllowUserToLikeDislikes")
    private String IsAllowUserToLikeDislikes;

    @SerializedName("IsAllowUserToSharePost")
    private String IsAllowUserToSharePost;


    /**
     * Prints all fields in declaration order with each value quoted, so a missing key shows as
     * 'null'. Adding a field means adding it here too, or it will not appear in the log.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "UserID='" + UserID + '\'' +
                ", MemberID='" + MemberID + '\'' +
                ", ERPMemberID='" + ERPMemberID + '\'' +
                ", ClientID='" + ClientID + '\'' +
                ", InstituteID='" + InstituteID + '\'' +
                ", InstituteName='" + InstituteName + '\'' +
                ", InstituteCode='" + InstituteCode + '\'' +
                ", InstituteLogo='" + InstituteLogo + '\'' +
                ", FullName='" + FullName + '\'' +
                ", DisplayName='" + DisplayName + '\'' +
                ", PrimaryName='" + PrimaryName + '\'' +
                ", MobileNumber='" + MobileNumber + '\'' +
                ", MemberType='" + MemberType + '\'' +
                ", RoleID='" + RoleID + '\'' +
                ", RoleName='" + RoleName + '\'' +
                ", PostByType='" + PostByType + '\'' +
                ", ProfilePicture='" + ProfilePicture + '\'' +
                ", WallID='" + WallID + '\'' +
                ", WallImage='" + WallImage + '\'' +
                ", InstitutionWallID='" + InstitutionWallID + '\'' +
                ", InstitutionWallImage='" + InstitutionWallImage + '\'' +
                ", GradeID='" + GradeID + '\'' +
                ", GradeName='" + GradeName + '\'' +
                ", DivisionID='" + DivisionID + '\'' +
                ", DivisionName='" + DivisionName + '\'' +
                ", BatchID='" + BatchID + '\'' +
                ", BatchStart='" + BatchStart + '\'' +
                ", BatchEnd='" + BatchEnd + '\'' +
                ", StudentCode='" + StudentCode + '\'' +
                ", StudentBusRegMasterID='" + StudentBusRegMasterID + '\'' +
                ", StudentHostelRegID='" + StudentHostelRegID + '\'' +
                ", SchoolTiming='" + SchoolTiming + '\'' +
                ", Prayer='" + Prayer + '\'' +
                ", Information='" + Information + '\'' +
                ", IsAllowUserToPostStatus='" + IsAllowUserToPostStatus + '\'' +
                ", IsAllowUserToPostPhoto='" + IsAllowUserToPostPhoto + '\'' +
                ", IsAllowUserToPostVideo='" + IsAllowUserToPostVideo + '\'' +
                ", IsAllowUserToPostFiles='" + IsAllowUserToPostFiles + '\'' +
                ", IsAllowUserToPostAlbum='" + IsAllowUserToPostAlbum + '\'' +
                ", IsAllowUserToPostComment='" + IsAllowUserToPostComment + '\'' +
                ", IsAllowUserToLikeDislikes='" + IsAllowUserToLikeDislikes + '\'' +
                ", IsAllowUserToSharePost='" + IsAllowUserToSharePost + '\'' +
                '}';
    }
}
