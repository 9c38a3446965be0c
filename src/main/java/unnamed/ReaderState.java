package unnamed;

/**
 * The input state of a reader: the current buffer and the position in it, and where the input is
 * in its source. Written from its callers (LocationCharSource).
 */
public class ReaderState {
    public char[] buf;
    public int pos;
    public int limit;
    public long charOffset;
    public int lineNumber;
    /** Where the current row starts against pos: the column of pos is pos - columnNumber + 1. */
    public int columnNumber;
}
