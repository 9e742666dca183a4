/*
 * Holds a poll option entry made of three strings keyed PollOptionID, PollID and Option, which
 * Gson reads from JSON and which passes between Android components as a Parcelable.
 */
package com.selretra.erp.deendayalian.databasepojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PollAnsSubParse implements Parcelable {

    @SerializedName("PollOptionID")
    @Expose
    private String pollOptionID;
    @SerializedName("PollID")
    @Expose
    private String pollID;
    @SerializedName("Option")
    @Expose
    private String option;

    public String getPollOptionID() {
        return pollOptionID;
    }

    public void setPollOptionID(String pollOptionID) {
        this.pollOptionID = pollOptionID;
    }

    public String getPollID() {
        return pollID;
    }

    public void setPollID(String pollID) {
        this.pollID = pollID;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so there is nothing special to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are written with writeValue, so nulls survive, and they must stay in
        // the order that createFromParcel reads them.
        dest.writeValue(pollOptionID);
        dest.writeValue(pollID);
        dest.writeValue(option);
    }

    public static final Creator<PollAnsSubParse> CREATOR = new Creator<PollAnsSubParse>() {
        @Override
        public PollAnsSubParse createFromParcel(Parcel in) {
            PollAnsSubParse obj = new PollAnsSubParse();
            // Same order as writeToParcel: PollOptionID, PollID, then Option.
            obj.pollOptionID = (String) in.readValue(String.class.getClassLoader());
            obj.pollID = (String) in.readValue(String.class.getClassLoader());
            obj.option = (String) in.readValue(String.class.getClassLoader());
            return obj;
        }

        @Override
        public PollAnsSubParse[] newArray(int size) {
            // Returns an empty array of the requested size for Parcel to fill.
            return new PollAnsSubParse[size];
        }
    };
}
