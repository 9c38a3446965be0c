/*
 * Attaches one SwipeDragCallback to RecyclerView's ItemTouchHelper and exposes the callback's
 * settings through accessors that only forward to it. The callback is built once and passed to the
 * superclass, so every change made here reaches the same instance that ItemTouchHelper uses while
 * handling touches.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

public class ConfigWrapper extends ItemTouchHelper {

    /**
     * The same instance given to the superclass, kept so the accessors can reach its own methods.
     */
    private SwipeDragCallback config;


    /**
     * Storing the argument after super keeps the field and the helper's callback identical.
     */
    private ConfigWrapper(SwipeDragCallback gooeyConfig) {
        super(gooeyConfig);
        this.config = gooeyConfig;
    }

    public ConfigWrapper() {
        this(new SwipeDragCallback());
    }

    public SwipeActionListener getSnapshot() {
        return config.getActionListener();
    }

    public boolean isActive() {
        return config.isDragEnabled();
    }

    public void setActive(boolean active) {
        config.setDragEnabled(active);
    }

    public void setCallback(SwipeFlagProvider callback) {
        config.setFlagProvider(callback);
    }

    public SwipeFlagProvider getCallback() {
        return config.getFlagProvider();
    }

    public void setFilter(SwipeStateListener filter) {
        config.setStateListener(filter);
    }

    public void setSnapshot(SwipeActionListener snapshot) {
        config.setActionListener(snapshot);
    }

    public SwipeStateListener getFilter() {
        return config.getStateListener();
    }

    /**
     * The argument goes unchanged into the swipe-enabled flag, so passing true turns swiping on.
     */
    public void setPaused(boolean paused) {
        config.setSwipeEnabled(paused);
    }

    public boolean isPaused() {
        return config.isSwipeEnabled();
    }
}
