/*
 * Builds a consent dialog in two steps: the chainable setters only store the title, message,
 * button texts and listeners, and onCreate copies them into the layout's views when the dialog is
 * first created. Texts have to be set before the dialog is shown, since a change made after
 * onCreate does not reach the views. Both button clicks go through onButtonClick.
 */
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

import com.velvabex.logoai.R;

/**
 * Consent dialog: a title, a message whose links can be tapped, and a positive and a negative
 * button. Each button runs its listener (if any) and then dismisses.
 */
public class CustomDialog extends Dialog {

    /**
     * Gets the dialog and the tapped view; the dialog dismisses itself after this returns.
     */
    public interface OnButtonClickListener {
        void onClick(CustomDialog dialog, View view);
    }

    /**
     * A field left null shows as empty text.
     */
    private CharSequence titleText;
    private CharSequence message;
    private String positiveText;
    private OnButtonClickListener positiveListener;
    private String negativeText;
    private OnButtonClickListener negativeListener;

    public CustomDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    public CustomDialog setTitleText(CharSequence title) {
        this.titleText = title;
        return this;
    }

    public CustomDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CustomDialog setPositiveButton(String text, OnButtonClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public CustomDialog setNegativeButton(String text, OnButtonClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consent_privacy);
        Window window = getWindow();
        // Full width, height of the content, centred on screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        TextView titleView = findViewById(R.id.title_tv);
        TextView contentView = findViewById(R.id.content_tv);
        TextView negativeView = findViewById(R.id.cancel);
        TextView positiveView = findViewById(R.id.tv_ok);

        titleView.setText(titleText);
        contentView.setText(message);
        // Without this movement method, links in the message are drawn but do not react to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        positiveView.setText(positiveText);
        negativeView.setText(negativeText);
        // The lambdas read the listener fields at click time, so a listener set after onCreate is
        // still used.
        positiveView.setOnClickListener(view -> onButtonClick(positiveListener, view));
        negativeView.setOnClickListener(view -> onButtonClick(negativeListener, view));
    }

    /**
     * A null listener just dismisses.
     */
    private void onButtonClick(OnButtonClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(this, view);
        }
        dismiss();
    }
}
