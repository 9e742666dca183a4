/*
 * Holds one to-do item as a Serializable bean with accessors and no logic: its ID, title, details,
 * dates, status and type. It also keeps month, day, milliSecond and visibleMonth values beside the
 * record data. The date parts are set separately from EndDate, CreateOn and CompletDate, and
 * nothing here derives or checks one against another.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

public class TodoListModel implements Serializable {

    private String TodosID;
    private String Title;
    private String Details;
    private String EndDate;
    /**
     * Year is stored apart from month and day; its accessors are getYear and setYear even though
     * the field name is capitalised.
     */
    private String Year;

    private String month , day ;

    public boolean isVisibleMonth() {
        return visibleMonth;
    }

    public void setVisibleMonth(boolean visibleMonth) {
        this.visibleMonth = visibleMonth;
    }

    /**
     * visibleMonth has no access modifier, so classes in this package can set it without the
     * setter; it stays false until set.
     */
    boolean visibleMonth ;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMilliSecond() {
        return milliSecond;
    }

    public void setMilliSecond(String milliSecond) {
        this.milliSecond = milliSecond;
    }

    /**
     * milliSecond is a String, so a time value must be parsed, for example with Long.parseLong,
     * before comparing. Compared as text, "900" sorts after "1000".
     */
    private String milliSecond ;
    private String UserName;
    private String TypeTerm;
    /**
     * CreateOn and OnCreated are separate fields, each with its own accessors; setting one does
     * not change the other.
     */
    private String CreateOn;
    private String CompletDate;
    /**
     * Status is free text, and no fixed set of values is checked here.
     */
    private String Status;
    private String OnCreated;

    public String getTodosID() {
        return TodosID;
    }

    public void setTodosID(String todosID) {
        TodosID = todosID;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getTypeTerm() {
        return TypeTerm;
    }

    public void setTypeTerm(String typeTerm) {
        TypeTerm = typeTerm;
    }

    public String getCompletDate() {
        return CompletDate;
    }

    public void setCompletDate(String completDate) {
        CompletDate = completDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOnCreated() {
        return OnCreated;
    }

    public void setOnCreated(String onCreated) {
        OnCreated = onCreated;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }
}
