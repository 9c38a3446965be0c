package unnamed;

/**
 * Status of an asynchronous generation task, as the AI tool endpoints report it in taskstatus.
 */
public enum TaskStatus {
    INSERT_INTO_DB("INSERT_INTO_DB"),
    PENDING("PENDING"),
    RUNNING("RUNNING"),
    SUSPENDED("SUSPENDED"),
    SUCCEEDED("SUCCEEDED"),
    FAILED("FAILED"),
    UNKNOWN("UNKNOWN");

    public final String value;

    TaskStatus(String value) {
        this.value = value;
    }

    /**
     * The status for a taskstatus text; null or an unlisted text gives UNKNOWN.
     */
    public static TaskStatus parse(String value) {
        if (value != null) {
            for (TaskStatus status : values()) {
                if (status.value.equalsIgnoreCase(value.trim())) {
                    return status;
                }
            }
        }
        return UNKNOWN;
    }

    public static TaskStatus fromValue(String value) {
        return parse(value);
    }

    /**
     * True while the task has not reached a final state, so its result must be polled again.
     */
    public boolean isRunning() {
        return this == INSERT_INTO_DB || this == PENDING || this == RUNNING || this == SUSPENDED;
    }

    public boolean isInProgress() {
        return isRunning();
    }
}
