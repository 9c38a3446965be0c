package unnamed;

/**
 * The attributes of a property.
 */
public class AttributeGroup {
}
