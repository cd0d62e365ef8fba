/*
 * Gson response model whose data list holds financial-year entries, each pairing a code from key
 * FinCode with a display name from key Finname.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvestmentFinancialYear extends BaseResponseModel {
    private List<FinancialYearData> data;

    public List<FinancialYearData> getData() {
        return data;
    }

    public class FinancialYearData {
        @SerializedName("FinCode")
        private String finCode;

        public String getFinCode() {
            return finCode;
        }

        public String getFinName() {
            return finName;
        }

        /**
         * The key is Finname with a lower-case n, unlike FinCode, and Gson matches key names
         * case-sensitively.
         */
        @SerializedName("Finname")
        private String finName;
    }
}
