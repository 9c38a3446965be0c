package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvabex.logoai.R;

/**
 * Tells the user that content broke the rules. Mode 1 is a plain warning; mode 2 also counts the
 * violations against the limit from AppConfig2 and says when the account is banned.
 */
public class BanDialog extends Dialog {

    private int mode = 1;
    private int banCount;

    public BanDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /** 1 warns only, 2 shows the violation count. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** How many violations the user has so far (mode 2). */
    public void setBanCount(int banCount) {
        this.banCount = banCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        TextView tipView = findViewById(R.id.m_tip_tv);
        tipView.setText(buildTip());
        findViewById(R.id.m_sure_tv).setOnClickListener(this::onSureClick);
    }

    private String buildTip() {
        if (mode != 2) {
            return "您输入的内容涉及违规信息，请修改后重试";
        }
        // The same limit decides BanManager's banned state, so "banned" here matches it.
        int limit = AppConfig2.getInstance().getBanNum();
        if (banCount < limit) {
            return "您输入的内容涉及违规信息，已累计违规" + banCount + "次，累计违规" + limit + "次将被封禁";
        }
        return "您已累计违规" + banCount + "次，账号已被封禁";
    }

    private void onSureClick(View view) {
        dismiss();
    }
}
