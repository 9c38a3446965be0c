package unnamed;

/**
 * The JSON parser under the name the mapper settings use; it is a {@link ParserContext}, so
 * {@code JsonInputParser.Feature} is {@link ParserContext.Feature}.
 */
public abstract class JsonInputParser extends ParserContext {
}
