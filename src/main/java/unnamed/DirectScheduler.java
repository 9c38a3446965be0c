package unnamed;

/**
 * A scheduler that runs its tasks on the thread that schedules them.
 */
public abstract class DirectScheduler extends Scheduler2 {
}
