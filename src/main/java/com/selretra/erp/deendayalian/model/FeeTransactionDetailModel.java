/*
 * Holds one fee payment transaction record as plain values: text fields for IDs, status, source,
 * receipt number and two separate date strings, plus a numeric amount. Each field has a getter and
 * setter that store and return the value with no checks or conversions. The class is Serializable,
 * so a whole instance can go through Java serialization, and toString prints every field.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

public class FeeTransactionDetailModel implements Serializable{

    /**
     * Every String field starts as an empty string rather than null, so a fresh instance returns
     * "" from each getter until a setter stores something else, null included.
     */
    String PaymentTransactionDetailsID = "";
    String TransactionFrom = "";
    String TransactionDate = "";
    String TransactionStatus = "";
    String PaymentGetWayTranID = "";
    String BookID = "";
    String StructureDisplayName = "";
    String UserName = "";
    String ReceiptNo = "";
    /**
     * Kept apart from TransactionDate; nothing here copies or formats one into the other, so
     * callers must set each one themselves.
     */
    String strTransactionDate = "";
    /**
     * Unlike the text fields this is a primitive double starting at 0.0, so it can never be null;
     * being binary floating point, sums can drift, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    double Amount = 0.0;

    public String getStrTransactionDate() {
        return strTransactionDate;
    }

    public void setStrTransactionDate(String strTransactionDate) {
        this.strTransactionDate = strTransactionDate;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }



    public String getPaymentTransactionDetailsID() {
        return PaymentTransactionDetailsID;
    }

    public void setPaymentTransactionDetailsID(String paymentTransactionDetailsID) {
        PaymentTransactionDetailsID = paymentTransactionDetailsID;
    }

    public String getTransactionFrom() {
        return TransactionFrom;
    }

    public void setTransactionFrom(String transactionFrom) {
        TransactionFrom = transactionFrom;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getTransactionStatus() {
        return TransactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        TransactionStatus = transactionStatus;
    }

    public String getPaymentGetWayTranID() {
        return PaymentGetWayTranID;
    }

    public void setPaymentGetWayTranID(String paymentGetWayTranID) {
        PaymentGetWayTranID = paymentGetWayTranID;
    }

    public String getBookID() {
        return BookID;
    }

    public void setBookID(String bookID) {
        BookID = bookID;
    }

    public String getStructureDisplayName() {
        return StructureDisplayName;
    }

    public void setStructureDisplayName(String structureDisplayName) {
        StructureDisplayName = structureDisplayName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getReceiptNo() {
        return ReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        ReceiptNo = receiptNo;
    }

    @Override
    public String toString() {
        // Each text field is wrapped in single quotes so an empty value shows as '' and a null as
        // 'null'; Amount is printed bare in Double's string form, e.g. 1500.0.
        return "FeeTransactionDetailModel{" +
                "PaymentTransactionDetailsID='" + PaymentTransactionDetailsID + '\'' +
                ", TransactionFrom='" + TransactionFrom + '\'' +
                ", TransactionDate='" + TransactionDate + '\'' +
                ", TransactionStatus='" + TransactionStatus + '\'' +
                ", PaymentGetWayTranID='" + PaymentGetWayTranID + '\'' +
                ", BookID='" + BookID + '\'' +
                ", StructureDisplayName='" + StructureDisplayName + '\'' +
                ", UserName='" + UserName + '\'' +
                ", ReceiptNo='" + ReceiptNo + '\'' +
                ", strTransactionDate='" + strTransactionDate + '\'' +
                ", Amount=" + Amount +
                '}';
    }
}
