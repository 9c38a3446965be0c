package unnamed;

/**
 * The member that stands for a property by default.
 */
public abstract class PropertyInfo extends MemberBase {
    protected PropertyInfo(TypeContext context, AnnotationSetBuilder annotations) {
        super(context, annotations);
    }
}
