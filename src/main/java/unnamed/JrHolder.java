package unnamed;

/**
 * A default value that style constants hold.
 */
public class JrHolder {
}
