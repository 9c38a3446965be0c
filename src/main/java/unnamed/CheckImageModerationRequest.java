/*
 * Holds an optional ModerationBody for an image moderation request, with a chaining setter, a lazy
 * initializer, value equality on the body and a readable dump. withBody and initBody both return
 * the same instance, so calls can be chained.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public class CheckImageModerationRequest {

  /**
   * Serialized under the name "body" and left out of the output entirely while null.
   */
  @PropertyName("body")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private ModerationBody body;

  /**
   * Indents every line after the first by four spaces so a nested object's multi-line text lines
   * up under its field; "a\nb" becomes "a\n    b".
   */
  private String toIndentedString(Object o) {
    if (o == null) return "null";
    return o.toString().replace("\n", "\n    ");
  }

  public CheckImageModerationRequest withBody(ModerationBody body) {
    this.body = body;
    return this;
  }

  public ModerationBody getBody() {
    return body;
  }

  // Only creates and initializes the body when none is set yet
  public CheckImageModerationRequest initBody(Consumer<ModerationBody> consumer) {
    // When a body is already present the consumer is never called, so a second call keeps the
    // first configuration.
    if (body == null) {
      body = new ModerationBody();
      consumer.accept(body);
    }
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    CheckImageModerationRequest other = (CheckImageModerationRequest) o;
    // Two requests are equal when both bodies are null or equal by their own equals, which matches
    // hashCode below.
    return Objects.equals(body, other.body);
  }

  @Override
  public int hashCode() {
    return Objects.hash(body);
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("class CheckImageModerationRequest {\n    ");
    stringBuilder.append("body: ").append(toIndentedString(body)).append("\n");
    stringBuilder.append("}");
    return stringBuilder.toString();
  }

  public void setBody(ModerationBody body) {
    this.body = body;
  }
}
