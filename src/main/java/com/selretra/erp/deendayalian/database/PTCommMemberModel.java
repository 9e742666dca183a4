/*
 * Holds one member record as public fields that Gson fills from the JSON keys named by
 * @SerializedName. The getters and setters only read or assign those fields. Serializable lets an
 * instance pass through Java serialization, which every field type here supports.
 */
package com.selretra.erp.deendayalian.database;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PTCommMemberModel implements Serializable {

    /**
     * All identifiers here, including RollNo and RegistrationNo, are Strings, so leading zeros and
     * non-digit text survive exactly as received.
     */
    @SerializedName("ForMember")
    public String ForMember;
    @SerializedName("MemberType")
    public String MemberType;
    @SerializedName("SubjectID")
    public String SubjectID;
    @SerializedName("SubjectName")
    public String SubjectName;
    @SerializedName("ProfilePicture")
    public String ProfilePicture;
    @SerializedName("RegistrationNo")
    public String RegistrationNo;
    @SerializedName("RollNo")
    public String RollNo;
    @SerializedName("FullName")
    public String FullName;
    @SerializedName("MemberID")
    public String MemberID;
    /**
     * Primitive int, so it stays 0 when the JSON omits id; MemberID is a separate String key.
     */
    @SerializedName("id")
    public int id;

    public String getForMember() {
        return ForMember;
    }

    public void setForMember(String forMember) {
        ForMember = forMember;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getMemberType() {
        return MemberType;
    }

    public void setMemberType(String memberType) {
        MemberType = memberType;
    }

    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    @Override
    public String toString() {
        return "StudentMemberModel{" +
                "id=" + id +
                ", MemberID='" + MemberID + '\'' +
                ", FullName='" + FullName + '\'' +
                ", RegistrationNo='" + RegistrationNo + '\'' +
                ", ProfilePicture=" + ProfilePicture +
                ", SubjectName='" + SubjectName + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", MemberType='" + MemberType + '\'' +
                ", RollNo='" + RollNo + '\'' +
                '}';
    }
}
