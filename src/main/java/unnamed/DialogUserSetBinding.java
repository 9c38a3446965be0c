/*
 * Binds the views of the dialog_user_set layout to typed fields: inflate builds the layout and
 * passes its root to bind, which looks up ten child views by id and returns a binding holding
 * them. getRoot then gives back the root ConstraintLayout. If any listed view is absent, bind
 * throws instead of returning a partly filled binding, so every public field of a returned
 * instance refers to a found view.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvabex.logoai.R;

public final class DialogUserSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyTv;

  @NonNull
  public final ImageView bgBoyIv;

  @NonNull
  public final ImageView bgGirlIv;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView boyIv;

  @NonNull
  public final TextView boyTv;

  @NonNull
  public final ImageView girlIv;

  @NonNull
  public final TextView girlTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all ten
   * lookups succeed.
   */
  private DialogUserSetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyTv,
      @NonNull ImageView bgBoyIv, @NonNull ImageView bgGirlIv, @NonNull ImageView bgIv,
      @NonNull ImageView boyIv, @NonNull TextView boyTv, @NonNull ImageView girlIv,
      @NonNull TextView girlTv, @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.applyTv = applyTv;
    this.bgBoyIv = bgBoyIv;
    this.bgGirlIv = bgGirlIv;
    this.bgIv = bgIv;
    this.boyIv = boyIv;
    this.boyTv = boyTv;
    this.girlIv = girlIv;
    this.girlTv = girlTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and the parent's layout parameters are not applied
    // when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, then added by hand. LayoutInflater returns
    // the parent when it attaches, so this keeps root as the inflated layout that bind needs.
    View root = inflater.inflate(R.layout.dialog_user_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block to the exception below. Reaching the return
    // means all ten views were found, in the order checked here.
    missingId: {
      id = R.id.apply_tv;
      TextView applyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyTv == null) {
        break missingId;
      }

      id = R.id.bg_boy_iv;
      ImageView bgBoyIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgBoyIv == null) {
        break missingId;
      }

      id = R.id.bg_girl_iv;
      ImageView bgGirlIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgGirlIv == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.boy_iv;
      ImageView boyIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (boyIv == null) {
        break missingId;
      }

      id = R.id.boy_tv;
      TextView boyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boyTv == null) {
        break missingId;
      }

      id = R.id.girl_iv;
      ImageView girlIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (girlIv == null) {
        break missingId;
      }

      id = R.id.girl_tv;
      TextView girlTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (girlTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new DialogUserSetBinding((ConstraintLayout) rootView, applyTv, bgBoyIv, bgGirlIv, bgIv,
          boyIv, boyTv, girlIv, girlTv, recyclerView, titleTv);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view in lookup order. For example, if bg_iv is absent, the name reported is the one
    // for R.id.bg_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
