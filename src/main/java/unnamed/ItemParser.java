package unnamed;

import androidx.annotation.Nullable;
import java.io.IOException;

/**
 * Parses one item of a shape group. No item kind is described to it, so it skips the item's
 * value and returns null, which callers drop.
 */
final class ItemParser {
    private ItemParser() {
    }

    @Nullable
    static GroupItem parse(JsonReader reader, LottieComposition composition) throws IOException {
        reader.skipValue();
        return null;
    }
}
