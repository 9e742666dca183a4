/*
 * Holds one exam result row: text such as the subject, exam, exam type and paper type names, plus
 * marks, percentage and class and division extremes as boxed Doubles, each returned and assigned
 * unchanged through its getter and setter and printed by toString.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

public class ExamModel implements Serializable {
    /**
     * The exam date is kept as text in whatever form it was set and is never parsed here, so
     * comparing two of them compares strings rather than dates.
     */
    String Str_DateOfExam, SubjectName, ExamName, ExamTypeName, PaperTypeName, ResultTypeTerm;
    /**
     * These boxed Doubles start null, so any unset value that is unboxed for arithmetic throws a
     * NullPointerException.
     */
    Double TotalMarks, ObtainedMarks, Percentage, ClassHighest, ClassLowest, DivisionHighest, DivisionLowest;

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getStr_DateOfExam() {
        return Str_DateOfExam;
    }

    public void setStr_DateOfExam(String str_DateOfExam) {
        Str_DateOfExam = str_DateOfExam;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getExamTypeName() {
        return ExamTypeName;
    }

    public void setExamTypeName(String examTypeName) {
        ExamTypeName = examTypeName;
    }

    /**
     * Percentage is returned exactly as set and is not derived from the marks: setting
     * ObtainedMarks to 45.0 and TotalMarks to 50.0 leaves it null until setPercentage(90.0) is
     * called.
     */
    public Double getPercentage() {
        return Percentage;
    }

    public void setPercentage(Double percentage) {
        Percentage = percentage;
    }

    public Double getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(Double totalMarks) {
        TotalMarks = totalMarks;
    }

    public Double getObtainedMarks() {
        return ObtainedMarks;
    }

    public void setObtainedMarks(Double obtainedMarks) {
        ObtainedMarks = obtainedMarks;
    }

    /**
     * The class and division extremes are independent values, and nothing checks that ClassHighest
     * is at least ClassLowest or that ObtainedMarks lies between them.
     */
    public Double getClassHighest() {
        return ClassHighest;
    }

    public void setClassHighest(Double classHighest) {
        ClassHighest = classHighest;
    }

    public Double getClassLowest() {
        return ClassLowest;
    }

    public void setClassLowest(Double classLowest) {
        ClassLowest = classLowest;
    }

    public Double getDivisionHighest() {
        return DivisionHighest;
    }

    public void setDivisionHighest(Double divisionHighest) {
        DivisionHighest = divisionHighest;
    }

    public Double getDivisionLowest() {
        return DivisionLowest;
    }

    public void setDivisionLowest(Double divisionLowest) {
        DivisionLowest = divisionLowest;
    }

    public String getPaperTypeName() {
        return PaperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        PaperTypeName = paperTypeName;
    }

    public String getResultTypeTerm() {
        return ResultTypeTerm;
    }

    public void setResultTypeTerm(String resultTypeTerm) {
        ResultTypeTerm = resultTypeTerm;
    }

    @Override
    public String toString() {
        // The Doubles are quoted like the text fields, as in TotalMarks='50.0', and ExamName is
        // printed last although it is declared third.
        return "ExamModel{" +
                "Str_DateOfExam='" + Str_DateOfExam + '\'' +
                ", SubjectName='" + SubjectName + '\'' +
                ", ExamTypeName='" + ExamTypeName + '\'' +
                ", TotalMarks='" + TotalMarks + '\'' +
                ", ObtainedMarks='" + ObtainedMarks + '\'' +
                ", Percentage='" + Percentage + '\'' +
                ", ClassHighest='" + ClassHighest + '\'' +
                ", ClassLowest='" + ClassLowest + '\'' +
                ", DivisionHighest='" + DivisionHighest + '\'' +
                ", DivisionLowest='" + DivisionLowest + '\'' +
                ", PaperTypeName='" + PaperTypeName + '\'' +
                ", ResultTypeTerm='" + ResultTypeTerm + '\'' +
                ", ExamName='" + ExamName + '\'' +
                '}';
    }
}
