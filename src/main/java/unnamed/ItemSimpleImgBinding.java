/*
 * Binds the item_simple_img layout, a LinearLayout root holding one preview image, to typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind finds the preview
 * by id and throws a NullPointerException naming that id when it is absent.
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

public final class ItemSimpleImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPreview;

    private ItemSimpleImgBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivPreview
    ) {
        this.rootView = rootView;
        this.ivPreview = ivPreview;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleImgBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false lets parent supply layout params without adding the view.
        // The explicit addView then attaches it only when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_simple_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleImgBinding bind(@NonNull View rootView) {
        int id = R.id.iv_preview;
        ImageView foo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (foo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)
            ));
        }
        // The root cast throws ClassCastException if bind receives a view that is not a
        // LinearLayout.
        return new ItemSimpleImgBinding((LinearLayout) rootView, foo);
    }

}
