package unnamed;

/**
 * A {@link ValueVisitor} that also visits an {@link AstNode}, under the name the evaluation callers use.
 * Written from its callers.
 */
public interface EvaluationVisitor extends ValueVisitor {
    Object visit(AstNode node);
}
