package com.selretra.erp.deendayalian.model;

/**
 * One circular as shown in the circular details: subject, image, text and the teacher who sent
 * it.
 */
public class CircularModel {

    private String cr_subject;
    /**
     * Drawable resource id of the circular image; 0 when none.
     */
    private int cr_detail;
    /**
     * The circular's text. Despite the similar name, cr_detail holds the image.
     */
    private String cr_detail_txt;
    private String teacher_name;
    /**
     * Held as text, unlike cr_detail, which is a resource id.
     */
    private String teacher_img;

    public String getCr_subject() {
        return cr_subject;
    }

    public void setCr_subject(String cr_subject) {
        this.cr_subject = cr_subject;
    }

    /**
     * Returns 0 when no image was set, since an int field starts at 0.
     */
    public int getCr_detail() {
        return cr_detail;
    }

    public void setCr_detail(int cr_detail) {
        this.cr_detail = cr_detail;
    }

    public String getCr_detail_txt() {
        return cr_detail_txt;
    }

    public void setCr_detail_txt(String cr_detail_txt) {
        this.cr_detail_txt = cr_detail_txt;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }
}
