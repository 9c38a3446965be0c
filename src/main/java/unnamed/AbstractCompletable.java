package unnamed;

/**
 * The name some operators use for {@link Completable2}.
 */
public abstract class AbstractCompletable extends Completable2 {
}
