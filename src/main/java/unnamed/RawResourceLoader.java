/*
 * Supplies a raw Android resource as BaseStreamLoader's input, opening a fresh stream on each
 * openStream call.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class RawResourceLoader extends BaseStreamLoader {
   private final Context context;
   private final int resId;

   public RawResourceLoader(Context context, int resId) {
      // Keeps only the application context, not the possibly short-lived context passed in.
      this.context = context.getApplicationContext();
      this.resId = resId;
   }

   @Override
   protected InputStream openStream() throws IOException {
      return this.context.getResources().openRawResource(this.resId);
   }
}
