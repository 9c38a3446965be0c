package unnamed;

/**
 * The name some operators use for {@link Completable2}.
 */
public abstract class ReactiveSource extends Completable2 {
}
