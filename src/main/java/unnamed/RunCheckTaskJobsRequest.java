/*
 * A request model holding an optional status plus offset and limit integers, each left out of JSON
 * when null. Values are set with plain setters or with chainable with methods that return this,
 * and equals, hashCode and toString cover all three fields. Status is a string-valued type with
 * four predefined constants. Its strict lookup rejects unknown strings, while the JSON reader
 * accepts them as new instances.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 审核任务信息
 *
 */
public class RunCheckTaskJobsRequest {
  @JsonField("status")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private Status status;

  @JsonField("offset")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private Integer offset;

  @JsonField("limit")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private Integer limit;

  /**
   * Indents the continuation lines of a nested value by four spaces so multi-line toString output
   * stays under its field; null prints as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public void setLimit(Integer limit) {
    this.limit = limit;
  }

  public Integer getLimit() {
    return limit;
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Compares with getClass rather than instanceof, so a subclass instance never equals a plain
    // one, even with the same fields.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    RunCheckTaskJobsRequest runCheckTaskJobsRequest = (RunCheckTaskJobsRequest) obj;
    return Objects.equals(status, runCheckTaskJobsRequest.status) && Objects.equals(offset, runCheckTaskJobsRequest.offset)
      && Objects.equals(limit, runCheckTaskJobsRequest.limit);
  }

  @Override
  public int hashCode() {
    return Objects.hash(status, offset, limit);
  }

  public Status getStatus() {
    return status;
  }

  /**
   * Returns this for chaining, e.g. new
   * RunCheckTaskJobsRequest().withStatus(Status.RUNNING).withLimit(10).withOffset(0).
   */
  public RunCheckTaskJobsRequest withStatus(Status status) {
    this.status = status;
    return this;
  }

  public RunCheckTaskJobsRequest withLimit(Integer limit) {
    this.limit = limit;
    return this;
  }

  @Override
  public String toString() {
    return "class RunCheckTaskJobsRequest {" + '\n' +
      "    status: " + toIndentedString(status) + '\n' +
      "    offset: " + toIndentedString(offset) + '\n' +
      "    limit: " + toIndentedString(limit) + '\n' +
      '}';
  }

  public Integer getOffset() {
    return offset;
  }

  public RunCheckTaskJobsRequest withOffset(Integer offset) {
    this.offset = offset;
    return this;
  }

  /**
   * 任务状态，取值范围包含：created，running，finish ， failed
   *
   */
  public static final class Status {
    public static final Status CREATED = new Status("created");
    public static final Status RUNNING = new Status("running");
    public static final Status FINISH = new Status("finish");
    public static final Status FAILED = new Status("failed");
    /**
     * Declared after the four constants, so buildValueMap runs once they are assigned; placing it
     * above them would put nulls in the map.
     */
    private static final Map<String, Status> valuesByName = buildValueMap();
    private String value;
    Status(String value) {
      this.value = value;
    }

    /**
     * Strict lookup: null gives null, a known string gives its shared constant, and anything else,
     * such as "paused", throws IllegalArgumentException.
     */
    public static Status fromValue(String value) {
      if (value == null) {
        return null;
      } else {
        Status ret = valuesByName.get(value);
        if (ret == null) {
          throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
        return ret;
      }
    }

    private static Map<String, Status> buildValueMap() {
      Map<String, Status> valueMap = new HashMap<>();
      valueMap.put("created", CREATED);
      valueMap.put("running", RUNNING);
      valueMap.put("finish", FINISH);
      valueMap.put("failed", FAILED);
      // Wrapped as unmodifiable so the lookup table cannot change after class initialization.
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Lenient lookup used when reading JSON: an unknown string becomes a new Status holding that
     * string instead of failing, so values outside the four still parse.
     */
    @FromJson
    public static Status fromValueLenient(String value) {
      if (value == null) {
        return null;
      } else {
        Status ret = valuesByName.get(value);
        return ret == null ? new Status(value) : ret;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof Status) {
        // Equality and hash use only the string, so two lenient instances made for "paused" are
        // equal even though they are different objects.
        return value.equals(((Status)obj).value);
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      return value.hashCode();
    }

    /**
     * This string is the value written to JSON.
     */
    @ToJson
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

  }

}
