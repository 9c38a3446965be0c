package unnamed;

/**
 * An obfuscated name some operators use for {@link CompositeDisposable}.
 */
public final class u30070OO8oOu3007 extends CompositeDisposable {
}
