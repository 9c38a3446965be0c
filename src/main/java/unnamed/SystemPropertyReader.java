package unnamed;

import java.lang.reflect.Method;

/**
 * Reads Android system properties through the framework's hidden android.os.SystemProperties.
 */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    /** The property's value, or defaultValue when it is unset or cannot be read. */
    public static String get(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, defaultValue);
            return value != null ? (String) value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
