package com.selretra.erp.deendayalian.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson shape of the payment gateway's result (the "Result" JSON handed back by the payment web
 * page). The keys are the gateway's response parameter names; f_code "Ok" means the payment went
 * through.
 */
public class FeesAtomResponse {

    /**
     * Kept as the gateway's text; nothing here parses it as a date.
     */
    @SerializedName("date")
    private String date;

    /**
     * Mode of payment chosen at the gateway (e.g. net banking or card).
     */
    @SerializedName("discriminator")
    private String discriminator;

    @SerializedName("bank_name")
    private String bankName;

    /**
     * The gateway's own transaction id.
     */
    @SerializedName("mmp_txn")
    private String mmpTxn;

    /**
     * Kept as text. It is null when the reply has no f_code key, which is not "Ok" and so not a
     * success.
     */
    @SerializedName("f_code")
    private String fCode;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDiscriminator() {
        return discriminator;
    }

    public void setDiscriminator(String discriminator) {
        this.discriminator = discriminator;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMmpTxn() {
        return mmpTxn;
    }

    public void setMmpTxn(String mmpTxn) {
        this.mmpTxn = mmpTxn;
    }

    public String getFCode() {
        return fCode;
    }

    public void setFCode(String fCode) {
        this.fCode = fCode;
    }

    @Override
    public String toString() {
        return "FeesAtomResponse{" +
                "date='" + date + '\'' +
                ", discriminator='" + discriminator + '\'' +
                ", bankName='" + bankName + '\'' +
                ", mmpTxn='" + mmpTxn + '\'' +
                ", fCode='" + fCode + '\'' +
                '}';
    }
}
