/*
 * Defines the token string type as one shared immutable TOKEN constant in the default schema
 * namespace, whose base type is reported as BuiltinTypes.TOKEN.
 */
package unnamed;

public class TokenParam extends StringType
{
	private static final long serialVersionUID = 1L;
	
	public final static TokenParam TOKEN = new TokenParam("token", true);
    
    /* /////////////////////////////////////////////
     * Construction
     * /////////////////////////////////////////////
     */
	
    protected TokenParam(String simpleName, boolean immutable) {
		super(simpleName, XmlSchemaNamespace.DEFAULT, immutable);
	}

    @Override
	public SimpleTypeDefinition getBaseType() {
		return BuiltinTypes.TOKEN;
	}
}
