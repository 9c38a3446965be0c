/*
 * Binds a chat-row layout whose root is a LinearLayout holding two ImageViews found by ID. inflate
 * builds the view tree without attaching it, adds it to the parent when asked, then hands it to
 * bind. bind resolves each child and throws if one is absent, and callers reach the children
 * through the public fields.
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

import com.velvabex.logoai.R;

public final class ChatLeftAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animIv;

  @NonNull
  public final ImageView headIv;

  private ChatLeftAnimBinding(@NonNull LinearLayout rootView, @NonNull ImageView animIv,
      @NonNull ImageView headIv) {
    this.rootView = rootView;
    this.animIv = animIv;
    this.headIv = headIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLeftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the addView below does that instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_letf_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftAnimBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view for the
    // error message.
    missingId: {
      id = R.id.anim_iv;
      ImageView animIv = ViewBindings.findChildViewById(rootView, id);
      if (animIv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ChatLeftAnimBinding((LinearLayout) rootView, animIv, headIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
