/*
 * Builds the request body that records a fee collection. The outer object holds two lists,
 * serialised by Gson under the keys Table and Table1, and each row class maps its fields to the
 * service's key names through @SerializedName. Every value, including ids, amounts, dates and
 * flags, is a String, so the caller must format numbers and booleans the way the service expects
 * before setting them; nothing here converts or validates anything. Table1 rows repeat several
 * keys of the Table row (StudentFeesCollectionID, FeesStructureID, BookID, ClientID, InstituteID,
 * IsActive, IsPaid, TotalDue). Nothing here ties those values together, so keeping them consistent
 * is up to the code that fills both lists.
 */
package com.selretra.erp.deendayalian.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The fee collection built after a gateway payment, in the two-table form the fee service
 * takes ("Table": the collection, "Table1": one row per fee head); turned into JSON with Gson.
 */
public class FeesSuccessResponseSend {

    /**
     * With default settings, Gson omits a null field from its output. A body built without calling
     * setTable therefore has no Table key at all, rather than an empty array.
     */
    @SerializedName("Table")
    private ArrayList<Table> Table;

    /**
     * Follows the same null rule as Table. The two lists are independent, and their sizes are
     * never compared here.
     */
    @SerializedName("Table1")
    private ArrayList<Table1> Table1;


    /**
     * Returns the stored list itself, so adding rows to it changes what is serialised.
     */
    public ArrayList<Table> getTable() {
        return Table;
    }

    public void setTable(ArrayList<Table> table) {
        Table = table;
    }

    public ArrayList<Table1> getTable1() {
        return Table1;
    }

    public void setTable1(ArrayList<Table1> table1) {
        Table1 = table1;
    }

    /**
     * The collection row: one per payment, all values as text.
     */
    public static class Table {

        /**
         * The JSON key comes from the annotation, not the field name. A field can be renamed
         * without changing the output as long as the annotation value stays the same.
         */
        @SerializedName("StudentFeesCollectionID")
        private String StudentFeesCollectionID;

        @SerializedName("BatchID")
        private String BatchID;

        @SerializedName("StudentID")
        private String StudentID;

        @SerializedName("FeesStructureID")
        private String FeesStructureID;

        @SerializedName("FeesStructureScheduleID")
        private String FeesStructureScheduleID;

        @SerializedName("StandardID")
        private String StandardID;

        /**
         * Stored as text in whatever format the caller writes. No date parsing or formatting
         * happens in this class.
         */
        @SerializedName("DateOfFees")
        private String DateOfFees;

        /**
         * Amounts are strings, so the caller decides their form. For example,
         * String.valueOf(1500.0) gives "1500.0", and String.valueOf(1500) gives "1500"; both are
         * serialised verbatim.
         */
        @SerializedName("AmountToBePaid")
        private String AmountToBePaid;

        @SerializedName("TotalDue")
        private String TotalDue;

        /**
         * Flags are strings as well. The exact literal the service accepts, such as "true" or "1",
         * is whatever the caller sets.
         */
        @SerializedName("IsPaid")
        private String IsPaid;

        @SerializedName("ClientID")
        private String ClientID;

        @SerializedName("InstituteID")
        private String InstituteID;

        @SerializedName("IsActive")
        private String IsActive;

        @SerializedName("PaidAmounts")
        private String PaidAmounts;

        @SerializedName("UserID")
        private String UserID;

        @SerializedName("BookID")
        private String BookID;

        /**
         * A separate key from StudentFeesCollectionID above, filled independently. Gson drops it
         * from the output when it is left null.
         */
        @SerializedName("RefStudentFeesCollectionID")
        private String RefStudentFeesCollectionID;

        /**
         * With default Gson settings, this field and the two below are written as "" when set to
         * empty strings and left out when null.
         */
        @SerializedName("MOPTypeTerm")
        private String MOPTypeTerm;

        @SerializedName("BankName")
        private String BankName;

        @SerializedName("ReferenceNo")
        private String ReferenceNo;


        /**
         * Like every accessor in both row classes, this getter does no conversion, so the value
         * read back is exactly the string last set.
         */
        public String getStudentFeesCollectionID() {
            return StudentFeesCollectionID;
        }

        public void setStudentFeesCollectionID(String studentFeesCollectionID) {
            StudentFeesCollectionID = studentFeesCollectionID;
        }

        public String getBatchID() {
            return BatchID;
        }

        public void setBatchID(String batchID) {
            BatchID = batchID;
        }

        public String getStudentID() {
            return StudentID;
        }

        public void setStudentID(String studentID) {
            StudentID = studentID;
        }

        public String getFeesStructureID() {
            return FeesStructureID;
        }

        public void setFeesStructureID(String feesStructureID) {
            FeesStructureID = feesStructureID;
        }

        public String getFeesStructureScheduleID() {
            return FeesStructureScheduleID;
        }

        public void setFeesStructureScheduleID(String feesStructureScheduleID) {
            FeesStructureScheduleID = feesStructureScheduleID;
        }

        public String getStandardID() {
            return StandardID;
        }

        public void setStandardID(String standardID) {
            StandardID = standardID;
        }

        public String getDateOfFees() {
            return DateOfFees;
        }

        public void setDateOfFees(String dateOfFees) {
            DateOfFees = dateOfFees;
        }

        public String getAmountToBePaid() {
            return AmountToBePaid;
        }

        public void setAmountToBePaid(String amountToBePaid) {
            AmountToBePaid = amountToBePaid;
        }

        public String getTotalDue() {
            return TotalDue;
        }

        public void setTotalDue(String totalDue) {
            TotalDue = totalDue;
        }

        public String getIsPaid() {
            return IsPaid;
        }

        public void setIsPaid(String isPaid) {
            IsPaid = isPaid;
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

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getPaidAmounts() {
            return PaidAmounts;
        }

        public void setPaidAmounts(String paidAmounts) {
            PaidAmounts = paidAmounts;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public String getBookID() {
            return BookID;
        }

        public void setBookID(String bookID) {
            BookID = bookID;
        }

        public String getRefStudentFeesCollectionID() {
            return RefStudentFeesCollectionID;
        }

        public void setRefStudentFeesCollectionID(String refStudentFeesCollectionID) {
            RefStudentFeesCollectionID = refStudentFeesCollectionID;
        }

        public String getMOPTypeTerm() {
            return MOPTypeTerm;
        }

        /**
         * The parameter is named mopTypeTerm so that it differs in case from the field. Naming it
         * MOPTypeTerm would make the assignment write the parameter to itself and leave the field
         * unchanged.
         */
        public void setMOPTypeTerm(String mopTypeTerm) {
            MOPTypeTerm = mopTypeTerm;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getReferenceNo() {
            return ReferenceNo;
        }

        public void setReferenceNo(String referenceNo) {
            ReferenceNo = referenceNo;
        }
    }

    /**
     * One fee head paid by the collection.
     */
    public static class Table1 {

        /**
         * Each Table1 object becomes one element of the Table1 array. Gson serialises it on its
         * own, so keys that repeat names from the Table row carry only what was set on this
         * object.
         */
        @SerializedName("StudentFeesCollectionDetailID")
        private String StudentFeesCollectionDetailID;

        @SerializedName("StudentFeesCollectionID")
        private String StudentFeesCollectionID;

        @SerializedName("FeesStructureID")
        private String FeesStructureID;

        @SerializedName("FeesHeadID")
        private String FeesHeadID;

        /**
         * OriginalAmount and ReceivedAmount are two unrelated strings. Nothing here checks that
         * they agree, or computes any difference between them.
         */
        @SerializedName("OriginalAmount")
        private String OriginalAmount;

        @SerializedName("ReceivedAmount")
        private String ReceivedAmount;

        @SerializedName("BookID")
        private String BookID;

        @SerializedName("ClientID")
        private String ClientID;

        @SerializedName("InstituteID")
        private String InstituteID;

        @SerializedName("IsActive")
        private String IsActive;

        @SerializedName("IsPaid")
        private String IsPaid;

        /**
         * This TotalDue is separate from the one on the Table row. Each must be set on its own
         * object.
         */
        @SerializedName("TotalDue")
        private String TotalDue;

        /**
         * Text like the other flags. If it is left null, Gson omits the key for this row only.
         */
        @SerializedName("IsOptionalFeeHead")
        private String IsOptionalFeeHead;


        public String getStudentFeesCollectionDetailID() {
            return StudentFeesCollectionDetailID;
        }

        public void setStudentFeesCollectionDetailID(String studentFeesCollectionDetailID) {
            StudentFeesCollectionDetailID = studentFeesCollectionDetailID;
        }

        public String getStudentFeesCollectionID() {
            return StudentFeesCollectionID;
        }

        public void setStudentFeesCollectionID(String studentFeesCollectionID) {
            StudentFeesCollectionID = studentFeesCollectionID;
        }

        public String getFeesStructureID() {
            return FeesStructureID;
        }

        public void setFeesStructureID(String feesStructureID) {
            FeesStructureID = feesStructureID;
        }

        public String getFeesHeadID() {
            return FeesHeadID;
        }

        public void setFeesHeadID(String feesHeadID) {
            FeesHeadID = feesHeadID;
        }

        public String getOriginalAmount() {
            return OriginalAmount;
        }

        public void setOriginalAmount(String originalAmount) {
            OriginalAmount = originalAmount;
        }

        public String getReceivedAmount() {
            return ReceivedAmount;
        }

        public void setReceivedAmount(String receivedAmount) {
            ReceivedAmount = receivedAmount;
        }

        public String getBookID() {
            return BookID;
        }

        public void setBookID(String bookID) {
            BookID = bookID;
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

        public String getIsActive() {
            return IsActive;
        }

        public void setIsActive(String isActive) {
            IsActive = isActive;
        }

        public String getIsPaid() {
            return IsPaid;
        }

        public void setIsPaid(String isPaid) {
            IsPaid = isPaid;
        }

        public String getTotalDue() {
            return TotalDue;
        }

        public void setTotalDue(String totalDue) {
            TotalDue = totalDue;
        }

        public String getIsOptionalFeeHead() {
            return IsOptionalFeeHead;
        }

        public void setIsOptionalFeeHead(String isOptionalFeeHead) {
            // As with every setter in these row classes, the camel-case parameter differing in
            // case from the field is what lets the assignment reach the field.
            IsOptionalFeeHead = isOptionalFeeHead;
        }
    }
}
