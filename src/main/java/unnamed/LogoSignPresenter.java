/*
 * Drives a logo-sign screen. requestLogoSign first asks AuthRightCache to check code 14312. Only
 * when that check allows it does it post the brand, industry type and slogan as JSON and record a
 * usage event. loadIndustryTypes fetches the industryType dictionary. Results reach the
 * LogoBuildFragment view through getView, so a view must be set before either call runs and before
 * any callback fires.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.bean.IndustryTypeBean;
import com.velvabex.logoai.bean.LogoSignBean;
import com.velvabex.logoai.network.bean.BaseNetBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogoSignPresenter extends BasePresenter<LogoBuildFragment> {

    public void requestLogoSign(Activity activity, String brand, String industryType, String slogan) {

        AuthRightCache.getInstance().checkRight(activity, 14312, new AuthRightCache.RightCallback() {
            @Override
            public void onResult(boolean allowed) {
                // A denied check only hides the loading indicator: no request is sent and no event
                // is tracked.
                if (!allowed) {
                    getView().hideLoading();
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                params.put("brand", brand);
                params.put("industryType", industryType);
                params.put("slogan", slogan);
                // Gson serialises the map into one JSON object with the keys brand, industryType
                // and slogan. HashMap keeps no key order, so the keys may appear in any order.
                ApiClient.request(BaseApplication.getAppContext(), "80212", "/ailogo/api/", new Gson().toJson(params), new IResultModuleBack<BaseNetBean<LogoSignBean>>() {
                    @Override
                    public void onSuccess(BaseNetBean<LogoSignBean> data) {
                        getView().onSignResult(data.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        getView().onSignError(msg);
                    }
                });

                // The event is tracked as soon as the request is issued, not on its success, so
                // failed calls are counted too.
                GravityEngineHelper.trackAiFunctionCount("ai_function_use_count");

            }
        });
    }

    public void loadIndustryTypes() {

        Map<String, Object> queryParam = new HashMap<>();
        queryParam.put("dictType", "industryType");

        ApiClient.request(getView().getContext(), "80204", "/ailogo/api/", new Gson().toJson(queryParam), new IResultModuleBack<BaseNetBean<List<IndustryTypeBean>>>() {

            @Override
            public void onSuccess(BaseNetBean<List<IndustryTypeBean>> data) {
                getView().setIndustryTypes(data.getData());
            }

            @Override
            public void onFailure(String code, String msg) {
                // Failures here go to a toast, not to the view. When msg is null or empty, a fixed
                // fallback text is shown instead.
                ToastUtils.show(TextUtils.isEmpty(msg) ? "系统异常请稍候再试" : msg);
            }
        });
    }

}
