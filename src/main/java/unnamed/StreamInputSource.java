/*
 * Pairs an input stream with a base URI, plus an optional encoding and option map that stay null
 * until they are set. The setters return this, so they can be chained after construction.
 */
package unnamed;

import java.io.InputStream;
import java.util.Map;

public class StreamInputSource extends ValueHolder<InputStream> {
    private String encoding;
    private String baseUri;
    private Map<String, String> options;

    public StreamInputSource(InputStream value, String baseUri) {
        super(value);
        this.baseUri = baseUri;
    }

    public String getBaseUri() {
        return this.baseUri;
    }

    public Map<String, String> getOptions() {
        return this.options;
    }

    /**
     * Returns the stream held by the parent value holder.
     */
    public InputStream getStream() {
        return super.getValue();
    }

    public String getEncoding() {
        return this.encoding;
    }

    public StreamInputSource setOptions(Map<String, String> options) {
        this.options = options;
        return this;
    }

    public StreamInputSource setEncoding(String encoding) {
        this.encoding = encoding;
        return this;
    }
}
