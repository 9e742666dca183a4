/*
 * Holds one record exchanged as JSON through Gson, where each field's @SerializedName key fixes
 * the JSON property it is read from and written to. Almost every value, including counts, dates
 * and yes/no flags, is kept as a String exactly as received; id is an int and the four isUser
 * fields are booleans. No method validates or converts anything: getters return the stored value,
 * setters overwrite it, and toString prints all fields for logging.
 */
package com.selretra.erp.deendayalian.database;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java computes one from the class shape;
 * adding, removing or retyping a field changes it and makes previously serialized instances
 * unreadable. A new instance has id 0, all booleans false and all Strings null, and Gson leaves
 * those defaults in place for any key absent from the JSON.
 */
public class PhotoVideoFileModel implements Serializable
{
    /**
     * The JSON key is lowercase id, while most keys here start with an uppercase letter; keys
     * match case-sensitively, so a property named Id would not fill this field. As a primitive int
     * it reads 0 when the key is missing, which cannot be told apart from a real id of 0.
     */
    @SerializedName("id")
    private int id;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    @SerializedName("RowNo")
    private String RowNo;

    public String getRowNo()
    {
        return RowNo;
    }

    public void setRowNo(String rowNo)
    {
        RowNo = rowNo;
    }

    @SerializedName("PostCommentID")
    private String PostCommentID;

    public String getPostCommentID()
    {
        return PostCommentID;
    }

    public void setPostCommentID(String postCommentID)
    {
        PostCommentID = postCommentID;
    }

    @SerializedName("WallID")
    private String WallID;

    public String getWallID()
    {
        return WallID;
    }

    public void setWallID(String wallID)
    {
        WallID = wallID;
    }

    @SerializedName("MemberID")
    private String MemberID;

    public String getMemberID()
    {
        return MemberID;
    }

    public void setMemberID(String memberID)
    {
        MemberID = memberID;
    }

    @SerializedName("PostCommentTypesTerm")
    private String PostCommentTypesTerm;

    public String getPostCommentTypesTerm()
    {
        return PostCommentTypesTerm;
    }

    public void setPostCommentTypesTerm(String postCommentTypesTerm)
    {
        PostCommentTypesTerm = postCommentTypesTerm;
    }

    @SerializedName("PostCommentNote")
    private String PostCommentNote;

    public String getPostCommentNote()
    {
        return PostCommentNote;
    }

    public void setPostCommentNote(String postCommentNote)
    {
        PostCommentNote = postCommentNote;
    }

    /**
     * The totals are Strings, so a caller that adds to or compares them must parse first; for
     * example "12" must go through Integer.parseInt before it can become 13, and a null or
     * non-numeric value would then throw NumberFormatException.
     */
    @SerializedName("TotalLikes")
    private String TotalLikes;

    public String getTotalLikes()
    {
        return TotalLikes;
    }

    public void setTotalLikes(String totalLikes)
    {
        TotalLikes = totalLikes;
    }

    @SerializedName("TotalComments")
    private String TotalComments;

    public String getTotalComments()
    {
        return TotalComments;
    }

    public void setTotalComments(String totalComments)
    {
        TotalComments = totalComments;
    }

    @SerializedName("TotalDislike")
    private String TotalDislike;

    public String getTotalDislike()
    {
        return TotalDislike;
    }

    public void setTotalDislike(String totalDislike)
    {
        TotalDislike = totalDislike;
    }

    /**
     * Dates are kept as unparsed Strings in whatever format the JSON carries; nothing in this
     * class parses, orders or compares them.
     */
    @SerializedName("DateOfPost")
    private String DateOfPost;

    public String getDateOfPost()
    {
        return DateOfPost;
    }

    public void setDateOfPost(String dateOfPost)
    {
        DateOfPost = dateOfPost;
    }

    @SerializedName("AssociationID")
    private String AssociationID;

    public String getAssociationID()
    {
        return AssociationID;
    }

    public void setAssociationID(String associationID)
    {
        AssociationID = associationID;
    }

    @SerializedName("AssociationType")
    private String AssociationType;

    public String getAssociationType()
    {
        return AssociationType;
    }

    public void setAssociationType(String associationType)
    {
        AssociationType = associationType;
    }

    @SerializedName("FullName")
    private String FullName;

    public String getFullName()
    {
        return FullName;
    }

    public void setFullName(String fullName)
    {
        FullName = fullName;
    }

    /**
     * IsDisLike and IsLike are String keys distinct from the boolean isUserDisLike and isUserLike
     * keys further down; the class does not link the pairs, so setting one never updates the
     * other.
     */
    @SerializedName("IsDisLike")
    private String IsDisLike;

    public String getIsDisLike()
    {
        return IsDisLike;
    }

    public void setIsDisLike(String isDisLike)
    {
        IsDisLike = isDisLike;
    }

    @SerializedName("IsLike")
    private String IsLike;

    public String getIsLike()
    {
        return IsLike;
    }

    public void setIsLike(String isLike)
    {
        IsLike = isLike;
    }

    @SerializedName("ProfilePicture")
    private String ProfilePicture;

    public String getProfilePicture()
    {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture)
    {
        ProfilePicture = profilePicture;
    }

    @SerializedName("Photo")
    private String Photo;

    public String getPhoto()
    {
        return Photo;
    }

    public void setPhoto(String photo)
    {
        Photo = photo;
    }

    @SerializedName("TempDate")
    private String TempDate;

    public String getTempDate()
    {
        return TempDate;
    }

    public void setTempDate(String tempDate)
    {
        TempDate = tempDate;
    }

    @SerializedName("PostDate")
    private String PostDate;

    public String getPostDate()
    {
        return PostDate;
    }

    public void setPostDate(String postDate)
    {
        PostDate = postDate;
    }

    @SerializedName("PostCount")
    private String PostCount;

    public String getPostCount()
    {
        return PostCount;
    }

    public void setPostCount(String postCount)
    {
        PostCount = postCount;
    }

    /**
     * Held as a single String rather than a list, so if it carries several entries, splitting them
     * is left to the caller.
     */
    @SerializedName("PostUrls")
    private String PostUrls;

    public String getPostUrls()
    {
        return PostUrls;
    }

    public void setPostUrls(String postUrls)
    {
        PostUrls = postUrls;
    }

    @SerializedName("WallTypeTerm")
    private String WallTypeTerm;

    public String getWallTypeTerm()
    {
        return WallTypeTerm;
    }

    public void setWallTypeTerm(String wallTypeTerm)
    {
        WallTypeTerm = wallTypeTerm;
    }

    //File Type
    @SerializedName("FileType")
    private String FileType;

    public String getFileType()
    {
        return FileType;
    }

    public void setFileType(String fileType)
    {
        FileType = fileType;
    }

    @SerializedName("PostedOn")
    private String PostedOn;

    public String getPostedOn()
    {
        return PostedOn;
    }

    public void setPostedOn(String postedOn)
    {
        PostedOn = postedOn;
    }

    /**
     * FileType and FileMimeType are separate, unchecked Strings; the class does not keep them
     * consistent, so a caller that changes one has to change the other itself.
     */
    @SerializedName("FileMimeType")
    private String FileMimeType;

    public String getFileMimeType()
    {
        return FileMimeType;
    }

    public void setFileMimeType(String fileMimeType)
    {
        FileMimeType = fileMimeType;
    }

    @SerializedName("SendToMemberID")
    private String SendToMemberID;

    public String getSendToMemberID()
    {
        return SendToMemberID;
    }

    public void setSendToMemberID(String sendToMemberID)
    {
        SendToMemberID = sendToMemberID;
    }

    /**
     * PhotoCount and PostCount are independent of the URL strings; nothing here keeps a count in
     * step with the number of entries in PhotoUrls or PostUrls.
     */
    @SerializedName("PhotoCount")
    private String PhotoCount;

    public String getPhotoCount()
    {
        return PhotoCount;
    }

    public void setPhotoCount(String photoCount)
    {
        PhotoCount = photoCount;
    }

    @SerializedName("PhotoUrls")
    private String PhotoUrls;

    public String getPhotoUrls()
    {
        return PhotoUrls;
    }

    public void setPhotoUrls(String photoUrls)
    {
        PhotoUrls = photoUrls;
    }

    // For Photo Video File Name
    @SerializedName("PostName")
    private String PostName;

    public String getPostName()
    {
        return PostName;
    }

    public void setPostName(String postName)
    {
        PostName = postName;
    }

    @SerializedName("AlbumPhotoID")
    private String AlbumPhotoID;

    public String getAlbumPhotoID()
    {
        return AlbumPhotoID;
    }

    public void setAlbumPhotoID(String albumPhotoID)
    {
        AlbumPhotoID = albumPhotoID;
    }


    /**
     * Gson binds by field, not by accessor, so the names isUserComment() and setUserComment play
     * no part in the JSON key; the key is the lowercase isUserComment given here.
     */
    @SerializedName("isUserComment")
    private boolean isUserComment;

    public boolean isUserComment()
    {
        return isUserComment;
    }

    public void setUserComment(boolean userComment)
    {
        isUserComment = userComment;
    }


    @SerializedName("isUserShare")
    private boolean isUserShare;

    public boolean isUserShare()
    {
        return isUserShare;
    }

    public void setUserShare(boolean userShare)
    {
        isUserShare = userShare;
    }

    @SerializedName("isUserLike")
    private boolean isUserLike;

    public boolean isUserLike()
    {
        return isUserLike;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field; without it the value would go to the parameter and be lost.
     */
    public void setUserLike(boolean isUserLike)
    {
        this.isUserLike = isUserLike;
    }


    /**
     * isUserLike and isUserDisLike can both be true at once, since neither setter clears the
     * other; a caller that wants them exclusive must set both.
     */
    @SerializedName("isUserDisLike")
    private boolean isUserDisLike;

    public boolean isUserDisLike()
    {
        return isUserDisLike;
    }

    public void setUserDisLike(boolean isUserDisLike)
    {
        this.isUserDisLike = isUserDisLike;
    }

    /**
     * The IsAllow flags are Strings that nothing here interprets; any check of their value is a
     * string comparison done by the caller, which must allow for null when the key was missing.
     */
    @SerializedName("IsAllowLikeDislike")
    private String IsAllowLikeDislike;

    public String getIsAllowLikeDislike()
    {
        return IsAllowLikeDislike;
    }

    public void setIsAllowLikeDislike(String isAllowLikeDislike)
    {
        IsAllowLikeDislike = isAllowLikeDislike;
    }


    @SerializedName("IsAllowPostComment")
    private String IsAllowPostComment;

    public String getIsAllowPostComment()
    {
        return IsAllowPostComment;
    }


    public void setIsAllowPostComment(String isAllowPostComment)
    {
        IsAllowPostComment = isAllowPostComment;
    }


    /**
     * PostComment is its own key, separate from PostCommentNote and PostCommentID; Gson fills each
     * only from its exact key.
     */
    @SerializedName("PostComment")
    private String PostComment;

    public String getPostComment()
    {
        return PostComment;
    }


    public void setPostComment(String postComment)
    {
        PostComment = postComment;
    }

    @SerializedName("IsAllowSharePost")
    private String IsAllowSharePost;

    public String getIsAllowSharePost()
    {
        return IsAllowSharePost;
    }

    public void setIsAllowSharePost(String isAllowSharePost)
    {
        IsAllowSharePost = isAllowSharePost;
    }

    /**
     * These longer IsAllowPeople keys are read independently of the shorter IsAllow keys above;
     * when both arrive, each field keeps its own value and no precedence is applied here.
     */
    @SerializedName("IsAllowPeopleToPostCommentOnPostWall")
    private String IsAllowPeopleToPostCommentOnPostWall;

    public String getIsAllowPeopleToPostCommentOnPostWall()
    {
        return IsAllowPeopleToPostCommentOnPostWall;
    }

    public void setIsAllowPeopleToPostCommentOnPostWall(String isAllowPeopleToPostCommentOnPostWall)
    {
        IsAllowPeopleToPostCommentOnPostWall = isAllowPeopleToPostCommentOnPostWall;
    }

    @SerializedName("IsAllowPeopleToShareYourPost")
    private String IsAllowPeopleToShareYourPost;

    public String getIsAllowPeopleToShareYourPost()
    {
        return IsAllowPeopleToShareYourPost;
    }

    public void setIsAllowPeopleToShareYourPost(String isAllowPeopleToShareYourPost)
    {
        IsAllowPeopleToShareYourPost = isAllowPeopleToShareYourPost;
    }

    @SerializedName("IsAllowPeopleToLikeOrDislikeOnYourPost")
    private String IsAllowPeopleToLikeOrDislikeOnYourPost;

    public String getIsAllowPeopleToLikeOrDislikeOnYourPost()
    {
        return IsAllowPeopleToLikeOrDislikeOnYourPost;
    }

    public void setIsAllowPeopleToLikeOrDislikeOnYourPost(String isAllowPeopleToLikeOrDislikeOnYourPost)
    {
        IsAllowPeopleToLikeOrDislikeOnYourPost = isAllowPeopleToLikeOrDislikeOnYourPost;
    }

    @SerializedName("IsAllowPeopleToPostMessageOnYourWall")
    private String IsAllowPeopleToPostMessageOnYourWall;

    public String getIsAllowPeopleToPostMessageOnYourWall()
    {
        return IsAllowPeopleToPostMessageOnYourWall;
    }

    public void setIsAllowPeopleToPostMessageOnYourWall(String isAllowPeopleToPostMessageOnYourWall)
    {
        IsAllowPeopleToPostMessageOnYourWall = isAllowPeopleToPostMessageOnYourWall;
    }

    @SerializedName("IsAllowPeopleToLikeAndDislikeCommentWall")
    private String IsAllowPeopleToLikeAndDislikeCommentWall;

    public String getIsAllowPeopleToLikeAndDislikeCommentWall()
    {
        return IsAllowPeopleToLikeAndDislikeCommentWall;
    }

    public void setIsAllowPeopleToLikeAndDislikeCommentWall(String isAllowPeopleToLikeAndDislikeCommentWall)
    {
        IsAllowPeopleToLikeAndDislikeCommentWall = isAllowPeopleToLikeAndDislikeCommentWall;
    }

    @SerializedName("IsAllowPeopleToShareCommentWall")
    private String IsAllowPeopleToShareCommentWall;

    public String getIsAllowPeopleToShareCommentWall()
    {
        return IsAllowPeopleToShareCommentWall;
    }

    public void setIsAllowPeopleToShareCommentWall(String isAllowPeopleToShareCommentWall)
    {
        IsAllowPeopleToShareCommentWall = isAllowPeopleToShareCommentWall;
    }

    @SerializedName("IsAllowPeoplePostCommentWall")
    private String IsAllowPeoplePostCommentWall;

    public String getIsAllowPeoplePostCommentWall()
    {
        return IsAllowPeoplePostCommentWall;
    }

    public void setIsAllowPeoplePostCommentWall(String isAllowPeoplePostCommentWall)
    {
        IsAllowPeoplePostCommentWall = isAllowPeoplePostCommentWall;
    }

    @Override
    public String toString()
    {
        // Builds a debug string of every field in declaration order, quoting String values and
        // leaving id and the booleans unquoted. The output starts with the label GenerallWallData
        // rather than this class's name, so search logs for that label. A null String prints as
        // 'null' in quotes, the same as the four-letter text null; for example an unset FullName
        // gives FullName='null'.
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
