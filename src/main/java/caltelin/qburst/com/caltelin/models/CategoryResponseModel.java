/*
 * Gson target for a category list reply, where each CategoryItem maps the JSON category key to
 * categoryType and id to categoryId.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryResponseModel extends BaseResponseModel {

    /**
     * data is package-private and is read through getData.
     */
    List<CategoryItem> data;

    public List<CategoryItem> getData() {
        return data;
    }

    public class CategoryItem {
        @SerializedName("category")
        private String categoryType;

        @SerializedName("id") private int categoryId;


    }
}
