/*
 * View binding for the item_recommend_tab layout: inflate builds the view tree, and bind looks up
 * the four required children by ID and wraps them with the root, which must be a ConstraintLayout.
 * A missing child makes bind throw with that view's resource name, so the layout and this binding
 * must change together.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvabex.logoai.R;

public final class ItemRecommendTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final LinearLayout llSeeAll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull LinearLayout llSeeAll,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.llSeeAll = llSeeAll;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so the returned root is the
    // inflated layout, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTabBinding bind(@NonNull View rootView) {
    // id holds the ID being checked, so breaking out of the labeled block leaves it at the first
    // missing view for the error message.
    int id;
    missingId: {
      id = R.id.cl_tag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.ll_see_all;
      LinearLayout llSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (llSeeAll == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root view itself to be a
      // ConstraintLayout.
      return new ItemRecommendTabBinding((ConstraintLayout) rootView, clTag, llSeeAll, rvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
