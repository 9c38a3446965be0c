/*
 * Text moderation result with a string suggestion and a free-form detail object. Both have fluent
 * setters that return this and plain setters. Both fields are marked NON_NULL, so they are left
 * out when unset. equals and hashCode use both fields. toString prints them with nested lines
 * indented.
 */
package unnamed;

import java.util.Objects;

public class TextDetectionResponse {
  @O08u3007888("suggestion")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private String suggestion = null;

  /**
   * Declared as Object, so detail can hold any structure; equality and hashing then rely on that
   * object's own equals and hashCode.
   */
  @O08u3007888("detail")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private Object detail = null;

  /**
   * Adds four spaces after each newline, e.g. a detail printing "x\ny" shows as "x\n    y" under
   * its label. A null value prints as "null".
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public TextDetectionResponse suggestion(String suggestion) {
    this.suggestion = suggestion;
    return this;
  }

  public String getSuggestion() {
    return suggestion;
  }

  public void setSuggestion(String suggestion) {
    this.suggestion = suggestion;
  }

  public TextDetectionResponse detail(Object detail) {
    this.detail = detail;
    return this;
  }

  public Object getDetail() {
    return detail;
  }

  public void setDetail(Object detail) {
    this.detail = detail;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same runtime class, so subclasses never compare equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TextDetectionResponse textDetectionResponse = (TextDetectionResponse) o;
    // Two null fields count as equal here.
    return Objects.equals(this.suggestion, textDetectionResponse.suggestion)
        && Objects.equals(this.detail, textDetectionResponse.detail);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, keeping the two consistent.
    return Objects.hash(suggestion, detail);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TextDetectionResponseResult {\n");
    sb.append("    suggestion: ").append(formatValue(suggestion)).append("\n");
    sb.append("    detail: ").append(formatValue(detail)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
