package unnamed;

/**
 * The name some operators use for {@link CompletableObserver}.
 */
public interface CompletionObserver extends CompletableObserver {
}
