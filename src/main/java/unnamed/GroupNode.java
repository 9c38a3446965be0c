package unnamed;

/**
 * The {@link BaseKey} of a group;
 * a {@link Visitor2} takes it in {@link Visitor2#visitGroup}. Written from its callers.
 */
public abstract class GroupNode extends BaseKey {
    private static final long serialVersionUID = 1L;

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitGroup(this);
    }
}
