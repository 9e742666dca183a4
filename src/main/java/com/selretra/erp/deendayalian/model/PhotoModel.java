/*
 * Holds one album entry, with its title, details, photo strings, a total and a name, as a mutable
 * bean with a getter and setter per field and no validation; toString renders all seven fields on
 * one line.
 */
package com.selretra.erp.deendayalian.model;

public class PhotoModel {

    /**
     * photos and Photo are separate fields. Their getters differ only in case and plural,
     * getPhotos and getPhoto, so check which one is meant.
     */
    private  String photos;
    private  String AlbumID;

    private  String AlbumTitle;
    private  String AlbumDetails;
    private  String Photo;
    /**
     * Total is a string, so the caller must parse any count before doing arithmetic with it.
     */
    private  String Total;
    private String new_name;

    public String getNew_name() {
        return new_name;
    }

    public void setNew_name(String new_name) {
        this.new_name = new_name;
    }

    public String getAlbumID() {
        return AlbumID;
    }

    public void setAlbumID(String AlbumID) {
        this.AlbumID = AlbumID;
    }

    public String getAlbumTitle() {
        return AlbumTitle;
    }

    public void setAlbumTitle(String AlbumTitle) {
        this.AlbumTitle = AlbumTitle;
    }

    public String getAlbumDetails() {
        return AlbumDetails;
    }

    public void setAlbumDetails(String AlbumDetails) {
        this.AlbumDetails = AlbumDetails;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    /**
     * The explicit no-argument constructor leaves all fields null.
     */
    public PhotoModel() {
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an album with no title
        // prints as AlbumTitle='null'.
        return "PhotoModel{" +
                "photos='" + photos + '\'' +
                ", AlbumID='" + AlbumID + '\'' +
                ", AlbumTitle='" + AlbumTitle + '\'' +
                ", AlbumDetails='" + AlbumDetails + '\'' +
                ", Photo='" + Photo + '\'' +
                ", Total='" + Total + '\'' +
                ", new_name='" + new_name + '\'' +
                '}';
    }
}
