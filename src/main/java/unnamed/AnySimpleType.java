/*
 * Describes the root simple datatype through one shared instance: every literal is valid and maps
 * to itself as a String, with no base type and no facets.
 */
package unnamed;

public class AnySimpleType extends AbstractDatatype 
{	
  
	public static final AnySimpleType INSTANCE = new AnySimpleType();
  
  
	protected AnySimpleType()	
	{
		super("anySimpleType", XmlSchemaNamespace.NAMESPACE);
	}
	
  
  
	@Override
	public final int getFacetKind(String name)
	{
		int kind = 0;
		
		return kind;
	} 
	
  
  
	@Override
	public String getCanonicalLiteral(Object value, Transformer t)
	{
		// Rejects any non-String value, null included, with IllegalArgumentException; a String is
		// its own canonical literal.
		if(!(value instanceof String))	throw new IllegalArgumentException();
		String literal = (String)value;
		
		return literal;
	} 
	
	
	
	@Override
	public Class getJavaType()
	{
		return String.class;
	}
	
	
	@Override
	public final SimpleTypeDefinition getBaseType()
	{
		return null;
	}
	
	
	@Override
	protected final boolean isValid(String literal, Parameter p)
	{
		return true;	
	}
	
	
	@Override
	public Object toValue(String literal, Parameter p)
	{
		return literal;
	}
	
	private static final long serialVersionUID = 1L;
	
}
