package unnamed;

/**
 * A {@link ConditionVisitor} that also visits an {@link AstNode}, under the name the validation callers use.
 * Written from its callers.
 */
public interface ValidationVisitor extends ConditionVisitor {
    boolean visit(AstNode node);
}
