/*
 * Empty serializable type with no fields or methods.
 */
package credentials;

import java.io.Serializable;

public class CredentialData implements Serializable {
}
