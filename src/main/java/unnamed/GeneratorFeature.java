package unnamed;

/**
 * A generator switch that stands for a stream feature.
 */
public interface GeneratorFeature {
    ParserContext.Feature mappedFeature();
}
