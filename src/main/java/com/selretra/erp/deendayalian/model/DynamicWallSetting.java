/*
 * Turns a wall's permission and auto-approve settings, which are stored as text, into booleans for
 * callers. Setters keep the text as given, and most flag getters pass it through Strtobool, so
 * missing or empty text reads as allowed and only "false" or "0" reads as off. getIsAdmin uses the
 * opposite default and is true only for "1", while getIsAllowPostAlbum and the three wall identity
 * getters return the stored text itself. Every field is a non-transient instance field, so Java
 * serialization carries all of them as raw strings.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

public class DynamicWallSetting  implements Serializable {
    /**
     * These nine flags are public and can be assigned directly; that has the same effect as the
     * setters, which do no checking, and the getters still interpret whatever text is there.
     */
    public String IsAllowLikeDislike;
    public String IsAllowPostAlbum;
    public String IsAllowPostComment;
    public String IsAllowPostFile;
    public String IsAllowPostPhoto;
    public String IsAllowPostStatus;
    public String IsAllowPostVideo;
    public String IsAllowSharePost;
    public String IsAllowPeopleToPostCommentOnPost;
    /**
     * The private flags are read through Strtobool by the same rule, so any flag that was never
     * set reads as true.
     */
    private String IsAllowPeopleToLikeThisWall;
    private String IsAllowPeoplePostComment;
    private String IsAllowPeopleToShareComment;
    private String IsAllowPeopleToLikeAndDislikeComment;
    private String IsAllowPeopleToPostStatus;
    private String IsAllowPeopleToCreatePoll;
    private String IsAllowPeopleToParticipateInPoll;
    private String IsAllowPeopleToInviteOtherPeople;
    private String IsAllowPeopleToTagOnPost;
    private String IsAllowPeopleToUploadAlbum;
    private String IsAllowPeopleToPutGeoLocationOnPost;
    private String IsAllowPeopleToPostDocument;
    private String IsAllowPeopleToPostVideos;

    private String WallName;
    private String WallImage;
    private String WallID;

    /**
     * The auto-approve flags go through Strtobool as well, so leaving one unset makes its getter
     * report auto-approval as on.
     */
    private String IsAutoApprovePost;
    private String IsAutoApprovePostStatus;
    private String IsAutoApproveAlbume;
    private String IsAutoApproveVideos;
    private String IsAutoApproveDocument;
    private String IsAutoApprovePoll;

    /**
     * getIsAdmin reads this with a stricter rule than the other flags, so an unset value means not
     * admin.
     */
    private String IsAdmin;


    /**
     * For example, "0" or "False" gives false, while null, "", "1" or "yes" all give true.
     */
    public boolean getIsAllowLikeDislike() {
        return Strtobool(IsAllowLikeDislike);
    }

    public void setIsAllowLikeDislike(String isAllowLikeDislike) {
        IsAllowLikeDislike = isAllowLikeDislike;
    }

    /**
     * Unlike its neighbours this getter returns the stored text without interpreting it, so a
     * caller receives null, "0" or "false" as they are and must decide what they mean.
     */
    public String getIsAllowPostAlbum() {
        return IsAllowPostAlbum;
    }

    public void setIsAllowPostAlbum(String isAllowPostAlbum) {
        IsAllowPostAlbum = isAllowPostAlbum;
    }

    public boolean getIsAllowPostComment() {
        return Strtobool(IsAllowPostComment);
    }

    public void setIsAllowPostComment(String isAllowPostComment) {
        IsAllowPostComment = isAllowPostComment;
    }

    public boolean getIsAllowPostFile() {
        return Strtobool(IsAllowPostFile);
    }

    public void setIsAllowPostFile(String isAllowPostFile) {
        IsAllowPostFile = isAllowPostFile;
    }

    public boolean getIsAllowPostPhoto() {
        return Strtobool(IsAllowPostPhoto);
    }

    public void setIsAllowPostPhoto(String isAllowPostPhoto) {
        IsAllowPostPhoto = isAllowPostPhoto;
    }

    public boolean getIsAllowPostStatus() {
        return Strtobool(IsAllowPostStatus);
    }

    public void setIsAllowPostStatus(String isAllowPostStatus) {
        IsAllowPostStatus = isAllowPostStatus;
    }

    public boolean getIsAllowPostVideo() {
        return Strtobool(IsAllowPostVideo);
    }

    public void setIsAllowPostVideo(String isAllowPostVideo) {
        IsAllowPostVideo = isAllowPostVideo;
    }

    public boolean getIsAllowSharePost() {
        return Strtobool(IsAllowSharePost);
    }


    public void setIsAllowSharePost(String isAllowSharePost) {
        IsAllowSharePost = isAllowSharePost;
    }

    /**
     * IsAllowPeopleToPostCommentOnPost and IsAllowPeoplePostComment are separate fields with
     * separate setters, so setting one does not change what the other's getter returns.
     */
    public boolean getIsAllowPeopleToPostCommentOnPost() {
        return Strtobool(IsAllowPeopleToPostCommentOnPost);
    }

    public void setIsAllowPeopleToPostCommentOnPost(String isAllowPeopleToPostCommentOnPost) {
        IsAllowPeopleToPostCommentOnPost = isAllowPeopleToPostCommentOnPost;
    }

    public boolean getIsAllowPeopleToLikeThisWall() {
        return Strtobool(IsAllowPeopleToLikeThisWall);
    }

    public void setIsAllowPeopleToLikeThisWall(String isAllowPeopleToLikeThisWall) {
        IsAllowPeopleToLikeThisWall = isAllowPeopleToLikeThisWall;
    }

    public boolean getIsAllowPeoplePostComment() {
        return Strtobool(IsAllowPeoplePostComment);
    }

    public void setIsAllowPeoplePostComment(String isAllowPeoplePostComment) {
        IsAllowPeoplePostComment = isAllowPeoplePostComment;
    }

    public boolean getIsAllowPeopleToShareComment() {
        return Strtobool(IsAllowPeopleToShareComment);
    }

    public void setIsAllowPeopleToShareComment(String isAllowPeopleToShareComment) {
        IsAllowPeopleToShareComment = isAllowPeopleToShareComment;
    }

    public boolean getIsAllowPeopleToLikeAndDislikeComment() {
        return Strtobool(IsAllowPeopleToLikeAndDislikeComment);
    }

    public void setIsAllowPeopleToLikeAndDislikeComment(String isAllowPeopleToLikeAndDislikeComment) {
        IsAllowPeopleToLikeAndDislikeComment = isAllowPeopleToLikeAndDislikeComment;
    }

    public boolean getIsAllowPeopleToPostStatus() {
        return Strtobool(IsAllowPeopleToPostStatus);
    }

    public void setIsAllowPeopleToPostStatus(String isAllowPeopleToPostStatus) {
        IsAllowPeopleToPostStatus = isAllowPeopleToPostStatus;
    }

    public boolean getIsAllowPeopleToCreatePoll() {
        return Strtobool(IsAllowPeopleToCreatePoll);
    }

    public void setIsAllowPeopleToCreatePoll(String isAllowPeopleToCreatePoll) {
        IsAllowPeopleToCreatePoll = isAllowPeopleToCreatePoll;
    }

    public boolean getIsAllowPeopleToParticipateInPoll() {
        return Strtobool(IsAllowPeopleToParticipateInPoll);
    }

    public void setIsAllowPeopleToParticipateInPoll(String isAllowPeopleToParticipateInPoll) {
        IsAllowPeopleToParticipateInPoll = isAllowPeopleToParticipateInPoll;
    }

    public boolean getIsAllowPeopleToInviteOtherPeople() {
        return Strtobool(IsAllowPeopleToInviteOtherPeople);
    }

    public void setIsAllowPeopleToInviteOtherPeople(String isAllowPeopleToInviteOtherPeople) {
        IsAllowPeopleToInviteOtherPeople = isAllowPeopleToInviteOtherPeople;
    }

    public boolean getIsAllowPeopleToTagOnPost() {
        return Strtobool(IsAllowPeopleToTagOnPost);
    }

    public void setIsAllowPeopleToTagOnPost(String isAllowPeopleToTagOnPost) {
        IsAllowPeopleToTagOnPost = isAllowPeopleToTagOnPost;
    }

    public boolean getIsAllowPeopleToUploadAlbum() {
        return Strtobool(IsAllowPeopleToUploadAlbum);
    }

    public void setIsAllowPeopleToUploadAlbum(String isAllowPeopleToUploadAlbum) {
        IsAllowPeopleToUploadAlbum = isAllowPeopleToUploadAlbum;
    }

    public boolean getIsAllowPeopleToPutGeoLocationOnPost() {
        return Strtobool(IsAllowPeopleToPutGeoLocationOnPost);
    }

    public void setIsAllowPeopleToPutGeoLocationOnPost(String isAllowPeopleToPutGeoLocationOnPost) {
        IsAllowPeopleToPutGeoLocationOnPost = isAllowPeopleToPutGeoLocationOnPost;
    }

    public boolean getIsAllowPeopleToPostDocument() {
        return Strtobool(IsAllowPeopleToPostDocument);
    }

    public void setIsAllowPeopleToPostDocument(String isAllowPeopleToPostDocument) {
        IsAllowPeopleToPostDocument = isAllowPeopleToPostDocument;
    }

    public boolean getIsAllowPeopleToPostVideos() {
        return Strtobool(IsAllowPeopleToPostVideos);
    }

    public void setIsAllowPeopleToPostVideos(String isAllowPeopleToPostVideos) {
        IsAllowPeopleToPostVideos = isAllowPeopleToPostVideos;
    }

    /**
     * WallName, WallImage and WallID are text, returned as stored.
     */
    public String getWallName() {
        return WallName;
    }

    public void setWallName(String wallName) {
        WallName = wallName;
    }

    public String getWallImage() {
        return WallImage;
    }

    public void setWallImage(String wallImage) {
        WallImage = wallImage;
    }

    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallID) {
        WallID = wallID;
    }

    /**
     * With IsAutoApprovePost unset this returns true, and it becomes false only once the field is
     * set to "0" or to "false" in any letter case.
     */
    public boolean getIsAutoApprovePost() {
        return Strtobool(IsAutoApprovePost);
    }

    public void setIsAutoApprovePost(String isAutoApprovePost) {
        IsAutoApprovePost = isAutoApprovePost;
    }

    public boolean getIsAutoApprovePostStatus() {
        return Strtobool(IsAutoApprovePostStatus);
    }

    public void setIsAutoApprovePostStatus(String isAutoApprovePostStatus) {
        IsAutoApprovePostStatus = isAutoApprovePostStatus;
    }

    public boolean getIsAutoApproveAlbume() {
        return Strtobool(IsAutoApproveAlbume);
    }

    public void setIsAutoApproveAlbume(String isAutoApproveAlbume) {
        IsAutoApproveAlbume = isAutoApproveAlbume;
    }

    public boolean getIsAutoApproveVideos() {
        return Strtobool(IsAutoApproveVideos);
    }

    public void setIsAutoApproveVideos(String isAutoApproveVideos) {
        IsAutoApproveVideos = isAutoApproveVideos;
    }

    public boolean getIsAutoApproveDocument() {
        return Strtobool(IsAutoApproveDocument);
    }

    public void setIsAutoApproveDocument(String isAutoApproveDocument) {
        IsAutoApproveDocument = isAutoApproveDocument;
    }

    public boolean getIsAutoApprovePoll() {
        return Strtobool(IsAutoApprovePoll);
    }

    public void setIsAutoApprovePoll(String isAutoApprovePoll) {
        IsAutoApprovePoll = isAutoApprovePoll;
    }

    public boolean getIsAdmin() {
        // Only "1" gives true; null, "", "0" and even "true" give false, so setIsAdmin("true")
        // makes this return false where the same text in a Strtobool-backed flag would read as
        // true. The null test runs first, so equalsIgnoreCase is never called on a null field.
        return (IsAdmin != null && IsAdmin.equalsIgnoreCase("1")) ? true : false;
    }

    public void setIsAdmin(String isAdmin) {
        IsAdmin = isAdmin;
    }

    // Missing or empty values count as allowed; only "false" and "0" disallow.
    public boolean Strtobool(String str) {
        // This starting value is never what gets returned, because every branch below assigns
        // result; the method reads no fields, so the same text gives the same answer on any
        // instance.
        boolean result = false;
        // Testing for null before calling equalsIgnoreCase avoids a NullPointerException; the
        // empty test is an exact match, so text made only of spaces does not count as empty and
        // reads as true.
        if (str != null && !str.equalsIgnoreCase("")) {
            // Both comparisons ignore case but need the whole text to match, so "FALSE" and "0"
            // give false while "00", " 0" or "no" give true.
            if (str.equalsIgnoreCase("false") || str.equalsIgnoreCase("0")) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public String toString() {
        // Only the private fields are printed, so the nine public flags from IsAllowLikeDislike to
        // IsAllowPeopleToPostCommentOnPost are left out, and each value appears as its raw text,
        // not as the boolean its getter returns.
        return "DynamicWallSetting{" +
                "IsAllowPeopleToLikeThisWall='" + IsAllowPeopleToLikeThisWall + '\'' +
                ", IsAllowPeoplePostComment='" + IsAllowPeoplePostComment + '\'' +
                ", IsAllowPeopleToShareComment='" + IsAllowPeopleToShareComment + '\'' +
                ", IsAllowPeopleToLikeAndDislikeComment='" + IsAllowPeopleToLikeAndDislikeComment + '\'' +
                ", IsAllowPeopleToPostStatus='" + IsAllowPeopleToPostStatus + '\'' +
                ", IsAllowPeopleToCreatePoll='" + IsAllowPeopleToCreatePoll + '\'' +
                ", IsAllowPeopleToParticipateInPoll='" + IsAllowPeopleToParticipateInPoll + '\'' +
                ", IsAllowPeopleToInviteOtherPeople='" + IsAllowPeopleToInviteOtherPeople + '\'' +
                ", IsAllowPeopleToTagOnPost='" + IsAllowPeopleToTagOnPost + '\'' +
                ", IsAllowPeopleToUploadAlbum='" + IsAllowPeopleToUploadAlbum + '\'' +
                ", IsAllowPeopleToPutGeoLocationOnPost='" + IsAllowPeopleToPutGeoLocationOnPost + '\'' +
                ", IsAllowPeopleToPostDocument='" + IsAllowPeopleToPostDocument + '\'' +
                ", IsAllowPeopleToPostVideos='" + IsAllowPeopleToPostVideos + '\'' +
                ", WallName='" + WallName + '\'' +
                ", WallImage='" + WallImage + '\'' +
                ", WallID='" + WallID + '\'' +
                ", IsAutoApprovePost='" + IsAutoApprovePost + '\'' +
                ", IsAutoApprovePostStatus='" + IsAutoApprovePostStatus + '\'' +
                ", IsAutoApproveAlbume='" + IsAutoApproveAlbume + '\'' +
                ", IsAutoApproveVideos='" + IsAutoApproveVideos + '\'' +
                ", IsAutoApproveDocument='" + IsAutoApproveDocument + '\'' +
                ", IsAutoApprovePoll='" + IsAutoApprovePoll + '\'' +
                ", IsAdmin='" + IsAdmin + '\'' +
                '}';
    }
}
