package com.selretra.erp.deendayalian.model;

/**
 * One blog post row: poster, age, text and image (images are asset names).
 */
public class BlogModel {

    /**
     * True when the post has an image (postImg).
     */
    private boolean avilablepostImg = false;
    /**
     * True when the post has text (postContent).
     */
    private boolean availPostContent = false;
    private String personName;
    /**
     * Display text of the post age, e.g. "2 hours ago".
     */
    private String timeBeforePost;
    private String postContent;
    /**
     * Asset name of the post image.
     */
    private String postImg;
    /**
     * Asset name of the poster's profile picture.
     */
    private String profilePicImg;

    /**
     * The two flags are set apart from the values; nothing here keeps them in step with postImg or
     * postContent.
     */
    public boolean isAvilablepostImg() {
        return avilablepostImg;
    }

    public void setAvilablepostImg(boolean avilablepostImg) {
        this.avilablepostImg = avilablepostImg;
    }

    public boolean isAvailPostContent() {
        return availPostContent;
    }

    public void setAvailPostContent(boolean availPostContent) {
        this.availPostContent = availPostContent;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getTimeBeforePost() {
        return timeBeforePost;
    }

    public void setTimeBeforePost(String timeBeforePost) {
        this.timeBeforePost = timeBeforePost;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPostImg() {
        return postImg;
    }

    public void setPostImg(String postImg) {
        this.postImg = postImg;
    }

    public String getProfilePicImg() {
        return profilePicImg;
    }

    public void setProfilePicImg(String profilePicImg) {
        this.profilePicImg = profilePicImg;
    }
}
