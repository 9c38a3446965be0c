package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.velvabex.logoai.utils.Utils;

/**
 * The start-up step that needs no consent, run by the launch screen whether or not the user has
 * agreed yet: the distribution channel is read into ChannelConfig and UMeng is pre-initialised
 * (which collects nothing). The SDKs that collect data start in BaseApplication.initSdk(), which
 * runs this step first if it has not run yet.
 */
public class InitSdkTask {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    private static boolean done = false;

    private final Context context;

    public InitSdkTask(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                preInit(context);
            }
        }, "InitSdkTask").start();
    }

    public static synchronized void preInit(Context context) {
        if (done) {
            return;
        }
        done = true;
        String channel = Utils.getAppChannel();
        ChannelConfig.channel = channel == null ? "" : channel;
        ChannelConfig.df = ChannelConfig.channel;
        UMConfigure.preInit(context.getApplicationContext(), UMENG_APP_KEY, ChannelConfig.channel);
    }
}
