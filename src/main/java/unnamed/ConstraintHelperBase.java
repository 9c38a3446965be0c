package unnamed;

import java.util.ArrayList;

/**
 * A helper that sets constraints on the keys it refers to. Helpers of the chain kind apply them
 * in {@link #apply}, the others in {@link #applyConstraints}; apply runs applyConstraints.
 */
public class ConstraintHelperBase {
    protected final State state;
    final State.Helper helperType;
    final LayoutState.ChainStyle chainType;
    protected final ArrayList<Object> referencedIds = new ArrayList<>();

    public ConstraintHelperBase(State state, State.Helper type) {
        this.state = state;
        this.helperType = type;
        this.chainType = null;
    }

    public ConstraintHelperBase(LayoutState state, LayoutState.ChainStyle type) {
        this.state = state;
        this.helperType = null;
        this.chainType = type;
    }

    /** The widget this helper puts in the layout, or null when it has none. */
    public HelperWidget createWidget() {
        return null;
    }

    public void applyConstraints() {
    }

    public void apply() {
        applyConstraints();
    }
}
