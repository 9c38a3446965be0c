/*
 * Hosts the app's five pages in a ViewPager, driven by a custom bottom tab bar. initData finds the
 * views and registers with the event bus, then builds the fragment list in tab order and attaches
 * it to the pager. It also resets the daily coupon flags, installs a keyboard watcher, runs the
 * startup setup and wires the tab listeners. selectTab keeps the bar's colours, icons and
 * background in step with the pager, and swipes come back into it through onPageSelected. The
 * camera path runs from checkCameraPermissionAndCapture through openCamera to onActivityResult,
 * with imageFile kept across recreation. A shared loading overlay plays a PAG animation, paused in
 * onPause and resumed in onResume.
 */
package com.velvabex.logoai.aiui.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.adapter.PagerAdapter;
import com.velvabex.logoai.utils.CommonSetting;
import com.velvabex.logoai.utils.PermissionUtils;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

import unnamed.ChannelConfig;
import unnamed.Logger3;
import unnamed.MineFragment;
import unnamed.ThreadMode;
import unnamed.UpdateManager;
import unnamed.UserSettingDialogs;
import unnamed.PayManager;
import unnamed.RxBusSubscribe;
import unnamed.DateUtils;
import unnamed.PortraitBeanFactory;
import unnamed.ToastUtils;
import unnamed.CouponEvent;
import unnamed.EventBusHolder;
import unnamed.AppConfig2;
import unnamed.ExecutionTarget;
import unnamed.UserManager;
import unnamed.GenerateRecordsFragment;
import unnamed.HomeFragment;
import unnamed.LogoBuildFragment;
import unnamed.StartupChecker;
import unnamed.ActionRouter;

public class MainActivity extends BaseActivity {

    View unusedView;
    UpdateManager couponDialog;
    LinearLayout bottomLayout;

    // 底部标签图标和文字
    ImageView homeIcon, loverIcon, mineIcon, guidanceIcon;
    TextView homeText, loverText, mineText, guidanceText;
    RelativeLayout bottomContainer; // 底部容器引用
    ImageView menuBgProtrusion; // 底部背景凸起部分引用
    LinearLayout addLayout;

    HomeFragment homeFragment;
    /**
     * Zero means back has not been pressed yet; onBackPressed compares the time between presses.
     */
    private long lastBackPressTime = 0;

    WindowManager.LayoutParams windowParams;

    //PAG 加载动画相关
    private PAGImageView loadingView;
    private View loadingOverlay;
    /**
     * Its pending callbacks are cleared in onDestroy.
     */
    Handler mainHandler = new Handler();

    ViewPager viewPager;
    PagerAdapter pagerAdapter;
    /**
     * The list position is the tab index: 0 home, 1 portrait, 2 logo build, 3 records, 4 mine.
     * selectTab, notifyFragmentRefresh and the bus event HOME_INDEX all rely on this order.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    int currentIndex = 0;

    /**
     * Request code for the camera intent; onActivityResult only reacts to this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1001;
    private Uri photoUri;
    /**
     * Set by openCamera before the camera starts, and written into and read back from the saved
     * state, so onActivityResult can still read the path after the activity is recreated.
     */
    private File imageFile;
    
    /**
     * 初始化存储目录、检查更新和用户信息
     */
    private void initStorageAndPermissions(){
        Utils.createCacheDirectory();
        // The callback parses the reported new version code as an int and starts the update check
        // only when it is above 10003; a non-numeric value makes Integer.valueOf throw inside the
        // callback.
        AppConfig2.getInstance().requestConfig(new AppConfig2.FinishCallback() {
            @Override
            public void finish() {
                if (Integer.valueOf(AppConfig2.getInstance().getNewVersionCode()) > 10003) {
                    UpdateManager updateDialog = new UpdateManager(MainActivity.this);
                    updateDialog.checkUpdate(1);
                }
            }
        });
        boolean isHavePermission = PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The app directories are created only when the storage permission is already granted; the
        // cache directory above is created in every case.
        if (isHavePermission) Utils.createDirectory();
        //初始化用户数据
        UserManager.getInstance();
        ActionRouter.with(this).open("", null);
        //强制填写个性化信息
        if (StringUtil.isEmpty(SPUtils.getGender())) {
            showGenderDialog();
        }
        runStartupCheck();
    }

    /**
     * Plays the overlay animation forever (repeat count -1) on a hardware layer, which
     * stopLoadingAnimation later turns back to LAYER_TYPE_NONE. If setting the asset path throws,
     * it loads a composition through PAGFile.Load instead. A null result or a second exception is
     * only logged.
     */
    private void startLoadingAnimation() {
        if (loadingView != null) {
            try {
                // Use PAG file from assets directory (yjsc_logo.pag)
                loadingView.setPath("assets://yjsc_logo.pag");
                loadingView.setRepeatCount(-1); // -1 means repeat indefinitely
                
                loadingView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                loadingView.play();
            } catch (Exception e) {
                Logger3.e("PAG", "Error loading PAG animation with setPath: " + e.getMessage());
                
                // Fallback to PAGFile.Load if setPath fails
                try {
                    PAGFile pagFile = PAGFile.Load(getAssets(), "vip.pag");
                        
                    
                    if (pagFile != null) {
                        loadingView.setComposition(pagFile);
                        loadingView.setRepeatCount(-1);
                        loadingView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        loadingView.play();
                        Logger3.i("PAG", "PAG loading animation started with PAGFile.Load (vip.pag)");
                    } else {
                        Logger3.e("PAG", "Failed to load PAG file from assets");
                    }
                } catch (Exception fallbackException) {
                    Logger3.e("PAG", "Error loading PAG animation with PAGFile.Load: " + fallbackException.getMessage());
                }
            }
        }
    }

    private void onMineTabClick(View v) {
        selectTab(4);
    }

    private void onGuidanceTabClick(View v) {
        // Worked out before selectTab, because selectTab overwrites currentIndex; reselecting the
        // records tab therefore does not trigger a reload.
        boolean needRefresh = currentIndex != 3;
        selectTab(3);
        // 如果从其他页面切换到记录页，刷新数据
        if (needRefresh) {
            // The 100 ms delay lets the pager switch pages before the records fragment reloads.
            new Handler().postDelayed(() -> notifyFragmentRefresh(), 100);
        }
    }

    private void onHomeTabClick(View v) {
        selectTab(0);
    }

    /**
     * Makes an empty temp file named IMG_ plus the current millis in the app-specific pictures
     * directory. It returns null when creation throws IOException, and openCamera then does not
     * start the camera.
     */
    private File createImageFile() {
        String imageFileName = "IMG_" + System.currentTimeMillis();
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Shows the overlay for 3000 ms and returns true so the long press is consumed.
     */
    private boolean onHomeLongClick(View v) {
        //  显示加载动画3秒后自动消失
        showLoadingOverlay();
        new Handler().postDelayed(() -> {
            hideLoadingOverlay();
        }, 3000);

        // 显示Toast提示用户
        ToastUtils.show(this, "测试PAG加载动画，3秒后自动消失");
        return true;
    }

    private void onLoverTabClick(View v) {
        selectTab(1);
    }

    private void openCamera() {
        // 这里使用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        imageFile = createImageFile();
        if (imageFile != null) {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            photoUri = FileProvider.getUriForFile(this,
                    "com.velvabex.logoai.fileprovider",
                    imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * 通知记录页面Fragment刷新数据
     */
    private void notifyFragmentRefresh() {
        // The size check guards the fixed index 3; the instanceof check skips the reload if
        // another fragment type sits at that position.
        if (fragments != null && fragments.size() > 3) {
            Fragment currentFragment = fragments.get(3); // 记录页是第4个（索引为3）
            if (currentFragment instanceof GenerateRecordsFragment) {
                ((GenerateRecordsFragment) currentFragment).reload();
            }
        }
    }

    /**
     * 设置全局布局监听器，检测输入法显示状态
     */
    private void setupGlobalLayoutListener() {
        final View activityRootView = findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Rect and keyboard state live in the listener itself, so the rect is reused on each
            // layout pass and the state persists across passes.
            private final android.graphics.Rect r = new android.graphics.Rect();
            private boolean isKeyboardShowing = false;

            @Override
            public void onGlobalLayout() {
                activityRootView.getWindowVisibleDisplayFrame(r);

                int screenHeight = activityRootView.getRootView().getHeight();
                // The gap between the root view's bottom and the visible frame's bottom is treated
                // as keyboard height. For example, a 2400 px screen with a frame bottom at 1500
                // gives 900, above the 360 px threshold, so the keyboard counts as showing. A
                // frame bottom at 2280 gives only 120, so it does not.
                int keypadHeight = screenHeight - r.bottom;

                // 判断键盘是否弹出，阈值设为屏幕高度的15%
                boolean isKeyboardVisible = keypadHeight > screenHeight * 0.15;

                // Visibility changes only on a show/hide transition, not on every layout pass,
                // which fires often.
                if (isKeyboardVisible != isKeyboardShowing) {
                    isKeyboardShowing = isKeyboardVisible;

                    if (isKeyboardShowing) {
                        // 键盘显示时隐藏所有菜单
                        if (bottomLayout != null) {
                            bottomLayout.setVisibility(View.GONE);
                        }
                        if (addLayout != null) {
                            addLayout.setVisibility(View.GONE);
                        }
                        if (menuBgProtrusion != null) {
                            menuBgProtrusion.setVisibility(View.GONE);
                        }
                    } else {
                        // 键盘隐藏时恢复菜单显示
                        if (bottomLayout != null) {
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                        if (addLayout != null) {
                            addLayout.setVisibility(View.VISIBLE);
                        }
                        if (menuBgProtrusion != null) {
                            menuBgProtrusion.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * 停止PAG 加载动画
     */
    private void stopLoadingAnimation() {
        // Pauses the animation, then tries to rewind it to frame 0, falling back to flush. Finally
        // it drops the hardware layer set by startLoadingAnimation. Any exception is logged, not
        // thrown.
        if (loadingView != null) {
            try {
                // Pause the animation using PAGImageView methods
                loadingView.pause();
                
                // Reset to the first frame using setCurrentFrame if available, or flush as fallback
                try {
                    loadingView.setCurrentFrame(0); // Set to first frame
                } catch (Exception e) {
                    // If setCurrentFrame fails, fall back to flush
                    try {
                        loadingView.flush();
                    } catch (Exception ignored) {
                        // If flush also fails, just pause is enough
                        Logger3.i("PAG", "Unable to reset frame, just paused");
                    }
                }
                
                loadingView.setLayerType(View.LAYER_TYPE_NONE, null);
                Logger3.i("PAG", "PAG loading animation stopped and reset");
            } catch (Exception e) {
                Logger3.e("PAG", "Error stopping PAG animation: " + e.getMessage());
            }
        }
    }

    /**
     * 启动检测
     */
    private void runStartupCheck() {
        new StartupChecker(this).check();
    }

    /**
     * 中间tab
     */
    private void onAddTabClick(View view){
        selectTab(2);
    }

    /**
     * 填写个性化信息
     */
    private void showGenderDialog(){
        new UserSettingDialogs.SettingDialog(MainActivity.this).show();
    }

    /**
     * Camera opens only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted; otherwise both
     * are requested under code 200, which onRequestPermissionsResult handles.
     */
    public void checkCameraPermissionAndCapture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    200);
        }
    }

    /**
     * 隐藏加载动画
     */
    public void hideLoadingOverlay() {
        // Does nothing when the overlay view was not found, so the animation is stopped only
        // together with hiding the overlay.
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
            stopLoadingAnimation();
        }
    }

    /**
     * 显示加载动画
     */
    public void showLoadingOverlay() {
        // onResume restarts the animation only while this overlay is VISIBLE, so the visibility
        // set here is the state it checks.
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.VISIBLE);
            startLoadingAnimation();
        }
    }

    // 选择 Tab
    public void selectTab(int index) {
        // Tabs 0, 1, 3 and 4 get selected or unselected colours and icons. Tab 2 has no icon of
        // its own: it switches the bar background to plain white and hides the protrusion. Every
        // other tab restores the image background and the protrusion.
        currentIndex = index;
        homeText.setTextColor(getResources().getColor(index == 0 ? R.color.c_3366cc : R.color.c_333));
        homeIcon.setImageResource(index == 0 ? R.mipmap.icon_hp_sel : R.mipmap.icon_hp_nosel);
        loverText.setTextColor(getResources().getColor(index == 1 ? R.color.c_3366cc : R.color.c_333));
        loverIcon.setImageResource(index == 1 ? R.mipmap.icon_mb_sel : R.mipmap.icon_mb_nosel);
        guidanceText.setTextColor(getResources().getColor(index == 3 ? R.color.c_3366cc : R.color.c_333));
        guidanceIcon.setImageResource(index == 3 ? R.mipmap.icon_zp_sel : R.mipmap.icon_zp_nosel);
        mineText.setTextColor(getResources().getColor(index == 4 ? R.color.c_3366cc : R.color.c_333));
        mineIcon.setImageResource(index == 4 ? R.mipmap.icon_my_sel : R.mipmap.icon_my_nosel);
        if (index == 2) {
            // 动态改变底部容器背景颜色为白色
            if (bottomContainer != null) {
                bottomContainer.setBackgroundColor(getResources().getColor(android.R.color.white));
            }
            // 隐藏凸起部分
            if (menuBgProtrusion != null) {
                menuBgProtrusion.setVisibility(View.GONE);
            }
        } else {
            // 恢复原始背景图片
            if (bottomContainer != null) {
                bottomContainer.setBackgroundResource(R.mipmap.icon_menu_bg);
            }
            // 恢复凸起部分显示
            if (menuBgProtrusion != null) {
                menuBgProtrusion.setVisibility(View.VISIBLE);
            }
        }
        // When called from onPageSelected, the pager is already on this page, so setCurrentItem
        // does not dispatch another selection and there is no loop.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            Intent intent = new Intent(MainActivity.this, MagicPhotoActivity.class);
            // Relies on imageFile set by openCamera or restored from saved state.
            intent.putExtra("photoPath", imageFile.getAbsolutePath());
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) outState.putString("imageFile", imageFile.getAbsolutePath());
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("imageFile");
        // Restores the camera output path saved in onSaveInstanceState.
        if (path != null) imageFile = new File(path);
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // A first press, or one more than 2000 ms after the last, only records the time and shows
        // a toast. For example, presses at 10000 and 11500 ms finish the activity, while presses
        // at 10000 and 12500 ms just show the toast again.
        if (lastBackPressTime == 0 || currentTime - lastBackPressTime > 2000) {
            // 第一次按返回键或者距离上次超过2秒
            lastBackPressTime = currentTime;
            ToastUtils.show(this, "再按一次退出程序");
        } else {
            // 2秒内第二次按返回键，退出程序
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBusHolder.getInstance().unregister(this);
        // Clean up handler callbacks
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing index extra falls back to 0, the home tab.
        currentIndex = intent.getIntExtra("index", 0);
        selectTab(currentIndex);
        viewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计页面结束
        MobclickAgent.onPause(this);
        // Pause PAG animation when activity is paused
        if (loadingView != null) {
            // Paused here and resumed in onResume if the overlay is still visible.
            loadingView.pause();
        }
    }

    /**
     * 订阅者
     */
    @ExecutionTarget(tags = @RxBusSubscribe("refresh"), thread = ThreadMode.MAIN_THREAD)
    public void onRefresh(CouponEvent model) {
        // Dispatches on the event's type string; unknown types are ignored. init_sdcard reruns the
        // startup setup. login queries products only for a logged-in user. pay_vip_success starts
        // a payment, and HOME_INDEX switches to the event's tab index. Both payment cases fill the
        // channel value lazily when it is empty.
        switch (model.type) {
            case "init_sdcard":
                initStorageAndPermissions();
                break;
            case "login":
                if(UserManager.getInstance().isLoggedIn()){
                    if (StringUtil.isEmpty(ChannelConfig.channel)) {
                        ChannelConfig.channel = Utils.getAppChannel();
                    }
                    PayManager.getInstance().queryProducts(MainActivity.this);
                }
                break;
            case "pay_vip_success":
                if (StringUtil.isEmpty(ChannelConfig.channel)) {
                    ChannelConfig.channel = Utils.getAppChannel();
                }
                PayManager.getInstance().pay(MainActivity.this,null);
                break;
            case "HOME_INDEX":
                selectTab(model.index);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            // Only the first result decides; it belongs to CAMERA, the first permission requested
            // in checkCameraPermissionAndCapture.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "需要相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面开始
        MobclickAgent.onResume(this);
        // 如果加载动画正在显示，恢复动画
        if (loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE) {
            if (loadingView != null) {
                loadingView.play();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

        viewPager = findViewById(R.id.viewpager);
        bottomLayout = findViewById(R.id.m_bottom_ll);
        bottomContainer = findViewById(R.id.rl_bottom_container);
        addLayout = findViewById(R.id.m_tianjia_ll);
        // 初始化底部标签视图
        homeIcon = findViewById(R.id.m_home_iv);
        homeText = findViewById(R.id.m_home_tv);
        loverIcon = findViewById(R.id.m_lover_iv);
        loverText = findViewById(R.id.m_lover_tv);
        guidanceIcon = findViewById(R.id.m_love_guidance_iv);
        guidanceText = findViewById(R.id.m_love_guidance_tv);
        mineIcon = findViewById(R.id.m_mine_iv);
        mineText = findViewById(R.id.m_mine_tv);
        // 初始化加载动画
        loadingOverlay = findViewById(R.id.fl_global_loading_overlay);
        loadingView = findViewById(R.id.pag_loading_view);
        
        // 初始化底部背景凸起部分
        menuBgProtrusion = findViewById(R.id.iv_menu_bg_protrusion);
        
        // 注册EventBus
        EventBusHolder.getInstance().register(this);
        // 初始化首页Fragment
        homeFragment = new HomeFragment();
        fragments.add(homeFragment);
        // 初始化其余页面Fragment
        fragments.add(new PortraitBeanFactory());
        fragments.add(new LogoBuildFragment());
        fragments.add(new GenerateRecordsFragment());
        // 初始化我的信息Fragment
        fragments.add(new MineFragment());

        // With this behaviour, only the visible fragment reaches RESUMED; the others stay at
        // STARTED.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        // 设置预加载页面限制，设置为tab数量，确保所有tab都被预加载
        viewPager.setOffscreenPageLimit(5);
        // currentIndex is still 0 here, so the app opens on the home tab.
        viewPager.setCurrentItem(currentIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through selectTab so the bar styling follows the page.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //判断今天是否第一次展示弹出框
        String isTodayFirst = CommonSetting.instance().getIsTodayFirst();
        long time = System.currentTimeMillis()/1000;
        String currentData = DateUtils.formatTimestamp(""+time, "yyyy-MM-dd");
        if(!currentData.equals(isTodayFirst)){
            SPUtils.put("ShowCoupou",false);
            SPUtils.put("vip_coupon", "");
            CommonSetting.instance().setIsTodayFirst(currentData);
        }

        // 设置全局布局监听器，检测输入法显示状态
        setupGlobalLayoutListener();

        // Runs after the pager and bus setup, so the startup dialogs open over an already built
        // UI.
        initStorageAndPermissions();

        setupBottomTabListeners();
    }

    /**
     * 设置底部标签栏的点击和长按监听器
     */
    public void setupBottomTabListeners() {
        // 首页
        findViewById(R.id.m_home_ll).setOnClickListener(this::onHomeTabClick);

        // The same container has a click listener and a long-press listener; the long press
        // returns true, so it does not also count as a tab click.
        findViewById(R.id.m_home_ll).setOnLongClickListener(this::onHomeLongClick);
        // 我的情侣
        findViewById(R.id.m_lover_ll).setOnClickListener(this::onLoverTabClick);
        // 恋爱指南
        findViewById(R.id.m_love_guidance_ll).setOnClickListener(this::onGuidanceTabClick);
        // 我的
        findViewById(R.id.m_mine_ll).setOnClickListener(this::onMineTabClick);
        // 添加按钮
        findViewById(R.id.m_tianjia_ll).setOnClickListener(this::onAddTabClick);
    }
}
