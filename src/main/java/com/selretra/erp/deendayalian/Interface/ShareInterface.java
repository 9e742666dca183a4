package com.selretra.erp.deendayalian.Interface;

import com.selretra.erp.deendayalian.model.WallPostModel;

/**
 * Four callbacks, one for each sharing audience choice, each receiving a wall post model and its
 * list position.
 */
public interface ShareInterface {
    void shrePublic(WallPostModel model, int position);

    void shreOnlyMe(WallPostModel model, int position);

    void shreSpecialFriend(WallPostModel model, int position);

    void shreFriend(WallPostModel model, int position);

}
