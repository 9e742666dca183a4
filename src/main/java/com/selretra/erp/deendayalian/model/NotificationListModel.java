/*
 * Carries one notification entry as a mutable bean: the text, a sender name, dates, references to
 * a related record and a viewed flag, each with a getter and setter and no logic. It does not
 * implement Serializable or Parcelable, so it cannot be written whole into a Java object stream or
 * an Android Parcel.
 */
package com.selretra.erp.deendayalian.model;

public class NotificationListModel {


    private String NotificationID;
    private String AssociationID;
    private String AssociationType;
    /**
     * The date is kept twice, in DateofNotification and DateofNotificationAsText. The two are set
     * independently, so nothing here keeps them consistent.
     */
    private String DateofNotification;
    private String FullName;
    private String DateofNotificationAsText;
    private String NotificationText;
    private String NotificationType;
    private String SendToMemberID;
    /**
     * RowNo is a string, so sorting on it compares text: "10" sorts before "9" unless the caller
     * parses it first.
     */
    private String RowNo;
    /**
     * Stays false until setIsview is called. The accessors keep the field's casing, isIsview and
     * setIsview.
     */
    private boolean Isview;
    /**
     * These three share one declaration but are ordinary private string fields, each with its own
     * accessors. profile_pic and profile_name keep the underscore in their getter and setter
     * names.
     */
    private String notification, profile_pic, profile_name;
    private String Detail;

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public boolean isIsview() {
        return Isview;
    }

    public void setIsview(boolean Isview) {
        this.Isview = Isview;
    }

    public String getRowNo() {
        return RowNo;
    }

    public void setRowNo(String RowNo) {
        this.RowNo = RowNo;
    }

    public String getNotificationID() {
        return NotificationID;
    }

    public void setNotificationID(String NotificationID) {
        this.NotificationID = NotificationID;
    }

    public String getAssociationID() {
        return AssociationID;
    }

    public void setAssociationID(String AssociationID) {
        this.AssociationID = AssociationID;
    }

    public String getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(String AssociationType) {
        this.AssociationType = AssociationType;
    }

    public String getDateofNotification() {
        return DateofNotification;
    }

    public void setDateofNotification(String DateofNotification) {
        this.DateofNotification = DateofNotification;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getDateofNotificationAsText() {
        return DateofNotificationAsText;
    }

    public void setDateofNotificationAsText(String DateofNotificationAsText) {
        this.DateofNotificationAsText = DateofNotificationAsText;
    }

    public String getNotificationText() {
        return NotificationText;
    }

    public void setNotificationText(String NotificationText) {
        this.NotificationText = NotificationText;
    }

    public String getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(String NotificationType) {
        this.NotificationType = NotificationType;
    }

    public String getSendToMemberID() {
        return SendToMemberID;
    }

    public void setSendToMemberID(String SendToMemberID) {
        this.SendToMemberID = SendToMemberID;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getProfile_name() {
        return profile_name;
    }

    public void setProfile_name(String profile_name) {
        this.profile_name = profile_name;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }
}
