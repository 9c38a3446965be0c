/*
 * View binding for the activity_ai_identification layout. inflate() builds the view tree from that
 * layout and hands it to bind(), which looks up each required child by id and wraps them in one
 * holder. The root must be a LinearLayout. The layout_title child is wrapped again by
 * CommonTitleBinding, so its own children are reached through layoutTitle. If bind() cannot find
 * any required id, it throws rather than return a partly filled binding.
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

import androidx.recyclerview.widget.RecyclerView;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

/**
 * Every field is set once and is non-null after construction, because only bind() calls the
 * private constructor and it checks each view first.
 */
public final class ActivityAiIdentificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GradientView btnBuild;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final CommonTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView ryPhotoType;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final View viewMask;

    private ActivityAiIdentificationBinding(@NonNull LinearLayout rootView,
            @NonNull GradientView btnBuild, @NonNull ImageView ivResult,
            @NonNull CommonTitleBinding layoutTitle, @NonNull RecyclerView ryPhotoType,
            @NonNull TextView tvRemind, @NonNull TextView tvSize, @NonNull View viewMask) {
        this.rootView = rootView;
        this.btnBuild = btnBuild;
        this.ivResult = ivResult;
        this.layoutTitle = layoutTitle;
        this.ryPhotoType = ryPhotoType;
        this.tvRemind = tvRemind;
        this.tvSize = tvSize;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root is not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiIdentificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards, so bind() always gets
        // the layout's own root and not the parent. Passing true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_ai_identification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiIdentificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out of this labeled block while id still holds the id just
        // tried, so the code after the block knows which view was missing. A full pass returns
        // from inside the block and never reaches the throw.
        missingId: {
            id = R.id.btn_build;
            GradientView btnBuild = ViewBindings.findChildViewById(rootView, id);
            if (btnBuild == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The included title view is handed to CommonTitleBinding.bind, so its children are
            // bound by that class.
            CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

            id = R.id.ry_photo_type;
            RecyclerView ryPhotoType = ViewBindings.findChildViewById(rootView, id);
            if (ryPhotoType == null) {
                break missingId;
            }

            id = R.id.tv_remind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout, which matches the return type
            // of getRoot().
            return new ActivityAiIdentificationBinding((LinearLayout) rootView, btnBuild, ivResult,
                    binding_layoutTitle, ryPhotoType, tvRemind, tvSize, viewMask);
        }
        // Turns the numeric id into its full resource name (package, type and entry), so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
