/*
 * Carries one profile as a flat set of string fields, each copied in by its setter and returned
 * unchanged by its getter. Nothing here is parsed, trimmed or checked, and any field that was
 * never set reads back as null.
 */
package com.selretra.erp.deendayalian.model;

/**
 * One parent or guardian profile from GetParentProfile. The four dates are already converted to
 * "MM-dd-yyyy" text by the caller, or "" when the reply had none.
 */
public class ParentsProfileModel {

    /**
     * ParentProfileID is held as text like every other field, so ids are compared as strings, not
     * numbers.
     */
    private String ParentProfileID;
    /**
     * FullName is stored apart from FirstName and LastName, and nothing here keeps them in step:
     * setting one leaves the other two as they were.
     */
    private String FullName;
    private String RelationTypeTerm;
    /**
     * ContactNo and MobileNo are separate fields with no fallback between them, so the getter of
     * whichever one was not set returns null.
     */
    private String ContactNo;
    private String MobileNo;
    private String OccupationTerm;
    private String DesignationOccupationTerm;
    /**
     * OfficeAddress and HomeAddress are independent strings; nothing copies one into the other
     * when one is empty.
     */
    private String OfficeAddress;
    /**
     * IsPickup is text, not a boolean, and its getter does no "true" test, unlike the flag getters
     * of PollModel, so callers must compare the string themselves and allow for null.
     */
    private String IsPickup;
    private String FirstName;
    private String LastName;
    /**
     * Date of birth.
     */
    private String txt_birthday;
    /**
     * Date of anniversary.
     */
    private String txt_anywarsarydate;
    /**
     * Highest study (HighestStudyTerm).
     */
    private String study;
    /**
     * The email address is stored exactly as given, with no format check.
     */
    private String email;
    /**
     * OccupationDetails.
     */
    private String oocupationDetail;
    private String HomeAddress;
    /**
     * idNo and idType are set separately, so nothing stops one being present without the other.
     */
    private String idNo;
    private String idType;
    /**
     * In the class comment's month-first "MM-dd-yyyy" form, these strings compare by month before
     * year, so they must be parsed with that same pattern before they are ordered or checked
     * against today; an empty string means the reply had no date and will not parse.
     */
    private String dateofissue;
    private String dateofexpiry;
    /**
     * Profile picture path.
     */
    private String Avtar;
    /**
     * Path of the attached ID proof.
     */
    private String idproofpath;

    public String getParentProfileID() {
        return ParentProfileID;
    }

    public void setParentProfileID(String parentProfileID) {
        ParentProfileID = parentProfileID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getRelationTypeTerm() {
        return RelationTypeTerm;
    }

    public void setRelationTypeTerm(String relationTypeTerm) {
        RelationTypeTerm = relationTypeTerm;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getOccupationTerm() {
        return OccupationTerm;
    }

    public void setOccupationTerm(String occupationTerm) {
        OccupationTerm = occupationTerm;
    }

    public String getDesignationOccupationTerm() {
        return DesignationOccupationTerm;
    }

    public void setDesignationOccupationTerm(String designationOccupationTerm) {
        DesignationOccupationTerm = designationOccupationTerm;
    }

    public String getOfficeAddress() {
        return OfficeAddress;
    }

    public void setOfficeAddress(String officeAddress) {
        OfficeAddress = officeAddress;
    }

    public String getIsPickup() {
        return IsPickup;
    }

    public void setIsPickup(String isPickup) {
        IsPickup = isPickup;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getTxt_birthday() {
        return txt_birthday;
    }

    public void setTxt_birthday(String txt_birthday) {
        this.txt_birthday = txt_birthday;
    }

    public String getTxt_anywarsarydate() {
        return txt_anywarsarydate;
    }

    public void setTxt_anywarsarydate(String txt_anywarsarydate) {
        this.txt_anywarsarydate = txt_anywarsarydate;
    }

    public String getStudy() {
        return study;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOocupationDetail() {
        return oocupationDetail;
    }

    public void setOocupationDetail(String oocupationDetail) {
        this.oocupationDetail = oocupationDetail;
    }

    public String getHomeAddress() {
        return HomeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        HomeAddress = homeAddress;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getDateofissue() {
        return dateofissue;
    }

    public void setDateofissue(String dateofissue) {
        this.dateofissue = dateofissue;
    }

    public String getDateofexpiry() {
        return dateofexpiry;
    }

    public void setDateofexpiry(String dateofexpiry) {
        this.dateofexpiry = dateofexpiry;
    }

    public String getAvtar() {
        return Avtar;
    }

    public void setAvtar(String avtar) {
        Avtar = avtar;
    }

    public String getIdproofpath() {
        return idproofpath;
    }

    public void setIdproofpath(String idproofpath) {
        this.idproofpath = idproofpath;
    }
}
