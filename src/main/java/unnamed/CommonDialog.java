package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.velvabex.logoai.R;

/**
 * Dialog made by its {@link Builder}: the builder holds the content view and the window placement,
 * and creates the dialog the first time it is shown. Set the content view first; the other settings
 * apply when the dialog is created.
 */
public class CommonDialog extends AppCompatDialog {

    public CommonDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Click on a view of the dialog's content; the dialog is passed along so the listener can close
     * it.
     */
    public interface OnClickListener<V extends View> {
        void onClick(CommonDialog dialog, V view);
    }

    public static class Builder<B extends Builder<?>> {

        private final Context context;
        private CommonDialog dialog;
        private View contentView;

        @StyleRes
        private int themeId = R.style.BaseDialogTheme;
        /** 0 keeps the theme's window animation. */
        @StyleRes
        private int animStyle;
        private int gravity = Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Inflates the layout as the dialog's content. The root's layout width and height become the
         * window's (match_parent spans the screen).
         */
        public B setContentView(@LayoutRes int id) {
            View view = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            contentView = view;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                width = params.width;
                height = params.height;
            }
            return self();
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return self();
        }

        /** A window animation style, such as {@link DialogAnim#BOTTOM}. */
        public B setAnimStyle(@StyleRes int id) {
            this.animStyle = id;
            return self();
        }

        /** Whether the back key closes the dialog. */
        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return self();
        }

        /** Whether a touch outside the content closes the dialog. */
        public B setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return self();
        }

        /** Listens to clicks on the content's view with this id (set the content view first). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public B setOnClickListener(@IdRes int id, @NonNull OnClickListener<?> listener) {
            OnClickListener l = listener;
            findViewById(id).setOnClickListener(v -> l.onClick(dialog, v));
            return self();
        }

        /** A view of the content set with setContentView, or null if it has none with this id. */
        public <V extends View> V findViewById(@IdRes int id) {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            return contentView.findViewById(id);
        }

        public Context getContext() {
            return context;
        }

        /** Creates the dialog (once) without showing it. */
        private CommonDialog create() {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            if (!isCreated()) {
                dialog = new CommonDialog(context, themeId);
                dialog.setContentView(contentView);
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                applyWindow();
            }
            return dialog;
        }

        public void show() {
            create().show();
        }

        public void dismiss() {
            if (isCreated()) {
                dialog.dismiss();
            }
        }

        private boolean isCreated() {
            return dialog != null;
        }

        private void applyWindow() {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            params.gravity = gravity;
            if (animStyle != 0) {
                params.windowAnimations = animStyle;
            }
            window.setAttributes(params);
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }
    }
}
