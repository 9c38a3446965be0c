/*
 * A modal loading dialog whose progress bar fills in timed one-percent steps while its title moves
 * through three stages. onCreate inflates the layout and caches the title, percent text and bar.
 * startFakeProgress then posts a runnable on a Handler that adds one per tick and re-posts itself
 * until the bar is full, then may switch to the next title and restart at a slower speed. dismiss
 * clears pending ticks and resets title and progress, so the next show starts at 0%.
 * startFakeProgress needs onCreate to have run, since each tick writes to the cached views.
 */
package com.velvabex.logoai.aiui.dialog;

import androidx.annotation.NonNull;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvabex.logoai.R;

import unnamed.LoadingView;

public class LoadingDialog2 extends AlertDialog implements LoadingView {

    Context context;

    private Handler mProgressHandler;
    private static final int PROGRESS_INCREMENT = 1;//进度条增长数值
    /**
     * Static and not final, so the tick delay set by one dialog's startFakeProgress is shared by
     * every instance of this class.
     */
    private static int DELAY_TIME = 60;//进度条增长时间

    private boolean isShowText = true;
    private int mCurrentProgress = 0;
    private int mTitleIndex = 0;
    /**
     * Copied to the title only in onCreate; changing it afterwards does not reach a dialog that is
     * already created.
     */
    private String mText = "生成中,请稍后";
    /**
     * The title index into this array and the speed mode move forward together, so the third title
     * goes with the slowest mode.
     */
    private String[] mTitles = {
            "生成中,请稍后",
            "优化中,请稍后",
            "合并中,请稍后",
    };

    private TextView mTitleTv;
    private TextView mProgressTv;
    private ProgressBar mProgressView;

    public LoadingDialog2(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public LoadingDialog2(@NonNull Context context, String str) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.mText = str;
    }

    public void setTextGone() {
        isShowText = false;
    }

    @Override
    public void showDialogWithText(String text) {
        // Before onCreate the title view is null, so the given text is neither shown nor kept for
        // later.
        if (mTitleTv != null) {
            mTitleTv.setText(text);
        }
        if (!isShowing())
            show();

    }

    @Override
    public void showDialog() {
        if (!isShowing()) {
            show();
            // Ten seconds after showing, back-key cancelling is turned off again, which also
            // undoes the setCancelable(true) that mode 2 applies on reaching 99%.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoadingDialog2.this.setCancelable(false);
                }
            }, 10000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Resetting the index and progress here means a later show starts from the first stage
        // title at 0%.
        mTitleIndex = 0;
        mCurrentProgress = 0;
        mTitleTv.setText(mTitles[mTitleIndex]);
        mProgressView.setProgress(mCurrentProgress);
        mProgressTv.setText(String.format("%d%%", mCurrentProgress));
        if (mProgressHandler != null) {
            // Removing all callbacks ends the self-re-posting tick chain; without it, ticks would
            // keep updating the views of a hidden dialog.
            mProgressHandler.removeCallbacksAndMessages(null);
        }
        hideDialogDelay();
    }

    private void hideDialogDelay() {
    }

    @Override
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

        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.setWindowAnimations(R.style.IOSAnimStyle); //添加动画
            mWindow.setGravity(Gravity.CENTER);//设置居中

            mWindow.setContentView(R.layout.dialog_loading2);
            this.mTitleTv = mWindow.findViewById(R.id.txt_info);
            this.mProgressTv = mWindow.findViewById(R.id.progress_tv);
            this.mProgressView = mWindow.findViewById(R.id.progress_bar);

            if (!isShowText) {
                this.mTitleTv.setVisibility(View.GONE);
            }
            this.mTitleTv.setText(mText);
        }
        // Set after the views are bound so the back key cannot close the dialog unless something
        // enables it later.
        setCancelable(false); // 不可以用“返回键”取消
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void startFakeProgress(int mode) {
        if (mProgressHandler == null) {
            mProgressHandler = new Handler();
        }

        // The mode picks the delay per 1%: 0 gives 60 ms, 1 gives 600 ms, 2 gives 1000 ms, and any
        // other value keeps the previous delay. If the bar's max is 100, mode 0 fills in about 6 s
        // and mode 1 in about 60 s.
        switch (mode) {
            case 0:
                DELAY_TIME = 60;
                break;
            case 1:
                DELAY_TIME = 600;
                break;
            case 2:
                DELAY_TIME = 1000;
                break;
        }

        mProgressHandler.postDelayed(new Runnable() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void run() {
                mCurrentProgress += PROGRESS_INCREMENT;
                // Mode 2 never passes 99% and allows cancelling once there. While 99 stays below
                // the bar's max, the runnable keeps re-posting every second at 99%.
                if (mode==2) {
                    if (mCurrentProgress>=99) {
                        mCurrentProgress = 99;
                        setCancelable(true);
                    }
                }
                mProgressView.setProgress(mCurrentProgress);
                mProgressTv.setText(String.format("%d%%", mCurrentProgress));
                if (mCurrentProgress < mProgressView.getMax()) {
                    startFakeProgress(mode); // 继续更新
                } else if (mode < mTitles.length-1){
                    mTitleIndex++;
                    mTitleTv.setText(mTitles[mTitleIndex]);
                    mCurrentProgress = 0;
                    mProgressView.setProgress(mCurrentProgress);
                    startFakeProgress(mTitleIndex);
                }
            }
        }, DELAY_TIME);
    }
}
