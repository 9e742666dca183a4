/*
 * Holds one holiday record whose public fields Gson fills from, and writes to, the JSON keys named
 * in each SerializedName annotation. The getters and setters only read and assign those fields,
 * with no checks or conversion.
 */
package com.selretra.erp.deendayalian.database;

import com.google.gson.annotations.SerializedName;

public class HolidaysModel {

    @SerializedName("id")
   public int id;
    @SerializedName("Year")
    public String Year;
    @SerializedName("NoOfDay")
   public int  NoOfDay;
    @SerializedName("HolidayDetails")
   public String  HolidayDetails;
    @SerializedName("HolidayTitle")
   public String  HolidayTitle;
    @SerializedName("EndDate")
   public String  EndDate;
    @SerializedName("StartDate")
   public String  StartDate;
    @SerializedName("HolidayID")
   public String  HolidayID;
    /**
     * Month, day, year and both dates are kept as raw strings, so any parsing or comparison of
     * dates is left to callers.
     */
    @SerializedName("Hmonth")
   public String  Hmonth;
    @SerializedName("Hday")
   public String  Hday;

    /**
     * NoOfDay is independent of the two dates, so changing StartDate or EndDate does not update
     * it.
     */
    public int getNoOfDay() {
        return NoOfDay;
    }

    public void setNoOfDay(int noOfDay) {
        NoOfDay = noOfDay;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getHday() {
        return Hday;
    }

    public void setHday(String hday) {
        Hday = hday;
    }

    public String getHmonth() {
        return Hmonth;
    }

    public void setHmonth(String hmonth) {
        Hmonth = hmonth;
    }

    public String getHolidayID() {
        return HolidayID;
    }

    public void setHolidayID(String holidayID) {
        HolidayID = holidayID;
    }

    /**
     * The date-of-holiday accessors read and write StartDate, so a value set here appears under
     * the JSON key StartDate.
     */
    public String getDateOfHoliday() {
        return StartDate;
    }

    public void setDateOfHoliday(String dateOfHoliday) {
        this.StartDate = dateOfHoliday;
    }

    /**
     * Reads and writes EndDate. Nothing ties it to StartDate, so an end before the start is stored
     * as given.
     */
    public String getEndDateOfHoliday() {
        return EndDate;
    }

    public void setEndDateOfHoliday(String endDateOfHoliday) {
        this.EndDate = endDateOfHoliday;
    }

    public String getHolidayTitle() {
        return HolidayTitle;
    }

    public void setHolidayTitle(String holidayTitle) {
        this.HolidayTitle = holidayTitle;
    }

    public String getHolidayDetails() {
        return HolidayDetails;
    }

    public void setHolidayDetails(String holidayDetails) {
        this.HolidayDetails = holidayDetails;
    }

    @Override
    public String toString() {
        // Lists every field, with numbers bare and text in single quotes. A null field prints as
        // null.
        return "HolidaysModel{" +
                "id=" + id +
                ", Year='" + Year + '\'' +
                ", NoOfDay=" + NoOfDay +
                ", HolidayDetails='" + HolidayDetails + '\'' +
                ", HolidayTitle='" + HolidayTitle + '\'' +
                ", EndDate='" + EndDate + '\'' +
                ", StartDate='" + StartDate + '\'' +
                ", HolidayID='" + HolidayID + '\'' +
                ", Hmonth='" + Hmonth + '\'' +
                ", Hday='" + Hday + '\'' +
                '}';
    }
}
