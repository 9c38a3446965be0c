package unnamed;

/**
 * A resource that does some preparation ahead of its first use.
 */
public interface Initializable {

    void initialize();
}
