/*
 * Builds a span for a list item: bullet style yields a BulletSpan at the stored level, and any
 * other style yields a TextSpan labelled with the item number.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Creates markers for list items.
 */
public class ListMarkerFactory implements RequestCall
{
    @Override
    @Nullable
    public Object execute(@NonNull RequestConfig config, @NonNull KeyValueStore ctx)
    {
        Object span;
        if (ListType.ListStyle.BULLET == ListType.STYLE.get(ctx)) {
            span = new BulletSpan(config.getExecutor(), (int) ListType.BULLET_LEVEL.get(ctx));
        } else {
            // For number 3 the label is "3." plus a non-breaking space, so the label stays joined
            // to the item text.
            String label = String.valueOf(ListType.ORDERED_NUMBER.get(ctx)) + ".\u00A0";
            span = new TextSpan(config.getExecutor(), label);
        }
        return span;
    }
}
