/*
 * Collects payment result parameters as Strings, each written under the upper-case or mixed-case
 * key its annotation names. The object is built empty and filled field by field through setters,
 * and none of the setters validates its value.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class SHARequestModel {
    /**
     * The JSON keys keep the exact case shown here, such as "AAVCheck" and "NCERROR", while
     * "amount", "currency" and "orderID" differ in case from the rest.
     */
    @SerializedName("AAVCheck")
    private String AAVCheck;

    @SerializedName("CCCTY")
    private String CCCTY;

    @SerializedName("CN")
    private String CN;

    @SerializedName("CVCCheck")
    private String CVCCheck;

    @SerializedName("ECI")
    private String ECI;

    @SerializedName("ED")
    private String ED;

    @SerializedName("IP")
    private String IP;

    @SerializedName("IPCTY")
    private String IPCTY;

    @SerializedName("NCERROR")
    private String NCERROR;

    @SerializedName("PAYID")
    private String PAYID;

    @SerializedName("PAYIDSUB")
    private String PAYIDSUB;

    @SerializedName("PM")
    private String PM;

    /**
     * Stored exactly as the caller passes it; this class neither computes it nor compares it with
     * the other fields.
     */
    @SerializedName("SHASIGN")
    private String SHASIGN;

    @SerializedName("VC")
    private String VC;

    @SerializedName("ACCEPTANCE")
    private String acceptance;

    /**
     * The amount is kept as text, so its formatting, such as the number of decimal places, reaches
     * the JSON exactly as the caller supplies it.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("BRAND")
    private String brand;

    @SerializedName("CARDNO")
    private String cardNo;

    @SerializedName("currency")
    private String currency;

    @SerializedName("orderID")
    private String orderID;

    @SerializedName("STATUS")
    private String status;

    @SerializedName("TRXDATE")
    private String transactionDate;

    /**
     * The setter names use camel case (setAavCheck, setCccty, setNcError) while the fields and
     * keys stay upper case, so trace a value by its key rather than by its setter name.
     */
    public void setAavCheck(String AAVCheck) {
        this.AAVCheck = AAVCheck;
    }

    public void setAcceptance(String acceptance) {
        this.acceptance = acceptance;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCccty(String CCCTY) {
        this.CCCTY = CCCTY;
    }

    public void setCn(String CN) {
        this.CN = CN;
    }

    public void setCvcCheck(String CVCCheck) {
        this.CVCCheck = CVCCheck;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEci(String ECI) {
        this.ECI = ECI;
    }

    public void setEd(String ED) {
        this.ED = ED;
    }

    public void setIp(String IP) {
        this.IP = IP;
    }

    public void setIpcty(String IPCTY) {
        this.IPCTY = IPCTY;
    }

    public void setNcError(String NCERROR) {
        this.NCERROR = NCERROR;
    }

    public void setOrderId(String orderID) {
        this.orderID = orderID;
    }

    public void setPayId(String PAYID) {
        this.PAYID = PAYID;
    }

    public void setPayIdSub(String PAYIDSUB) {
        this.PAYIDSUB = PAYIDSUB;
    }

    public void setPm(String PM) {
        this.PM = PM;
    }

    public void setShaSign(String SHASIGN) {
        this.SHASIGN = SHASIGN;
    }

    /**
     * Any field whose setter is never called stays null and, under Gson's default settings, is
     * left out of the serialised JSON.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrxDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setVc(String VC) {
        this.VC = VC;
    }

}
