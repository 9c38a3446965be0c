package unnamed;

/**
 * A {@link KindVisitor} that also visits an {@link AstNode}, under the name the transformation callers use.
 * Written from its callers.
 */
public interface TransformVisitor extends KindVisitor {
    BaseKey visit(AstNode node);
}
