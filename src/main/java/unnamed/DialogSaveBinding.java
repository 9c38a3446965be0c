/*
 * View binding for the save dialog layout. inflate builds the view tree from the layout resource
 * and hands it to bind. bind finds the cancel text view and wraps it together with the root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;

public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  private DialogSaveBinding(@NonNull RelativeLayout rootView, @NonNull TextView mCancleTv) {
    this.rootView = rootView;
    this.cancelTv = mCancleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. Passing attachToParent true with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to a shared error path, which reports the
    // missing view's resource name instead of its numeric ID.
    missingId: {
      id = R.id.m_cancle_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is any other type throws
      // ClassCastException.
      return new DialogSaveBinding((RelativeLayout) rootView, cancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
