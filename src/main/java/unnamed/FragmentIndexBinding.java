package unnamed;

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

/**
 * Holds typed references to the views of the fragment_index layout.
 */
public final class FragmentIndexBinding implements RootViewBinding {
  @NeverNull
  private final RelativeLayout rootView;

  @NeverNull
  public final RelativeLayout containerIndex;

  @NeverNull
  public final ImageView icTu101;

  @NeverNull
  public final ImageView icTu102;

  @NeverNull
  public final ImageView ivAiPhoto;

  @NeverNull
  public final ImageView ivBanner;

  @NeverNull
  public final ImageView ivCreateCanvos;

  @NeverNull
  public final TextView ivLogo;

  @NeverNull
  public final LinearLayout llContainer;

  @NeverNull
  public final LinearLayout llContainer1;

  @NeverNull
  public final LinearLayout llRvIcons;

  @NeverNull
  public final LinearLayout llTopview;

  @NeverNull
  public final NestedScrollView nestedScrollView;

  @NeverNull
  public final RecyclerView rvIcons;

  @NeverNull
  public final RecyclerView rvRecommendedContentSections;

  @NeverNull
  public final RecyclerView rvRecommendedSections;

  private FragmentIndexBinding(@NeverNull RelativeLayout rootView,
      @NeverNull RelativeLayout containerIndex, @NeverNull ImageView icTu101,
      @NeverNull ImageView icTu102, @NeverNull ImageView ivAiPhoto, @NeverNull ImageView ivBanner,
      @NeverNull ImageView ivCreateCanvos, @NeverNull TextView ivLogo,
      @NeverNull LinearLayout llContainer, @NeverNull LinearLayout llContainer1,
      @NeverNull LinearLayout llRvIcons, @NeverNull LinearLayout llTopview,
      @NeverNull NestedScrollView nestedScrollView, @NeverNull RecyclerView rvIcons,
      @NeverNull RecyclerView rvRecommendedContentSections,
      @NeverNull RecyclerView rvRecommendedSections) {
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
  @NeverNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NeverNull
  public static FragmentIndexBinding inflate(@NeverNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static FragmentIndexBinding inflate(@NeverNull LayoutInflater inflater,
      @Nullable3 ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. When attachToParent is true it is added
    // here by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static FragmentIndexBinding bind(@NeverNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a break, id names the view that was not
    // found, and the exception message is built from it.
    missingId: {
      // The layout root itself serves as containerIndex, so the cast assumes the root is a
      // RelativeLayout. Any other root type fails with ClassCastException.
      RelativeLayout containerIndex = (RelativeLayout) rootView;

      id = R.id.ic_tu_101;
      // If a view exists under this id but has another type, the cast throws ClassCastException,
      // not the NullPointerException below.
      ImageView icTu101 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icTu101 == null) {
        break missingId;
      }

      id = R.id.ic_tu_102;
      ImageView icTu102 = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (icTu102 == null) {
        break missingId;
      }

      id = R.id.iv_ai_photo;
      ImageView ivAiPhoto = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAiPhoto == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_create_canvos;
      ImageView ivCreateCanvos = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivCreateCanvos == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      TextView ivLogo = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // R.id.llContainer is a different id from R.id.ll_container, which is why its field is named
      // llContainer1.
      id = R.id.llContainer;
      LinearLayout llContainer1 = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_rv_icons;
      LinearLayout llRvIcons = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llRvIcons == null) {
        break missingId;
      }

      id = R.id.ll_topview;
      LinearLayout llTopview = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llTopview == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_icons;
      RecyclerView rvIcons = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.rvRecommendedContentSections;
      RecyclerView rvRecommendedContentSections = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvRecommendedContentSections == null) {
        break missingId;
      }

      id = R.id.rvRecommendedSections;
      RecyclerView rvRecommendedSections = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvRecommendedSections == null) {
        break missingId;
      }

      return new FragmentIndexBinding((RelativeLayout) rootView, containerIndex, icTu101, icTu102,
          ivAiPhoto, ivBanner, ivCreateCanvos, ivLogo, llContainer, llContainer1, llRvIcons,
          llTopview, nestedScrollView, rvIcons, rvRecommendedContentSections, rvRecommendedSections);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
