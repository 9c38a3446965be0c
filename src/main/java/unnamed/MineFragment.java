/*
 * Builds the user profile screen: it inflates the layout, wires the menu list and click targets,
 * and fills the header from the login, ban and VIP state held in UserManager, BanManager and
 * CommonSetting. Event-bus "refresh" events become delayed Handler messages. Those messages,
 * pull-to-refresh and payment success all re-fetch user info through UserInfoSyncer and then
 * redraw the header with updateUserView. onCreateView must run first, because rootView and every
 * view field are set only there. onDestroy unregisters from the bus and drops pending messages.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velvabex.baseutils.widget.CircleImageView;
import com.velvabex.baseutils.widget.ListViewForScrollView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.AIHistoryActivity;
import com.velvabex.logoai.aiui.activity.ColletionActivity;
import com.velvabex.logoai.aiui.activity.mine.AboutActivity;
import com.velvabex.logoai.aiui.activity.mine.BillsActivity;
import com.velvabex.logoai.aiui.activity.mine.ContactCustomerServiceActivity;
import com.velvabex.logoai.aiui.activity.mine.FeedBackActivity;
import com.velvabex.logoai.aiui.activity.mine.FeedBackTypeActivity;
import com.velvabex.logoai.aiui.activity.mine.SetActivity;
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity;
import com.velvabex.logoai.aiui.dialog.LoadingDialog;
import com.velvabex.logoai.manager.bean.BanInfo;
import com.velvabex.logoai.network.bean.BanBean;
import com.velvabex.logoai.network.bean.TextBean;
import com.velvabex.logoai.utils.CommonSetting;
import com.velvabex.logoai.utils.CountdownTimerWrapper;
import com.velvabex.logoai.utils.GsonUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;
import com.snowplowanalytics.snowplow.Snowplow;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends Fragment implements ToastDelegate {

    /**
     * Message codes 2, 4, 5 and 6 are consumed only by messageHandler, and onRefresh posts each of
     * them with a one-second delay.
     */
    private static final int MSG_DISMISS_DIALOG = 6;
    private ImageView vipTagImage;
    private ImageView chargeImage;
    private View rootView;

    /**
     * Package-visible so RefreshCountdownListener can rewrite its label and re-enable it during
     * the ten-second cooldown.
     */
    TextView refreshVipText;
    /**
     * vip状态 1-vip
     */
    String vipStatus;

    ListViewForScrollView typeListView;

    private static final int MSG_USER_INFO = 2;

    TextView nameText;

    CircleImageView avatarImage;

    TextView userInfoText;

    TextView banIcon;

    SmartRefreshLayout refreshLayout;
    private TextView vipTimeText;
    private TextView vipPayText;
    MenuAdapter menuAdapter;
    /**
     * The adapter and the item-click handler share this list, so list position i refers to the
     * same item in both.
     */
    List<TextBean> menuItems = new ArrayList<>();

    ImageView vipIcon;

    LinearLayout welfareLayout;

    /**
     * Set true on MSG_LOGINING and reset to false on every path that dismisses loadingDialog.
     */
    private boolean loadingFlag = false;
    private static final int MSG_LOGINING = 4;
    private static final int MSG_LOGIN_COMPLETE = 5;
    /**
     * Each dismiss path checks that the dialog is non-null and showing, then nulls it so later
     * messages skip it.
     */
    LoadingDialog loadingDialog;

    /**
     * 计时器
     */
    CountdownTimerWrapper countdownTimer;


    /**
     * Bound to the looper of the thread that constructs the fragment, and the view updates in
     * handleMessage rely on that being the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // Starts an asynchronous fetch and also redraws at once from cached state; a
                // successful fetch then redraws again with fresh data.
                case MSG_USER_INFO:
                    Utils.createDirectory();
                    Logger3.log("showUserInfos");
                    refreshUserInfo("pronto");
                    updateUserView();
                    break;
                case MSG_LOGINING:

                    loadingFlag = true;

                    break;
                // Closes any loading dialog, then re-fetches. For a "userinfo" event this runs
                // alongside MSG_USER_INFO, so two fetches start.
                case MSG_LOGIN_COMPLETE:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingFlag = false;
                        loadingDialog = null;
                    }
                    reloadUserInfo("pronto");
                    break;
                case MSG_DISMISS_DIALOG:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingFlag = false;
                        loadingDialog = null;
                    }
                    break;
            }
        }
    };


    /**
     * Unlike reloadUserInfo, a failed fetch does nothing here, so this path does not stop the
     * refresh indicator on failure.
     */
    private void refreshUserInfo(String type) {
        UserInfoSyncer syncer = new UserInfoSyncer(getActivity());
        syncer.fetchUserInfo(type, new UserInfoSyncer.RefreshListener() {
            @Override
            public void onSuccess(String msg) {
                updateUserView();
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Redraws the whole header from the singletons rather than from a fetch result, so it works
     * both after a fetch and directly for the logged-out case. Before drawing, it stops the
     * refresh spinner, closes the loading dialog and copies the user, session and device ids into
     * the tracker config.
     */
    @SuppressLint("SetTextI18n")
    private void updateUserView() {
        refreshLayout.finishRefresh();

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingFlag = false;
            loadingDialog = null;
        }

        // Tracker setup is wrapped so that an exception there is only logged and the view update
        // below still runs.
        try {
            TrackerManager.getInstance().getBaseConfig().setUserid(UserManager.getInstance().userId);
            TrackerManager.getInstance().getBaseConfig().setSid(UserManager.getInstance().sessionId);
            // Falls back to an id read from the device when UserManager has no device id.
            if (StringUtil.isEmpty(UserManager.getInstance().deviceId)) {
                String deviceId = Utils.getDeviceId(getActivity());
                TrackerManager.getInstance().getBaseConfig().setDeviceid(deviceId);
            } else {
                TrackerManager.getInstance().getBaseConfig().setDeviceid(UserManager.getInstance().deviceId);
            }
            if (null != Snowplow.getTracker("appTracker")) {
                // The whole base config, serialized to JSON, is stored as the tracker's app id.
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(TrackerManager.getInstance().getBaseConfig()));
            } else {
                Logger3.warn("Snowplow.getDefaultTracker() is null");
            }
        } catch (Exception e) {
            Logger3.log(e.getMessage());
        }

        if (UserManager.getInstance().isLoggedIn()) {

            // Name order: a non-empty userName that is not the text "null", then phone, then
            // userName even if it is "null". If all are empty, the previous text stays.
            if (StringUtil.isNotEmpty(UserManager.getInstance().userName) && !UserManager.getInstance().userName.equals("null")) {
                nameText.setText(UserManager.getInstance().userName);
            } else if (StringUtil.isNotEmpty(UserManager.getInstance().phone)) {
                nameText.setText(UserManager.getInstance().phone);
            } else if (StringUtil.isNotEmpty(UserManager.getInstance().userName)) {
                nameText.setText(UserManager.getInstance().userName);
            }
            String code = nameText.getText().toString();
            // An 11-digit number that starts with 1 and then 3 to 9 is masked, so 13812345678
            // becomes 138****5678. Any other name is shown unchanged.
            if (code != null && code.matches("^1[3-9]\\d{9}$")) {
                code = code.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
            nameText.setText(code);

            userInfoText.setVisibility(View.VISIBLE);
            refreshVipText.setVisibility(View.VISIBLE);
            userInfoText.setText(String.format("ID：%s", UserManager.getInstance().userId));
            // Ban fields change only when BanManager holds any bans; otherwise BanState.isBanned
            // and banIcon keep their previous values. A state of "1" marks the user banned, and
            // any other state or a missing entry clears it.
            if (BanManager.getInstance().hasBans()) {
                BanInfo banInfo = BanManager.getInstance().getBanInfo(UserManager.getInstance().userId);
                if (banInfo != null) {
                    if (banInfo.state.equals("1")) {
                        BanState.isBanned = true;
                        banIcon.setVisibility(View.VISIBLE);
                    } else {
                        BanState.isBanned = false;
                        banIcon.setVisibility(View.GONE);
                    }
                } else {
                    BanState.isBanned = false;
                    banIcon.setVisibility(View.GONE);
                }
            }

            String url = UserManager.getInstance().avatarUrl;

            // The text "null" counts as a missing URL, so the current avatar stays in place.
            if (url != null && !url.isEmpty() && !url.equals("null")) {
                Glide.with(getActivity()).load(url).circleCrop().into(avatarImage);
            }

            vipStatus = CommonSetting.instance().getVipStatus();

            // An empty status is drawn as non-VIP. Only the exact value "1" counts as VIP; any
            // other value takes the non-VIP branch.
            if (StringUtil.isEmpty(vipStatus)) {
                vipIcon.setVisibility(View.GONE);
                vipTagImage.setVisibility(View.VISIBLE);
                vipTagImage.setImageResource(R.mipmap.icon_my_notvip);
                chargeImage.setImageResource(R.mipmap.icon_my_vipbg);
            } else {
                if (vipStatus.equals("1")) {
                    String endTime = CommonSetting.instance().getVipEndTime();
                    vipTimeText.setVisibility(View.VISIBLE);
                    chargeImage.setImageResource(R.mipmap.img_vip);
                    try {
                        if (!TextUtils.isEmpty(endTime)) {
                            // endTime is in seconds, so 2000000000 becomes 2000000000000 ms before
                            // it is compared with the current time.
                            long mill = Long.parseLong(endTime) * 1000;
                            // 946080000000 ms is 30 × 365 days. An end time further away than that
                            // is shown as permanent and hides the renew text; a nearer one shows
                            // the formatted date and the renew text.
                            if (mill - System.currentTimeMillis() > 946080000000L) { // 剩余超过30年视为永久
                                vipTimeText.setText("会员权益永久有效");
                                vipPayText.setVisibility(View.GONE);
                            } else {
                                vipTimeText.setText(DateUtils.formatDate(endTime, "") + "到期");
                                vipPayText.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // An unparsable end time resets the VIP visuals here, but the lines after
                        // the catch then show vipIcon and the VIP tag again.
                        chargeImage.setImageResource(R.mipmap.icon_my_vipbg);
                        vipTimeText.setVisibility(View.GONE);
                        vipPayText.setVisibility(View.GONE);
                        vipIcon.setVisibility(View.GONE);
                    }
                    vipIcon.setImageResource(R.mipmap.ic_vip);
                    vipIcon.setVisibility(View.VISIBLE);
                    vipTagImage.setImageResource(R.mipmap.icon_my_vip);
                    vipTagImage.setVisibility(View.VISIBLE);
                    FeedbackConfig.getInstance().isFeedbackEnabled();
                } else {
                    chargeImage.setImageResource(R.mipmap.icon_my_vipbg);
                    vipTimeText.setVisibility(View.GONE);
                    vipPayText.setVisibility(View.GONE);
                    vipIcon.setVisibility(View.GONE);
                    vipTagImage.setVisibility(View.VISIBLE);
                    vipTagImage.setImageResource(R.mipmap.icon_my_notvip);
                }
            }
        } else {
            // The logged-out state resets every header element to its placeholder, including the
            // default avatar and the non-VIP tag.
            nameText.setText("点击登录");
            vipIcon.setVisibility(View.GONE);
            userInfoText.setVisibility(View.GONE);
            banIcon.setVisibility(View.GONE);
            refreshVipText.setVisibility(View.GONE);
            avatarImage.setImageResource(R.mipmap.icon_my_touxiang);
            chargeImage.setImageResource(R.mipmap.icon_my_vipbg);
            vipTimeText.setVisibility(View.GONE);
            vipPayText.setVisibility(View.GONE);
            vipTagImage.setVisibility(View.VISIBLE);
            vipTagImage.setImageResource(R.mipmap.icon_my_notvip);
        }
    }

    /**
     * 显示敬请期待提示
     */
    private void showComingSoon(View view) {
        ToastUtils.showText(getContext(), "敬请期待！");
    }

    /**
     * Only the first entry of the returned users list is read. When its status is "0", the local
     * ban record for the current user id is removed.
     */
    private void checkBanStatus() {
        // 获取最新封禁状态
        new ServiceRequester().requestVersionInfo(new ResultCallback3() {
            @Override
            public void onSuccess(String jsonString) {
                BanBean itemBean = GsonUtils.jsonToBean(jsonString, BanBean.class);
                BanBean.UsersDTO banBean = itemBean.getUsers().get(0);
                if ("0".equals(banBean.getStatus())) {
                    // 数据清除
                    BanManager.getInstance().removeBan(UserManager.userId);
                }
            }
        });
    }

    /**
     * Each id selects the click target in setListeners, independent of list position.
     */
    private void initMenuItems() {
        // The ids do not follow list order. For example, About us is second in the list but
        // carries id 3, which opens AboutActivity, and the click handler switches on that id.
        menuItems.add(new TextBean("订单中心", "", 1, R.mipmap.icon_my_ddzx));
        menuItems.add(new TextBean("关于我们", "", 3, R.mipmap.icon_my_gywm));
        menuItems.add(new TextBean("联系客服", "", 2, R.mipmap.icon_my_lxkf));
        menuItems.add(new TextBean("设置", "", 4, R.mipmap.icon_my_set));
        menuItems.add(new TextBean("投诉举报", "", 5, R.mipmap.icon_my_tsjb));
        menuItems.add(new TextBean("个性化设置", "", 6, R.mipmap.icon_my_gxsz));
        menuItems.add(new TextBean("生成记录", "", 7, R.mipmap.icon_my_scjl));
        menuItems.add(new TextBean("收藏记录", "", 8, R.mipmap.icon_my_scj));
    }

    /**
     * Behaves the same as openChargePage: a logged-in user goes to VipCenterActivity, and anyone
     * else is sent to login.
     */
    private void openVipCenter(Intent intent, View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            intent.setClass(getActivity(), VipCenterActivity.class);
            startActivity(intent);
        } else {
            Utils.goLogin(getActivity());
        }
    }

    /**
     * On failure only the refresh spinner stops and the header stays as it was. On success the
     * header is redrawn from the updated singletons.
     */
    private void reloadUserInfo(String type) {
        UserInfoSyncer syncer = new UserInfoSyncer(getActivity());
        syncer.fetchUserInfo(type, new UserInfoSyncer.RefreshListener() {
            @Override
            public void onSuccess(String msg) {
                updateUserView();
            }

            @Override
            public void onFailed(String msg) {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Must run after rootView is assigned, because setListeners reads rootView directly. A
     * logged-in user gets a fetch before the first draw; a logged-out user gets the placeholder
     * header drawn at once.
     */
    private void initViews(View rootView) {

        avatarImage = rootView.findViewById(R.id.m_head_iv);
        nameText = rootView.findViewById(R.id.m_name_tv);
        userInfoText = rootView.findViewById(R.id.m_userinfo_tv);
        typeListView = rootView.findViewById(R.id.m_type_lv);
        banIcon = rootView.findViewById(R.id.m_ban_iv);

        refreshVipText = rootView.findViewById(R.id.refresh_vip_tv);
        vipTagImage = rootView.findViewById(R.id.iv_vip_tag);
        chargeImage = rootView.findViewById(R.id.m_charge_iv);
        refreshLayout = rootView.findViewById(R.id.refresh_loading);
        vipTimeText = rootView.findViewById(R.id.m_vip_time_tv);
        vipPayText = rootView.findViewById(R.id.m_vip_pay_tv);
        welfareLayout = rootView.findViewById(R.id.ll_wdjf);
        vipIcon = rootView.findViewById(R.id.iv_vip_icon);

        initMenuItems();
        menuAdapter = new MenuAdapter(getActivity());
        menuAdapter.setItems(menuItems);
        typeListView.setAdapter(menuAdapter);

        if (UserManager.getInstance().isLoggedIn()) {
            reloadUserInfo("pronto");
        } else {
            updateUserView();
        }

        setListeners();

        // Only pull-down refresh is used. Load-more is turned off, and each pull follows the same
        // login check as the first draw.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (UserManager.getInstance().isLoggedIn()) {
                    reloadUserInfo("pronto");
                } else {
                    updateUserView();
                }
            }
        });
    }

    /**
     * 刷新VIP按钮点击处理
     */
    private void onRefreshVipClick(View view) {
        // The button stays disabled for the 10 s countdown. RefreshCountdownListener updates its
        // label on each 1 s tick and re-enables it at the end. The timer is created once and
        // reused on later clicks.
        refreshVipText.setClickable(false);
        if (countdownTimer == null) {
            countdownTimer = new CountdownTimerWrapper(10 * 1000, 1000);
        }
        countdownTimer.startTimer(new RefreshCountdownListener(this), "refresh_vip");
        ActionRouter.with(requireActivity()).open("", null);
    }

    /**
     * 打开充值页面
     */
    private void openChargePage(Intent intent, View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            intent.setClass(getActivity(), VipCenterActivity.class);
            startActivity(intent);
        } else {
            Utils.goLogin(getActivity());
        }
    }

    /**
     * 处理用户信息区域点击事件
     */
    private void onUserInfoClick(View view) {
        // A click from a logged-in user does nothing.
        if (!UserManager.getInstance().isLoggedIn()) {
            Utils.goLogin(getActivity());
        }
    }

    /**
     * The VIP tag and charge image handlers share one Intent. Each call sets its target class
     * again before starting the activity.
     */
    public void setListeners() {
        final Intent intent = new Intent();
        rootView.findViewById(R.id.m_userinfo_ll).setOnClickListener(view -> onUserInfoClick(view));
        rootView.findViewById(R.id.iv_vip_tag).setOnClickListener(view -> openVipCenter(intent, view));
        rootView.findViewById(R.id.m_charge_iv).setOnClickListener(view -> openChargePage(intent, view));
        rootView.findViewById(R.id.refresh_vip_tv).setOnClickListener(view -> onRefreshVipClick(view));

        welfareLayout.setOnClickListener(view -> showComingSoon(view));

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // Switches on the item's id, not on position i. Ids 1, 3 and 4 open their pages
                // without a login check, and id 6 shows a dialog. Ids 2, 5, 7 and 8 send a
                // logged-out user to login.
                switch (menuItems.get(i).id) {
                    case 1:
                        intent.setClass(getActivity(), BillsActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        if (UserManager.getInstance().isLoggedIn()) {
                            startActivity(new Intent(requireActivity(), ContactCustomerServiceActivity.class));
                        } else {
                            Utils.goLogin(requireActivity());
                        }
                        break;
                    case 3:
                        intent.setClass(getActivity(), AboutActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(getActivity(), SetActivity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        if (UserManager.getInstance().isLoggedIn()) {
                            // With feedback enabled the user first picks a feedback type;
                            // otherwise the plain feedback page opens.
                            if (FeedbackConfig.getInstance().isFeedbackEnabled()) {
                                intent.setClass(requireContext(), FeedBackTypeActivity.class);
                                startActivity(intent);
                            } else {
                                intent.setClass(requireContext(), FeedBackActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            Utils.goLogin(requireActivity());
                        }
                        break;
                    case 6:
                        new UserSettingDialogs.SettingDialog(
                                requireContext()).show();
                        break;
                    case 7:
                        if (UserManager.getInstance().isLoggedIn()) {
                            intent.setClass(getActivity(), AIHistoryActivity.class);
                            startActivity(intent);
                        } else {
                            Utils.goLogin(requireActivity());
                        }
                        break;
                    case 8:
                        if (UserManager.getInstance().isLoggedIn()) {
                            intent.setClass(getActivity(), ColletionActivity.class);
                            startActivity(intent);
                        } else {
                            Utils.goLogin(requireActivity());
                        }
                        break;
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        // Paired with the unregister in onDestroy.
        EventBusHolder.getInstance().register(this);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        // Clears pending delayed messages so that none of them reaches the views after the
        // fragment is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives "refresh" bus events on the main thread. Most types are deferred by one second
     * through messageHandler, "pay_vip_success" re-fetches at once, and unknown types are ignored.
     */
    @ExecutionTarget(tags = {@RxBusSubscribe(value = "refresh")}, thread = ThreadMode.MAIN_THREAD)
    public void onRefresh(CouponEvent refresh) {
        Logger3.logArgs("TEST", "+++++++++++++++++++++++++++++++" + refresh.type);
        if (refresh.type.equals("userinfo")) {
            messageHandler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
            messageHandler.sendEmptyMessageDelayed(MSG_USER_INFO, 1000);
        } else if (refresh.type.equals("logining")) {
            messageHandler.sendEmptyMessageDelayed(MSG_LOGINING, 1000);
        } else if (refresh.type.equals("login_complete")) {
            messageHandler.sendEmptyMessageDelayed(MSG_LOGIN_COMPLETE, 1000);
        } else if (refresh.type.equals("hide_logining")) {
            messageHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
        } else if (refresh.type.equals("pay_vip_success")) {
            reloadUserInfo("paySuccess");
        }
    }

}
