package unnamed;

/**
 * The name most operators use for {@link Disposable}; it adds nothing to it.
 */
public interface Disposable2 extends Disposable {
}
