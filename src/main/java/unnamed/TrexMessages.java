/*
 * Looks up message text by key in a fixed resource bundle and fills its placeholders with
 * MessageFormat.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Retrieves localized messages.
 */
class TrexMessages {

    /**
     * Passes no arguments, but the text still goes through MessageFormat, so single quotes in it
     * are still treated as quoting.
     */
    public static String getMessage(String propertyName) {
        return format(propertyName, null);
    }

    public static String format(String propertyName, Object[] args) {
        // A missing bundle or key throws MissingResourceException.
        final String text = ResourceBundle.getBundle("com.ctc.wstx.shaded.msv_core.grammar.trex.Messages").getString(propertyName);
        return MessageFormat.format(text, args);
    }

    public static String formatWithArg(String propertyName, Object arg) {
        return format(propertyName, new Object[]{arg});
    }
}
