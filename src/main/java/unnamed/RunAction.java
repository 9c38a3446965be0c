package unnamed;

/**
 * The name some operators use for {@link Action}.
 */
public interface RunAction extends Action {
}
