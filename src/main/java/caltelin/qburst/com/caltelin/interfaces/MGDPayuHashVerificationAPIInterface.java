/*
 * Hash key verification outcome: success receives a base response model, failure an error string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.BaseResponseModel;

public interface MGDPayuHashVerificationAPIInterface extends BaseAPIInterface
{
    void onHashKeyVerificationSuccess(BaseResponseModel response);

    void onHashKeyVerificationFailure(String error);
}
