/*
 * Shows the membership-agreement prompt dialog and routes its three buttons. Close dismisses it,
 * the agreement link opens HelpActivity with a fixed title and page address, and confirm notifies
 * the registered PermissionCallback before dismissing.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.mine.HelpActivity;

public class AgreementDialog extends Dialog {
    /**
     * Set through setOnCallBackListener; onSureClick invokes it, so the listener must be
     * registered before the user can press confirm.
     */
    PermissionCallback callback;

    Context context;

    int level;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onAgreementClick(View view) {
        // The stored context is cast to Activity, so the dialog must be built with an Activity
        // context or this click throws ClassCastException.
        HelpActivity.start((Activity) context, "会员协议", "https://www.app-docs.example/newapp/default/#/pages/agreement/agreement?app=LogoAI&abb=示例&c=示例企业&type=camera&appid=YOUR_APP_ID");
    }

    private void onSureClick(View view) {
        // The callback runs before dismiss, so the caller reacts while the dialog is still
        // showing.
        callback.onGranted();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        // Listeners are attached only after setContentView, because findViewById returns views
        // from the inflated layout.
        initListeners();
    }

    public void setOnCallBackListener(PermissionCallback onCallBackListener) {
        this.callback = onCallBackListener;
    }

    public void initListeners() {
        findViewById(R.id.m_cancle_iv).setOnClickListener(view -> onCancelClick(view));
        findViewById(R.id.m_xieyi_tv).setOnClickListener(view -> onAgreementClick(view));
        findViewById(R.id.m_sure_tv).setOnClickListener(view -> onSureClick(view));
    }
}
