package unnamed;

/**
 * Takes the observers an operator hands on.
 */
public interface Handler {
    void onNext(Subscriber2 observer);
}
