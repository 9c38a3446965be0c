package unnamed;

/**
 * A load request that a target holds.
 */
public interface Request {
}
