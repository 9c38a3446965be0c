package unnamed;

/**
 * The {@link CompositePair} of an update; a {@link ValueVisitor} takes it in
 * {@link ValueVisitor#visitUpdate}. Written from its callers.
 */
public final class Update extends CompositePair {
    private static final long serialVersionUID = 1L;

    public Update(BaseKey left, BaseKey right) {
        super(left, right);
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visitUpdate(this);
    }
}
