package com.selretra.erp.deendayalian.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the gallery picker: its content Uri, an optional thumbnail and whether it is
 * selected. Parcelable because the picked images are returned as the parcelable list "list".
 */
public class LoadedImage implements Parcelable {

    private Bitmap bitmap;
    private Uri uri;
    private boolean selected = false;

    public LoadedImage() {
    }

    public LoadedImage(Bitmap bitmap, Uri uri, boolean selected) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.selected = selected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Written in the order uri, selected, bitmap; createFromParcel reads them back the same way.
     * The picker's results carry no bitmap, so normally only the Uri travels.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor below; changing one side alone makes the
        // reads pick up the wrong values.
        dest.writeParcelable(this.uri, flags);
        // One byte carries the flag: 1 for true, 0 for false; any nonzero byte reads back as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // A null bitmap is written as a null marker and comes back as null.
        dest.writeParcelable(this.bitmap, flags);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written into the parcel.
        return 0;
    }

    protected LoadedImage(Parcel in) {
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.selected = in.readByte() != 0;
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<LoadedImage> CREATOR = new Creator<LoadedImage>() {
        @Override
        public LoadedImage createFromParcel(Parcel source) {
            return new LoadedImage(source);
        }

        @Override
        public LoadedImage[] newArray(int size) {
            return new LoadedImage[size];
        }
    };
}
