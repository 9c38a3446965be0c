/*
 * Deserializes an integer by reading it straight from the parser as an int.
 */
package unnamed;

import java.io.IOException;

/**
 * ValueDeserializer for integer values.
 */
public class IntegerReader extends ValueDeserializer<Integer> {

    @Override
    public Integer readValue(ParserContext parser, DeserializationContext context) throws IOException
    {
        return parser.readInt();
    }
}
