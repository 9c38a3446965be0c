/*
 * Binds the dialog_loading2 layout to typed fields for its progress bar, progress text and info
 * text. The inflate overloads build the layout and pass its root to bind, which resolves the three
 * children by ID. The root must be a RelativeLayout, because bind casts it without checking.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvabex.logoai.R;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView infoText;

    /**
     * The progressTv and txtInfo arguments are stored in the public progressText and infoText
     * fields.
     */
    private LoadingDialogBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView progressTv, @NonNull TextView txtInfo) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressText = progressTv;
        this.infoText = txtInfo;
    }

    /**
     * Each lookup overwrites id before searching, so a failed search leaves that view's ID in id.
     * The exception then names the first missing child in the order progress_bar, progress_tv,
     * txt_info.
     */
    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.progress_bar;
        ProgressBar barProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (barProgress != null) {
            id = R.id.progress_tv;
            TextView txtProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtProgress != null) {
                id = R.id.txt_info;
                TextView txtInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtInfo != null) {
                    return new LoadingDialogBinding((RelativeLayout) rootView, barProgress, txtProgress, txtInfo);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The root is added to parent only after inflating without attaching. Passing true with a null
     * parent fails at addView.
     */
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
