/*
 * Picks a credential implementation from a type string. The constructor normalizes the type, and
 * each getCredentials call creates, prepares and returns a new matching instance.
 */
package unnamed;

import java.util.Locale;

public class CredentialType implements CredentialsProvider {

    private final String type;

    public CredentialType(String type) {
        // Lowercasing with Locale.ROOT makes matching case-insensitive, so "Basic-Auth" becomes
        // "basic-auth" and selects BasicCredentials. A null type throws NullPointerException here.
        this.type = type.toLowerCase(Locale.ROOT);
    }

    public static CredentialType basic() {
        return new CredentialType("basic");
    }

    public static CredentialType global() {
        return new CredentialType("global");
    }

    @Override
    public AsyncExecutor getCredentials() {
        // An empty type and an unknown prefix both end in a HeaderMap exception, not a null
        // result.
        if (StringUtils2.isNullOrEmpty(type)) {
            throw new HeaderMap("credential type is empty");
        }

        if (type.startsWith("basic")) {
            var credentials = new BasicCredentials();
            credentials.prepare();
            return credentials;
        } else if (type.startsWith("global")) {
            var credentials = new GlobalCredentials();
            credentials.prepare();
            return credentials;
        } else {
            throw new HeaderMap("unsupported credential type: " + type);
        }
    }
}
