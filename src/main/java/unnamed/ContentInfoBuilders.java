/*
 * Creates an Android ContentInfo.Builder prefilled with an existing ContentInfo's values.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoBuilders {
    public static ContentInfo.Builder newBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
