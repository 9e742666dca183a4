/*
 * Holds one account summary line as a mutable bean with no logic: a sequence number, a name, an
 * account number, a location string and two balances.
 */
package com.selretra.erp.deendayalian.model;

public class PocketMoneyDetailModel {

/**
 * The fields have no access modifier, so classes in this package can set them directly without the
 * setters.
 */
String SeqNo;

    String StudentName;
    String AcctNo;
     String BuildingFloorRoom;
     /**
      * The balances are boxed Double, so they can be null. Unboxing a null into a double, for
      * example in currentBalance - openingBalance, throws NullPointerException.
      */
     Double CurrentBalance;
     Double OpeningBalance;

    public String getSeqNo() {
        return SeqNo;
    }

    public void setSeqNo(String seqNo) {
        SeqNo = seqNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getAcctNo() {
        return AcctNo;
    }

    public void setAcctNo(String acctNo) {
        AcctNo = acctNo;
    }

    public String getBuildingFloorRoom() {
        return BuildingFloorRoom;
    }

    public void setBuildingFloorRoom(String buildingFloorRoom) {
        BuildingFloorRoom = buildingFloorRoom;
    }

    public Double getCurrentBalance() {
        return CurrentBalance;
    }

    public void setCurrentBalance(Double currentBalance) {
        CurrentBalance = currentBalance;
    }

    public Double getOpeningBalance() {
        return OpeningBalance;
    }

    public void setOpeningBalance(Double openingBalance) {
        OpeningBalance = openingBalance;
    }
}
