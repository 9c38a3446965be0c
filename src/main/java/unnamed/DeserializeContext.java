package unnamed;

/**
 * The read context under the name some adapters use; it is a {@link DeserializationContext}.
 */
public abstract class DeserializeContext extends DeserializationContext {
}
