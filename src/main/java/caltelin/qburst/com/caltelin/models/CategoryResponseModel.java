package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryResponseModel extends BaseResponseModel {

    /**
     * data is package-private and has no getter, so only this package can read the categories.
     */
    List<CategoryItem> data;
    public class CategoryItem {
        @SerializedName("category")
        private String categoryType;

        @SerializedName("id") private int categoryId;


    }
}
