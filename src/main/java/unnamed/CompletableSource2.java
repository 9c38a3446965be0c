package unnamed;

/**
 * The name some operators use for {@link CompletableSource}.
 */
public interface CompletableSource2 extends CompletableSource {
}
