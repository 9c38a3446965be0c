package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes values as JSON with the parsers and generators of its {@link StreamFactory},
 * under the parser and generator features enabled on it.
 */
public abstract class DataMapper implements Serializable {
    private static final long serialVersionUID = 1L;

    protected final StreamFactory streamFactory;

    private final Set<JsonInputParser.Feature> parserFeatures;

    private final Set<JsonGenerator.Feature> generatorFeatures;

    protected DataMapper(StreamFactory streamFactory) {
        this.streamFactory = streamFactory;
        this.parserFeatures = new HashSet<>();
        this.generatorFeatures = new HashSet<>();
    }

    /** A mapper with the factory and the features of {@code base}, which later changes leave. */
    protected DataMapper(DataMapper base) {
        this.streamFactory = base.streamFactory;
        this.parserFeatures = new HashSet<>(base.parserFeatures);
        this.generatorFeatures = new HashSet<>(base.generatorFeatures);
    }

    public abstract VersionInfo version();

    /** A mapper like this one that later changes to this one leave alone. */
    public abstract DataMapper copy();

    public StreamFactory getFactory() {
        return streamFactory;
    }

    /**
     * Throws IllegalStateException when this mapper is of a subclass of {@code expected}: such a
     * subclass has to override {@link #copy()} itself.
     */
    protected void checkCopyType(Class<?> expected) {
        if (getClass() != expected) {
            throw new IllegalStateException("Class " + getClass().getName()
                    + " does not override copy(); it has to");
        }
    }

    public boolean isParserFeatureEnabled(JsonInputParser.Feature feature) {
        return parserFeatures.contains(feature);
    }

    public boolean isGeneratorFeatureEnabled(JsonGenerator.Feature feature) {
        return generatorFeatures.contains(feature);
    }

    public DataMapper enableParserFeatures(JsonInputParser.Feature... features) {
        Collections.addAll(parserFeatures, features);
        return this;
    }

    public DataMapper disableParserFeatures(JsonInputParser.Feature... features) {
        for (JsonInputParser.Feature f : features) {
            parserFeatures.remove(f);
        }
        return this;
    }

    public DataMapper enableGeneratorFeatures(JsonGenerator.Feature... features) {
        Collections.addAll(generatorFeatures, features);
        return this;
    }

    public DataMapper disableGeneratorFeatures(JsonGenerator.Feature... features) {
        for (JsonGenerator.Feature f : features) {
            generatorFeatures.remove(f);
        }
        return this;
    }
}
