package unnamed;

/**
 * An obfuscated name some operators use for {@link Disposable2}; {@link #Oo0} is its {@code
 * isDisposed}.
 */
public interface ou3007O0u3007O0 extends Disposable2 {
    /** Whether this was disposed. */
    boolean Oo0();

    @Override
    default boolean isDisposed() {
        return Oo0();
    }
}
