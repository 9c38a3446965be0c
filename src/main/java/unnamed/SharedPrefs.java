/*
 * Reads and writes values in the app's private SharedPreferences files, reached through the
 * application held by TrackerManager. putPref and getPref pick the typed editor call or getter
 * from the runtime type of the value or default, and any other object is Java-serialized and
 * stored as a Base64 string. Convenience wrappers bind these to the write_data and link_data files
 * and to fixed keys with defaults. Every write ends through EditorCompat, which prefers apply()
 * and falls back to commit().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Static helpers for reading and writing the app's SharedPreferences files.
 */
public class SharedPrefs {

    //write_data
    public static final String PREFS_NAME="write_data";
    //link_data
    public static final String LINK_PREFS_NAME = "link_data";
    //chat_data
    public static final String CHAT_PREFS_NAME = "chat_data";




    /**
     * Key names for values kept in the write_data file; the anchor and intensity keys are read
     * back further down with fixed defaults.
     */
    public static final String KEY_TOOLS_RESTRICT="TOOLS_RESTRICT";
    public static final String KEY_REWRITE_INTENSITY="REWRITE_INTENSITY";
    public static final String KEY_BACKGROUND_VIDEO="BACKGROUND_VIDEO";
    public static final String KEY_ANCHOR_SPEED = "anchor_speed";
    public static final String KEY_CURRENT_ANCHOR = "current_anchor";
    public static final String KEY_COMMON_VIDEO_MATERIALS="LIST_OF_COMMONLY_USED_VIDEO_MATERIALS";
    public static final String ANDROID_KEY = "KEY_ANDROID";
    public static final String OAID_KEY = "KEY_OAID";


    public static void clearPrefs(String prefsName) {
        SharedPreferences.Editor editor = TrackerManager.getInstance().getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        editor.clear();
        EditorCompat.applyOrCommit(editor);
    }

    public static void putPref(String prefsName, String key, Object value) {
        SharedPreferences.Editor editor = TrackerManager.getInstance()
                .getApplication()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit();
        // The checks run in this order on the runtime type. A Double, a Short, any other object,
        // and also null miss every branch and go down the serialization path. For example, 5 is
        // stored with putInt, while 5.0, a Double, is stored as serialized text.
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(bo);
                oos.writeObject(value);
                // Base64 turns the serialized bytes into text so that the object fits in a string
                // preference; getPref reverses this when its default is not one of the five typed
                // kinds.
                String objStr = new String(Base64.encode(bo.toByteArray(), Base64.DEFAULT));
                editor.putString(key, objStr);
                editor.commit();
            } catch (IOException e) {
                // If serialization fails, nothing is put for this key, but the editor is still
                // flushed below.
                e.printStackTrace();
            }
        }
        EditorCompat.applyOrCommit(editor);
    }

    public static void removePref(String prefsName, String key) {
        SharedPreferences.Editor editor1 = TrackerManager.getInstance()
                .getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit();
        editor1.remove(key);
        EditorCompat.applyOrCommit(editor1);
    }
    public static Object getPref(String prefsName, String key, Object defVal) {
        SharedPreferences prefs = TrackerManager.getInstance()
                .getApplication()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The default's runtime type picks the getter, so it must match the type used when the
        // value was stored: a default of 3 reads with getInt, and a default of "" reads with
        // getString.
        if (defVal instanceof String)
            return prefs.getString(key, (String) defVal);
        else if (defVal instanceof Integer)
            return prefs.getInt(key, (int) defVal);
        else if (defVal instanceof Boolean)
            return prefs.getBoolean(key, (boolean) defVal);
        else if (defVal instanceof Float)
            return prefs.getFloat(key, (float) defVal);
        else if (defVal instanceof Long)
            return prefs.getLong(key, (long) defVal);
        else {
            String productBase64 = prefs.getString(key, "");
            ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decode(productBase64.getBytes(), Base64.DEFAULT));
            // retVal starts as defVal, so an IOException or ClassNotFoundException while reading
            // leaves the caller's default as the result.
            Object retVal = defVal;
            try {
                ObjectInputStream ois = new ObjectInputStream(bis);
                retVal = (Object) (ois.readObject());
            } catch (IOException | ClassNotFoundException ignored) {
            }
            return retVal;
        }
    }

    public static boolean hasWriteData(String key) {
        SharedPreferences prefs = TrackerManager.getInstance()
                .getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.contains(key);
    }

    public static void clearWriteData() {
        clearPrefs(PREFS_NAME);
    }

    public static void removeWriteDataKey(String key) {
        removePref(PREFS_NAME, key);
    }

    public static void putWriteData(String key, Object value) {
        putPref(PREFS_NAME, key, value);
    }
    public static Object getWriteData(String key, Object defVal) {
        return getPref(PREFS_NAME, key, defVal);
    }
    /**
     * Returns every key and value in write_data, each value typed as it was stored, with
     * serialized objects appearing as their Base64 strings.
     */
    public static Map<String, ?> getAllWriteData() {
        SharedPreferences prefs = TrackerManager.getInstance()
                .getApplication()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getAll();
    }



    public static void setRetainToday(String retainToday){
        putWriteData("isRetainToday",retainToday);
    }
    public static String getRetainToday(){
        // Without the key the method returns "", the same value as the default passed to
        // getWriteData, so both paths give the same result.
        if(hasWriteData("isRetainToday")){
            return (String) getWriteData("isRetainToday","");
        }
        return "";
    }

    public static void setActiveTime(String activeTime){
        putWriteData("activeTime",activeTime);
    }
    public static String getActiveTime(){
        String activeTime = (String) getWriteData("activeTime","");
        return activeTime;
    }


    public static void putLinkData(String key, Object value) {
        putPref(LINK_PREFS_NAME, key, value);
    }
    public static Object getLinkData(String key, Object defVal) {
        return getPref(LINK_PREFS_NAME, key, defVal);
    }


    public static void setCurrentAnchor(String json) {
        putWriteData(KEY_CURRENT_ANCHOR, json);
    }

    public static String getCurrentAnchor() {
        // Until an anchor is saved, the result is "{}", an empty JSON object, rather than null.
        return (String) getWriteData(KEY_CURRENT_ANCHOR, "{}");
    }

    public static void setRewriteIntensity(int intensity) {
        putWriteData(KEY_REWRITE_INTENSITY, intensity);
    }

    public static int getRewriteIntensity() {
        // The cast unboxes the Integer returned by getPref. With nothing stored the result is 3,
        // and getAnchorSpeed below likewise falls back to 50.
        return (int) getWriteData(KEY_REWRITE_INTENSITY, 3);
    }

    public static void setAnchorSpeed(int speed) {
        putWriteData(KEY_ANCHOR_SPEED, speed);
    }

    public static int getAnchorSpeed() {
        return (int) getWriteData(KEY_ANCHOR_SPEED, 50);
    }

    // Uses Editor.apply() when it can be found, otherwise commit().
    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used, and shared by every call; it is null
         * when Editor has no public apply().
         */
        private static final Method applyMethod = findApplyMethod();

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            boolean applied = false;
            try {
                if (applyMethod != null) {
                    // apply() writes to disk in the background, while commit() blocks until the
                    // write finishes.
                    applyMethod.invoke(editor);
                    applied = true;
                }
            } catch (IllegalArgumentException ignored) {
                /* fall through */
            } catch (IllegalAccessException ignored) {
                /* fall through */
            } catch (InvocationTargetException ignored) {
                /* fall through */
            }
            // Reached when apply() is missing or its reflective call threw, so the edits are still
            // saved with a blocking commit.
            if (!applied) {
                editor.commit();
            }
        }

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }
    }


}
