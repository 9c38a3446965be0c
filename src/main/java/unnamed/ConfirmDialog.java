package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velvabex.logoai.R;

/**
 * Title, message and a positive button, and a negative button when one is set. Either button runs
 * its listener and then dismisses.
 */
public class ConfirmDialog extends Dialog {

    /** Positive button click, with the dialog and the clicked view. */
    public interface OnConfirmListener {
        void onConfirm(ConfirmDialog dialog, View v);
    }

    /** Positive and negative button clicks. */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    private CharSequence titleText = "温馨提示";
    private CharSequence message;
    private String positiveText = "确定";
    /** 0 keeps the layout's background and text color. */
    private int positiveBackground;
    private int positiveTextColor;
    private OnConfirmListener onConfirmListener;
    /** Null hides the negative button, unless a ConfirmListener is set. */
    private String negativeText;
    private ConfirmListener confirmListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /** A reminder: the message with confirm and cancel buttons. */
    public ConfirmDialog(@NonNull Context context, CharSequence message) {
        this(context);
        this.message = message;
        this.negativeText = "取消";
    }

    public void setTitleText(CharSequence title) {
        this.titleText = title;
    }

    /** Links (ClickableSpan) in the message can be tapped. */
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * The positive button's text, background drawable and text color resource (0 keeps the
     * layout's), and its listener (may be null).
     */
    public void setPositiveButton(String text, int backgroundRes, int textColorRes, OnConfirmListener listener) {
        this.positiveText = text;
        this.positiveBackground = backgroundRes;
        this.positiveTextColor = textColorRes;
        this.onConfirmListener = listener;
    }

    /** Shows the negative button with this text. */
    public void setNegativeButton(String text) {
        this.negativeText = text;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        if (negativeText == null) {
            negativeText = "取消";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        TextView titleView = findViewById(R.id.title);
        TextView messageView = findViewById(R.id.message);
        TextView positiveView = findViewById(R.id.positive);
        TextView negativeView = findViewById(R.id.negative);

        titleView.setText(titleText);
        messageView.setText(message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        positiveView.setText(positiveText);
        if (positiveBackground != 0) {
            positiveView.setBackgroundResource(positiveBackground);
        }
        if (positiveTextColor != 0) {
            positiveView.setTextColor(ContextCompat.getColor(getContext(), positiveTextColor));
        }
        positiveView.setOnClickListener(this::onPositiveClick);

        if (negativeText == null) {
            negativeView.setVisibility(View.GONE);
        } else {
            negativeView.setVisibility(View.VISIBLE);
            negativeView.setText(negativeText);
            negativeView.setOnClickListener(this::onNegativeClick);
        }
    }

    private void onPositiveClick(View view) {
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(this, view);
        }
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    private void onNegativeClick(View view) {
        if (confirmListener != null) {
            confirmListener.onCancel();
        }
        dismiss();
    }
}
