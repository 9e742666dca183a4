package com.selretra.erp.deendayalian.model;

/**
 * One post of the "seen by" group list: sender, text, image, date/time and the seen-by count text.
 * changeMonth is true when the row starts a new month, so its month header is shown.
 */
public class PostModel {

    private String senderName;
    private String post;
    private String post_img;
    /**
     * Date and time are kept as separate strings, exactly as given; nothing here parses or checks
     * them.
     */
    private String date;
    private String time;
    /**
     * Label for the month header that changeMonth switches on.
     */
    private String month;
    /**
     * Number of members who have seen the post, as text.
     */
    private String viewby;
    /**
     * Starts false, so a row that is never marked shows no month header and continues the month
     * above it.
     */
    private boolean changeMonth = false;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPost_img() {
        return post_img;
    }

    public void setPost_img(String post_img) {
        this.post_img = post_img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getViewby() {
        return viewby;
    }

    public void setViewby(String viewby) {
        this.viewby = viewby;
    }

    public boolean isChangeMonth() {
        return changeMonth;
    }

    public void setChangeMonth(boolean changeMonth) {
        this.changeMonth = changeMonth;
    }
}
