package unnamed;

import androidx.annotation.NonNull;

/**
 * An object set over a node's text, made with the document's {@link RequestExecutor} and an int
 * value of the node.
 */
public class ExecutorRequest {
    private final RequestExecutor executor;
    private final int value;

    public ExecutorRequest(@NonNull RequestExecutor executor, int value) {
        this.executor = executor;
        this.value = value;
    }
}
