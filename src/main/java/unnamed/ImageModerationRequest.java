/*
 * Request model holding one ModerationBody, serialized under the name body and left out when null.
 * withBody and getOrCreateBody return this for chaining. Equality and hash code depend only on the
 * body.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public class ImageModerationRequest {
    @PropertyName("body")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private ModerationBody body;

    private String toIndentedString(Object o) {
        // Indents every line after the first by four spaces, so a multi-line body prints nested
        // under "body:".
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }

    public ImageModerationRequest withBody(ModerationBody body) {
        this.body = body;
        return this;
    }

    public ModerationBody getBody() {
        return this.body;
    }

    public ImageModerationRequest getOrCreateBody(Consumer<ModerationBody> consumer) {
        // An existing body is kept and the consumer is not called; only a newly created body is
        // handed to it.
        if (this.body == null) {
            consumer.accept(this.body = new ModerationBody());
        }

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ImageModerationRequest ImageModerationRequest = (ImageModerationRequest)o;
            return Objects.equals(this.body, ImageModerationRequest.body);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.body);
    }

    @Override
    public String toString() {
        return "class RunImageModerationRequest {\n    body: " + this.toIndentedString(this.body) + "\n}";
    }

    public void setBody(ModerationBody body) {
        this.body = body;
    }
}
