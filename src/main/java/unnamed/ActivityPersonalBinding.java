/*
 * Holds typed references to the three ListViews in the activity_personal layout and builds them
 * from an inflated view tree. Both inflate overloads end in bind, which looks up the children by
 * ID in a fixed order and requires the root to be a LinearLayout. The first ID it cannot find
 * stops the lookup and raises a NullPointerException naming that view's resource.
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

public final class ActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView deviceLv;

  @NonNull
  public final ListView personalLv;

  @NonNull
  public final ListView useLv;

  private ActivityPersonalBinding(@NonNull LinearLayout rootView, @NonNull ListView mDeviceLv,
      @NonNull ListView mPersonalLv, @NonNull ListView mUseLv) {
    this.rootView = rootView;
    this.deviceLv = mDeviceLv;
    this.personalLv = mPersonalLv;
    this.useLv = mUseLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment is decided here. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so breaking out of this block skips the return and
    // the message below names the view that failed.
    missingId: {
      id = R.id.m_device_lv;
      ListView mDeviceLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (mDeviceLv == null) {
        break missingId;
      }

      id = R.id.m_personal_lv;
      ListView mPersonalLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (mPersonalLv == null) {
        break missingId;
      }

      id = R.id.m_use_lv;
      ListView mUseLv = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (mUseLv == null) {
        break missingId;
      }

      return new ActivityPersonalBinding((LinearLayout) rootView, mDeviceLv, mPersonalLv, mUseLv);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
