package unnamed;

import java.util.ArrayList;

/**
 * A chain helper: the keys it chains (the same list as {@link #referencedIds}), its bias and its
 * style.
 */
public class ChainBase extends ConstraintHelperBase {
    protected final ArrayList<Object> ids = referencedIds;
    protected float bias = 0.5f;
    protected LayoutState.Chain style = LayoutState.Chain.SPREAD;

    public ChainBase(LayoutState state, LayoutState.ChainStyle type) {
        super(state, type);
    }
}
