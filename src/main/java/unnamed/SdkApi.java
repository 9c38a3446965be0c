package unnamed;

import android.app.Application;

import com.mingyang.common.bean.BaseConfig;

/**
 * Entry points of the tracker SDK.
 */
public interface SdkApi {
    void setApplication(Application application);

    void setBaseConfig(BaseConfig config);

    void init(String appId, BaseConfig baseConfig);
}
