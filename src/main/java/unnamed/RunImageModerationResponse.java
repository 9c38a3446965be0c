/*
 * Response model with a single optional result, serialized under "result" and omitted when null.
 * Equality, hashing and toString consider only this field, not anything held by BaseResponse.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public class RunImageModerationResponse extends BaseResponse {

    @JsonProperty("result")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ImageDetectionResultBody result;

    /**
     * Fluent setter that returns this so calls can be chained.
     */
    public RunImageModerationResponse withResult(ImageDetectionResultBody result) {
        this.result = result;
        return this;
    }

    public ImageDetectionResultBody getResult() { return result; }

    public void setResult(ImageDetectionResultBody result) {this.result = result;}

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance is never equal to a subclass instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RunImageModerationResponse runImageModerationResponse = (RunImageModerationResponse) o;
        return Objects.equals(this.result, runImageModerationResponse.result);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result);
    }

    @Override
    public String toString() {
        return "class RunImageModerationResponse {\n" +
                "    result: " + toIndentedString(result) + "\n" +
                "}";
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents each nested line by four spaces so a multi-line child aligns under its field
        // name.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * The consumer runs only when a fresh body is created here. An existing result is left alone
     * and the consumer is not called.
     */
    public RunImageModerationResponse initResultIfNull(Consumer<ImageDetectionResultBody> consumer) {
        if (result == null) {
            this.result = new ImageDetectionResultBody();
            consumer.accept(result);
        }
        return this;
    }
}
