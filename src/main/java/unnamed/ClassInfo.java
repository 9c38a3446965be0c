package unnamed;

/**
 * An annotated class.
 */
public abstract class ClassInfo extends MemberBase {
    protected ClassInfo(TypeContext context, AnnotationSetBuilder annotations) {
        super(context, annotations);
    }

    /** True for an inner class that is not static. */
    public abstract boolean isNonStaticInnerClass();
}
