/*
 * Maps a set of feature flags from the response's data object, one per app section, and exposes
 * each through an is...Enabled getter. Every flag is a nullable Boolean, so a key absent from the
 * JSON stays null. Each getter turns that null into false, so a section is on only when the server
 * sends true.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class CMSResponseModel extends BaseResponseModel {

    private CMSData data;

    public CMSData getData() {
        return data;
    }

    public class CMSData {

        @SerializedName("about_us")
        private Boolean aboutUs;
        @SerializedName("advance_payment")
        private Boolean advancePayment;
        private Boolean brands;
        @SerializedName("contact_us")
        private Boolean contactUs;
        /**
         * The JSON key "orders" fills customDesignOrders, which isOrdersEnabled reads.
         */
        @SerializedName("orders")
        private Boolean customDesignOrders;
        @SerializedName("get_help")
        private Boolean getHelp;
        @SerializedName("gift_vouchers")
        private Boolean giftVouchers;
        @SerializedName("gold_rate")
        private Boolean goldRate;
        private Boolean invoices;
        @SerializedName("link_an_account")
        private Boolean linkAnAccount;
        private Boolean login;
        @SerializedName("my_account")
        private Boolean myAccount;
        /**
         * The key "my_schemes" fills this field, which isMyPlansEnabled reads. isPlansEnabled
         * reads the separate key "plans", so the two getters can differ.
         */
        @SerializedName("my_schemes")
        private Boolean mySchemes;
        @SerializedName("notifications")
        private Boolean notifications;
        /**
         * The key "promotions" fills offers, which isPromotionsEnabled reads.
         */
        @SerializedName("promotions")
        private Boolean offers;
        /**
         * With no annotation, the fields login, brands, invoices, plans, profile and settings map
         * to keys of the same name.
         */
        private Boolean plans;
        private Boolean profile;
        private Boolean settings;
        @SerializedName("store_locator")
        private Boolean storeLocator;
        @SerializedName("terms_and_conditions")
        private Boolean termsConditions;


        /**
         * Each getter follows this pattern: true gives true, false gives false, and an absent key
         * (null) gives false. The result is never null, so callers can unbox it without a null
         * check.
         */
        public Boolean isAboutUsEnabled() {
            if(aboutUs != null) {
                return aboutUs;
            } else {
                return false;
            }
        }
        public Boolean isAdvancePaymentsEnabled() {
            if(advancePayment != null) {
                return advancePayment;
            } else {
                return false;
            }
        }
        public Boolean isBrandsEnabled() {
            if(brands != null) {
                return brands;
            } else {
                return false;
            }
        }
        public Boolean isContactUsEnabled() {
            if(contactUs != null) {
                return contactUs;
            } else {
                return false;
            }
        }
        public Boolean isOrdersEnabled() {
            if(customDesignOrders != null) {
                return customDesignOrders;
            } else {
                return false;
            }
        }
        public Boolean isGetHelpEnabled() {
            if(getHelp != null) {
                return getHelp;
            } else {
                return false;
            }
        }
        public Boolean isGiftVouchersEnabled() {
            if(giftVouchers != null) {
                return giftVouchers;
            } else {
                return false;
            }
        }
        public Boolean isGoldRateEnabled() {
            if(goldRate != null) {
                return goldRate;
            } else {
                return false;
            }
        }
        public Boolean isInvoicesEnabled() {
            if(invoices != null) {
                return invoices;
            } else {
                return false;
            }
        }
        public Boolean isLoginEnabled() {
            if(login != null) {
                return login;
            } else {
                return false;
            }
        }
        public Boolean isMyAccountEnabled() {
            if(myAccount != null) {
                return myAccount;
            } else {
                return false;
            }
        }
        /**
         * Reads mySchemes, which is filled from "my_schemes", not from "plans".
         */
        public Boolean isMyPlansEnabled() {
            if(mySchemes != null) {
                return mySchemes;
            } else {
                return false;
            }
        }
        public Boolean isNotificationsEnabled() {
            if(notifications != null) {
                return notifications;
            } else {
                return false;
            }
        }
        public Boolean isPromotionsEnabled() {
            if(offers != null) {
                return offers;
            } else {
                return false;
            }
        }
        public Boolean isProfileEnabled() {
            if(profile != null) {
                return profile;
            } else {
                return false;
            }
        }
        /**
         * Reads plans, which is filled from the key "plans".
         */
        public Boolean isPlansEnabled() {
            if(plans != null) {
                return plans;
            } else {
                return false;
            }
        }
        public Boolean isSettingsEnabled() {
            if(settings != null) {
                return settings;
            } else {
                return false;
            }
        }
        public Boolean isStoreLocatorEnabled() {
            if(storeLocator != null) {
                return storeLocator;
            } else {
                return false;
            }
        }
        public Boolean isTermsEnabled() {
            if(termsConditions != null) {
                return termsConditions;
            } else {
                return false;
            }
        }



    }
}
