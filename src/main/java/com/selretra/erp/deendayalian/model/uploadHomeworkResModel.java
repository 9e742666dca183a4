/*
 * Holds a response whose JSON key "data" is a list of homework reply records, mapped by Gson
 * through the SerializedName keys on each field. Gson fills the fields by those keys when
 * deserializing, so each key string must match the incoming JSON exactly, including spellings such
 * as "TextContaine" and "StudentReplayID". Both the wrapper and the nested record are
 * Serializable, so a parsed response can be written whole through Java serialization.
 */
package com.selretra.erp.deendayalian.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class uploadHomeworkResModel implements Serializable {

    /**
     * Expose only matters when the Gson instance is built to exclude fields without it; otherwise
     * SerializedName alone sets the key.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    /**
     * Returns null, not an empty list, when the response had no "data" key or it was never set, so
     * callers check for null before iterating.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so every instance keeps a reference to an enclosing
     * uploadHomeworkResModel, and Java serialization of a Data also writes that enclosing object.
     */
    public class Data implements Serializable {

        /**
         * Every field except IsApprove is a String, including MemberID and RollNo, and any key
         * absent from the JSON leaves its field null.
         */
        @SerializedName("StudentReplayID")
        @Expose
        private String StudentReplayID;
        @SerializedName("MemberID")
        @Expose
        private String MemberID;
        @SerializedName("ImageURL")
        @Expose
        private String ImageURL;
        @SerializedName("TextContaine")
        @Expose
        private String TextContaine;
        /**
         * IsApprove is a primitive boolean, so it reads false when the key is absent rather than
         * null.
         */
        @SerializedName("IsApprove")
        @Expose
        private boolean IsApprove;
        @SerializedName("Note")
        @Expose
        private String Note;
        @SerializedName("DisplayName")
        @Expose
        private String DisplayName;
        @SerializedName("CreatedOn")
        @Expose
        private String CreatedOn;
        @SerializedName("FullName")
        @Expose
        private String FullName;
        @SerializedName("RollNo")
        @Expose
        private String RollNo;
        @SerializedName("FileType")
        @Expose
        private String FileType;

        public String getFileType() {
            return FileType;
        }

        public void setFileType(String fileType) {
            FileType = fileType;
        }

        public String getStudentReplayID() {
            return StudentReplayID;
        }

        public void setStudentReplayID(String studentReplayID) {
            StudentReplayID = studentReplayID;
        }

        public String getMemberID() {
            return MemberID;
        }

        public void setMemberID(String memberID) {
            MemberID = memberID;
        }

        public String getImageURL() {
            return ImageURL;
        }

        public void setImageURL(String imageURL) {
            ImageURL = imageURL;
        }

        public String getTextContaine() {
            return TextContaine;
        }

        public void setTextContaine(String textContaine) {
            TextContaine = textContaine;
        }

        public boolean getIsApprove() {
            return IsApprove;
        }

        public void setIsApprove(boolean isApprove) {
            IsApprove = isApprove;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String displayName) {
            DisplayName = displayName;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String createdOn) {
            CreatedOn = createdOn;
        }

        public String getFullName() {
            return FullName;
        }

        public void setFullName(String fullName) {
            FullName = fullName;
        }

        public String getRollNo() {
            return RollNo;
        }

        public void setRollNo(String rollNo) {
            RollNo = rollNo;
        }

        /**
         * Prints every field of the record, including IsApprove as true or false and null strings
         * as null.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "StudentReplayID='" + StudentReplayID + '\'' +
                    ", MemberID='" + MemberID + '\'' +
                    ", ImageURL='" + ImageURL + '\'' +
                    ", TextContaine='" + TextContaine + '\'' +
                    ", IsApprove=" + IsApprove +
                    ", Note='" + Note + '\'' +
                    ", DisplayName='" + DisplayName + '\'' +
                    ", CreatedOn='" + CreatedOn + '\'' +
                    ", FullName='" + FullName + '\'' +
                    ", RollNo='" + RollNo + '\'' +
                    ", FileType='" + FileType + '\'' +
                    '}';
        }
    }
}
