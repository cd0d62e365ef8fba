/*
 * Reports one brand's details: success receives a single brand detail, failure an error string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.SingleBrandDetail;

public interface BrandDetailsApiListener extends BaseAPIInterface
{
    void onBrandDetailsFetchSuccess(SingleBrandDetail brandDetail);

    void onBrandDetailsFetchFailure(String error);
}
