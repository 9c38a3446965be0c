/*
 * Wraps one Presenter that is fixed at construction and returns it unchanged.
 */
package unnamed;

public class PresenterHolder {
    final Presenter presenter;

    public PresenterHolder(Presenter presenter) {
        this.presenter = presenter;
    }

    public Presenter getPresenter() {
        return presenter;
    }
}
