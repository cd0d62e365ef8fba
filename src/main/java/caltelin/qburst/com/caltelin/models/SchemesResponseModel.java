/*
 * Response whose data is a list of SchemeImageData entries; the list is null if the key is absent.
 */
package caltelin.qburst.com.caltelin.models;

import java.util.List;

public class SchemesResponseModel extends BaseResponseModel {
    private List<SchemeImageData> data;

    public List<SchemeImageData> getData() {
        return data;
    }
}
