package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The type Check image moderation response.
 */
public class CheckImageModerationResponse extends IntValueBean {
    /**
     * Both fields are left out of the JSON when null.
     */
    @JsonProperty("result")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ModerationResult result;

    @JsonProperty("request_id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String requestId;

    @Override
    public String toString() {

        return "class CheckImageModerationResponse {\n" +
                "    requestId: " + toIndentedString(requestId) + "\n" +
                "    result: " + toIndentedString(result) + "\n" +
                "}";
    }

    /**
     * To indented string string.
     *
     * @param o the o
     * @return the string
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents continuation lines four spaces so multi-line values nest under their label.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Gets result.
     *
     * @return the result
     */
    public ModerationResult getResult() {
        return result;
    }

    /**
     * Sets request id.
     *
     * @param requestId the request id
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Sets result.
     *
     * @param result the result
     */
    public void setResult(ModerationResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckImageModerationResponse checkImageModerationResponse = (CheckImageModerationResponse) o;
        // Only requestId and result are compared; state inherited from IntValueBean is ignored.
        return Objects.equals(this.requestId, checkImageModerationResponse.requestId) &&
                Objects.equals(this.result, checkImageModerationResponse.result);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two consistent.
        return Objects.hash(requestId, result);
    }

    /**
     * 获取请求ID
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Creates the result if it is absent and passes it to the consumer.
     *
     * @param consumer the consumer
     * @return the check image moderation response
     */
    public CheckImageModerationResponse initResult(Consumer<ModerationResult> consumer) {
        // The consumer runs only when a new result is created here; an existing result is left as
        // is and the consumer is not called.
        if (this.result == null) {
            this.result = new ModerationResult();
            consumer.accept(this.result);
        }
        return this;
    }

    /**
     * 设置请求ID
     *
     * @param requestId the request id
     * @return the check image moderation response
     */
    public CheckImageModerationResponse withRequestId(String requestId) {
        // Returns this so calls can be chained.
        this.requestId = requestId;
        return this;
    }

    /**
     * Sets result.
     *
     * @param result the result
     * @return the check image moderation response
     */
    public CheckImageModerationResponse withResult(ModerationResult result) {
        this.result = result;
        return this;
    }
}
