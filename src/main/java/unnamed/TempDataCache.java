/*
 * Singleton that lazily loads two template lists from bundled JSON data files and filters chat
 * entries by text. Each getter reads and parses its file with Gson only while its list is empty.
 * clear replaces both lists with empty ones, so the next getter call loads again. searchLoveTalks
 * does not use the cached lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.bean.Image2SingTempBean;
import com.velvabex.logoai.bean.SimpleFaceTempBean;
import com.velvabex.logoai.network.bean.LoveTalkInfo;
import com.velvabex.logoai.utils.FileUtil;
import com.velvabex.logoai.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TempDataCache implements ToastDelegate {

    private static volatile TempDataCache instance;

    public static TempDataCache getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // threads that skip the lock.
        if (instance != null) return instance;
        synchronized (TempDataCache.class) {
            if (instance != null) return instance;
            instance = new TempDataCache();
        }
        return instance;
    }

    List<SimpleFaceTempBean> faceTemps = new ArrayList<>();
    List<Image2SingTempBean> image2SingTemps = new ArrayList<>();

    @Deprecated
    public List<Image2SingTempBean> getImage2SingTemps() {
        // Emptiness stands for "not loaded", so a file that parses to an empty list is read again
        // on every call.
        if (image2SingTemps.isEmpty()) {
            String json = FileUtil.readJson(BaseApplication.getInstance(), "img2singTemp.data");
            image2SingTemps = GsonUtils.buildGson().fromJson(json, new TypeToken<List<Image2SingTempBean>>() {}.getType());
        }
        return image2SingTemps;
    }

    @Deprecated
    public List<SimpleFaceTempBean> getFaceTemps() {
        // Uses the same empty-means-unloaded rule as getImage2SingTemps.
        if (faceTemps.isEmpty()) {
            String json = FileUtil.readJson(BaseApplication.getInstance(), "faceTemp.data");
            faceTemps = GsonUtils.buildGson().fromJson(json, new TypeToken<List<SimpleFaceTempBean>>() {}.getType());
        }
        return faceTemps;
    }

    /**
     * Drops both cached lists, so the next getter call reads its file again.
     */
    public void clear() {
        faceTemps = new ArrayList<>();
        image2SingTemps = new ArrayList<>();
    }


    /**
     * Keeps matching entries in their input order and returns a new list.
     */
    public List<LoveTalkInfo> searchLoveTalks(List<LoveTalkInfo> objects, String searchStr) {
        return objects.stream()
                .filter(loveTalkInfo ->
                        matchesSearch(searchStr, loveTalkInfo)
                ).collect(Collectors.toList());
    }

    private static boolean matchesSearch(String searchStr, LoveTalkInfo info) {
        // Matching is case-sensitive substring matching on the chat name, then the category name;
        // an empty searchStr matches every entry, and a null name or null searchStr throws
        // NullPointerException.
        return info.getChatName().contains(searchStr) || info.getCategoryName().contains(searchStr);
    }
}
