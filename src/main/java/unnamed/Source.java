package unnamed;

/**
 * The name some operators use for {@link MaybeSource}.
 */
public interface Source<T> extends MaybeSource<T> {
}
