/*
 * Holds one group member for display and selection: name and ID, group member ID, profile code,
 * role, picture, wall and friend IDs, plus an isSelected flag that starts false. Getters and
 * setters pass values through unchanged; the fields are declared in scattered places, which has no
 * effect on behaviour.
 */
package com.selretra.erp.deendayalian.model;

public class GroupMemberModel {
    private String memberName;
    private String memberId;

    private String GropuMemberID;

    public String getGropuMemberID() {
        return GropuMemberID;
    }

    public void setGropuMemberID(String gropuMemberID) {
        GropuMemberID = gropuMemberID;
    }

    public String getMemberProfileCode() {
        return MemberProfileCode;
    }

    @Override
    public String toString() {
        // Quoted text fields show an unset value as 'null', while isSelected is printed bare as
        // true or false.
        return "GroupMemberModel{" +
                "memberName='" + memberName + '\'' +
                ", memberId='" + memberId + '\'' +
                ", GropuMemberID='" + GropuMemberID + '\'' +
                ", MemberProfileCode='" + MemberProfileCode + '\'' +
                ", MemberRole='" + MemberRole + '\'' +
                ", isSelected=" + isSelected +
                ", FriendID='" + FriendID + '\'' +
                ", ProfilePicture='" + ProfilePicture + '\'' +
                ", WallID='" + WallID + '\'' +
                '}';
    }

    public void setMemberProfileCode(String memberProfileCode) {
        MemberProfileCode = memberProfileCode;
    }

    private String MemberProfileCode;
    private String MemberRole;

    public String getMemberRole() {
        return MemberRole;
    }

    public void setMemberRole(final String memberRole) {
        MemberRole = memberRole;
    }

    /**
     * Selection is kept on the model itself, so the same instance must be reused for the flag to
     * persist; a new instance always starts unselected.
     */
    private boolean isSelected = false;


    /**
     * These three fields are package-private, so other classes in the model package can read or
     * assign them directly without the setters.
     */
    String FriendID;
    String ProfilePicture;
    String WallID;

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(final String profilePicture) {
        ProfilePicture = profilePicture;
    }

    public String getWallID() {
        return WallID;
    }

    public void setWallID(final String wallID) {
        WallID = wallID;
    }




    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(final boolean selected) {
        isSelected = selected;
    }


    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(final String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(final String memberId) {
        this.memberId = memberId;
    }
}
