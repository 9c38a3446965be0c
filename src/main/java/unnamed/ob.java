package unnamed;

/**
 * An obfuscated name some operators use for an upstream disposable whose values the downstream may
 * take out directly, as from a {@link oc}.
 */
public interface ob<T> extends oc<T>, ou3007O0u3007O0 {
}
