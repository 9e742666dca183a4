/*
 * Describes one CMS page record that Gson fills from JSON and Room stores as a row of the
 * CmsPageList table. Each field, its JSON key and its column share one name. It carries an int id
 * that Room assigns and six String values, none of which is parsed or validated here. It
 * implements Serializable so the whole object can pass through Java serialization.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "CmsPageList")
public class CmsPageListModel implements Serializable {
    /**
     * Room assigns this key, and 0 marks an object not yet stored. Unlike the other fields it has
     * no getter or setter, so code reads and writes the public field directly.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    public int id;
    @ColumnInfo(name = "CMSPagesID")
    @SerializedName("CMSPagesID")
    public String CMSPagesID;

    @ColumnInfo(name = "Date")
    @SerializedName("Date")
    public String Date;

    @ColumnInfo(name = "ImageURl")
    @SerializedName("ImageURl")
    public String ImageURl;

    @ColumnInfo(name = "PageType")
    @SerializedName("PageType")
    public String PageType;

    @ColumnInfo(name = "PageTitle")
    @SerializedName("PageTitle")
    public String PageTitle;

    @ColumnInfo(name = "PageName")
    @SerializedName("PageName")
    public String PageName;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getImageURl() {
        return ImageURl;
    }

    public void setImageURl(String imageURl) {
        ImageURl = imageURl;
    }

    public String getPageType() {
        return PageType;
    }

    public void setPageType(String pageType) {
        PageType = pageType;
    }

    public String getCMSPagesID() {
        return CMSPagesID;
    }

    public void setCMSPagesID(String CMSPagesID) {
        this.CMSPagesID = CMSPagesID;
    }

    public String getPageName() {
        return PageName;
    }

    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public String getPageTitle() {
        return PageTitle;
    }

    public void setPageTitle(String pageTitle) {
        PageTitle = pageTitle;
    }

    @Override
    public String toString() {
        // Quotes every String value and prints a null one as 'null'. An empty field shows as '',
        // but a null field and the literal text null look the same.
        return "CmsPageListModel{" +
                "id=" + id +
                ", CMSPagesID='" + CMSPagesID + '\'' +
                ", Date='" + Date + '\'' +
                ", ImageURl='" + ImageURl + '\'' +
                ", PageType='" + PageType + '\'' +
                ", PageTitle='" + PageTitle + '\'' +
                ", PageName='" + PageName + '\'' +
                '}';
    }
}
