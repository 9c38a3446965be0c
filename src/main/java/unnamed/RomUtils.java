/*
 * Identifies the device's ROM family by probing system properties in a fixed order and keeps the
 * first match in static fields. getSystemProperty reads a property through reflection on
 * android.os.SystemProperties and falls back to running getprop. isRom probes only while no label
 * is stored; after that it just compares against the stored name. getRomName and getLastValue
 * start that probe lazily with an empty target, whose result they ignore.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RomUtils {
    /**
     * Cached ROM label; null until the first isRom call finishes probing.
     */
    private static String romName;
    /**
     * Holds the last value assigned during probing: the property read by the most recent assigning
     * test, Build.DISPLAY, or "unknown" when nothing matched.
     */
    private static String lastValue;

    @SuppressLint("PrivateApi")
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getDeclaredMethod("get", String.class);
             line = (String) getMethod.invoke(clazz, propName);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            line = null;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            line = null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            line = null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            line = null;
        }

        // TextUtils.isEmpty treats null and "" alike, so both a failed reflection call and an
        // unset property fall through to the command.
        if (!TextUtils.isEmpty(line)) {
            return line;
        }

        // Fall back to the getprop command when reflection yields nothing
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first line of getprop's output is kept; if exec or reading fails, line
            // keeps its earlier null or empty value.
            line = input.readLine();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (p != null) {
                // Ends the child process in case it has not exited; the reader is closed first.
                p.destroy();
            }
        }
        return line;
    }

    public static String getRomName() {
        if (romName == null)
            isRom("");

        return romName;
    }

    public static String getLastValue() {
        if (lastValue == null)
            isRom("");
        return lastValue;
    }

    /**
     * The comparison is case-sensitive, so a stored "MIUI" matches the target "MIUI" but not
     * "miui".
     */
    public static boolean isRom(String target) {

        if (romName != null)
            return romName.contains(target);

        // Probing stops at the first non-empty property, so a device reporting several of them
        // gets the earliest label in this order. Each test also stores the value it read in
        // lastValue.
        if (!TextUtils.isEmpty(lastValue = getSystemProperty("ro.build.version.opporom"))) {
            romName = "OPPO";
        } else if (!TextUtils.isEmpty(lastValue = getSystemProperty("ro.vivo.os.version"))) {
            romName = "VIVO";
        } else if (!TextUtils.isEmpty(lastValue = getSystemProperty("ro.build.version.emui"))) {
            romName = "EMUI";
        } else if (!TextUtils.isEmpty(lastValue = getSystemProperty("ro.miui.ui.version.name"))) {
            romName = "MIUI";
        } else if (!TextUtils.isEmpty(lastValue = getSystemProperty("ro.product.system.manufacturer"))) {
            romName = "OnePlus";
        } else if (!TextUtils.isEmpty(lastValue = getSystemProperty("ro.smartisan.version"))) {
            romName = "SMARTISAN";
        } else if (getSystemProperty("ro.product.manufacturer").toUpperCase().contains("SAMSUNG"))
            romName = "SAMSUNG";
        else if ((lastValue = Build.DISPLAY).toUpperCase().contains("FLYME"))
            romName = "FLYME";
        else {
            lastValue = "unknown";
            // Example: with no recognised property and a manufacturer of "Google", the label
            // becomes "GOOGLE".
            romName = Build.MANUFACTURER.toUpperCase();
        }
        return romName.contains(target);
    }
}
