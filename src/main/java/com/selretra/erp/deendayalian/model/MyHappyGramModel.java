package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

/**
 * One happy-gram (a teacher's note of appreciation for a student). Serializable because it is
 * passed whole as the "model" extra when a happy-gram is edited. hg_date ("05 Tue"), hg_month and
 * year are display parts of DateOfHappyGram; dateInMillisecond is the same date as epoch
 * milliseconds in text, which the list sorts on.
 */
public class MyHappyGramModel implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or retyping a field changes the default
     * one, and an instance written by the old class no longer reads back.
     */
    private String HappyGramID;
    private String MemberID;
    private String FullName;
    private String RegistationNo;
    private String RollNo;
    private String SubjectID;
    private String SubjectName;
    /**
     * The appreciation text.
     */
    private String hg_apprication;
    private String hg_note;
    /**
     * Name of the emoji chosen for the happy-gram; may be empty.
     */
    private String Emotion;
    /**
     * hg_date, hg_month and year are set separately from dateInMillisecond; setting one without
     * the others leaves display and sort order out of step.
     */
    private String hg_date;
    private String hg_month;
    private String year;
    /**
     * Held as text, so compare it as a long: as strings "999" sorts after "1000".
     */
    private String dateInMillisecond;
    /**
     * True when the row starts a new month, so its month header is shown.
     */
    private boolean visibleMonth = false;
    /**
     * Selection state of the student row when happy-grams are given to several students.
     */
    private boolean checked = false;

    public String getHappyGramID() {
        return HappyGramID;
    }

    /**
     * Setters do no checks; any field stays null until set.
     */
    public void setHappyGramID(String happyGramID) {
        HappyGramID = happyGramID;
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

    public String getRegistationNo() {
        return RegistationNo;
    }

    public void setRegistationNo(String registationNo) {
        RegistationNo = registationNo;
    }

    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getHg_apprication() {
        return hg_apprication;
    }

    public void setHg_apprication(String hg_apprication) {
        this.hg_apprication = hg_apprication;
    }

    public String getHg_note() {
        return hg_note;
    }

    public void setHg_note(String hg_note) {
        this.hg_note = hg_note;
    }

    public String getEmotion() {
        return Emotion;
    }

    public void setEmotion(String emotion) {
        Emotion = emotion;
    }

    public String getHg_date() {
        return hg_date;
    }

    public void setHg_date(String hg_date) {
        this.hg_date = hg_date;
    }

    public String getHg_month() {
        return hg_month;
    }

    public void setHg_month(String hg_month) {
        this.hg_month = hg_month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDateInMillisecond() {
        return dateInMillisecond;
    }

    public void setDateInMillisecond(String dateInMillisecond) {
        this.dateInMillisecond = dateInMillisecond;
    }

    /**
     * Both flags are part of the serialized form, so a row passed as "model" keeps its checked and
     * visibleMonth state.
     */
    public boolean isVisibleMonth() {
        return visibleMonth;
    }

    public void setVisibleMonth(boolean visibleMonth) {
        this.visibleMonth = visibleMonth;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Lists every field; a field added to the class shows here only if it is added to this
        // string too.
        return "MyHappyGramModel{" +
                "HappyGramID='" + HappyGramID + '\'' +
                ", MemberID='" + MemberID + '\'' +
                ", FullName='" + FullName + '\'' +
                ", RegistationNo='" + RegistationNo + '\'' +
                ", RollNo='" + RollNo + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", SubjectName='" + SubjectName + '\'' +
                ", hg_apprication='" + hg_apprication + '\'' +
                ", hg_note='" + hg_note + '\'' +
                ", Emotion='" + Emotion + '\'' +
                ", hg_date='" + hg_date + '\'' +
                ", hg_month='" + hg_month + '\'' +
                ", year='" + year + '\'' +
                ", dateInMillisecond='" + dateInMillisecond + '\'' +
                ", visibleMonth=" + visibleMonth +
                ", checked=" + checked +
                '}';
    }
}
