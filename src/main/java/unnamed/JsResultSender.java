/*
 * Sends one JSON result object with code, message, data and seq to a JsCallback; finish is
 * shorthand with empty data and seq.
 */
package unnamed;

import org.json.JSONObject;

public final class JsResultSender {
   public JsCallback callback = null;

   public final void finish(int resultCode, String errMessage) {
      this.finishWithData(resultCode, errMessage, "", "");
   }

   public final void finishWithData(int resultCode, String errMessage, String data, String seq) {
      try {
         if (this.callback != null) {
            JSONObject resp = new JSONObject();
            resp.put("resultCode", resultCode);
            resp.put("resultMsg", errMessage);
            resp.put("resultData", data);
            resp.put("seq", seq);
            this.callback.onResult(resp.toString());
            // Clearing the callback makes later finish calls do nothing, so each callback receives
            // at most one result.
            this.callback = null;
            if (resultCode < 0) {
               BackgroundExecutor.warmUp();
            }
         }
      } catch (Exception e) {
         // Exceptions while building or delivering the result are printed and not passed to the
         // caller.
         e.printStackTrace();
      }

   }
}
