package unnamed;

/**
 * The name some observers use for {@link CompositeDisposable}.
 */
public final class DisposableList extends CompositeDisposable {
}
