/*
 * Reports brand images: success receives an array of image data, failure an error string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.BrandImageData;

public interface BrandImagesAPIListener extends BaseAPIInterface {
    void onBrandImagesSuccess(BrandImageData[] brandImagesResponse);

    void onBrandImagesFailure(String error);
}
