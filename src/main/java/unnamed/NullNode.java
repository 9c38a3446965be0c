/*
 * Singleton JSON node for null. readResolve maps deserialized copies back to INSTANCE, equals
 * matches any NullNode, and serialization writes a null through the given Event.
 */
package unnamed;

import java.io.IOException;

public class NullNode
        extends EmptyContainerNode
{
    private static final long serialVersionUID = 1L;

    public final static NullNode INSTANCE = new NullNode();

    protected NullNode() { }

    public static NullNode getInstance() { return INSTANCE; }

    @Override
    public NodeType getNodeType() { return NodeType.NULL; }

    @Override
    public boolean equals(Object o) {
        // all NullNodes are alike
        return (o == this) || (o instanceof NullNode);
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals treating every NullNode as equal.
        return NodeType.NULL.ordinal();
    }

    @Override
    public String asText() { return "null"; }

    @Override
    public final void serialize(JsonGenerator g, Event s) throws IOException {
        s.writeNull(g); }

    @Override
    public JsonToken asToken() { return JsonToken.VALUE_NULL; }

    protected Object readResolve() {
        return INSTANCE;
    }

    @Override
    public JsonNode asNonNull() {
        // A null node can never satisfy a non-null requirement, so this always goes to fail.
        return fail("requireNonNull() called on `NullNode`");
    }

    @Override
    public String textOrDefault(String defaultValue) {
        // A null node has no text value of its own, so the caller's default is returned.
        return defaultValue;
    }
}
