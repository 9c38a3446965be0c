/*
 * Collects a satisfaction star rating plus optional free text and sends them as one feedback
 * entry. initData binds the views, copies typed text into content and the rating into score
 * through listeners, and wires the submit button to submitEvaluation. That method needs a score
 * and a logged-in user before it shows a loading overlay and calls postEvaluation. postEvaluation
 * joins score and text and closes the screen once the server accepts them.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.StringUtil;

import unnamed.FeedbackSubmitter;
import unnamed.RequestCallback;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class EvaActivity extends BaseActivity {
    EditText inputEdit;
    TextView titleView, limitLabel;
    LinearLayout rootLayout;
    /**
     * Both stay null until their listener first fires; score holds the float rating as text, so
     * four stars become "4.0".
     */
    String score, content;
    SimpleRatingBar ratingBar;
    private void submitEvaluation(View view) {
        // A user who never touches the stars leaves score null, so submission stops here with a
        // prompt.
        if (StringUtil.isEmpty(score)) {
            ToastUtils.show(this, "请给满意度打分!");
            return;
        }
        // The login check comes after the score check, so an unrated form never sends the user
        // away to log in.
        if (!UserManager.getInstance().isLoggedIn()) {
            PreLoginActivity.start(this);
            return;
        }
        showLoading("提交中...");
        postEvaluation();
    }

    private void postEvaluation() {
        // The third argument packs both values as score|text, e.g. "4.0|good", or "4.0|" when
        // nothing was typed and content is still null.
        new FeedbackSubmitter(this).
                submitFeedback("满意度测评", "满意度", score + "|" + (content == null ? "" : content),
                        "", "", new RequestCallback() {
                    @Override
                    public void onFailed(String e) {
                        ToastUtils.show(EvaActivity.this, "满意度提交失败!");
                        hideOverlay();
                    }

                    @Override
                    public void onSuccess(String id) {
                        hideOverlay();
                        ToastUtils.show(EvaActivity.this, "满意度测评已提交!");
                        // Only success closes the screen; on failure the overlay is hidden and the
                        // user stays to retry.
                        finish();
                    }
                });
    }

    public void setupClickListener() {
        findViewById(R.id.m_eva_tv).setOnClickListener(this::submitEvaluation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eva;
    }

    @Override
    protected void initData() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        ratingBar = findViewById(R.id.m_eva_star);
        inputEdit = findViewById(R.id.m_input_et);
        limitLabel = findViewById(R.id.m_limit_tv);
        setImmersiveTitleBarDefault(rootLayout);
        titleView.setText("满意度测评");
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is read on each change, so the counter always shows the current
                // length, e.g. 12 characters gives "12/200".
                content = inputEdit.getText().toString();
                limitLabel.setText(content.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ratingBar.setOnRatingBarChangeListener((simpleRatingBar, rating, fromUser) -> {
            score = "" + rating;
        });
        setupClickListener();

    }
}
