/*
 * Holds one wall's permission and auto-approve flags, plus its name, image and ID, as text that
 * Gson fills through @SerializedName keys identical to the field names. Setters store strings
 * unchanged, so meaning is given only when a getter reads a flag. Most flag getters pass the text
 * through Strtobool, where missing, empty or unrecognised values mean true. getIsAdmin uses its
 * own stricter rule, and getIsAllowPostAlbum returns the raw text. The class is listed among
 * ERPOrataroDatabase's entities and implements Serializable, so a whole settings object can go
 * through Java serialization.
 */
package com.selretra.erp.deendayalian.database;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields are public as well as reachable through setters, and whatever any code writes into them
 * is what the boolean getters later interpret.
 */
public class DynamicWallSettingModel implements Serializable {

    /**
     * The only non-text field, so it is read and written as an int with no conversion step.
     */
    @SerializedName("id")
    public int id;

    /**
     * Each flag from here on is kept as the text it arrived with, and only its getter decides what
     * that text means.
     */
    @SerializedName("IsAllowPeopleToLikeThisWall")
    public String IsAllowPeopleToLikeThisWall;
    @SerializedName("IsAllowPeoplePostComment")
    public String IsAllowPeoplePostComment;
    @SerializedName("IsAllowPeopleToShareComment")
    public String IsAllowPeopleToShareComment;
    @SerializedName("IsAllowPeopleToLikeAndDislikeComment")
    public String IsAllowPeopleToLikeAndDislikeComment;
    @SerializedName("IsAllowPeopleToPostStatus")
    public String IsAllowPeopleToPostStatus;
    @SerializedName("IsAllowPeopleToCreatePoll")
    public String IsAllowPeopleToCreatePoll;
    @SerializedName("IsAllowPeopleToParticipateInPoll")
    public String IsAllowPeopleToParticipateInPoll;
    @SerializedName("IsAllowPeopleToInviteOtherPeople")
    public String IsAllowPeopleToInviteOtherPeople;
    @SerializedName("IsAllowPeopleToTagOnPost")
    public String IsAllowPeopleToTagOnPost;
    /**
     * The only field with an initializer, the empty string, which Strtobool treats exactly like
     * null, so a fresh object reports true for getIsAllowPeopleToUploadAlbum until another value
     * is set.
     */
    @SerializedName("IsAllowPeopleToUploadAlbum")
    public String IsAllowPeopleToUploadAlbum="";
    @SerializedName("IsAllowPeopleToPutGeoLocationOnPost")
    public String IsAllowPeopleToPutGeoLocationOnPost;
    @SerializedName("IsAllowPeopleToPostDocument")
    public String IsAllowPeopleToPostDocument;
    @SerializedName("IsAllowPeopleToPostVideos")
    public String IsAllowPeopleToPostVideos;
    @SerializedName("WallName")
    public String WallName;
    @SerializedName("WallImage")
    public String WallImage;
    @SerializedName("WallID")
    public String WallID;
    @SerializedName("IsAutoApprovePost")
    public String IsAutoApprovePost;
    @SerializedName("IsAutoApprovePostStatus")
    public String IsAutoApprovePostStatus;
    @SerializedName("IsAutoApproveAlbume")
    public String IsAutoApproveAlbume;
    @SerializedName("IsAutoApproveVideos")
    public String IsAutoApproveVideos;
    @SerializedName("IsAutoApproveDocument")
    public String IsAutoApproveDocument;
    @SerializedName("IsAutoApprovePoll")
    public String IsAutoApprovePoll;
    /**
     * Read by getIsAdmin with its own rule instead of Strtobool, so a missing value means false
     * here rather than true.
     */
    @SerializedName("IsAdmin")
    public String IsAdmin;
    @SerializedName("IsAllowLikeDislike")
    public String IsAllowLikeDislike;
    @SerializedName("IsAllowPostAlbum")
    public String IsAllowPostAlbum;
    @SerializedName("IsAllowPostComment")
    public String IsAllowPostComment;
    @SerializedName("IsAllowPostFile")
    public String IsAllowPostFile;
    @SerializedName("IsAllowPostPhoto")
    public String IsAllowPostPhoto;
    @SerializedName("IsAllowPostStatus")
    public String IsAllowPostStatus;
    @SerializedName("IsAllowPostVideo")
    public String IsAllowPostVideo;
    @SerializedName("IsAllowSharePost")
    public String IsAllowSharePost;
    @SerializedName("IsAllowPeopleToPostCommentOnPost")
    public String IsAllowPeopleToPostCommentOnPost;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Worked example of the shared rule: "0" or "FALSE" gives false, while "1", "yes", "" or null
     * all give true.
     */
    public boolean getIsAllowLikeDislike() {
        return Strtobool(IsAllowLikeDislike);
    }

    public void setIsAllowLikeDislike(String isAllowLikeDislike) {
        IsAllowLikeDislike = isAllowLikeDislike;
    }

    /**
     * Unlike its neighbours, this getter skips Strtobool, so null stays null and "0" stays "0",
     * and callers must interpret the text themselves.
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
     * The wall's name as stored; WallImage and WallID are text too and returned the same way.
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

    /**
     * WallID is text, unlike the int id, and is returned without any parsing.
     */
    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallID) {
        WallID = wallID;
    }

    /**
     * The auto-approve getters use the same Strtobool default, so an absent or empty value makes
     * each of them return true.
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

    /**
     * Only a case-insensitive "1" counts as admin, so "true", "0", "" and null all give false, the
     * opposite default from Strtobool.
     */
    public boolean getIsAdmin() {
        if (IsAdmin != null)
            return IsAdmin.equalsIgnoreCase("1");
        else
            return false;
    }

    public void setIsAdmin(String isAdmin) {
        IsAdmin = isAdmin;
    }

    /**
     * Maps a stored flag to a boolean with a permissive default: null or empty returns true,
     * "false" or "0" in any letter case returns false, and every other string, such as "no" or
     * "2", returns true. It is public and not static, so it needs an instance even though it reads
     * no fields.
     */
    public boolean Strtobool(String isAlloPost) {
        // The null test must come before equalsIgnoreCase, because that call is made on the
        // argument itself and would throw on null.
        if (isAlloPost != null && !isAlloPost.equalsIgnoreCase("")) {
            if (isAlloPost.equalsIgnoreCase("false") || isAlloPost.equalsIgnoreCase("0")) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Lists the thirteen flags declared first, the three wall text fields, the six auto-approve
     * flags and IsAdmin as raw quoted strings. The id field and the flags declared after IsAdmin
     * do not appear, and the label reads DynamicWallSetting.
     */
    @Override
    public String toString() {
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
