package unnamed;

/**
 * The arguments a fragment is opened with, read from its Bundle.
 */
public interface FragmentArgs extends androidx.navigation.NavArgs {
}
