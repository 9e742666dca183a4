/*
 * Holds one row of the Blog table as a Room entity with a database-assigned int key and six text
 * fields. The Gson names equal the field names, so the same object can be filled from JSON and
 * then stored unchanged. It implements Serializable, and its getters and setters cover every text
 * field but not the id.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "Blog")
public class BlogListModel implements Serializable {

    public BlogListModel() {
    }

    /**
     * Zero means not yet stored: the DAO binds it through nullif so the database picks the key,
     * and reads write the stored key back here.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;

    @SerializedName("CMSPagesID")
    public String CMSPagesID;

    @SerializedName("Date")
    public String Date;

    @SerializedName("ImageURl")
    public String ImageURl;

    @SerializedName("PageType")
    public String PageType;

    @SerializedName("PageTitle")
    public String PageTitle;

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



    /**
     * Builds one line with the id and all six text fields, quoting each text value, with null
     * printed as null.
     */
    @Override
    public String toString() {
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
