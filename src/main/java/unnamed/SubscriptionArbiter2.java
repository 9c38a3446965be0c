package unnamed;

/**
 * The name some operators use for {@link SubscriptionArbiter}.
 */
public class SubscriptionArbiter2 extends SubscriptionArbiter {
    private static final long serialVersionUID = 1L;

    public SubscriptionArbiter2(boolean cancelOnReplace) {
        super(cancelOnReplace);
    }
}
