/*
 * Holds the four views of the category layout that callers use, looked up once by bind under a
 * LinearLayout root. Both inflate overloads end in bind, so a layout that lacks any of the four
 * ids fails when it is inflated rather than later, when a field is first used. The private
 * constructor is called only from bind, and the public fields are final and never reassigned.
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
import com.google.android.material.tabs.TabLayout;
import com.velvabex.logoai.R;

/**
 * Binding for fragment_category.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class TemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** recycler_view */
  @NonNull
  public final RecyclerView recyclerView;

  /** tabLayout */
  @NonNull
  public final TabLayout tabLayout;

  /** tvYulan */
  @NonNull
  public final TextView editButton;

  /** tv_ok */
  @NonNull
  public final TextView applyButton;

  private TemplateListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TabLayout tabLayout, @NonNull TextView editButton, @NonNull TextView applyButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.editButton = editButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    // When attachToParent is true, the parent must not be null, or addView throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateListBinding bind(@NonNull View rootView) {
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      // The views are checked in a fixed order, and only the first one that is missing is
      // reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvYulan;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed; the cast requires the layout's root to
      // be a LinearLayout, or it throws ClassCastException.
      return new TemplateListBinding((LinearLayout) rootView, recyclerView, tabLayout, editButton,
          applyButton);
    }
    // getResourceName turns the int id into its full name, such as package:id/tv_ok, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
