/*
 * A dialog whose text is kept in mText until onCreate inflates dialog_loading; after that,
 * showDialogWithText also writes straight into the TextView. showDialog and hideDialog act only
 * when the showing state differs, so repeated calls do nothing.
 */
package com.velvabex.logoai.aiui.dialog;

import androidx.annotation.NonNull;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.velvabex.logoai.R;

/**
 * Plain loading dialog with one line of text, used by the base activities and the media uploader.
 */
public class LoadingDialog extends AlertDialog {

    Context context;

    /**
     * Text shown when neither the constructor nor showDialogWithText supplied one.
     */
    private String mText = "加载中...";
    private TextView mTextView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public LoadingDialog(@NonNull Context context, String str) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.mText = str;
    }

    /**
     * Before the first show mTextView is still null, so the text is only stored and onCreate
     * applies it.
     */
    public void showDialogWithText(String text) {
        this.mText = text;
        if (mTextView != null) {
            mTextView.setText(text);
        }
        if (!isShowing())
            show();
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set on the window itself, sized to its content and centred; if the layout
        // lacks txt_info, the text is left unset.
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setContentView(R.layout.dialog_loading);
            this.mTextView = mWindow.findViewById(R.id.txt_info);
            if (this.mTextView != null) {
                this.mTextView.setText(mText);
            }
        }
    }
}
