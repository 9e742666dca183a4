/*
 * Holds a user's account, member, contact and institute values as mutable fields with one getter
 * and setter each, plus a raw loginJson text and a save flag kept alongside them. Most String
 * fields start as the empty string, so their getters return "" rather than null until set. Avatar,
 * IsActive, EmailID, ERPUserID and GCMID start null, and SQLConStr starts as the text "null".
 * EmailID, ERPUserID, GCMID and RoleName are typed Object, so callers must check or convert the
 * runtime type themselves. Every field except SQLConStr, loginJson and save has package access, so
 * classes in this package can change fields without going through the setters.
 */
package com.selretra.erp.deendayalian.model;

public class LoginUserModel {

    String UserID = "";
    String UserName = "";
    String Password = "";
    String DisplayName = "";
    String MemberName = "";
    String UserType_Term = "";
    String AssociationType_Term = "";
    /**
     * A Boolean wrapper that stays null until setIsActive runs. Unboxing getIsActive() into a
     * primitive boolean at that point throws NullPointerException.
     */
    Boolean IsActive;
    String ClientID = "";
    String InstituteID = "";
    /**
     * Has no initializer, unlike its String neighbours, so getAvatar returns null until setAvatar
     * runs.
     */
    String Avatar;
    String MobileNo = "";
    String OTPNumber = "";
    /**
     * Typed Object and null by default. Whatever object setEmailID receives is returned unchanged.
     */
    Object EmailID;
    String ERPMemberID = "";
    Object ERPUserID;
    Object GCMID;
    String InstituteCode = "";
    String StudentCode = "";
    String MemberID = "";
    /**
     * A separate field from MobileNo, each with its own getter and setter. Nothing copies a value
     * between them, so a caller must read whichever one the writer set.
     */
    String MobileNumber = "";
    String PrimaryName = "";
    String StandardName = "";
    String DivisionName = "";
    /**
     * Declared as Object but initialized to an empty String. getRoleName therefore returns a
     * String until setRoleName stores some other object.
     */
    Object RoleName = "";
    /**
     * Public and starting as the four-letter text "null" rather than a null reference, so an unset
     * value passes a plain null check. Code in any package can also assign it directly, bypassing
     * setSQLConStr.
     */
    public String SQLConStr = "null";
    /**
     * A separate field from InstituteCode with its own accessors. Setting one leaves the other
     * unchanged.
     */
    String InstituteCode1 = "";
    String InstituteName = "";
    String MediumOfEducation_Term = "";
    String InstituteType_Term = "";

    private String loginJson;
    private boolean save;

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public String getLoginJson() {
        return loginJson;
    }

    public void setLoginJson(String loginJson) {
        this.loginJson = loginJson;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userId) {
        this.UserID = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        this.MemberName = memberName;
    }

    public String getUserType_Term() {
        return UserType_Term;
    }

    public void setUserType_Term(String userTypeTerm) {
        this.UserType_Term = userTypeTerm;
    }

    public String getAssociationType_Term() {
        return AssociationType_Term;
    }

    public void setAssociationType_Term(String associationTypeTerm) {
        this.AssociationType_Term = associationTypeTerm;
    }

    /**
     * May return null, because IsActive has no initial value.
     */
    public Boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(Boolean isActive) {
        this.IsActive = isActive;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientId) {
        this.ClientID = clientId;
    }

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteId) {
        this.InstituteID = instituteId;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        this.Avatar = avatar;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.MobileNo = mobileNo;
    }

    public String getOTPNumber() {
        return OTPNumber;
    }

    public void setOTPNumber(String otpNumber) {
        this.OTPNumber = otpNumber;
    }

    public Object getEmailID() {
        return EmailID;
    }

    public void setEmailID(Object emailId) {
        this.EmailID = emailId;
    }

    public String getERPMemberID() {
        return ERPMemberID;
    }

    public void setERPMemberID(String erpMemberId) {
        this.ERPMemberID = erpMemberId;
    }

    public Object getERPUserID() {
        return ERPUserID;
    }

    /**
     * Accepts any object, including null, and stores it without conversion.
     */
    public void setERPUserID(Object erpUserId) {
        this.ERPUserID = erpUserId;
    }

    public Object getGCMID() {
        return GCMID;
    }

    public void setGCMID(Object gcmId) {
        this.GCMID = gcmId;
    }

    public String getInstituteCode() {
        return InstituteCode;
    }

    public void setInstituteCode(String instituteCode) {
        this.InstituteCode = instituteCode;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public void setStudentCode(String studentCode) {
        this.StudentCode = studentCode;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberId) {
        this.MemberID = memberId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.MobileNumber = mobileNumber;
    }

    public String getPrimaryName() {
        return PrimaryName;
    }

    public void setPrimaryName(String primaryName) {
        this.PrimaryName = primaryName;
    }

    public String getStandardName() {
        return StandardName;
    }

    public void setStandardName(String standardName) {
        this.StandardName = standardName;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        this.DivisionName = divisionName;
    }

    public Object getRoleName() {
        return RoleName;
    }

    public void setRoleName(Object roleName) {
        this.RoleName = roleName;
    }

    public String getSQLConStr() {
        return SQLConStr;
    }

    /**
     * Stores the argument as given. Passing null replaces the "null" text with a real null
     * reference.
     */
    public void setSQLConStr(String sqlConStr) {
        this.SQLConStr = sqlConStr;
    }

    public String getInstituteCode1() {
        return InstituteCode1;
    }

    public void setInstituteCode1(String instituteCode1) {
        this.InstituteCode1 = instituteCode1;
    }

    public String getInstituteName() {
        return InstituteName;
    }

    public void setInstituteName(String instituteName) {
        this.InstituteName = instituteName;
    }

    public String getMediumOfEducation_Term() {
        return MediumOfEducation_Term;
    }

    public void setMediumOfEducation_Term(String mediumOfEducationTerm) {
        this.MediumOfEducation_Term = mediumOfEducationTerm;
    }

    public String getInstituteType_Term() {
        return InstituteType_Term;
    }

    public void setInstituteType_Term(String instituteTypeTerm) {
        this.InstituteType_Term = instituteTypeTerm;
    }

    /**
     * Prints all thirty value fields but not loginJson or save, and includes Password and
     * OTPNumber as stored. The first five labels (userID, userName, password, displayName,
     * memberName) start with a lowercase letter unlike the field names. Avatar and the Object
     * fields print without quotes, so a fresh instance shows IsActive=null, Avatar=null and
     * SQLConStr='null'.
     */
    @Override
    public String toString() {
        return "LoginUserModel{" +
                "userID='" + UserID + '\'' +
                ", userName='" + UserName + '\'' +
                ", password='" + Password + '\'' +
                ", displayName='" + DisplayName + '\'' +
                ", memberName='" + MemberName + '\'' +
                ", UserType_Term='" + UserType_Term + '\'' +
                ", AssociationType_Term='" + AssociationType_Term + '\'' +
                ", IsActive=" + IsActive +
                ", ClientID='" + ClientID + '\'' +
                ", InstituteID='" + InstituteID + '\'' +
                ", Avatar=" + Avatar +
                ", MobileNo='" + MobileNo + '\'' +
                ", OTPNumber='" + OTPNumber + '\'' +
                ", EmailID=" + EmailID +
                ", ERPMemberID='" + ERPMemberID + '\'' +
                ", ERPUserID=" + ERPUserID +
                ", GCMID=" + GCMID +
                ", InstituteCode='" + InstituteCode + '\'' +
                ", StudentCode='" + StudentCode + '\'' +
                ", MemberID='" + MemberID + '\'' +
                ", MobileNumber='" + MobileNumber + '\'' +
                ", PrimaryName='" + PrimaryName + '\'' +
                ", StandardName='" + StandardName + '\'' +
                ", DivisionName='" + DivisionName + '\'' +
                ", RoleName=" + RoleName +
                ", SQLConStr='" + SQLConStr + '\'' +
                ", InstituteCode1='" + InstituteCode1 + '\'' +
                ", InstituteName='" + InstituteName + '\'' +
                ", MediumOfEducation_Term='" + MediumOfEducation_Term + '\'' +
                ", InstituteType_Term='" + InstituteType_Term + '\'' +
                '}';
    }
}
