package unnamed;

import java.io.Writer;

/**
 * The JSON generator under the name the codecs use; it is a {@link JsonGenerator}, so
 * {@code JsonOutput.Feature} is {@link JsonGenerator.Feature}.
 */
public class JsonOutput extends JsonGenerator {
    public JsonOutput(Writer out) {
        super(out);
    }
}
