/*
 * Holds an authentication token object and a subject-token string, each written to JSON only when
 * it is non-null. Both can be set with plain setters or with chainable with-methods, and initToken
 * lazily creates the token.
 */
package unnamed;

import java.util.function.Consumer;

/**
 * 认证信息
 */
public class AuthInfo extends BaseModel {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonFieldName("token")
    private AuthToken token;

    public AuthToken getToken() {
        return this.token;
    }

    public void setSubjectToken(String subjectToken) {
        this.subjectToken = subjectToken;
    }

    public void setToken(AuthToken token) {
        this.token = token;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonFieldName("X-Subject-Token")
    private String subjectToken;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonFieldName("X-Subject-Token")
    public String getSubjectToken() {
        return this.subjectToken;
    }

    public AuthInfo withToken(AuthToken token) {
        this.token = token;
        return this;
    }

    public AuthInfo withSubjectToken(String subjectToken) {
        this.subjectToken = subjectToken;
        return this;
    }

    /**
     * Creates and configures a token only when none is set. An existing token is left as it is,
     * and the consumer is then never called.
     */
    public AuthInfo initToken(Consumer<AuthToken> consumer) {
        if (this.token == null) {
            this.token = new AuthToken();
            consumer.accept(this.token);
        }
        return this;
    }
}
