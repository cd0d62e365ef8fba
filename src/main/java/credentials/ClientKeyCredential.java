/*
 * Builds a credential from a login ID and a client key, trimming both and tagging it CLIENT_KEY,
 * then checks both values in validate and reports the first failure to a callback.
 */
package credentials;

import errors.SdkErrorCode;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;
import sdkutil.ErrorCallback;
import sdkutil.StringValidator;

public class ClientKeyCredential extends Credential {
    private String clientKey;

    private ClientKeyCredential() {
    }

    public static ClientKeyCredential create(String loginId, String clientKey) {
        ClientKeyCredential clientKeyCredential = new ClientKeyCredential();
        // Null inputs are kept as null instead of being trimmed, so the factory itself never
        // throws on them.
        String trim = loginId != null ? loginId.trim() : loginId;
        String trim2 = clientKey != null ? clientKey.trim() : clientKey;
        clientKeyCredential.loginId = trim;
        clientKeyCredential.clientKey = trim2;
        clientKeyCredential.type = CredentialType.CLIENT_KEY;
        return clientKeyCredential;
    }

    @Override
    public boolean validate(ErrorCallback errorCallback) {
        SdkErrorCode error;
        // The login ID is checked first, so when both values are invalid only E_WC_10 is reported;
        // a bad client key alone gives E_WC_18.
        if (!StringValidator.isValid(this.loginId)) {
            error = SdkErrorCode.E_WC_10;
        } else if (StringValidator.isValid(this.clientKey)) {
            return true;
        } else {
            error = SdkErrorCode.E_WC_18;
        }
        errorCallback.onError(ErrorTransactionResponse.e(error));
        return false;
    }

    public String getClientKey() {
        return this.clientKey;
    }
}
