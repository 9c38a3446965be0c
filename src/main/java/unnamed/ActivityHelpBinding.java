/*
 * Binds the help screen's layout to typed fields. inflate builds activity_help and always passes
 * the root to bind, which looks up the loading overlay, progress wheel and web view by ID. bind
 * builds the binding only when all three are found, and it casts the root to RelativeLayout
 * without checking.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.velvabex.logoai.R;
import com.velvabex.logoai.utils.ProgressWheel;

public final class ActivityHelpBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final WebView webView;

    private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loadingLayout, @NonNull ProgressWheel progressWheel, @NonNull WebView webView1) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.progressWheel = progressWheel;
        this.webView = webView1;
    }

    /**
     * id is reassigned before each lookup, so when a lookup fails, id still holds that view's ID
     * and the exception names the first missing view in the order loading_layout, progress_wheel,
     * webView1. For example, a layout lacking progress_wheel fails naming progress_wheel even if
     * webView1 is also absent.
     */
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.loading_layout;
        RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (loadingLayout != null) {
            id = R.id.progress_wheel;
            ProgressWheel progressWheel = (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
            if (progressWheel != null) {
                id = R.id.webView1;
                WebView view = (WebView) ViewBindings.findChildViewById(rootView, id);
                if (view != null) {
                    return new ActivityHelpBinding((RelativeLayout) rootView, loadingLayout, progressWheel, view);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root by hand afterwards, so bind always receives the
     * layout's own root. parent must be non-null when attachToParent is true, or addView fails.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
