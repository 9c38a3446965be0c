package unnamed;

/**
 * The {@link BaseKey} of an audio item;
 * a {@link Visitor2} takes it in {@link Visitor2#visitAudioItem}. Written from its callers.
 */
public abstract class AudioItem extends BaseKey {
    private static final long serialVersionUID = 1L;

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitAudioItem(this);
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visitFunction(this);
    }
}
