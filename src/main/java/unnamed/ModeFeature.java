package unnamed;

/**
 * A mode switch that stands for a generator feature.
 */
public interface ModeFeature {
    JsonGenerator.Feature mappedFeature();
}
