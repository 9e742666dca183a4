/*
 * Carries one member's type, identifier, name, registration number, roll number, subject and
 * picture as String fields, each with a getter and setter that store values without checks. Every
 * field is null until its setter runs. The class is Serializable and all its fields are Strings.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

public class MemberModel implements Serializable {

    private String MemberType;
    private String MemberID;
    private String FullName;
    private String RegistrationNo;
    private String ProfilePicture;
    private String SubjectName;
    private String SubjectID;

    /**
     * Held as text, so roll numbers compare and sort as strings. For example, "10" sorts before
     * "9".
     */
    private String RollNo;

    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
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

    public void setMemberID(String memberId) {
        MemberID = memberId;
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

    public void setSubjectID(String subjectId) {
        SubjectID = subjectId;
    }
}
