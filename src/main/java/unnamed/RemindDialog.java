/*
 * Shows a centered, full-width prompt with a fixed title and the given reminder text, and reports
 * the user's choice to an optional Callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.velvabex.logoai.R;

/**
 * Reminds the user what the tool needs before an image is picked. Confirm goes on; cancel and the
 * close icon only close it. The callback runs before the dialog is dismissed.
 */
public class RemindDialog extends Dialog {

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    private final String remind;
    /**
     * May stay null; the click handlers then only dismiss.
     */
    private Callback callback;

    public RemindDialog(@NonNull Context context, String remind) {
        super(context, R.style.DialogStyle);
        this.remind = remind;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCommonRemindBinding binding = DialogCommonRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // The window spans the screen width and is only as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        binding.tvDialogTitle.setText("温馨提示");
        binding.tvDialogContent.setText(remind);
        binding.tvDialogConfirm.setOnClickListener(this::onConfirmClick);
        // The cancel button, the cancel text and the close icon all take the same cancel path.
        binding.cancelBtn.setOnClickListener(this::onCancelClick);
        binding.tvDialogCancel.setOnClickListener(this::onCancelClick);
        binding.ivDialogClose.setOnClickListener(this::onCancelClick);
    }

    /**
     * Confirm is the only control that reaches onConfirm.
     */
    private void onConfirmClick(View view) {
        if (callback != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    /**
     * Every cancel-like control ends here, so onCancel cannot tell which one was pressed.
     */
    private void onCancelClick(View view) {
        if (callback != null) {
            callback.onCancel();
        }
        dismiss();
    }
}
