package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Formats the message of a key from this package's resource bundle, as TrexMessages does for its
 * own. Written from its callers.
 */
public final class Messages {
    private Messages() {
    }

    public static String format(String propertyName, Object[] args) {
        String text = ResourceBundle.getBundle(Messages.class.getName()).getString(propertyName);
        return MessageFormat.format(text, args);
    }
}
