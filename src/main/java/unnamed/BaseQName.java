package unnamed;

import java.io.Serializable;

/**
 * A {@link QualifiedName} made from a source name; it has no flags of its own and answers
 * {@link #hasFlag} from the source. Written from its callers (FlaggedQName).
 */
public class BaseQName implements QualifiedName, Serializable {
    private static final long serialVersionUID = 1L;

    private final String namespaceUri;
    private final String name;
    private final QualifiedName source;

    public BaseQName(String namespaceUri, String name, QualifiedName source) {
        this.namespaceUri = namespaceUri;
        this.name = name;
        this.source = source;
    }

    @Override
    public String getNamespaceUri() {
        return namespaceUri;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasFlag(int flag) {
        return source != null && source.hasFlag(flag);
    }
}
