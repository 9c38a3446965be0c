package unnamed;

/**
 * Bound to the state a read starts in until it is detached; a subclass may act on
 * {@link #onDetach()}. Written from its callers (SaxXmlParser, ReleaseAwareTask).
 */
public class XmlEntityResolver {
    protected final StateHandler reader;

    public XmlEntityResolver(StateHandler reader) {
        this.reader = reader;
    }

    public void detach() {
        onDetach();
    }

    protected void onDetach() {
    }
}
