package unnamed;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract base class used for all Node types, regardless of type (JSON Array, JSON Object, value).
 */
public abstract class TreeNode extends SelfSerializable.BaseNode
    implements Traversable, Iterable<TreeNode>
{
    /**
     * Mode passed to the {@code withObject} and {@code withArray} methods.
     */
    public enum Inclusion {
        NONE,
        NULLS,
        SCALARS,
        ALL
    }

    protected TreeNode() { }

    /**
     * Always throws. The generic return type lets callers write "return fail(...)" from a method
     * of any return type. The template goes through String.format, so a literal '%' in it must be
     * doubled.
     */
    protected <T> T fail(String msgTemplate, Object... args) {
        throw new IllegalArgumentException(String.format(msgTemplate, args));
    }

    public abstract NodeType getNodeType();
    
    /*
    /**********************************************************
    /* Navigation through DOM, basic
    /**********************************************************
     */

    /**
     * Number of child entries; 0 for nodes without children.
     */
    @Override
    public int size() {
        return 0;
    }

    /**
     * Returns true if this node has no child entries.
     */
    public boolean isEmpty() {
        // Built on size(), so a container only needs to override size().
        return size() == 0;
    }
    
    /**
     * Iterator over child elements; empty for nodes without children.
     */
    public Iterator<TreeNode> elements() {
        return EmptyIterators.emptyIterator();
    }

    /**
     * Final so that for-each loops always see the same children as elements(). Subclasses override
     * elements() instead.
     */
    @Override
    public final Iterator<TreeNode> iterator() {
        return elements();
    }

    /**
     * Iterator over named child entries; empty for nodes without fields.
     */
    public Iterator<Map.Entry<String, TreeNode>> fields() {
        return EmptyIterators.emptyIterator();
    }

    /**
     * Iterator over field names; empty for nodes without fields.
     */
    @Override
    public Iterator<String> fieldNames() {
        return EmptyIterators.emptyIterator();
    }

    @Override
    public abstract TreeNode getField(String fieldName);

    public abstract TreeNode fieldOrNull(String fieldName);

    public abstract TreeNode childNamed(String fieldName);

    /**
     * Fails for nodes that have no fields.
     */
    public TreeNode requireField(String fieldName) throws IllegalArgumentException {
        return fail("Node of type `%s` has no fields", getClass().getName());
    }

    /**
     * Fails for nodes that have no indexed values.
     */
    public TreeNode requireIndex(int index) throws IllegalArgumentException {
        return fail("Node of type `%s` has no indexed values", getClass().getName());
    }

    public abstract TreeNode findValue(String fieldName);

    /**
     * @return List of {@link TreeNode}s found, if any; or empty list otherwise
     */
    public final List<TreeNode> nodeList(String fieldName) {
        // Passing null lets the collector create a list only on the first match. A null result
        // means nothing matched and becomes an immutable empty list, which callers cannot add to.
        List<TreeNode> nodes = collectNodes(fieldName, null);
        return (nodes == null) ? Collections.<TreeNode>emptyList() : nodes;
    }

    /**
     * @return List of {@link TreeNode}s found, if any; or empty list otherwise
     */
    public final List<TreeNode> nodeListOf(String fieldName) {
        // Same null-to-empty rule as nodeList.
        List<TreeNode> nodes = collectValues(fieldName, null);
        return (nodes == null) ? Collections.<TreeNode>emptyList() : nodes;
    }

    /**
     * @return List of textual values found, if any; or empty list otherwise
     */
    public final List<String> collectValues(String fieldName) {
        // Same null-to-empty rule, but collects text rather than nodes.
        List<String> text = collectTexts(fieldName, null);
        return (text == null) ? Collections.<String>emptyList() : text;
    }

    public abstract List<TreeNode> collectNodes(String fieldName, List<TreeNode> foundSoFar);

    public abstract List<TreeNode> collectValues(String fieldName, List<TreeNode> foundSoFar);

    public abstract List<String> collectTexts(String fieldName, List<String> foundSoFar);

    public boolean hasField(String fieldName) {
        // The base get(String) returns null, so this is always false for nodes without fields. A
        // field holding an explicit JSON null still counts as present; hasNonNullField excludes
        // it.
        return get(fieldName) != null;
    }

    public boolean hasNonNullField(String fieldName) {
        TreeNode node = get(fieldName);
        return node != null && !node.isNull();
    }

    public boolean hasIndex(int index) {
        // Same rule as hasField, by position instead of name.
        return get(index) != null;
    }

    public boolean hasNonNullIndex(int index) {
        TreeNode node = get(index);
        return node != null && !node.isNull();
    }

    /**
     * Method for locating node specified by given JSON pointer.
     * Never returns {@code null}: a missing node is returned if nothing matches.
     */
    @Override
    public final TreeNode findNode(JsonPointer ptr)
    {
        // An empty pointer addresses this node itself. Otherwise one segment is resolved here and
        // the rest on the child. For "/a/b", "a" is matched here and "/b" on that child. Any
        // unmatched segment yields the missing node, never null.
        if (ptr.isRoot()) {
            return this;
        }
        final TreeNode n = findChildNode(ptr);
        return (n == null) ? MissingNode.getInstance() : n.findNode(ptr.tail());
    }

    /**
     * Resolves the first segment of given pointer against this node.
     */
    protected abstract TreeNode findChildNode(JsonPointer ptr);

    /**
     * Method for locating node specified by given JSON pointer;
     * fails if some part of the path does not match.
     */
    public final TreeNode findPath(JsonPointer ptr)
        throws IllegalArgumentException
    {
        TreeNode node = this;
        JsonPointer currentPointer = ptr;
        // Iterative form of findNode. fail always throws, so the else branch never loops again.
        // The message carries both the full pointer and the still unmatched remainder.
        while (!currentPointer.isRoot()) {
            node = node.findChildNode(currentPointer);
            if (node != null) {
                // found next, just advance
                currentPointer = currentPointer.tail();
            } else {
                fail("No node at '%s' (unmatched part: '%s')", ptr, currentPointer);
            }
        }
        return node;
    }

    public TreeNode resolvePath(String pathExpr)
        throws IllegalArgumentException
    {
        // Unlike at(String), a path that does not match throws instead of returning the missing
        // node.
        return findPath(JsonPointer.compile(pathExpr));
    }

    @Override
    public final TreeNode at(String expr)
    {
        return findNode(JsonPointer.compile(expr));
    }
    
    /*
    /**********************************************************
    /* Basic type introspection
    /**********************************************************
     */

    public final boolean isNumeric() {
        return getNodeType() == NodeType.NUMBER;
    }

    public final boolean isBoolean() {
        return getNodeType() == NodeType.BOOLEAN;
    }

    public final boolean isNull() {
        return getNodeType() == NodeType.NULL;
    }

    public final boolean isPojo() {
        return getNodeType() == NodeType.POJO;
    }

    public final boolean isBinary() {
        return getNodeType() == NodeType.BINARY;
    }

    public final boolean isTextual() {
        return getNodeType() == NodeType.STRING;
    }

    @Override
    public boolean isMissingNode() {
        return false;
    }

    @Override
    public boolean isArray() {
        return false;
    }

    @Override
    public boolean isObject() {
        return false;
    }

    public boolean isShort() { return false; }

    public boolean isInt() { return false; }

    public boolean isLong() { return false; }

    public boolean isFloat() { return false; }

    public boolean isDouble() { return false; }

    public boolean isBigDecimal() { return false; }

    public boolean isBigInteger() { return false; }

    public boolean isIntegralNumber() { return false; }

    public boolean isFloatingPointNumber() { return false; }

    public boolean canConvertToInt() { return false; }

    public boolean canConvertToLong() { return false; }

    /**
     * By default only nodes that already report an integral number qualify.
     */
    public boolean canConvertToExactIntegral() {
        return isIntegralNumber();
    }
    
    /**
     * Value nodes are all types except arrays, objects and missing nodes.
     */
    @Override
    public final boolean isValue() {
        // NULL, BOOLEAN, NUMBER, STRING, BINARY and POJO all count as values. An explicit null is
        // a value; a missing node is not.
        switch (getNodeType()) {
        case ARRAY:
        case OBJECT:
        case MISSING:
            return false;
        default:
            return true;
        }
    }

    /**
     * @return True if this node is either an object or an array.
     */
    @Override
    public final boolean isContainerNode() {
        NodeType type = getNodeType();
        return (type == NodeType.OBJECT) || (type == NodeType.ARRAY);
    }

    /*
    /**********************************************************
    /* Basic conversions
    /**********************************************************
     */

    public String textValue() {
        return null;
    }

    public byte[] binaryValue() throws IOException {
        return null;
    }

    public boolean booleanValue() {
        return false;
    }
    
    public abstract String textOrNull();

    /**
     * Method for accessing textual representation of this node, if it
     * has one; if not, will return given String
     */
    public String textOrDefault(String defaultText) {
        String textValue = textOrNull();
        return (textValue == null) ? defaultText : textValue;
    }

    public int asInt() {
        // Nodes without a numeric value yield the default, so asInt() on an object gives 0.
        return intValueOf(0);
    }

    public int intValueOf(int defaultNumber) {
        return defaultNumber;
    }

    public long asLong() {
        return longValueOf(0L);
    }

    public long longValueOf(long defaultNumber) {
        return defaultNumber;
    }

    public double asDouble() {
        return asDouble(0.0);
    }

    public double asDouble(double defaultNumber) {
        return defaultNumber;
    }

    public boolean asBoolean() {
        // Defaults to false for nodes that do not override booleanValue(boolean).
        return booleanValue(false);
    }

    public boolean booleanValue(boolean defaultBoolean) {
        return defaultBoolean;
    }

    /*
    /**********************************************************
    /* Numeric values
    /**********************************************************
     */

    public Number numberValue() { return null; }

    /**
     * Non-numeric nodes return zero from all these accessors. Only numberValue returns null, so it
     * is the one to check for "no number".
     */
    public short shortValue() {
        return 0;
    }

    public int intValue() {
        return 0;
    }

    public long longValue() {
        return 0L;
    }

    public float floatValue() {
        return 0.0F;
    }

    public double doubleValue() {
        return 0.0;
    }

    public BigDecimal decimalValue() {
        return BigDecimal.ZERO;
    }

    public BigInteger bigIntegerValue() {
        return BigInteger.ZERO;
    }

    /*
    /**********************************************************
    /* Narrowing
    /**********************************************************
     */

    public <T extends TreeNode> T narrow() throws IllegalArgumentException {
        // The base versions do no type check. Because of the unchecked cast in self, a wrong
        // target type surfaces as a ClassCastException where the caller assigns the result.
        return self();
    }

    public <T extends TreeNode> T cast() throws IllegalArgumentException {
        return self();
    }

    @SuppressWarnings("unchecked")
    protected <T extends TreeNode> T self() {
        return (T) this;
    }

    public abstract <T extends TreeNode> T copy();

    /*
    /**********************************************************
    /* Container creation
    /**********************************************************
     */

    public final ObjectNode withObject(String expr) {
        return withObject(JsonPointer.compile(expr));
    }

    public final ObjectNode withObject(String expr, Inclusion inclusion, boolean preferIndex) {
        return withObject(JsonPointer.compile(expr), inclusion, preferIndex);
    }

    public final ObjectNode withObject(JsonPointer ptr) {
        // Defaults to Inclusion.NULLS with preferIndex true.
        return withObject(ptr, Inclusion.NULLS, true);
    }

    /**
     * The base implementation always throws; only nodes that support creating paths override it.
     */
    public ObjectNode withObject(JsonPointer ptr, Inclusion inclusion, boolean preferIndex) {
        throw new UnsupportedOperationException("`withObject(JsonPointer)` not implemented by `" + getClass().getName()
                + "`");
    }

    public <T extends TreeNode> T withArray(String propertyName) {
        throw new UnsupportedOperationException("`JsonNode` not of type `ObjectNode` (but `" + getClass().getName()
                + ")`, cannot call `withArray()` on it");
    }

    public ArrayNode withArray(String expr, Inclusion inclusion, boolean preferIndex) {
        return withArray(JsonPointer.compile(expr), inclusion, preferIndex);
    }

    public final ArrayNode withArray(JsonPointer ptr) {
        return withArray(ptr, Inclusion.NULLS, true);
    }

    public ArrayNode withArray(JsonPointer ptr, Inclusion inclusion, boolean preferIndex) {
        throw new UnsupportedOperationException("`withArray(JsonPointer)` not implemented by " + getClass().getName());
    }

    @Deprecated
    public <T extends TreeNode> T with(String propertyName) {
        throw new UnsupportedOperationException("`JsonNode` not of type `ObjectNode` (but " + getClass().getName()
                + "), cannot call `with(String)` on it");
    }
    
    /*
    /**********************************************************
    /* Standard methods
    /**********************************************************
     */

    /**
     * Compares this node with given one using the comparator.
     */
    public boolean equals(Comparator<TreeNode> comparator, TreeNode other) {
        // Equality depends entirely on the comparator, where zero means equal. A lenient
        // comparator can match nodes that equals(Object) would not.
        return comparator.compare(this, other) == 0;
    }

    @Override
    public abstract boolean equals(Object o);

    @Override
    public abstract String toString();

    public String toPrettyString() {
        // Same as toString() unless a subclass overrides it.
        return toString();
    }

    @Override
    public abstract TreeNode get(int index);

    @Override
    public abstract TreeNode itemAt(int index);

    @Override
    public TreeNode get(String propertyName) {
        return null;
    }
}
