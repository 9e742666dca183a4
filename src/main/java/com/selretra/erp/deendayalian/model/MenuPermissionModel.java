/*
 * Holds a menu entry's name, icon name and default value as Strings, together with two boolean
 * flags, IsView and isStatic. These are set either through the four-argument constructor or
 * through the setters, and none of them are checked.
 */
package com.selretra.erp.deendayalian.model;

public class MenuPermissionModel {

    String MenuName;
    String MenuIconName;
    String DefaultValue;
    boolean IsView;
    boolean isStatic;

    /**
     * Leaves all three Strings null and both flags false.
     */
    public MenuPermissionModel() {
    }

    /**
     * Does not set DefaultValue, so it stays null until setDefaultValue is called.
     */
    public MenuPermissionModel(String menuName, String menuIconName, boolean isView, boolean isStatic) {
        MenuName = menuName;
        MenuIconName = menuIconName;
        IsView = isView;
        this.isStatic = isStatic;
    }

    /**
     * The field and this method share the name isStatic, which Java allows. The matching setter is
     * setStatic, just as IsView pairs with isView and setView.
     */
    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        this.MenuName = menuName;
    }

    public String getMenuIconName() {
        return MenuIconName;
    }

    public void setMenuIconName(String menuIconName) {
        this.MenuIconName = menuIconName;
    }

    public boolean isView() {
        return IsView;
    }

    public void setView(boolean view) {
        this.IsView = view;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.DefaultValue = defaultValue;
    }

    /**
     * Prints all five fields. A String that was never set appears as 'null', and the flags print
     * as true or false.
     */
    @Override
    public String toString() {
        return "MenuPermissionModel{" +
                "MenuName='" + MenuName + '\'' +
                ", MenuIconName='" + MenuIconName + '\'' +
                ", DefaultValue='" + DefaultValue + '\'' +
                ", IsView=" + IsView +
                ", isStatic=" + isStatic +
                '}';
    }
}
