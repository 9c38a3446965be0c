/*
 * Passes the raw map straight to the AccessibilityNodeInfo.TouchDelegateInfo constructor and
 * returns the result, adding no checks.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class TouchDelegates {

    /**
     * Proxy the {@link AccessibilityNodeInfo.TouchDelegateInfo} constructor
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }
}
