/*
 * Stores and reads app settings in private SharedPreferences files, passing every value written by
 * put through AESUtils.encrypt9 and every value read by get through AESUtils.decrypt9. Strings and
 * the boxed Integer, Boolean, Float and Long types are stored as their String.valueOf text; any
 * other object is Java-serialized and Base64-encoded first. Because the stored form is always a
 * String, get picks how to rebuild the value from the runtime type of the default it is given, so
 * callers must read a key with a default of the same type they wrote. The typed helpers at the top
 * are thin wrappers over the default file.
 */
package com.velvabex.logoai.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.network.bean.TextBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.Logger3;

public class SPUtils {

    /**
     * Each name selects a separate SharedPreferences file; the overloads without a file name use
     * FILE_NAME, while putLink and getLink use FILE_NAME_LINK.
     */
    public static final String FILE_NAME = "andlogoai_data";
    public static final String FILE_NAME_CHAT = "chat_data";
    public static final String FILE_NAME_CALL = "call_data";
    public static final String FILE_NAME_LINK = "link_data";

    //个人信息
    public static final String SP_KEY_PERSONAL_NUM = "SP_KEY_PERSONAL_NUM";
    public static final String SP_KEY_SEX = "SP_KEY_SEX";
    public static final String SP_KEY_AGE = "SP_KEY_AGE";
    public static final String SP_KEY_SEARCH_HISTORY = "SP_KEY_SEARCH_HISTORY";

    /**
     * SP加密秘钥
     */
    private static final String KEY_A = "10001";
    /**
     * Used with the literal "andlogoai" in every generateKey, encrypt9 and decrypt9 call in this
     * class; put and get pass the same three values in the same order.
     */
    private static final String KEY_T = "1747358062";


    public static void setPersonalNum(int value){
        put(SP_KEY_PERSONAL_NUM,value);
    }

    /**
     * The Integer default makes get parse the decrypted text with Integer.parseInt; an absent key
     * or a failed parse yields 0.
     */
    public static int getPersonalNum(){
        return (int)get(SP_KEY_PERSONAL_NUM,0);
    }

    /**
     * Returns the stored text, or "男" when the key is absent or the read throws.
     */
    public static String getGender(){
        return (String)get(SP_KEY_SEX,"男");
    }

    //获取搜索历史
    public static List<TextBean> getSearchHistory(){
        // History is kept as one JSON array string; the "[]" default is the JSON text of an empty
        // array, used when nothing has been saved yet.
        String string=(String)get(SP_KEY_SEARCH_HISTORY,"[]");
        List<TextBean> personalHistoryBeans= GsonUtils.jsonToList(string, TextBean.class);

        return personalHistoryBeans;
    }

    /**
     * Moves or inserts the term at the head of the list: entries with an equal title are removed,
     * the list is shortened, the new TextBean is prepended, and the whole list is written back as
     * JSON.
     */
    public static void addSearchHistory(String titleOrName){
        //获取所有已有数据
        List<TextBean> personalHistoryBeans=getSearchHistory();

        // Removal goes through the Iterator because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException; every matching entry is dropped, not only
        // the first.
        Iterator<TextBean> iterator = personalHistoryBeans.iterator();
        while (iterator.hasNext()) {
            TextBean bean = iterator.next();
            if (bean.getTitleOrName().equals(titleOrName)) {
                iterator.remove();
            }
        }

        // Only one entry is dropped, from the tail, before the prepend; e.g. 31 remaining entries
        // become 30 and then 31 again, so a list built only through this method never exceeds 31
        // entries.
        if (personalHistoryBeans.size()>30) {
            personalHistoryBeans.remove(personalHistoryBeans.size()-1);
        }
        personalHistoryBeans.add(0,new TextBean(titleOrName,0));
        put(SP_KEY_SEARCH_HISTORY,GsonUtils.beanToJson(personalHistoryBeans));
    }

    public static String getAge(){
        return (String)get(SP_KEY_AGE,"");
    }


    /**
     * 保存数据到默认的文件
     * @param key 键
     * @param object 值
     */
    public static void put(String key, Object object) {

        put(FILE_NAME, key, object);
    }


    /**
     * 保存数据到链接文件
     * @param key 键
     * @param object 值
     */
    public static void putLink(String key, Object object) {

        put(FILE_NAME_LINK, key, object);
    }

    /**
     * 根据key值加密保存数据到指定的文件
     * @param fileName 保存到的文件名
     * @param key 键
     * @param object 值
     */
    public static void put(String fileName, String key, Object object) {

        // object.toString() runs before the try block, so a null object throws
        // NullPointerException here instead of being caught.
        Logger3.log("fileName::"+fileName+"::"+key+"::"+object.toString());

        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        try {

            String security = "";

            // These five types round-trip as text, and get rebuilds them with the matching parse
            // method; e.g. put(key, 5L) stores the encrypted "5" and get(key, 0L) returns 5L.
            if (object instanceof String || object instanceof Integer ||
                    object instanceof Boolean || object instanceof Float || object instanceof Long) {

                security = AESUtils.encrypt9(AESUtils.generateKey(KEY_A,"andlogoai", KEY_T), String.valueOf(object),"andlogoai",KEY_A,KEY_T);

            } else {
                // 其他对象先序列化为Base64字符串再加密
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Serialization requires the object and everything it references to implement
                // Serializable; otherwise writeObject throws and the catch below drops the write.
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(object);

                // Base64 turns the serialized bytes into text, so the value can be encrypted as a
                // String and stored with putString like the simple types.
                String objectVal = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

                security = AESUtils.encrypt9(AESUtils.generateKey(KEY_A,"andlogoai", KEY_T), objectVal,"andlogoai",KEY_A,KEY_T);
            }


            // On an empty result nothing is written and the previous value under the key stays in
            // place; the editor is discarded without apply.
            if (TextUtils.isEmpty(security)) {
                Logger3.error("加密失败，未保存 key: " + key);
                return;
            }

            editor.putString(key, security);

            // apply updates the in-memory copy at once and writes to disk in the background, so
            // the getAll log on the next line already shows the new value.
            editor.apply();

            Logger3.logArgs("SP内容", sp.getAll().toString());


        } catch (Exception e) {
            // Failures in serialization or encryption are only printed; the caller gets no signal
            // and the key keeps its old value.
            e.printStackTrace();
        }

    }

    /**
     * 根据key值获取数据，从默认的文件名获取
     * @param key 键
     * @param defaultObject 默认值
     */
    public static Object get(String key, Object defaultObject) {

        return get(FILE_NAME, key, defaultObject);
    }

    /**
     * 根据key读取，从链接文件获取
     * @param key 键
     * @param defaultObject 默认值
     */
    public static Object getLink(String key, Object defaultObject) {

        return get(FILE_NAME_LINK, key, defaultObject);
    }

    /**
     * 根据key读取并解密
     * @param fileName 文件名
     * @param key 键
     * @param defaultObject 默认值
     */
    public static Object get(String fileName, String key, Object defaultObject) {

        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        // A null default separates an absent key from any stored value; only in that case is
        // defaultObject returned without decrypting.
        String objectVal = sp.getString(key, null);

        if (objectVal == null) {
            return defaultObject;
        }

        try {

            // Decryption uses the same key material as put, so the text here is either the
            // String.valueOf form or the Base64 serialization written there.
            String security = AESUtils.decrypt9(AESUtils.generateKey(KEY_A,"andlogoai", KEY_T), objectVal,"andlogoai",KEY_A,KEY_T);

            // The branch follows the runtime type of defaultObject, not what was stored: writing 5
            // and reading with default "" yields "5", while reading stored "abc" with default 0
            // makes parseInt throw and the catch returns 0.
            if (defaultObject instanceof String) {
                return security;
            } else if (defaultObject instanceof Integer) {
                return Integer.parseInt(security);
            } else if (defaultObject instanceof Boolean) {
                return Boolean.parseBoolean(security);
            } else if (defaultObject instanceof Float) {
                return Float.parseFloat(security);
            } else if (defaultObject instanceof Long) {
                return Long.parseLong(security);
            } else {

                // Reached for any other default type, including null; the text must be a Base64
                // serialization from put's else branch, and readObject returns whatever class was
                // stored, which the caller casts.
                byte[] decode = Base64.decode(security, Base64.DEFAULT);
                ByteArrayInputStream bais = new ByteArrayInputStream(decode);
                ObjectInputStream ois = new ObjectInputStream(bais);

                return ois.readObject();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so a read error looks the same to the caller as an
        // absent key.
        return defaultObject;
    }

    /**
     * 移除某个key值已经对应的值
     * @param key 键
     */
    public static void remove(String key) {

        remove(FILE_NAME, key);
    }

    /**
     * 移除指定文件key值已经对应的值
     * @param fileName 文件名
     * @param key 键
     */
    public static void remove(String fileName, String key) {

        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // Goes through SharedPreferencesCompat rather than calling editor.apply directly as put
        // does; when the method lookup succeeded the effect is the same apply call.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear() {

        clear(FILE_NAME);
    }

    /**
     * 清除指定文件所有数据
     */
    public static void clear(String fileName) {

        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     * @param key 键
     */
    public static boolean contains(String key) {

        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // Only FILE_NAME is checked, so keys written with putLink or to other files are not seen
        // here.
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll() {

        SharedPreferences sp = BaseApplication.appContext.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // Values in the map are the strings exactly as stored by put, i.e. still encrypted; only
        // FILE_NAME is read.
        return sp.getAll();
    }

    /**
     * Looks up Editor.apply by reflection once, when the class is first used, and calls it; if the
     * lookup returned null or the reflective call throws, it falls back to commit, which writes
     * synchronously and whose success flag is ignored here.
     */
    private static class SharedPreferencesCompat {
        @SuppressWarnings({ "unchecked", "rawtypes" })
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings({ "rawtypes", "unchecked" })
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

}
