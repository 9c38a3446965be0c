/*
 * Keeps one process-wide manager that holds the app id, the Application and the BaseConfig,
 * fetches the OAID through UMConfigure, and builds a single Snowplow tracker on first request. The
 * order of calls matters: init or setBaseConfig must come before getTracker, because the tracker
 * configuration is built from the base config turned into JSON, and a missing config becomes a
 * RuntimeException. The Application passed to Snowplow.createTracker is whichever one fetchOaid or
 * setApplication stored last. The retry counter is read and raised by OaidCallback.
 */
package unnamed;

import android.app.Application;

import com.mingyang.common.bean.BaseConfig;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import com.snowplowanalytics.snowplow.network.HttpMethod;
import com.snowplowanalytics.snowplow.tracker.LogLevel;
import com.snowplowanalytics.snowplow.util.TimeMeasure;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.concurrent.TimeUnit;

/**
 * tracker管理者
 */
public class TrackerManager implements SdkApi {
    public static final String TAG = "MySdk";
    /**
     * volatile makes sure that a thread reading a non-null instance outside the lock sees a fully
     * constructed object.
     */
    private static volatile TrackerManager instance;
    public static String appId;
    private Application application;
    private BaseConfig baseConfig;
    NetworkConfiguration networkConfig;
    TrackerConfiguration trackerConfig;
    SessionConfiguration sessionConfig;
    private TrackerController tracker;

    /**
     * Only the network endpoint (POST) is fixed here; the tracker and session configurations stay
     * null until getTracker builds them.
     */
    private TrackerManager() {
        this.networkConfig =
                new NetworkConfiguration("https://trackers.analytics.example",
                        HttpMethod.POST);
        this.trackerConfig = null;
        this.sessionConfig = null;
        this.tracker = null;
    }

    public static String getAppId() {
        return appId;
    }

    public static TrackerManager getInstance() {
        if (instance == null) {
            synchronized (TrackerManager.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new TrackerManager();
                }
            }
        }
        return instance;
    }

    public static void setAppId(String appId) {
        TrackerManager.appId = appId;
    }

    /**
     * 回退最大的次数
     */
    private final int maxOaidRetries = 3;
    /**
     * 回退计数器
     */
    int oaidRetryCount = 0;

    /**
     * 获取oaid
     * @param application application
     * @param listener listener
     */
    public void fetchOaid(Application application, OnGetOaidListener listener) {
        this.application = application;
        // Each call creates a new OaidCallback that carries the listener and application, so a
        // retry can call fetchOaid again with the same arguments.
        UMConfigure.getOaid(application, new OaidCallback(this, listener, application));
    }
    public Application getApplication() {
        return this.application;
    }
    public BaseConfig getBaseConfig() throws Exception{
        BaseConfig config = this.baseConfig;
        if (config == null) {
            throw new Exception("config is null");
        }
        return config;
    }
    @Override
    public void setApplication(Application application) {
        this.application = application;
    }
    public TrackerController getTracker(String appId, boolean useDebug) {
        // The tracker is built once; later calls return the cached controller and ignore their
        // appId and useDebug arguments.
        if (this.tracker == null) {
            try {
                TrackerConfiguration trackerConfig = new TrackerConfiguration(GsonHelper.toJson(TrackerManager.getInstance()
                        .getBaseConfig())).base64encoding(false).sessionContext(true).platformContext(true).lifecycleAutotracking(true).screenViewAutotracking(true).screenContext(true).applicationContext(true).exceptionAutotracking(true).installAutotracking(true)
                        .userAnonymisation(false);
                this.trackerConfig = trackerConfig;
                // Debug mode logs everything (VERBOSE); otherwise only errors are logged.
                if (useDebug) {
                    trackerConfig.logLevel(LogLevel.VERBOSE);
                } else {
                    trackerConfig.logLevel(LogLevel.ERROR);
                }
            } catch (Exception e) {
                // This turns the checked exception from getBaseConfig (config not set) into an
                // unchecked one, so a missing config aborts the call.
                throw new RuntimeException(e);
            }
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Foreground and background session timeouts are 30 seconds each, and a restart of the
            // app does not continue the previous session.
            this.sessionConfig = new SessionConfiguration(new TimeMeasure(30L, timeUnit), new TimeMeasure(30L, timeUnit))
                    .continueSessionOnRestart(false);
            TrackerController createTracker = Snowplow.createTracker(this.getApplication(), appId, this.networkConfig, this.trackerConfig, this.sessionConfig);
            this.tracker = createTracker;
        }
        return this.tracker;
    }

    @Override
    public void setBaseConfig(BaseConfig config) {
        this.baseConfig = config;
    }

    /**
     * 初始化sdk
     * @param appId appId
     * @param baseConfig baseConfig
     */
    @Override
    public void init(String appId, BaseConfig baseConfig) {
        // Unlike fetchOaid or setApplication, this does not store an Application.
        TrackerManager.appId = appId;
        this.baseConfig = baseConfig;
    }
}
