/*
 * Carries one student record as nine public text fields plus a private selection flag, with a
 * getter and setter per value that return or assign it unchanged and a toString that prints all
 * ten.
 */
package com.selretra.erp.deendayalian.model;

public class CircularNoteStudentModel {
    /**
     * These text fields are public, so code can read or write them directly as well as through the
     * accessors; both routes touch the same storage, and no setter checks or trims, so null or
     * empty text is kept and returned as given.
     */
    public String MemberID;
    public String FullName;
    public String RegistrationNo;
    public String GradeName;
    public String DivisionName;
    public String GradeID;
    public String DivisionID;
    public String FName;
    public String FContactNo;
    /**
     * Unlike the text fields this flag is private and starts false on every new instance, so only
     * setSelected can turn it on; being a primitive, it is never null.
     */
    private boolean isSelected = false;

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getRegistrationNo() {
        return RegistrationNo;
    }

    public void setRegistrationNo(String registrationNo) {
        RegistrationNo = registrationNo;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getDivisionName() {
        return DivisionName;
    }

    public void setDivisionName(String divisionName) {
        DivisionName = divisionName;
    }

    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        // The parameter has the same name as the field, so the this. prefix is what makes the
        // value reach the field; without it the parameter would be assigned to itself and FName
        // would stay unchanged.
        this.FName = FName;
    }

    public String getFContactNo() {
        return FContactNo;
    }

    public void setFContactNo(String FContactNo) {
        this.FContactNo = FContactNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public String toString() {
        // Each text value is wrapped in single quotes and an unset one prints as MemberID='null',
        // while isSelected prints bare as true or false.
        return "CircularNoteStudentModel{" +
                "MemberID='" + MemberID + '\'' +
                ", FullName='" + FullName + '\'' +
                ", RegistrationNo='" + RegistrationNo + '\'' +
                ", GradeName='" + GradeName + '\'' +
                ", DivisionName='" + DivisionName + '\'' +
                ", GradeID='" + GradeID + '\'' +
                ", DivisionID='" + DivisionID + '\'' +
                ", FName='" + FName + '\'' +
                ", FContactNo='" + FContactNo + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
