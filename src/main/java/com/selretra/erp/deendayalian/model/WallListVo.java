package com.selretra.erp.deendayalian.model;

import com.selretra.erp.deendayalian.database.DynamicWallListModel;

import java.util.ArrayList;

/**
 * One entry of the wall menu: its title, its icon and, for the division, group and project
 * entries, the dynamic walls listed under it.
 */
public class WallListVo {

    private String wallName;
    /**
     * Drawable resource id of the entry icon.
     */
    private int ico;
    /**
     * Sub-walls shown under the entry; null or empty when it has none.
     */
    private ArrayList<DynamicWallListModel> dynamicWallList;

    public String getWallName() {
        return wallName;
    }

    public void setWallName(String wallName) {
        this.wallName = wallName;
    }

    /**
     * Nothing here checks that an icon is set; an entry without one holds 0.
     */
    public int getIco() {
        return ico;
    }

    public void setIco(int ico) {
        this.ico = ico;
    }

    /**
     * Returned as stored, not copied, so a caller that changes the list changes this entry's
     * sub-walls.
     */
    public ArrayList<DynamicWallListModel> getDynamicWallList() {
        return dynamicWallList;
    }

    public void setDynamicWallList(ArrayList<DynamicWallListModel> dynamicWallList) {
        this.dynamicWallList = dynamicWallList;
    }
}
