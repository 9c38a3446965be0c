// Stand-in for the UMeng WeChat share module (com.umeng.umsdk:share-wx), which no Maven registry
// serves. WeChat opens this screen to hand back a result; no sign-in or share is ever in flight
// here, so there is nothing to deliver and it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
