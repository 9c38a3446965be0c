package unnamed;

/**
 * An obfuscated name some operators use for a queue a downstream may take values out of directly,
 * if both agree on it ({@code 〇O88〇〇〇}).
 */
public interface oc<T> extends c20<T> {
    int 〇O88〇〇〇(int mode);
}
