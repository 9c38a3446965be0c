/*
 * Binds the views of the activity_main layout to typed final fields so callers can reach them
 * without their own lookups. inflate builds the view tree and hands it to bind. bind looks up
 * every required child ID in a fixed order. If one is absent, it throws with the resource name of
 * the first missing ID. Otherwise it passes all views to the private constructor, which stores
 * them.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velvabex.baseutils.widget.NoSlideViewPager;
import com.velvabex.logoai.R;

import org.libpag.PAGImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts the given View to ConstraintLayout, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ImageView menuBgProtrusion;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final ImageView loveGuidanceIcon;

  @NonNull
  public final LinearLayout loveGuidanceLayout;

  @NonNull
  public final TextView loveGuidanceLabel;

  @NonNull
  public final ImageView loverIcon;

  @NonNull
  public final LinearLayout loverLayout;

  @NonNull
  public final TextView loverLabel;

  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final TextView mineLabel;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView tianjiaIcon;

  @NonNull
  public final LinearLayout tianjiaLayout;

  @NonNull
  public final TextView tianjiaLabel;

  /**
   * Animation view from libpag, bound from R.id.pag_loading_view.
   */
  @NonNull
  public final PAGImageView pagLoadingView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final NoSlideViewPager viewPager;

  /**
   * Private, so the only path here is bind, and bind calls it only after every lookup returned
   * non-null. Parameters keep the layout ID names, while fields are renamed, for example mHomeIv
   * becomes homeIcon and flGlobalLoadingOverlay becomes loadingOverlay.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGlobalLoadingOverlay, @NonNull ImageView ivMenuBgProtrusion,
      @NonNull LinearLayout mBottomLl, @NonNull ImageView mHomeIv, @NonNull LinearLayout mHomeLl,
      @NonNull TextView mHomeTv, @NonNull ImageView mLoveGuidanceIv,
      @NonNull LinearLayout mLoveGuidanceLl, @NonNull TextView mLoveGuidanceTv,
      @NonNull ImageView mLoverIv, @NonNull LinearLayout mLoverLl, @NonNull TextView mLoverTv,
      @NonNull ImageView mMineIv, @NonNull LinearLayout mMineLl, @NonNull TextView mMineTv,
      @NonNull LinearLayout mRootLl, @NonNull ImageView mTianjiaIv,
      @NonNull LinearLayout mTianjiaLl, @NonNull TextView mTianjiaTv,
      @NonNull PAGImageView pagLoadingView, @NonNull RelativeLayout rlBottomContainer,
      @NonNull NoSlideViewPager viewpager) {
    this.rootView = rootView;
    this.loadingOverlay = flGlobalLoadingOverlay;
    this.menuBgProtrusion = ivMenuBgProtrusion;
    this.bottomLayout = mBottomLl;
    this.homeIcon = mHomeIv;
    this.homeLayout = mHomeLl;
    this.homeLabel = mHomeTv;
    this.loveGuidanceIcon = mLoveGuidanceIv;
    this.loveGuidanceLayout = mLoveGuidanceLl;
    this.loveGuidanceLabel = mLoveGuidanceTv;
    this.loverIcon = mLoverIv;
    this.loverLayout = mLoverLl;
    this.loverLabel = mLoverTv;
    this.mineIcon = mMineIv;
    this.mineLayout = mMineLl;
    this.mineLabel = mMineTv;
    this.rootLayout = mRootLl;
    this.tianjiaIcon = mTianjiaIv;
    this.tianjiaLayout = mTianjiaLl;
    this.tianjiaLabel = mTianjiaTv;
    this.pagLoadingView = pagLoadingView;
    this.bottomContainer = rlBottomContainer;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the root's layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself and not
    // the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out past the return to the error path.
    missingId: {
      id = R.id.fl_global_loading_overlay;
      // Searches the descendants of rootView, and the return type is inferred from the variable it
      // is assigned to.
      FrameLayout flGlobalLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flGlobalLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.iv_menu_bg_protrusion;
      ImageView ivMenuBgProtrusion = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBgProtrusion == null) {
        break missingId;
      }

      id = R.id.m_bottom_ll;
      LinearLayout mBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLl == null) {
        break missingId;
      }

      id = R.id.m_home_iv;
      ImageView mHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (mHomeIv == null) {
        break missingId;
      }

      id = R.id.m_home_ll;
      LinearLayout mHomeLl = ViewBindings.findChildViewById(rootView, id);
      if (mHomeLl == null) {
        break missingId;
      }

      id = R.id.m_home_tv;
      TextView mHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (mHomeTv == null) {
        break missingId;
      }

      id = R.id.m_love_guidance_iv;
      ImageView mLoveGuidanceIv = ViewBindings.findChildViewById(rootView, id);
      if (mLoveGuidanceIv == null) {
        break missingId;
      }

      id = R.id.m_love_guidance_ll;
      LinearLayout mLoveGuidanceLl = ViewBindings.findChildViewById(rootView, id);
      if (mLoveGuidanceLl == null) {
        break missingId;
      }

      id = R.id.m_love_guidance_tv;
      TextView mLoveGuidanceTv = ViewBindings.findChildViewById(rootView, id);
      if (mLoveGuidanceTv == null) {
        break missingId;
      }

      id = R.id.m_lover_iv;
      ImageView mLoverIv = ViewBindings.findChildViewById(rootView, id);
      if (mLoverIv == null) {
        break missingId;
      }

      id = R.id.m_lover_ll;
      LinearLayout mLoverLl = ViewBindings.findChildViewById(rootView, id);
      if (mLoverLl == null) {
        break missingId;
      }

      id = R.id.m_lover_tv;
      TextView mLoverTv = ViewBindings.findChildViewById(rootView, id);
      if (mLoverTv == null) {
        break missingId;
      }

      id = R.id.m_mine_iv;
      ImageView mMineIv = ViewBindings.findChildViewById(rootView, id);
      if (mMineIv == null) {
        break missingId;
      }

      id = R.id.m_mine_ll;
      LinearLayout mMineLl = ViewBindings.findChildViewById(rootView, id);
      if (mMineLl == null) {
        break missingId;
      }

      id = R.id.m_mine_tv;
      TextView mMineTv = ViewBindings.findChildViewById(rootView, id);
      if (mMineTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout mRootLl = ViewBindings.findChildViewById(rootView, id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_tianjia_iv;
      ImageView mTianjiaIv = ViewBindings.findChildViewById(rootView, id);
      if (mTianjiaIv == null) {
        break missingId;
      }

      id = R.id.m_tianjia_ll;
      LinearLayout mTianjiaLl = ViewBindings.findChildViewById(rootView, id);
      if (mTianjiaLl == null) {
        break missingId;
      }

      id = R.id.m_tianjia_tv;
      TextView mTianjiaTv = ViewBindings.findChildViewById(rootView, id);
      if (mTianjiaTv == null) {
        break missingId;
      }

      id = R.id.pag_loading_view;
      PAGImageView pagLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pagLoadingView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_container;
      RelativeLayout rlBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContainer == null) {
        break missingId;
      }

      // Last lookup. Because each check breaks on the first null, the ID reported when several
      // views are missing is the earliest one in this sequence.
      id = R.id.viewpager;
      NoSlideViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twenty-two child lookups succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, flGlobalLoadingOverlay,
          ivMenuBgProtrusion, mBottomLl, mHomeIv, mHomeLl, mHomeTv, mLoveGuidanceIv,
          mLoveGuidanceLl, mLoveGuidanceTv, mLoverIv, mLoverLl, mLoverTv, mMineIv, mMineLl, mMineTv,
          mRootLl, mTianjiaIv, mTianjiaLl, mTianjiaTv, pagLoadingView, rlBottomContainer,
          viewpager);
    }
    // Turns the numeric ID into its full resource name. For example, a layout without the loading
    // animation gives "Missing required view with ID: <package>:id/pag_loading_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
