/*
 * Replaces the inherited tip popup with a progress dialog: showPopup lazily creates one
 * LoadingDialog2, restarts its fake progress from zero and shows it on the UI thread, while
 * hideOverlay only dismisses that dialog and leaves the base class's popup and loading dialog
 * untouched.
 */
package com.velvabex.logoai.aiui.activity;

import com.velvabex.logoai.aiui.dialog.LoadingDialog2;

import unnamed.KeyboardHelper;

public abstract class BaseAILoadActivity extends BaseActivity implements KeyboardHelper {

    protected LoadingDialog2 loadingDialog2;

    @Override
    public void showPopup(String message) {
        runOnUiThread(() -> {
            if (loadingDialog2 == null) {
                loadingDialog2 = new LoadingDialog2(this);
            }
            loadingDialog2.startFakeProgress(0);
            loadingDialog2.show();
        });
    }

    @Override
    public void hideOverlay() {
        if (loadingDialog2 != null) {
            runOnUiThread(() -> loadingDialog2.dismiss());
        }
    }
}
