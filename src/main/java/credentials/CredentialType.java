/*
 * Kinds of credential; ClientKeyCredential sets CLIENT_KEY in its factory.
 */
package credentials;

public enum CredentialType {
    CLIENT_KEY,
    FINGERPRINT
}
