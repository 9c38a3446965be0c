package unnamed;

/**
 * The {@link BaseKey} of a list;
 * a {@link Visitor2} takes it in {@link Visitor2#visitList}. Written from its callers.
 */
public abstract class ListNode extends BaseKey {
    private static final long serialVersionUID = 1L;

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitList(this);
    }
}
