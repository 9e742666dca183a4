/*
 * Holds the ids and display names of a grade, its division and its subject, plus a leave count and
 * a checkbox flag. Every text field starts null and only the flag has a default. The getters and
 * setters neither check nor convert values, so any null or format handling falls to the callers.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

/**
 * One grade (standard), optionally with a division and a subject, as listed for a teacher.
 * Serializable because it is passed whole as the "model" Intent extra.
 */
public class StandardModel implements Serializable {

    /**
     * The field keeps its name as spelled. The getter and setter names follow it, so renaming any
     * of the three changes the accessors callers use.
     */
    private String standrdId;
    private String standardName;
    private String divisionId;
    private String divisionName;
    private String subjectId;
    private String subjectName;
    /**
     * This is kept as text like the other values, and nothing here parses it. A caller that needs
     * a number must convert it itself and handle null or non-numeric text.
     */
    private String countleave;
    /**
     * Selection state of the row in a checkbox list; starts unchecked.
     */
    private boolean isChecked = false;

    public String getStandrdId() {
        return standrdId;
    }

    public void setStandrdId(String standrdId) {
        this.standrdId = standrdId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCountleave() {
        return countleave;
    }

    public void setCountleave(String countleave) {
        this.countleave = countleave;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The flag is not transient, so it is part of the serialized state. A copy sent as an Intent
     * extra carries its checked state with it.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        // Lists every field, including the flag, in declaration order, for logging. A null field
        // prints as the text null inside the quotes.
        return "StandardModel{" +
                "standrdId='" + standrdId + '\'' +
                ", standardName='" + standardName + '\'' +
                ", divisionId='" + divisionId + '\'' +
                ", divisionName='" + divisionName + '\'' +
                ", subjectId='" + subjectId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", countleave='" + countleave + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
