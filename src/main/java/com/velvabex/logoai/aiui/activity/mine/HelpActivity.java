/*
 * Shows a web page inside the activity, taken from the launch intent's URL and title extras, and
 * exposes a JavaScript bridge. Through the bridge, page scripts can ask to join a group by a QQ
 * link or share an image to WeChat. initData wires up the views, wipes WebView data, installs the
 * bridge and clients, then loads the URL. Lifecycle callbacks forward pause and resume to the
 * WebView, and back presses walk its history first.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.CommonConfig;
import com.velvabex.logoai.utils.ProgressWheel;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class HelpActivity extends BaseActivity {
    /**
     * These keys match the literal strings that start, startWithUrl and initData use, so changing
     * one side alone breaks the lookup.
     */
    private static final String URL_EXTRA = "key_url";
    private static final String TITLE_EXTRA = "title";
    WebView webView;
    LinearLayout rootLayout;
    TextView titleView;
    ProgressWheel progressWheel;
    RelativeLayout loadingLayout;
    String url;
    String title;

    public HelpActivity() {
    }

    /**
     * Any exception from building or starting the intent is printed and swallowed, so the caller
     * never sees a failure.
     */
    public static void start(Activity activity, String title, String url) {
        try {
            Intent intent = new Intent(activity, HelpActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("key_url", url);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * No title extra is set, so initData stores an empty title and onPageFinished shows the page's
     * own title instead.
     */
    public static void startWithUrl(Activity activity, String url) {
        try {
            Intent intent = new Intent(activity, HelpActivity.class);
            intent.putExtra("key_url", url);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With an empty url, the image is the local file invite.jpg in the configured image directory.
     * Otherwise the url is passed on as a remote image.
     */
    public void share2(String url, SHARE_MEDIA platform, String desc) {
        File file;
        UMImage umImage;
        if (StringUtil.isEmpty(url)) {
            url = CommonConfig.getImagePath() + "invite.jpg";
            file = new File(url);
            umImage = new UMImage(this, file);
        } else {
            umImage = new UMImage(this, url);
        }

        (new ShareAction(this)).setPlatform(platform).withMedia(umImage).setCallback(this.shareListener).share();
    }

    /**
     * Every callback is empty, so the share outcome is never reported to the user or the page.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Back first steps through the WebView's history and only closes the activity once there is no
     * earlier page.
     */
    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pausing the WebView with the activity stops the page's processing while it is in the
     * background; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    /**
     * The key is appended to the end of a fixed URI. If no app handles it, startActivity throws,
     * and the catch shows a long toast (duration 1) and returns false.
     */
    public boolean joinQq(String title, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            this.startActivity(intent);
            return true;
        } catch (Exception e) {
            Toast.makeText(this, " 未安装手Q或安装的版本不支持", 1).show();
            return false;
        }
    }

    /**
     * The key is used as the image URL for share2. The method always returns true because share2
     * reports no result.
     */
    public boolean joinWeChat(String title, String key) {
        this.share2(key, SHARE_MEDIA.WEIXIN, title + StringUtil.getCurrentTime());
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initData() {
        this.rootLayout = (LinearLayout)this.findViewById(R.id.m_root_ll);
        this.titleView = (TextView)this.findViewById(R.id.m_title_tv);
        this.progressWheel = (ProgressWheel)this.findViewById(R.id.progress_wheel);
        this.webView = (WebView)this.findViewById(R.id.webView1);
        this.loadingLayout = (RelativeLayout)this.findViewById(R.id.loading_layout);
        Intent intent = this.getIntent();
        // The URL is put as a String, which is Serializable, so reading it with
        // getSerializableExtra returns the same value.
        this.url = (String)intent.getSerializableExtra("key_url");
        this.title = intent.getStringExtra("title");
        if (StringUtil.isNotEmpty(this.title)) {
            this.titleView.setText(this.title);
        } else {
            // Storing "" instead of null keeps the emptiness check in onPageFinished consistent.
            this.title = "";
        }

        this.setImmersiveTitleBarDefault(this.rootLayout);
        // Cache, form data, history and all web storage are wiped before loading, so each opening
        // starts without earlier state.
        this.webView.clearCache(true);
        this.webView.clearFormData();
        this.webView.clearHistory();
        WebStorage.getInstance().deleteAllData();
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach JsBridge under the name GroupHandler, and only its
        // @JavascriptInterface methods are callable.
        this.webView.addJavascriptInterface(new JsBridge(), "GroupHandler");
        this.progressWheel.setBarWidth(Utils.dip2px(this, 1.5F));
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (!HelpActivity.this.isFinishing()) {
                    // The loading overlay stays visible for any progress below 100 and hides at
                    // exactly 100. The isFinishing check keeps views untouched while the activity
                    // closes.
                    if (100 == newProgress) {
                        HelpActivity.this.loadingLayout.setVisibility(View.GONE);
                    } else {
                        HelpActivity.this.loadingLayout.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (StringUtil.isEmpty(HelpActivity.this.title)) {
                    HelpActivity.this.titleView.setText(webView.getTitle());
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning false lets the WebView load every navigated link itself rather than
                // handing it to another app.
                return false;
            }
        });
        this.webView.loadUrl(this.url);
    }

    public class JsBridge {
        public JsBridge() {
        }

        @JavascriptInterface
        public void jointQQ(String title, String desc, String url) {
            // A null url drops the call, and the boolean from joinQq is discarded, so the page
            // gets no result back.
            if (url != null) {
                HelpActivity.this.joinQq(title, url);
            }

        }

        @JavascriptInterface
        public void jointWX(String title, String url) {
            // As in jointQQ, a null url is ignored; otherwise the url becomes the image shared
            // through joinWeChat.
            if (url != null) {
                HelpActivity.this.joinWeChat(title, url);
            }

        }
    }
}
