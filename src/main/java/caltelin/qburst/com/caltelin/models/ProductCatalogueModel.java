/*
 * One catalogue tile read from JSON: display position, id, name, image URL, size ratio as text and
 * a heading flag, all read-only through getters.
 */
package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

public class ProductCatalogueModel {

    @SerializedName("position")
    private int position;

    @SerializedName("catalogue_id")
    private int catalogueId;

    @SerializedName("catalogue_name")
    private String catalogueName;

    @SerializedName("catalogue_image_url")
    private String catalogueImageUrl;

    /**
     * A String, not a number, so any ratio math must parse it first.
     */
    @SerializedName("catalogue_size_ratio")
    private String catalogueSizeRatio;

    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("display_heading")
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

    public boolean getDisplayHeading() {
        return displayHeading;
    }

    public int getPosition() {
        return position;
    }
}
