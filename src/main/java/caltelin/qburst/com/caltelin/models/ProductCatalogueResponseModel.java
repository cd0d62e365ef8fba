/*
 * Extends BaseResponseModel with one catalogue's detail: name and id, a buy-now switch and URL, a
 * target type and a list of ProductImage entries. Both nested types are inner (non-static) classes
 * and are read only through getters.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductCatalogueResponseModel extends BaseResponseModel{
    /**
     * Package-private and unannotated, so Gson binds it to the "data" key by its field name.
     */
    ProductCatalogueData data;

    public ProductCatalogueData getData() {
        return data;
    }

    public class ProductCatalogueData{
        @SerializedName("catalogue_id")
        private int catalogueId;

        @SerializedName("catalogue_name")
        private String catalogueName;

        @SerializedName("enable_buy_now")
        private boolean enableBuyNow;

        @SerializedName("buy_now_url")
        private String buyNowUrl;

        /**
         * Null when the key is absent, so guard before iterating.
         */
        @SerializedName("product_images")
        private List<ProductImage> productImages;

        @SerializedName("target_type")
        private String targetType;

        public String getBuyNowUrl() {
            return buyNowUrl;
        }

        public String getCatalogueName() {
            return catalogueName;
        }

        public boolean getEnableBuyNow() {
            return enableBuyNow;
        }

        public List<ProductImage> getProductImages() {
            return productImages;
        }

        public String getTargetType() {
            return targetType;
        }
    }

    public class ProductImage {
        @SerializedName("image_url")
        private String imageUrl;

        /**
         * Deserialized but without a getter; the list keeps the order the reply gives, since
         * nothing here sorts by this value.
         */
        @SerializedName("sequence")
        private int sequence;

        @SerializedName("reference_id")
        private String referenceId;

        @SerializedName("video_id")
        private String videoId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}
