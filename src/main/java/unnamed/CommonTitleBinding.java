/*
 * Binds the views of the common_title layout. The inflate overloads inflate R.layout.common_title
 * and hand the root to bind, which looks up each required child by ID and stores them all in one
 * holder of final fields. The root must be a LinearLayout, and it is exposed twice, through
 * getRoot and through rootLl. Every field is set once in the private constructor, so instances
 * come only from inflate or bind, and a layout lacking any listed ID fails at bind time rather
 * than at first use.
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

import com.velvabex.logoai.R;

/**
 * Layout file: common_title.xml
 */
public final class CommonTitleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as rootLl.
   */
  @NonNull
  private final LinearLayout rootView;

  /** m_back_iv */
  @NonNull
  public final ImageView backIv;

  /** m_left_tv */
  @NonNull
  public final TextView leftTv;

  /** m_right_iv */
  @NonNull
  public final ImageView rightIv;

  /** m_right_tv */
  @NonNull
  public final TextView rightTv;

  /** m_right_tv2 */
  @NonNull
  public final TextView rightTv2;

  /**
   * The root view itself, cast to LinearLayout, not a child found by ID.
   */
  @NonNull
  public final LinearLayout rootLl;

  /** m_share_iv */
  @NonNull
  public final ImageView shareIv;

  /** m_title_bg */
  @NonNull
  public final ImageView titleBg;

  /** m_title_tv */
  @NonNull
  public final TextView titleTv;

  /** partline */
  @NonNull
  public final View partline;

  /**
   * Looked up by R.id.title_layout, the last ID that bind checks.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  private CommonTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView leftTv, @NonNull ImageView rightIv, @NonNull TextView rightTv,
      @NonNull TextView rightTv2, @NonNull LinearLayout rootLl, @NonNull ImageView shareIv,
      @NonNull ImageView titleBg, @NonNull TextView titleTv, @NonNull View partline,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.leftTv = leftTv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.rightTv2 = rightTv2;
    this.rootLl = rootLl;
    this.shareIv = shareIv;
    this.titleBg = titleBg;
    this.titleTv = titleTv;
    this.partline = partline;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation: parent only supplies layout parameters, and
    // attaching happens on the next line. So parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the first missing view in the error.
    int id;
    missingId: {
      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.m_right_tv2;
      TextView rightTv2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTv2 == null) {
        break missingId;
      }

      // The cast sits between the ID checks, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.m_title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.partline;
      View partline = ViewBindings.findChildViewById(rootView, id);
      if (partline == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CommonTitleBinding((LinearLayout) rootView, backIv, leftTv, rightIv, rightTv,
          rightTv2, rootLl, shareIv, titleBg, titleTv, partline, titleLayout);
    }
    // Reached only through a break. For example, if m_left_tv is absent, id is R.id.m_left_tv and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
