/*
 * Wraps the views of the template detail screen layout so callers reach them as typed fields
 * instead of repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each required child by ID and binds the nested title layout through its own
 * binding class. If any child is absent, it fails with that view's resource name.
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

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

public final class ActivityTemplateDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCollection;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public final CommonTitleBinding layoutTitle;

    @NonNull
    public final GradientView tvGotoBuild;

    @NonNull
    public final TextView tvTitle;

    private ActivityTemplateDetailBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView ivCollection, @NonNull ImageView ivDetail,
                                          @NonNull CommonTitleBinding layoutTitle, @NonNull GradientView tvGotoBuild,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCollection = ivCollection;
        this.ivDetail = ivDetail;
        this.layoutTitle = layoutTitle;
        this.tvGotoBuild = tvGotoBuild;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and only added afterwards, so passing
     * attachToParent as true with a null parent fails on the addView call.
     */
    @NonNull
    public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_template_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemplateDetailBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, when a lookup returns null and control breaks out
        // of the block, it still holds the ID that was not found.
        int id;
        missingId:
        {
            id = R.id.iv_collection;
            ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
            if (ivCollection == null) {
                break missingId;
            }

            id = R.id.iv_detail;
            ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivDetail == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title region is a nested layout, so its children are bound by its own binding
            // class against the view found here.
            CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

            id = R.id.tv_goto_build;
            GradientView tvGotoBuild = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoBuild == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view whose root is another type
            // throws ClassCastException here.
            return new ActivityTemplateDetailBinding((LinearLayout) rootView, ivCollection, ivDetail,
                    binding_layoutTitle, tvGotoBuild, tvTitle);
        }
        // Reached only through a break; the numeric ID is turned into its resource name so the
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
