/*
 * Reads a point from JSON as a stateless singleton and multiplies both coordinates by scale.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public class PointFParser implements ValueReader<PointF> {

  public static final PointFParser INSTANCE = new PointFParser();

  private PointFParser() {
  }

  @Override public PointF read(JsonReader reader, float scale) throws IOException {
    JsonReader.JsonToken token = reader.peek();

    if (token == JsonReader.JsonToken.BEGIN_ARRAY) {
      return JsonPointUtils.parsePoint(reader, scale);
    }

    if (token == JsonReader.JsonToken.BEGIN_OBJECT) {
      return JsonPointUtils.parsePoint(reader, scale);
    }

    if (token == JsonReader.JsonToken.NUMBER) {
      // A bare number is read as x and then y, and any further values the reader still has are
      // skipped: with scale 2, values 3 and 4 give (6, 8).
      PointF point =
          new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    }

    throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
  }
}
