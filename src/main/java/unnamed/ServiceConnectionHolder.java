package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Service connection that queues each connected binder on {@link #binderQueue}, where the
 * binding caller takes it.
 */
public class ServiceConnectionHolder implements ServiceConnection {
    public static final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binderQueue.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
