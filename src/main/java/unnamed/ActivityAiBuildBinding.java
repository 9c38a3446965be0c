/*
 * Holds typed references to the views of the activity_ai_build layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through inflate or hands an
 * existing root view to bind. Both paths end in bind, which looks up each required child by id in
 * a fixed order and stops at the first one that is absent. If a child is absent, bind throws with
 * that view's resource name; it builds an instance only when every lookup succeeds. The title area
 * is wrapped in its own CommonTitleBinding instead of being held as a plain view.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

/**
 * Instances come only from bind, so every public field is non-null once an object exists; each
 * field is final and keeps the view found at bind time.
 */
public final class ActivityAiBuildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GradientView buildButton;

  @NonNull
  public final ImageView genderCheck0;

  @NonNull
  public final ImageView genderCheck1;

  @NonNull
  public final ImageView genderIcon0;

  @NonNull
  public final ImageView genderIcon1;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final CommonTitleBinding titleLayout;

  @NonNull
  public final LinearLayout expandingLayout;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final TextView rightText11;

  @NonNull
  public final TextView rightTextFour;

  @NonNull
  public final TextView rightTextThree;

  @NonNull
  public final TextView rightTextTwo;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RelativeLayout genderLayout0;

  @NonNull
  public final RelativeLayout genderLayout1;

  @NonNull
  public final SeekBar levelSeekBar;

  @NonNull
  public final TextView genderText0;

  @NonNull
  public final TextView genderText1;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView selectText;

  /**
   * Private so bind is the only way in; the argument order at the call below must match this
   * parameter order exactly, because many parameters share a type and a swap would compile
   * silently.
   */
  private ActivityAiBuildBinding(@NonNull LinearLayout rootView, @NonNull GradientView btnBuild,
      @NonNull ImageView ivCkGender0, @NonNull ImageView ivCkGender1,
      @NonNull ImageView ivGender0, @NonNull ImageView ivGender1, @NonNull ImageView ivResult,
      @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout llExpanding,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llLevel, @NonNull TextView mRightTv11,
      @NonNull TextView mRightTvFour, @NonNull TextView mRightTvThree,
      @NonNull TextView mRightTvTwo, @NonNull RecyclerView recycleImg,
      @NonNull RelativeLayout rlGender0, @NonNull RelativeLayout rlGender1,
      @NonNull SeekBar sbLevel, @NonNull TextView tvGender0, @NonNull TextView tvGender1,
      @NonNull TextView tvLevel, @NonNull TextView tvRemind, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.buildButton = btnBuild;
    this.genderCheck0 = ivCkGender0;
    this.genderCheck1 = ivCkGender1;
    this.genderIcon0 = ivGender0;
    this.genderIcon1 = ivGender1;
    this.resultImage = ivResult;
    this.titleLayout = layoutTitle;
    this.expandingLayout = llExpanding;
    this.genderLayout = llGender;
    this.levelLayout = llLevel;
    this.rightText11 = mRightTv11;
    this.rightTextFour = mRightTvFour;
    this.rightTextThree = mRightTvThree;
    this.rightTextTwo = mRightTvTwo;
    this.imageList = recycleImg;
    this.genderLayout0 = rlGender0;
    this.genderLayout1 = rlGender1;
    this.levelSeekBar = sbLevel;
    this.genderText0 = tvGender0;
    this.genderText1 = tvGender1;
    this.levelText = tvLevel;
    this.remindText = tvRemind;
    this.selectText = tvSelect;
  }

  /**
   * Returns the root as a LinearLayout, which relies on the cast in bind; a layout whose root is
   * another type fails there with ClassCastException.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, it would return the parent
    // instead of the layout root, and bind would then search the wrong view; attaching by hand
    // below keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.activity_ai_build, parent, false);
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBuildBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // inside means all lookups succeeded.
    missingId: {
      id = R.id.btn_build;
      // findChildViewById searches the root's children by id and returns null when none matches;
      // the cast throws ClassCastException if the matching view has another type.
      GradientView buildButton = (GradientView) ViewBindings.findChildViewById(rootView, id);
      if (buildButton == null) {
        break missingId;
      }

      id = R.id.iv_ck_gender_0;
      ImageView genderCheck0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (genderCheck0 == null) {
        break missingId;
      }

      id = R.id.iv_ck_gender_1;
      ImageView genderCheck1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (genderCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_gender_0;
      ImageView genderIcon0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (genderIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_gender_1;
      ImageView genderIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (genderIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView resultImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Kept as a plain View because it is handed to CommonTitleBinding rather than used directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the title view in its own binding, so the title's inner views are reached through
      // titleLayout.
      CommonTitleBinding titleLayout = CommonTitleBinding.bind(layoutTitle);

      id = R.id.ll_expanding;
      LinearLayout expandingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandingLayout == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout genderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout levelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.m_right_tv11;
      TextView rightText11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightText11 == null) {
        break missingId;
      }

      id = R.id.m_right_tv_four;
      TextView rightTextFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTextFour == null) {
        break missingId;
      }

      id = R.id.m_right_tv_three;
      TextView rightTextThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTextThree == null) {
        break missingId;
      }

      id = R.id.m_right_tv_two;
      TextView rightTextTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTextTwo == null) {
        break missingId;
      }

      id = R.id.recycle_img;
      RecyclerView recycleImg = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleImg == null) {
        break missingId;
      }

      id = R.id.rl_gender_0;
      RelativeLayout rlGender0 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGender0 == null) {
        break missingId;
      }

      id = R.id.rl_gender_1;
      RelativeLayout rlGender1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGender1 == null) {
        break missingId;
      }

      id = R.id.sb_level;
      SeekBar sbLevel = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbLevel == null) {
        break missingId;
      }

      id = R.id.tv_gender_0;
      TextView tvGender0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGender0 == null) {
        break missingId;
      }

      id = R.id.tv_gender_1;
      TextView tvGender1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGender1 == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The root is cast here, not checked earlier; a non-LinearLayout root passes every lookup
      // and then fails on this cast.
      return new ActivityAiBuildBinding((LinearLayout) rootView, buildButton, genderCheck0,
          genderCheck1, genderIcon0, genderIcon1, resultImage, titleLayout, expandingLayout,
          genderLayout, levelLayout, rightText11, rightTextFour, rightTextThree, rightTextTwo,
          recycleImg, rlGender0, rlGender1, sbLevel, tvGender0, tvGender1, tvLevel, tvRemind,
          tvSelect);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form. For example, if
    // iv_result were absent, the message would end with that view's full resource name instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
