package caltelin.qburst.com.caltelin.models;

import java.io.Serializable;

import json.FieldName;

/**
 * Serializable; every field is a String or int. contentType and rowNumber have no getters.
 */
public class AssuranceDetailsModel implements Serializable {
    @FieldName("image_url")
    private String imageUrl;
    private String contentType;
    private int rowNumber;
    @FieldName("category")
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

    }
