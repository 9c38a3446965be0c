/*
 * Binds the activity_splash layout to typed fields. The inflate overloads build the view tree and
 * hand its root to bind, which looks up the slogan image and the splash container by id and wraps
 * them with the root. A binding can also be made from an already inflated root by calling bind
 * directly. The root must be a LinearLayout that holds both children, otherwise bind fails.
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
import android.widget.RelativeLayout;

import com.velvabex.logoai.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSlogan;

    @NonNull
    public final RelativeLayout splash;

    private ActivitySplashBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivSlogan,
            @NonNull RelativeLayout splash
    ) {
        this.rootView = rootView;
        this.ivSlogan = ivSlogan;
        this.splash = splash;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so that the parent only supplies its layout params; attaching
        // happens below. With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The id is reassigned before each lookup, so the exception names whichever view was
        // missing first.
        int id = R.id.iv_slogan;
        ImageView foo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (foo != null) {
            id = R.id.splash;
            RelativeLayout bar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bar != null) {
                return new ActivitySplashBinding((LinearLayout) rootView, foo, bar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
    }

}
