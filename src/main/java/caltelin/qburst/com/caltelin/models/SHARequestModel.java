package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * All values, amount and transactionDate included, are kept as Strings. Nothing is parsed or
 * formatted here, so callers supply each value already in its final text form. Only setters exist.
 * From acceptance onward the Java field names differ from their annotation values, and renaming a
 * field does not change its annotation value.
 */
public class SHARequestModel {
    @c_2("AAVCheck")
    private String AAVCheck;

    @c_2("CCCTY")
    private String CCCTY;

    @c_2("CN")
    private String CN;

    @c_2("CVCCheck")
    private String CVCCheck;

    @c_2("ECI")
    private String ECI;

    @c_2("ED")
    private String ED;

    @c_2("IP")
    private String IP;

    @c_2("IPCTY")
    private String IPCTY;

    @c_2("NCERROR")
    private String NCERROR;

    @c_2("PAYID")
    private String PAYID;

    @c_2("PAYIDSUB")
    private String PAYIDSUB;

    @c_2("PM")
    private String PM;

    @c_2("SHASIGN")
    private String SHASIGN;

    @c_2("VC")
    private String VC;

    @c_2("ACCEPTANCE")
    private String acceptance;

    @c_2("amount")
    private String amount;

    @c_2("BRAND")
    private String brand;

    @c_2("CARDNO")
    private String cardNo;

    @c_2("currency")
    private String currency;

    @c_2("orderID")
    private String orderID;

    @c_2("STATUS")
    private String status;

    @c_2("TRXDATE")
    private String transactionDate;

    /**
     * Each parameter shadows its field, so every setter needs this. to assign the field rather
     * than the parameter.
     */
    public void setAAVCheck(String AAVCheck) {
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

    public void setCCCTY(String CCCTY) {
        this.CCCTY = CCCTY;
    }

    public void setCN(String CN) {
        this.CN = CN;
    }

    public void setCVCCheck(String CVCCheck) {
        this.CVCCheck = CVCCheck;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setECI(String ECI) {
        this.ECI = ECI;
    }

    public void setED(String ED) {
        this.ED = ED;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public void setIPCTY(String IPCTY) {
        this.IPCTY = IPCTY;
    }

    public void setNCERROR(String NCERROR) {
        this.NCERROR = NCERROR;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setPAYID(String PAYID) {
        this.PAYID = PAYID;
    }

    public void setPAYIDSUB(String PAYIDSUB) {
        this.PAYIDSUB = PAYIDSUB;
    }

    public void setPM(String PM) {
        this.PM = PM;
    }

    public void setSHASIGN(String SHASIGN) {
        this.SHASIGN = SHASIGN;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setVC(String VC) {
        this.VC = VC;
    }

}
