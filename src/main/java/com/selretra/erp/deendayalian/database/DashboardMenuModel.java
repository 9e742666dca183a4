/*
 * Holds one dashboard menu entry that serves both as a row of the Room table DashboardMenu and as
 * a Gson-mapped object, with each @SerializedName key equal to its field name. The database
 * assigns the key whenever id is 0, and the two boolean flags persist as 1 or 0.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "DashboardMenu")
public class DashboardMenuModel implements Serializable {

    /**
     * Both constructors leave this at 0, so inserting such an object gets a fresh key from the
     * database.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;
    @SerializedName("MenuName")
    public String MenuName;
    @SerializedName("MenuIconName")
    public String MenuIconName;
    @SerializedName("DefaultValue")
    public String DefaultValue;
    @SerializedName("IsView")
    public boolean IsView;
    @SerializedName("isStatic")
    public boolean isStatic;

    /**
     * Used by the list reader, which builds each row with it and then assigns the fields directly.
     */
    public DashboardMenuModel() {
    }

    /**
     * Leaves id at 0, so an insert gets a new key, and DefaultValue at null, which is stored as
     * SQL NULL.
     */
    public DashboardMenuModel(String menuName, String menuIconName, boolean isView, boolean isStatic) {
        MenuName = menuName;
        MenuIconName = menuIconName;
        IsView = isView;
        this.isStatic = isStatic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public String getMenuIconName() {
        return MenuIconName;
    }

    public void setMenuIconName(String menuIconName) {
        MenuIconName = menuIconName;
    }

    public String getDefaultValue() {
        return DefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        DefaultValue = defaultValue;
    }

    /**
     * isView and setView read and write the IsView field.
     */
    public boolean isView() {
        return IsView;
    }

    public void setView(boolean view) {
        IsView = view;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }

    @Override
    public String toString() {
        return "DashboardMenuPermissionModel{" +
                "id=" + id +
                ", MenuName='" + MenuName + '\'' +
                ", MenuIconName='" + MenuIconName + '\'' +
                ", DefaultValue='" + DefaultValue + '\'' +
                ", IsView=" + IsView +
                ", isStatic=" + isStatic +
                '}';
    }
}
