package com.velvabex.logoai.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String checks used across the app.
 */
public class StringUtil {

    private static final Pattern NUMERIC = Pattern.compile("[0-9]+");
    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/]*={0,2}");

    /** True for null and "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** True when str holds only the digits 0-9 (so Integer.parseInt accepts it if it is short enough). */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    /**
     * True when str, less line breaks, is standard Base64: only the Base64 alphabet, at most two
     * '=' at the end and a length that is a multiple of 4.
     */
    public static boolean isBase64(String str) {
        if (isEmpty(str)) {
            return false;
        }
        String s = str.replace("\r", "").replace("\n", "");
        return s.length() % 4 == 0 && BASE64.matcher(s).matches();
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
