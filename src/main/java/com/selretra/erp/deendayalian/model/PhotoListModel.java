/*
 * Holds one photo entry and makes it Parcelable, so it can be put into an Android Intent or
 * Bundle. writeToParcel flattens three strings, and the private Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.selretra.erp.deendayalian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoListModel implements Parcelable {
    /**
     * PostCommentID has no getter or setter; it gets a value only when the object is rebuilt from
     * a Parcel, and writeToParcel passes it on unchanged.
     */
    private String PostCommentID ;
    private String AlbumPhotosID ;
    private String Photo ;

    public String getAlbumPhotosID() {
        return AlbumPhotosID;
    }

    public void setAlbumPhotosID(String albumPhotosID) {
        AlbumPhotosID = albumPhotosID;
    }

     public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }
    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static Parcelable.Creator<PhotoListModel> CREATOR = new Parcelable.Creator<PhotoListModel>() {
        public PhotoListModel createFromParcel(Parcel source) {
            return new PhotoListModel(source);
        }

        public PhotoListModel[] newArray(int size) {
            return new PhotoListModel[size];
        }
    };
    public PhotoListModel() {

    }

    @Override
    public int describeContents() {
      // Zero means the parcel holds no file descriptors.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    // The write order is PostCommentID, AlbumPhotosID, Photo, and the Parcel constructor must read
    // in exactly this order. Parcel values carry no names, so a different order would put values
    // into the wrong fields.
    dest.writeString(PostCommentID);
    dest.writeString(AlbumPhotosID);
        dest.writeString(Photo);



    }
    private PhotoListModel(Parcel parcel) {
        PostCommentID=parcel.readString();
         AlbumPhotosID=parcel.readString();
        Photo=parcel.readString();


    }
}
