/*
 * Holds one wall record as both a Room table row and a Gson-mapped JSON object, so one instance
 * can be parsed from a server response and then stored or read back with no conversion step. For
 * every field, the JSON key and the column name are the same text. Changing one annotation without
 * the other would make them differ. Apart from the local id and four booleans, every value is a
 * String, so counts and dates reach callers as text that they must parse. The class has no logic
 * beyond plain accessors and toString.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "GenerallWallData")
public class GenerallWallData implements Serializable {


    /**
     * With autoGenerate on an int key, Room treats 0 as unset and assigns a new key on insert.
     * This same field is also filled from the JSON key id, so a server value there becomes the row
     * key instead. Example: a record parsed without id has id 0, so inserting it twice makes two
     * rows with different ids, even when their PostCommentID values are equal.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    private int id;

    /**
     * Room uses this empty constructor when it builds rows on read, and Gson uses it before it
     * sets fields. Until something is assigned, every String is null and every boolean is false.
     */
    public GenerallWallData()
    {

    }
    /**
     * The four isUser flags are primitive booleans, so a JSON object without these keys yields
     * false, not null. Their setters drop the is prefix (setUserComment), while their getters keep
     * the field name.
     */
    @SerializedName("isUserComment")
    private boolean isUserComment;

    @SerializedName("isUserShare")
    private boolean isUserShare;

    @SerializedName("isUserLike")
    private boolean isUserLike;

    @SerializedName("isUserDisLike")
    private boolean isUserDisLike;

    /**
     * This field and the IsAllow fields declared below are kept as raw Strings. Nothing in this
     * class converts or checks them, so callers compare the text themselves and must handle null
     * when the JSON key was absent.
     */
    @SerializedName("IsAllowLikeDislike")
    private String IsAllowLikeDislike;

    public String getIsAllowLikeDislike() {
        return IsAllowLikeDislike;
    }

    /**
     * Every setter assigns the field directly, with no validation or trimming. Any string, null
     * included, is kept and later written to the column as is.
     */
    public void setIsAllowLikeDislike(String isAllowLikeDislike) {
        IsAllowLikeDislike = isAllowLikeDislike;
    }

    public String getIsAllowPostComment() {
        return IsAllowPostComment;
    }

    public void setIsAllowPostComment(String isAllowPostComment) {
        IsAllowPostComment = isAllowPostComment;
    }

    public String getPostComment() {
        return PostComment;
    }

    public void setPostComment(String postComment) {
        PostComment = postComment;
    }

    public String getIsAllowSharePost() {
        return IsAllowSharePost;
    }

    public void setIsAllowSharePost(String isAllowSharePost) {
        IsAllowSharePost = isAllowSharePost;
    }

    /**
     * PostComment sits in this block but has no IsAllow prefix. Like its neighbours, it is a
     * nullable String column named after the field.
     */
    @SerializedName("IsAllowPostComment")
        private String IsAllowPostComment;
    
    @SerializedName("PostComment")
    private String PostComment;
    
    @SerializedName("IsAllowSharePost")
        private String IsAllowSharePost;

    /**
     * Each IsAllowPeople value is independent of the shorter IsAllow fields above. Setting one
     * does not change another.
     */
    @SerializedName("IsAllowPeopleToPostCommentOnPostWall")
    private String IsAllowPeopleToPostCommentOnPostWall;

    public String getIsAllowPeopleToPostCommentOnPostWall() {
        return IsAllowPeopleToPostCommentOnPostWall;
    }

    public void setIsAllowPeopleToPostCommentOnPostWall(String isAllowPeopleToPostCommentOnPostWall) {
        IsAllowPeopleToPostCommentOnPostWall = isAllowPeopleToPostCommentOnPostWall;
    }

    public String getIsAllowPeopleToShareYourPost() {
        return IsAllowPeopleToShareYourPost;
    }

    public void setIsAllowPeopleToShareYourPost(String isAllowPeopleToShareYourPost) {
        IsAllowPeopleToShareYourPost = isAllowPeopleToShareYourPost;
    }

    public String getIsAllowPeopleToLikeOrDislikeOnYourPost() {
        return IsAllowPeopleToLikeOrDislikeOnYourPost;
    }

    public void setIsAllowPeopleToLikeOrDislikeOnYourPost(String isAllowPeopleToLikeOrDislikeOnYourPost) {
        IsAllowPeopleToLikeOrDislikeOnYourPost = isAllowPeopleToLikeOrDislikeOnYourPost;
    }

    public String getIsAllowPeopleToPostMessageOnYourWall() {
        return IsAllowPeopleToPostMessageOnYourWall;
    }

    public void setIsAllowPeopleToPostMessageOnYourWall(String isAllowPeopleToPostMessageOnYourWall) {
        IsAllowPeopleToPostMessageOnYourWall = isAllowPeopleToPostMessageOnYourWall;
    }

    public String getIsAllowPeopleToLikeAndDislikeCommentWall() {
        return IsAllowPeopleToLikeAndDislikeCommentWall;
    }

    public void setIsAllowPeopleToLikeAndDislikeCommentWall(String isAllowPeopleToLikeAndDislikeCommentWall) {
        IsAllowPeopleToLikeAndDislikeCommentWall = isAllowPeopleToLikeAndDislikeCommentWall;
    }

    public String getIsAllowPeopleToShareCommentWall() {
        return IsAllowPeopleToShareCommentWall;
    }

    public void setIsAllowPeopleToShareCommentWall(String isAllowPeopleToShareCommentWall) {
        IsAllowPeopleToShareCommentWall = isAllowPeopleToShareCommentWall;
    }

    public String getIsAllowPeoplePostCommentWall() {
        return IsAllowPeoplePostCommentWall;
    }

    public void setIsAllowPeoplePostCommentWall(String isAllowPeoplePostCommentWall) {
        IsAllowPeoplePostCommentWall = isAllowPeoplePostCommentWall;
    }

    @SerializedName("IsAllowPeopleToShareYourPost")
    private String IsAllowPeopleToShareYourPost;

    @SerializedName("IsAllowPeopleToLikeOrDislikeOnYourPost")
    private String IsAllowPeopleToLikeOrDislikeOnYourPost;

    @SerializedName("IsAllowPeopleToPostMessageOnYourWall")
    private String IsAllowPeopleToPostMessageOnYourWall;

    @SerializedName("IsAllowPeopleToLikeAndDislikeCommentWall")
    private String IsAllowPeopleToLikeAndDislikeCommentWall;

    @SerializedName("IsAllowPeopleToShareCommentWall")
    private String IsAllowPeopleToShareCommentWall;

    @SerializedName("IsAllowPeoplePostCommentWall")
    private String IsAllowPeoplePostCommentWall;

    /**
     * RowNo is text and is not the key. A TEXT column compares as strings, so a query that orders
     * by it puts '10' before '9' unless it casts the value.
     */
    @ColumnInfo(name = "RowNo")
    @SerializedName("RowNo")
    private String RowNo;

    /**
     * Returns 0 for an object that was neither inserted nor given a JSON id. Room does not write a
     * generated key back into the object passed to insert, so the key has to be taken from the
     * insert call's return value.
     */
    public int getId() {
        return id;
    }

    /**
     * A nonzero id set before insert is used as the key as given instead of a generated one. It
     * can then match an existing row, and the insert's conflict strategy decides the outcome.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * PostCommentID, WallID and MemberID are stored as plain text with no key or uniqueness
     * constraint, so two rows may carry the same PostCommentID.
     */
    @ColumnInfo(name = "PostCommentID")
    @SerializedName("PostCommentID")
    private String PostCommentID;


    @ColumnInfo(name = "WallID")
    @SerializedName("WallID")
    private String WallID;

    @ColumnInfo(name = "MemberID")
    @SerializedName("MemberID")
    private String MemberID;


    @ColumnInfo(name = "PostCommentTypesTerm")
    @SerializedName("PostCommentTypesTerm")
    private String PostCommentTypesTerm;

    @ColumnInfo(name = "PostCommentNote")
    @SerializedName("PostCommentNote")
    private String PostCommentNote;

    /**
     * The Total counts are Strings. Integer.parseInt throws on null or non-numeric text, so
     * callers need a guard before doing arithmetic. Nothing here keeps these counts in step with
     * the like and dislike flags.
     */
    @ColumnInfo(name = "TotalLikes")
    @SerializedName("TotalLikes")
    private String TotalLikes;

    @ColumnInfo(name = "TotalComments")
    @SerializedName("TotalComments")
    private String TotalComments;

    @ColumnInfo(name = "TotalDislike")
    @SerializedName("TotalDislike")
    private String TotalDislike;

    /**
     * DateOfPost, TempDate, PostDate and PostedOn are separate Strings, and no format is enforced
     * here. Each must be parsed in whatever format the incoming JSON used.
     */
    @ColumnInfo(name = "DateOfPost")
    @SerializedName("DateOfPost")
    private String DateOfPost;

    @ColumnInfo(name = "AssociationID")
    @SerializedName("AssociationID")
    private String AssociationID;

    @ColumnInfo(name = "AssociationType")
    @SerializedName("AssociationType")
    private String AssociationType;

    @ColumnInfo(name = "FullName")
    @SerializedName("FullName")
    private String FullName;


    /**
     * IsLike and IsDisLike are String columns kept apart from the boolean isUserLike and
     * isUserDisLike fields. Setting one pair leaves the other unchanged.
     */
    @ColumnInfo(name = "IsDisLike")
    @SerializedName("IsDisLike")
    private String IsDisLike;

    @ColumnInfo(name = "IsLike")
    @SerializedName("IsLike")
    private String IsLike;

    @ColumnInfo(name = "ProfilePicture")
    @SerializedName("ProfilePicture")
    private String ProfilePicture;

    @ColumnInfo(name = "Photo")
    @SerializedName("Photo")
    private String Photo;

    @ColumnInfo(name = "TempDate")
    @SerializedName("TempDate")
    private String TempDate;

    @ColumnInfo(name = "PostDate")
    @SerializedName("PostDate")
    private String PostDate;

    /**
     * PostCount, PostUrls, PhotoCount and PhotoUrls are single String columns, not lists. Any
     * multi-value content stays packed inside the text for callers to split.
     */
    @ColumnInfo(name = "PostCount")
    @SerializedName("PostCount")
    private String PostCount;

    @ColumnInfo(name = "PostUrls")
    @SerializedName("PostUrls")
    private String PostUrls;


    @ColumnInfo(name = "WallTypeTerm")
    @SerializedName("WallTypeTerm")
    private String WallTypeTerm;

    @ColumnInfo(name = "FileType")
    @SerializedName("FileType")
    private String FileType;

    @ColumnInfo(name = "PostedOn")
    @SerializedName("PostedOn")
    private String PostedOn;

    @ColumnInfo(name = "FileMimeType")
    @SerializedName("FileMimeType")
    private String FileMimeType;

    @ColumnInfo(name = "SendToMemberID")
    @SerializedName("SendToMemberID")
    private String SendToMemberID;

    @ColumnInfo(name = "PhotoCount")
    @SerializedName("PhotoCount")
    private String PhotoCount;

    @ColumnInfo(name = "PhotoUrls")
    @SerializedName("PhotoUrls")
    private String PhotoUrls;

    /**
     * The remaining fields follow the same pattern: a named column plus the same JSON key, and
     * null when the JSON omits that key.
     */
    @ColumnInfo(name = "PostName")
    @SerializedName("PostName")
    private String PostName;

    @ColumnInfo(name = "AlbumPhotoID")
    @SerializedName("AlbumPhotoID")
    private String AlbumPhotoID;


    /**
     * The accessors from here on return or assign the field directly, with no copying and no
     * defaults.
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

    public String getMemberID() {
        return MemberID;
    }

    public void setMemberID(String memberID) {
        MemberID = memberID;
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

    public String getTempDate() {
        return TempDate;
    }

    public void setTempDate(String tempDate) {
        TempDate = tempDate;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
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

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getPostedOn() {
        return PostedOn;
    }

    public void setPostedOn(String postedOn) {
        PostedOn = postedOn;
    }

    public String getFileMimeType() {
        return FileMimeType;
    }

    public void setFileMimeType(String fileMimeType) {
        FileMimeType = fileMimeType;
    }

    public String getSendToMemberID() {
        return SendToMemberID;
    }

    public void setSendToMemberID(String sendToMemberID) {
        SendToMemberID = sendToMemberID;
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

    public String getPostName() {
        return PostName;
    }

    public void setPostName(String postName) {
        PostName = postName;
    }

    public String getAlbumPhotoID() {
        return AlbumPhotoID;
    }

    public void setAlbumPhotoID(String albumPhotoID) {
        AlbumPhotoID = albumPhotoID;
    }

    /**
     * A fresh instance returns false from each of these boolean getters until a setter or Gson
     * changes the field.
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

    @Override
    public String toString() {
        // Builds a one-line dump of every field, with String values wrapped in single quotes. An
        // unset String prints as the text null inside the quotes. Example: when RowNo is null the
        // output contains RowNo='null', which cannot be told apart from the literal string "null".
        return "GenerallWallData{" +
                "id=" + id +
                ", RowNo='" + RowNo + '\'' +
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
                ", PostName='" + PostName + '\'' +
                ", AlbumPhotoID='" + AlbumPhotoID + '\'' +
                ", isUserComment=" + isUserComment +
                ", isUserShare=" + isUserShare +
                ", isUserLike=" + isUserLike +
                ", isUserDisLike=" + isUserDisLike +
                ", IsAllowLikeDislike='" + IsAllowLikeDislike + '\'' +
                ", IsAllowPostComment='" + IsAllowPostComment + '\'' +
                ", PostComment='" + PostComment + '\'' +
                ", IsAllowSharePost='" + IsAllowSharePost + '\'' +
                ", IsAllowPeopleToPostCommentOnPostWall='" + IsAllowPeopleToPostCommentOnPostWall + '\'' +
                ", IsAllowPeopleToShareYourPost='" + IsAllowPeopleToShareYourPost + '\'' +
                ", IsAllowPeopleToLikeOrDislikeOnYourPost='" + IsAllowPeopleToLikeOrDislikeOnYourPost + '\'' +
                ", IsAllowPeopleToPostMessageOnYourWall='" + IsAllowPeopleToPostMessageOnYourWall + '\'' +
                ", IsAllowPeopleToLikeAndDislikeCommentWall='" + IsAllowPeopleToLikeAndDislikeCommentWall + '\'' +
                ", IsAllowPeopleToShareCommentWall='" + IsAllowPeopleToShareCommentWall + '\'' +
                ", IsAllowPeoplePostCommentWall='" + IsAllowPeoplePostCommentWall + '\'' +
                '}';
    }
}
