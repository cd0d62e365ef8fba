package caltelin.qburst.com.caltelin.models;

import java.util.List;

import y4.c_2;

public class ProductCatalogueResponseModel extends BaseResponseModel{
    /**
     * data is package-private, unlike the other fields, so classes in this package can set it
     * directly.
     */
    ProductCatalogueData data;

    public ProductCatalogueData getData() {
        return data;
    }

    /**
     * ProductCatalogueData and ProductImage are non-static inner classes, so each instance belongs
     * to an enclosing response.
     */
    public class ProductCatalogueData{
        @c_2("catalogue_id")
        private int catalogueId;

        @c_2("catalogue_name")
        private String catalogueName;

        /**
         * enableBuyNow is false when not filled; buyNowUrl may still be null.
         */
        @c_2("enable_buy_now")
        private boolean enableBuyNow;

        @c_2("buy_now_url")
        private String buyNowUrl;

        @c_2("product_images")
        private List<ProductImage> productImages;

        @c_2("target_type")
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
        @c_2("image_url")
        private String imageUrl;

        /**
         * sequence has no getter, so callers cannot order images by it through this class.
         */
        @c_2("sequence")
        private int sequence;

        @c_2("reference_id")
        private String referenceId;

        @c_2("video_id")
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
