package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Errors the client reports itself, in the JSON shape of a server error.
 */
public enum ClientError {
    IMAGE_READ_ERROR("SDK101", "image read error"),
    NETWORK_ERROR("SDK102", "network error");

    private final String code;
    private final String message;

    ClientError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /** {"error_code": code, "error_msg": message}. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("error_code", code);
        json.put("error_msg", message);
        return json;
    }
}
