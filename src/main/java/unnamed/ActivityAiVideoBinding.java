/*
 * Inflates or binds the activity_ai_video layout and keeps typed references to its views. Both
 * inflate overloads end in bind, which looks up each required child by id in a fixed order. If
 * every lookup succeeds, bind builds the instance, so every field is non-null from then on. The
 * first missing view stops the lookups and raises a NullPointerException naming that view's
 * resource. The title area is held as a nested CommonTitleBinding rather than as a plain view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.logoai.R;

/**
 * Binding for the <code>activity_ai_video</code> layout resource, which holds references to the views defined by
 * the layout.
 */
public final class ActivityAiVideoBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout, and the value getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivResult;

    /**
     * Nested binding created from the layout_title child; the child view itself is not kept here.
     */
    @NonNull
    public final CommonTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llDescription;

    @NonNull
    public final LinearLayout llRatio;

    @NonNull
    public final RelativeLayout rlRatio0;

    @NonNull
    public final RelativeLayout rlRatio1;

    @NonNull
    public final GradientView tvGotoBuild;

    @NonNull
    public final TextView tvInputCount;

    @NonNull
    public final TextView tvRatio0;

    @NonNull
    public final TextView tvRatio1;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final GradientView tvSave;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final VideoView videoPlayer;

    /**
     * Private, so only bind creates instances, and it does so only after every lookup has returned
     * a non-null view.
     */
    private ActivityAiVideoBinding(@NonNull LinearLayout rootView, @NonNull EditText etDescription,
                                   @NonNull ImageView ivClear, @NonNull ImageView ivResult,
                                   @NonNull CommonTitleBinding layoutTitle, @NonNull LinearLayout llDescription,
                                   @NonNull LinearLayout llRatio, @NonNull RelativeLayout rlRatio0,
                                   @NonNull RelativeLayout rlRatio1, @NonNull GradientView tvGotoBuild,
                                   @NonNull TextView tvInputCount, @NonNull TextView tvRatio0,
                                   @NonNull TextView tvRatio1, @NonNull TextView tvRemind,
                                   @NonNull GradientView tvSave, @NonNull TextView tvSelect,
                                   @NonNull VideoView videoPlayer) {
        this.rootView = rootView;
        this.etDescription = etDescription;
        this.ivClear = ivClear;
        this.ivResult = ivResult;
        this.layoutTitle = layoutTitle;
        this.llDescription = llDescription;
        this.llRatio = llRatio;
        this.rlRatio0 = rlRatio0;
        this.rlRatio1 = rlRatio1;
        this.tvGotoBuild = tvGotoBuild;
        this.tvInputCount = tvInputCount;
        this.tvRatio0 = tvRatio0;
        this.tvRatio1 = tvRatio1;
        this.tvRemind = tvRemind;
        this.tvSave = tvSave;
        this.tvSelect = tvSelect;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the inflated root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent; attaching is done on the next lines so that bind receives the root.
        View root = inflater.inflate(R.layout.activity_ai_video, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: a null lookup breaks out with id still holding the id that failed. Code
        // after the block runs only on failure, because success returns from inside it.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first one in
            // this order is reported.
            id = R.id.et_description;
            EditText etDescription = ViewBindings.findChildViewById(rootView, id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.iv_result;
            ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Fetched as a plain View because it is bound separately through CommonTitleBinding.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // CommonTitleBinding.bind does its own lookups within the title view and may throw
            // before the rest of this layout is checked.
            CommonTitleBinding binding_layoutTitle = CommonTitleBinding.bind(layoutTitle);

            id = R.id.ll_description;
            LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
            if (llDescription == null) {
                break missingId;
            }

            id = R.id.ll_ratio;
            LinearLayout llRatio = ViewBindings.findChildViewById(rootView, id);
            if (llRatio == null) {
                break missingId;
            }

            id = R.id.rl_ratio_0;
            RelativeLayout rlRatio0 = ViewBindings.findChildViewById(rootView, id);
            if (rlRatio0 == null) {
                break missingId;
            }

            id = R.id.rl_ratio_1;
            RelativeLayout rlRatio1 = ViewBindings.findChildViewById(rootView, id);
            if (rlRatio1 == null) {
                break missingId;
            }

            id = R.id.tv_goto_build;
            GradientView tvGotoBuild = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoBuild == null) {
                break missingId;
            }

            id = R.id.tv_input_count;
            TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInputCount == null) {
                break missingId;
            }

            id = R.id.tv_ratio_0;
            TextView tvRatio0 = ViewBindings.findChildViewById(rootView, id);
            if (tvRatio0 == null) {
                break missingId;
            }

            id = R.id.tv_ratio_1;
            TextView tvRatio1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRatio1 == null) {
                break missingId;
            }

            id = R.id.tv_remind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.tv_save;
            GradientView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_select;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.video_player;
            VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, otherwise a
            // ClassCastException is thrown. Only children are searched by findChildViewById, never
            // rootView itself.
            return new ActivityAiVideoBinding((LinearLayout) rootView, etDescription, ivClear, ivResult,
                    binding_layoutTitle, llDescription, llRatio, rlRatio0, rlRatio1, tvGotoBuild, tvInputCount, tvRatio0,
                    tvRatio1, tvRemind, tvSave, tvSelect, videoPlayer);
        }
        // Example: if tv_save is absent, id still holds R.id.tv_save, and getResourceName turns it
        // into that view's full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled with an unchecked NullPointerException, so callers do not have
        // to declare or catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
