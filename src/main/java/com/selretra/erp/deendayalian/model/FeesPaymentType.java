/*
 * Describes one payment account option with its ID, name, code, balance, charges and two flag
 * strings, read from JSON by Gson under the keys in each @SerializedName and passed between
 * Android components as a Parcelable. All seven fields are Strings, written in a fixed order by
 * writeToParcel and read back in that same order by CREATOR, so the two lists must always change
 * together.
 */
package com.selretra.erp.deendayalian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeesPaymentType implements Parcelable {

    @SerializedName("AcctID")
    @Expose
    private String acctID;

    @SerializedName("AcctName")
    @Expose
    private String acctName;

    @SerializedName("AcctCode")
    @Expose
    private String acctCode;

    /**
     * Balance and charges stay as the text received; no numeric parsing happens in this class.
     */
    @SerializedName("CurrentBalance")
    @Expose
    private String currentBalance;

    /**
     * Flag kept as text as sent; callers compare the string themselves.
     */
    @SerializedName("IsMOPAccount")
    @Expose
    private String isMOPAccount;

    @SerializedName("IsPaidOut")
    @Expose
    private String isPaidOut;

    @SerializedName("Charges")
    @Expose
    private String charges;

    public String getAcctID() {
        return acctID;
    }

    public void setAcctID(String acctID) {
        this.acctID = acctID;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getAcctCode() {
        return acctCode;
    }

    public void setAcctCode(String acctCode) {
        this.acctCode = acctCode;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getIsMOPAccount() {
        return isMOPAccount;
    }

    public void setIsMOPAccount(String isMOPAccount) {
        this.isMOPAccount = isMOPAccount;
    }

    public String getIsPaidOut() {
        return isPaidOut;
    }

    public void setIsPaidOut(String isPaidOut) {
        this.isPaidOut = isPaidOut;
    }

    public String getCharges() {
        return charges;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so a null field is written and comes back
        // as null rather than failing.
        dest.writeValue(this.acctID);
        dest.writeValue(this.acctName);
        dest.writeValue(this.acctCode);
        dest.writeValue(this.currentBalance);
        dest.writeValue(this.isMOPAccount);
        dest.writeValue(this.isPaidOut);
        dest.writeValue(this.charges);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the exact name CREATOR; each read in createFromParcel takes the next
     * value in the order written, e.g. the fourth read gets currentBalance.
     */
    public static final Creator<FeesPaymentType> CREATOR = new Creator<FeesPaymentType>() {
        @Override
        public FeesPaymentType createFromParcel(Parcel source) {
            // Built with the default constructor and filled field by field, since the class has no
            // constructor taking a Parcel.
            FeesPaymentType feesModel = new FeesPaymentType();
            feesModel.acctID = (String) source.readValue(String.class.getClassLoader());
            feesModel.acctName = (String) source.readValue(String.class.getClassLoader());
            feesModel.acctCode = (String) source.readValue(String.class.getClassLoader());
            feesModel.currentBalance = (String) source.readValue(String.class.getClassLoader());
            feesModel.isMOPAccount = (String) source.readValue(String.class.getClassLoader());
            feesModel.isPaidOut = (String) source.readValue(String.class.getClassLoader());
            feesModel.charges = (String) source.readValue(String.class.getClassLoader());

            return feesModel;
        }

        @Override
        public FeesPaymentType[] newArray(int size) {
            return new FeesPaymentType[size];
        }
    };
}
