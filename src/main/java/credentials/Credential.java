/*
 * Base state for credentials: a login ID and a type tag that subclasses set, with validation left
 * to each subclass.
 */
package credentials;

import java.io.Serializable;

import sdkutil.ErrorCallback;

public abstract class Credential implements Serializable {
    protected String loginId;
    protected CredentialType type;

    public String getLoginId() {
        return this.loginId;
    }

    public CredentialType getType() {
        return this.type;
    }

    public abstract boolean validate(ErrorCallback cancelledErrorCallback);
}
