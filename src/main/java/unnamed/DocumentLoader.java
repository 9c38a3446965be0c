package unnamed;

/**
 * Loads documents; a SchemaResolverFactory makes one for a location. Written from its callers,
 * which call no member.
 */
public interface DocumentLoader {
}
