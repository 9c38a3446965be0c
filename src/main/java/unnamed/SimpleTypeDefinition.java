/*
 * Describes a simple schema type. It exposes its name, namespace, variety, base and primitive
 * types, facets and enumeration, and can produce canonical literals. The shared constants give
 * variety codes, ordering codes and facet names that callers pass to or compare with these
 * methods.
 */
package unnamed;

import java.io.Serializable;

public interface SimpleTypeDefinition extends Serializable, SchemaComponent {

	/**
	 * This is the standard XML Schema namespace URI.
	 */
	static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Variety codes run from 0 to 4, and VARIETY_DERIVED sits above the three schema varieties.
	 */
	static final int VARIETY_ABSENT = 0;

	static final int VARIETY_ATOMIC = 1;

	static final int VARIETY_LIST = 2;

	static final int VARIETY_UNION = 3;

	static final int VARIETY_DERIVED = 4;

	/**
	 * Ordering codes are not sequential: total is 1, partial is 2, and both unordered and
	 * indeterminate are negative. Compare them for equality, not by range.
	 */
	static final int ORDER_UNORDERED = -1;

	static final int ORDER_PARTIAL = 2;

	static final int ORDER_INDETERMINATE = -2;

	static final int ORDER_TOTAL = 1;

	/**
	 * These facet names are spelled exactly as the XML Schema facet element names, so they can be
	 * passed straight to getFacet or getFacetKind.
	 */
	static final String ENUMERATION = "enumeration";

	static final String FRACTION_DIGITS = "fractionDigits";

	static final String LENGTH = "length";

	static final String MAX_EXCLUSIVE = "maxExclusive";

	static final String MAX_INCLUSIVE = "maxInclusive";

	static final String MAX_LENGTH = "maxLength";

	static final String MIN_INCLUSIVE = "minInclusive";

	static final String MIN_EXCLUSIVE = "minExclusive";

	static final String MIN_LENGTH = "minLength";

	static final String PATTERN = "pattern";

	static final String TOTAL_DIGITS = "totalDigits";

	static final String WHITE_SPACE = "whiteSpace";

	/**
	 * If applicable.
	 */
	public SimpleTypeDefinition getPrimitiveType();

	public boolean isNumeric();

	public String getTypeName();

	/**
	 * Maps a facet name, such as one of the constants above, to an int kind.
	 */
	public int getFacetKind(String facetName);

	/**
	 * Declares IllegalArgumentException for values it cannot render.
	 */
	public String getCanonicalLiteral(Object value, Transformer context) throws IllegalArgumentException;

	public SimpleTypeDefinition getBaseType();

	public String[] getEnumeration();

	public String getName();

	public String getNamespaceUri();

	public int getVariety();

	/**
	 * The immediate flag selects whether only the direct base counts or the whole ancestry does.
	 */
	public boolean isDerivedFrom(SimpleTypeDefinition ancestor, boolean immediate);

	public boolean isFacetDefined(int ordinal);

	public Facet getFacet(String name);
}
