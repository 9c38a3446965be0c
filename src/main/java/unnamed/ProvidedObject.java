package unnamed;

/**
 * What an {@link InstanceProvider} gives for a class and an instance.
 */
public interface ProvidedObject {
}
