package unnamed;

/**
 * The same thing as {@link Named}, under the name the handler files use for what they verify.
 */
public interface ElementAttribute extends Named {
}
