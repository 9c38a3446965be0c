/*
 * parsePoint reads one point value and leaves the reader just past its closing bracket or brace,
 * so a caller can go straight on to the next value.
 */
package unnamed;

import android.graphics.PointF;
import java.io.IOException;

/**
 * Reads a point, written either as an array [x, y] or as an object with names x and y, and
 * multiplies both by scale.
 */
final class JsonPointUtils {
    private static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    private JsonPointUtils() {
    }

    static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        // A missing name keeps 0, so {"x": 2} with scale 3 gives (6, 0).
        float x = 0f;
        float y = 0f;
        if (reader.peek() == JsonReader.JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            // Extra entries, such as a third coordinate, are skipped so endArray finds the close.
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(POINT_NAMES)) {
                    case 0:
                        x = (float) reader.nextDouble();
                        break;
                    case 1:
                        y = (float) reader.nextDouble();
                        break;
                    default:
                        // selectName consumes only a matching name, so an unknown one is skipped
                        // here before its value.
                        reader.skipName();
                        reader.skipValue();
                }
            }
            reader.endObject();
        }
        return new PointF(x * scale, y * scale);
    }
}
