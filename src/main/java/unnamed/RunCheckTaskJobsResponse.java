/*
 * Response bean carrying a count and a list of task job results, mapped to the JSON fields "count"
 * and "result" and left out when null. Values come in through setters, fluent with-methods, or the
 * add and edit methods, which create the list on first use. Equality, hashing and toString cover
 * both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class RunCheckTaskJobsResponse extends IntValueBean {
  @JsonProperty("count")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private Integer count;

  @JsonProperty("result")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private List<TaskJobResult> result = null;

  /**
   * Indents each continuation line of a nested value by four spaces so multi-line values stay
   * aligned under their field in toString; null prints as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public Integer getCount() {
    return count;
  }

  public List<TaskJobResult> getResult() {
    return result;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RunCheckTaskJobsResponse runCheckTaskJobsResponse = (RunCheckTaskJobsResponse) o;
    // Only the two declared fields are compared; state inherited from IntValueBean is not part of
    // equality.
    return Objects.equals(result, runCheckTaskJobsResponse.result)
        && Objects.equals(count, runCheckTaskJobsResponse.count);
  }

  @Override
  public int hashCode() {
    return Objects.hash(result, count);
  }

  public RunCheckTaskJobsResponse addResult(TaskJobResult taskJobResult) {
    // Creates the list lazily so the first addResult works even when result was never set.
    if (result == null) {
      result = new ArrayList<>();
    }
    result.add(taskJobResult);
    return this;
  }

  public RunCheckTaskJobsResponse withResult(List<TaskJobResult> result) {
    this.result = result;
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RunCheckTaskJobsResponse {\n");
    sb.append("    result: ").append(toIndentedString(result)).append("\n");
    sb.append("    count: ").append(toIndentedString(count)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public void setResult(List<TaskJobResult> result) {
    this.result = result;
  }

  /**
   * The consumer receives the live list, so additions or removals it makes change this response
   * directly; a list is created first if none exists.
   */
  public RunCheckTaskJobsResponse editResult(Consumer<List<TaskJobResult>> listFx) {
    if (result == null) {
      result = new ArrayList<>();
    }
    listFx.accept(result);
    return this;
  }

  public RunCheckTaskJobsResponse withCount(Integer count) {
    this.count = count;
    return this;
  }
}
