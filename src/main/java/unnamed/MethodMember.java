/*
 * Adds nothing to MemberBase but a constructor passing context and annotations through.
 */
package unnamed;

/**
 * An annotated method.
 */
public abstract class MethodMember extends MemberBase {
    protected MethodMember(TypeContext context, AnnotationSetBuilder annotations) {
        super(context, annotations);
    }
}
