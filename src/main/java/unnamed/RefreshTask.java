/*
 * Fetches the user's VIP data on a worker thread, records a derived status in CommonSetting and
 * reports to a RefreshListener. After a payment it keeps polling whenever the status is not active
 * or the call fails. Each time it waits one second and asks the syncer to start a fresh task with
 * the retry count raised by one, stopping once the count reaches three, so one refresh makes at
 * most four attempts.
 */
package unnamed;

import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.BaseNetBean;
import com.velvabex.logoai.network.bean.UserInfoData;
import com.velvabex.logoai.utils.CommonSetting;

class RefreshTask implements Runnable {

    private final UserInfoSyncer syncer;
    private final String refreshType;
    private final int retryCount;
    private final UserInfoSyncer.RefreshListener listener;

    RefreshTask(UserInfoSyncer syncer, String refreshType, int retryCount,
                UserInfoSyncer.RefreshListener listener) {
        this.syncer = syncer;
        this.refreshType = refreshType;
        this.retryCount = retryCount;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            ApiClient.request(syncer.context, "10006", "", "",
                    new UserInfoRefreshCallback(this));
        } catch (Exception e) {
            // An exception thrown while issuing the request follows the same retry rule as a
            // server failure, with the local network error text as the message.
            handleFailure(syncer.context.getString(R.string.network_error));
        }
    }

    private void handleFailure(String msg) {
        // Counts 0, 1 and 2 retry, while a count of 3 gives up and hands the last message to the
        // listener.
        if ("paySuccess".equals(refreshType) && retryCount < 3) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            syncer.startRefresh(refreshType, listener, retryCount + 1);
        } else {
            listener.onFailed(msg);
        }
    }

    private class UserInfoRefreshCallback extends ResponseCallback<BaseNetBean<UserInfoData>> {
        private final RefreshTask task;

        UserInfoRefreshCallback(RefreshTask task) {
            this.task = task;
        }

        @Override
        public void onSuccess(BaseNetBean<UserInfoData> bean) {
            UserInfoData userInfoData = bean.getData();
            long currentTime = System.currentTimeMillis() / 1000;

            // End times are compared against seconds since the epoch: no end time gives -1, both
            // in the past gives 0, and anything else gives 1. For example, with now at 1000, a VIP
            // end of 500 and an SVIP end of 2000, the status is 1 and only the VIP end, 500, is
            // stored.
            if (userInfoData.getVipendtime() <= 0 && userInfoData.getSvipendtime() <= 0) {
                CommonSetting.instance().setVipStatus("-1");
            } else if (userInfoData.getSvipendtime() < currentTime
                    && userInfoData.getVipendtime() < currentTime) {
                CommonSetting.instance().setVipStatus("0");
            } else {
                CommonSetting.instance().setVipStatus("1");
                String endTime = String.valueOf(userInfoData.getVipendtime());
                CommonSetting.instance().setVipEndTime(endTime);
            }

            // After a payment, retry up to three times, one second apart,
            // until the VIP status is active.
            if ("paySuccess".equals(task.refreshType)
                    && !"1".equals(CommonSetting.instance().getVipStatus())
                    && task.retryCount < 3) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                syncer.startRefresh(task.refreshType, task.listener, task.retryCount + 1);
            } else {
                task.listener.onSuccess("");
            }
        }

        @Override
        public void onFailure(String code, String msg) {
            task.handleFailure(msg);
        }
    }
}
