/*
 * Datatype that narrows a base type with an extra literal check: a literal is valid only when the
 * base type accepts it and acceptsValue also passes. fromString parses through the base type and
 * turns the result into null when the check fails.
 */
package unnamed;

abstract class FilteredValueType extends FacetDatatype {

   private static final long serialVersionUID = 6093401348890059498L;

   FilteredValueType(String uri, String localName, BaseDatatype baseCtx, String src, boolean payload) throws ParseException2 {
      super(uri, localName, baseCtx, src, payload);
   }

   @Override
   public final Object fromString(String literal, Attribute context) {
      Object instance = baseType.fromString(literal, context);
      // A null from the base type is returned without calling acceptsValue.
      return instance != null && !this.acceptsValue(literal)?null:instance;
   }

   @Override
   protected final boolean isValidValue(String literal, Attribute context) {
      return !baseType.isValidValue(literal, context)?false:this.acceptsValue(literal);
   }

   protected abstract boolean acceptsValue(String literal);
}
