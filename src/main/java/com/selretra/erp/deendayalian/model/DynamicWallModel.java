/*
 * Holds a wall's ID, name, image text and association type as four private strings, each returned
 * and assigned unchanged through its getter and setter.
 */
package com.selretra.erp.deendayalian.model;

public class DynamicWallModel {
    private String WallID;
    private String WallName;
    private String WallImage;
    private String AssociationType;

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

    @Override
    public String toString() {
        // Every value is printed in quotes, so an unset field shows as WallID='null' rather than
        // being left out.
        return "DynamicWallModel{" +
                "WallID='" + WallID + '\'' +
                ", WallName='" + WallName + '\'' +
                ", WallImage='" + WallImage + '\'' +
                ", AssociationType='" + AssociationType + '\'' +
                '}';
    }
}
