package unnamed;

import java.io.Serializable;

/**
 * A facet that bounds values: it compares a value with its limit and asks the subclass whether
 * the result of the comparison is acceptable. Written from its callers (MinInclusiveFacet).
 */
public abstract class BaseFacet implements Facet, Serializable {
    private static final long serialVersionUID = 1L;

    protected final String elementName;
    protected final String namespacePrefix;
    protected final TypeSpace typeSpace;
    protected final String facetName;
    protected final Object limit;
    protected final boolean fixed;

    protected BaseFacet(String elementName, String namespacePrefix, TypeSpace typeSpace,
            String facetName, Object limit, boolean fixed) throws ParseException2 {
        this.elementName = elementName;
        this.namespacePrefix = namespacePrefix;
        this.typeSpace = typeSpace;
        this.facetName = facetName;
        this.limit = limit;
        this.fixed = fixed;
    }

    public String getFacetName() {
        return facetName;
    }

    /** Whether compareToResult (-1, 0 or 1: the value against the limit) is acceptable. */
    protected abstract boolean isAcceptable(int compareToResult);
}
