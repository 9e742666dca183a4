/*
 * Holds one student's subject row of a mark sheet as plain text: the identifying header fields sit
 * on the outer object, and the marks for each term sit in a list of nested Term objects. Every
 * value is a String with a bare getter and setter, so nothing here parses, validates or defaults
 * anything. All fields start null until a setter runs. setTerms stores the caller's list
 * reference, so later changes to that list through either side are seen by both.
 */
package com.selretra.erp.deendayalian.model;

import java.util.List;

/**
 * One subject row of a student's final mark sheet, with the marks of each exam term (in the order
 * of the exam list).
 */
public class ExamTerms {

    /**
     * Fields keep capitalised names while the setter parameters use camel case. The setters assign
     * without "this.", which works only because Java names are case-sensitive. Renaming a
     * parameter to match its field exactly would turn the assignment into a self-assignment and
     * leave the field null.
     */
    private String StudentID;
    private String GRNo;
    private String StudentName;
    private String ExamSeatNo;
    private String SubjectName;
    private String PaperTypeName;
    /**
     * Null until setTerms runs. Nothing here checks that the list length matches any count of
     * exams, so readers must handle null and short lists themselves.
     */
    private List<Term> terms;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getGRNo() {
        return GRNo;
    }

    public void setGRNo(String grNo) {
        GRNo = grNo;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getExamSeatNo() {
        return ExamSeatNo;
    }

    public void setExamSeatNo(String examSeatNo) {
        ExamSeatNo = examSeatNo;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getPaperTypeName() {
        return PaperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        PaperTypeName = paperTypeName;
    }

    public List<Term> getTerms() {
        return terms;
    }

    /**
     * Keeps the given reference rather than a copy, so the caller still shares this list.
     */
    public void setTerms(List<Term> terms) {
        this.terms = terms;
    }

    /**
     * The marks of one subject in one exam term, as text.
     */
    public static class Term {

        /**
         * Totals, results, rank, percentile and grade are all kept as the exact text supplied. A
         * blank or non-numeric value passes through unchanged, so any arithmetic on them must
         * parse the text first and handle failures.
         */
        private String TotalTerm;
        private String ConvertedTerm;
        private String OtherExmObt;
        private String OtherExmCObt;
        private String TotalSubConverted;
        private String WholeTotalMarks;
        private String TotalObtained;
        private String ResultTerm;
        /**
         * The class (division of merit) obtained in the term.
         */
        private String class_;
        private String Percentage;
        private String Percentile;
        private String Rank;
        private String SubjectGrade;

        public String getTotalTerm() {
            return TotalTerm;
        }

        public void setTotalTerm(String totalTerm) {
            TotalTerm = totalTerm;
        }

        public String getConvertedTerm() {
            return ConvertedTerm;
        }

        public void setConvertedTerm(String convertedTerm) {
            ConvertedTerm = convertedTerm;
        }

        public String getOtherExmObt() {
            return OtherExmObt;
        }

        public void setOtherExmObt(String otherExmObt) {
            OtherExmObt = otherExmObt;
        }

        public String getOtherExmCObt() {
            return OtherExmCObt;
        }

        public void setOtherExmCObt(String otherExmCObt) {
            OtherExmCObt = otherExmCObt;
        }

        public String getTotalSubConverted() {
            return TotalSubConverted;
        }

        public void setTotalSubConverted(String totalSubConverted) {
            TotalSubConverted = totalSubConverted;
        }

        public String getWholeTotalMarks() {
            return WholeTotalMarks;
        }

        public void setWholeTotalMarks(String wholeTotalMarks) {
            WholeTotalMarks = wholeTotalMarks;
        }

        public String getTotalObtained() {
            return TotalObtained;
        }

        public void setTotalObtained(String totalObtained) {
            TotalObtained = totalObtained;
        }

        public String getResultTerm() {
            return ResultTerm;
        }

        public void setResultTerm(String resultTerm) {
            ResultTerm = resultTerm;
        }

        /**
         * The trailing underscore is needed because class is a reserved word. The getter is named
         * getClass_ so that it does not clash with the final Object.getClass().
         */
        public String getClass_() {
            return class_;
        }

        /**
         * The parameter shares the field's exact name, so "this." is required here, unlike the
         * other setters.
         */
        public void setClass_(String class_) {
            this.class_ = class_;
        }

        public String getPercentage() {
            return Percentage;
        }

        public void setPercentage(String percentage) {
            Percentage = percentage;
        }

        public String getPercentile() {
            return Percentile;
        }

        public void setPercentile(String percentile) {
            Percentile = percentile;
        }

        public String getRank() {
            return Rank;
        }

        public void setRank(String rank) {
            Rank = rank;
        }

        /**
         * Like every field of Term, the grade is returned as stored, with no mapping from marks.
         */
        public String getSubjectGrade() {
            return SubjectGrade;
        }

        public void setSubjectGrade(String subjectGrade) {
            SubjectGrade = subjectGrade;
        }
    }
}
