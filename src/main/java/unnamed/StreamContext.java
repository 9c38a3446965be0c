/*
 * Tracks one nesting level of a streamed document (root, array or object) with its parent link,
 * element index, current field name and value, and the line and column where it started. Type code
 * 0 is root, 1 is array and 2 is object, matching the output of toString. Children are made
 * through createChildArrayContext or createChildObjectContext, which reuse a single cached child
 * per context. A returned child therefore stays valid only until its parent creates the next one.
 */
package unnamed;

import java.util.Set;

public final class StreamContext extends ContextBase
{
    /**
     * Parent context for this context; null for root context.
     */
    protected final StreamContext parent;

    // // // Optional duplicate detection

    protected Set<String> seenNames;

    // // // Location measurement info (lineNr, colNr), optional

    protected int columnNr, lineNr;

    protected String storedName;

    /**
     * Name of the field of which value is to be parsed; only
     * used for OBJECT contexts
     */
    protected String currentName;

    /**
     * Holds any value set through setCurrentValue, and is cleared by reset.
     */
    protected Object currentValue;

    // // // Simple instance reuse slot for child contexts

    protected StreamContext child = null;

    /**
     * index starts at -1, so the first advance or child creation makes it 0.
     */
    public StreamContext(StreamContext parent, int type, int lineNr, int colNr)
    {
        this.type = type;
        this.parent = parent;
        this.lineNr = lineNr;
        this.columnNr = colNr;
        index = -1;
    }

    // // // Factory methods

    public static StreamContext createRoot()
    {
        return new StreamContext(null, 0, 1, 0);
    }

    // // // Shared API

    @Override
    public final String getCurrentName() { return currentName; }

    @Override
    public Object getCurrentValue() {
        return currentValue;
    }

    @Override
    public void setCurrentValue(Object v) {
        currentValue = v;
    }

    @Override
    public final StreamContext getParent() {
        return parent;
    }

    // // // API

    public static StreamContext rootAt(int line, int column)
    {
        return new StreamContext(null, 0, line, column);
    }

    /**
     * Reinitializes a reused child. Clearing the name, value and seen names stops state from the
     * previous sibling carrying over.
     */
    protected final void reset(int type, int line, int column)
    {
        this.type = type;
        index = -1;
        lineNr = line;
        columnNr = column;
        currentName = null;
        currentValue = null;
        seenNames = null;
    }

    public final StreamContext createChildArrayContext(int lineNr, int colNr)
    {
        // The parent counts each nested container as one element, e.g. after two nested arrays its
        // index is 1.
        index++;
        // The existing child is reinitialized rather than allocated, which overwrites whatever the
        // previous child held.
        StreamContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new StreamContext(this, 1, lineNr, colNr);
            return ctxt;
        }
        ctxt.reset(1, lineNr, colNr);
        return ctxt;
    }

    public final StreamContext createChildObjectContext(int lineNr, int colNr)
    {
        index++;
        StreamContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new StreamContext(this, 2, lineNr, colNr);
            return ctxt;
        }
        ctxt.reset(2, lineNr, colNr);
        return ctxt;
    }

    @Override
    public boolean hasCurrentName() {
        return currentName != null;
    }

    @Override
    public final ValueAccessor getLocation(SourceReference src) {
        // No byte offset is tracked, so -1 is passed in its place together with the start line and
        // column.
        return new ValueAccessor(src, -1L, lineNr, columnNr);

    }

    protected void markAsArray() {
        type = 1;
    }

    @Override public final String toString() {
        // An object context with a name prints that name in quotes inside braces, and one without
        // a name prints {?}.
        StringBuilder sb = new StringBuilder(64);
        switch (this.type) {
            case 0:
                sb.append("/");
                break;
            case 1:
                sb.append('[');
                sb.append(getCurrentIndex());
                sb.append(']');
                break;
            case 2:
                sb.append('{');
                if (currentName != null) {
                    sb.append('"');
                    QuoteUtils.appendQuoted(sb, currentName);
                    sb.append('"');
                } else {
                    sb.append('?');
                }
                sb.append('}');
                break;
        }
        return sb.toString();
    }

    /**
     * Note that this method does not check validity of array context;
     * caller must check.
     */
    public final void advance() {
        ++index;
    }

    public void setCurrentName(String name) { currentName = name; }

    public boolean containsName(String name)
    {
        Set<String> seen = seenNames;
        // Duplicate detection is off until setSeenNames supplies a set; without a set, every name
        // counts as unseen.
        return (seen != null) && seen.contains(name);
    }

    public void setSeenNames(Set<String> seen) {
        seenNames = seen;
    }
}
