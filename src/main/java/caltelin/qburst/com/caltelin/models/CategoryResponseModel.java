package caltelin.qburst.com.caltelin.models;

import java.util.List;

import json.FieldName;

public class CategoryResponseModel extends BaseResponseModel {

    /**
     * data is package-private and has no getter, so only this package can read the categories.
     */
    List<CategoryItem> data;
    public class CategoryItem {
        @FieldName("category")
        private String categoryType;

        @FieldName("id") private int categoryId;


    }
}
