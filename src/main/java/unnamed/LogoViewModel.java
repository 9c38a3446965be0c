/*
 * Binds a presenter with main-dispatcher coroutines to the PhotoGridFragment view type.
 */
package unnamed;

public final class LogoViewModel extends BasePresenter<PhotoGridFragment> {

}
