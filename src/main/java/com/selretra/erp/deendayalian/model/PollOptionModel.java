/*
 * Holds one poll option as four strings whose getters return exactly what the setters stored, with
 * PollID linking the option to its poll; toString prints all four fields.
 */
package com.selretra.erp.deendayalian.model;

/**
 * One answer option of a poll, with the number of votes it received (as the service's string).
 */
public class PollOptionModel {

    private String PollOptionID;
    private String PollID;
    private String Option;
    /**
     * TotalVotes is text, so any sum or percentage must parse it first, and the caller has to
     * handle a null or non-numeric value.
     */
    private String TotalVotes;

    public String getPollOptionID() {
        return PollOptionID;
    }

    public void setPollOptionID(String pollOptionID) {
        PollOptionID = pollOptionID;
    }

    public String getPollID() {
        return PollID;
    }

    public void setPollID(String pollID) {
        PollID = pollID;
    }

    public String getOption() {
        return Option;
    }

    public void setOption(String option) {
        Option = option;
    }

    public String getTotalVotes() {
        return TotalVotes;
    }

    public void setTotalVotes(String totalVotes) {
        TotalVotes = totalVotes;
    }

    @Override
    public String toString() {
        return "PollOptionModel{" +
                "PollOptionID='" + PollOptionID + '\'' +
                ", PollID='" + PollID + '\'' +
                ", Option='" + Option + '\'' +
                ", TotalVotes='" + TotalVotes + '\'' +
                '}';
    }
}
