package unnamed;

/**
 * Turns a string into bytes and back.
 */
public interface Codec {

    byte[] encode(String str);

    String decode(byte[] bytes);

    /** Says whether the codec keeps state between calls. */
    boolean isStateful();

    /** Clears any state and says whether that worked. */
    boolean reset();
}
