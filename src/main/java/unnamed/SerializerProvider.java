package unnamed;

/**
 * The write state under the name the date and time serializers use; it is an {@link Event}.
 */
public abstract class SerializerProvider extends Event {
}
