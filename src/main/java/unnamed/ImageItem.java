package unnamed;

/**
 * The {@link BaseKey} of an image item;
 * a {@link Visitor2} takes it in {@link Visitor2#visitImageItem}. Written from its callers.
 */
public abstract class ImageItem extends BaseKey {
    private static final long serialVersionUID = 1L;

    /** The key of the item's content. */
    public final BaseKey contentModel;
    /** The flag the subclass passes; kept as given. */
    public final boolean flag;

    protected ImageItem(BaseKey contentModel, boolean flag) {
        this.contentModel = contentModel;
        this.flag = flag;
    }

    /** The expression that describes the item. */
    public abstract Expression getDescriptor();

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitImageItem(this);
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.collect(this);
    }
}
