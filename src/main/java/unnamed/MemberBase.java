package unnamed;

import java.lang.annotation.Annotation;

/**
 * Base of the annotated members: a member with its annotations and the type context it was found
 * in ({@link #annotations}).
 */
public abstract class MemberBase {
    protected final transient TypeContext annotations;

    protected final AnnotationSetBuilder memberAnnotations;

    protected MemberBase(TypeContext context, AnnotationSetBuilder memberAnnotations) {
        this.annotations = context;
        this.memberAnnotations = memberAnnotations;
    }

    protected MemberBase(MemberBase base) {
        this.annotations = base.annotations;
        this.memberAnnotations = base.memberAnnotations;
    }

    /** The member's annotation of type {@code type}, or null. */
    public <A extends Annotation> A getAnnotation(Class<A> type) {
        return memberAnnotations == null ? null : memberAnnotations.get(type);
    }
}
