/*
 * Sends text to a cloud text-moderation API on a new background thread. The outcome goes to the
 * callback as a code, plus a list and a comma-joined string of the flagged words.
 */
package unnamed;

import android.content.Context;

import com.velvabex.logoai.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TextModerationHelper {
    Context context;

    public TextModerationHelper(Context context) {
        this.context = context;
    }

    // Result codes passed to the callback: 0 text passed, 1 flagged words found, 2 request failed
    public void moderate(String checkText, ModerationCallback callback) {
        // Each call starts its own thread, and the callback runs on that thread, not the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String ak = "YOUR_ACCESS_KEY";
                    String sk = "YOUR_SECRET_KEY";
                    ICredential auth = new BasicCredentialsBuilder()
                            .withAk(ak)
                            .withSk(sk);

                    TextModerationClient client = TextModerationClient.newBuilder()
                            .withCredentials(auth)
                            .withRegion(Region.of("cn-north-4")).build();
                    RunTextModerationRequest request = new RunTextModerationRequest();
                    TextDetectionReq body = new TextDetectionReq();
                    TextDetectionData dataData = new TextDetectionData();
                    dataData.setText(checkText);
                    body.withData(dataData);
                    body.withEventType("comment");
                    request.setBody(body);
                    RunTextModerationResponse response = client.runTextModeration(request);

                    // Any result type other than "pass" is treated as flagged.
                    if (response.getResult().getResultType().equals("pass")) {
                        callback.onResult(0, null, "");
                    }else {
                        // Gathers the words from every section in order. Example: sections [a, b]
                        // and [c] give the list a, b, c and the string "a,b,c".
                        List<String> wordList = new ArrayList<>();
                        String words = "";
                        for (int i = 0; i < response.getResult().getSections().size(); i++) {
                            for (int j = 0; j < response.getResult().getSections().get(i).getWords().size(); j++) {
                                wordList.add(response.getResult().getSections().get(i).getWords().get(j).getWord());
                                if (StringUtil.isEmpty(words))
                                    words = response.getResult().getSections().get(i).getWords().get(j).getWord();
                                else
                                    words += "," + response.getResult().getSections().get(i).getWords().get(j).getWord();
                            }
                        }
                        callback.onResult(1, wordList, words);
                    }

                } catch (Exception ex) {
                    // Any exception, from building the client to reading the response, ends up
                    // here. An exception thrown by the callback itself inside the try also lands
                    // here, so the callback can be called again with 2.
                    callback.onResult(2, null, "");
                }
            }
        }).start();
    }

}
