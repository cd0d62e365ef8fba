/*
 * Bank account details response whose data object holds the account fields. The getters return
 * them unchanged.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class BankDetailsModel extends BaseResponseModel {

    BankDetailsModelData data;

    public BankDetailsModelData getData() {
        return data;
    }

    public class BankDetailsModelData{

        /**
         * The id, proof, created date and user fields are parsed but have no getters here. A
         * missing id stays null because the type is Integer.
         */
        @SerializedName("BankDetailsId")
        private Integer bankDetailsId;
        @SerializedName("Branch")
        private String branch;
        @SerializedName("IFSCcode")
        private String iFSCcode;
        @SerializedName("Bank_name")
        private String bankName;
        @SerializedName("Accountnumber")
        private String accountnumber;
        @SerializedName("Accountholdername")
        private String accountholdername;
        @SerializedName("Address")
        private String address;
        @SerializedName("ProofofBankaccount")
        private String proofofBankaccount;
        @SerializedName("CreatedDate")
        private String createdDate;
        @SerializedName("CreatedUserId")
        private String createdUserId;

        public String getAccountholdername() {
            return accountholdername;
        }

        public String getAccountnumber() {
            return accountnumber;
        }

        public String getAddress() {
            return address;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranch() {
            return branch;
        }

        public String getIFSCcode() {
            return iFSCcode;
        }
    }}
