/*
 * Lists named keys for stored values such as flush settings, login, device and client ids, and
 * opt-out state.
 */
package unnamed;

public enum StorageKey {
    ENABLE,
    FLUSH_SIZE,
    FLUSH_INTERVAL,
    IDENTIFY,
    LAST_INSTALL,
    LOGIN_ID,
    OPT_OUT,
    PAUSE_POST,
    PROFILE_SET_ONCE_PROCEED,
    DEVICE_ID,
    RANDOM_ID,
    SUPER_PROPERTIES,
    USER_TOKEN,
    CLIENT_ID,
    DEVICE_INFO_UPLOAD_SUCCESS,
    IMEI,
    OAID
}
