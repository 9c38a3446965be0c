/*
 * Response bean wrapping a single TextDetectionResponse under the JSON field "result", omitted
 * when null. Equality, hashing and text output depend only on that field, and editResult fills in
 * a result only when none exists yet.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public class TextModerationResponse extends IntValueBean {
  @JsonProperty("result")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private TextDetectionResponse result;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public void setResult(TextDetectionResponse result) {
    this.result = result;
  }

  public TextModerationResponse withResult(TextDetectionResponse result) {
    this.result = result;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Fields inherited from IntValueBean are not compared, so two responses with equal results are
    // equal.
    TextModerationResponse runTextModerationResponse = (TextModerationResponse) o;
    return Objects.equals(result, runTextModerationResponse.result);
  }

  @Override
  public int hashCode() {
    return Objects.hash(result);
  }

  public TextDetectionResponse getResult() {
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RunTextModerationResponse {\n");
    sb.append("    result: ").append(toIndentedString(result)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * resultFx runs only on a newly created TextDetectionResponse. With a result already present the
   * call does nothing, so it cannot change an existing result.
   */
  public TextModerationResponse editResult(Consumer<TextDetectionResponse> resultFx) {
    if (result == null) {
      result = new TextDetectionResponse();
      resultFx.accept(result);
    }
    return this;
  }
}
