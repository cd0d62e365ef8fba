/*
 * Response wrapper whose data is an array of BrandImageData.
 */
package caltelin.qburst.com.caltelin.models;

public class BrandImagesResponseModel extends BaseResponseModel {

    private BrandImageData[] data;

    /**
     * Returns the parsed array itself, which is null when the response has no data key.
     */
    public BrandImageData[] getData() {
        return data;
    }
}
