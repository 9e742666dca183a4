/*
 * Holds one comment on a post as a Serializable bean with a getter and setter per field: its
 * identifiers, the text, the author's name and picture, like and dislike flags, and counts. Every
 * field is a String, flags and counts included, so callers must parse the counts and compare the
 * flag text themselves; nothing here converts or checks values.
 */
package com.selretra.erp.deendayalian.model;

import java.io.Serializable;

public class PostCommentModel implements Serializable {
        /**
         * Java serialization stores these fields by name, so renaming one stops objects written
         * under the old name from reading back into it.
         */
        private String PostCommentID;
        private String AssociationType;
        private String CommentID;
        private String Comment;
        private String CommentOn;
        /**
         * IsDisLike and IsLike are independent strings. Nothing here stops both being set at once
         * or ties them to TotalDislike and TotalLikes.
         */
        private String IsDisLike ;
        private String IsLike;
        private String FullName  ;
        private String ProfilePicture ;
        /**
         * Counts arrive as text, so a TotalLikes of "12" must be parsed, for example with
         * Integer.parseInt, before it is incremented. A null or non-numeric value makes that parse
         * throw NumberFormatException.
         */
        private String TotalLikes;
        private String TotalReplies;

        private String TotalDislike;
        /**
         * Row_ID is a plain string with no uniqueness check, so two comments can carry the same
         * value.
         */
        private String Row_ID  ;

    public String getPostCommentID() {
        return PostCommentID;
    }

    public void setPostCommentID(String postCommentID) {
        PostCommentID = postCommentID;
    }

    public String getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(String associationType) {
        AssociationType = associationType;
    }

    public String getCommentID() {
        return CommentID;
    }

    public void setCommentID(String commentID) {
        CommentID = commentID;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getCommentOn() {
        return CommentOn;
    }

    public void setCommentOn(String commentOn) {
        CommentOn = commentOn;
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

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        ProfilePicture = profilePicture;
    }

    public String getTotalLikes() {
        return TotalLikes;
    }

    public void setTotalLikes(String totalLikes) {
        TotalLikes = totalLikes;
    }

    public String getTotalReplies() {
        return TotalReplies;
    }

    public void setTotalReplies(String totalReplies) {
        TotalReplies = totalReplies;
    }

    public String getTotalDislike() {
        return TotalDislike;
    }

    public void setTotalDislike(String totalDislike) {
        TotalDislike = totalDislike;
    }

    public String getRow_ID() {
        return Row_ID;
    }

    public void setRow_ID(String row_ID) {
        Row_ID = row_ID;
    }
}
