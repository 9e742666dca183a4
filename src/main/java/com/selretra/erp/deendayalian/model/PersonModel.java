package com.selretra.erp.deendayalian.model;

/**
 * One friend of the user, as listed for tagging and "seen by" lists. selected is the state of
 * the row's checkbox.
 */
public class PersonModel {

    private String personName;
    /**
     * A picture URL (or an asset name in the sample list); may be null or empty.
     */
    private String profileImg;
    /**
     * friendId, friendListID and wallID are three separate identifiers; with no equals defined,
     * match rows by comparing one of these.
     */
    private String friendId;
    private String friendListID;
    private String wallID;
    private boolean selected = false;

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    /**
     * Check for both null and "" before using the value as a URL.
     */
    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendListID() {
        return friendListID;
    }

    public void setFriendListID(String friendListID) {
        this.friendListID = friendListID;
    }

    public String getWallID() {
        return wallID;
    }

    public void setWallID(String wallID) {
        this.wallID = wallID;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only the row's checkbox state; nothing else changes when it is set.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
