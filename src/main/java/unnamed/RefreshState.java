package unnamed;

/**
 * A refresh request shared by every template page: a page that resumes while it is set reloads
 * its list and clears it.
 */
public final class RefreshState {

    /** Set to ask the template pages for a reload on their next onResume. */
    public static boolean pendingRefresh = false;

    private RefreshState() {
    }
}
