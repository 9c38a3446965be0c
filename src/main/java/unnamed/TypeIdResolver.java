package unnamed;

/**
 * The property a serializer or type id is made for; the files only pass it on.
 */
public interface TypeIdResolver {
}
