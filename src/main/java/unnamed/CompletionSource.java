package unnamed;

/**
 * The name some operators use for {@link CompletableSource}.
 */
public interface CompletionSource extends CompletableSource {
}
