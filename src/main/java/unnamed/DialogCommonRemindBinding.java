/*
 * Binds the views of the dialog_common_remind layout, whose root is a LinearLayout, to typed
 * fields: a cancel container, a close icon, and cancel, confirm, content and title texts. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * call bind on an existing view. bind looks up each required child by ID and fails fast, reporting
 * the missing ID's resource name, instead of returning a partly filled binding.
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

public final class DialogCommonRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cancelBtn;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogCommonRemindBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelBtn, @NonNull ImageView ivDialogClose,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogConfirm,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivDialogClose = ivDialogClose;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root still gets layout parameters from parent, then
    // adds it by hand only when asked.
    View root = inflater.inflate(R.layout.dialog_common_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // exactly the ID that failed; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.cancelBtn;
      LinearLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout, matching the return type of getRoot.
      return new DialogCommonRemindBinding((LinearLayout) rootView, cancelBtn, ivDialogClose,
          tvDialogCancel, tvDialogConfirm, tvDialogContent, tvDialogTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
