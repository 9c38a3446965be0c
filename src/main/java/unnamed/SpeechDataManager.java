/*
 * Process-wide singleton that fetches speech texts, speech types and a role-chat string through
 * the same ApiClient request identifier. It caches each result in memory so later calls answer
 * from the cache. Each load method sends a JSON body holding a content key and an appid; on
 * success it stores the data and forwards it, and on failure it forwards the message.
 * loadSpeechTextsByType filters the cached texts by type, and getAgeGroups builds a fixed local
 * list without any request.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.network.bean.TextBean;
import com.velvabex.logoai.utils.GsonUtils;
import com.velvabex.logoai.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class SpeechDataManager implements LoadingView {
    public static String TAG = "DataManager";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile SpeechDataManager instance;
    /**
     * Empty until the first successful fetch. A null or empty list makes the next call fetch
     * again.
     */
    private List<TextBean> cachedSpeechTexts = new ArrayList<>();
    private List<TextBean> cachedSpeechTypes = new ArrayList<>();
    /**
     * Holds the raw response string without any JSON parsing, unlike the two list caches.
     */
    String cachedRoleChat;


    private SpeechDataManager() {
    }

    public static SpeechDataManager getInstance() {
        // The first check skips locking once the instance exists. The second, inside the lock,
        // keeps two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SpeechDataManager.class) {
                if (instance == null) {
                    instance = new SpeechDataManager();
                }
            }
        }
        return instance;
    }

    public void loadSpeechTexts(DataCallback<List<TextBean>> callback) {
        // An empty list from the server counts as no cache, so that case sends a new request on
        // every call.
        if (cachedSpeechTexts == null || cachedSpeechTexts.isEmpty()) {
            // 构建请求参数
            HashMap<String, Object> m = new HashMap<>();
            m.put("content", "speechGenertor");
            m.put("appid", "andlogoai");
            // Calls made before a response arrives each send their own request, and the response
            // that arrives last is what the cache keeps.
            ApiClient.request(BaseApplication.getContext(), "1185", new Gson().toJson(m),
                    new RequestCallback() {
                        @Override
                        public void onFailed(String result) {
                            if (callback != null) {
                                callback.onFailed(result);
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            // 解析JSON数据
                            BaseNetBean<List<TextBean>> netBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<TextBean>>>() {
                            }.getType());
                            // 保存数据到缓存
                            cachedSpeechTexts = netBean.getData();
                            // 通知回调
                            if (callback != null) {
                                callback.onSuccess(cachedSpeechTexts);
                            }
                        }
                    });
        } else {
            // The cached path calls back before this method returns, while the network path calls
            // back whenever ApiClient delivers the response.
            if (callback != null) {
                callback.onSuccess(cachedSpeechTexts);
            }
        }
    }


    public void loadSpeechTypes(DataCallback<List<TextBean>> callback) {
        // Same flow as loadSpeechTexts, but with a different content value and its own cache
        // field.
        if (cachedSpeechTypes == null || cachedSpeechTypes.isEmpty()) {
            // 构建请求参数
            HashMap<String, Object> m = new HashMap<>();
            m.put("content", "speechGeneratorType");
            m.put("appid", "andlogoai");
            ApiClient.request(BaseApplication.getContext(), "1185", new Gson().toJson(m),
                    new RequestCallback() {
                        @Override
                        public void onFailed(String result) {
                            if (callback != null) {
                                callback.onFailed(result);
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            // 解析JSON数据
                            BaseNetBean<List<TextBean>> netBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<TextBean>>>() {
                            }.getType());
                            // 保存数据到缓存
                            cachedSpeechTypes = netBean.getData();
                            // 通知回调
                            if (callback != null) {
                                callback.onSuccess(cachedSpeechTypes);
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.onSuccess(cachedSpeechTypes);
            }
        }
    }

    public void loadRoleChat(DataCallback<String> callback) {
        // Refetches whenever StringUtil.isEmpty reports the cached string empty.
        if (StringUtil.isEmpty(cachedRoleChat)) {
            // 构建请求参数
            HashMap<String, Object> m = new HashMap<>();
            m.put("content", "roleChat");
            m.put("appid", "andlogoai");
            ApiClient.request(BaseApplication.getContext(), "1185", new Gson().toJson(m),
                    new RequestCallback() {
                        @Override
                        public void onFailed(String result) {
                            if (callback != null) {
                                callback.onFailed(result);
                            }
                        }

                        @Override
                        public void onSuccess(String result) {
                            // Stores the whole response body rather than a parsed data field.
                            cachedRoleChat = result;
                            if (callback != null) {
                                callback.onSuccess(cachedRoleChat);
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.onSuccess(cachedRoleChat);
            }
        }
    }

    /**
     * Builds a new list on each call, so a caller changing the selection does not affect other
     * callers. It holds six groups with IDs 0 to 5.
     */
    public List<TextBean> getAgeGroups() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean("20岁以下", 0));
        TextBean bean1 = new TextBean("20-22岁", 1);
        // Preselects the second group, the one with ID 1.
        bean1.setSelected(true);
        list.add(bean1);
        list.add(new TextBean("23-25岁", 2));
        list.add(new TextBean("26-30岁", 3));
        list.add(new TextBean("31-35岁", 4));
        list.add(new TextBean("35岁+", 5));
        return list;
    }

    /**
     * 根据类型筛选数据
     *
     * @param type     数据类型
     * @param callback 回调
     */
    public void loadSpeechTextsByType(int type, DataCallback<List<TextBean>> callback) {
        // Goes through loadSpeechTexts, so the filter uses the cache when it is filled and
        // triggers a fetch otherwise.
        loadSpeechTexts(new DataCallback<List<TextBean>>() {
            @Override
            public void onSuccess(List<TextBean> data) {
                // Keeps exact type matches in a new list and leaves the cache unchanged. For
                // example, type 2 keeps only beans whose getType is 2, and null data gives an
                // empty list.
                List<TextBean> noPromptTypes = data == null ? new ArrayList<>() : data.stream()
                        .filter(bean -> bean.getType() == type)
                        .collect(Collectors.toList());
                if (callback != null) {
                    callback.onSuccess(noPromptTypes);
                }
            }

            @Override
            public void onFailed(String msg) {
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }
        });
    }


}
