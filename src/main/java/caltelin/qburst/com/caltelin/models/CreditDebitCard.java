/*
 * Card details set once in the constructor; since there are no setters, they stay fixed afterward.
 */
package caltelin.qburst.com.caltelin.models;

public class CreditDebitCard {

    /**
     * Expiry month and year stay Strings, so a value like 07 keeps its leading zero; the last
     * argument is stored as cvv.
     */
    public CreditDebitCard(String number, String name, String expMonth, String expYear, String cvt) {
        this.number = number;
        this.name = name;
        expireMonth = expMonth;
        expireYear = expYear;
        cvv = cvt;
    }

    private String number;

    private String name;

    private String expireMonth;

    private String expireYear;

    private String cvv;

    public String getCvv() {
        return cvv;
    }

    public String getExpireMonth() {
        return expireMonth;
    }

    public String getExpireYear() {
        return expireYear;
    }

    public String getNumber() {
        return number;
    }
}
