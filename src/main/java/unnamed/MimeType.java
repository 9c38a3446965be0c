package unnamed;

/**
 * Matches one pair of tokens (a namespace URI and a local name); either part may be the wildcard
 * {@link Expression#WILDCARD}. Written from its callers.
 */
public final class MimeType extends ExpressionNode {
    private static final long serialVersionUID = 1L;

    public final String namespaceUri;
    public final String localName;

    public MimeType(String namespaceUri, String localName) {
        this.namespaceUri = namespaceUri;
        this.localName = localName;
    }

    @Override
    public boolean compareTokens(String token1, String token2) {
        return (WILDCARD.equals(namespaceUri) || namespaceUri.equals(token1))
                && (WILDCARD.equals(localName) || localName.equals(token2));
    }

    @Override
    public String toString() {
        return namespaceUri + ":" + localName;
    }
}
