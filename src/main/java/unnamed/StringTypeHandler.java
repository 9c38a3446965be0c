/*
 * Token parameter type named "Name". It returns the lexical value unchanged when
 * NameChecker.isValidName accepts it and null otherwise. A private constructor leaves INSTANCE as
 * the only instance.
 */
package unnamed;

public class StringTypeHandler extends TokenParam {

    private static final long serialVersionUID = 1L;

    public static final StringTypeHandler INSTANCE = new StringTypeHandler();

    private StringTypeHandler() {
        super("Name", false);
    }

    @Override
    public final SimpleTypeDefinition getBaseType() {
        return TOKEN;
    }


    @Override
    public Object parseValue(String lexicalValue, Parameter arg) {


        if (NameChecker.isValidName(lexicalValue)) {
            return lexicalValue;
        } else {

            return null;
        }
    }

}
