/*
 * Shows the membership purchase screen. It loads the list of charge items from the server, or from
 * a bundled encrypted file if that request fails, and sorts them by original price. It then looks
 * for a coupon, first in preferences and then from the server, before it builds the price grid. A
 * Handler message with what 1000 links the async list load to the sorting and the coupon lookup.
 * The selected item, the coupon and the chosen payment method live in shared fields (productId,
 * realPrice, payPrice, payType and others); selectChargeItem and refreshCouponPrice keep them
 * current and startPay reads them when the user pays, while a per-second countdown shows the
 * coupon's remaining time and the first back press may show a coupon dialog instead of leaving.
 */
package com.velvabex.logoai.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvabex.baseutils.widget.GradientView;
import com.velvabex.baseutils.widget.GridViewForScrollView;
import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.BaseActivity;
import com.velvabex.logoai.manager.bean.ChargeInfo;
import com.velvabex.logoai.manager.bean.ChargeInfoV2;
import com.velvabex.logoai.network.bean.CouponData;
import com.velvabex.logoai.network.bean.CouponInfos;
import com.velvabex.logoai.network.bean.TextBean;
import com.velvabex.logoai.utils.Base64DES;
import com.velvabex.logoai.utils.CommonSetting;
import com.velvabex.logoai.utils.FileUtil;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.OnItemsClickListener;
import unnamed.PermissionCallback;
import unnamed.ThreadMode;
import unnamed.AlipayManager;
import unnamed.AgreementDialog;
import unnamed.PayManager;
import unnamed.RxBusSubscribe;
import unnamed.WxPayManager;
import unnamed.ToastUtils;
import unnamed.CouponEvent;
import unnamed.EventBusHolder;
import unnamed.CouponDialog;
import unnamed.ConfirmDialog;
import unnamed.EquityAdapter;
import unnamed.ExecutionTarget;
import unnamed.UserManager;
import unnamed.EquityDialog;
import unnamed.FeedbackConfig;
import unnamed.ChargeInfoFetcher;
import unnamed.ServerCheckClient;
import unnamed.GravityEngineHelper;
import unnamed.RequestCallback;
import unnamed.ActionRouter;
import unnamed.VipChargeAdapter;
import unnamed.ClickGuard;

public class VipCenterActivity extends BaseActivity {
    private static final int GRID_COLUMNS = 4;
    private static final int ITEM_LIMIT = 3;
    private static final int VIP_PAGE_COUNT = 2;
    /**
     * Active coupon. While it is non-null, its price is subtracted from item 0's real price.
     * updateCountdown clears it once its endtime, in epoch seconds, has passed.
     */
    CouponInfos coupon;
    private CouponInfos storedCoupon;
    double couponPrice;
    /**
     * realPrice is the amount shown on the pay button and passed first to the payment managers.
     * payPrice is passed as the second amount; for item 0 it is the item's original price.
     */
    double realPrice;
    double payPrice;
    private double originalPrice;
    String productId;
    String itemTitle;
    String outTradeNo;
    private String payTitle;
    private String isSubscribe;
    private int quantity;
    TextView tipTv;
    GradientView payButton;
    TextView agreementTv;
    ImageView wxCheckIv;
    ImageView alipayCheckIv;
    private RelativeLayout couponLayout;
    private TextView couponNameTv;
    TextView priceTv;
    ImageView agreeIv;
    TextView wxTv;
    TextView alipayTv;
    private TextView hourTv;
    private TextView minuteTv;
    private TextView secondTv;
    /**
     * Created lazily by startCountdown and then reused, so at most one tick runnable exists per
     * activity.
     */
    private Handler countdownHandler;
    private Runnable countdownRunnable;
    LinearLayout priceLayout;
    GridViewForScrollView equityGridView;
    GridViewForScrollView vipGridView;
    EquityDialog priceProvider;
    EquityAdapter equityAdapter;
    VipChargeAdapter chargeAdapter;
    NestedScrollView scrollView;
    ImageView backIv;

    /**
     * Sorted in place so that index 0 holds the highest original price. Index 0 is the default
     * item, the item the coupon discount applies to and the item the coupon dialog offers.
     */
    private List<ChargeInfoV2> chargeList = new ArrayList<>();
    /**
     * Set by tapping the agree checkbox or by accepting AgreementDialog. startPurchase shows that
     * dialog first whenever this is false.
     */
    boolean agreed = false;
    /**
     * Once true, the next back press finishes the activity. It becomes true when a valid stored
     * coupon is found, or on the first back press.
     */
    boolean couponShown = false;

    /**
     * True while item 0, the coupon-discounted item, is selected.
     */
    boolean defaultSelected = false;

    /**
     * 1 pays through WeChat and 2 through Alipay. Each select handler sets this value and swaps
     * the two check icons to match.
     */
    int payType = 1;

    @SuppressLint("HandlerLeak")
    final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The list load is async, so its message can arrive after the user has left the
            // screen.
            if (VipCenterActivity.this.isFinishing()) {
                return;
            }
            // Charge list has been loaded
            if (msg.what == 1000) {
                VipCenterActivity.sortByOriginalPrice(VipCenterActivity.this.chargeList);
                VipCenterActivity.this.loadCoupon();
            }
        }
    };

    /**
     * Removes only the pending tick. The handler and runnable are kept so that startCountdown can
     * reuse them.
     */
    private void stopCountdown() {
        Runnable runnable;
        Handler handler = this.countdownHandler;
        if (handler != null && (runnable = this.countdownRunnable) != null) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Attached to the agreement text by setAgreementText; each span opens the matching agreement
     * page in HelpActivity.
     */
    ClickableSpan membershipSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(VipCenterActivity.this, "会员协议", "https://agreements.example/newapp/default/#/pages/agreement/agreement?app=LogoAI&abb=示例&c=示例科技有限公司&type=camera&appid=YOUR_APP_ID");
        }
    };

    ClickableSpan autoPaySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.start(VipCenterActivity.this, "自动扣款协议", "https://agreements.example/newapp/default/#/pages/autoCost/andord?app=LogoAI&c=示例科技有限公司&type=camera&abb=样例&appid=YOUR_APP_ID");
        }
    };

    ClickableSpan consumerSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            ConfirmDialog dialog = new ConfirmDialog(VipCenterActivity.this);
            dialog.setTitleText("消费者权益保护法");
            dialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n（一）消费者定作的；\n（二）鲜活易腐的；\n（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n（四）交付的报纸、期刊。");
            dialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            dialog.show();
        }
    };

    /**
     * Seeds the purchase fields from item 0, builds the adapter and wires item clicks. It then
     * re-selects the adapter's current position so that selectChargeItem replaces the seeds with
     * coupon-adjusted values. A null or empty list returns before any adapter exists.
     */
    private void setupChargeList() {
        List<ChargeInfoV2> list = this.chargeList;
        if (list == null || list.size() <= 0) {
            return;
        }
        List<ChargeInfoV2> list2 = this.chargeList;
        if (list2 == null || list2.size() <= 0) {
            return;
        }
        this.payPrice = this.chargeList.get(0).getRealprice();
        this.realPrice = this.chargeList.get(0).getRealprice();
        this.productId = this.chargeList.get(0).getProductid();
        this.itemTitle = this.chargeList.get(0).getTitle();
        this.payTitle = this.chargeList.get(0).getTitle();
        this.isSubscribe = String.valueOf(this.chargeList.get(0).getIssubscribe());
        this.originalPrice = this.chargeList.get(0).getOrginalprice();
        this.quantity = this.chargeList.get(0).getQuantity();
        setAgreementText(this.isSubscribe);
        this.payButton.setText("确认协议并支付￥" + this.chargeList.get(0).getRealprice());
        VipChargeAdapter vipChargeAdapter = new VipChargeAdapter(this);
        this.chargeAdapter = vipChargeAdapter;
        vipChargeAdapter.setChargeInfos(this.chargeList);
        CouponInfos couponInfos = this.coupon;
        if (couponInfos != null) {
            // The adapter receives the coupon amount so it can show the discount. The BigDecimal
            // is built from the coupon's price string.
            this.chargeAdapter.setCouponPrice(new BigDecimal(couponInfos.price));
        }
        this.vipGridView.setAdapter(this.chargeAdapter);
        this.vipGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VipCenterActivity.this.selectChargeItem(position);
            }
        });
        // Must come after setAdapter, because selectChargeItem updates
        // chargeAdapter.selectedPosition and refreshes the grid.
        selectChargeItem(this.chargeAdapter.selectedPosition);
    }

    int selectedIndex = 0;

    /**
     * Drops the discount and recomputes the selected item's price without it. chargeAdapter must
     * already exist, so setupChargeList has to have run with a non-empty list.
     */
    private void clearCoupon() {
        this.coupon = null;
        this.chargeAdapter.hideDiscountBadge();
        this.chargeAdapter.notifyDataSetChanged();
        selectChargeItem(this.chargeAdapter.selectedPosition);
    }

    /**
     * The first back press may offer the coupon dialog; any later press leaves.
     */
    private void handleBack() {
        if (this.couponShown) {
            finish();
            return;
        }
        this.couponShown = true;
        // The dialog appears only when coupons are not hidden by FeedbackConfig and the user is
        // logged in. showCouponDialog itself also finishes when no coupon is held.
        if (!FeedbackConfig.getInstance().isCouponHidden() && UserManager.getInstance().isLoggedIn()) {
            showCouponDialog();
        } else {
            finish();
        }
    }

    private void createOrder(int type, final String fee, boolean isNeedShow) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("type", "1");
        requestMap.put("fee", Utils.setFormat("#.##", String.valueOf(fee)));
        requestMap.put("originPrice", Utils.setFormat("#.##", String.valueOf(this.payPrice)));
        requestMap.put("neednotifyadd", "1");
        requestMap.put("productName", this.productId);
        ApiClient.postRequest(this, "1127", new Gson().toJson(requestMap), new RequestCallback() {
            @Override
            public void onSuccess(String resultJson) {
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    VipCenterActivity.this.outTradeNo = jsonObject.getString("out_trade_no");
                    PayManager.getInstance().payWithOrder(VipCenterActivity.this, fee, VipCenterActivity.this.outTradeNo, VipCenterActivity.this.productId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void refreshCouponPrice() {
        String price;
        if (FeedbackConfig.getInstance().isCouponHidden()) {
            this.priceLayout.setVisibility(View.GONE);
            return;
        }
        if (this.coupon == null) {
            this.priceLayout.setVisibility(View.GONE);
            return;
        }
        ChargeInfoV2 chargeInfoV2 = this.chargeList.get(0);
        String priceStr = String.valueOf(chargeInfoV2.getRealprice());
        if (this.coupon != null) {
            // BigDecimal avoids double rounding in the subtraction: a real price of 68 with a
            // coupon price of "10" gives "58".
            price = new BigDecimal(chargeInfoV2.getRealprice()).subtract(new BigDecimal(this.coupon.price)).toPlainString();
        } else {
            price = priceStr;
        }
        this.priceLayout.setVisibility(View.VISIBLE);
        this.priceTv.setText(Utils.setFormat("#.##", this.coupon.price) + "元");
        // An empty endtime becomes "0", so the remaining time computed below is negative and the
        // price row is hidden.
        if (StringUtil.isEmpty(this.coupon.endtime)) {
            CouponInfos couponInfos = this.coupon;
            couponInfos.endtime = "0";
        }
        long remainEndTime = Long.parseLong(this.coupon.endtime);
        // Coupon times are in epoch seconds, so the current time is divided down from
        // milliseconds.
        long now = System.currentTimeMillis() / 1000;
        long remain = remainEndTime - now;
        if (remain < 0) {
            this.priceLayout.setVisibility(View.GONE);
            return;
        }
        this.couponPrice = Double.parseDouble(this.coupon.price);
        int i = this.selectedIndex;
        // The discount only goes onto the button when the selected index is 0. For example, item 0
        // at 68 with a 10 coupon sets payPrice 68, realPrice 58 and the button to "确认协议并支付￥58.0".
        if (i == 0) {
            double parseDouble = Double.parseDouble(price);
            this.payPrice = chargeInfoV2.getRealprice();
            this.realPrice = parseDouble;
            this.defaultSelected = true;
            this.payButton.setText("确认协议并支付￥" + this.realPrice);
        } else {
            this.defaultSelected = false;
        }
        if (StringUtil.isEmpty(this.coupon.endtime)) {
            CouponInfos couponInfos2 = this.coupon;
            couponInfos2.endtime = "0";
        }
        if (StringUtil.isEmpty(this.coupon.start_time)) {
            CouponInfos couponInfos3 = this.coupon;
            couponInfos3.start_time = "0";
        }
        // Length of the coupon's validity window in seconds; when it reaches 86400 (one day), the
        // day field is switched on in the config.
        long s = Long.parseLong(this.coupon.endtime) - Long.parseLong(this.coupon.start_time);
        cn.iwgang.countdownview.DynamicConfig.Builder configBuilder = new cn.iwgang.countdownview.DynamicConfig.Builder();
        if (s < 3600) {
            configBuilder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
        } else if (s < 86400) {
            configBuilder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
        } else {
            configBuilder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
        }
        configBuilder.build();
    }

    private void startPay() {
        // Items with issubscribe "1" always go through payWithAlipay, whatever payType is. The
        // privacy notice is shown only until the user accepts it once, which sets the
        // "alipay_pay_tip" preference.
        if (TextUtils.equals("1", this.isSubscribe)) {
            boolean isShow = ((Boolean) SPUtils.get("alipay_pay_tip", false)).booleanValue();
            if (isShow) {
                payWithAlipay();
                return;
            } else {
                Utils.showTip(this, getString(R.string.app_name) + "应用中使用支付宝支付功能，为了保障您的账户和资金安全以及支付服务的安全稳定运行，同时为了履行反洗钱、反恐怖融资、反电信网络诈骗等法定义务，支付宝需要收集和使用您的下列个人信息：不可变更设备唯一标识、可变更设备唯一标识、基本设备信息、软件安装列表以及网络信息。为实现网络链路的选择和优化，以提升用户体验，支付宝需要收集和使用网络信息。如需进一步了解支付宝支付功能的隐私政策，请在浏览器打开以下链接进行查看：\n https://opendocs.alipay.com/common/02kiq3", "不同意", "同意", new OnItemsClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 is the second button, "同意". Any other choice leaves the
                        // payment unstarted.
                        if (position == 1) {
                            SPUtils.put("alipay_pay_tip", true);
                            VipCenterActivity.this.payWithAlipay();
                        }
                    }
                });
                return;
            }
        }
        String couponId = "0";
        CouponInfos couponInfos = this.coupon;
        // The coupon id is sent only when the coupon's first product id equals the selected
        // product. productId must parse as an int here; otherwise "0" means no coupon.
        if (couponInfos != null && couponInfos.productid.get(0).intValue() == Integer.parseInt(this.productId)) {
            couponId = this.coupon.coupoid;
        }
        if (this.payType == 1) {
            WxPayManager.getInstance(this).pay(this.productId, "1", this.realPrice, this.payPrice, 1, this, couponId, this.itemTitle);
            // Amounts are tracked in cents, truncated by the int cast: a realPrice of 58.0 is sent
            // as 5800.
            GravityEngineHelper.trackPurchase((int) (this.realPrice * 100.0d), this.itemTitle, "微信", "Click");
            return;
        }
        AlipayManager.getInstance(this).pay(this.productId, "1", this.realPrice, this.payPrice, 1, this, couponId, this.itemTitle);
        GravityEngineHelper.trackPurchase((int) (this.realPrice * 100.0d), this.itemTitle, "支付宝", "Click");
    }

    private void selectAlipay(View v) {
        this.payType = 2;
        this.alipayCheckIv.setImageResource(R.mipmap.icon_thpay_alichoose);
        this.wxCheckIv.setImageResource(R.mipmap.icon_thpay_unchoose);
    }

    private void loadCoupon() {
        // A coupon saved under "vip_coupon" is reused while its endtime is still ahead. A missing,
        // unparsable or expired one is removed from preferences and a fresh coupon is fetched
        // instead.
        String couponStr = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(couponStr)) {
            this.couponShown = false;
            fetchCoupons();
            return;
        }
        CouponInfos couponInfos = new Gson().fromJson(couponStr, CouponInfos.class);
        this.coupon = couponInfos;
        if (couponInfos == null) {
            this.couponShown = false;
            SPUtils.remove("vip_coupon");
            fetchCoupons();
            return;
        }
        if (StringUtil.isEmpty(couponInfos.endtime)) {
            CouponInfos couponInfos2 = this.coupon;
            couponInfos2.endtime = "0";
        }
        long remainEndTime = Long.parseLong(this.coupon.endtime);
        long now = System.currentTimeMillis() / 1000;
        long remain = remainEndTime - now;
        if (remain < 0) {
            this.couponShown = false;
            SPUtils.remove("vip_coupon");
            fetchCoupons();
            return;
        }
        // A still-valid stored coupon counts as already offered, so back will not show the coupon
        // dialog again.
        this.couponShown = true;
        setupChargeList();
        refreshCouponPrice();
    }

    private void selectWechat(View v) {
        this.payType = 1;
        this.wxCheckIv.setImageResource(R.mipmap.icon_thpay_wxchoose);
        this.alipayCheckIv.setImageResource(R.mipmap.icon_thpay_unchoose);
    }

    private void selectWechatOption(View v) {
        this.payType = 1;
        this.wxCheckIv.setImageResource(R.mipmap.icon_thpay_wxchoose);
        this.alipayCheckIv.setImageResource(R.mipmap.icon_thpay_unchoose);
    }

    private void setAgreementText(String isSubscribe) {
        // The span offsets depend on the exact text. In "开通前请阅读《会员协议》和《自动扣款协议》", indices 6 to 12
        // cover 《会员协议》 and 13 to 21 cover 《自动扣款协议》. Changing the wording means recomputing them.
        if (isSubscribe != null && isSubscribe.equals("1")) {
            String one = new String("开通前请阅读《会员协议》和《自动扣款协议》");
            SpannableStringBuilder oneSpannable = new SpannableStringBuilder(one);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#3366CC"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#3366CC"));
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. LinkMovementMethod is needed for the
            // ClickableSpans to receive taps.
            oneSpannable.setSpan(this.membershipSpan, 6, 12, 33);
            oneSpannable.setSpan(this.autoPaySpan, 13, 21, 33);
            oneSpannable.setSpan(colorSpan, 6, 12, 33);
            oneSpannable.setSpan(colorSpan2, 13, 21, 33);
            this.agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
            this.agreementTv.setText(oneSpannable);
            return;
        }
        String one2 = new String("开通前请阅读《会员协议》");
        SpannableStringBuilder oneSpannable2 = new SpannableStringBuilder(one2);
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#3366CC"));
        oneSpannable2.setSpan(this.membershipSpan, 6, 12, 33);
        oneSpannable2.setSpan(colorSpan3, 6, 12, 33);
        this.agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        this.agreementTv.setText(oneSpannable2);
    }

    private void loadChargeList() {
        // On success the list is also stored in FeedbackConfig. Both paths end with message 1000,
        // so sorting and coupon loading always follow the fetch.
        new ChargeInfoFetcher(this).fetchByProductType("101", new ChargeInfoFetcher.ChargeInfoCallback() {
            @Override
            public void onSuccess3(List<ChargeInfoV2> data) {
                VipCenterActivity.this.chargeList = data;
                FeedbackConfig.getInstance().setChargeList(VipCenterActivity.this.chargeList);
                VipCenterActivity.this.messageHandler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String msg) {
                // Fall back to the bundled, encrypted charge list
                String data = FileUtil.readJson(VipCenterActivity.this, "charge.data");
                // The decrypted JSON is parsed into chargeList and follows the same message path
                // as a server result.
                String decryptData = Base64DES.decrypt(data, "YOUR_CHARGE_DATA_KEY");
                Gson gson = new Gson();
                VipCenterActivity.this.chargeList = (List) gson.fromJson(decryptData, new TypeToken<List<ChargeInfo>>() {
                }.getType());
                VipCenterActivity.this.messageHandler.sendEmptyMessage(1000);
            }
        });
    }

    private void toggleAgreement(View v) {
        if (this.agreed) {
            this.agreed = false;
            this.agreeIv.setImageResource(R.mipmap.icon_pay_unchoose);
        } else {
            this.agreeIv.setImageResource(R.mipmap.icon_pay_choose);
            this.agreed = true;
        }
    }

    private void openMembershipAgreement(View v) {
        HelpActivity.start(this, "会员协议", "https://agreements.example/newapp/default/#/pages/agreement/agreement?app=LogoAI&abb=示例&c=示例科技有限公司&type=camera&appid=YOUR_APP_ID");
    }

    private void fetchCoupons() {
        String vipEndTime = CommonSetting.instance().getVipEndTime();
        // Lifetime members skip the coupon request and get the plain price grid.
        if (isVipActive(vipEndTime)) {
            setupChargeList();
            return;
        }
        ServerCheckClient serverCheckClient = new ServerCheckClient(this);
        serverCheckClient.checkVersion(new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                final CouponData couponData = new Gson().fromJson(result, CouponData.class);
                // Only the first coupon in the response is used.
                if (couponData != null && couponData.data != null && couponData.data.coupo != null && couponData.data.coupo.size() > 0) {
                    VipCenterActivity.this.coupon = couponData.data.coupo.get(0);
                }
                // The order matters: setupChargeList creates chargeAdapter, which showCoupon and
                // clearCoupon use, and refreshCouponPrice reads the sorted item 0.
                VipCenterActivity.this.setupChargeList();
                VipCenterActivity.this.showCoupon(couponData != null && couponData.data != null ? couponData.data.coupo : null);
                VipCenterActivity.this.refreshCouponPrice();
            }

            @Override
            public void onFailed(String error) {
                VipCenterActivity.this.setupChargeList();
            }
        });
    }

    private void updateCountdown() {
        // Runs once per second while a coupon is held. When the coupon expires it hides the banner
        // and clears the coupon, so the tick runnable stops rescheduling.
        if (this.coupon == null) {
            return;
        }
        long currentTime = System.currentTimeMillis() / 1000;
        long remainEndTime = Long.parseLong(this.coupon.endtime) - currentTime;
        if (remainEndTime <= 0) {
            this.couponLayout.setVisibility(View.GONE);
            clearCoupon();
            stopCountdown();
            return;
        }
        // Whole days are dropped from the display: 90061 seconds left (one day plus 3661) shows as
        // 01:01:01.
        long hours = (remainEndTime % 86400) / 3600;
        long minutes = (remainEndTime % 3600) / 60;
        long seconds = remainEndTime % 60;
        if (this.hourTv != null) {
            this.hourTv.setText(String.format("%02d", Long.valueOf(hours)));
        }
        if (this.minuteTv != null) {
            this.minuteTv.setText(String.format("%02d", Long.valueOf(minutes)));
        }
        if (this.secondTv != null) {
            this.secondTv.setText(String.format("%02d", Long.valueOf(seconds)));
        }
    }

    private void startCountdown() {
        // The handler uses the main Looper because the runnable updates views.
        if (this.countdownHandler == null) {
            this.countdownHandler = new Handler(Looper.getMainLooper());
        }
        if (this.countdownRunnable == null) {
            this.countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    VipCenterActivity.this.updateCountdown();
                    if (VipCenterActivity.this.coupon != null) {
                        VipCenterActivity.this.countdownHandler.postDelayed(this, 1000L);
                    }
                }
            };
        }
        // Removing any pending tick first keeps repeated calls from stacking two per-second loops.
        // The immediate update fills the digits without waiting one second.
        stopCountdown();
        updateCountdown();
        this.countdownHandler.postDelayed(this.countdownRunnable, 1000L);
    }

    /**
     * A bubble sort in place, descending by original price; the list passed in is returned. Only
     * strictly smaller neighbours are swapped, so equal prices keep their order. For example, [30,
     * 98, 68] becomes [98, 68, 30].
     */
    private static List<ChargeInfoV2> sortByOriginalPrice(List<ChargeInfoV2> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        // Bubble sort, highest original price first
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 1; j < list.size() - i; j++) {
                if (Double.valueOf(list.get(j - 1).getOrginalprice()).compareTo(Double.valueOf(list.get(j).getOrginalprice())) < 0) {
                    ChargeInfoV2 old = list.get(j - 1);
                    list.set(j - 1, list.get(j));
                    list.set(j, old);
                }
            }
        }
        return list;
    }

    private void payWithAlipay() {
        // The subscription call takes the title, the subscribe flag, the original price and the
        // quantity of the selected item, with the numbers passed as strings.
        AlipayManager.getInstance(this).paySubscription(this.productId, "1", this.realPrice, this.payPrice, 1, this.payTitle, this.isSubscribe, String.valueOf(this.originalPrice), String.valueOf(this.quantity), this);
    }

    // Lifetime member: more than 30 years of membership left
    private boolean isVipActive(String vipEndTime) {
        if (TextUtils.isEmpty(vipEndTime)) {
            return false;
        }
        long vipTime = Long.parseLong(vipEndTime);
        // vipEndTime is in epoch seconds. The threshold 946080000000 ms equals 30 × 365 × 86400 ×
        // 1000, so an end time 31 years away returns true and one 29 years away returns false.
        long timeMillis = (vipTime * 1000) - System.currentTimeMillis();
        boolean isVip = timeMillis > 946080000000L;
        return isVip;
    }

    LinearLayout vipLayout;

    /**
     * Copies the chosen item into the purchase fields, updates the agreement text and highlights
     * the item in the grid. position must be a valid index into chargeList.
     */
    public void selectChargeItem(int position) {
        this.payPrice = this.chargeList.get(position).getRealprice();
        this.realPrice = this.chargeList.get(position).getRealprice();
        this.productId = this.chargeList.get(position).getProductid();
        this.itemTitle = this.chargeList.get(position).getTitle();
        this.payTitle = this.chargeList.get(position).getTitle();
        this.isSubscribe = String.valueOf(this.chargeList.get(position).getIssubscribe());
        this.originalPrice = this.chargeList.get(position).getOrginalprice();
        this.quantity = this.chargeList.get(position).getQuantity();
        setAgreementText(this.isSubscribe);
        // Item 0 sends its original price as payPrice and has the coupon subtracted from
        // realPrice. For example, an original price of 98, a real price of 68 and a coupon of "10"
        // give payPrice 98, realPrice 58 and the button "确认协议并支付￥58.00".
        if (position == 0) {
            this.payPrice = this.chargeList.get(0).getOrginalprice();
            this.realPrice = this.chargeList.get(this.selectedIndex).getRealprice();
            if (this.coupon != null) {
                this.realPrice = this.chargeList.get(this.selectedIndex).getRealprice() - Double.parseDouble(this.coupon.price);
            }
            this.defaultSelected = true;
        } else {
            this.defaultSelected = false;
        }
        this.payButton.setText("确认协议并支付￥" + String.format("%.2f", Double.valueOf(this.realPrice)));
        this.chargeAdapter.selectedPosition = position;
        this.chargeAdapter.notifyDataSetChanged();
    }

    private void showCoupon(List<CouponInfos> infos) {
        // Only the first coupon is shown. A price of zero or below returns with the banner,
        // countdown and coupon left as they were.
        if (infos != null && infos.size() > 0) {
            BigDecimal couponPrice = new BigDecimal(infos.get(0).price);
            int comparisonResult = couponPrice.signum();
            if (comparisonResult > 0) {
                this.couponLayout.setVisibility(View.VISIBLE);
                this.couponNameTv.setText(infos.get(0).desc);
                startCountdown();
                return;
            }
            return;
        }
        // No coupon returned: hide the banner, stop the ticks and remove any discount already
        // applied to the grid.
        this.couponLayout.setVisibility(View.GONE);
        stopCountdown();
        clearCoupon();
    }

    /**
     * The four benefit tiles for the equity grid, with ids 0 to 3 in display order.
     */
    private List<TextBean> buildEquityList() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "聊天话术", "全部聊天话术不限制", R.mipmap.icon_equity1));
        list.add(new TextBean(1, "解锁全部教程", "解锁所有撩妹功能", R.mipmap.icon_equity2));
        list.add(new TextBean(2, "解锁恋爱键盘", "无限制使用恋爱键盘", R.mipmap.icon_equity3));
        list.add(new TextBean(3, "解锁表情包", "表情包使用不限制", R.mipmap.icon_equity4));
        return list;
    }

    private void onBackClicked(View v) {
        handleBack();
    }

    /**
     * Lifetime members get a toast instead of a purchase. Everyone else proceeds only when
     * ClickGuard.canClick() returns true.
     */
    private void onBuyClicked(View v) {
        String vipEndTime = CommonSetting.instance().getVipEndTime();
        if (isVipActive(vipEndTime)) {
            ToastUtils.showToast(this, "您已经是终身会员,无需重复购买");
        } else if (ClickGuard.canClick()) {
            startPurchase();
        }
    }

    private void selectAlipayOption(View v) {
        this.payType = 2;
        this.alipayCheckIv.setImageResource(R.mipmap.icon_thpay_alichoose);
        this.wxCheckIv.setImageResource(R.mipmap.icon_thpay_unchoose);
    }

    private void showCouponDialog() {
        // The dialog reads item 0, so chargeList must not be empty when a coupon is held.
        if (this.coupon == null) {
            finish();
            return;
        }
        // Records in preferences, under "ShowCoupou", that the coupon dialog has been shown.
        SPUtils.put("ShowCoupou", true);
        CouponDialog couponDialog = new CouponDialog(this, this);
        couponDialog.setCancelable(false);
        couponDialog.setCoupon(this.coupon);
        couponDialog.setChargeInfo(this.chargeList.get(0));
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        couponDialog.setCheckboxChangeListener(new CouponDialog.OnCheckboxChangeListener() {
            @Override
            public void onCheckboxChanged(boolean isChecked) {
                VipCenterActivity.this.agreeIv.setImageResource(R.mipmap.icon_pay_choose);
            }
        });
        couponDialog.setOnPayListener(new CouponDialog.OnPayListener() {
            @Override
            public void onPay(int type, CouponInfos coupon) {
                // Paying from the dialog needs a login; otherwise the login screen opens and the
                // dialog stays up.
                if (!UserManager.getInstance().isLoggedIn()) {
                    Utils.goLogin(VipCenterActivity.this);
                    return;
                }
                // The dialog always buys item 0, passing its listed real price and the activity's
                // current realPrice. The coupon id is sent whenever a coupon is held.
                double realPrice = VipCenterActivity.this.chargeList.get(0).getRealprice();
                double todayRealPrice = VipCenterActivity.this.realPrice;
                String productId = VipCenterActivity.this.chargeList.get(0).getProductid();
                if (type == 1) {
                    WxPayManager.getInstance(VipCenterActivity.this).pay(productId, "1", realPrice, todayRealPrice, 1, VipCenterActivity.this, VipCenterActivity.this.coupon != null ? VipCenterActivity.this.coupon.coupoid : "0", VipCenterActivity.this.itemTitle);
                } else {
                    AlipayManager.getInstance(VipCenterActivity.this).pay(productId, "1", realPrice, todayRealPrice, 1, VipCenterActivity.this, VipCenterActivity.this.coupon != null ? VipCenterActivity.this.coupon.coupoid : "0", VipCenterActivity.this.itemTitle);
                }
                VipCenterActivity.this.hideOverlay();
            }
        });
        couponDialog.show();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps a late message 1000 from running after destruction.
        // Unregistering pairs with the register call in initData.
        this.messageHandler.removeCallbacksAndMessages(null);
        stopCountdown();
        EventBusHolder.getInstance().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void initData() {
        // Every view is bound before loadChargeList starts, because its callbacks end up writing
        // to the pay button, the grids and the coupon views.
        this.scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        this.scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        this.equityGridView = (GridViewForScrollView) findViewById(R.id.m_equity_gv);
        this.vipGridView = (GridViewForScrollView) findViewById(R.id.m_vip_gv);
        this.tipTv = (TextView) findViewById(R.id.m_tip_tv);
        this.payButton = (GradientView) findViewById(R.id.pay_gv);
        this.agreementTv = (TextView) findViewById(R.id.membership_agreement_tv);
        this.agreeIv = (ImageView) findViewById(R.id.m_agree_iv);
        this.backIv = (ImageView) findViewById(R.id.m_back_iv);
        this.wxCheckIv = (ImageView) findViewById(R.id.iv_wx);
        this.wxCheckIv.setImageResource(R.mipmap.icon_thpay_wxchoose);
        this.alipayCheckIv = (ImageView) findViewById(R.id.iv_alipay);
        this.wxTv = (TextView) findViewById(R.id.tv_wx);
        this.alipayTv = (TextView) findViewById(R.id.tv_alipay);
        this.couponLayout = (RelativeLayout) findViewById(R.id.rl_coupon);
        this.couponNameTv = (TextView) findViewById(R.id.tv_coupon_name);
        this.priceLayout = (LinearLayout) findViewById(R.id.ll_coupon);
        this.priceTv = (TextView) findViewById(R.id.tv_coupun_price);
        this.hourTv = (TextView) findViewById(R.id.tv_hour);
        this.minuteTv = (TextView) findViewById(R.id.tv_min);
        this.secondTv = (TextView) findViewById(R.id.tv_second);
        applyStatusBar(this.backIv, true);
        // Registers for the "refresh" events handled by onRefresh; onDestroy unregisters.
        EventBusHolder.getInstance().register(this);
        this.couponPrice = 0.0d;
        loadChargeList();
        ActionRouter.with(this).open("", null);
        String tip = "1、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》)\n2、若开通会员后10分钟内会员仍然没有到账，请跳转会员中心界面刷新会员或联系客服。\n3、会员时长中,1个月=30天。\n4、如有其他疑问，请联系客服";
        SpannableStringBuilder oneSpannable = new SpannableStringBuilder(tip);
        // The colour spans use fixed character offsets into the tip text above, so any edit to
        // that text needs new offsets.
        oneSpannable.setSpan(new ForegroundColorSpan(getColor(R.color.c_3366cc)), 7, 12, 33);
        oneSpannable.setSpan(new ForegroundColorSpan(getColor(R.color.c_3366cc)), 39, 49, 33);
        oneSpannable.setSpan(new ForegroundColorSpan(getColor(R.color.c_3366cc)), 59, 63, 33);
        this.tipTv.setMovementMethod(LinkMovementMethod.getInstance());
        this.tipTv.setText(oneSpannable);
        // Placeholder text. setAgreementText replaces it with clickable spans once an item is
        // selected.
        this.agreementTv.setText(Html.fromHtml("<font color='#FFFFFF'>开通前请阅读</font><font color='#3366CC'>《会员协议》</font>"));
        this.equityAdapter = new EquityAdapter(this);
        this.equityAdapter.setData(buildEquityList());
        this.equityGridView.setAdapter(this.equityAdapter);
        String vipEndTime = CommonSetting.instance().getVipEndTime();
        if (!TextUtils.isEmpty(vipEndTime)) {
            long vipTime = Long.parseLong(vipEndTime);
            long timeMillis = (vipTime * 1000) - System.currentTimeMillis();
            // The same 30-year lifetime check as isVipActive; lifetime members see a grey pay
            // button.
            boolean isVip = timeMillis > 946080000000L;
            if (isVip) {
                this.payButton.setStartColor(getResources().getColor(R.color.grey_color));
                this.payButton.setEndColor(getResources().getColor(R.color.grey_color));
            }
        }
        bindClickListeners();
    }

    /**
     * The icon and the label of each payment method set the same state, so either one can be
     * tapped.
     */
    public void bindClickListeners() {
        final VipCenterActivity activity = this;
        this.agreeIv.setOnClickListener(view -> activity.toggleAgreement(view));

        this.payButton.setOnClickListener(view -> activity.onBuyClicked(view));

        this.agreementTv.setOnClickListener(view -> activity.openMembershipAgreement(view));

        this.backIv.setOnClickListener(view -> activity.onBackClicked(view));

        this.wxCheckIv.setOnClickListener(view -> activity.selectWechat(view));

        this.alipayCheckIv.setOnClickListener(view -> activity.selectAlipay(view));

        this.wxTv.setOnClickListener(view -> activity.selectWechatOption(view));

        this.alipayTv.setOnClickListener(view -> activity.selectAlipayOption(view));
    }

    public void startPurchase() {
        // Not logged in leads to the login screen. A logged-in user who has not agreed must accept
        // AgreementDialog, which also marks the checkbox, before startPay runs.
        if (UserManager.getInstance().isLoggedIn()) {
            if (!this.agreed) {
                AgreementDialog dialog = new AgreementDialog(this);
                dialog.setOnCallBackListener(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        VipCenterActivity.this.agreeIv.setImageResource(R.mipmap.icon_choice_purple);
                        VipCenterActivity.this.agreed = true;
                        VipCenterActivity.this.startPay();
                    }
                });
                dialog.show();
                return;
            }
            startPay();
            return;
        }
        Utils.goLogin(this);
    }

    @ExecutionTarget(tags = @RxBusSubscribe("refresh"), thread = ThreadMode.MAIN_THREAD)
    public void onRefresh(CouponEvent message) {
        String refreshType = message.type;
        if (refreshType.equals("coupon_get")) {
            refreshCouponPrice();
        } else if (!refreshType.equals("userinfo") && refreshType.equals("pay_vip_success")) {
            finish();
        }
    }
}
