/*
 * Reports whether an activity is in multi-window mode; callers must be on API N or newer.
 */
package unnamed

import android.app.Activity
import android.os.Build.VERSION_CODES

@RequiresApi(VERSION_CODES.N)
object MultiWindowChecker {
    fun isInMultiWindow(activity: Activity): Boolean {
        return activity.isInMultiWindowMode
    }
}
