package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

/**
 * One poll of the poll list. Serializable because it is passed whole as the "model" extra.
 * Dates, counts and the StartIn/EndIn countdowns are kept as the strings the service sent;
 * startDate and endDate hold the milliseconds taken out of "/Date(ms)/".
 */
public class PollModel implements Serializable {

    /**
     * No serialVersionUID is declared, so changing the fields changes the default one and breaks
     * reading an instance written by the old class.
     */
    private String PollID;
    private String Title;
    private String Details;
    private String UserName;
    private String StartDate;
    private String EndDate;
    private String StartIn;
    private String EndIn;
    /**
     * Counts are text: "12" + "3" joins to "123", so parse to int before adding.
     */
    private String ParticipateCOunt;
    private String VoteCount;
    private String SubName;
    /**
     * Stored raw; only getIsMultichoice interprets it, so "1" or "yes" count as false.
     */
    private String IsMultichoice;
    /**
     * Unlike the other two flags, IsNotify has no boolean getter and comes back as the stored
     * text.
     */
    private String IsNotify;
    private String IsPresentage;
    /**
     * Parse TotalVotes before dividing by it, and treat "0" separately so a share of votes does
     * not divide by zero.
     */
    private String TotalVotes;
    /**
     * Display parts of the start date: "day Mon", the month name and the year.
     */
    private String date;
    /**
     * month is the header text used for rows whose changeDate is true.
     */
    private String month;
    private String year;
    /**
     * True when this row starts a new month, so its month header is shown.
     */
    private boolean changeDate = false;

    public String getPollID() {
        return PollID;
    }

    public void setPollID(String pollID) {
        PollID = pollID;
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

    public String getStartDate() {
        return StartDate;
    }

    /**
     * Stores the text unchanged; nothing here extracts milliseconds from "/Date(ms)/", so the
     * caller passes the value already taken out.
     */
    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getStartIn() {
        return StartIn;
    }

    public void setStartIn(String startIn) {
        StartIn = startIn;
    }

    public String getEndIn() {
        return EndIn;
    }

    public void setEndIn(String endIn) {
        EndIn = endIn;
    }

    public String getParticipateCOunt() {
        return ParticipateCOunt;
    }

    public void setParticipateCOunt(String participateCOunt) {
        ParticipateCOunt = participateCOunt;
    }

    public String getVoteCount() {
        return VoteCount;
    }

    public void setVoteCount(String voteCount) {
        VoteCount = voteCount;
    }

    public String getSubName() {
        return SubName;
    }

    public void setSubName(String subName) {
        SubName = subName;
    }

    /**
     * True only when the stored text is "true" (any case); null or anything else is false.
     */
    public boolean getIsMultichoice() {
        if (IsMultichoice != null)
            return IsMultichoice.equalsIgnoreCase("true");
        else
            return false;
    }

    public void setIsMultichoice(String isMultichoice) {
        IsMultichoice = isMultichoice;
    }

    public String getIsNotify() {
        return IsNotify;
    }

    public void setIsNotify(String isNotify) {
        IsNotify = isNotify;
    }

    /**
     * True only when the stored text is "true" (any case); null or anything else is false.
     */
    public boolean getIsPresentage() {
        if (IsPresentage != null)
            return IsPresentage.equalsIgnoreCase("true");
        else
            return false;
    }

    public void setIsPresentage(String isPresentage) {
        IsPresentage = isPresentage;
    }

    public String getTotalVotes() {
        return TotalVotes;
    }

    public void setTotalVotes(String totalVotes) {
        TotalVotes = totalVotes;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isChangeDate() {
        return changeDate;
    }

    /**
     * Stays false unless set, so by default a row shows no month header.
     */
    public void setChangeDate(boolean changeDate) {
        this.changeDate = changeDate;
    }

    @Override
    public String toString() {
        // The two flags print as their raw text, not as the getters' booleans.
        return "PollModel{" +
                "PollID='" + PollID + '\'' +
                ", Title='" + Title + '\'' +
                ", Details='" + Details + '\'' +
                ", UserName='" + UserName + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", StartIn='" + StartIn + '\'' +
                ", EndIn='" + EndIn + '\'' +
                ", ParticipateCOunt='" + ParticipateCOunt + '\'' +
                ", VoteCount='" + VoteCount + '\'' +
                ", SubName='" + SubName + '\'' +
                ", IsMultichoice='" + IsMultichoice + '\'' +
                ", IsNotify='" + IsNotify + '\'' +
                ", IsPresentage='" + IsPresentage + '\'' +
                ", TotalVotes='" + TotalVotes + '\'' +
                ", date='" + date + '\'' +
                ", month='" + month + '\'' +
                ", year='" + year + '\'' +
                ", changeDate=" + changeDate +
                '}';
    }
}
