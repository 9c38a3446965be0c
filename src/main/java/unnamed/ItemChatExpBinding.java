/*
 * View binding for the item_chat_exp layout: it inflates the layout or takes an existing root,
 * finds the image and text children by ID, and holds them with the LinearLayoutCompat root. Both
 * inflate overloads end in bind, which fails with the missing view's resource name.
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
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.velvabex.logoai.R;

public final class ItemChatExpBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView mRightIv;

  @NonNull
  public final TextView tv;

  private ItemChatExpBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView mRightIv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.mRightIv = mRightIv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // layout root rather than the parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatExpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming the absent view,
    // e.g. a missing tv leaves id as R.id.tv for the message below.
    missingId: {
      id = R.id.m_right_iv;
      ImageView mRightIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mRightIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemChatExpBinding((LinearLayoutCompat) rootView, mRightIv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
