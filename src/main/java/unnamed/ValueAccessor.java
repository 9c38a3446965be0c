package unnamed;

/**
 * A position in the input: its source, the offset (-1 when unknown), line and column.
 */
public class ValueAccessor {
    private final SourceReference source;

    private final long offset;

    private final int line;

    private final int column;

    public ValueAccessor(SourceReference source, long offset, int line, int column) {
        this.source = source;
        this.offset = offset;
        this.line = line;
        this.column = column;
    }

    public SourceReference getSource() {
        return source;
    }

    public long getOffset() {
        return offset;
    }

    public int getLine() {
        return line;
    }

    public int getColumn() {
        return column;
    }
}
