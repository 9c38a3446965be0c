/*
 * Shows the about screen: the app version, a row that appears only for one channel, a new-version
 * hint, and rows that open other screens or web pages through HelpActivity. initData binds the
 * views and sets their visibility from ChannelConfig.channel and AppConfig2's new version code,
 * then calls setupClickListeners to wire each row. Static helpers open an app-store listing
 * through a market-scheme intent, picking a store app by channel with a fixed fallback order. A
 * hidden gesture of three quick taps on the logo toasts the channel name.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig2;
import unnamed.ChannelConfig;
import unnamed.UpdateManager;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {
    LinearLayout rootLayout;
    TextView titleView;
    TextView versionView;
    TextView newVersionView;
    LinearLayout versionLayout;
    LinearLayout publicityLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        // 基础视图绑定
        rootLayout = (LinearLayout) findViewById(R.id.m_root_ll);
        titleView = (TextView) findViewById(R.id.m_title_tv);
        versionView = (TextView) findViewById(R.id.m_version_num_tv);
        newVersionView = (TextView) findViewById(R.id.tv_newversion);
        versionLayout = (LinearLayout) findViewById(R.id.m_version_ll);
        publicityLayout = (LinearLayout) findViewById(R.id.m_publicity_ll);

        titleView.setText("关于我们");
        setImmersiveTitleBarDefault(rootLayout);

        versionView.setText("版本号：" + Utils.getVersionName());

        View sfbagsDashedLine = findViewById(R.id.sfbags_dashed_line);

        // The publicity row and its dashed divider appear only when the channel string matches
        // this one value; every other channel hides both.
        if (ChannelConfig.channel.equals("oppo")) {
            publicityLayout.setVisibility(View.VISIBLE);
            sfbagsDashedLine.setVisibility(View.VISIBLE);
        } else {
            publicityLayout.setVisibility(View.GONE);
            sfbagsDashedLine.setVisibility(View.GONE);
        }

        // The version code string is parsed as a decimal integer and compared with 10003. The same
        // test gates the update check in the version row's click handler.
        if (Integer.valueOf(AppConfig2.getInstance().getNewVersionCode()) > 10003) {
            newVersionView.setVisibility(View.VISIBLE);
        } else {
            newVersionView.setVisibility(View.GONE);
        }

        // 数据及点击事件绑定
        setupClickListeners();
    }

    /**
     * Builds a view intent for the store details page of appPkg. A non-empty marketPkg pins the
     * intent to that store app; an empty one lets the system pick any handler.
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. Any exception, such as
     * no activity being able to handle the intent, is printed and swallowed, so the caller gets no
     * signal.
     */
    public static void openMarket(Context mContext, String appPkg, String marketPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Tries twelve store packages in a fixed order and opens the listing in the first one
     * installed; if none is installed, nothing happens. Each check calls isAppInstalled, which
     * scans the full package list again.
     */
    private void openDefaultMarket() {
        if (isAppInstalled(this, "com.tencent.android.qqdownloader")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.tencent.android.qqdownloader");
        } else if (isAppInstalled(this, "com.huawei.appmarket")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.huawei.appmarket");
        } else if (isAppInstalled(this, "com.bbk.appstore")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.bbk.appstore");
        } else if (isAppInstalled(this, "com.oppo.market")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.oppo.market");
        } else if (isAppInstalled(this, "com.sec.android.app.samsungapps")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.sec.android.app.samsungapps");
        } else if (isAppInstalled(this, "com.xiaomi.market")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.xiaomi.market");
        } else if (isAppInstalled(this, "com.qihoo.appstore")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.qihoo.appstore");
        } else if (isAppInstalled(this, "com.wandoujia.phoenix2")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.wandoujia.phoenix2");
        } else if (isAppInstalled(this, "com.taobao.appcenter")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.taobao.appcenter");
        } else if (isAppInstalled(this, "com.hiapk.marketpho")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.hiapk.marketpho");
        } else if (isAppInstalled(this, "cn.goapk.market")) {
            openMarket(this, "com.qianjiao.LogoAI", "cn.goapk.market");
        } else if (isAppInstalled(this, "com.baidu.appsearch")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.baidu.appsearch");
        }
    }

    // 优先打开当前渠道对应的应用市场，未安装时退回默认顺序
    private void openMarketByChannel() {
        // For a channel value not listed below, four further store packages are tried first, and
        // then the default order, which checks those same four again.
        if (ChannelConfig.channel.equals("baidu")) {
            if (isAppInstalled(this, "com.baidu.appsearch")) {
                openMarket(this, "com.qianjiao.LogoAI", "com.baidu.appsearch");
            } else {
                openDefaultMarket();
            }
        } else if (ChannelConfig.channel.equals("huawei")) {
            if (isAppInstalled(this, "com.huawei.appmarket")) {
                openMarket(this, "com.qianjiao.LogoAI", "com.huawei.appmarket");
            } else {
                openDefaultMarket();
            }
        } else if (ChannelConfig.channel.equals("oppo")) {
            if (isAppInstalled(this, "com.oppo.market")) {
                openMarket(this, "com.qianjiao.LogoAI", "com.oppo.market");
            } else {
                openDefaultMarket();
            }
        } else if (ChannelConfig.channel.equals("vivo")) {
            if (isAppInstalled(this, "com.bbk.appstore")) {
                openMarket(this, "com.qianjiao.LogoAI", "com.bbk.appstore");
            } else {
                openDefaultMarket();
            }
        } else if (ChannelConfig.channel.equals("xiaomi")) {
            if (isAppInstalled(this, "com.xiaomi.market")) {
                openMarket(this, "com.qianjiao.LogoAI", "com.xiaomi.market");
            } else {
                openDefaultMarket();
            }
        } else if (ChannelConfig.channel.equals("sanxing")) {
            if (isAppInstalled(this, "com.sec.android.app.samsungapps")) {
                openMarket(this, "com.qianjiao.LogoAI", "com.sec.android.app.samsungapps");
            } else {
                openDefaultMarket();
            }
        } else if (ChannelConfig.channel.equals("s360")) {
            if (isAppInstalled(this, "com.qihoo.appstore")) {
                openMarket(this, "com.qianjiao.LogoAI", "com.qihoo.appstore");
            } else {
                openDefaultMarket();
            }
        } else if (ChannelConfig.channel.equals("yingyongbao")) {
            if (isAppInstalled(this, "com.tencent.android.qqdownloader")) {
                openMarket(this, "com.qianjiao.LogoAI", "com.tencent.android.qqdownloader");
            } else {
                openDefaultMarket();
            }
        } else if (isAppInstalled(this, "com.wandoujia.phoenix2")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.wandoujia.phoenix2");
        } else if (isAppInstalled(this, "com.taobao.appcenter")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.taobao.appcenter");
        } else if (isAppInstalled(this, "com.hiapk.marketpho")) {
            openMarket(this, "com.qianjiao.LogoAI", "com.hiapk.marketpho");
        } else if (isAppInstalled(this, "cn.goapk.market")) {
            openMarket(this, "com.qianjiao.LogoAI", "cn.goapk.market");
        } else {
            openDefaultMarket();
        }
    }

    public void setupClickListeners() {
        findViewById(R.id.logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLogoTapped(3, 1000); // 传入参数为需要点击的次数和连续点击的时间间隔值
            }
        });

        publicityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, PublicityActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.m_eva_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, EvaActivity.class);  // 跳转页面
                startActivity(intent);
            }
        });

        findViewById(R.id.m_privacy_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page title is the app_name string resource with the privacy-policy suffix
                // appended.
                HelpActivity.start(AboutActivity.this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
            }
        });

        findViewById(R.id.m_user_statement_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpActivity.start(AboutActivity.this, "用户服务条款", Utils.getUserStatementUrl());
            }
        });

        findViewById(R.id.icp_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpActivity.start(AboutActivity.this, "ICP备案", "https://beian.miit.gov.cn/#");
            }
        });
        // 检查版本更新
        versionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UpdateManager.checkUpdate(0) runs only when the stored new version code is above
                // the threshold; otherwise a short "already latest" message is shown.
                if (Integer.valueOf(AppConfig2.getInstance().getNewVersionCode()) > 10003) {
                    new UpdateManager(AboutActivity.this).checkUpdate(0);
                } else {
                    showText("已是最新版");
                }
            }
        });

    }

    /**
     * Sliding window of the most recent tap times in uptime milliseconds, oldest at index 0; it
     * starts as all zeros.
     */
    long[] clickTimes = new long[3];
    final int clickCount = 3;

    /**
     * Each tap drops the oldest time and appends the current one. When the oldest time in the
     * window is within maxDuration of now, all the taps in the window fell inside that span.
     * Example: taps at 10000, 10400 and 10800 give 10000 >= 10800 - 1000, so the toast shows. The
     * array is then replaced by one of length count, so the next toast needs a fresh series of
     * taps.
     */
    private void onLogoTapped(int count, long maxDuration) {
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // 在限定时间内连续点击指定次数后显示渠道名
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - maxDuration)) {
            clickTimes = new long[count];
            String msg = Utils.getAppChannel();
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查app是否安装
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 是/否
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Collects every package name returned by getInstalledPackages(0) and checks membership. A
        // null result leaves the list empty, so the method returns false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

}
