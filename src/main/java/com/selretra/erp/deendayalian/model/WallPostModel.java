/*
 * Holds one wall post: its identity, author, text, media, counts and a set of permission flags,
 * mostly as strings with getter and setter pairs. Most permission flags are stored as received
 * text but read back as booleans through Strtobool, which treats only "false" and "0" as false, so
 * a missing or empty flag counts as allowed. Four separate boolean fields for user comment, share,
 * like and dislike start as true and change only through their setters. toString prints most
 * fields, showing the permission flags in their raw text form.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

public class WallPostModel implements Serializable {
    /**
     * AlbumPhotoID and PostName have accessors but are left out of toString, as are the five flags
     * declared last in this field list.
     */
    private String AlbumPhotoID;
    private String PostName;


    private String TempDate;
    private String FileMimeType;
    private String PostedOn;
    /**
     * SendToMemberID and FileType share one declaration; both start null like the other strings.
     */
    private String SendToMemberID, FileType;
    /**
     * These four start true, so a freshly built post allows comment, share, like and dislike until
     * a setter turns one off; nothing in this class links them to the IsAllow string flags below.
     */
    private boolean isUserComment = true, isUserShare = true, isUserLike = true, isUserDisLike = true;
    private String RowNo;
    private String PostCommentID;
    private String WallID;
    private String PostCommentTypesTerm;
    private String PostCommentNote;
    /**
     * Counts are stored as text, as in the comment model, so callers parse them and must cope with
     * null.
     */
    private String TotalLikes;
    private String TotalComments;
    private String TotalDislike;
    private String DateOfPost;
    private String AssociationID;
    private String AssociationType;
    private String FullName;
    private String IsDisLike;
    private String IsLike;
    private String ProfilePicture;
    private String Photo;

    private String PostDate;
    private String PhotoCount;
    /**
     * PhotoUrls and PostUrls are single strings; any splitting into several URLs, and keeping them
     * in step with PhotoCount and PostCount, is left to callers.
     */
    private String PhotoUrls;

    private String MemberID;
    private String PostCount;
    private String PostUrls;

    private String WallTypeTerm;

    /**
     * The six IsAllowPeople flags are stored as received text; toString prints that raw text,
     * while five of their getters return the Strtobool reading.
     */
    private String IsAllowPeopleToShareYourPost;
    private String IsAllowPeopleToLikeOrDislikeOnYourPost;
    private String IsAllowPeopleToPostMessageOnYourWall;
    private String IsAllowPeopleToLikeAndDislikeCommentWall;
    private String IsAllowPeopleToShareCommentWall;
    private String IsAllowPeoplePostCommentWall;

    /**
     * These five flags are likewise text read back as booleans, and none of them appears in
     * toString.
     */
    private String IsAllowLikeDislike;
    private String IsAllowPostComment;
    private String PostComment;
    private String IsAllowSharePost;
    private String IsAllowPeopleToPostCommentOnPostWall;

    /**
     * A null or empty value reads as true here, so a post whose flag was never set still allows
     * like and dislike; only "false" or "0", in any case, turns it off.
     */
    public boolean getIsAllowLikeDislike() {
        return Strtobool(IsAllowLikeDislike);
    }

    public void setIsAllowLikeDislike(String isAllowLikeDislike) {
        IsAllowLikeDislike = isAllowLikeDislike;
    }

    public boolean getIsAllowPostComment() {
        return Strtobool(IsAllowPostComment);
    }

    public void setIsAllowPostComment(String isAllowPostComment) {
        IsAllowPostComment = isAllowPostComment;
    }

    /**
     * Returns the Strtobool reading of the stored text, not the text itself; a value such as
     * "nice" would read as true, and only "false" or "0" reads as false.
     */
    public boolean getPostComment() {
        return Strtobool(PostComment);
    }

    public void setPostComment(String postComment) {
        PostComment = postComment;
    }

    /**
     * Setting "0" or "FALSE" makes this return false; "no" or " false" with a leading space still
     * returns true, since only exact matches ignoring case are recognised.
     */
    public boolean getIsAllowSharePost() {
        return Strtobool(IsAllowSharePost);
    }

    public void setIsAllowSharePost(String isAllowSharePost) {
        IsAllowSharePost = isAllowSharePost;
    }

    public boolean getIsAllowPeopleToPostCommentOnPostWall() {
        return Strtobool(IsAllowPeopleToPostCommentOnPostWall);
    }

    public void setIsAllowPeopleToPostCommentOnPostWall(String isAllowPeopleToPostCommentOnPostWall) {
        IsAllowPeopleToPostCommentOnPostWall = isAllowPeopleToPostCommentOnPostWall;
    }

    public String getAlbumPhotoID() {
        return AlbumPhotoID;
    }

    public void setAlbumPhotoID(String albumPhotoID) {
        AlbumPhotoID = albumPhotoID;
    }

    public String getPostName() {
        return PostName;
    }

    public void setPostName(String postName) {
        PostName = postName;
    }

    public String getTempDate() {
        return TempDate;
    }

    public void setTempDate(String tempDate) {
        TempDate = tempDate;
    }

    public String getFileMimeType() {
        return FileMimeType;
    }

    public void setFileMimeType(String fileMimeType) {
        FileMimeType = fileMimeType;
    }

    public String getPostedOn() {
        return PostedOn;
    }

    public void setPostedOn(String postedOn) {
        PostedOn = postedOn;
    }

    /**
     * The four user booleans use is for reading and set with the leading is dropped, for example
     * setUserComment, unlike the get prefix of the flag getters.
     */
    public boolean isUserComment() {
        return isUserComment;
    }

    public void setUserComment(boolean userComment) {
        isUserComment = userComment;
    }

    public boolean isUserShare() {
        return isUserShare;
    }

    public void setUserShare(boolean userShare) {
        isUserShare = userShare;
    }

    public boolean isUserLike() {
        return isUserLike;
    }

    public void setUserLike(boolean userLike) {
        isUserLike = userLike;
    }

    public boolean isUserDisLike() {
        return isUserDisLike;
    }

    public void setUserDisLike(boolean userDisLike) {
        isUserDisLike = userDisLike;
    }

    public String getSendToMemberID() {
        return SendToMemberID;
    }

    public void setSendToMemberID(String sendToMemberID) {
        SendToMemberID = sendToMemberID;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    /**
     * RowNo is held as text and printed first by toString; nothing here orders or compares posts
     * by it.
     */
    public String getRowNo() {
        return RowNo;
    }

    public void setRowNo(String rowNo) {
        RowNo = rowNo;
    }

    public String getPostCommentID() {
        return PostCommentID;
    }

    public void setPostCommentID(String postCommentID) {
        PostCommentID = postCommentID;
    }

    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallID) {
        WallID = wallID;
    }

    public String getPostCommentTypesTerm() {
        return PostCommentTypesTerm;
    }

    public void setPostCommentTypesTerm(String postCommentTypesTerm) {
        PostCommentTypesTerm = postCommentTypesTerm;
    }

    public String getPostCommentNote() {
        return PostCommentNote;
    }

    public void setPostCommentNote(String postCommentNote) {
        PostCommentNote = postCommentNote;
    }

    public String getTotalLikes() {
        return TotalLikes;
    }

    public void setTotalLikes(String totalLikes) {
        TotalLikes = totalLikes;
    }

    public String getTotalComments() {
        return TotalComments;
    }

    public void setTotalComments(String totalComments) {
        TotalComments = totalComments;
    }

    public String getTotalDislike() {
        return TotalDislike;
    }

    public void setTotalDislike(String totalDislike) {
        TotalDislike = totalDislike;
    }

    public String getDateOfPost() {
        return DateOfPost;
    }

    public void setDateOfPost(String dateOfPost) {
        DateOfPost = dateOfPost;
    }

    public String getAssociationID() {
        return AssociationID;
    }

    public void setAssociationID(String associationID) {
        AssociationID = associationID;
    }

    public String getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(String associationType) {
        AssociationType = associationType;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getIsDisLike() {
        return IsDisLike;
    }

    public void setIsDisLike(String isDisLike) {
        IsDisLike = isDisLike;
    }

    public String getIsLike() {
        return IsLike;
    }

    public void setIsLike(String isLike) {
        IsLike = isLike;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public String getPhotoCount() {
        return PhotoCount;
    }

    public void setPhotoCount(String photoCount) {
        PhotoCount = photoCount;
    }

    public String getPhotoUrls() {
        return PhotoUrls;
    }

    public void setPhotoUrls(String photoUrls) {
        PhotoUrls = photoUrls;
    }

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
    }

    public String getPostCount() {
        return PostCount;
    }

    public void setPostCount(String postCount) {
        PostCount = postCount;
    }

    public String getPostUrls() {
        return PostUrls;
    }

    public void setPostUrls(String postUrls) {
        PostUrls = postUrls;
    }

    public String getWallTypeTerm() {
        return WallTypeTerm;
    }

    public void setWallTypeTerm(String wallTypeTerm) {
        WallTypeTerm = wallTypeTerm;
    }

    /**
     * Returns false only for "false" or "0"; values such as "true", "1", "yes" or null all return
     * true.
     */
    public boolean getIsAllowPeopleToShareYourPost() {
        return Strtobool(IsAllowPeopleToShareYourPost);
    }

    public void setIsAllowPeopleToShareYourPost(String isAllowPeopleToShareYourPost) {
        IsAllowPeopleToShareYourPost = isAllowPeopleToShareYourPost;
    }

    public boolean getIsAllowPeopleToLikeOrDislikeOnYourPost() {
        return Strtobool(IsAllowPeopleToLikeOrDislikeOnYourPost);
    }

    public void setIsAllowPeopleToLikeOrDislikeOnYourPost(String isAllowPeopleToLikeOrDislikeOnYourPost) {
        IsAllowPeopleToLikeOrDislikeOnYourPost = isAllowPeopleToLikeOrDislikeOnYourPost;
    }

    public boolean getIsAllowPeopleToPostMessageOnYourWall() {
        return Strtobool(IsAllowPeopleToPostMessageOnYourWall);
    }

    public void setIsAllowPeopleToPostMessageOnYourWall(String isAllowPeopleToPostMessageOnYourWall) {
        IsAllowPeopleToPostMessageOnYourWall = isAllowPeopleToPostMessageOnYourWall;
    }

    public boolean getIsAllowPeopleToLikeAndDislikeCommentWall() {
        return Strtobool(IsAllowPeopleToLikeAndDislikeCommentWall);
    }

    public void setIsAllowPeopleToLikeAndDislikeCommentWall(String isAllowPeopleToLikeAndDislikeCommentWall) {
        IsAllowPeopleToLikeAndDislikeCommentWall = isAllowPeopleToLikeAndDislikeCommentWall;
    }

    public boolean getIsAllowPeopleToShareCommentWall() {
        return Strtobool(IsAllowPeopleToShareCommentWall);
    }

    public void setIsAllowPeopleToShareCommentWall(String isAllowPeopleToShareCommentWall) {
        IsAllowPeopleToShareCommentWall = isAllowPeopleToShareCommentWall;
    }

    /**
     * Unlike the other IsAllowPeople flags, this getter returns the stored text unchanged, which
     * may be null, so a caller must apply its own test to it.
     */
    public String getIsAllowPeoplePostCommentWall() {
        return IsAllowPeoplePostCommentWall;
    }

    public void setIsAllowPeoplePostCommentWall(String isAllowPeoplePostCommentWall) {
        IsAllowPeoplePostCommentWall = isAllowPeoplePostCommentWall;
    }

    /**
     * Maps flag text to a boolean with allow as the default: null and "" give true, "false" and
     * "0" compared ignoring case give false, and anything else gives true. Traced: null gives
     * true, "" gives true, "FALSE" gives false, "0" gives false, "1" gives true, "00" gives true,
     * " " gives true. It reads no instance state, so its result depends only on the argument.
     */
    public boolean Strtobool(String str) {
        // The null test must come first, because calling equalsIgnoreCase on a null reference
        // would throw NullPointerException.
        if (str == null || str.equalsIgnoreCase(""))
            return true;
        else {
            // Both comparisons must fail for a true result, so the match is exact apart from case:
            // surrounding spaces are not trimmed and other words like "no" are not recognised.
            if (!str.equalsIgnoreCase("false") && !str.equalsIgnoreCase("0"))
                return true;
            else
                return false;
        }
    }

    /**
     * Builds the text from raw field values, so a null field prints as null and a permission flag
     * prints its stored text rather than the Strtobool reading; for a null flag this shows 'null'
     * while its getter returns true.
     */
    @Override
    public String toString() {
        return "WallPostModel{" +
                "RowNo='" + RowNo + '\'' +
                ", PostCommentID='" + PostCommentID + '\'' +
                ", WallID='" + WallID + '\'' +
                ", MemberID='" + MemberID + '\'' +
                ", PostCommentTypesTerm='" + PostCommentTypesTerm + '\'' +
                ", PostCommentNote='" + PostCommentNote + '\'' +
                ", TotalLikes='" + TotalLikes + '\'' +
                ", TotalComments='" + TotalComments + '\'' +
                ", TotalDislike='" + TotalDislike + '\'' +
                ", DateOfPost='" + DateOfPost + '\'' +
                ", AssociationID='" + AssociationID + '\'' +
                ", AssociationType='" + AssociationType + '\'' +
                ", FullName='" + FullName + '\'' +
                ", IsDisLike='" + IsDisLike + '\'' +
                ", IsLike='" + IsLike + '\'' +
                ", ProfilePicture='" + ProfilePicture + '\'' +
                ", Photo='" + Photo + '\'' +
                ", TempDate='" + TempDate + '\'' +
                ", PostDate='" + PostDate + '\'' +
                ", PostCount='" + PostCount + '\'' +
                ", PostUrls='" + PostUrls + '\'' +
                ", WallTypeTerm='" + WallTypeTerm + '\'' +
                ", FileType='" + FileType + '\'' +
                ", PostedOn='" + PostedOn + '\'' +
                ", FileMimeType='" + FileMimeType + '\'' +
                ", SendToMemberID='" + SendToMemberID + '\'' +
                ", PhotoCount='" + PhotoCount + '\'' +
                ", PhotoUrls='" + PhotoUrls + '\'' +
                ", isUserComment=" + isUserComment +
                ", isUserShare=" + isUserShare +
                ", isUserLike=" + isUserLike +
                ", isUserDisLike=" + isUserDisLike +
                ", IsAllowPeopleToShareYourPost='" + IsAllowPeopleToShareYourPost + '\'' +
                ", IsAllowPeopleToLikeOrDislikeOnYourPost='" + IsAllowPeopleToLikeOrDislikeOnYourPost + '\'' +
                ", IsAllowPeopleToPostMessageOnYourWall='" + IsAllowPeopleToPostMessageOnYourWall + '\'' +
                ", IsAllowPeopleToLikeAndDislikeCommentWall='" + IsAllowPeopleToLikeAndDislikeCommentWall + '\'' +
                ", IsAllowPeopleToShareCommentWall='" + IsAllowPeopleToShareCommentWall + '\'' +
                ", IsAllowPeoplePostCommentWall='" + IsAllowPeoplePostCommentWall + '\'' +
                '}';
    }
}
