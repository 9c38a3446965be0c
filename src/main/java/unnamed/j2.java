package unnamed;

import android.content.Context;
import androidx.annotation.NonNull;

/**
 * Asks for runtime permissions on behalf of a host (an activity, a fragment or another object):
 * gives the host's context, says whether to explain a permission first, requests permissions and
 * shows the explanation before a request.
 */
public abstract class j2<T> {
    private final T host;

    public j2(@NonNull T host) {
        this.host = host;
    }

    /** The context of the host. */
    public abstract Context 〇0〇oO08();

    /** Whether the user should be told why the permission is needed before it is requested. */
    public abstract boolean oo(@NonNull String perm);

    /** Requests the permissions, answered under requestCode. */
    public abstract void Oo0(int requestCode, @NonNull String... perms);

    /** Shows the rationale with the given buttons, then requests the permissions. */
    public abstract void 〇oOOo8(@NonNull String rationale, int positiveButton, int negativeButton,
                                int requestCode, @NonNull String... perms);
}
