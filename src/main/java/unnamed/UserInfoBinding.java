/*
 * Binds a user-info screen whose root is a LinearLayout holding three labels, two text inputs, a
 * GradientView and another TextView, each found by ID. inflate creates the tree unattached, adds
 * it to the parent when asked, and passes it to bind. bind resolves the children in a fixed order
 * and throws when one is missing, and callers use the public fields and getRoot.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lable1;

  @NonNull
  public final TextView lable2;

  @NonNull
  public final TextView lable3;

  @NonNull
  public final EditText mPhoneEt;

  @NonNull
  public final GradientView mSaveTv;

  @NonNull
  public final EditText mUsernameEt;

  @NonNull
  public final TextView mWxTv;

  private UserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView lable1,
      @NonNull TextView lable2, @NonNull TextView lable3, @NonNull EditText mPhoneEt,
      @NonNull GradientView mSaveTv, @NonNull EditText mUsernameEt, @NonNull TextView mWxTv) {
    this.rootView = rootView;
    this.lable1 = lable1;
    this.lable2 = lable2;
    this.lable3 = lable3;
    this.mPhoneEt = mPhoneEt;
    this.mSaveTv = mSaveTv;
    this.mUsernameEt = mUsernameEt;
    this.mWxTv = mWxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with that ID still held and the
    // exception names the first missing view in field order. If only m_save_tv is absent, the
    // first four lookups succeed and the message names m_save_tv.
    missingId: {
      id = R.id.lable1;
      TextView lable1 = ViewBindings.findChildViewById(rootView, id);
      if (lable1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView lable2 = ViewBindings.findChildViewById(rootView, id);
      if (lable2 == null) {
        break missingId;
      }

      id = R.id.lable3;
      TextView lable3 = ViewBindings.findChildViewById(rootView, id);
      if (lable3 == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText mPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (mPhoneEt == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      // findChildViewById is generic, so its result is cast to GradientView here; a view with this
      // ID of another type throws ClassCastException at this assignment.
      GradientView mSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.m_username_et;
      EditText mUsernameEt = ViewBindings.findChildViewById(rootView, id);
      if (mUsernameEt == null) {
        break missingId;
      }

      id = R.id.m_wx_tv;
      TextView mWxTv = ViewBindings.findChildViewById(rootView, id);
      if (mWxTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new UserInfoBinding((LinearLayout) rootView, lable1, lable2, lable3, mPhoneEt,
          mSaveTv, mUsernameEt, mWxTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing ID is turned into its resource name through the view's resources for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
