/*
 * A loading dialog that plays an animated GIF with a main line, an optional sub-line and a cancel
 * button. Text given to the constructors or setContent is stored in fields and copied into the
 * views in onCreate. setContent also writes straight to the views once they exist, so it works
 * before or after the dialog is first shown. Tapping cancel dismisses the dialog and then notifies
 * the registered CancelListener. The cancelable flag only hides that button, because onCreate
 * makes the dialog itself cancelable in every case.
 */
package com.velvabex.logoai.aiui.dialog;

import androidx.annotation.NonNull;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvabex.logoai.R;


public class LoadingDialog3 extends AlertDialog {

    /**
     * onCancel has an empty default body, so a listener can be created without overriding it; it
     * is only called from the cancel button.
     */
    public interface CancelListener {
        default void onCancel() {
        }
    }

    Context context;

    private ImageView mImageView;
    private boolean isShowText = true;
    private String mText = "合成中...";
    private String mSubText = "";
    /**
     * Decides only whether the cancel button is shown; it is never passed to setCancelable.
     */
    private boolean cancelable = true;
    private TextView cancelTv;
    private TextView mTextView;
    private TextView mContentView;

    private CancelListener listener;

    public LoadingDialog3(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public LoadingDialog3(@NonNull Context context, String str) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.mText = str;
    }

    public LoadingDialog3(@NonNull Context context, Boolean cancelable) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.cancelable = cancelable;
    }

    /**
     * Returns this so setListener and setContent can be chained after the constructor.
     */
    public LoadingDialog3 setListener(CancelListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Has effect only if called before onCreate, the one place the flag is read.
     */
    public void setTextGone() {
        isShowText = false;
    }

    public LoadingDialog3 setContent(String str) {
        this.mText = str;
        if (this.mTextView != null) {
            this.mTextView.setText(str);
        }
        return this;
    }

    public LoadingDialog3 setContent(String str, String subStr) {
        this.mText = str;
        if (this.mTextView != null) {
            this.mTextView.setText(str);
        }
        this.mSubText = subStr;
        if (this.mContentView != null) {
            this.mContentView.setText(subStr);
            // The sub-line is made visible whenever its view exists, even when subStr is empty.
            this.mContentView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public void showDialogWithText(String text) {
        // Before onCreate the view is null and, unlike setContent, the text is not stored for
        // later.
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

    private void hideDialogDelay() {
    }


    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key can close this dialog whatever the cancelable field says, and closing that
        // way does not notify the listener.
        setCancelable(true);
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setContentView(R.layout.dialog_loading_ai);
            this.mTextView = mWindow.findViewById(R.id.txt_info);
            this.cancelTv = mWindow.findViewById(R.id.tv_cancel);
            this.mContentView = mWindow.findViewById(R.id.tv_sub_info);
            this.mImageView = mWindow.findViewById(R.id.imageView);
            if (!isShowText) {
                this.mTextView.setVisibility(View.GONE);
            }
            this.mTextView.setText(mText);
            this.mContentView.setText(mSubText);
            // Only non-empty sub text changes visibility here; with empty text the sub-line keeps
            // the visibility the layout gives it.
            if (!TextUtils.isEmpty(mSubText)) {
                this.mContentView.setVisibility(View.VISIBLE);
            }

            if (!cancelable) {
                cancelTv.setVisibility(View.GONE);
            }

            //使用glide 显示加载动画
            Glide.with(context)
                    .asGif().load(R.drawable.loading)
                    .into(mImageView);

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dismiss comes first, so the listener runs after the dialog has been
                    // asked to close.
                    dismiss();
                    if (listener != null) listener.onCancel();
                }
            });
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
