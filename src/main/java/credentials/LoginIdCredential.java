/*
 * Credential that holds only the inherited login ID, and whose validation chooses which error code
 * to send to the callback.
 */
package credentials;

import errors.SdkErrorCode;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;
import sdkutil.ErrorCallback;
import sdkutil.StringValidator;

public class LoginIdCredential extends Credential {
    private LoginIdCredential() {
    }

    public CredentialData getData() {
        return null;
    }

    // Always reports an error and never validates successfully.
    @Override
    public boolean validate(ErrorCallback errorCallback) {
        ErrorTransactionResponse errorTransactionResponse;
        // An invalid login ID yields E_WC_10 and a valid one yields E_WC_04, so the callback
        // always receives exactly one error.
        if (!StringValidator.isValid(this.loginId)) {
            errorTransactionResponse = ErrorTransactionResponse.e(SdkErrorCode.E_WC_10);
        } else {
            errorTransactionResponse = ErrorTransactionResponse.e(SdkErrorCode.E_WC_04);
        }
        errorCallback.onError(errorTransactionResponse);
        return false;
    }
}
