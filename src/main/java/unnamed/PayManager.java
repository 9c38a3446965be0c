/*
 * Lazily created singleton whose methods each forward to a RetainManager singleton method, passing
 * the context and a trailing null.
 */
package unnamed;

import android.content.Context;

/**
 * 单例代理，将调用转发给 RetainManager
 */
public class PayManager {

    /**
     * volatile makes the instance written inside the lock visible to threads that read it through
     * the unlocked first check.
     */
    private static volatile PayManager instance;

    // 单例
    public static PayManager getInstance() {

        if (instance == null) {

            synchronized (PayManager.class) {

                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {

                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public void pay(Context context, String fee) {

        RetainManager.getInstance().requestPay(context, null);
    }

    public void payWithOrder(Context context, String fee, String orderId, String productId) {

        RetainManager.getInstance().payOrder(context, fee, orderId, productId, null);
    }

    public void queryProducts(Context context) {

        RetainManager.getInstance().requestRegister(context, null);
    }

    public void initialize(Context context) {

        RetainManager.getInstance().keepAlive(context, null);
    }

    public void exit(Context context) {

        RetainManager.getInstance().activate(context, null);
    }
}
