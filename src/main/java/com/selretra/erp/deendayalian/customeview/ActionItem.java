package com.selretra.erp.deendayalian.customeview;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction menu: the id reported when it is tapped, its title and icon. A sticky
 * item leaves the menu open after a tap.
 */
public class ActionItem {
    /**
     * Reported as given on a tap. It is separate from the item's position in the menu.
     */
    private final int actionId;
    private final String title;
    private final Drawable icon;
    /**
     * False unless set, so a new item closes the menu after its tap.
     */
    private boolean sticky;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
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
