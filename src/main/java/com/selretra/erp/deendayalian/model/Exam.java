/*
 * Carries one exam record whose values are all text except orderNo, which is an Integer. Three
 * fields, examID, examName and orderNo, carry Gson annotations that bind them to the JSON keys
 * "ExamID", "ExamName" and "OrderNo", while the others are unannotated and keep their field names
 * as keys. writeToParcel writes only those three annotated values, in a fixed order, to an Android
 * Parcel, but Java serialization covers every field. The getters and setters return and assign
 * each field unchanged.
 */
package com.selretra.erp.deendayalian.model;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Exam implements Serializable {

    String ID;
    String ExamType;
    String Standard;
    String Division;
    String Year;
    String PublishDate;
    String ClientID;
    String InstituteID;
    String OnlyExamName;
    String ShiftID;
    String ExamMasterID;
    String BatchID;
    String DivisionID;
    String StandardID;
    @SerializedName("ExamID")
    @Expose
    private String examID;
    @SerializedName("ExamName")
    @Expose
    private String examName;
    /**
     * This is a boxed Integer, so a missing OrderNo leaves it null, and unboxing it into an int
     * then throws a NullPointerException.
     */
    @SerializedName("OrderNo")
    @Expose
    private Integer orderNo;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        // The parameter shares the field's name, so this. is needed for the assignment to reach
        // the field.
        this.ID = ID;
    }

    public String getExamType() {
        return ExamType;
    }

    public void setExamType(String examType) {
        ExamType = examType;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getDivision() {
        return Division;
    }

    public void setDivision(String division) {
        this.Division = division;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getPublishDate() {
        return PublishDate;
    }

    public void setPublishDate(String publishDate) {
        PublishDate = publishDate;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getInstituteID() {
        return InstituteID;
    }

    public void setInstituteID(String instituteID) {
        InstituteID = instituteID;
    }

    public String getOnlyExamName() {
        return OnlyExamName;
    }

    public void setOnlyExamName(String onlyExamName) {
        OnlyExamName = onlyExamName;
    }

    public String getShiftID() {
        return ShiftID;
    }

    public void setShiftID(String shiftID) {
        ShiftID = shiftID;
    }

    public String getExamMasterID() {
        return ExamMasterID;
    }

    public void setExamMasterID(String examMasterID) {
        ExamMasterID = examMasterID;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getStandardID() {
        return StandardID;
    }

    public void setStandardID(String standardID) {
        StandardID = standardID;
    }

    public String getExamID() {
        return examID;
    }

    public void setExamID(String examID) {
        this.examID = examID;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Writes examID, examName and orderNo in that order with writeValue, which records each
     * value's type and accepts null; a reader must take the three values back in the same order,
     * and no other field is written.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(examID);
        dest.writeValue(examName);
        dest.writeValue(orderNo);
    }

    /**
     * Returns 0, which under the Parcelable convention means the written contents hold no file
     * descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
