/*
 * Gives container nodes that never hold children one shared behaviour: every index or field lookup
 * answers null, false or the missing node, and the find methods hand back the caller's accumulator
 * list untouched. Subclasses supply only nodeType, which also feeds the type id when the node is
 * written with type information. The content itself is written by serializeContent, between the
 * type prefix and suffix.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public abstract class EmptyContainerNode
    extends ContainerNode
{
    private static final long serialVersionUID = 1L;

    protected EmptyContainerNode() { }

    @Override
    public abstract NodeType nodeType();
    
    /*
    /**********************************************************
    /* JsonNode API
    /**********************************************************
     */

    @Override
    public final JsonNode get(int index) {
        // Plain get reports absence as null, whereas getField and itemAt below return the missing
        // node, so callers can choose between a null check and chaining further lookups.
        return null;
    }

    @Override
    public final JsonNode get(String fieldName) {
        return null;
    }

    @Override
    public final JsonNode findValue(String fieldName) {
        return null;
    }

    @Override
    public final LegacyWriter findParent(String fieldName) {
        return null;
    }

    @Override
    public final List<JsonNode> findValues(String fieldName, List<JsonNode> foundSoFar) {
        // The same list reference comes back, so a null accumulator stays null and a search across
        // sibling nodes keeps what it had already collected.
        return foundSoFar;
    }

    @Override
    public final List<String> findValuesAsText(String fieldName, List<String> foundSoFar) {
        return foundSoFar;
    }

    @Override
    public final List<JsonNode> findParents(String fieldName, List<JsonNode> foundSoFar) {
        return foundSoFar;
    }

    /**
     * Left non-final, unlike the lookups, so subclasses may override it.
     */
    @Override
    public boolean isEmpty() {
        return true;
    }    

    /*
    /**********************************************************
    /* Overrides/implementations from base class
    /**********************************************************
     */

    @Override
    public final boolean hasIndex(int index) {
        return false;
    }

    @Override
    public final boolean hasField(String field) {
        return false;
    }

    @Override
    public final boolean hasNonNull(int index) {
        return false;
    }

    @Override
    public final boolean hasNonNullField(String field) {
        return false;
    }

    @Override
    public final JsonNode getField(String fieldName) {
        return NodeFactory.missingNode();
    }

    @Override
    public final JsonNode itemAt(int index) {
        return NodeFactory.missingNode();
    }

    /*
    /**********************************************************
    /* Serialization
    /**********************************************************
     */
    
    @SuppressWarnings("resource")
    @Override
    public void serializeWithType(JsonGenerator g, Context2 provider, AbstractTypeHandler typeSer)
        throws IOException
    {
        // The type id is derived from nodeType, and the returned holder must be passed to
        // writeTypeSuffix so the prefix and suffix match; the content has to be written between
        // the two calls.
        final TypeValueHolder typedId = typeSer.writeTypePrefix(g, typeSer.typeIdFor(this, nodeType()));
        serializeContent(g, provider);
        typeSer.writeTypeSuffix(g, typedId);
    }

    /*
    /**********************************************************
    /* Unsupported operations, nulls
    /**********************************************************
     */

    @Override
    @SuppressWarnings("unchecked")
    public <T extends JsonNode> T narrow() { return (T) this; }

    @Override
    protected JsonNode findNode(JsonPointer ptr) {
        return null;
    }
}
