/*
 * Holds typed references to the root LinearLayout and the two TextViews of the
 * activity_wxpay_result layout. Both inflate overloads inflate that layout unattached, add it to
 * the parent only when asked, and then pass the root to bind. bind looks up each child by ID in a
 * fixed order. It either returns a fully filled binding or throws, naming the first ID it could
 * not find, so callers never receive a binding with a null view.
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

import com.velvabex.logoai.R;

public final class ActivityWxpayResultBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultOk;

  @NonNull
  public final TextView resultTitle;

  private ActivityWxpayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView resultOk,
      @NonNull TextView resultTitle) {
    this.rootView = rootView;
    this.resultOk = resultOk;
    this.resultTitle = resultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true with a null parent fails
    // in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_wxpay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.wxpay_result_ok;
      TextView resultOk = ViewBindings.findChildViewById(rootView, id);
      if (resultOk == null) {
        break missingId;
      }

      id = R.id.wxpay_result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityWxpayResultBinding((LinearLayout) rootView, resultOk, resultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
