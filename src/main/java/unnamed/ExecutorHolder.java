package unnamed;

import androidx.annotation.NonNull;

/**
 * An object set over a node's text, made with the document's {@link RequestExecutor}.
 */
public class ExecutorHolder {
    private final RequestExecutor executor;

    public ExecutorHolder(@NonNull RequestExecutor executor) {
        this.executor = executor;
    }
}
