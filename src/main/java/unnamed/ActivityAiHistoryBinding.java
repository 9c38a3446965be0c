/*
 * Inflates the activity_ai_history layout and wraps its root LinearLayout together with five
 * required child views, found by id and held in public final fields. Both inflate overloads end in
 * bind. bind searches for each child in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find. The child found under title_layout is not stored
 * directly but wrapped in its own CommonTitleBinding.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvabex.logoai.R;

public final class ActivityAiHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView deleteTv;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Nested binding made by CommonTitleBinding.bind on the title_layout child, so its views are
     * reached through this object rather than directly.
     */
    @NonNull
    public final CommonTitleBinding titleLayout;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityAiHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull TextView deleteTv,
            @NonNull TabLayout tabLayout,
            @NonNull CommonTitleBinding titleLayout,
            @NonNull TextView tvRemind,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.deleteTv = deleteTv;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.tvRemind = tvRemind;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ActivityAiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attach set to false and added by hand afterwards; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_ai_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id being
        // sought, which the code after the block turns into the error message.
        missingId: {
            id = R.id.mDeleteTv;
            TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteTv == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            CommonTitleBinding binding_titleLayout = CommonTitleBinding.bind(titleLayout);

            id = R.id.tv_remind;
            TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvRemind == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs the view passed to bind to be a LinearLayout, otherwise a
            // ClassCastException is thrown instead of a binding being returned.
            return new ActivityAiHistoryBinding((LinearLayout) rootView, deleteTv, tabLayout,
                    binding_titleLayout, tvRemind, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
