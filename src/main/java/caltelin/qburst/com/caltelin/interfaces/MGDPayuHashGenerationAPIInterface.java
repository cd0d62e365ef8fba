/*
 * Hash key generation outcome: success receives the hash key data model, failure an error string.
 */
package caltelin.qburst.com.caltelin.interfaces;

import caltelin.qburst.com.caltelin.models.HashKeyDataModel;

public interface MGDPayuHashGenerationAPIInterface extends BaseAPIInterface
{
    void onHashKeySuccess(HashKeyDataModel response);

    void onHashKeyFailure(String error);
}
