package com.selretra.erp.deendayalian.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson shape of the GetFeeStructureWiseStudentFeeCollectionDetail reply: an object whose "Table"
 * array holds the paid rows of one fee structure schedule, each with its receipt file.
 */
public class ReciptDetailModel {

    /**
     * The field shares its name with the nested type; the annotation, not the name, fixes the
     * "Table" key.
     */
    @SerializedName("Table")
    private ArrayList<Table> Table;

    public ArrayList<Table> getTable() {
        return Table;
    }

    public void setTable(ArrayList<Table> table) {
        Table = table;
    }

    /**
     * One paid row: label, amount to be paid, amount paid and the path of the receipt PDF
     * (relative to the server, or empty when no receipt exists).
     */
    public static class Table {

        @SerializedName("DisplayLabel")
        private String DisplayLabel;

        /**
         * Boxed Double, so a missing or null amount stays null; unboxing it into a double throws.
         */
        @SerializedName("AmountToBePaid")
        private Double AmountToBePaid;

        @SerializedName("PaidAmounts")
        private Double PaidAmounts;

        /**
         * Test for empty as well as null before building a receipt address from this path.
         */
        @SerializedName("ReceiptPath")
        private String ReceiptPath;

        public String getDisplayLabel() {
            return DisplayLabel;
        }

        public void setDisplayLabel(String displayLabel) {
            DisplayLabel = displayLabel;
        }

        public Double getAmountToBePaid() {
            return AmountToBePaid;
        }

        public void setAmountToBePaid(Double amountToBePaid) {
            AmountToBePaid = amountToBePaid;
        }

        public Double getPaidAmounts() {
            return PaidAmounts;
        }

        public void setPaidAmounts(Double paidAmounts) {
            PaidAmounts = paidAmounts;
        }

        public String getReceiptPath() {
            return ReceiptPath;
        }

        public void setReceiptPath(String receiptPath) {
            ReceiptPath = receiptPath;
        }
    }
}
