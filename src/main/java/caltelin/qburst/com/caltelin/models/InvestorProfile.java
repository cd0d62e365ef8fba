/*
 * Gson response model for one investor: data is a single InvestorProfileData object rather than a
 * list, holding scalar personal fields plus four lists for addresses, bank accounts, documents and
 * nominees. Each list element type is a nested class with its own key mapping, and every value,
 * including dates, percentages and PIN codes, is kept as a string. Getters return the deserialized
 * lists directly, so a caller that modifies one modifies the model, and a missing key yields null
 * rather than an empty list.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvestorProfile extends BaseResponseModel {
    private InvestorProfileData data;

    public InvestorProfileData getData() {
        return data;
    }

    /**
     * One postal address; addType tells entries in the Address array apart, and the ina-prefixed
     * keys carry house, place, town, city and PIN.
     */
    public class InvestorProfileAddress {
        public String getAddType() {
            return addType;
        }

        public String getInaCity() {
            return inaCity;
        }

        public String getInaHouse() {
            return inaHouse;
        }

        public String getInaPIN() {
            return inaPIN;
        }

        public String getInaPlace() {
            return inaPlace;
        }

        public String getInaTown() {
            return inaTown;
        }

        @SerializedName("inUserCode")
        private String inUserCode;

        @SerializedName("addType")
        private String addType;

        @SerializedName("inaHouse")
        private String inaHouse;

        @SerializedName("inaPlace")
        private String inaPlace;

        @SerializedName("inaTown")
        private String inaTown;

        @SerializedName("inaCity")
        private String inaCity;

        @SerializedName("inaPIN")
        private String inaPIN;
    }

    /**
     * One bank account with account number, bank name and branch address, plus a code and its code
     * type read from the separate keys Code and CodeType.
     */
    public class InvestorProfileBank {
        public String getAccountNo() {
            return accountNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchAdd() {
            return branchAdd;
        }

        public String getCode() {
            return code;
        }

        public String getCodeType() {
            return codeType;
        }

        @SerializedName("accountNo")
        private String accountNo;
        @SerializedName("inucode")
        private String inucode;
        @SerializedName("BankName")
        private String bankName;
        @SerializedName("BranchAdd")
        private String branchAdd;
        @SerializedName("Code")
        private String code;
        @SerializedName("CodeType")
        private String codeType;
    }

    /**
     * One document reference, with its id from Doc_ID and its display name from DocumentName.
     */
    public class InvestorProfileDocument {
        public String getDocID() {
            return docID;
        }

        public String getDocumentName() {
            return documentName;
        }

        @SerializedName("Doc_ID")
        private String docID;

        @SerializedName("DocumentName")
        private String documentName;
    }

    /**
     * One nominee; the percentage is a string, so shares across nominees must be parsed before
     * they can be added up.
     */
    public class InvestorProfileNominee {
        public String getName() {
            return name;
        }

        public String getPercentage() {
            return percentage;
        }

        @SerializedName("Name")
        private String name;
        @SerializedName("Percentage")
        private String percentage;
    }

    /**
     * Top-level investor record; the scalar keys are lower camel case while the four list keys are
     * capitalized (Nominee, Document, Address, Bank), and Gson's case-sensitive matching depends
     * on exactly these spellings.
     */
    public class InvestorProfileData {
        public List<InvestorProfileAddress> getAddress() {
            return address;
        }

        public List<InvestorProfileBank> getBank() {
            return bank;
        }

        /**
         * The date of birth is raw text; no date parsing happens in this model.
         */
        public String getDob() {
            return dob;
        }

        public List<InvestorProfileDocument> getDocument() {
            return document;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the image string exactly as received; it is not decoded or converted here.
         */
        public String getImage() {
            return image;
        }

        public String getInGroup() {
            return inGroup;
        }

        public String getInName() {
            return inName;
        }

        public String getMobile() {
            return mobile;
        }

        public List<InvestorProfileNominee> getNominee() {
            return nominee;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getPhone() {
            return phone;
        }

        public String getResStatus() {
            return resStatus;
        }

        @SerializedName("id")
        private String id;
        @SerializedName("inName")
        private String inName;

        @SerializedName("email")
        private String email;

        @SerializedName("image")
        private String image;

        @SerializedName("phone")
        private String phone;

        @SerializedName("mobile")
        private String mobile;

        @SerializedName("gender")
        private String gender;

        @SerializedName("occupation")
        private String occupation;

        @SerializedName("resStatus")
        private String resStatus;

        @SerializedName("inGroup")
        private String inGroup;

        @SerializedName("fatherName")
        private String fatherName;

        @SerializedName("dob")
        private String dob;

        @SerializedName("updateStatus")
        private String updateStatus;

        @SerializedName("axCode")
        private String axCode;

        @SerializedName("Nominee")
        private List<InvestorProfileNominee> nominee;

        @SerializedName("Document")
        private List<InvestorProfileDocument> document;

        @SerializedName("Address")
        private List<InvestorProfileAddress> address;

        @SerializedName("Bank")
        private List<InvestorProfileBank> bank;
    }
}
