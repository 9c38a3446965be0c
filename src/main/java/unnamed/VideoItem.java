package unnamed;

/**
 * The {@link BaseKey} of a video item;
 * a {@link Visitor2} takes it in {@link Visitor2#visitVideoItem}. Written from its callers.
 */
public abstract class VideoItem extends BaseKey {
    private static final long serialVersionUID = 1L;

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitVideoItem(this);
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visitNewTable(this);
    }
}
