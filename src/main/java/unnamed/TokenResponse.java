/*
 * Holds the optional id token and scope of a token response for JSON mapping, leaving out either
 * one when it is null. The with-methods set a value and return this for chaining. The
 * ensure-methods create a missing value and let the caller fill it in.
 */
package unnamed;

import java.util.function.Consumer;

public class TokenResponse {
    @JsonProperty("id_token")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private IdToken idToken;

    @JsonProperty("scope")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Scope scope;

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public IdToken getIdToken() {
        return idToken;
    }

    public TokenResponse withIdToken(IdToken idToken) {
        this.idToken = idToken;
        return this;
    }

    public TokenResponse ensureIdToken(Consumer<IdToken> consumer) {
        // The consumer runs only when a new IdToken is created. An existing id token is kept as is
        // and the consumer is not called.
        if (this.idToken == null) {
            this.idToken = new IdToken();
            consumer.accept(this.idToken);
        }
        return this;
    }

    public void setIdToken(IdToken idToken) {
        this.idToken = idToken;
    }

    public TokenResponse ensureScope(Consumer<Scope> consumer) {
        // Same lazy rule as ensureIdToken: an existing scope is never replaced or passed to the
        // consumer.
        if (this.scope == null) {
            this.scope = new Scope();
            consumer.accept(this.scope);
        }
        return this;
    }

    public Scope getScope() {
        return scope;
    }

    public TokenResponse withScope(Scope scope) {
        this.scope = scope;
        return this;
    }
}
