package unnamed;

/**
 * A presenter, held by a {@link PresenterHolder}.
 */
public interface Presenter {
}
