// Stand-in for media.type, a library no Maven registry serves. The default media type, a singleton
// that Kotlin callers read as DefaultMediaType.INSTANCE.
package media.type;

public final class DefaultMediaType implements MediaType {
    public static final DefaultMediaType INSTANCE = new DefaultMediaType();

    private DefaultMediaType() {
    }
}
