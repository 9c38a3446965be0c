package unnamed;

/**
 * The thread a bus subscriber runs on.
 */
public enum ThreadMode {
    /** The main (UI) thread. */
    MAIN_THREAD,
    /** A new background thread for each delivery. */
    NEW_THREAD,
    /** The thread that posted the event. */
    TRAMPOLINE
}
