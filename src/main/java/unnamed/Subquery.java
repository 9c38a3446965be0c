package unnamed;

/**
 * The {@link BaseKey} of a subquery over one query key; a {@link ValueVisitor} takes it in
 * {@link ValueVisitor#visitSubquery}. Written from its callers.
 */
public class Subquery extends BaseKey {
    private static final long serialVersionUID = 1L;

    public final BaseKey query;

    public Subquery(BaseKey query) {
        super(query.hashCode());
        this.query = query;
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visitSubquery(this);
    }
}
