/*
 * Response bean with two optional string identifiers, request_id and job_id. Each has a fluent
 * setter that returns this and a plain setter. Both fields are marked NON_NULL, so they are left
 * out when unset. equals, hashCode and toString use only these two fields and ignore any state
 * from IntValueBean.
 */
package unnamed;

import java.util.Objects;

public class RunCreateAudioModerationJobResponse extends IntValueBean {
  @O08u3007888("request_id")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private String requestId = null;

  @O08u3007888("job_id")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private String jobId = null;

  /**
   * Indents any line breaks inside a value by four spaces so it nests under its label, e.g. "a\nb"
   * becomes "a\n    b". A null value prints as "null".
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public RunCreateAudioModerationJobResponse requestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public RunCreateAudioModerationJobResponse jobId(String jobId) {
    this.jobId = jobId;
    return this;
  }

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so an instance of a subclass never equals an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RunCreateAudioModerationJobResponse runCreateAudioModerationJobResponse =
        (RunCreateAudioModerationJobResponse) o;
    // Objects.equals treats two null ids as equal.
    return Objects.equals(this.requestId, runCreateAudioModerationJobResponse.requestId)
        && Objects.equals(this.jobId, runCreateAudioModerationJobResponse.jobId);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so equal objects hash alike.
    return Objects.hash(requestId, jobId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RunCreateAudioModerationJobResponse {\n");
    sb.append("    requestId: ").append(formatValue(requestId)).append("\n");
    sb.append("    jobId: ").append(formatValue(jobId)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
