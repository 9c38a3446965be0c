package unnamed;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface NodeVisitor {
	
	/**
	 * Visits a syntax node.
	 * 
	 * @param  node The visited node.
	 */
	void visit(SyntaxNode node);
	
}
