package unnamed;

/**
 * The {@link BaseKey} of a select block over one child key; a {@link ValueVisitor} takes it in
 * {@link ValueVisitor#visitSelectBlock}. Written from its callers.
 */
public class SelectBlock extends BaseKey {
    private static final long serialVersionUID = 1L;

    public final BaseKey child;

    public SelectBlock(BaseKey child) {
        super(child.hashCode());
        this.child = child;
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visitSelectBlock(this);
    }
}
