package caltelin.qburst.com.caltelin.models;

import y4.c_2;

/**
 * position and catalogueId are ints and read 0 when not filled, so 0 cannot be told apart from a
 * missing value.
 */
public class ProductCatalogueModel {

    @c_2("position")
    private int position;

    @c_2("catalogue_id")
    private int catalogueId;

    @c_2("catalogue_name")
    private String catalogueName;

    @c_2("catalogue_image_url")
    private String catalogueImageUrl;

    @c_2("catalogue_size_ratio")
    private String catalogueSizeRatio;

    @c_2("display_heading")
    private boolean displayHeading;

    public int getCatalogueId() {
        return catalogueId;
    }

    public String getCatalogueImageUrl() {
        return catalogueImageUrl;
    }

    public String getCatalogueName() {
        return catalogueName;
    }

    public String getCatalogueSizeRatio() {
        return catalogueSizeRatio;
    }

    /**
     * displayHeading is false when not filled.
     */
    public boolean getDisplayHeading() {
        return displayHeading;
    }

    public int getPosition() {
        return position;
    }
}
