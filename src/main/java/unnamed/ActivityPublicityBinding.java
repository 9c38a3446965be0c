package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velvabex.logoai.R;

/**
 * The type Activity publicity binding.
 */
public final class ActivityPublicityBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ActivityPublicityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity publicity binding.
     *
     * @param inflater the inflater
     * @return the activity publicity binding
     */
    @NonNull
    public static ActivityPublicityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate activity publicity binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity publicity binding
     */
    @NonNull
    public static ActivityPublicityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so attachment happens below; parent still supplies the layout
        // params.
        View root = inflater.inflate(R.layout.activity_publicity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind activity publicity binding.
     *
     * @param rootView the root view
     * @return the activity publicity binding
     */
    @NonNull
    public static ActivityPublicityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityPublicityBinding((LinearLayout) rootView);
    }
}
