package unnamed;

/**
 * Receives the JSON result text that JsResultSender builds.
 */
public interface JsCallback {
    void onResult(String result);
}
