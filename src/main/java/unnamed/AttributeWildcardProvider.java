package unnamed;

/**
 * Provides an Attribute wildcard.
 */
public interface AttributeWildcardProvider {

	/**
	 * @return The attribute wildcard property
	 */
	SyntaxNode getAttributeWildcard();

}
