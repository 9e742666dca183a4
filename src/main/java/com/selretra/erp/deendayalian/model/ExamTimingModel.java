/*
 * Holds one scheduled exam's names, date, day, start and end times and identifiers as eleven text
 * fields, each returned and assigned unchanged through its getter and setter and printed by
 * toString.
 */
package com.selretra.erp.deendayalian.model;

public class ExamTimingModel {
    /**
     * Dates and times are plain strings, and nothing parses them or checks that StartTime comes
     * before EndTime or that DateOfExam falls between StartDate and EndDate.
     */
    String ExamName, ExamDayName, DateOfExam, StartTime, EndTime, PaperTypeName, SubjectName, StdExaScheduleID, ExamMasterID;
    String StartDate,EndDate;

    public String getStdExaScheduleID() {
        return StdExaScheduleID;
    }

    /**
     * The parameter has the same name as the field, so this. is needed; without it the assignment
     * would leave StdExaScheduleID unchanged.
     */
    public void setStdExaScheduleID(String StdExaScheduleID) {
        this.StdExaScheduleID = StdExaScheduleID;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getDateOfExam() {
        return DateOfExam;
    }

    public void setDateOfExam(String dateOfExam) {
        DateOfExam = dateOfExam;
    }

    /**
     * ExamDayName is stored on its own rather than worked out from DateOfExam, so the two can
     * disagree if they are set inconsistently.
     */
    public String getExamDayName() {
        return ExamDayName;
    }

    public void setExamDayName(String examDayName) {
        ExamDayName = examDayName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getPaperTypeName() {
        return PaperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        PaperTypeName = paperTypeName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getExamMasterID() {
        return ExamMasterID;
    }

    public void setExamMasterID(String examMasterID) {
        ExamMasterID = examMasterID;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    @Override
    public String toString() {
        // All eleven fields are printed, each quoted and shown as 'null' when unset, starting with
        // StdExaScheduleID and ending with ExamName rather than following declaration order.
        return "ExamTimingModel{" +
                "StdExaScheduleID='" + StdExaScheduleID + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", DateOfExam='" + DateOfExam + '\'' +
                ", ExamDayName='" + ExamDayName + '\'' +
                ", SubjectName='" + SubjectName + '\'' +
                ", PaperTypeName='" + PaperTypeName + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", ExamMasterID='" + ExamMasterID + '\'' +
                ", ExamName='" + ExamName + '\'' +
                '}';
    }
}
