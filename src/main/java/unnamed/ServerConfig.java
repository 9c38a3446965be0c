/*
 * Holds the app's server settings and request helpers: two OkHttp client factories that differ in
 * timeouts and interceptors but share TLS settings from ConfigProvider, static base-URL fields,
 * lookup tables that turn command codes into command names and error codes into messages, and a
 * builder for the parameter map sent with requests. Every member is static, so each lookup map is
 * shared process-wide and is filled the first time its getter finds it empty.
 */
package unnamed;

import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ServerConfig {
    public static final String serverUrl = "http://203.0.113.1:8080 ";

    /**
     * Builds a client whose connect, read and write timeouts are each 360 seconds, twice those of
     * createDefaultClient, and which adds no interceptors; the socket factory and trust manager
     * come from the same ConfigProvider configuration as the default client.
     */
    public static OkHttpClient createLongTimeoutClient() {
        ConfigProvider.Config httpsConfig = ConfigProvider.getConfig();

        return new OkHttpClient.Builder()
                .connectTimeout(360, TimeUnit.SECONDS)
                .readTimeout(360, TimeUnit.SECONDS)
                .writeTimeout(360, TimeUnit.SECONDS)
                .sslSocketFactory(httpsConfig.factory, httpsConfig.trustManager)
                .build();
    }

    private final static Map<String, String> userCommandNames = new HashMap<>();

    /**
     * Returns the name for a command code, or null when the code is not in the table, since the
     * lookup is a plain HashMap get; for example "17120" gives "createImage" and "99999" gives
     * null.
     */
    public static String getCommandName(String cmd) {
        // The table is filled only while it is empty, so later calls only look up; every put
        // happens in this one block.
        if (userCommandNames.isEmpty()) {
            userCommandNames.put("10001", "SendAuthCode");
            userCommandNames.put("10002", "ThirdPartyLogin");
            userCommandNames.put("10003", "UserUpdate");
            userCommandNames.put("10004", "GetUserInfo");
            userCommandNames.put("10005", "UserUnregister");
            userCommandNames.put("10006", "GetUserRight");
            userCommandNames.put("10007", "AliGetPhoneNum");
            userCommandNames.put("10201", "GetProductInfo");
            userCommandNames.put("10202", "GetCouponInfo");
            userCommandNames.put("10301", "GrayControl");
            userCommandNames.put("10401", "WxUnifiedOrder");
            userCommandNames.put("10402", "AliUnifiedOrder");
            userCommandNames.put("10403", "GetBills");
            userCommandNames.put("10501", "SendAdvice");
            userCommandNames.put("10502", "CreateQyQrCode");

            userCommandNames.put("11001", "AiIdPhoto");
            userCommandNames.put("11002", "AiPortrait");
            userCommandNames.put("11003", "AiHairStylis");
            userCommandNames.put("11004", "ImgDanceVideoTemplate");
            userCommandNames.put("17110", "faceReplace");
            userCommandNames.put("17120", "createImage");
            userCommandNames.put("17121", "taskQuery");
            userCommandNames.put("17103", "colorizeImage");    // 图像上色
            userCommandNames.put("17200", "generateVideo");
            userCommandNames.put("17201", "generateVideoResult");
            userCommandNames.put("17202", "generateTemplate");
            userCommandNames.put("17203", "generateTemplateResult");
            userCommandNames.put("17204", "getVideoPageList");
            userCommandNames.put("17205", "deleteVideo");

            userCommandNames.put("17107", "scaleImage"); // 图像超分
            userCommandNames.put("17105", "swapGender"); // 性别转换
            userCommandNames.put("17101", "cutFigure"); // 抠图
            userCommandNames.put("17106", "faceMakeup"); // 人脸美妆

            userCommandNames.put("17000", "i2vCreate");
            userCommandNames.put("17001", "i2vResult");
            userCommandNames.put("17003", "getVideoPageList");
            userCommandNames.put("17004", "deleteVideo");

            // Different codes can share a name: 17200 and 17300 both map to generateVideo, and
            // 17003, 17204 and 17303 all map to getVideoPageList, so a name does not identify a
            // single code.
            userCommandNames.put("17300", "generateVideo");    //AI视频生成
            userCommandNames.put("17301", "generateVideoResult");   //AI视频生成结果查询
            userCommandNames.put("17303", "getVideoPageList");    //获取视频列表
            userCommandNames.put("17304", "deleteVideo");    //删除视频

            userCommandNames.put("17124", "removeWatermark");

            userCommandNames.put("10087", "GetAllFunctionRights");
            userCommandNames.put("10086", "CheckUserRights");
            userCommandNames.put("10083", "ExpendUserRights");

            userCommandNames.put("80202", "getLayoutContent");  // 获取布局信息
            userCommandNames.put("80203", "getAppConfigByKey");  // 通过key获取配置信息
            userCommandNames.put("80204", "getDictDataByDictType");  //获取字典配置
            userCommandNames.put("80205", "insertOrDelCollectRecord");  // 收藏/取消收藏
            userCommandNames.put("80206", "getCollectRecordList");  // 查询收藏记录
            userCommandNames.put("80207", "getTemplateClassificationDataByTemplateConfigId"); // 获取模版分类
            userCommandNames.put("80208", "getTemplateDataByTemplateClassificationId");  //获取模版数据
            userCommandNames.put("80209", "getTemplateDetailsDataByTemplateId"); // 获取模板详细数据
            userCommandNames.put("80210", "delGenerateRecord");  //删除生成记录
            userCommandNames.put("80211", "getGenerateRecordList");  //获取生成记录
            userCommandNames.put("80212", "generateLogo");  //生成logo
            userCommandNames.put("80213", "delRedisByKey"); // 通过key删除 redis缓存
            userCommandNames.put("80224", "getUserUsetimes"); // 获取使用次数

            // These codes have four digits while the earlier groups have five; keys are compared
            // as whole strings, so "1030" and a code such as "10300" would be separate entries.
            userCommandNames.put("1058", "GetAliTTSToken"); // 获取tts令牌
            userCommandNames.put("1030", "GetBills");
            userCommandNames.put("1066", "BindPhone");         // 绑定手机号
            userCommandNames.put("1041", "queryProductInfo");  // 查询商品
            userCommandNames.put("1104", "UserBan");
            userCommandNames.put("1106", "MixAuthToken");    // 混合认证Token
            userCommandNames.put("1043", "ConsumeCoins");
            userCommandNames.put("1113", "GetUserStatus");   // 查询用户状态
            userCommandNames.put("1127", "XmPayOrder");      // 支付下单
            userCommandNames.put("1128", "XmOrderStatus");   // 支付订单查询
            userCommandNames.put("1144", "ALiSubscribeOrder");   // 阿里支付自动续订创建订单
            userCommandNames.put("1185", "GetSampleDict");        // 获取样例库字典
            userCommandNames.put("1177", "ApplyInvoice");        // 发票申请
        }
        return userCommandNames.get(cmd);
    }

    /**
     * 默认的请求客户端
     */
    public static OkHttpClient createDefaultClient() {
        // Default client with 180-second connect, read and write timeouts; RequestInterceptor is
        // added before EncryptInterceptor, and OkHttp runs application interceptors in the order
        // they are added, so each request passes through RequestInterceptor first.
        ConfigProvider.Config httpsConfig = ConfigProvider.getConfig();
        return new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new EncryptInterceptor())
                .sslSocketFactory(httpsConfig.factory, httpsConfig.trustManager)
                .build();
    }

    /**
     * Service base URLs are mutable static fields, each tagged with a ConfigKey name except
     * bizUrl, which is tagged ConfigDefault; any reassignment changes the value seen by every
     * later reader.
     */
    @ConfigKey(name = "AiToolUrl")
    public static String aiToolUrl = "https://api.example/";

    @ConfigDefault
    public static String bizUrl = "https://main.example";

    @ConfigKey(name = "TweetUrl")
    public static String tweetUrl = "https://api.example";

    @ConfigKey(name = "WritingUrl")
    public static String writingUrl = "https://api.example";

    @ConfigKey(name = "TestUrl")
        public static String testUrl = "http://192.168.1.208:9205";

    @ConfigKey(name = "RemoveWatermark")
    public static String removeWatermarkUrl = "https://api.example";

    @ConfigKey(name = "CommonUrl")
    public static String commonUrl = "https://common.example";
    @ConfigKey(name = "tts")
    public static String ttsUrl = "https://api.example";

    private static final Map<String, String> errorMessages = new HashMap<>();
    /**
     * Returns the message for an error code such as "CT-200104", or null for any code outside the
     * table, null included; callers need their own fallback text.
     */
    public static String getErrorMessage(String errCode){
        if (errorMessages.isEmpty()) {
            errorMessages.put("CT-200100", "服务器内部错误");
            errorMessages.put("CT-200101", "cmd错误");
            errorMessages.put("CT-200102", "参数错误");
            errorMessages.put("CT-200103", "图片检测不通过");
            errorMessages.put("CT-200104", "任务不存在");
            errorMessages.put("CT-200105", "图像处理失败，请重试！");
            errorMessages.put("CT-200106", "添加背景失败，请重试！");
            errorMessages.put("CT-200107", "图片添加颜色失败，请重试！");
            errorMessages.put("CT-200108", "年龄变换失败，请重试！");
            errorMessages.put("CT-200109", "性别变换失败，请重试！");
            errorMessages.put("CT-200110", "人脸美妆，请重试！");
            errorMessages.put("CT-200111", "图片超分失败，请重试！");
            errorMessages.put("CT-200112", "图片卡通化失败，请重试！");
            errorMessages.put("CT-200113", "头像处理失败，请重试！");
            errorMessages.put("CT-200114", "人脸融合失败");
            errorMessages.put("CT-200115", "任务创建失败");
            errorMessages.put("CT-200116", "pdf转换失败");
            errorMessages.put("CT-200117", "图片转换失败");
            errorMessages.put("CT-200118", "文档转换失败！");
            errorMessages.put("CT-200119", "pdf合并失败！");
            errorMessages.put("CT-200130", "人脸因太小被过滤，建议人脸分辨率不小于34*34");
            errorMessages.put("CT-200131", "人脸检测-图片解码失败");
            errorMessages.put("CT-200132", "图片下载失败");
            errorMessages.put("CT-200133", "素材尺寸超过1080*1080像素");
            errorMessages.put("CT-200134", "图片短边分辨率小于64");
            errorMessages.put("CT-200136", "图片尺寸过大或者过小；不满足算法要求");
            errorMessages.put("CT-200137", "无法检测出人脸, 人脸框配准分低于阈值");
        }
        return errorMessages.get(errCode);
    }

    /**
     * Builds a new map on each call. All puts sit in one try block whose catch discards the
     * exception, so if a step throws, the map is returned holding only the entries added before
     * it; for example, an exception from the first UserManager.load() leaves only deviceid, osid
     * and pid.
     */
    public static Map<String, String> buildCommonParams() {
        Map<String, String> params = new HashMap<>();
        try {
            // initConfig runs when the user agent is empty, before any value is read from
            // AppConfig.
            if (StringUtil.isEmpty(AppConfig.getInstance().getUa()))
                AppConfig.getInstance().initConfig();
            // 配置固有信息
            params.put("deviceid", BaseApplication.getAppDeviceId().isEmpty() ? "0" : BaseApplication.getAppDeviceId());
            params.put("osid", "and");
            params.put("pid", "gol");

            // 用户信息
            UserManager.load();
            params.put("sid", UserManager.sessionId);
            UserManager.load();
            // userid defaults to "0" and is replaced by UserManager.userId only when that id is
            // non-empty, so an empty id is sent as "0"; deviceid above follows the same rule with
            // BaseApplication.getAppDeviceId().
            String userId = "0";
            if (!UserManager.userId.isEmpty()) {
                UserManager.load();
                userId = UserManager.userId;
            }
            params.put("userid", userId);

            // df, oaid, version and model are read from ChannelConfig, AppConfig and
            // BaseApplication at call time, so each call carries their current values.
            params.put("df", ChannelConfig.df);
            params.put("version", AppConfig.getInstance().getVersion());

            params.put("lg", "zh_hans");

            params.put("model", BaseApplication.getDeviceInfo());

            // userAgent
            params.put("ua", AppConfig.getInstance().getUa());

            // oaid
            params.put("oaid", ChannelConfig.oaid);
            // unionid and adtrackerid are sent as the literal "1" on every call, like the fixed
            // osid, pid and lg values above.
            params.put("unionid", "1");
            params.put("adtrackerid","1");

        } catch (Exception e) {
        }
        return params;
    }

}
