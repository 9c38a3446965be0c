/*
 * Binds the activity_permission layout to typed view fields. inflate creates the view tree and
 * passes it to bind, which finds the permission list by ID and wraps the root. The root
 * LinearLayout serves as both rootView and contentLayout, so those two fields refer to the same
 * view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velvabex.logoai.R;

@SuppressWarnings("ALL")
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView permissionListView;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ListView permissionListView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.permissionListView = permissionListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params. The view is added to the
    // parent below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout view = (LinearLayout) rootView;
      ListView permissionLv = (ListView)
          ViewBindings.findChildViewById(rootView, R.id.m_permission_lv);
    // A missing list view fails at once with an error naming its resource ID, rather than binding
    // null.
    if (permissionLv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.m_permission_lv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityPermissionBinding(view, view,
        permissionLv);
  }
}
