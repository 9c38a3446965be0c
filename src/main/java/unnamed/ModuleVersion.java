package unnamed;

/**
 * The version of this module.
 */
public final class ModuleVersion {
    public static final VersionInfo VERSION = new VersionInfo();

    private ModuleVersion() {
    }
}
