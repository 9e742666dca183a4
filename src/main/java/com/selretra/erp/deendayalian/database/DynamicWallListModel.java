/*
 * Represents one dynamic wall entry, used both as a row of the Room table DynamicWall and as a
 * Gson-mapped object whose JSON keys equal the field names. It has only the implicit no-arg
 * constructor, which the list reader uses before assigning each field directly.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "DynamicWall")
public class DynamicWallListModel implements Serializable {
    /**
     * An id of 0 lets the database assign the key on insert; a nonzero id is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;
    @SerializedName("WallID")
    public String WallID;
    @SerializedName("WallName")
    public String WallName;
    @SerializedName("WallImage")
    public String WallImage;
    @SerializedName("AssociationType")
    public String AssociationType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWallID() {
        return WallID;
    }

    public void setWallID(String wallID) {
        WallID = wallID;
    }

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

    public String getAssociationType() {
        return AssociationType;
    }

    public void setAssociationType(String associationType) {
        AssociationType = associationType;
    }

    /**
     * Lists every field for logging, with the text values in single quotes.
     */
    @Override
    public String toString() {
        return "DynamicWallListModel{" +
                "id=" + id +
                ", WallID='" + WallID + '\'' +
                ", WallName='" + WallName + '\'' +
                ", WallImage='" + WallImage + '\'' +
                ", AssociationType='" + AssociationType + '\'' +
                '}';
    }
}
