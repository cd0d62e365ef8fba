package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

/**
 * data is a single profile object, not a list, unlike most responses in this package.
 */
public class InvestorProfile extends BaseResponseModel {
    private InvestorProfileData data;

    public InvestorProfileData getData() {
        return data;
    }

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

        @c_2("inUserCode")
        private String inUserCode;

        @c_2("addType")
        private String addType;

        @c_2("inaHouse")
        private String inaHouse;

        @c_2("inaPlace")
        private String inaPlace;

        @c_2("inaTown")
        private String inaTown;

        @c_2("inaCity")
        private String inaCity;

        /**
         * PIN is kept as a String, which preserves any leading zero a numeric type would drop.
         */
        @c_2("inaPIN")
        private String inaPIN;
    }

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

        /**
         * accountNo is a String, so leading zeros and long numbers pass through unchanged.
         */
        @c_2("accountNo")
        private String accountNo;
        @c_2("inucode")
        private String inucode;
        @c_2("BankName")
        private String bankName;
        @c_2("BranchAdd")
        private String branchAdd;
        @c_2("Code")
        private String code;
        @c_2("CodeType")
        private String codeType;
    }

    public class InvestorProfileDocument {
        public String getDocID() {
            return docID;
        }

        public String getDocumentName() {
            return documentName;
        }

        @c_2("Doc_ID")
        private String docID;

        @c_2("DocumentName")
        private String documentName;
    }

    /**
     * Percentage arrives as text; parse it before summing shares across nominees.
     */
    public class InvestorProfileNominee {
        public String getName() {
            return name;
        }

        public String getPercentage() {
            return percentage;
        }

        @c_2("Name")
        private String name;
        @c_2("Percentage")
        private String percentage;
    }

    /**
     * Profile body: the four list keys (Nominee, Document, Address, Bank) are capitalised while
     * the scalar keys are camelCase.
     */
    public class InvestorProfileData {
        public List<InvestorProfileAddress> getAddress() {
            return address;
        }

        public List<InvestorProfileBank> getBank() {
            return bank;
        }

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

        /**
         * Key "id" is lower-case here, unlike "ID" in the investment models.
         */
        @c_2("id")
        private String id;
        @c_2("inName")
        private String inName;

        @c_2("email")
        private String email;

        @c_2("image")
        private String image;

        @c_2("phone")
        private String phone;

        @c_2("mobile")
        private String mobile;

        @c_2("gender")
        private String gender;

        @c_2("occupation")
        private String occupation;

        @c_2("resStatus")
        private String resStatus;

        @c_2("inGroup")
        private String inGroup;

        @c_2("fatherName")
        private String fatherName;

        /**
         * dob is kept as text in whatever format it arrives in; parse it before comparing dates.
         */
        @c_2("dob")
        private String dob;

        @c_2("updateStatus")
        private String updateStatus;

        @c_2("axCode")
        private String axCode;

        @c_2("Nominee")
        private List<InvestorProfileNominee> nominee;

        @c_2("Document")
        private List<InvestorProfileDocument> document;

        @c_2("Address")
        private List<InvestorProfileAddress> address;

        @c_2("Bank")
        private List<InvestorProfileBank> bank;
    }
}
