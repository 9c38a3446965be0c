package unnamed;

/**
 * The annotated member under the name the subtype resolver uses; it is a {@link MemberBase}.
 */
public abstract class AnnotatedMember extends MemberBase {
    protected AnnotatedMember(TypeContext context, AnnotationSetBuilder annotations) {
        super(context, annotations);
    }
}
