package unnamed;

import androidx.annotation.NonNull;

/**
 * An object set over a node's text, made with the document's {@link RequestExecutor}.
 */
public class ExecutorWrapper {
    private final RequestExecutor executor;

    public ExecutorWrapper(@NonNull RequestExecutor executor) {
        this.executor = executor;
    }
}
