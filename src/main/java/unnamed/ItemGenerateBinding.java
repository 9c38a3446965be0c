package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velvabex.logoai.R;

public final class ItemGenerateBinding implements LayoutBinding {
  @NeverNull
  private final CardView rootView;

  @NeverNull
  public final ImageView bgIv;

  @NeverNull
  public final ImageView bgIv2;

  @NeverNull
  public final ImageView ivSelect;

  @NeverNull
  public final RelativeLayout rlWorksBg;

  @NeverNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after all five views have been found.
   */
  private ItemGenerateBinding(@NeverNull CardView rootView, @NeverNull ImageView bgIv,
      @NeverNull ImageView bgIv2, @NeverNull ImageView ivSelect, @NeverNull RelativeLayout rlWorksBg,
      @NeverNull TextView tvStatus) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bgIv2 = bgIv2;
    this.ivSelect = ivSelect;
    this.rlWorksBg = rlWorksBg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NeverNull
  public CardView getRoot() {
    return rootView;
  }

  @NeverNull
  public static ItemGenerateBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ItemGenerateBinding inflate(@NeverNull LayoutInflater inflater,
      @CanBeNull ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the view is added below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ItemGenerateBinding bind(@NeverNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found. Lookups run
    // in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_works_bg;
      RelativeLayout rlWorksBg = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (rlWorksBg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the item layout's root is not a CardView.
      return new ItemGenerateBinding((CardView) rootView, bgIv, bgIv2, ivSelect, rlWorksBg,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time, naming the resource, rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
