package unnamed;

/**
 * The {@link BaseKey} of an element;
 * a {@link Visitor2} takes it in {@link Visitor2#visitElement}. Written from its callers.
 */
public abstract class ElementNode extends BaseKey {
    private static final long serialVersionUID = 1L;

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitElement(this);
    }
}
