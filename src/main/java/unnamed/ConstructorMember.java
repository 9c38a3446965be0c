/*
 * Passes the type context and the annotation builder straight to MemberBase, adding nothing else.
 */
package unnamed;

/**
 * An annotated constructor.
 */
public abstract class ConstructorMember extends MemberBase {
    protected ConstructorMember(TypeContext context, AnnotationSetBuilder annotations) {
        super(context, annotations);
    }
}
