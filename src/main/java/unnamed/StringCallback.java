package unnamed;

/**
 * Hands over one piece of text, which may be null.
 */
public interface StringCallback {
    void onSuccess(String text);
}
