/*
 * Reads an element's type attribute and resolves it into a BaseKey through the context's type
 * lookup and resolver; a missing attribute reports an error and yields BaseKey.EMPTY.
 */
package unnamed;

public class TypeAttributeReader extends AbstractNullOperator {

    @Override
    protected BaseKey readTypeAttribute() {
        final String value = element.getAttribute( "type" );
        BaseKey result;

        if ( value == null ) {
            context.reportError( "GrammarReader.MissingAttribute",
                    element.name, "type" );

            return BaseKey.EMPTY;

        }
        else {
            result = context.resolver.resolve( ((SchemaRegistry)context).lookupType(value), new Identifier("", value) );
        }

        return result;
    }
}
