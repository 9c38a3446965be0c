package unnamed;

/**
 * The version of a module.
 */
public class VersionInfo {
}
