package unnamed;

/**
 * A source of characters that fills a {@link ReaderState}. Written from its callers
 * (LocationCharSource).
 */
public abstract class CharSource {
    protected final ReaderContext context;
    protected final String sourceName;
    protected final String publicId;
    protected final ResourceRef resourceRef;
    /** The characters still to hand out; null once closed. */
    protected char[] buffer;
    /** The end of the characters in buffer. */
    protected int end;

    protected CharSource(ReaderContext context, String sourceName, String publicId,
            ResourceRef resourceRef) {
        this.context = context;
        this.sourceName = sourceName;
        this.publicId = publicId;
        this.resourceRef = resourceRef;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPublicId() {
        return publicId;
    }

    /** Fills state if it is used up and at least maxNeeded characters can be given. */
    public abstract boolean canFill(ReaderState state, int maxNeeded);

    public abstract boolean isAvailable();

    /** Hands the next characters to state; returns their count, or -1 at the end. */
    public abstract int fill(ReaderState state);

    /** Sets the position of state to where this source starts. */
    protected abstract void applyLocation(ReaderState state);

    public abstract void close();

    public abstract void release();
}
