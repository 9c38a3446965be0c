/*
 * Stub delegate on which nothing works: the context getter returns null, oo answers false for
 * every permission, and both request methods throw IllegalStateException.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;

// Permission helper for API levels below 23, where no runtime permission request is possible
class LegacyPermissionDelegate extends j2<Object> {
    public LegacyPermissionDelegate(@NonNull Object host) {
        super(host);
    }

    @Override
    public Context 〇0〇oO08(){
        return null;
    }

    @Override
    public boolean oo(@NonNull String perm) {
        return false;
    }

    @Override
    public void Oo0(int requestCode, @NonNull String... perms) {
        // Reaching either request method is an error, so callers must not request through this
        // delegate and should not expect a silent no-op.
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }

    @Override
    public void 〇oOOo8(@NonNull String rationale,
                                                int positiveButton,
                                                int negativeButton,
                                                int requestCode,
                                                @NonNull String... perms) {
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");

    }
}
