/*
 * Shows the outcome of a WeChat payment. On creation it inflates the result layout, registers the
 * WeChat API and passes it the launching intent. Later intents go through the same handler. The
 * SDK then calls onResp, which updates the title, reports success to PayResultHelper, and closes
 * the screen for some codes.
 */
package com.velvabex.logoai.wxapi;

import androidx.annotation.Nullable;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvabex.logoai.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.PayResultHelper;

public class WXPayEntryActivity extends AppCompatActivity implements
    IWXAPIEventHandler, View.OnClickListener {

  private static final String TAG = "WXPayEntryActivity";

  private TextView resultTitle;

  private IWXAPI wxApi;

  private void initViews() {
    resultTitle = (TextView) findViewById(R.id.wxpay_result_title);
    findViewById(R.id.wxpay_result_ok).setOnClickListener(this);
    // 注册微信支付Api
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    // resultTitle is assigned first because onResp writes to it when the intent is handled.
    wxApi.handleIntent(getIntent(), this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.wxpay_result_ok) {
      this.finish();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_wxpay_result);

    initViews();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Stores the new intent so later getIntent calls return it rather than the launching one.
    setIntent(intent);
    wxApi.handleIntent(intent, this);
  }

  /**
   * Requests from WeChat are ignored; only responses drive this screen.
   */
  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  public void onResp(BaseResp baseResp) {
    // 5: 微信支付的回调类型
    if (baseResp.getType() == 5) {
      // The raw code is shown first, and only code 0 replaces it.
      resultTitle.setText(String.format("微信支付结果：%s", String.valueOf(baseResp.errCode)));
      int errCode = baseResp.errCode;
      switch (errCode) {
        case 0: // 成功
          resultTitle.setText(String.format("支付成功"));
          // Reports success before the activity closes.
          PayResultHelper.getInstance(this).onPaySuccess();
          this.finish();
          break;
        // Code -1 and unlisted codes keep the screen open with the raw code shown until OK is
        // pressed.
        case -1:
          break;
        // Closes without notifying PayResultHelper.
        case -2:
          this.finish();
          break;
        default: // 其他返回码
          break;
      }
    }
  }
}
