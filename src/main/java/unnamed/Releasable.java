package unnamed;

/**
 * A resource that is released by disposing it.
 */
public interface Releasable extends Disposable {
}
