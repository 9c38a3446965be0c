/*
 * Adapts a Fragment host to permission handling by passing requests and rationale checks straight
 * to that fragment's own methods.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class FragmentPermissionRequester extends PermissionRationaleHost<Fragment> {
    public FragmentPermissionRequester(@NonNull Fragment host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode, @NonNull String... permissions) {
        // Arguments are reordered to match Fragment.requestPermissions, which takes the
        // permissions first and the request code second.
        getFragment().requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean shouldShowRationale(@NonNull String perm) {
        return getFragment().shouldShowRequestPermissionRationale(perm);
    }

    @Override
    public Context getContext() {
        // The context is the fragment's activity, which is null while the fragment is not
        // attached.
        return getFragment().getActivity();
    }

    @Override
    public FragmentManager getFragmentManager() {
        // Returns the child manager, so fragments added through it are nested under this fragment.
        return getFragment().getChildFragmentManager();
    }
}
