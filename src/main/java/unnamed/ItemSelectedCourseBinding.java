/*
 * Builds a typed binding for the item_selected_course layout. inflate creates the view tree
 * without attaching it, optionally adds it to the parent afterwards, and hands it to bind. bind
 * looks up four required children by ID and wraps them together with the CardView root. A missing
 * child raises NullPointerException naming the absent resource, so the layout and this class must
 * keep the same IDs and view types.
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

import androidx.cardview.widget.CardView;

import com.velvabex.logoai.R;

/**
 * View binding for the layout {@code item_selected_course}.
 */
public final class ItemSelectedCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView ivSelect;

  @NonNull
  public final LinearLayout linearBg;

  @NonNull
  public final TextView nameTv;

  private ItemSelectedCourseBinding(@NonNull CardView rootView, @NonNull ImageView bgIv,
      @NonNull TextView ivSelect, @NonNull LinearLayout linearBg, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.ivSelect = ivSelect;
    this.linearBg = linearBg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root tag's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes inflate return the item's own root rather
    // than the parent, while the parent still supplies layout parameters; bind needs that root to
    // find the children.
    View root = inflater.inflate(R.layout.item_selected_course, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedCourseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path with id still holding the
    // ID that failed. For example, if linear_bg is absent, id equals R.id.linear_bg and the
    // message names it.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv_select;
      TextView ivSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.linear_bg;
      LinearLayout linearBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearBg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException.
      return new ItemSelectedCourseBinding((CardView) rootView, bgIv, ivSelect, linearBg, nameTv);
    }
    // getResourceName yields the full package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
