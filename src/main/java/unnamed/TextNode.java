package unnamed;

/**
 * The {@link BaseKey} of a text;
 * a {@link Visitor2} takes it in {@link Visitor2#visitText}. Written from its callers.
 */
public abstract class TextNode extends BaseKey {
    private static final long serialVersionUID = 1L;

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitText(this);
    }
}
