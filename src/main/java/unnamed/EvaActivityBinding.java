/*
 * View binding for the activity_eva layout. inflate builds the view hierarchy and hands the root
 * to bind. bind looks up four required child views by ID and wraps them together with the root
 * LinearLayout. A missing child ends binding with an exception that names the absent resource.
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

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

public final class EvaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleRatingBar mEvaStar;

  @NonNull
  public final GradientView mEvaTv;

  @NonNull
  public final EditText mInputEt;

  @NonNull
  public final TextView mLimitTv;

  private EvaActivityBinding(@NonNull LinearLayout rootView, @NonNull SimpleRatingBar mEvaStar,
      @NonNull GradientView mEvaTv, @NonNull EditText mInputEt, @NonNull TextView mLimitTv) {
    this.rootView = rootView;
    this.mEvaStar = mEvaStar;
    this.mEvaTv = mEvaTv;
    this.mInputEt = mInputEt;
    this.mLimitTv = mLimitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching happens only through addView; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull 
  public static EvaActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.m_eva_star;
      SimpleRatingBar mEvaStar = ViewBindings.findChildViewById(rootView, id);
      if (mEvaStar == null) {
        break missingId;
      }

      id = R.id.m_eva_tv;
      GradientView mEvaTv = ViewBindings.findChildViewById(rootView, id);
      if (mEvaTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      EditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_limit_tv;
      TextView mLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (mLimitTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new EvaActivityBinding((LinearLayout) rootView, mEvaStar, mEvaTv, mInputEt,
          mLimitTv);
    }
    // Turns the numeric ID into its resource name, so the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
