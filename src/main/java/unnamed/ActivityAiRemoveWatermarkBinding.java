/*
 * Holds typed references to the watermark screen's submit button, url input, clear icon and
 * included title bar. The inflate methods build the tree from activity_ai_removewatermark and hand
 * its root to bind. bind checks four ids in order and throws with the name of the first one
 * missing, so a returned binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;

/**
 * Binding for activity_ai_removewatermark.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class ActivityAiRemoveWatermarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /** btn_rm_watermark */
  @NonNull
  public final TextView btnSubmit;

  /** et_input */
  @NonNull
  public final EditText etVideoUrl;

  /** iv_clear */
  @NonNull
  public final ImageView ivClear;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /**
   * Private: only bind calls it, and only once all four lookups have succeeded.
   */
  private ActivityAiRemoveWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etVideoUrl, @NonNull ImageView ivClear,
      @NonNull CommonTitleBinding titleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etVideoUrl = etVideoUrl;
    this.ivClear = ivClear;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiRemoveWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_ai_removewatermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the four ids makes bind throw here.
    return bind(root);
  }

  @NonNull
  public static ActivityAiRemoveWatermarkBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so it names the missing view when the block is left by a
    // break.
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.btn_rm_watermark;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etVideoUrl = ViewBindings.findChildViewById(rootView, id);
      if (etVideoUrl == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Checked last; the title bar is an included layout, so it is found as a View and bound
      // through CommonTitleBinding.
      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityAiRemoveWatermarkBinding((LinearLayout) rootView, btnSubmit, etVideoUrl,
          ivClear, titleBar);
    }
    // Gives the id's package:id/name resource name, so the message names the missing view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
