/*
 * A response model carrying a request id and a result, each left out of JSON when null, on top of
 * IntValueBean. Fields are set with plain setters or with chainable with methods, and equals,
 * hashCode and toString use only these two fields.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * 文本审核任务的处理结果
 *
 */
public class RunTextModerationResponse extends IntValueBean {

  @JsonField("request_id")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private String requestId;

  @JsonField("result")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private TextModerationResult result;

  /**
   * Indents the continuation lines of the nested result by four spaces so its multi-line toString
   * output sits under the field; null prints as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public TextModerationResult getResult() {
    return result;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public void setResult(TextModerationResult result) {
    this.result = result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Compares with getClass rather than instanceof, so only objects of exactly this class can be
    // equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    RunTextModerationResponse runTextModerationResponse = (RunTextModerationResponse) obj;
    return Objects.equals(requestId, runTextModerationResponse.requestId) && Objects.equals(result, runTextModerationResponse.result);
  }

  @Override
  public int hashCode() {
    return Objects.hash(requestId, result);
  }

  public String getRequestId() {
    return requestId;
  }

  /**
   * <p>
   *   result
   * </p>
   *
   * @return RunTextModerationResponse result实例
   */
  public RunTextModerationResponse initResult(Consumer<TextModerationResult> consumer) {
    // A result is created and passed to the consumer only when none exists yet. If a result is
    // already set, the consumer is never called and the existing result stays, so a second
    // initResult call does nothing.
    if (this.result == null) {
      this.result = new TextModerationResult();
      consumer.accept(this.result);
    }
    return this;
  }

  public RunTextModerationResponse withRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  @Override
  public String toString() {
    return "class RunTextModerationResponse {" + '\n' +
      "    requestId: " + toIndentedString(requestId) + '\n' +
      "    result: " + toIndentedString(result) + '\n' +
      '}';
  }

  public RunTextModerationResponse withResult(TextModerationResult result) {
    this.result = result;
    return this;
  }
}
