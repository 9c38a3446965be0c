package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Texts of the errors operators signal.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String timeoutMessage(long timeout, TimeUnit unit) {
        return "The source did not signal an event for " + timeout + " "
                + unit.toString().toLowerCase() + " and has been terminated.";
    }
}
