package unnamed;

/**
 * A write switch that stands for a generator feature.
 */
public interface WriteFeature {
    JsonGenerator.Feature toGeneratorFeature();
}
