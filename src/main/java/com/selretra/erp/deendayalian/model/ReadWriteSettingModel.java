/*
 * Holds one rights entry, with an ID, a name and four action flags. The flags are stored as raw
 * strings and become booleans only when a getter runs, because each boolean getter passes its
 * string through Strtobool. As a result, the setters take strings while the getters return
 * booleans.
 */
package com.selretra.erp.deendayalian.model;

public class ReadWriteSettingModel {
    
    private  String RightID;
    private  String RightName;
    private  String IsView;
    private  String IsEdit;
    private  String IsCreate;
    private  String IsDelete;

    public String getRightID() {
        return RightID;
    }

    public void setRightID(String RightID) {
        this.RightID = RightID;
    }

    public String getRightName() {
        return RightName;
    }

    public void setRightName(String RightName) {
        this.RightName = RightName;
    }

    public boolean getIsView() {
        return Strtobool(IsView);
    }

    public void setIsView(String IsView) {
        this.IsView = IsView;
    }

    public boolean getIsEdit() {
        return Strtobool(IsEdit);
    }

    public void setIsEdit(String IsEdit) {
        this.IsEdit = IsEdit;
    }

    public boolean getIsCreate() {
        return Strtobool(IsCreate);
    }

    public void setIsCreate(String IsCreate) {
        this.IsCreate = IsCreate;
    }

    public boolean getIsDelete() {
        return Strtobool(IsDelete);
    }

    public void setIsDelete(String IsDelete) {
        this.IsDelete = IsDelete;
    }

    /**
     * Only the text false, in any case, gives false; null, empty and any other text give true. For
     * example, FALSE gives false, while 0, no or a field that was never set all give true, so a
     * flag reads as true unless it holds false.
     */
    public boolean Strtobool(String s) {
        if (s == null || s.equalsIgnoreCase("")) {
            return true;
        } else {
            if (s.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the raw stored strings, not the booleans the getters return, so an unset IsView
        // shows as null here while getIsView returns true.
        return "ReadWriteSettingModel{" +
                "RightID='" + RightID + '\'' +
                ", RightName='" + RightName + '\'' +
                ", IsView='" + IsView + '\'' +
                ", IsEdit='" + IsEdit + '\'' +
                ", IsCreate='" + IsCreate + '\'' +
                ", IsDelete='" + IsDelete + '\'' +
                '}';
    }
}
