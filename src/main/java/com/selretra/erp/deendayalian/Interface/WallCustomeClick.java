/*
 * Six no-argument callbacks, one for each wall action: friends, photo, video, post, edit and
 * delete.
 */
package com.selretra.erp.deendayalian.Interface;

public interface WallCustomeClick {
    void clickOnFriends();

    void clickOnPhoto();

    void clickOnVideo();

    void clickOnPost();

    void onEditPost();

    void onDeletePost();
}
