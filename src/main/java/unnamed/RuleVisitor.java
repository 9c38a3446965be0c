package unnamed;

/**
 * A {@link Visitor2} that also visits an {@link AstNode}, under the name the rules callers use.
 * Written from its callers.
 */
public interface RuleVisitor extends Visitor2 {
    void visit(AstNode node);
}
