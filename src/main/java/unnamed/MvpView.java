package unnamed;

/**
 * The view side of the MVP pair: BaseMvpActivity and BaseMvpFragment implement it with their
 * presenter type, and BasePresenter holds one.
 */
public interface MvpView<P> {
}
