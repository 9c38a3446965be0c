package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;

/**
 * Binding for activity_relationship_course_info.xml: the views of the layout that the code reads, found once in bind,
 * under a RelativeLayout root.
 */
public final class ActivityCourseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /** open_vip_iv */
  @NonNull
  public final TextView vipBtn;

  /** web_view */
  @NonNull
  public final WebView webView;

  private ActivityCourseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTitleBinding titleBar, @NonNull TextView vipBtn, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.vipBtn = vipBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_relationship_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseInfoBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      id = R.id.open_vip_iv;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCourseInfoBinding((RelativeLayout) rootView, titleBar, vipBtn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
