/*
 * Carries one photo or video entry received as JSON and passes it between Android components as a
 * Parcelable. Gson fills the private fields through the SerializedName keys. writeToParcel and
 * CREATOR write and read the same six fields in the same order, so adding or moving a field means
 * changing both together.
 */
package com.selretra.erp.deendayalian.databasepojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlyPhotoVideoParse implements Parcelable {

    /**
     * Integer rather than int, so a missing RowNo stays null instead of becoming 0.
     */
    @SerializedName("RowNo")
    @Expose
    private Integer rowNo;
    @SerializedName("PostCommentID")
    @Expose
    private String postCommentID;
    @SerializedName("DateOfPost")
    @Expose
    private String dateOfPost;
    @SerializedName("Photo")
    @Expose
    private String photo;
    @SerializedName("FileType")
    @Expose
    private String fileType;
    @SerializedName("FileMimeType")
    @Expose
    private String fileMimeType;


    public Integer getRowNo() {
        return rowNo;
    }

    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
    }

    public String getPostCommentID() {
        return postCommentID;
    }

    public void setPostCommentID(String postCommentID) {
        this.postCommentID = postCommentID;
    }

    public String getDateOfPost() {
        return dateOfPost;
    }

    public void setDateOfPost(String dateOfPost) {
        this.dateOfPost = dateOfPost;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileMimeType() {
        return fileMimeType;
    }

    public void setFileMimeType(String fileMimeType) {
        this.fileMimeType = fileMimeType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, which lets null fields pass through the
        // parcel and come back as null.
        dest.writeValue(rowNo);
        dest.writeValue(postCommentID);
        dest.writeValue(dateOfPost);
        dest.writeValue(photo);
        dest.writeValue(fileType);
        dest.writeValue(fileMimeType);
    }

    public static final Creator<OnlyPhotoVideoParse> CREATOR = new Creator<OnlyPhotoVideoParse>() {
        @Override
        public OnlyPhotoVideoParse createFromParcel(Parcel in) {
            OnlyPhotoVideoParse obj = new OnlyPhotoVideoParse();
            // Reads in the order writeToParcel wrote; swapping two lines would put one field's
            // value into another, and a type mismatch would fail at the cast.
            obj.rowNo = (Integer) in.readValue(Integer.class.getClassLoader());
            obj.postCommentID = (String) in.readValue(String.class.getClassLoader());
            obj.dateOfPost = (String) in.readValue(String.class.getClassLoader());
            obj.photo = (String) in.readValue(String.class.getClassLoader());
            obj.fileType = (String) in.readValue(String.class.getClassLoader());
            obj.fileMimeType = (String) in.readValue(String.class.getClassLoader());
            return obj;
        }

        @Override
        public OnlyPhotoVideoParse[] newArray(int size) {
            // Parcel uses this to size arrays of this type; every slot starts out null.
            return new OnlyPhotoVideoParse[size];
        }
    };
}
