/*
 * Wraps the dialog_image_remind layout: a ConstraintLayout root plus seven named children, which
 * are four TextViews, one ImageView and two LinearLayouts. Callers get an instance either through
 * inflate, which inflates the layout unattached, optionally adds it to a parent and then
 * delegates, or through bind on an already inflated view. bind resolves the children one at a time
 * and throws as soon as one is absent, so every public field of a returned instance is non-null.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvabex.logoai.R;

public final class DialogImageRemindBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnImport;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout paramsLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogImageRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnImport, @NonNull TextView btnTakePhoto, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout paramsLayout,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.btnTakePhoto = btnTakePhoto;
    this.ivIndicator = ivIndicator;
    this.buttonsLayout = buttonsLayout;
    this.paramsLayout = paramsLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, so the returned root is detached and
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the view; attachment then happens below only if requested.
    View root = inflater.inflate(R.layout.dialog_image_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so on break it holds the ID that failed. For example, if
    // ll_buttons is absent, the first three lookups succeed and the exception names ll_buttons.
    missingId: {
      id = R.id.btn_import;
      TextView btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.ll_params;
      LinearLayout paramsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paramsLayout == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogImageRemindBinding((ConstraintLayout) rootView, btnImport, btnTakePhoto,
          ivIndicator, buttonsLayout, paramsLayout, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
