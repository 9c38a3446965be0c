/*
 * Builds the text of timeout errors.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Texts of the errors operators signal.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * For example, 5 and TimeUnit.SECONDS give "No signal came within 5 seconds".
     */
    public static String timeoutMessage(long timeout, TimeUnit unit) {
        return "No signal came within " + timeout + " " + unit.toString().toLowerCase();
    }
}
