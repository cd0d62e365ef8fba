/*
 * Stand-in for the Authorize.Net Accept SDK class CardData, written from the app's caller
 * (AuthNetPaymentActivity.createCardInfo: new Builder(number, month, year).cvvCode(cvv).build()).
 */
package net.authorize.acceptsdk.datamodel.transaction;

public class CardData {
    private final String cardNumber;
    private final String expirationMonth;
    private final String expirationYear;
    private final String cvvCode;

    private CardData(Builder builder) {
        cardNumber = builder.cardNumber;
        expirationMonth = builder.expirationMonth;
        expirationYear = builder.expirationYear;
        cvvCode = builder.cvvCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getCvvCode() {
        return cvvCode;
    }

    /**
     * A number of 13 to 19 digits, a month 1-12, a year of two or four digits and a CVV of three
     * or four digits.
     */
    public boolean isComplete() {
        return matches(cardNumber, "\\d{13,19}") && matches(expirationMonth, "0?[1-9]|1[0-2]")
                && matches(expirationYear, "\\d{2}|\\d{4}") && matches(cvvCode, "\\d{3,4}");
    }

    private static boolean matches(String value, String pattern) {
        return value != null && value.replace(" ", "").matches(pattern);
    }

    public static class Builder {
        private final String cardNumber;
        private final String expirationMonth;
        private final String expirationYear;
        private String cvvCode;

        public Builder(String cardNumber, String expirationMonth, String expirationYear) {
            this.cardNumber = cardNumber;
            this.expirationMonth = expirationMonth;
            this.expirationYear = expirationYear;
        }

        public Builder cvvCode(String cvvCode) {
            this.cvvCode = cvvCode;
            return this;
        }

        public CardData build() {
            return new CardData(this);
        }
    }
}
