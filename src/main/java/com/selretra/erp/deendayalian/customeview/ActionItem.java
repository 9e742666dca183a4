package com.selretra.erp.deendayalian.customeview;

import android.graphics.drawable.Drawable;

/**
 * One entry of a {@link QuickAction} menu: an id the click listener gets back, a title and an icon.
 * A sticky item leaves the menu open when picked.
 */
public class ActionItem {

    private int actionId;
    private String title;
    private Drawable icon;
    private boolean sticky;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public ActionItem(int actionId, Drawable icon) {
        this(actionId, null, icon);
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
