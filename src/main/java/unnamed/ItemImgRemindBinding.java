/*
 * Binds the item_img_remind layout by inflating it or taking an existing root, then looking up a
 * tag image, an image and a title text by ID. The views are held as fields so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which returns a complete binding or throws
 * naming the first missing view.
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
import android.widget.TextView;

import com.velvabex.logoai.R;

public final class ItemImgRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final ImageView tempImage;

  @NonNull
  public final TextView tempTitle;

  private ItemImgRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImgTag,
      @NonNull ImageView ivTemp1, @NonNull TextView tvTempTitle) {
    this.rootView = rootView;
    this.imgTag = ivImgTag;
    this.tempImage = ivTemp1;
    this.tempTitle = tvTempTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_img_remind, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgRemindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id holding the missing view's ID
    // for the error message.
    missingId: {
      id = R.id.iv_img_tag;
      ImageView ivImgTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImgTag == null) {
        break missingId;
      }

      id = R.id.iv_temp_1;
      ImageView ivTemp1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      TextView tvTempTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout.
      return new ItemImgRemindBinding((LinearLayout) rootView, ivImgTag, ivTemp1, tvTempTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
