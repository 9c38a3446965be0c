package unnamed;

import android.app.NotificationChannelGroup;

/**
 * Utility class for creating NotificationChannelGroup instances.
 */
public final class NotificationChannelGroups {
    /**
     * Creates a NotificationChannelGroup.
     *
     * @param id the group ID
     * @param name the user-visible group name
     * @return a new NotificationChannelGroup
     */
    public static NotificationChannelGroup create(String id, CharSequence name) {
        // Requires API level 26. The group takes effect only once registered with
        // NotificationManager.
        return new NotificationChannelGroup(id, name);
    }
}
