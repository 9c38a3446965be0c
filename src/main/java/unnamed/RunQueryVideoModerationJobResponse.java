/*
 * Models the response of a video moderation job query: request and job ids, a status, the request
 * parameters, creation and update times, and the result. Each field has a getter, a setter and a
 * fluent setter that returns this. configureRequestParams and configureResult build a nested
 * object in place. equals, hashCode and toString all cover the same seven fields. Status is an
 * open set of string values: three shared constants plus new instances for any other string.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public class RunQueryVideoModerationJobResponse extends BaseModel {
    @FieldName("request_id")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private String requestId;
    @FieldName("job_id")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private String jobId;
    /**
     * 任务状态：running--进行中，succeeded--任务成功，failed--任务失败
     * Enum: "running", "succeeded", "failed"
     */
    @FieldName("status")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private Status status;
    @FieldName("request_params")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private VideoModerationResultRequestParams requestParams;
    @FieldName("create_time")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private String createTime;
    @FieldName("update_time")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private String updateTime;
    @FieldName("result")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private VideoModerationJobResult result;

    /**
     * Fluent form of setRequestId; it returns this so calls can chain.
     */
    public RunQueryVideoModerationJobResponse requestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }


    public RunQueryVideoModerationJobResponse jobId(String jobId) {
        this.jobId = jobId;
        return this;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }


    public RunQueryVideoModerationJobResponse status(Status status) {
        this.status = status;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }


    public RunQueryVideoModerationJobResponse requestParams(VideoModerationResultRequestParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public VideoModerationResultRequestParams getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(VideoModerationResultRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    /**
     * Creates a fresh VideoModerationResultRequestParams and hands it to consumer only when none
     * is set. If one already exists, the consumer is never called and the existing object stays
     * untouched.
     */
    public RunQueryVideoModerationJobResponse configureRequestParams(Consumer<VideoModerationResultRequestParams> consumer) {
        if (this.requestParams == null) {
            this.requestParams = new VideoModerationResultRequestParams();
            consumer.accept(this.requestParams);
        }
        return this;
    }

    public RunQueryVideoModerationJobResponse createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public RunQueryVideoModerationJobResponse updateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public RunQueryVideoModerationJobResponse result(VideoModerationJobResult result) {
        this.result = result;
        return this;
    }

    public VideoModerationJobResult getResult() {
        return result;
    }

    public void setResult(VideoModerationJobResult result) {
        this.result = result;
    }

    /**
     * Same rule as configureRequestParams: the consumer runs only on a newly created result.
     */
    public RunQueryVideoModerationJobResponse configureResult(Consumer<VideoModerationJobResult> consumer) {
        if (this.result == null) {
            this.result = new VideoModerationJobResult();
            consumer.accept(this.result);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires an exact class match, so a subclass instance never equals this one even with
        // the same fields.
        if (o == null || getClass() != o.getClass())
            return false;
        RunQueryVideoModerationJobResponse o2 = (RunQueryVideoModerationJobResponse) o;
        return Objects.equals(this.requestId, o2.requestId) && Objects.equals(this.jobId, o2.jobId) && Objects.equals(this.status, o2.status) && Objects.equals(this.requestParams, o2.requestParams) && Objects.equals(this.createTime, o2.createTime) && Objects.equals(this.updateTime, o2.updateTime) && Objects.equals(this.result, o2.result);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(requestId, jobId, status, requestParams, createTime, updateTime, result);
    }

    @Override
    public String toString() {
        return "class RunQueryVideoModerationJobResponse {\n" +
                "    requestId: " + toIndentedString(requestId) + "\n" +
                "    jobId: " + toIndentedString(jobId) + "\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    requestParams: " + toIndentedString(requestParams) + "\n" +
                "    createTime: " + toIndentedString(createTime) + "\n" +
                "    updateTime: " + toIndentedString(updateTime) + "\n" +
                "    result: " + toIndentedString(result) + "\n" +
                "}";
    }

    /**
     * Indents every line after the first by four spaces, so a nested object's multi-line toString
     * lines up under its field; null prints as the word null.
     */
    private String toIndentedString(Object o) {
        return o == null ? "null" : o.toString().replace("\n", "\n    ");
    }

    /**
     * 任务状态：running--进行中，succeeded--任务成功，failed--任务失败
     */

    public static final class Status {
        /**
         * The raw status string; equals, hashCode and toString all use it.
         */
        private String value;
        /**
         * Package-private, so outside code gets instances only through the constants or the
         * factory methods.
         */
        Status(String value) {
            this.value = value;
        }
        @JsonValue
        public String getValue() {
            return value;
        }
        public static final Status RUNNING = new Status("running");
        public static final Status SUCCEEDED = new Status("succeeded");
        public static final Status FAILED = new Status("failed");
        /**
         * Must stay after the three constants: static fields initialize in source order, so
         * buildValueMap sees them already assigned. Declared above them, the map would hold nulls.
         */
        private static final Map<String, Status> VALUES_BY_NAME = buildValueMap();

        private static Map<String, Status> buildValueMap() {
            Map<String, Status> map = new HashMap<>();
            map.put("running", RUNNING);
            map.put("succeeded", SUCCEEDED);
            map.put("failed", FAILED);
            // Wrapped as unmodifiable, so the shared lookup table cannot change after class setup.
            return Collections.unmodifiableMap(map);
        }

        /**
         * Strict lookup: null gives null and a known string gives its shared constant. Any other
         * string, such as "paused", throws IllegalArgumentException.
         */
        public static Status fromValue(String value) {
            if (value == null) {
                return null;
            }
            Status ret = VALUES_BY_NAME.get(value);
            if (ret == null) {
                throw new IllegalArgumentException("Unexpected value '" + value + "'");
            }
            return ret;
        }

        /**
         * Lenient lookup: an unknown string such as "paused" becomes a new Status instead of an
         * error. It is not added to the map, so each call makes a fresh object that still equals
         * the others by value.
         */
        @ValueCreator
        public static Status fromValueOrCreate(String value) {
            if (value == null) {
                return null;
            }
            Status ret = VALUES_BY_NAME.get(value);
            if (ret == null) {
                ret = new Status(value);
            }
            return ret;
        }

        @Override
        public boolean equals(Object other) {
            // Compares by value, so a separately created Status("running") equals RUNNING even
            // though it is a different object.
            if (other instanceof Status) {
                return value.equals(((Status) other).value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            // String.valueOf prints a null value as the word null instead of throwing.
            return String.valueOf(value);
        }
    }

}
