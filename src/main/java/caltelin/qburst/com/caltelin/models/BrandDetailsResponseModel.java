/*
 * Response wrapper whose data object is a single SingleBrandDetail.
 */
package caltelin.qburst.com.caltelin.models;

public class BrandDetailsResponseModel extends BaseResponseModel {

    SingleBrandDetail data;

    public SingleBrandDetail getData() {
        return data;
    }
}
