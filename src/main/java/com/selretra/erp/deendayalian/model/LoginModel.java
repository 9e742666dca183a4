/*
 * Holds one signed-in user's profile, institute, class, wall, permission and session values as
 * plain mutable fields, each read and written through its own getter and setter with no checks or
 * conversion. Two accessor pairs share storage with another pair: getERPMemberID/setERPMemberID
 * use the same ERPLoginID field as getERPLoginID/setERPLoginID, and
 * getStudentBusRegID/setStudentBusRegID use StudentBusRegMasterID. A write through either name of
 * a shared pair is therefore seen through both. Apart from UserType and save, every value is a
 * String, including the IsAllowUserTo... flags whose getters start with "is". toString joins most
 * fields into one line of text.
 */
package com.selretra.erp.deendayalian.model;

public class LoginModel {

    /**
     * GradeID and DivisionID are explicitly null, which is the same as the Java default, so their
     * getters return null until a setter runs and callers must handle that.
     */
    private String GradeID = null;
    private String DivisionID = null;

    private String DeviceIdentity;
    private String ERPUserID;
    private String StudentBusRegID;
    /**
     * Shared storage: getStudentBusRegMasterID and getStudentBusRegID both return this field, and
     * both setStudentBusRegMasterID and setStudentBusRegID overwrite it.
     */
    private String StudentBusRegMasterID = null;
    private String StudentHostelRegID;
    private String ExamTimeTable;
    private String InstitutionWallID;
    private String Information;
    private String MobileNumber;
    private String StudentCode;
    private String firstName;
    /**
     * Explicitly null like GradeID, so getInstituteCode returns null until setInstituteCode runs.
     */
    private String InstituteCode = null;
    private String BatchStart;
    private String BatchEnd;
    private String BatchID;
    private String btmProfilepic;
    private String UserID;
    private String DisplayName;
    private String MemberID;
    private String ClientID;
    /**
     * Shared by two accessor pairs. getERPLoginID and getERPMemberID return it, and setERPLoginID
     * and setERPMemberID both replace it.
     */
    private String ERPLoginID;
    private String InstituteID;
    private String RoleID;
    private String RoleName;
    private String WallID;
    private String ProfilePicture;
    private String WallImage;
    private String PrimaryName;
    private String InstituteLogo;
    /**
     * Seven wall identifiers (instituteWallId through currentWallId) are kept in separate fields.
     * Nothing here links them, so setting one never changes currentWallId or any other wall field.
     */
    private String PostByType;
    private String instituteWallId;
    private String standarWallId;
    private String divisionWallId;
    private String subjectWallId;
    private String ProfileWallId;
    private String currentWallId;
    private String InstitutionWallImage;
    private String FullName;
    private String InstituteName;
    private String MemberType;
    /**
     * Eight permission flags are stored as Strings, not booleans. Their getters hand back the
     * stored text unchanged, or null if never set, so any test on them is a string comparison
     * against whatever text the caller stored.
     */
    private String IsAllowUserToPostStatus;
    private String IsAllowUserToPostComment;
    private String IsAllowUserToPostPhoto;
    private String IsAllowUserToPostVideo;
    private String IsAllowUserToPostFiles;
    private String IsAllowUserToSharePost;
    private String IsAllowUserToPostAlbum;
    private String IsAllowUserToLikeDislikes;
    /**
     * A primitive int, so it reads 0 before setUserType is called, and an explicit 0 cannot be
     * told apart from never having been set.
     */
    private int UserType;
    /**
     * Raw text kept exactly as given. Nothing here parses it or keeps it in step with the separate
     * fields, so updating one does not update the other.
     */
    private String loginJson;
    private String Prayer;
    private String SchoolTiming;
    /**
     * Unlike the other Strings, this starts as the empty string, so getCtoken returns "" rather
     * than null before setCtoken runs. setCtoken(null) still stores null.
     */
    private String ctoken = "";


    private String GradeName;
    private String DivisionName;

    /**
     * A primitive boolean, so isSave reports false until setSave(true) is called.
     */
    private boolean save;

    /**
     * Returns the same field that getStudentBusRegID returns, so the last write through either
     * setter decides the result.
     */
    public String getStudentBusRegMasterID() {
        return StudentBusRegMasterID;
    }

    public void setStudentBusRegMasterID(String studentBusRegMasterID) {
        StudentBusRegMasterID = studentBusRegMasterID;
    }

    public String getDeviceIdentity() {
        return DeviceIdentity;
    }

    public void setDeviceIdentity(String deviceIdentity) {
        this.DeviceIdentity = deviceIdentity;
    }

    public String getERPUserID() {
        return ERPUserID;
    }

    public void setERPUserID(String erpUserId) {
        this.ERPUserID = erpUserId;
    }

    public String getExamTimeTable() {
        return ExamTimeTable;
    }

    public void setExamTimeTable(String examTimeTable) {
        this.ExamTimeTable = examTimeTable;
    }

    /**
     * Reads InstitutionWallID, which is a separate field from instituteWallId behind
     * getInstituteWallId. Setting one of them leaves the other unchanged.
     */
    public String getInstitutionWallID() {
        return InstitutionWallID;
    }

    public void setInstitutionWallID(String institutionWallId) {
        this.InstitutionWallID = institutionWallId;
    }

    /**
     * Builds a single line by string concatenation, so a field that was never set prints as the
     * text null. For example, an unset UserID gives UserID='null', while UserID set to "42" gives
     * UserID='42'. The IsAllowUserTo... flags, UserType and save appear without quotes.
     * DeviceIdentity, ERPUserID, StudentBusRegID, ExamTimeTable and InstitutionWallID are not
     * printed, so a new field shows up here only if a line is added for it.
     */
    @Override
    public String toString() {
        return "LoginModel{" +
                "UserID='" + UserID + '\'' +
                ", DisplayName='" + DisplayName + '\'' +
                ", MemberID='" + MemberID + '\'' +
                ", ClientID='" + ClientID + '\'' +
                ", ERPLoginID='" + ERPLoginID + '\'' +
                ", InstituteID='" + InstituteID + '\'' +
                ", RoleID='" + RoleID + '\'' +
                ", RoleName='" + RoleName + '\'' +
                ", WallID='" + WallID + '\'' +
                ", ProfilePicture='" + ProfilePicture + '\'' +
                ", WallImage='" + WallImage + '\'' +
                ", PrimaryName='" + PrimaryName + '\'' +
                ", InstituteLogo='" + InstituteLogo + '\'' +
                ", StudentHostelRegID='" + StudentHostelRegID + '\'' +
                ", StudentBusRegMasterID='" + StudentBusRegMasterID + '\'' +
                ", GradeID='" + GradeID + '\'' +
                ", DivisionID='" + DivisionID + '\'' +
                ", PostByType='" + PostByType + '\'' +
                ", instituteWallId='" + instituteWallId + '\'' +
                ", standarWallId='" + standarWallId + '\'' +
                ", divisionWallId='" + divisionWallId + '\'' +
                ", subjectWallId='" + subjectWallId + '\'' +
                ", ProfileWallId='" + ProfileWallId + '\'' +
                ", currentWallId='" + currentWallId + '\'' +
                ", InstitutionWallImage='" + InstitutionWallImage + '\'' +
                ", FullName='" + FullName + '\'' +
                ", InstituteName='" + InstituteName + '\'' +
                ", MemberType='" + MemberType + '\'' +
                ", firstName='" + firstName + '\'' +
                ", MobileNumber='" + MobileNumber + '\'' +
                ", StudentCode='" + StudentCode + '\'' +
                ", InstituteCode='" + InstituteCode + '\'' +
                ", btmProfilepic='" + btmProfilepic + '\'' +
                ", BatchStart='" + BatchStart + '\'' +
                ", BatchEnd='" + BatchEnd + '\'' +
                ", BatchID='" + BatchID + '\'' +
                ", IsAllowUserToPostStatus=" + IsAllowUserToPostStatus +
                ", IsAllowUserToPostComment=" + IsAllowUserToPostComment +
                ", IsAllowUserToPostPhoto=" + IsAllowUserToPostPhoto +
                ", IsAllowUserToPostVideo=" + IsAllowUserToPostVideo +
                ", IsAllowUserToPostFiles=" + IsAllowUserToPostFiles +
                ", IsAllowUserToSharePost=" + IsAllowUserToSharePost +
                ", IsAllowUserToPostAlbum=" + IsAllowUserToPostAlbum +
                ", IsAllowUserToLikeDislikes=" + IsAllowUserToLikeDislikes +
                ", UserType=" + UserType +
                ", loginJson='" + loginJson + '\'' +
                ", save=" + save +
                ", GradeName='" + GradeName + '\'' +
                ", DivisionName='" + DivisionName + '\'' +
                ", Prayer='" + Prayer + '\'' +
                ", Information='" + Information + '\'' +
                ", SchoolTiming='" + SchoolTiming + '\'' +
                ", ctoken='" + ctoken + '\'' +
                '}';
    }

    public String getCtoken() {
        return ctoken;
    }

    /**
     * Stores the argument as given, including null, which replaces the initial empty string.
     */
    public void setCtoken(String ctoken) {
        this.ctoken = ctoken;
    }

    /**
     * Returns StudentBusRegMasterID, the same value as getStudentBusRegMasterID.
     */
    public String getStudentBusRegID() {
        return StudentBusRegMasterID;
    }

    /**
     * Writes StudentBusRegMasterID, replacing any value stored earlier through
     * setStudentBusRegMasterID.
     */
    public void setStudentBusRegID(String StudentBusRegMasterID) {
        this.StudentBusRegMasterID = StudentBusRegMasterID;
    }

    public String getStudentHostelRegID() {
        return StudentHostelRegID;
    }

    public void setStudentHostelRegID(String studentHostelRegId) {
        this.StudentHostelRegID = studentHostelRegId;
    }

    public String getERPLoginID() {
        return ERPLoginID;
    }

    public void setERPLoginID(String erpLoginId) {
        this.ERPLoginID = erpLoginId;
    }

    /**
     * This flag is named differently from the other seven. The getter is isAllowUserToPostAlbum
     * and the setter is setAllowUserToPostAlbum, with no doubled "Is", yet it still returns the
     * raw String.
     */
    public String isAllowUserToPostAlbum() {
        return IsAllowUserToPostAlbum;
    }

    public void setAllowUserToPostAlbum(String allowUserToPostAlbum) {
        IsAllowUserToPostAlbum = allowUserToPostAlbum;
    }

    public String getInstituteLogo() {
        return InstituteLogo;
    }

    public void setInstituteLogo(String instituteLogo) {
        this.InstituteLogo = instituteLogo;
    }

    public String getBatchStart() {
        return BatchStart;
    }

    public void setBatchStart(String batchStart) {
        this.BatchStart = batchStart;
    }

    public String getBatchEnd() {
        return BatchEnd;
    }

    public void setBatchEnd(String batchEnd) {
        this.BatchEnd = batchEnd;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchId) {
        this.BatchID = batchId;
    }

    public String getBtmProfilepic() {
        return btmProfilepic;
    }

    public void setBtmProfilepic(String btmProfilepic) {
        this.btmProfilepic = btmProfilepic;
    }

    public String getInstituteCode() {
        return InstituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        this.InstituteCode = instituteCode;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.MobileNumber = mobileNumber;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public void setStudentCode(String studentCode) {
        this.StudentCode = studentCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMemberType() {
        return MemberType;
    }

    public void setMemberType(String memberType) {
        this.MemberType = memberType;
    }

    public String getInstituteName() {
        return InstituteName;
    }

    public void setInstituteName(String instituteName) {
        this.InstituteName = instituteName;
    }

    /**
     * Despite the "is" prefix, this returns the stored String as-is, not a boolean. The same holds
     * for the other isIsAllowUserTo... getters below.
     */
    public String isIsAllowUserToPostStatus() {
        return IsAllowUserToPostStatus;
    }

    public void setIsAllowUserToPostStatus(String allowUserToStatus) {
        this.IsAllowUserToPostStatus = allowUserToStatus;
    }

    public String isIsAllowUserToPostComment() {
        return IsAllowUserToPostComment;
    }

    public void setIsAllowUserToPostComment(String allowUserToComment) {
        this.IsAllowUserToPostComment = allowUserToComment;
    }

    public String isIsAllowUserToPostPhoto() {
        return IsAllowUserToPostPhoto;
    }

    public void setIsAllowUserToPostPhoto(String allowUserToPhoto) {
        this.IsAllowUserToPostPhoto = allowUserToPhoto;
    }

    public String isIsAllowUserToPostVideo() {
        return IsAllowUserToPostVideo;
    }

    public void setIsAllowUserToPostVideo(String allowUserToVideo) {
        this.IsAllowUserToPostVideo = allowUserToVideo;
    }

    public String isIsAllowUserToPostFiles() {
        return IsAllowUserToPostFiles;
    }

    public void setIsAllowUserToPostFiles(String allowUserToFiles) {
        this.IsAllowUserToPostFiles = allowUserToFiles;
    }

    public String isIsAllowUserToSharePost() {
        return IsAllowUserToSharePost;
    }

    public void setIsAllowUserToSharePost(String allowUserToSharePost) {
        this.IsAllowUserToSharePost = allowUserToSharePost;
    }

    public String isIsAllowUserToLikeDislikes() {
        return IsAllowUserToLikeDislikes;
    }

    public void setIsAllowUserToLikeDislikes(String allowUserToLikeDislikes) {
        this.IsAllowUserToLikeDislikes = allowUserToLikeDislikes;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        this.FullName = fullName;
    }

    public String getPrayer() {
        return Prayer;
    }

    public void setPrayer(String prayer) {
        Prayer = prayer;
    }

    public String getInformation() {
        return Information;
    }

    public void setInformation(String information) {
        Information = information;
    }

    public String getSchoolTiming() {
        return SchoolTiming;
    }

    public void setSchoolTiming(String schoolTiming) {
        SchoolTiming = schoolTiming;
    }

    /**
     * Reports false until setSave(true) is called, because the field is a primitive boolean.
     */
    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    /**
     * Returns the stored text without parsing it. The result is null until setLoginJson runs.
     */
    public String getLoginJson() {
        return loginJson;
    }

    public void setLoginJson(String loginJson) {
        this.loginJson = loginJson;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeId) {
        this.GradeID = gradeId;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionId) {
        this.DivisionID = divisionId;
    }

    /**
     * Returns 0 when setUserType was never called.
     */
    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        this.UserType = userType;
    }

    public String getInstitutionWallImage() {
        return InstitutionWallImage;
    }

    public void setInstitutionWallImage(String institutionWallImage) {
        InstitutionWallImage = institutionWallImage;
    }

    /**
     * Returns only what setCurrentWallId stored. It is not derived from the other wall
     * identifiers.
     */
    public String getCurrentWallId() {
        return currentWallId;
    }

    public void setCurrentWallId(String currentWallId) {
        this.currentWallId = currentWallId;
    }

    public String getInstituteWallId() {
        return instituteWallId;
    }

    public void setInstituteWallId(String instituteWallId) {
        this.instituteWallId = instituteWallId;
    }

    public String getStandarWallId() {
        return standarWallId;
    }

    public void setStandarWallId(String standarWallId) {
        this.standarWallId = standarWallId;
    }

    public String getDivisionWallId() {
        return divisionWallId;
    }

    public void setDivisionWallId(String divisionWallId) {
        this.divisionWallId = divisionWallId;
    }

    public String getSubjectWallId() {
        return subjectWallId;
    }

    public void setSubjectWallId(String subjectWallId) {
        this.subjectWallId = subjectWallId;
    }

    public String getProfileWallId() {
        return ProfileWallId;
    }

    public void setProfileWallId(String profileWallId) {
        this.ProfileWallId = profileWallId;
    }

    public String getPostByType() {
        return PostByType;
    }

    public void setPostByType(String postByType) {
        PostByType = postByType;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userId) {
        UserID = userId;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberId) {
        this.MemberID = memberId;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientId) {
        this.ClientID = clientId;
    }

    /**
     * Returns ERPLoginID, the same value getERPLoginID gives.
     */
    public String getERPMemberID() {
        return ERPLoginID;
    }

    /**
     * Overwrites ERPLoginID, so the last setter call wins. For example, setERPLoginID("7")
     * followed by setERPMemberID("9") makes both getERPLoginID and getERPMemberID return "9".
     */
    public void setERPMemberID(String erpMemberId) {
        this.ERPLoginID = erpMemberId;
    }

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteId) {
        this.InstituteID = instituteId;
    }

    public String getRoleID() {
        return RoleID;
    }

    public void setRoleID(String roleId) {
        this.RoleID = roleId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        this.RoleName = roleName;
    }

    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallId) {
        this.WallID = wallId;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.ProfilePicture = profilePicture;
    }

    public String getWallImage() {
        return WallImage;
    }

    public void setWallImage(String wallImage) {
        this.WallImage = wallImage;
    }

    public String getPrimaryName() {
        return PrimaryName;
    }

    public void setPrimaryName(String primaryName) {
        this.PrimaryName = primaryName;
    }
}
