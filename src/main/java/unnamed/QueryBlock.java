package unnamed;

/**
 * The {@link BaseKey} of a query block over one child key; a {@link ValueVisitor} takes it in
 * {@link ValueVisitor#visitQueryBlock}. Written from its callers.
 */
public class QueryBlock extends BaseKey {
    private static final long serialVersionUID = 1L;

    public final BaseKey child;

    public QueryBlock(BaseKey child) {
        super(child.hashCode());
        this.child = child;
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visitQueryBlock(this);
    }
}
