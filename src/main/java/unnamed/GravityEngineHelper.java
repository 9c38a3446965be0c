/*
 * Wraps one static GravityEngineSDK instance for event tracking. init builds the config, starts
 * the SDK and enables automatic tracking; the other static methods forward ad, payment, login,
 * register, click and user-property events to it. Every method except initialize and getSdk does
 * nothing to the SDK until init has stored it. initialize has no such check and throws
 * NullPointerException if called before init. trackAppClick, trackPurchase and
 * trackAiFunctionCount rethrow failures as RuntimeException, while setupAutoTrack and
 * trackAdLoadFail print and swallow them.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import cn.gravity.android.GEConfig;
import cn.gravity.android.GravityEngineSDK;
import cn.gravity.android.InitializeCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GravityEngineHelper {
    /**
     * The five $-prefixed constants are the only values trackAdEvent acts on. AD_LOAD_FAIL_EVENT
     * and its property are sent only by trackAdLoadFail.
     */
    public final static String AD_LOAD_EVENT = "$AdLoad";
    public final static String AD_SHOW_EVENT = "$AdShow";
    public final static String AD_CLICK_EVENT = "$AdClick";
    public final static String AD_PLAY_START_EVENT = "$AdPlayStart";
    public final static String AD_SKIP_EVENT = "$AdSkip";
    public final static String AD_LOAD_FAIL_EVENT = "ad_load_fail_event";
    public final static String AD_LOAD_FAIL_INFO_PROP = "ad_load_fail_info_prop";

    /**
     * Assigned only by init and null until then; the null checks throughout this class depend on
     * that.
     */
    private static GravityEngineSDK sdk;

    public static void trackPayEvent(int payAmount, String payReason, String payMethod, String payProcessStatus, String payCurrency) {
        if (sdk != null) {
            sdk.trackPayEvent(payAmount, payReason, payMethod, payProcessStatus, payCurrency);
        }
    }

    /**
     * 初始化埋点
     *
     * @param content  Application
     * @param app_id   应用ID
     * @param isDebug  true=debug
     */
    public static void init(Context content, String app_id, boolean isDebug) {
        GEConfig config = GEConfig.getInstance(content, app_id);
        if (isDebug) {
            config.setMode(GEConfig.ModeEnum.DEBUG);
        }
        // Multi-process mode is set on every init, debug mode only when isDebug is true.
        config.setMultiProcess(true);
        sdk = GravityEngineSDK.setupAndStart(config);

        // 设置自动埋点事件
        setupAutoTrack();
    }

    /**
     * Public, so it can be called again later. Before init, the property objects are still built,
     * but nothing is sent because sdk is null.
     */
    public static void setupAutoTrack() {
        List<GravityEngineSDK.AutoTrackEventType> eventTypes = new ArrayList<>();
        eventTypes.add(GravityEngineSDK.AutoTrackEventType.APP_INSTALL);
        eventTypes.add(GravityEngineSDK.AutoTrackEventType.APP_END);
        eventTypes.add(GravityEngineSDK.AutoTrackEventType.APP_CRASH);
        eventTypes.add(GravityEngineSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypes.add(GravityEngineSDK.AutoTrackEventType.APP_CLICK);
        eventTypes.add(GravityEngineSDK.AutoTrackEventType.APP_START);
        // superProperties go to setSuperProperties, while selfProperties are passed along with the
        // auto-track event list.
        JSONObject selfProperties = new JSONObject();
        JSONObject superProperties = new JSONObject();
        try {
            selfProperties.put("key1", "self value1");
            superProperties.put("key1", "super value1");
            if (sdk != null) {
                sdk.setSuperProperties(superProperties);
                sdk.enableAutoTrack(eventTypes, selfProperties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化转化追传SDK
     *
     * @param accountId accountId
     * @param advertiserId adId
     * @param projectId projectId
     * @param appId commonId
     * @param isHms 是否isHms 渠道
     * @param callback 回调点击渠道
     */
    public static void initialize(String accountId, String advertiserId, String projectId, String appId, boolean isHms,GravityCallback callback) {
        // Unlike the other methods, this one does not check sdk, so calling it before init throws
        // NullPointerException.
        sdk.initialize(
                accountId,
                advertiserId,
                projectId,
                appId,
                new InitializeCallback() {
                    @Override
                    public void onFailed(String s, JSONObject jsonObject) {
                        // Failure is logged and passed to the callback through onFailed2.
                        Log.d("GravityEngineHelper", "initialize failed " + s);
                        if (callback != null) {
                            callback.onFailed2(s);
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject, JSONObject jsonObject1) {
                        Log.d("GravityEngineHelper", "initialize success");
                        // A null result object ends the callback without calling either callback
                        // method.
                        if (jsonObject != null) {
                            try {
                                // 提取click_company字段（默认空字符串）
                                String clickCompany = jsonObject.optString("click_company", "");
                                // 提取turbo_promoted_object_id字段（默认空字符串）
                                String promotedObjectId = jsonObject.optString("turbo_promoted_object_id", "");

                                Log.d("GravityEngineHelper", "click_company: " + clickCompany);
                                Log.d("GravityEngineHelper", "turbo_promoted_object_id: " + promotedObjectId);

                                // optString with a default means a missing field arrives as ""
                                // rather than as an exception.
                                if (callback != null) {
                                    callback.onSuccess2(clickCompany, promotedObjectId);
                                }
                            } catch (Exception e) {
                                // On a parsing failure, the callback still receives onSuccess2,
                                // with two empty strings.
                                callback.onSuccess2("","");
                                Log.e("GravityEngineHelper", "Error parsing responseJson fields: " + e.getMessage());
                            }
                        }
                    }
                },
                isHms
        );
    }

    /**
     * 广告事件埋点
     *
     * @param event       事件
     * @param union       广告联盟
     * @param placement   广告位ID
     * @param type        广告位类型
     * @param source      广告来源
     * @param adn        广告来源
     * @param ecpm        广告ecpm
     */
    public static void trackAdEvent(String event, String union, String placement, String type, String source, String adn, float ecpm) {
        if (sdk != null) {
            // Any event string other than the five constants matches no case and is dropped. The
            // load event is the only one sent without ecpm.
            switch (event) {
                case AD_LOAD_EVENT:
                    sdk.trackAdLoadEvent(union, placement, type, source, adn);
                    break;
                case AD_SHOW_EVENT:
                    sdk.trackAdShowEvent(union, placement, type, source, adn, ecpm);
                    break;
                case AD_CLICK_EVENT:
                    sdk.trackAdClickEvent(union, placement, type, source, adn, ecpm);
                    break;
                case AD_PLAY_START_EVENT:
                    sdk.trackAdPlayStartEvent(union, placement, type, source, adn, ecpm);
                    break;
                case AD_SKIP_EVENT:
                    sdk.trackAdSkipEvent(union, placement, type, source, adn, ecpm);
                    break;
            }
        }
    }

    /**
     * 埋点 注册事件
     */
    public static void trackRegister() {
        if (sdk != null) {
            sdk.trackRegisterEvent();
        }
    }

    /**
     * 增长用户属性
     *
     * @param key   property key(必需)
     * @param step  步长(必需)
     */
    public static void incrementUserProperty(String key, int step) {
        if (sdk != null) {
            // Adds step to the numeric user property named by key.
            sdk.user_increment(key, step);
        }
    }

    /**
     * 设置用户属性
     *
     * @param userProperties 用户属性
     */
    public static void setUserProperties(JSONObject userProperties) {
        if (sdk != null) {
            sdk.user_set(userProperties);
        }
    }

    /**
     * 清除用户名称
     */
    public static void unsetUserName() {
        if (sdk != null) {
            // Removes the $name user property.
            sdk.user_unset("$name");
        }
    }

    public interface GravityCallback {
        void onFailed2(String message);
        void onSuccess2(String clickCompany, String promotedObjectId);
    }

    /**
     * 用户登录埋点事件
     */
    public static void trackLogin() {
        if (sdk != null) {
            sdk.trackLoginEvent();
        }
    }

    /**
     * appCLick功能埋点
     *
     * @param functionId     功能id
     * @param functionName   功能名称
     * @param functionType   功能类型
     * @param pageType      页面类型
     */
    public static void trackAppClick(int functionId, String functionName, String functionType, String pageType) {
        try {
            JSONObject properties = new JSONObject();
            // functionId is sent as a string, so 42 becomes "42"; pay_amount in trackPurchase
            // stays numeric.
            properties.put("functionId", "" + functionId);
            properties.put("functionName", functionName);
            properties.put("functionType", functionType);
            properties.put("pageType", pageType);
            if (sdk != null) {
                sdk.track("$AppClick", properties);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 埋点支付事件
     *
     * @param pay_amount         支付金额
     * @param pay_reason         支付原因
     * @param pay_method         支付方式
     * @param pay_process_status 支付状态
     */
    public static void trackPurchase(int pay_amount, String pay_reason, String pay_method, String pay_process_status) {
        try {
            JSONObject properties = new JSONObject();
            // pay_amount is stored as a JSON number, unlike functionId in trackAppClick.
            properties.put("pay_amount", pay_amount);
            properties.put("pay_reason", pay_reason);
            properties.put("pay_method", pay_method);
            properties.put("pay_process_status", pay_process_status);

            if (sdk != null) {
                sdk.track("PayEvent", properties);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 埋点功能点击次数功能埋点
     *
     * @param functionPointName 功能ID
     */
    public static void trackAiFunctionCount(String functionPointName) {
        //如果没有传埋点不做处理
        if (functionPointName.isEmpty()) {
            // An empty name returns early; a null name throws NullPointerException on the isEmpty
            // call.
            return;
        }
        try {
            // Only these two names increment their user property, by 1 each time; any other name
            // is ignored.
            switch (functionPointName) {
                case "ai_function_click_count":
                case "ai_function_use_count":
                    if (sdk != null) {
                        GravityEngineHelper.incrementUserProperty(functionPointName, 1);
                    }
                    break;
                default:
                    //什么也不做
                    break;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static GravityEngineSDK getSdk(){
        return sdk;
    }

    /**
     * 广告加载失败埋点
     * @param union 广告联盟
     * @param placement 广告位ID
     * @param source 版本广告来源
     * @param type 广告位类型
     * @param adn 广告来源
     * @param code 错误码
     * @param msg 错误信息
     */
    public static void trackAdLoadFail(String union, String placement, String source, String type, String adn, int code, String msg) {
        if (sdk != null) {
            try {
                // Null fields become empty strings so the string keeps a fixed shape. For example,
                // union "u", code 3 and all other fields null give
                // union:u|placement:|source:|type:|adn:|code:3|msg:.
                String adLoadFailInfo = String.format("union:%s|placement:%s|source:%s|type:%s|adn:%s|code:%d|msg:%s", union != null ? union : "", placement != null ? placement : "", source != null ? source : "", type != null ? type : "", adn != null ? adn : "", code, msg != null ? msg : "");
                JSONObject properties = new JSONObject();
                // The whole failure is packed into a single string property of AD_LOAD_FAIL_EVENT.
                properties.put(AD_LOAD_FAIL_INFO_PROP, adLoadFailInfo);
                sdk.track(AD_LOAD_FAIL_EVENT, properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
