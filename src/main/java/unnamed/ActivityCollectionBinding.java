/*
 * Holds the views of the collection screen. Each inflate inflates the layout without attaching it,
 * adds it to the parent if asked, then hands the root to bind. bind looks up every required view
 * by id, binds the two included layouts through their own binding classes, and either builds the
 * binding or throws naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvabex.logoai.R;

/**
 * Binding for activity_collection.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** layout_empty, an included layout */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /** mDeleteTv */
  @NonNull
  public final TextView deleteBtn;

  /** recycler_view */
  @NonNull
  public final RecyclerView recyclerView;

  /** refresh_layout */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no public field is ever null.
   */
  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull CommonTitleBinding titleBar,
      @NonNull TextView deleteBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.titleBar = titleBar;
    this.deleteBtn = deleteBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so that miss alone is reported:
      // with both recycler_view and refresh_layout absent, the message names recycler_view.
      id = R.id.layout_empty;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // The included layout is bound by its own binding class, which throws for any view missing
      // inside it.
      LayoutEmptyBinding emptyLayout = LayoutEmptyBinding.bind(emptyLayoutView);

      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      id = R.id.mDeleteTv;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityCollectionBinding((LinearLayout) rootView, emptyLayout, titleBar,
          deleteBtn, recyclerView, refreshLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which layout's
    // id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
