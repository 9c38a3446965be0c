package unnamed;

/**
 * An obfuscated name some operators use for an operator that can give its result as a {@link
 * O0O80O} too.
 */
public interface ou30070u3007u3007o8o8<T> {
    O0O80O<T> o8〇0〇();
}
