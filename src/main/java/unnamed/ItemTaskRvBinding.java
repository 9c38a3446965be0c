/*
 * Binds the item_task_rv layout to typed view fields. inflate always inflates without attaching,
 * adds the view to the parent only on request, and passes the view to bind. bind looks up six
 * child views by ID and builds the holder. A missing child aborts with a NullPointerException
 * naming its resource, so every field of a built instance is non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvabex.logoai.R;

public final class ItemTaskRvBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout statusLayout;

    @NonNull
    public final TextView statusText;

    private ItemTaskRvBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bgImage,
            @NonNull ImageView selectImage,
            @NonNull ImageView statusImage,
            @NonNull TextView nameText,
            @NonNull RelativeLayout statusLayout,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.selectImage = selectImage;
        this.statusImage = statusImage;
        this.nameText = nameText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskRvBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false still sizes the root from the parent's LayoutParams
        // and returns the inflated root, not the parent.
        View view = inflater.inflate(R.layout.item_task_rv, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTaskRvBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any break leaves this block with id still holding the lookup that failed, skipping the
        // return and reaching the error path.
        missingId: {
            id = R.id.bg_iv;
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.iv_status;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.rl_status;
            RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new ItemTaskRvBinding((ConstraintLayout) rootView, bgImage, selectImage, statusImage,
                    nameText, statusLayout, statusText);
        }
        // getResourceName gives the full package:type/name form of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
