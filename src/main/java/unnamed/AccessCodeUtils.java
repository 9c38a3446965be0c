/*
 * Builds and looks up access-code cache keys on an Android device. A key joins a fixed prefix, the
 * client id, the device's first non-loopback IPv4 address, a caller-supplied nonce and a device
 * id. verifyAccessCode hands that key and a supplied code to AuthCache.put, and getAccessCode
 * reads with AuthCache.get under the same key. Because the address is part of the key, a lookup
 * after the address changes builds a different key, and with no address both paths give up.
 * clearAccessCodes separately drops prefixed entries from one named preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;

public class AccessCodeUtils {
    private static final String TAG = "vf1";

    private static Boolean TRUE_VALUE = true;

    /**
     * Returns false at once for an empty code, and also when no key can be built because there is
     * no IPv4 address. Otherwise it returns whatever AuthCache.put reports for the built key and
     * the supplied code.
     */
    public static boolean verifyAccessCode(final Context context,
                                          final String nonce, final String deviceId, final String accessCode) {
        //accesscode匹配规则
        if(!StringUtil.isNotEmpty(accessCode)) {
            return false;
        }

        final String cuAccessCode = buildAccessCode(context, nonce, deviceId);
        if (StringUtil.isNotEmpty(cuAccessCode))
        {
          boolean rtn = AuthCache.put(context, cuAccessCode, accessCode);
			return rtn;
        }

        return false;
    }

    /**
     * 获取设备ip，获取不到时返回null。
     * @return
     */
    private static String getLocalIpAddress() {
        try {
            // Interfaces and their addresses are scanned in enumeration order, so the first match
            // wins even when several adapters are up. A SocketException ends the scan and falls
            // through to null.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    // IPv6 and loopback addresses are skipped, so a device that has only those
                    // returns null.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }

            }
        } catch (SocketException ex) {

        }
        return null;

    }

    // 由客户端标识、设备ip、bundleId和deviceId拼出缓存key，ip获取不到时返回null
    private static String buildAccessCode(final Context context,
                                         final String bundleId, final String deviceId) {
        String client = ClientInfo.getClientId(context);
        String ipAddress = getLocalIpAddress();
        if (StringUtil.isNotEmpty(ipAddress)) {
            String decode = ACCESSCODE + client + ipAddress + bundleId + deviceId;
            return decode;
        }
        return null;
    }

    private static final String ACCESS_CODE_PREF_NAME = "cuAuthCacheName";
    private static final String ACCESSCODE = "accessCode";

    /**
     * 清除sharedPreferences上以accessCode开头的所有数据
     */
    public static void clearAccessCodes(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ACCESS_CODE_PREF_NAME, Context.MODE_PRIVATE);
        Map<String, ?> entries = sharedPreferences.getAll();
        Set<String> accessCodeKeys = entries.keySet();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Keys come from the getAll snapshot and removals are queued on one editor, so the map is
        // not changed while it is iterated.
        for (String accessCodeKey : accessCodeKeys) {
            if (accessCodeKey.startsWith(ACCESSCODE)) {
                edit.remove(accessCodeKey);
            }
        }
        // commit writes synchronously on the calling thread, so the removals are on disk before
        // the method returns.
        edit.commit();
    }

    /**
     * Uses the same key building as verifyAccessCode, so a code is found only when the client id,
     * address, nonce and device id all match. Any exception, or a missing address, yields null.
     */
    public static String getAccessCode(final Context context,
                                      final String nonce, final String deviceId) {
        try {
            String accessCodeKey = buildAccessCode(context, nonce, deviceId);
            if (StringUtil.isNotEmpty(accessCodeKey)) {
                final String accessCode = AuthCache.get(context, accessCodeKey);
                return accessCode;
            }
        } catch (Exception e) {

        }

        return null;

    }
}
