/*
 * Writes a DoubleStream as a JSON array of numbers in stream order, through one shared instance.
 * The forEachOrdered lambda cannot throw checked exceptions. writeDouble therefore wraps each
 * IOException, and serialize unwraps it again.
 */
package unnamed;

import java.io.IOException;
import java.util.stream.DoubleStream;

public class DoubleStreamSerializer extends TypedSerializer<DoubleStream> {

  private static final long serialVersionUID = 1L;
  public static final DoubleStreamSerializer INSTANCE = new DoubleStreamSerializer();

  private DoubleStreamSerializer() {
    super(DoubleStream.class);
  }

  private static void writeDouble(JsonGenerator gen, double value) {
    try {
      gen.writeNumber(value);
    } catch (IOException e) {
      throw new WrappedIOException(e);
    }
  }

  @Override
  public void serialize(DoubleStream stream, JsonGenerator gen,
      Event provider) throws IOException {
    // The try-with-resources block closes the stream whether writing finishes or fails.
    try (DoubleStream s = stream) {
      gen.writeStartArray();
      stream.forEachOrdered(l -> writeDouble(gen, l));
      gen.writeEndArray();
    } catch (WrappedIOException e) {
      throw e.getCause();
    }
  }
}
