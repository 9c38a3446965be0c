/*
 * Maps the built-in type names "string" and "token" to shared value-type singletons, and
 * resolveNode wraps that same result in a node builder; any other name raises ParseException2.
 */
package unnamed;

public class BuiltInTypes
        implements TypeResolver {

    public static final BuiltInTypes INSTANCE = new BuiltInTypes();

    protected BuiltInTypes() {
    }

    @Override
    public TypeNode resolveNode(String dt) throws ParseException2 {
        return new RelaxngTypeBuilder(resolveAttributes(dt));
    }

    @Override
    public ValueType resolveAttributes(String dt) throws ParseException2 {
        if (dt.equals("string")) {
            return StringType.INSTANCE;
        }
        if (dt.equals("token")) {
            return TokenParam.TOKEN;
        }
        throw new ParseException2("undefined built-in type:" + dt);
    }
}
