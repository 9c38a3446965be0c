package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvabex.logoai.R;

/**
 * Binding for activity_ailogo_temp_list.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class TempListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** include_title, an included layout */
  @NonNull
  public final CommonTitleBinding includeTitle;

  /** layout_empty, an included layout */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  /** recycler_view */
  @NonNull
  public final RecyclerView recyclerView;

  /** refresh_loading */
  @NonNull
  public final ProgressBar loadingView;

  private TempListBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding includeTitle,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_ailogo_temp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempListBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.include_title;
      View includeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleView == null) {
        break missingId;
      }
      CommonTitleBinding includeTitle = CommonTitleBinding.bind(includeTitleView);

      id = R.id.layout_empty;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      LayoutEmptyBinding emptyLayout = LayoutEmptyBinding.bind(emptyLayoutView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new TempListBinding((LinearLayout) rootView, includeTitle, emptyLayout, recyclerView,
          loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
