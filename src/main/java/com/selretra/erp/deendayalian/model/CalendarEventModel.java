/*
 * A plain holder for one event row: setters store values as given and getters return them, with no
 * parsing or checks. Every String starts as null and cl_detail_img as 0 until set, so readers must
 * allow for missing values. visibleMonth describes the row's place in a list rather than the event
 * itself, so it is only right for the order it was worked out in.
 */
package com.selretra.erp.deendayalian.model;

/**
 * One row of the event/calendar list. Dates are kept as display parts (cl_date "05 Tue", month,
 * year) and as startDate, the epoch milliseconds as a String, which the lists sort on.
 * The remaining Strings are copied from the event service unchanged.
 */
public class CalendarEventModel {

    /**
     * Display text only; the time as a number lives in startDate.
     */
    private String cl_date;
    private String month;
    private String year;
    /**
     * Epoch milliseconds as text; compared as a String when sorting.
     */
    private String startDate;
    /**
     * Kept as sent; nothing here checks that it comes after startDate.
     */
    private String endDate;
    /**
     * "Event", "Exam", "Holiday", ... as sent by the service.
     */
    private String type;
    private String cl_subject;
    private String cl_detail_txt;
    /**
     * Drawable resource id of the row image; 0 when none was set.
     */
    private int cl_detail_img;
    private String referenceLink;
    private String activityID;
    private String createBy;
    private String userName;
    private String createOn;
    /**
     * Identifier fields are Strings, so compare them with equals, not ==.
     */
    private String eventID;
    private String clientID;
    private String instituteID;
    private String reminderDate;
    /**
     * Text as sent, not a boolean; nothing here converts it.
     */
    private String isActive;
    private String updateBy;
    private String updateOn;
    private String seqNo;
    private String divisionID;
    private String gradeID;
    private String subjectId;
    /**
     * True when the row starts a new month, so its month header is shown.
     */
    private boolean visibleMonth = false;

    public String getCl_date() {
        return cl_date;
    }

    public void setCl_date(String cl_date) {
        this.cl_date = cl_date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Stored with no check; text order matches time order only while values have the same digit
     * count, since "999" sorts after "1000".
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCl_subject() {
        return cl_subject;
    }

    public void setCl_subject(String cl_subject) {
        this.cl_subject = cl_subject;
    }

    public String getCl_detail_txt() {
        return cl_detail_txt;
    }

    public void setCl_detail_txt(String cl_detail_txt) {
        this.cl_detail_txt = cl_detail_txt;
    }

    /**
     * Returns 0 when no image was set; 0 is never a valid resource id, so callers can test for it.
     */
    public int getCl_detail_img() {
        return cl_detail_img;
    }

    public void setCl_detail_img(int cl_detail_img) {
        this.cl_detail_img = cl_detail_img;
    }

    public String getReferenceLink() {
        return referenceLink;
    }

    public void setReferenceLink(String referenceLink) {
        this.referenceLink = referenceLink;
    }

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateOn() {
        return createOn;
    }

    public void setCreateOn(String createOn) {
        this.createOn = createOn;
    }

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getInstituteID() {
        return instituteID;
    }

    public void setInstituteID(String instituteID) {
        this.instituteID = instituteID;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateOn() {
        return updateOn;
    }

    public void setUpdateOn(String updateOn) {
        this.updateOn = updateOn;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getDivisionID() {
        return divisionID;
    }

    public void setDivisionID(String divisionID) {
        this.divisionID = divisionID;
    }

    public String getGradeID() {
        return gradeID;
    }

    public void setGradeID(String gradeID) {
        this.gradeID = gradeID;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public boolean isVisibleMonth() {
        return visibleMonth;
    }

    /**
     * Must be set again whenever rows are reordered, added or removed, since whether a row starts
     * a new month depends on the row before it.
     */
    public void setVisibleMonth(boolean visibleMonth) {
        this.visibleMonth = visibleMonth;
    }
}
