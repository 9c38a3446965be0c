/*
 * Binds the item_template layout. inflate builds the view tree without letting the inflater attach
 * it. bind looks up the layout's one required ImageView and pairs it with the root, which must be
 * a LinearLayout.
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

public final class ItemTemplateBinding implements ViewBinding {
   @NonNull
   public final ImageView ivImg;
   @NonNull
   private final LinearLayout rootView;

   private ItemTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg) {
      this.rootView = rootView;
      this.ivImg = ivImg;
   }

   @NonNull
   public static ItemTemplateBinding bind(@NonNull View rootView) {
      int id = R.id.iv_img;
      ImageView ivImg = (ImageView)ViewBindings.findChildViewById(rootView, id);
      // A missing iv_img view fails fast with a NullPointerException naming the resource. A root
      // that is not a LinearLayout fails at the cast instead.
      if (ivImg == null) {
         String resourceName = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         return new ItemTemplateBinding((LinearLayout)rootView, ivImg);
      }
   }

   @NonNull
   public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach set to false returns the layout root itself, which is what bind
      // needs. Attaching is then done by hand, so attachToParent true with a null parent throws at
      // addView.
      View root = inflater.inflate(R.layout.item_template, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
