/*
 * Finds the works screen's ten views once, in bind, and keeps them in final fields, so callers
 * never look them up again. Both inflate forms end in bind. bind checks the ids in a fixed order
 * and stops at the first missing one, throwing with its resource name. The empty state and loading
 * ids are included layouts, each handed on to its own binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvabex.logoai.R;

/**
 * Binding for fragment_works.xml: the views of the layout that the code reads, found once in bind,
 * under a RelativeLayout root.
 */
public final class GenerateRecordsBinding implements ViewBinding {
  /**
   * This is whatever view bind was given, cast to RelativeLayout, so a root of another type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /** layout_empty, an included layout */
  @NonNull
  public final LayoutEmptyBinding emptyState;

  /** ll_content */
  @NonNull
  public final LinearLayout contentView;

  /** ll_works_operate */
  @NonNull
  public final LinearLayout operationBar;

  /** loading, an included layout */
  @NonNull
  public final DialogLoadingBinding loading;

  /** m_right_tv */
  @NonNull
  public final TextView manageButton;

  /** recycler_view */
  @NonNull
  public final RecyclerView recyclerView;

  /** refresh_layout */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** tv_works_operate_allsel */
  @NonNull
  public final TextView selectAllText;

  /** tv_works_operate_cancel */
  @NonNull
  public final TextView cancelButton;

  /** tv_works_operate_dels */
  @NonNull
  public final TextView deleteButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; no field is ever
   * null.
   */
  private GenerateRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyBinding emptyState, @NonNull LinearLayout contentView,
      @NonNull LinearLayout operationBar, @NonNull DialogLoadingBinding loading,
      @NonNull TextView manageButton, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView selectAllText,
      @NonNull TextView cancelButton, @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.contentView = contentView;
    this.operationBar = operationBar;
    this.loading = loading;
    this.manageButton = manageButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAllText = selectAllText;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_works, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateRecordsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed.
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      // The include's id marks the included layout's root view, which LayoutEmptyBinding.bind then
      // searches for its own children.
      id = R.id.layout_empty;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      LayoutEmptyBinding emptyState = LayoutEmptyBinding.bind(emptyStateView);

      // Only the first missing view is reported: if ll_content and recycler_view were both absent,
      // the message would name ll_content.
      id = R.id.ll_content;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ll_works_operate;
      LinearLayout operationBar = ViewBindings.findChildViewById(rootView, id);
      if (operationBar == null) {
        break missingId;
      }

      // As with layout_empty, the included loading layout's root is found here and handed to
      // DialogLoadingBinding.bind.
      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      DialogLoadingBinding loading = DialogLoadingBinding.bind(loadingView);

      id = R.id.m_right_tv;
      TextView manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // A library view type, found by id like the platform views; the generic lookup infers
      // SmartRefreshLayout from the variable.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_works_operate_allsel;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.tv_works_operate_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_works_operate_dels;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new GenerateRecordsBinding((RelativeLayout) rootView, emptyState, contentView,
          operationBar, loading, manageButton, recyclerView, refreshLayout, selectAllText,
          cancelButton, deleteButton);
    }
    // getResourceName gives the "package:type/entry" form, so a missing recycler view yields a
    // message ending in ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
