/*
 * Holds typed references to the five child views of the item_generate layout: three ImageViews, a
 * RelativeLayout and a TextView. inflate always inflates without attaching, adds the view to the
 * parent only on request, and then calls bind. bind requires the root to be a CardView and looks
 * up each child by ID in declaration order. The first ID it cannot find stops the lookup and
 * raises a NullPointerException naming that view's resource. The binding keeps only the references
 * it finds and never inflates views again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velvabex.logoai.R;

public final class ItemGenerateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlWorksBg;

  @NonNull
  public final TextView tvStatus;

  private ItemGenerateBinding(@NonNull CardView rootView, @NonNull ImageView bgIv,
      @NonNull ImageView bgIv2, @NonNull ImageView ivSelect, @NonNull RelativeLayout rlWorksBg,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bgIv2 = bgIv2;
    this.ivSelect = ivSelect;
    this.rlWorksBg = rlWorksBg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets the layout take its parameters from parent
    // without being added to it. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenerateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view.
    // For example, if tv_status is absent, the first four lookups succeed and the message names
    // tv_status.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_works_bg;
      RelativeLayout rlWorksBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlWorksBg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemGenerateBinding((CardView) rootView, bgIv, bgIv2, ivSelect, rlWorksBg,
          tvStatus);
    }
    // Reached only through a break, so id is the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
