package unnamed;

/**
 * Turns a value of type {@code I} into one of type {@code O}.
 */
public interface Converter<I, O> {
    O convert(I value);
}
