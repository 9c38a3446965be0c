/*
 * Binds the item_mine_fun_region layout to typed fields. inflate builds the view tree and passes
 * it to bind. bind looks up the four child views by id and wraps them together with the root. It
 * requires a LinearLayout root and throws if any required child is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;

public final class MineFunItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  private MineFunItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desTv,
      @NonNull ImageView icon, @NonNull ImageView rightIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.desTv = desTv;
    this.icon = icon;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFunItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters declared on the root in XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFunItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it. Attaching is done by hand
    // afterwards, so the inflater returns the layout's own root, which is what bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_mine_fun_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFunItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.des_tv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new MineFunItemBinding((LinearLayout) rootView, desTv, icon, rightIcon, title);
    }
    // Turns the failing id into its full resource name. For example, a missing tv view gives a
    // message ending in a name of the form package:id/tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
