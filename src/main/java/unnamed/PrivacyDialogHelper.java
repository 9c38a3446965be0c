/*
 * Builds the login agreement dialog. Its message is a SpannableString with two clickable spans,
 * and tapping one opens HelpActivity with that document's title and its address from Utils. Only
 * the agree button carries the caller's listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.HelpActivity;
import com.velvabex.logoai.utils.Utils;

/**
 * Asks the user to agree to the user terms and the privacy policy before logging in.
 */
public class PrivacyDialogHelper {

    /**
     * Shows the agreement request; listener runs only when the user agrees. Declining just closes
     * the dialog.
     */
    public static void showAgreementDialog(Activity activity, ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitleText("用户协议及隐私政策");
        dialog.setMessage(buildAgreementText(activity));
        dialog.setNegativeButton("不同意");
        // The listener goes only to the positive button, and the negative button is given none.
        dialog.setPositiveButton("同意", 0, 0, listener);
        dialog.show();
    }

    /**
     * The request text; 《用户服务条款》 and 《隐私政策》 open the documents in HelpActivity.
     */
    static CharSequence buildAgreementText(Activity activity) {
        String terms = "《用户服务条款》";
        String privacy = "《隐私政策》";
        String text = "请阅读并同意" + terms + "和" + privacy + "后再登录";
        SpannableString spannable = new SpannableString(text);
        // indexOf finds each bracketed title, which occurs once in the text. For example, the
        // terms title starts at 6 after the six-character prefix and covers 8 characters, so its
        // span runs from 6 to 14.
        int start = text.indexOf(terms);
        spannable.setSpan(new DocumentSpan(activity, "用户服务条款", Utils.getUserStatementUrl()),
                start, start + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacy);
        // Unlike the terms document, the privacy document's title is prefixed with the app name.
        spannable.setSpan(new DocumentSpan(activity, activity.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl()),
                start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The span keeps the activity so that a tap can start HelpActivity from it.
     */
    private static class DocumentSpan extends ClickableSpan {
        private final Activity activity;
        private final String title;
        private final String url;

        DocumentSpan(Activity activity, String title, String url) {
            this.activity = activity;
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            HelpActivity.start(activity, title, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // After the default link styling from super, the colour is forced to blue and the
            // underline is removed.
            ds.setColor(Color.BLUE);
            ds.setUnderlineText(false);
        }
    }
}
