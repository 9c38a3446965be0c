/*
 * Base for datatypes whose values are byte arrays. It fixes the base type to AnySimpleType and
 * accepts only length, pattern, whitespace and enumeration facets. Lexical output is left to
 * subclasses. Parsing goes through createValue, which yields a BinaryValue wrapper.
 */
package unnamed;

abstract class BinaryValueType extends AbstractDatatype implements ObjectToIntFunction {
   private static final long serialVersionUID = -6355125980881791215L;

   BinaryValueType(String annotationTag) {
      super(annotationTag);
   }

   // Only the facets listed here apply to binary values; any other facet yields -2.
   @Override
   public final int checkFacetName(String facetName) {
      return !facetName.equals("length") && !facetName.equals("maxLength") && !facetName.equals("minLength") && !facetName.equals("pattern") && !facetName.equals("whiteSpace") && !facetName.equals("enumeration") ? -2 : 0;
   }

   @Override
   public Class getValueClass() {
      return byte[].class;
   }

   @Override
   public abstract String toLexicalString(Object value, Transformer transformer);

   @Override
   public final SimpleTypeDefinition getBaseType() {
      return AnySimpleType.INSTANCE;
   }

   @Override
   public final int toInt(Object value) {
      BinaryValue cond = (BinaryValue)value;
      // The int view of a value is its byte count, so a three-byte value gives 3; any object that
      // is not a BinaryValue fails the cast.
      return cond.bytes.length;
   }

   @Override
   public Object parseToValue(String lexicalValue, Attribute errorContext) {
      BinaryValue cond = (BinaryValue)this.createValue(lexicalValue, errorContext);
      // A null from createValue passes through as null; otherwise the bare byte array is returned
      // instead of the wrapper.
      return cond == null ? null : cond.bytes;
   }
}
