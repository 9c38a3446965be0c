/*
 * Turns a JSON object string into key=value pairs, ordered by key and joined with a separator the
 * caller supplies. toQueryString parses and re-serializes the input. toSortedMap then copies each
 * top-level value as a string into a TreeMap, whose sorted iteration fixes the order in which the
 * pairs are appended.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class JsonQueryUtils {

    /**
     * 将json字符串按key的字母顺序排序，并按排序后的顺序拼接成 key=value 形式的字符串
     *
     * @param json         将要拼接的json字符串
     * @param appSecretKey 各键值对之间使用的分隔符
     * @return 按照key值拼接的字符串
     */
    public static String toQueryString(String json, String appSecretKey) {
        StringBuffer signValue = new StringBuffer();
        try {
            // If toSortedMap returns null, calling entrySet throws and is caught here, so the
            // result is an empty string.
            TreeMap<?, ?> map = toSortedMap(new JSONObject(json).toString());
            boolean isFirst = true;
            // json转换如果不规范语句可能会报错
            for (Iterator<?> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
                // The separator goes only between pairs, e.g. {"b":"2","a":"1"} with "&" gives
                // "a=1&b=2".
                signValue.append(isFirst ? "" : appSecretKey);
                signValue.append((String) entry.getKey());
                signValue.append("=");
                signValue.append((entry.getValue() == null) ? "" : entry.getValue());
                isFirst = false;
            }
        } catch (Exception e) {
            // Pairs appended before an exception are kept in the returned string.
            e.printStackTrace();
        }
        String result = signValue.toString();
        return result;
    }

    /**
     * 将Json形式的字符串转换为树形结构存储
     *
     * @param jsonStr 将要转换的Json字符串
     * @return 返回树形结构数据，转换失败时返回null
     */
    private static TreeMap<?, ?> toSortedMap(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            TreeMap<Object, Object> treeMap = new TreeMap<Object, Object>();
            // json转换如果不规范语句可能会报错
            for (Iterator<?> iterator = jsonObj.keys(); iterator.hasNext(); ) {
                Object key = iterator.next();
                // Keys sort in natural String order, so uppercase keys come before lowercase ones.
                treeMap.put(key, jsonObj.getString("" + key));
            }
            return treeMap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
