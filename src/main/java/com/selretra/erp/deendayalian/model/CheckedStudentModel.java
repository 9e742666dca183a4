/*
 * Holds one student's read and approval state for a post, plus the details shown beside it. read
 * and approve are separate flags, both false until set, and nothing here ties one to the other, so
 * a row can be approved but unread. toString lists every field; a fresh object shows read=false,
 * approve=false.
 */
package com.selretra.erp.deendayalian.model;

/**
 * One student of the "checked by" list of a post: whether the student (or parent) has read and
 * approved it.
 */
public class CheckedStudentModel {

    /**
     * Text ID as sent; compare it with equals, not ==.
     */
    private String ReadApproveID;
    private String FullName;
    private String RollNo;
    private String ContactNo1;
    private boolean read = false;
    private boolean approve = false;

    public String getReadApproveID() {
        return ReadApproveID;
    }

    public void setReadApproveID(String readApproveID) {
        ReadApproveID = readApproveID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    public String getContactNo1() {
        return ContactNo1;
    }

    public void setContactNo1(String contactNo1) {
        ContactNo1 = contactNo1;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    @Override
    public String toString() {
        return "CheckedStudentModel{" +
                "ReadApproveID='" + ReadApproveID + '\'' +
                ", FullName='" + FullName + '\'' +
                ", RollNo='" + RollNo + '\'' +
                ", ContactNo1='" + ContactNo1 + '\'' +
                ", read=" + read +
                ", approve=" + approve +
                '}';
    }
}
