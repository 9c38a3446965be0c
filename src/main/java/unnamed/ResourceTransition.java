package unnamed;

import android.view.View;

/**
 * A transition shown when a resource reaches its view. {@link #matches} returns true when it
 * has put the resource on the view itself.
 */
public interface ResourceTransition<R> {

    boolean matches(Object element, ViewAdapter context);

    /** Gives a transition the view it runs on. */
    interface ViewAdapter {

        View getView();
    }
}
