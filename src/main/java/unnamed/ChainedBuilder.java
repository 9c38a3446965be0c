package unnamed;

/**
 * @param <P> 上一级Builder或Chain的类型
 * @param <R> 当前Chain的类型
 */
public class ChainedBuilder<P extends BaseBuilder<P>, R extends ChainedBuilder<P, R>> extends BaseChain<P, R> implements Chainable {
    /**
     * Protected because R is the subclass's own type, so only subclasses construct chains.
     */
    protected ChainedBuilder(P parent) {
        super(parent);
    }
}
