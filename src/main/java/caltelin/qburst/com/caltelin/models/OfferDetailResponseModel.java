/*
 * Gson maps an offer detail reply onto these classes. data holds one OfferDetails with a title, a
 * description, a banner image and a list of ImageData entries, and each entry carries an image
 * URL, a video URL and a product id. Values are only read through getters and nothing here sets
 * them, so a key the reply leaves out keeps its field null.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OfferDetailResponseModel extends BaseResponseModel {

    /**
     * With no SerializedName, Gson matches this field by its own name, the key "data".
     */
    private OfferDetails data;

    public OfferDetails getData() {
        return data;
    }

    public class OfferDetails {

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        @SerializedName("banner_image")
        private String bannerImage;

        @SerializedName("collections")
        private List<ImageData> collections;

        public String getBannerImage() {
            return bannerImage;
        }

        public List<ImageData> getCollections() {
            return collections;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One image of a collection. A video URL makes it a video entry, and a product id lets it be
     * enquired about.
     */
    public class ImageData {

        @SerializedName("image_url")
        private String imageUrl;

        @SerializedName("video_url")
        private String videoUrl;

        @SerializedName("product_id")
        private String productId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProductId() {
            return productId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
