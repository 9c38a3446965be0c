package unnamed;

/**
 * Makes, for a downstream observer, the observer to put in front of it.
 */
public interface LiftOperator {
    Subscriber2 apply(Subscriber2 observer) throws Throwable;
}
