/*
 * Carries one fee structure entry for a student, filled by Gson from JSON under the keys named in
 * each @SerializedName and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, because a Parcel stores
 * values by position with no names. Several amounts arrive as Strings (amount, totalDueAmount,
 * UnpaidAmount), while unpaid_amount and TotalPaidAmount hold Double values; nothing in this class
 * converts between them.
 */
package com.selretra.erp.deendayalian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeesModel implements Parcelable {

    public  Double unpaid_amount;
    @SerializedName("FeesStructuteID")
    @Expose
    private String feesStructuteID;
    @SerializedName("UnpaidAmount")
    @Expose
    private String UnpaidAmount;
    /**
     * Not written to the parcel, so after unparceling this is null even if it was set before.
     */
    @SerializedName("RequestFrom")
    @Expose
    private String RequestFrom;
    @SerializedName("PaymentGateWayMasterID")
    @Expose
    private String paymentgatewaymasterid;
    @SerializedName("InstituteID")
    @Expose
    private String InstituteID;
    @SerializedName("BatchID")
    @Expose
    private String BatchID;
    @SerializedName("ClientID")
    @Expose
    private String ClientID;
    @SerializedName("FeesStructureScheduleID")
    @Expose
    private String feesStructureScheduleID;

    public String getCounterID() {
        return CounterID;
    }

    public void setCounterID(String counterID) {
        CounterID = counterID;
    }

    /**
     * Declared after its accessors; where a field sits in the source has no effect on Gson or on
     * the parcel, where CounterID is the sixteenth and last value.
     */
    @SerializedName("CounterID")
    @Expose
    private String CounterID;

    public String getPaymentgatewaymasterid() {
        return paymentgatewaymasterid;
    }

    public void setPaymentgatewaymasterid(String paymentgatewaymasterid) {
        this.paymentgatewaymasterid = paymentgatewaymasterid;
    }

    public String getBatchID() {
        return BatchID;
    }

    public void setBatchID(String batchID) {
        BatchID = batchID;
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

    public String getRequestFrom() {
        return RequestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        RequestFrom = requestFrom;
    }

    public Double getUnpaid_amount() {
        return unpaid_amount;
    }

    /**
     * Public and boxed, so it stays null when the JSON has no "TotalPaidAmount"; it is not written
     * to the parcel, so unparceled copies also have it null.
     */
    @SerializedName("TotalPaidAmount")
    @Expose
    public Double TotalPaidAmount;

    public Double getTotalPaidAmount() {
        return TotalPaidAmount;
    }

    public void setTotalPaidAmount(Double totalPaidAmount) {
        TotalPaidAmount = totalPaidAmount;
    }

    public void setUnpaid_amount(Double unpaid_amount) {
        this.unpaid_amount = unpaid_amount;
    }

    public String getFeesStructuteID() {
        return feesStructuteID;
    }

    public void setFeesStructuteID(String feesStructuteID) {
        this.feesStructuteID = feesStructuteID;
    }

    public String getUnpaidAmount() {
        return UnpaidAmount;
    }

    public void setUnpaidAmount(String unpaidAmount) {
        UnpaidAmount = unpaidAmount;
    }

    public String getFeesStructureScheduleID() {
        return feesStructureScheduleID;
    }

    public void setFeesStructureScheduleID(String feesStructureScheduleID) {
        this.feesStructureScheduleID = feesStructureScheduleID;
    }

    @SerializedName("StructuteName")
    @Expose
    private String structuteName;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("BatchName")
    @Expose
    private String batchName;
    @SerializedName("StudentID")
    @Expose
    private String studentID;
    @SerializedName("TotalDueAmount")
    @Expose
    private String totalDueAmount;
    @SerializedName("StudentFeesCollectionID")
    @Expose
    private String StudentFeesCollectionID;
    /**
     * Kept as the text the JSON supplies; no parsing to a boolean happens here.
     */
    @SerializedName("IsOptionalFeeAvailable")
    @Expose
    private String isOptionalFeeAvailable;

    public String getStructuteName() {
        return structuteName;
    }

    public void setStructuteName(String structuteName) {
        this.structuteName = structuteName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getTotalDueAmount() {
        return totalDueAmount;
    }

    public void setTotalDueAmount(String totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public String getStudentFeesCollectionID() {
        return StudentFeesCollectionID;
    }

    public void setStudentFeesCollectionID(String studentFeesCollectionID) {
        StudentFeesCollectionID = studentFeesCollectionID;
    }

    public String getIsOptionalFeeAvailable() {
        return isOptionalFeeAvailable;
    }

    public void setIsOptionalFeeAvailable(String isOptionalFeeAvailable) {
        this.isOptionalFeeAvailable = isOptionalFeeAvailable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen values with writeValue, which tags each with its type so a null field is
        // written and read back as null. This order is the contract with createFromParcel: adding
        // a field means appending a write here and a read at the same position there, or every
        // later field shifts and the String casts receive the wrong values.
        dest.writeValue(this.feesStructuteID);
        dest.writeValue(this.feesStructureScheduleID);
        dest.writeValue(this.structuteName);
        dest.writeValue(this.displayName);
        dest.writeValue(this.amount);
        dest.writeValue(this.batchName);
        dest.writeValue(this.studentID);
        dest.writeValue(this.totalDueAmount);
        dest.writeValue(this.StudentFeesCollectionID);
        dest.writeValue(this.isOptionalFeeAvailable);
        dest.writeValue(this.UnpaidAmount);
        dest.writeValue(this.paymentgatewaymasterid);
        dest.writeValue(this.ClientID);
        dest.writeValue(this.InstituteID);
        dest.writeValue(this.BatchID);
        dest.writeValue(this.CounterID);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this by the exact name CREATOR to rebuild instances, so it must stay public,
     * static and final.
     */
    public static final Creator<FeesModel> CREATOR = new Creator<FeesModel>() {
        @Override
        public FeesModel createFromParcel(Parcel source) {
            // Uses the no-argument constructor and assigns private fields directly, which this
            // nested class is allowed to do; there is no constructor taking a Parcel.
            FeesModel feesModel = new FeesModel();
            // Each readValue returns the next value in write order, e.g. the fifth read is amount
            // because amount was the fifth value written.
            feesModel.feesStructuteID = (String) source.readValue(String.class.getClassLoader());
            feesModel.feesStructureScheduleID = (String) source.readValue(String.class.getClassLoader());
            feesModel.structuteName = (String) source.readValue(String.class.getClassLoader());
            feesModel.displayName = (String) source.readValue(String.class.getClassLoader());
            feesModel.amount = (String) source.readValue(Double.class.getClassLoader());

            feesModel.batchName = (String) source.readValue(String.class.getClassLoader());
            feesModel.studentID = (String) source.readValue(String.class.getClassLoader());
            feesModel.totalDueAmount = (String) source.readValue(Object.class.getClassLoader());
            feesModel.StudentFeesCollectionID = (String) source.readValue(Object.class.getClassLoader());
            feesModel.isOptionalFeeAvailable = (String) source.readValue(Integer.class.getClassLoader());
            feesModel.UnpaidAmount = (String) source.readValue(Double.class.getClassLoader());
            feesModel.paymentgatewaymasterid = (String) source.readValue(String.class.getClassLoader());
            feesModel.ClientID = (String) source.readValue(String.class.getClassLoader());
            feesModel.InstituteID = (String) source.readValue(String.class.getClassLoader());
            feesModel.BatchID = (String) source.readValue(String.class.getClassLoader());
            feesModel.CounterID = (String) source.readValue(String.class.getClassLoader());
            return feesModel;
        }

        @Override
        public FeesModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when a Parcel reads typed
            // arrays of this class.
            return new FeesModel[size];
        }
    };
}
