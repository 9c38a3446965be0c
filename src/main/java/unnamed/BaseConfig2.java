package unnamed;

/**
 * Gives the expression a configuration applies to. Written from its callers
 * (DefaultConfigProvider).
 */
public abstract class BaseConfig2 {
    protected abstract Expression getKind();
}
