/*
 * Holds one calendar entry field for field, with no parsing: start and end stay as the text the
 * service sent, and every field is null until its setter runs. toString prints all eight fields
 * for logging and writes null for unset ones.
 */
package com.selretra.erp.deendayalian.model;

/**
 * One calendar entry as sent by GetCalendarData (keys activityiD, title, activitydetails,
 * start and end as "yyyy/MM/dd", type, classname, color); the calendar grid marks its days from these.
 */
public class CalenderEventModel {

    private String activityId;
    private String title;
    private String activityDetails;
    /**
     * Zero-padded "yyyy/MM/dd" text sorts in date order as a plain String: ".../01/31" comes
     * before ".../02/01".
     */
    private String start;
    /**
     * Kept as text like start; nothing here checks that it is not before start.
     */
    private String end;
    private String type;
    private String className;
    /**
     * Colour text as sent; it is not parsed into a colour value here.
     */
    private String color;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActivityDetails() {
        return activityDetails;
    }

    public void setActivityDetails(String activityDetails) {
        this.activityDetails = activityDetails;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return "CalenderEventModel{" +
                "activityId='" + activityId + '\'' +
                ", title='" + title + '\'' +
                ", activityDetails='" + activityDetails + '\'' +
                ", start='" + start + '\'' +
                ", end='" + end + '\'' +
                ", type='" + type + '\'' +
                ", className='" + className + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
