package unnamed;

/**
 * Base of the serializers of containers (arrays, collections, streams) of one type.
 */
public abstract class ContainerSerializer<T> extends ValueSerializer<T> {
    protected final JavaType containerType;

    protected ContainerSerializer(JavaType containerType) {
        this.containerType = containerType;
    }
}
