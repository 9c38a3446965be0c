/*
 * Implements every ActivityLifecycleCallbacks method with an empty body, so a registered subclass
 * overrides only the callbacks it needs.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 为简化注册生命周期的回调处理，仅当你或许仅需要某些特定的回调方法时，提供一个无实现的委托
 */
open class EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //空实现
    }

    override fun onActivityStarted(activity: Activity) {
        //空实现
    }

    override fun onActivityResumed(activity: Activity) {
        //空实现
    }

    override fun onActivityPaused(activity: Activity) {
        //空实现
    }

    override fun onActivityStopped(activity: Activity) {
        //空实现
    }

    /**
     * Nothing is written to outState here, so the saved bundle gets no extra entries unless a
     * subclass adds them.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        //空实现
    }

    override fun onActivityDestroyed(activity: Activity) {
        //空实现
    }
}
