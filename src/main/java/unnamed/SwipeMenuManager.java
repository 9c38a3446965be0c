/*
 * Keeps a swipe menu's open or closed state and its listener list, and passes open-percentage and
 * scroll-duration settings to the SwipeMenuLayout it wraps. The state is only stored here; nothing
 * in this class notifies listeners when it changes.
 */
package unnamed;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class SwipeMenuManager {

    public static final int STATE_CLOSED = 0;
    public static final int STATE_OPEN = 1;

    private SwipeMenuLayout layout;
    private int state;
    private List<SwipeListener> listeners;

    public SwipeMenuManager(SwipeMenuLayout layout) {
        this.layout = layout;
        this.state = STATE_CLOSED;
        listeners = new ArrayList<>(2);
    }

    /**
     * 是否有监听器
     */
    public boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /**
     * 添加监听器
     */
    public void addListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * 移除监听器
     */
    public void removeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /**
     * 设置打开百分比
     * @param openPercent 打开百分比；0.1 - 1.0
     */
    public void setOpenPercent(@FloatRange(from = 0.1, to = 1.0) float openPercent) {
        layout.setOpenPercent(openPercent);
    }

    /**
     * 获取侧滑菜单状态
     */
    public int getState() {
        return state;
    }

    /**
     * 设置滚动动画时长
     * @param millis 动画时长
     */
    public void setScrollerDuration(@IntRange(from = 1L) int millis) {
        layout.setScrollerDuration(millis);
    }

    public List<SwipeListener> getListeners() {
        // Returns the live list, so callers that change it change the registered listeners.
        return listeners;
    }

    /**
     * Accepts any int; nothing here checks it against STATE_CLOSED or STATE_OPEN.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * 状态定义
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {}
}
