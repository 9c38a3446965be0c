/*
 * Builds and sends JSON upload requests that carry an image or a sound as a Base64 string in the
 * body. The byte methods fill a RequestBuilder in a fixed order: the parent's setup, the encoded
 * media, any caller options, the target taken from the file name, JSON headers and body type, then
 * the parent's finishing step before sending. The file methods read the file's bytes and pass them
 * to the byte methods.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaUploadClient extends ApiClientBase {

    public MediaUploadClient(String restKey, String projectKey, String endpoint) {
        super(restKey, projectKey, endpoint);
    }

    public JSONObject uploadImageBytes(String fileName, byte[] imageBytes, HashMap<String, Object> options) throws JSONException {
        RequestBuilder request = new RequestBuilder();
        prepareRequest(request);
        request.addBody("image", Base64Codec.encode(imageBytes));
        // A null options map adds no extra body fields; otherwise every entry is merged after the
        // media field.
        if (options != null) {
            request.addAllBody(options);
        }
        request.parseUri(fileName);
        request.addHeader("Content-Encoding", "UTF8");
        request.addHeader("Content-Type", "application/json");
        request.setBodyType(BodyType.RAW_JSON);

        finishRequest(request);

        return sendRequest(request);
    }

    public JSONObject uploadImageFile(String fileName, String filePath, HashMap<String, Object> options) throws JSONException {
        try {
            byte[] imgData = UrlUtils.readFileBytes(filePath);
            return uploadImageBytes(fileName, imgData, options);
        } catch (IOException e) {
            e.printStackTrace();
            // A read IOException is printed and returned as an error JSON object, so callers must
            // inspect the result rather than catch an exception.
            return ClientError.IMAGE_READ_ERROR.toJson();
        }
    }

    public JSONObject uploadSoundFile(String fileName, String filePath, HashMap<String, Object> options) throws JSONException {
        try {
            byte[] imgData = UrlUtils.readFileBytes(filePath);
            return uploadSoundBytes(fileName, imgData, options);
        } catch (IOException e) {
            e.printStackTrace();
            return ClientError.IMAGE_READ_ERROR.toJson();
        }
    }

    public JSONObject uploadSoundBytes(String fileName, byte[] soundBytes, HashMap<String, Object> options) throws JSONException {
        RequestBuilder request = new RequestBuilder();
        prepareRequest(request);
        request.addBody("sound", Base64Codec.encode(soundBytes));
        if (options != null) {
            request.addAllBody(options);
        }
        request.parseUri(fileName);
        request.addHeader("Content-Encoding", "UTF8");
        request.addHeader("Content-Type", "application/json");
        request.setBodyType(BodyType.RAW_JSON);

        finishRequest(request);

        return sendRequest(request);
    }

}
