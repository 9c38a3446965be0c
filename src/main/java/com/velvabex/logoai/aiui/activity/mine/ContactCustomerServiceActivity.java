/*
 * Shows a customer-service QR code and lets the user save it to the gallery or share it to WeChat.
 * The code is cached per user in SPUtils as JSON with an expiry time, under CreateQyQrCode
 * followed by the user id. loadQrCode shows an unexpired cached entry and otherwise requests a new
 * one through ApiClient, which caches and displays the result. The share and save buttons and the
 * long-press dialog all go through handleQrAction. It checks storage permission and expiry, shows
 * the loading overlay and hands the work to TaskExecutor, where saveOrShareQrCode renders the view
 * to a bitmap.
 */
package com.velvabex.logoai.aiui.activity.mine;

import androidx.annotation.NonNull;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.aiui.activity.BaseVBActivity;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.network.bean.WxQrCodeBean;
import com.velvabex.logoai.utils.FileUtil;
import com.velvabex.logoai.utils.GsonUtils;
import com.velvabex.logoai.utils.PermissionUtils;
import com.velvabex.logoai.utils.SPUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppConfig2;
import unnamed.ChannelConfig;
import unnamed.ContactCustomerBinding;
import unnamed.Logger3;
import unnamed.ResultCallback3;
import unnamed.ShareDialog;
import unnamed.TaskExecutor;
import unnamed.UserManager;

public class ContactCustomerServiceActivity extends BaseVBActivity<ContactCustomerBinding> {

    /**
     * Runs on the TaskExecutor thread, and the share branch hands its work back through post. A
     * post at the end of every path hides the overlay, and the share listener hides it again when
     * sharing ends, fails or is cancelled. Any exception, such as a zero-sized view making
     * Bitmap.createBitmap throw, hides the overlay and shows the failure toast.
     */
    private void saveOrShareQrCode(View qrCodeView, boolean isShareAction) {
        ContactCustomerServiceActivity activity = this;
        try {
            Bitmap bitmap = captureView(qrCodeView);
            if (bitmap != null) {
                if (isShareAction) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            UMImage image = new UMImage(activity, bitmap);
                            new ShareAction(activity)

                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(image)
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            hideOverlay();
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            hideOverlay();
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {
                                            hideOverlay();
                                        }
                                    }).share();
                        }
                    });

                } else {
                    FileUtil.saveImageToGallery2(this, bitmap);
                    showText("成功保存到相册");
                }
            }
            post(this::hideOverlay);
        } catch (Exception ex) {
            post(this::hideOverlay);
            showText("保存失败");
        }
    }

    @Override
    protected void initViews() {
        setImmersiveTitleBarDarkMode(((ContactCustomerBinding) getBinding()).toolbar.titleLayout);
        setToolbarTitle("联系客服");

        loadQrCode();

        bindListeners();

        List<String> customerServices = AppConfig2.getInstance().getCustomerService();
        // The error view is shown from the start when the configured customer-service list
        // contains this channel's constant; a failed request also shows it.
        if (customerServices != null && customerServices.contains(ChannelConfig.CUSTOMER_SERVICE_CHANNEL)) {
            ((ContactCustomerBinding) getBinding()).errorView.setVisibility(View.VISIBLE);
        } else {
            ((ContactCustomerBinding) getBinding()).errorView.setVisibility(View.GONE);
        }
    }

    private void loadQrCode() {
        // The key is per user, so one account never reads another's cached code; handleQrAction
        // and requestQrCode build the same key.
        String key = "CreateQyQrCode" + UserManager.getInstance().userId;
        String data = (String) SPUtils.get(key, "");
        if (StringUtil.isEmpty(data)) {
            requestQrCode();
        } else {
            WxQrCodeBean bean = GsonUtils.jsonToBean(data, WxQrCodeBean.class);
            // Expiry is compared with System.currentTimeMillis, so it is held in milliseconds. An
            // unparsable entry, or one whose expiry has passed (for example 1000 ms ago), leads to
            // a fresh request.
            if (bean != null && bean.getExpire_time() > System.currentTimeMillis()) {
                showQrCode(bean);
            } else {
                requestQrCode();
            }
        }
    }

    @NonNull
    private Bitmap captureView(View view) {
        Logger3.log("width2=" + view.getWidth() + ",height2=" + view.getHeight());
        // Uses the measured size of the view; if either dimension is 0, Bitmap.createBitmap throws
        // IllegalArgumentException, which saveOrShareQrCode catches as a failed save.
        int width2 = view.getMeasuredWidth();
        int height2 = view.getMeasuredHeight();
        Logger3.log("width2=" + width2 + ",height2=" + height2);
        Bitmap bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view's current content, so the loaded QR image and the rest of qrCodeView's
        // layout end up in the bitmap.
        view.draw(canvas);
        return bitmap;
    }

    private void showQrCode(WxQrCodeBean dataBean) {
        Logger3.log(GsonUtils.beanToJson(dataBean));

        Glide.with(ContactCustomerServiceActivity.this)
                .load(dataBean.getQrcode())
                .into(((ContactCustomerBinding) getBinding()).qrCodeImage);
    }

    private void onShareClicked(View view) {
        handleQrAction(((ContactCustomerBinding) getBinding()).qrCodeView, true);
    }

    private void requestQrCode() {
        // The overlay stays up until one of the callbacks hides it.
        showLoading("请稍后...");

        Map<String, String> param = new HashMap<>();
        String phone = "andlogoai_and_" + UserManager.getInstance().userId;
        param.put("remark", phone);
        String json = GsonUtils.beanToJson(param);
        ApiClient.request(BaseApplication.getInstance(), "10502", json, new ResultCallback3() {
            @Override
            public void onFailed(String error) {
                hideOverlay();
                ((ContactCustomerBinding) getBinding()).errorView.setVisibility(View.VISIBLE);
                // A failed request closes the whole screen right after showing the error view.
                finish();
            }

            @Override
            public void onSuccess(String result) {
                hideOverlay();
                Gson gson = GsonUtils.buildGson();
                Type type = new TypeToken<BaseNetBean<WxQrCodeBean>>() {
                }.getType();
                BaseNetBean<WxQrCodeBean> bean = gson.fromJson(result, type);
                if (bean != null) {
                    // The expiry is filled in before caching, so later checks in loadQrCode and
                    // handleQrAction can compare it with the clock.
                    bean.getData().initExpireTime();
                    String key = "CreateQyQrCode" + UserManager.getInstance().userId;
                    SPUtils.put(key, GsonUtils.beanToJson(bean.getData()));
                    showQrCode(bean.getData());
                } else {
                    ((ContactCustomerBinding) getBinding()).errorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onSaveClicked(View view) {
        handleQrAction(((ContactCustomerBinding) getBinding()).qrCodeView, false);
    }

    private void handleQrAction(View view, boolean isShareAction) {
        // Without the storage permission the user is sent to the permission flow and nothing is
        // saved or shared; the action must be tapped again afterwards.
        if (!PermissionUtils.checkPermission(ContactCustomerServiceActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> names = new ArrayList<>();
            names.add("存储权限用于保存图片!");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, names, permissions);
            return;
        }
        String key = "CreateQyQrCode" + UserManager.getInstance().userId;
        String data = (String) SPUtils.get(key, "");
        WxQrCodeBean bean = GsonUtils.jsonToBean(data, WxQrCodeBean.class);
        // A missing or expired cached code starts a new request and returns; the save or share is
        // not retried when the new code arrives.
        if (bean == null || bean.getExpire_time() <= System.currentTimeMillis()) {
            requestQrCode();
            showText("二维码已失效");
            return;
        }

        showLoading("请稍后...");
                // Capture, file writing and sharing run off the UI thread, and saveOrShareQrCode
                // hides the overlay shown above.
                TaskExecutor.getInstance().execute(() -> saveOrShareQrCode(view, isShareAction));
    }

    private void bindListeners() {
        ((ContactCustomerBinding) getBinding()).shareButton.setOnClickListener(this::onShareClicked);
        ((ContactCustomerBinding) getBinding()).saveButton.setOnClickListener(this::onSaveClicked);

        ContactCustomerServiceActivity activity = this;
        ((ContactCustomerBinding) getBinding()).qrCodeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press offers a dialog whose save option takes the same path as the save
                // button.
                ShareDialog shareDialog = new ShareDialog(activity);
                shareDialog.setOnSaveListener(new ShareDialog.OnSaveListener() {
                    @Override
                    public void onSave() {
                        handleQrAction(((ContactCustomerBinding) getBinding()).qrCodeView, false);
                    }
                });
                shareDialog.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }
}
