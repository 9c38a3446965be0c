package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;

/**
 * Binding for activity_iv_result.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class ActivityIvResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** iv_result */
  @NonNull
  public final ImageView resultIv;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /** tv_select */
  @NonNull
  public final TextView reselectBtn;

  private ActivityIvResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView resultIv,
      @NonNull CommonTitleBinding titleBar, @NonNull TextView reselectBtn) {
    this.rootView = rootView;
    this.resultIv = resultIv;
    this.titleBar = titleBar;
    this.reselectBtn = reselectBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIvResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIvResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_iv_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIvResultBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.iv_result;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      id = R.id.tv_select;
      TextView reselectBtn = ViewBindings.findChildViewById(rootView, id);
      if (reselectBtn == null) {
        break missingId;
      }

      return new ActivityIvResultBinding((LinearLayout) rootView, resultIv, titleBar, reselectBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
