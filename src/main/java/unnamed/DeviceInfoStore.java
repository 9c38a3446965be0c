/*
 * Holds device identifiers and install data for the whole process, reading and writing each value
 * by a DeviceInfoKey entry through one KeyValueStore. Getters cast what is stored to String or
 * Long, and each setter writes the matching type.
 */
package unnamed;

import android.content.Context;

public class DeviceInfoStore {
    private final KeyValueStore store;
    private static DeviceInfoStore instance;
    private static final Object LOCK = new Object();

    private DeviceInfoStore(Context context) {
        this.store = new KeyValueStore(context);
    }

    /**
     * Creates the single instance lazily with double-checked locking. The Context given on the
     * first call is the one kept, and later arguments are ignored.
     */
    public static DeviceInfoStore getInstance(Context context) {
        if (instance == null) {
            synchronized(DeviceInfoStore.class) {
                if (instance == null) {
                    instance = new DeviceInfoStore(context);
                }
            }
        }
        return instance;
    }

    public String getDeviceId() {
        return (String) store.get(DeviceInfoKey.DEVICE_ID);
    }
    public String getImei() {
        return (String) store.get(DeviceInfoKey.IMEI);
    }

    public String getRandomId() {
        // Only this read is serialized on LOCK; the other getters and setters take no lock.
        synchronized(LOCK) {
            return (String) store.get(DeviceInfoKey.RANDOM_ID);
        }
    }

    public String getOaid() {
        return (String) store.get(DeviceInfoKey.OAID);
    }

    public Long getLastInstall() {
        return (Long) store.get(DeviceInfoKey.LAST_INSTALL);
    }
    public String getClientId() {
        return (String) store.get(DeviceInfoKey.CLIENT_ID);
    }

    public void setClientId(String clientId) {
        store.put(DeviceInfoKey.CLIENT_ID, clientId);
    }

    public void setDeviceInfoUploadSuccess(boolean success) {
        store.put(DeviceInfoKey.DEVICE_INFO_UPLOAD_SUCCESS, success);
    }

    public void setImei(String imei) {
        store.put(DeviceInfoKey.IMEI, imei);
    }

    public void setDeviceId(String deviceId) {
        store.put(DeviceInfoKey.DEVICE_ID, deviceId);
    }

    public void setOaid(String oaid) {
        store.put(DeviceInfoKey.OAID, oaid);
    }

    public void setLastInstall(Long installTime) {
        store.put(DeviceInfoKey.LAST_INSTALL, installTime);
    }

}
