/*
 * Carries one fee head between the JSON parser and the screens that use it. Gson fills the seven
 * string fields by the keys in @SerializedName. The @Expose marks only matter if the Gson instance
 * is built to honour them. writeToParcel and CREATOR.createFromParcel write and read the same
 * seven strings in the same fixed order, and that order is the only link between them. A new field
 * therefore has to go in at the same position in both. toString prints every field for logging.
 */
package com.selretra.erp.deendayalian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fee head of a fee structure, parsed by Gson from the "Table" rows of
 * getstudentfeestructureinfo. Parcelable so the list can be passed on to the payment screen.
 * Amounts are kept as the strings the JSON supplied; TotalDue is rewritten by the caller when the
 * reply leaves it empty or applies an exemption.
 */
public class FeesStructureModel implements Parcelable {

    /**
     * The JSON key must match this string exactly. If the reply has no such key, Gson leaves the
     * field null.
     */
    @SerializedName("FeesStructuteID")
    @Expose
    private String feesStructuteID;

    @SerializedName("FeesHeadID")
    @Expose
    private String feesHeadID;

    @SerializedName("FeeHeadName")
    @Expose
    private String feeHeadName;

    /**
     * Kept as text and never parsed here. An empty or non-numeric value reaches whichever code
     * does the arithmetic.
     */
    @SerializedName("OriginalStructureHeadAmount")
    @Expose
    private String originalStructureHeadAmount;

    @SerializedName("TotalDue")
    @Expose
    private String totalDue;

    /**
     * "true" when an exemption applies to this head.
     */
    @SerializedName("IsFeeExemptional")
    @Expose
    private String isFeeExemptional;

    /**
     * Stored exactly as sent. This class neither parses the percentage nor applies it to any
     * amount.
     */
    @SerializedName("ExemptionInPercentage")
    @Expose
    private String exemptionInPercentage;

    /**
     * Gson uses this constructor when one is present, and createFromParcel always does. Both then
     * set fields directly.
     */
    public FeesStructureModel() {
    }

    public String getFeesStructuteID() {
        return feesStructuteID;
    }

    public void setFeesStructuteID(String feesStructuteID) {
        this.feesStructuteID = feesStructuteID;
    }

    public String getFeesHeadID() {
        return feesHeadID;
    }

    public void setFeesHeadID(String feesHeadID) {
        this.feesHeadID = feesHeadID;
    }

    public String getFeeHeadName() {
        return feeHeadName;
    }

    public void setFeeHeadName(String feeHeadName) {
        this.feeHeadName = feeHeadName;
    }

    public String getOriginalStructureHeadAmount() {
        return originalStructureHeadAmount;
    }

    public void setOriginalStructureHeadAmount(String originalStructureHeadAmount) {
        this.originalStructureHeadAmount = originalStructureHeadAmount;
    }

    public String getTotalDue() {
        return totalDue;
    }

    /**
     * Callers overwrite the parsed value through this setter. Because the parcel writes whatever
     * was last set, the rewritten amount is what reaches the next screen.
     */
    public void setTotalDue(String totalDue) {
        this.totalDue = totalDue;
    }

    public String getIsFeeExemptional() {
        return isFeeExemptional;
    }

    public void setIsFeeExemptional(String isFeeExemptional) {
        this.isFeeExemptional = isFeeExemptional;
    }

    public String getExemptionInPercentage() {
        return exemptionInPercentage;
    }

    public void setExemptionInPercentage(String exemptionInPercentage) {
        this.exemptionInPercentage = exemptionInPercentage;
    }

    /**
     * Seven values are written; createFromParcel reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feesStructuteID);
        dest.writeString(this.feesHeadID);
        dest.writeString(this.feeHeadName);
        dest.writeString(this.originalStructureHeadAmount);
        // TotalDue is written fifth, so createFromParcel must read it fifth.
        dest.writeString(this.totalDue);
        dest.writeString(this.isFeeExemptional);
        dest.writeString(this.exemptionInPercentage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeesStructureModel> CREATOR = new Creator<FeesStructureModel>() {
        @Override
        public FeesStructureModel createFromParcel(Parcel source) {
            // Fields are assigned in write order. Because all seven are strings, reading them out
            // of order raises no error and silently shifts every later value into the wrong field.
            FeesStructureModel model = new FeesStructureModel();
            model.feesStructuteID = source.readString();
            model.feesHeadID = source.readString();
            model.feeHeadName = source.readString();
            model.originalStructureHeadAmount = source.readString();
            model.totalDue = source.readString();
            model.isFeeExemptional = source.readString();
            model.exemptionInPercentage = source.readString();
            return model;
        }

        @Override
        public FeesStructureModel[] newArray(int size) {
            // Used when unparcelling arrays. The slots start out null.
            return new FeesStructureModel[size];
        }
    };

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null in quotes, for example
        // totalDue='null', which is indistinguishable from a literal "null" string.
        return "FeesStructureModel{" +
                "feesStructuteID='" + feesStructuteID + '\'' +
                ", feesHeadID='" + feesHeadID + '\'' +
                ", feeHeadName='" + feeHeadName + '\'' +
                ", originalStructureHeadAmount='" + originalStructureHeadAmount + '\'' +
                ", totalDue='" + totalDue + '\'' +
                ", isFeeExemptional='" + isFeeExemptional + '\'' +
                ", exemptionInPercentage='" + exemptionInPercentage + '\'' +
                '}';
    }
}
