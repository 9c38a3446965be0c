/*
 * Request model wrapping one TextDetectionRequest body, which is marked to be left out of
 * serialised output when null. The body can be set through a setter, a fluent with-method or
 * initBody, and equals, hashCode and toString depend on the body alone.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public class RunTextModerationRequest {
  @PropertyName("body")
  @Inclusion(Inclusion.Mode.NON_NULL)
  private TextDetectionRequest body;

  private String toIndentedString(Object object) {
    if (object == null) {
      return "null";
    }
    // Adds four spaces after each newline so a nested object's lines sit indented beneath "body:".
    return object.toString().replace("\n", "\n    ");
  }

  public RunTextModerationRequest withBody(TextDetectionRequest body) {
    this.body = body;
    return this;
  }

  /**
   * Get body
   * @return body
   */
  public TextDetectionRequest getBody() {
    return body;
  }



  /**
   * 手动初始化body字段.
   *
   * @param modifier 初始化后对body执行的修改
   */
  public RunTextModerationRequest initBody(Consumer<TextDetectionRequest> modifier) {
  // The modifier is applied only to a body created here; when a body already exists, it is kept as
  // is and the modifier is skipped.
  if (this.body == null) {
    this.body = new TextDetectionRequest();
    modifier.accept(this.body);
  }
  return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses an exact class match rather than instanceof, so subclasses never compare equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RunTextModerationRequest runTextModerationRequest = (RunTextModerationRequest) o;
    return Objects.equals(this.body, runTextModerationRequest.body);
  }

  @Override
  public int hashCode() {
    return Objects.hash(body);
  }

  @Override
  public String toString() {
    return "class RunTextModerationRequest {\n" +
        "    body: " + toIndentedString(body) + "\n" +
        "}";
  }




  public void setBody(TextDetectionRequest body) {
    this.body = body;
  }
}
