package unnamed;

/**
 * A component of a schema. Written from its callers, which call no member.
 */
public interface SchemaComponent {
}
