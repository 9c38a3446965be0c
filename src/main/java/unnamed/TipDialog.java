package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvabex.logoai.R;

/**
 * A spinning progress with a tip text, shown over the screen while something runs. The back key
 * does not close it; dismissTip does.
 */
public class TipDialog extends Dialog {

    /** Hears when the tip is shown and when it goes away. */
    public interface TipDialogListener {
        void onPopupShow();

        void onPopupDismiss();
    }

    public TipDialog(@NonNull Context context, String content, TipDialogListener listener) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_progress);
        TextView tipsView = findViewById(R.id.dialog_progress_tips);
        tipsView.setText(content);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnShowListener(dialog -> listener.onPopupShow());
        setOnDismissListener(dialog -> listener.onPopupDismiss());
    }

    /** Shows the tip, unless it is already showing. */
    public void showTip() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissTip() {
        if (isShowing()) {
            dismiss();
        }
    }
}
