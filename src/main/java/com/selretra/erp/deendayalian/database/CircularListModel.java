/*
 * Holds one cached circular as a Room row. It has a public field per column, a no-argument
 * constructor for Room's generated code to fill, getter and setter pairs over those same fields,
 * and a toString that lists every field.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity for the CircularList table: one circular, cached for the circular list. Dates are
 * kept as display parts (cr_date, cr_month, year) and as milliSecond, the date in epoch
 * milliseconds as text, which the list sorts on. The fields are public because
 * CircularListDataDao_Impl reads and writes them directly; each column is named after its field.
 */
@Entity(tableName = "CircularList")
public class CircularListModel implements Serializable {

    /**
     * Room creates the object with this constructor and then assigns each public field.
     */
    public CircularListModel() {
    }

    /**
     * Local row id; 0 on a new object, so SQLite assigns the next one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * String columns like this one have no NOT NULL constraint, so any of them may be read back as
     * null.
     */
    public String cr_date;
    public String imgUrl;
    public String cr_subject;
    /**
     * Drawable resource id of the circular image; 0 when none.
     */
    public int cr_detail;
    public String year;
    /**
     * Because the value is stored as text, a reader must parse it to get epoch milliseconds back.
     */
    public String milliSecond;
    /**
     * The four ID columns are held as text, not numbers.
     */
    public String SubjectID;
    public String DivisionID;
    public String GradeID;
    public String CircularID;
    public String typeTerm;
    /**
     * Stored as 1/0.
     */
    public boolean isAccept;
    public String cr_detail_txt;
    public String teacher_name;
    public String teacher_img;
    /**
     * True when the row starts a new month, so its month header is shown; stored as 1/0.
     */
    public boolean isVisibleMonth;
    public String cr_month;
    public String ReferenceLink;
    public String str_dateofcircular;
    /**
     * Stored as 1/0.
     */
    public boolean IsRead;

    public int getId() {
        return id;
    }

    /**
     * An id set to nonzero before insert is stored as given instead of a generated one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCr_date() {
        return cr_date;
    }

    public void setCr_date(String cr_date) {
        this.cr_date = cr_date;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getCr_subject() {
        return cr_subject;
    }

    public void setCr_subject(String cr_subject) {
        this.cr_subject = cr_subject;
    }

    /**
     * This is an image resource id, not the circular's text, which is in cr_detail_txt.
     */
    public int getCr_detail() {
        return cr_detail;
    }

    public void setCr_detail(int cr_detail) {
        this.cr_detail = cr_detail;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMilliSecond() {
        return milliSecond;
    }

    public void setMilliSecond(String milliSecond) {
        this.milliSecond = milliSecond;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    /**
     * The capitalised fields are assigned without this., since the lowercase parameter does not
     * shadow them.
     */
    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public String getCircularID() {
        return CircularID;
    }

    public void setCircularID(String circularID) {
        CircularID = circularID;
    }

    public String getTypeTerm() {
        return typeTerm;
    }

    public void setTypeTerm(String typeTerm) {
        this.typeTerm = typeTerm;
    }

    public boolean isAccept() {
        return isAccept;
    }

    public void setAccept(boolean accept) {
        isAccept = accept;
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

    public boolean isVisibleMonth() {
        return isVisibleMonth;
    }

    public void setVisibleMonth(boolean visibleMonth) {
        isVisibleMonth = visibleMonth;
    }

    public String getCr_month() {
        return cr_month;
    }

    public void setCr_month(String cr_month) {
        this.cr_month = cr_month;
    }

    public String getReferenceLink() {
        return ReferenceLink;
    }

    public void setReferenceLink(String referenceLink) {
        ReferenceLink = referenceLink;
    }

    public String getStr_dateofcircular() {
        return str_dateofcircular;
    }

    public void setStr_dateofcircular(String str_dateofcircular) {
        this.str_dateofcircular = str_dateofcircular;
    }

    /**
     * isRead and setRead work on the capitalised field IsRead, which is also the column's name.
     */
    public boolean isRead() {
        return IsRead;
    }

    public void setRead(boolean read) {
        IsRead = read;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, quoting the String fields.
        return "CircularListModel{" +
                "id=" + id +
                ", cr_date='" + cr_date + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", cr_subject='" + cr_subject + '\'' +
                ", cr_detail=" + cr_detail +
                ", year='" + year + '\'' +
                ", milliSecond='" + milliSecond + '\'' +
                ", SubjectID='" + SubjectID + '\'' +
                ", DivisionID='" + DivisionID + '\'' +
                ", GradeID='" + GradeID + '\'' +
                ", CircularID='" + CircularID + '\'' +
                ", typeTerm='" + typeTerm + '\'' +
                ", isAccept=" + isAccept +
                ", cr_detail_txt='" + cr_detail_txt + '\'' +
                ", teacher_name='" + teacher_name + '\'' +
                ", teacher_img='" + teacher_img + '\'' +
                ", isVisibleMonth=" + isVisibleMonth +
                ", cr_month='" + cr_month + '\'' +
                ", ReferenceLink='" + ReferenceLink + '\'' +
                ", str_dateofcircular='" + str_dateofcircular + '\'' +
                ", IsRead=" + IsRead +
                '}';
    }
}
