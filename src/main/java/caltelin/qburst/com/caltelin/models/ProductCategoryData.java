/*
 * One category entry with an id and a name; getItemName and getProductCategory both return the
 * same item_name value.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ProductCategoryData {
    @SerializedName("item_id")
    private String item_id;

    public String getItemId() {
        return item_id;
    }

    @SerializedName("item_name")
    private String item_name;

    public String getItemName() {
        return item_name;
    }

    public String getProductCategory() {
        return item_name;
    }
}
