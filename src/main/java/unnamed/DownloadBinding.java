/*
 * Binds activity_logo_download. bind looks up five required views by id under the root, wraps the
 * included title in its own binding, and throws with the first id it cannot find. Both inflate
 * overloads end in bind, so every binding passes the same checks, and its fields stay fixed for
 * its lifetime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;

/**
 * Binding for activity_logo_download.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class DownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** include_title, an included layout */
  @NonNull
  public final CommonTitleBinding includeTitle;

  /** iv_logo_result */
  @NonNull
  public final ImageView resultIv;

  /** iv_yjsc */
  @NonNull
  public final ImageView ivYjsc;

  /** rl_status */
  @NonNull
  public final RelativeLayout statusHolder;

  /** save_tv */
  @NonNull
  public final TextView saveBtn;

  /**
   * Private, so only bind can create a binding, and only after every view has been found.
   */
  private DownloadBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding includeTitle,
      @NonNull ImageView resultIv, @NonNull ImageView ivYjsc, @NonNull RelativeLayout statusHolder,
      @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.resultIv = resultIv;
    this.ivYjsc = ivYjsc;
    this.statusHolder = statusHolder;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and passing false keeps addView from being called on
    // null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_logo_download, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.include_title;
      View includeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleView == null) {
        break missingId;
      }
      // The included layout gets its own binding, which checks the title's inner views in turn.
      CommonTitleBinding includeTitle = CommonTitleBinding.bind(includeTitleView);

      id = R.id.iv_logo_result;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.iv_yjsc;
      ImageView ivYjsc = ViewBindings.findChildViewById(rootView, id);
      if (ivYjsc == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout statusHolder = ViewBindings.findChildViewById(rootView, id);
      if (statusHolder == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new DownloadBinding((LinearLayout) rootView, includeTitle, resultIv, ivYjsc,
          statusHolder, saveBtn);
    }
    // Reached only by a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
