/*
 * Gson fills data from the offers list reply, and each OfferDetails holds the offer's numeric id
 * and image URL, read through getters.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OffersResponseModel extends BaseResponseModel {

    private List<OfferDetails> data;

    public List<OfferDetails> getData() {
        return data;
    }

    /**
     * One offer in the list; its id opens the offer's detail screen.
     */
    public class OfferDetails {

        /**
         * An int, so a reply without an id leaves it 0 rather than null.
         */
        @SerializedName("id")
        private int offerId;

        @SerializedName("image_url")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getOfferId() {
            return offerId;
        }
    }
}
