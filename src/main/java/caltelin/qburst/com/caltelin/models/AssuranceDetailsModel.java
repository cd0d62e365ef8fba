/*
 * Describes one assurance entry parsed by Gson, holding an image URL, category and id; it
 * implements Serializable so it can be passed as one object.
 */
package caltelin.qburst.com.caltelin.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AssuranceDetailsModel implements Serializable {
    @SerializedName("image_url")
    private String imageUrl;
    private String contentType;
    private int rowNumber;
    @SerializedName("category")
    private String category;
    private int id;

    public String getCategory() {
        return category;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * getTitle returns the category field, so title and category are always the same value.
     */
    public String getTitle() {
        return category;
    }

    }
