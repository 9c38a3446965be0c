package unnamed;

/**
 * An obfuscated name some operators use for {@link Emitter}.
 */
public interface ou3007OoO008O<T> extends Emitter<T> {
}
