package unnamed;

/**
 * Changes how the deserializer of a bean is built.
 */
public interface BeanDeserializerModifier {
}
