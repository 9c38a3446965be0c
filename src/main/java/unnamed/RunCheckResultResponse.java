/*
 * Response model holding one CheckResult field, which is marked to be left out of serialised
 * output when null. A setter, a fluent with-method and initResult fill it, and equals, hashCode
 * and toString are all derived from that single field.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public class RunCheckResultResponse extends BaseModel {
  @PropertyName("result")
  @Inclusion(Inclusion.Mode.NON_NULL)
  private CheckResult result;

  private String toIndentedString(Object object) {
    if (object == null) {
      return "null";
    }
    // Indents each line after the first by four spaces, so that a nested multi-line toString lines
    // up under its field label.
    return object.toString().replace("\n", "\n    ");
  }
  public void setResult(CheckResult result) {
    this.result = result;
  }

  public RunCheckResultResponse withResult(CheckResult result) {
    this.result = result;
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact classes, so an instance of a subclass never equals this one, even when both
    // hold the same result.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RunCheckResultResponse runCheckResultResponse = (RunCheckResultResponse) o;
    return Objects.equals(this.result, runCheckResultResponse.result);
  }

  @Override
  public int hashCode() {
    return Objects.hash(result);
  }

  /**
   * 审核结果
   * @return result
   */
  public CheckResult getResult() {
    return result;
  }

  @Override
  public String toString() {
    return "class RunCheckResultResponse {\n" +
        "    result: " + toIndentedString(result) + "\n" +
        "}";
  }



  /**
   * 手动初始化result字段.
   *
   * @param modifier 初始化后对result执行的修改
   */
  public RunCheckResultResponse initResult(Consumer<CheckResult> modifier) {
  // The modifier runs only when a new CheckResult is created here; if result is already set, the
  // call changes nothing and the modifier is not invoked.
  if (this.result == null) {
    this.result = new CheckResult();
    modifier.accept(this.result);
  }
  return this;
  }
}
