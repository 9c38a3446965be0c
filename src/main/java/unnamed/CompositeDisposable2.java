package unnamed;

/**
 * The name some operators use for {@link CompositeDisposable}.
 */
public final class CompositeDisposable2 extends CompositeDisposable {
}
