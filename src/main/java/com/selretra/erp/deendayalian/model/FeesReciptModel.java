/*
 * Gson fills the outer list from the JSON array and each nested row from its keys. The rows can
 * then be carried between screens as Parcelables. writeToParcel and CREATOR.createFromParcel
 * handle the same five values in the same order, so adding a field means changing both together.
 * The amounts are boxed Doubles, so a key missing from the reply leaves them null rather than 0.
 */
package com.selretra.erp.deendayalian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson shape of the StudentFeesCollectionList reply: an object whose "Table" array holds one
 * receipt row per fee collection.
 */
public class FeesReciptModel {

    /**
     * The field has the same name as its element type. In type positions the name means the nested
     * class, and in expressions it means this field. The annotation fixes the JSON key either way.
     */
    @SerializedName("Table")
    private ArrayList<Table> Table;

    public ArrayList<Table> getTable() {
        return Table;
    }

    public void setTable(ArrayList<Table> table) {
        Table = table;
    }

    /**
     * One receipt row. Parcelable because it is passed whole (extra and argument "model") to the
     * receipt detail screen, which asks for its details by the two ids.
     */
    public static class Table implements Parcelable {

        @SerializedName("FeesStructureID")
        private String FeesStructureID;

        @SerializedName("FeesStructureScheduleID")
        private String FeesStructureScheduleID;

        @SerializedName("DisplayLabel")
        private String DisplayLabel;

        /**
         * Boxed so that an absent amount stays null. Unboxing it without a check throws a
         * NullPointerException.
         */
        @SerializedName("AmountToBePaid")
        private Double AmountToBePaid;

        @SerializedName("PaidAmounts")
        private Double PaidAmounts;

        /**
         * createFromParcel builds through this constructor and then assigns the fields directly.
         */
        public Table() {
        }

        public String getFeesStructureID() {
            return FeesStructureID;
        }

        public void setFeesStructureID(String feesStructureID) {
            FeesStructureID = feesStructureID;
        }

        public String getFeesStructureScheduleID() {
            return FeesStructureScheduleID;
        }

        public void setFeesStructureScheduleID(String feesStructureScheduleID) {
            FeesStructureScheduleID = feesStructureScheduleID;
        }

        public String getDisplayLabel() {
            return DisplayLabel;
        }

        public void setDisplayLabel(String displayLabel) {
            DisplayLabel = displayLabel;
        }

        public Double getAmountToBePaid() {
            return AmountToBePaid;
        }

        public void setAmountToBePaid(Double amountToBePaid) {
            AmountToBePaid = amountToBePaid;
        }

        public Double getPaidAmounts() {
            return PaidAmounts;
        }

        public void setPaidAmounts(Double paidAmounts) {
            PaidAmounts = paidAmounts;
        }

        /**
         * Five values are written; createFromParcel reads them back in the same order. The
         * amounts go through writeValue so a null survives.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.FeesStructureID);
            dest.writeString(this.FeesStructureScheduleID);
            dest.writeString(this.DisplayLabel);
            // writeValue writes a type tag ahead of the value, which lets readValue return either
            // a Double or null. writeDouble could not carry null.
            dest.writeValue(this.AmountToBePaid);
            dest.writeValue(this.PaidAmounts);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special contents are flagged.
            return 0;
        }

        public static final Creator<Table> CREATOR = new Creator<Table>() {
            @Override
            public Table createFromParcel(Parcel source) {
                Table table = new Table();
                table.FeesStructureID = source.readString();
                table.FeesStructureScheduleID = source.readString();
                table.DisplayLabel = source.readString();
                // The cast holds only because writeToParcel put a Double or null at exactly this
                // position. Reading out of order would mix the two amounts or fail.
                table.AmountToBePaid = (Double) source.readValue(Double.class.getClassLoader());
                table.PaidAmounts = (Double) source.readValue(Double.class.getClassLoader());
                return table;
            }

            @Override
            public Table[] newArray(int size) {
                // Used when unparcelling arrays of rows. The returned slots start out null.
                return new Table[size];
            }
        };
    }
}
