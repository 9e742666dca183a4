/*
 * Holds one transaction row as a mutable bean with no arithmetic: an amount, a deposit and a
 * withdrawal, a running total, transaction and student references, a date, a type and a narration.
 * TotalBalance is stored as given and is never computed here from Deposit or Withdraw. The fields
 * are package-private and declared in scattered places, which Java allows, so classes in the same
 * package can also set them directly.
 */
package com.selretra.erp.deendayalian.model;

public class PocketMoneyModel {
    /**
     * Money values use boxed Double, so they may be null, and unboxing a null throws
     * NullPointerException. Because they are binary floating point, a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004, so round before display.
     */
    Double Amount;
    String HstTransactionID ;
    Double TotalBalance ;
    Double Deposit;
    Double Withdraw ;

    public Double getTotalBalance() {
        return TotalBalance;
    }

    public void setTotalBalance(Double totalBalance) {
        TotalBalance = totalBalance;
    }

    public Double getDeposit() {
        return Deposit;
    }

    public void setDeposit(Double deposit) {
        Deposit = deposit;
    }

    public Double getWithdraw() {
        return Withdraw;
    }

    public void setWithdraw(Double withdraw) {
        Withdraw = withdraw;
    }



    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    /**
     * Declared after its accessors; placement in the class body has no effect.
     */
    String SeqNo ;

    public Double getAmount() {
        return Amount;
    }

    public void setAmount(Double amount) {
        Amount = amount;
    }


    public String getHstTransactionID() {
        return HstTransactionID;
    }

    public void setHstTransactionID(String hstTransactionID) {
        HstTransactionID = hstTransactionID;
    }

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }


    public String getDateOfTransaction() {
        return DateOfTransaction;
    }

    public void setDateOfTransaction(String dateOfTransaction) {
        DateOfTransaction = dateOfTransaction;
    }


    public String getTransactionType_Term() {
        return TransactionType_Term;
    }

    public void setTransactionType_Term(String transactionType_Term) {
        TransactionType_Term = transactionType_Term;
    }

    public String getNarration() {
        return Narration;
    }

    public void setNarration(String narration) {
        Narration = narration;
    }

    String StudentID;
    String DateOfTransaction;
    String TransactionType_Term;
    String Narration;
    /**
     * Stored as given, with no check against any set of allowed values.
     */
    String AssociationType;

    public String getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(String associationType) {
        AssociationType = associationType;
    }

    @Override
    public String toString() {
        // Only seven fields appear here; TotalBalance, Deposit, Withdraw and SeqNo are left out of
        // the text, and null fields print as null.
        return "PocketMoneyModel{" +
                "Amount=" + Amount +
                ", HstTransactionID='" + HstTransactionID + '\'' +
                ", StudentID='" + StudentID + '\'' +
                ", DateOfTransaction='" + DateOfTransaction + '\'' +
                ", TransactionType_Term='" + TransactionType_Term + '\'' +
                ", Narration='" + Narration + '\'' +
                ", AssociationType='" + AssociationType + '\'' +
                '}';
    }
}
