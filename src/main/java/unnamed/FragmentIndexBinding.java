/*
 * Binds the fragment_index layout to typed fields. inflate creates the view tree, then bind looks
 * up each required child by resource ID, casts it to its expected widget type and passes all of
 * them to the private constructor. The root view itself is a RelativeLayout and is stored a second
 * time as containerIndex. If any lookup finds nothing, bind stops at the first missing ID and
 * throws a NullPointerException naming that resource, so a returned binding has every field
 * non-null.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvabex.logoai.R;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view: bind casts rootView to RelativeLayout and stores it under
   * both names.
   */
  @NonNull
  public final RelativeLayout containerIndex;

  @NonNull
  public final ImageView icTu101;

  @NonNull
  public final ImageView icTu102;

  @NonNull
  public final ImageView ivAiPhoto;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCreateCanvos;

  /**
   * Typed TextView: bind casts the iv_logo view to TextView, so a layout that gives that ID
   * another widget type fails with ClassCastException.
   */
  @NonNull
  public final TextView ivLogo;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Bound to R.id.llContainer, which is a different ID from the ll_container behind llContainer;
   * the suffix keeps the two field names apart.
   */
  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llRvIcons;

  @NonNull
  public final LinearLayout llTopview;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final RecyclerView rvRecommendedContentSections;

  @NonNull
  public final RecyclerView rvRecommendedSections;

  private FragmentIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerIndex, @NonNull ImageView icTu101,
      @NonNull ImageView icTu102, @NonNull ImageView ivAiPhoto, @NonNull ImageView ivBanner,
      @NonNull ImageView ivCreateCanvos, @NonNull TextView ivLogo,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llContainer1,
      @NonNull LinearLayout llRvIcons, @NonNull LinearLayout llTopview,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvIcons,
      @NonNull RecyclerView rvRecommendedContentSections,
      @NonNull RecyclerView rvRecommendedSections) {
    this.rootView = rootView;
    this.containerIndex = containerIndex;
    this.icTu101 = icTu101;
    this.icTu102 = icTu102;
    this.ivAiPhoto = ivAiPhoto;
    this.ivBanner = ivBanner;
    this.ivCreateCanvos = ivCreateCanvos;
    this.ivLogo = ivLogo;
    this.llContainer = llContainer;
    this.llContainer1 = llContainer1;
    this.llRvIcons = llRvIcons;
    this.llTopview = llTopview;
    this.nestedScrollView = nestedScrollView;
    this.rvIcons = rvIcons;
    this.rvRecommendedContentSections = rvRecommendedContentSections;
    this.rvRecommendedSections = rvRecommendedSections;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by hand with addView, so bind receives the
    // inflated root and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing
    // resource, which leads to the throw below; only the path where every lookup succeeds returns
    // from inside.
    missingId: {
      // Unchecked cast: a root that is not a RelativeLayout fails here with ClassCastException
      // before any lookup runs.
      RelativeLayout containerIndex = (RelativeLayout) rootView;

      id = R.id.ic_tu_101;
      // Looks for the ID among the views below rootView; null means the inflated layout lacks it.
      ImageView icTu101 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icTu101 == null) {
        break missingId;
      }

      id = R.id.ic_tu_102;
      ImageView icTu102 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icTu102 == null) {
        break missingId;
      }

      id = R.id.iv_ai_photo;
      ImageView ivAiPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiPhoto == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_create_canvos;
      ImageView ivCreateCanvos = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCanvos == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      TextView ivLogo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_rv_icons;
      LinearLayout llRvIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRvIcons == null) {
        break missingId;
      }

      id = R.id.ll_topview;
      LinearLayout llTopview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopview == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.rvRecommendedContentSections;
      RecyclerView rvRecommendedContentSections = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedContentSections == null) {
        break missingId;
      }

      id = R.id.rvRecommendedSections;
      RecyclerView rvRecommendedSections = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedSections == null) {
        break missingId;
      }

      return new FragmentIndexBinding((RelativeLayout) rootView, containerIndex, icTu101, icTu102,
          ivAiPhoto, ivBanner, ivCreateCanvos, ivLogo, llContainer, llContainer1, llRvIcons,
          llTopview, nestedScrollView, rvIcons, rvRecommendedContentSections, rvRecommendedSections);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so a break at
    // iv_banner reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
