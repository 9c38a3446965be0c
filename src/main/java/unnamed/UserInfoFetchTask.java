/*
 * Loads the user's profile from the server on a worker thread, copies its fields into the
 * UserManager singleton and saves them, then chains into a VIP status refresh with the same
 * refresh type and listener. The listener therefore hears of success only from that later refresh,
 * while a profile failure reaches it directly and is never retried.
 */
package unnamed;

import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.network.bean.UserInfoData;

class UserInfoFetchTask implements Runnable {

    private final UserInfoSyncer syncer;
    private final String refreshType;
    private final UserInfoSyncer.RefreshListener listener;

    UserInfoFetchTask(UserInfoSyncer syncer, String refreshType,
                      UserInfoSyncer.RefreshListener listener) {
        this.syncer = syncer;
        this.refreshType = refreshType;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ApiClient.request(syncer.context, "10004", "", "",
                    new UserInfoFetchCallback(this));
        } catch (Exception e) {
            // An exception while issuing the request is reported with the local network error text
            // rather than a server message.
            listener.onFailed(syncer.context.getString(R.string.network_error));
        }
    }

    private class UserInfoFetchCallback extends ResponseCallback<BaseNetBean<UserInfoData>> {
        private final UserInfoFetchTask task;

        UserInfoFetchCallback(UserInfoFetchTask task) {
            this.task = task;
        }

        @Override
        public void onSuccess(BaseNetBean<UserInfoData> bean) {
            UserInfoData userInfoData = bean.getData();
            UserManager.getInstance().userId = userInfoData.getUserid();
            UserManager.getInstance().userName = userInfoData.getName();
            UserManager.getInstance().qq = userInfoData.getQq();
            UserManager.getInstance().phone = userInfoData.getTelephone();
            UserManager.getInstance().avatarUrl = userInfoData.getPhoto();
            UserManager.getInstance().wechatName = userInfoData.getWexin();
            UserManager.getInstance().email = userInfoData.getEmail();
            UserManager.getInstance().status = userInfoData.getStatus();
            // Saving comes before the chained refresh, so the profile is stored even if the VIP
            // refresh later fails.
            UserManager.getInstance().save();
            task.syncer.refresh(task.refreshType, task.listener);
        }

        @Override
        public void onFailure(String code, String msg) {
            task.listener.onFailed(msg);
        }
    }
}
