/*
 * View binding for the item_recommend_section layout, which has a FrameLayout root holding one
 * ImageView. The inflate overloads inflate the layout and hand the view to bind. bind looks up the
 * child by ID and builds the binding, or throws if the child is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvabex.logoai.R;

public final class ItemRecommendSectionBinding implements ViewBinding {
    /**
     * root view: {@link FrameLayout}
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * id: ivImage -> {@link ImageView}
     */
    @NonNull
    public final ImageView image;

    private ItemRecommendSectionBinding(@NonNull final FrameLayout rootView, @NonNull final ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * Bind layout {@code R.layout.item_recommend_section} to {@link View}, get views use ID
     *
     * @return ItemRecommendSectionBinding's instance
     */
    @NonNull
    public static ItemRecommendSectionBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path below, where
        // id still holds the ID that was not found.
        missingId:
        {
            id = R.id.ivImage;
            final ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new ItemRecommendSectionBinding((FrameLayout) rootView, image);
        }
        // The resource name is resolved only on failure, so the exception message names the
        // missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * To expand the view object
     */
    @NonNull
    public static ItemRecommendSectionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRecommendSectionBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand afterwards, so the
        // parent still supplies layout params even when nothing is attached.
        final View view = inflater.inflate(R.layout.item_recommend_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
