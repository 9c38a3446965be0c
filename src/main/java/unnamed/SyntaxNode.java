package unnamed;

/**
 * A node of a parsed schema that can be copied, as WildcardElement copies its attribute wildcard.
 * Written from its callers.
 */
public interface SyntaxNode {
    SyntaxNode copy();
}
