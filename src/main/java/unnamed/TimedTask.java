/*
 * A trackable task with a priority, an optional name, start and end times, and release.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface TimedTask extends Trackable {

    int getPriority();

    @Nullable
    String getName();

    long getStartTime();

    long getEndTime();

    void release();
}
