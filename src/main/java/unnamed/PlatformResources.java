/*
 * Default lookups that never find anything: isAvailable returns false and every other method
 * returns null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class PlatformResources {

	public String resolveName(String resourceName) {
		return null;
	}

	public boolean isAvailable(String name) {
		return false;
	}

	public Bitmap loadBitmap(String name) {
		return null;
	}

	public Typeface loadTypeface(String name, int style, String defaultName) {
		return null;
	}

}
