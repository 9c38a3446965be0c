package unnamed;

/**
 * The {@link BaseKey} of a block;
 * a {@link Visitor2} takes it in {@link Visitor2#visitBlock}. Written from its callers.
 */
public abstract class BlockNode extends BaseKey {
    private static final long serialVersionUID = 1L;

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitBlock(this);
    }
}
