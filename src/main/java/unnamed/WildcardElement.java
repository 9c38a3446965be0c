/*
 * Schema element that carries an attribute wildcard as a syntax node, exposes it through
 * AttributeWildcardProvider and copies it deeply when the element is cloned.
 */
package unnamed;

public class WildcardElement extends SchemaElement implements AttributeWildcardProvider {

    public WildcardElement(String label) {
        super(label);
    }

    @Override
    public SchemaElement createCopy() {
        SchemaElement clone = new WildcardElement(StatusChecker);
        clone.copyFrom(this);
        return clone;
    }

    @Override
    public void copyFrom(SchemaElement rhs) {
        super.copyFrom(rhs);
        // The cast requires rhs to be a WildcardElement. A null wildcard stays null; otherwise the
        // node's own copy is taken, so the two elements share no wildcard.
        SyntaxNode rhsWildcard = ((WildcardElement) rhs).wildcard;
        wildcard = (rhsWildcard == null) ? null : rhsWildcard.copy();
    }

    /**Set an attribute wildcard.*/
    public void setWildcard(SyntaxNode wildcard) {
        this.wildcard = wildcard;
    }

    /**Get the attribute wildcard.*/
    @Override
    public SyntaxNode getAttributeWildcard() {
        return wildcard;
    }

    public SyntaxNode wildcard;

    private static final long serialVersionUID = 1L;

}
