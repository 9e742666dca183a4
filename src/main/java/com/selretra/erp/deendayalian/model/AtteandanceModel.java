package com.selretra.erp.deendayalian.model;

import java.util.HashMap;

/**
 * Attendance data of one student. Used in two shapes: a student row of a class (MemberID,
 * FullName, RollNo and map, the status text of each "yyyy-MM-dd" day), and a saved attendance
 * record (StudentAttRegMasterID, DateOfAttendence, AttencenceType_Term and the working-day flag).
 */
public class AtteandanceModel {

    private String MemberID;
    private String FullName;
    private String RollNo;
    /**
     * Day ("yyyy-MM-dd") to status text ("Present", "Absent", "Sick Leave", "Leave").
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    private String StudentAttRegMasterID;
    /**
     * As sent by the service; callers strip "/Date(ms)/" to the milliseconds first where they need a number.
     */
    private String DateOfAttendence;
    private String AttencenceType_Term;
    /**
     * False until set; there is no unknown state.
     */
    private boolean IsWorkingDay = false;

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

    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    /**
     * Returns the live map, not a copy, so changes made through it change this row.
     */
    public HashMap<String, String> getMap() {
        return map;
    }

    /**
     * Replaces the reference; a null passed in is kept, and getMap() then returns null.
     */
    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public String getStudentAttRegMasterID() {
        return StudentAttRegMasterID;
    }

    public void setStudentAttRegMasterID(String studentAttRegMasterID) {
        StudentAttRegMasterID = studentAttRegMasterID;
    }

    public String getDateOfAttendence() {
        return DateOfAttendence;
    }

    public void setDateOfAttendence(String dateOfAttendence) {
        DateOfAttendence = dateOfAttendence;
    }

    public String getAttencenceType_Term() {
        return AttencenceType_Term;
    }

    public void setAttencenceType_Term(String attencenceType_Term) {
        AttencenceType_Term = attencenceType_Term;
    }

    public boolean isIsWorkingDay() {
        return IsWorkingDay;
    }

    /**
     * Takes the service's text form; only "true" (any case) counts as a working day.
     */
    public void setIsWorkingDay(String isWorkingDay) {
        // E.g. "TRUE" and "true" give true; "1", "yes", "" and null give false.
        IsWorkingDay = isWorkingDay != null && isWorkingDay.equalsIgnoreCase("true");
    }

    /**
     * Boolean form for callers that already hold a parsed value.
     */
    public void setWorkingDay(boolean workingDay) {
        IsWorkingDay = workingDay;
    }

    /**
     * Includes the whole day map, so the text grows with the number of days.
     */
    @Override
    public String toString() {
        return "AtteandanceModel{" +
                "MemberID='" + MemberID + '\'' +
                ", FullName='" + FullName + '\'' +
                ", RollNo='" + RollNo + '\'' +
                ", map=" + map +
                ", StudentAttRegMasterID='" + StudentAttRegMasterID + '\'' +
                ", DateOfAttendence='" + DateOfAttendence + '\'' +
                ", AttencenceType_Term='" + AttencenceType_Term + '\'' +
                ", IsWorkingDay=" + IsWorkingDay +
                '}';
    }
}
