package unnamed;

/**
 * The {@link CompositePair} of an insert; a {@link ValueVisitor} takes it in
 * {@link ValueVisitor#visitInsert}. Written from its callers.
 */
public final class Insert extends CompositePair {
    private static final long serialVersionUID = 1L;

    public Insert(BaseKey left, BaseKey right) {
        super(left, right);
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visitInsert(this);
    }
}
