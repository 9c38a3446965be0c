package unnamed;

import android.content.Context;

/**
 * Something that can hand out a Context.
 */
public interface ContextProvider {

    Context getContext();
}
