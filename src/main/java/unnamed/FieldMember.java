/*
 * Abstract member for fields, passing its type context and annotations to MemberBase.
 */
package unnamed;

/**
 * An annotated field.
 */
public abstract class FieldMember extends MemberBase {
    protected FieldMember(TypeContext context, AnnotationSetBuilder annotations) {
        super(context, annotations);
    }
}
