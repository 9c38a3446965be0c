package unnamed;

/**
 * The description of one property of a bean.
 */
public abstract class PropertyDefinition {
    public abstract PropertyNameHolder getMetadata();
}
