/*
 * Carries a new client id and an access token. toJson writes only the client id, under
 * "new_client_id", while toString shows both fields.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetClientIdBody {

    private String newClientId;
    private String accessToken;

    public ResetClientIdBody(String newClientId) {
        this.newClientId = newClientId;
    }
    public String getNewClientId() {
        return newClientId;
    }

    public JSONObject toJson() {
        JSONObject bodyObj = new JSONObject();
        try {
            // With org.json, a null newClientId removes the key instead of storing it. A
            // JSONException is printed and swallowed, so the object is still returned.
            bodyObj.put("new_client_id", newClientId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyObj;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "ResetClientIDBody{" +
                "newClientId='" + newClientId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
