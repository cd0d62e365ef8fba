package caltelin.qburst.com.caltelin.models;

import y4.c_2;

public class ProductCategoryData {
    /**
     * Fields keep underscores while getters use camel case, so item_id is read through getItemId.
     */
    @c_2("item_id")
    private String item_id;

    public String getItemId() {
        return item_id;
    }

    @c_2("item_name")
    private String item_name;

    public String getItemName() {
        return item_name;
    }

}
