package caltelin.qburst.com.caltelin.models;

import com.google.gson.annotations.SerializedName;

/**
 * One scheme tile: its image, its title and the id that opens its page.
 */
public class SchemeImageData {

    @SerializedName("scheme_id")
    private String schemeId;

    @SerializedName("title")
    private String title;

    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getTitle() {
        return title;
    }
}
