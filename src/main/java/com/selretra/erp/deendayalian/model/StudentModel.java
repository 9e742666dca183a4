/*
 * Holds student data as a mutable bean with two groups of String fields. One group holds contact
 * and attendance details: the M, F and S prefixed names and numbers, roll and registration
 * numbers, and present and absent values. The other holds a student id, name, picture, attendance
 * percentage and full name. The groups are filled and read independently, and no method links them
 * or derives one value from another.
 */
package com.selretra.erp.deendayalian.model;

public class StudentModel {


    private String MFullName;
    private String MContactNo;

    private String FFullName;
    private String FContactNo;

    private String RollNo;
    /**
     * Present and Absent are strings, so a count such as "18" must be parsed before use. Nothing
     * here checks that they add up to any total.
     */
    private String Present;
    private String Absent;
    private String RegistrationNo;
    /**
     * MemberID and studentId are separate fields with no link between them; setting one leaves the
     * other unchanged.
     */
    private String MemberID;



    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String MemberID) {
        this.MemberID = MemberID;
    }


    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String RegistrationNo) {
        this.RegistrationNo = RegistrationNo;
    }

    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    /**
     * Declared between accessors; placement in the class body has no effect.
     */
    private String SContactNo;

    public String getSContactNo() {
        return SContactNo;
    }

    public void setSContactNo(String SContactNo) {
        this.SContactNo = SContactNo;
    }

    public String getMFullName() {
        return MFullName;
    }

    public void setMFullName(String MFullName) {
        this.MFullName = MFullName;
    }

    public String getMContactNo() {
        return MContactNo;
    }

    public void setMContactNo(String MContactNo) {
        this.MContactNo = MContactNo;
    }

    public String getFFullName() {
        return FFullName;
    }

    public void setFFullName(String FFullName) {
        this.FFullName = FFullName;
    }

    public String getFContactNo() {
        return FContactNo;
    }

    public void setFContactNo(String FContactNo) {
        this.FContactNo = FContactNo;
    }

    public String getPresent() {
        return Present;
    }

    public void setPresent(String Present) {
        this.Present = Present;
    }

    public String getAbsent() {
        return Absent;
    }

    public void setAbsent(String Absent) {
        this.Absent = Absent;
    }
    private String  studentId;
    private String studentName;
    private String profilePic;
    /**
     * The percentage is stored as text and is not computed from Present and Absent. For 18 present
     * and 2 absent, the caller must work out 90 and set it here.
     */
    private String attendancePersantage;
    /**
     * fullname is separate from studentName and from the M and F full names, each held in its own
     * field; getFullname, with a lower-case n, reads this one.
     */
    private String fullname;


    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getAttendancePersantage() {
        return attendancePersantage;
    }

    public void setAttendancePersantage(String attendancePersantage) {
        this.attendancePersantage = attendancePersantage;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }
}
