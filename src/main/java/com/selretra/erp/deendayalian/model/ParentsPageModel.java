package com.selretra.erp.deendayalian.model;

/**
 * One note of the parent page list: date, month header, the note and the teacher it is addressed
 * to.
 */
public class ParentsPageModel {

    /**
     * Fields hold text as given; the setters do no parsing or checks.
     */
    private String pr_date;
    /**
     * Header text for the row's month, used when visibleMonth is true.
     */
    private String pr_month;
    private String pr_note;
    private String pr_to_teacher;
    /**
     * True when the row starts a new month, so its month header is shown.
     */
    private boolean visibleMonth = false;

    public String getPr_date() {
        return pr_date;
    }

    public void setPr_date(String pr_date) {
        this.pr_date = pr_date;
    }

    public String getPr_month() {
        return pr_month;
    }

    public void setPr_month(String pr_month) {
        this.pr_month = pr_month;
    }

    public String getPr_note() {
        return pr_note;
    }

    public void setPr_note(String pr_note) {
        this.pr_note = pr_note;
    }

    public String getPr_to_teacher() {
        return pr_to_teacher;
    }

    public void setPr_to_teacher(String pr_to_teacher) {
        this.pr_to_teacher = pr_to_teacher;
    }

    public boolean isVisibleMonth() {
        return visibleMonth;
    }

    /**
     * Stays false unless set, so by default a row shows no month header.
     */
    public void setVisibleMonth(boolean visibleMonth) {
        this.visibleMonth = visibleMonth;
    }
}
