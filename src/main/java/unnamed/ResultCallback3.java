package unnamed;

/**
 * Callback of a backend call that hands over the raw (decrypted) response text. ApiClient calls it
 * on the main thread.
 */
public interface ResultCallback3 {
    /** The whole response body, e.g. {"code":0,"msg":"","data":{...}}. */
    void onSuccess(String result);

    /** Transport or HTTP failure. Callers that only care about success may leave it out. */
    default void onFailed(String error) {
    }
}
