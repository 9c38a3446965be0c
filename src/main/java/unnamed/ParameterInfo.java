package unnamed;

/**
 * A parameter of a constructor or method: its owner, type, annotations and position.
 */
public class ParameterInfo extends MemberBase {
    protected final MemberBase owner;

    protected final JavaType type;

    protected final int index;

    public ParameterInfo(MemberBase owner, JavaType type, TypeContext context,
            AnnotationSetBuilder annotations, int index) {
        super(context, annotations);
        this.owner = owner;
        this.type = type;
        this.index = index;
    }

    public MemberBase getOwner() {
        return owner;
    }

    public int getIndex() {
        return index;
    }
}
