package unnamed;

/**
 * The {@link BaseKey} of a link item;
 * a {@link Visitor2} takes it in {@link Visitor2#visitLinkItem}. Written from its callers.
 */
public abstract class LinkItem extends BaseKey {
    private static final long serialVersionUID = 1L;

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitLinkItem(this);
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visitCreate(this);
    }
}
