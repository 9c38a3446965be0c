/*
 * Holds typed references to seven views of the hair-style layout, each looked up once by id so
 * callers reach them as fields instead of searching the tree. The inflate methods build the tree
 * from activity_ai_hair and hand its root to bind. bind looks the ids up in a fixed order and
 * binds the included title layout through CommonTitleBinding. It then either returns a binding
 * with every field set or throws an exception naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binding for activity_ai_hair.xml: the views of the layout that the code reads, found once in bind,
 * under a LinearLayout root.
 */
public final class AIHairStyleBinding implements ViewBinding {
  /**
   * Handed out only through getRoot; typed LinearLayout because bind casts whatever root it is
   * given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /** btn_build */
  @NonNull
  public final TextView confirmButton;

  /** iv_result */
  @NonNull
  public final ImageView resultImage;

  /** layout_title, an included layout */
  @NonNull
  public final CommonTitleBinding titleBar;

  /** ll_addImg */
  @NonNull
  public final LinearLayout uploadArea;

  /** recycle_img */
  @NonNull
  public final RecyclerView templateList;

  /** rl_container */
  @NonNull
  public final FrameLayout resultContainer;

  /** tabLayout */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so bind is the only way a binding gets built, and it calls this only after every
   * lookup succeeded; no field can therefore be null.
   */
  private AIHairStyleBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull ImageView resultImage, @NonNull CommonTitleBinding titleBar,
      @NonNull LinearLayout uploadArea, @NonNull RecyclerView templateList,
      @NonNull FrameLayout resultContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.resultImage = resultImage;
    this.titleBar = titleBar;
    this.uploadArea = uploadArea;
    this.templateList = templateList;
    this.resultContainer = resultContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AIHairStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached anywhere; placing
    // it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AIHairStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.activity_ai_hair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the inflated layout makes bind throw here rather than returning
    // a partial binding.
    return bind(root);
  }

  @NonNull
  public static AIHairStyleBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // A view that is not found breaks out with id naming it, for the message below.
    missingId: {
      id = R.id.btn_build;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      // The title bar comes from an included layout, so it is found as a plain View and wrapped by
      // its own binding; checks on its inner views are left to CommonTitleBinding.bind.
      id = R.id.layout_title;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      CommonTitleBinding titleBar = CommonTitleBinding.bind(titleBarView);

      id = R.id.ll_addImg;
      LinearLayout uploadArea = ViewBindings.findChildViewById(rootView, id);
      if (uploadArea == null) {
        break missingId;
      }

      id = R.id.recycle_img;
      RecyclerView templateList = ViewBindings.findChildViewById(rootView, id);
      if (templateList == null) {
        break missingId;
      }

      id = R.id.rl_container;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new AIHairStyleBinding((LinearLayout) rootView, confirmButton, resultImage, titleBar,
          uploadArea, templateList, resultContainer, tabLayout);
    }
    // Turns the numeric id into its resource name in the package:id/name form, so the exception
    // message names the view by the name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
