/*
 * Binds the views of the feedback screen's layout to typed fields so callers can reach them
 * without their own lookups. The inflate overloads build the layout, attach it to a parent if
 * asked, and pass the root to bind. bind looks up each required child by ID in a fixed order,
 * stops at the first one that is absent and reports it by resource name. Because bind casts the
 * root, the layout's root view must be a LinearLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.baseutils.widget.GridViewForScrollView;
import com.velvabex.logoai.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTag;

  @NonNull
  public final TextView commitTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final GridViewForScrollView picGv;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final TextView secondTag;

  @NonNull
  public final TextView thirdTag;

  /**
   * The constructor is private, so instances come only from bind, after each view has been found
   * non-null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTag,
      @NonNull TextView mCommitTv, @NonNull TextView mDescriptionTv, @NonNull EditText mFeedbackEt,
      @NonNull EditText mMobileEt, @NonNull GridViewForScrollView mPicGv, @NonNull ImageView mPicIv,
      @NonNull TextView secondTag, @NonNull TextView thirdTag) {
    this.rootView = rootView;
    this.firstTag = firstTag;
    this.commitTv = mCommitTv;
    this.descriptionTv = mDescriptionTv;
    this.feedbackEt = mFeedbackEt;
    this.mobileEt = mMobileEt;
    this.picGv = mPicGv;
    this.picIv = mPicIv;
    this.secondTag = secondTag;
    this.thirdTag = thirdTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached, and the root's layout parameters have no
    // parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that inflate returns the layout root rather
    // than the parent, and bind searches the right tree; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing view's
    // ID, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.first_tag;
      // The search covers views below rootView, not rootView itself.
      TextView firstTag = ViewBindings.findChildViewById(rootView, id);
      if (firstTag == null) {
        break missingId;
      }

      id = R.id.m_commit_tv;
      TextView mCommitTv = ViewBindings.findChildViewById(rootView, id);
      if (mCommitTv == null) {
        break missingId;
      }

      id = R.id.m_description_tv;
      TextView mDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_feedback_et;
      EditText mFeedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (mFeedbackEt == null) {
        break missingId;
      }

      id = R.id.m_mobile_et;
      EditText mMobileEt = ViewBindings.findChildViewById(rootView, id);
      if (mMobileEt == null) {
        break missingId;
      }

      id = R.id.m_pic_gv;
      GridViewForScrollView mPicGv = ViewBindings.findChildViewById(rootView, id);
      if (mPicGv == null) {
        break missingId;
      }

      id = R.id.m_pic_iv;
      ImageView mPicIv = ViewBindings.findChildViewById(rootView, id);
      if (mPicIv == null) {
        break missingId;
      }

      id = R.id.second_tag;
      TextView secondTag = ViewBindings.findChildViewById(rootView, id);
      if (secondTag == null) {
        break missingId;
      }

      id = R.id.third_tag;
      TextView thirdTag = ViewBindings.findChildViewById(rootView, id);
      if (thirdTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, firstTag, mCommitTv,
          mDescriptionTv, mFeedbackEt, mMobileEt, mPicGv, mPicIv, secondTag, thirdTag);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
