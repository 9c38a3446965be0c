package unnamed;

/**
 * A read switch that stands for a parser feature.
 */
public interface ReadFeature {
    JsonInputParser.Feature toParserFeature();
}
