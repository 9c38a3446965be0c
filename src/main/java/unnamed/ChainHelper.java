/*
 * Links the elements named by the ids held in the base class into a vertical chain on the shared
 * LayoutState. apply clears each element, links neighbours top to bottom, pins the two ends to the
 * stored anchors or the parent, then sets bias and chain style on the first element. Anchors must
 * be set before apply to take effect.
 */
package unnamed;

public class ChainHelper extends ChainBase {
    private Object rightAnchor;
    private Object leftAnchor;
    private Object topAnchor;
    private Object bottomAnchor;

    public ChainHelper(LayoutState state) {
        super(state, LayoutState.ChainStyle.VERTICAL_CHAIN);
    }

    public void setRightAnchor(Object rightAnchint) {
        this.rightAnchor = rightAnchint;
    }

    public void setLeftAnchor(Object leftAnchor) {
        this.leftAnchor = leftAnchor;
    }

    public void setTopAnchor(Object topAnchor) {
        this.topAnchor = topAnchor;
    }

    public void setBottomAnchor(Object bottomAnchor) {
        this.bottomAnchor = bottomAnchor;
    }

    @Override
    public void apply() {
        // Every element is cleared before any is linked, so a later clear cannot wipe links
        // already made to an earlier element.
        for (Object id: this.ids) {
            state.getReference(id).clear();
        }

        ChainElement previous = null;
        ChainElement first = null;

        for (Object id: ids) {
            ChainElement element = state.getReference(id);

            // Only the first element gets a start link: leftAnchor wins over rightAnchor, and with
            // neither set it goes to the parent.
            if (first == null) {
                if (this.leftAnchor != null) {
                    element.topToTop(this.leftAnchor);
                } else if (this.rightAnchor != null) {
                    element.topToBottom(this.rightAnchor);
                } else {
                    element.topToTop(LayoutState.PARENT);
                }

                first = element;
            }

            // Neighbours are linked both ways; ids A, B, C give A below-to-B and B above-to-A,
            // then the same for B and C.
            if (previous != null) {
                previous.bottomToTop(element.getKey());
                element.topToBottom(previous.getKey());
            }

            previous = element;
        }

        if (previous != null) {
            if (this.topAnchor != null) {
                previous.bottomToTop(this.topAnchor);
            } else if (this.bottomAnchor != null) {
                previous.bottomToBottom(this.bottomAnchor);
            } else {
                previous.bottomToBottom(LayoutState.PARENT);
            }
        }

        // A bias of 0.5 is not written.
        if (first != null && bias != 0.5F) {
            first.bias(bias);
        }

        if (first == null) {
            return;
        }
        // Any style other than these three leaves the chain style unset.
        switch (style) {
            case SPREAD:
                first.setChainStyle(0);
                break;
            case SPREAD_INSIDE:
                first.setChainStyle(1);
                break;
            case PACKED:
                first.setChainStyle(2);
                break;
        }
    }
}
