/*
 * Response wrapper whose data object carries the background image payload.
 */
package caltelin.qburst.com.caltelin.models;

public class BackgroundImagesResponseModel extends BaseResponseModel {

    private BackgroundImageData data;

    public BackgroundImageData getData() {
        return data;
    }
}
